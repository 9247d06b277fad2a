// Stand-in for Media3's shared audio-track release executor, its user count and lock.
package androidx.media3.exoplayer.audio;

import java.util.concurrent.ExecutorService;

public final class o0 {
    public static final Object m0_2 = new Object();
    public static int o0;
    public static ExecutorService n0;
}
