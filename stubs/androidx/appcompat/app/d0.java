// Stand-in for AppCompat's AppCompatDelegate: a plain type.
package androidx.appcompat.app;

public abstract class d0 {
}
