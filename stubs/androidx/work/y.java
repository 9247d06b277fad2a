// Stand-in for WorkManager's Operation.State.FAILURE.
package androidx.work;

public class y {
    public final Throwable a;

    public y(Throwable a) {
        this.a = a;
    }
}
