// Stand-in for WorkManager's Configuration builder and defaults: a plain type with a shared default.
package androidx.work;

public class v {
    public static final v a = new v();
}
