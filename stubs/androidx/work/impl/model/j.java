// Stand-in for WorkManager's WorkGenerationalId.
package androidx.work.impl.model;

public class j {
    public final String a;

    public j(String a) {
        this.a = a;
    }
}
