// Stand-in for Media3's media source event listener: keeps the events it is given.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.rtsp.reader.g;
import java.util.ArrayList;
import java.util.List;

public class h0 {
    public final List<Object[]> events = new ArrayList<>();

    public void h(int index, a0 period, g load) {
        events.add(new Object[] {index, period, load});
    }
}
