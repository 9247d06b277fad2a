// Stand-in for Media3's media period id: a plain type.
package androidx.media3.exoplayer.source;

public class a0 {
}
