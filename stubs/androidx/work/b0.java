// Stand-in for WorkManager's Operation.State.SUCCESS.
package androidx.work;

public class b0 {
    public static final b0 L = new b0();
}
