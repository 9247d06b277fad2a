// Stand-in for Media3's load event info: a plain type.
package androidx.media3.exoplayer.rtsp.reader;

public class g {
}
