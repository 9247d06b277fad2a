// Stand-in for Media3's event payload of a flag and a reason.
package androidx.media3.exoplayer;

public final class y {
    public final boolean a;
    public final int b;

    public y(boolean a, int b) {
        this.a = a;
        this.b = b;
    }
}
