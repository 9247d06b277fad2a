// Stand-in for androidx.webkit's WebResourceErrorCompat: a plain type.
package androidx.webkit;

public class p {
}
