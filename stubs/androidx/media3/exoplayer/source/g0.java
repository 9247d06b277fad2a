// Stand-in for Media3's media source holder: its window index.
package androidx.media3.exoplayer.source;

public final class g0 {
    public final int a;

    public g0(int a) {
        this.a = a;
    }
}
