// Stand-in for WorkManager's Scheduler: keeps the specs it has scheduled.
package androidx.work.impl;

import androidx.work.impl.model.p;
import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    public final Map<String, p> a = new LinkedHashMap<>();

    public synchronized void b(p s) {
        a.put(s.a, s);
    }

    public synchronized void e(String id) {
        a.remove(id);
    }
}
