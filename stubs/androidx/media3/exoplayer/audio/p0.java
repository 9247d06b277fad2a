// Stand-in for Media3's audio track config: a plain type.
package androidx.media3.exoplayer.audio;

public class p0 {
}
