// Stand-in for WorkManagerImpl: its database, processor, configuration and schedulers.
package androidx.work.impl;

import androidx.media3.decoder.c;
import java.util.ArrayList;
import java.util.List;

public class p {
    public WorkDatabase g = new WorkDatabase();
    public Object j_2;
    public c f;
    public List<h> i_2 = new ArrayList<>();
}
