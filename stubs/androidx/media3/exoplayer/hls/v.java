// Stand-in for a Media3 helper built from one int, which it keeps.
package androidx.media3.exoplayer.hls;

public final class v {
    public final int a;

    public v(int a) {
        this.a = a;
    }
}
