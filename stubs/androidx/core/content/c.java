// Stand-in for AndroidX ContextCompat: a plain base class.
package androidx.core.content;

public abstract class c {
}
