// Stand-in for WorkManager's WorkRequest: its spec and tags.
package androidx.work;

import androidx.work.impl.model.p;
import java.util.Set;

public class e0 {
    public final p b;
    public final Set<String> c;

    public e0(p b, Set<String> c) {
        this.b = b;
        this.c = c;
    }
}
