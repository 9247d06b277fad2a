// Stand-in for WorkManager's enqueue-as-new function: stores the request under its name and schedules.
package androidx.work.impl;

import androidx.work.e0;

public class t {
    private final p w;
    private final String name;
    private final e0 r;

    public t(p w, String name, e0 r) {
        this.w = w;
        this.name = name;
        this.r = r;
    }

    public void invoke() {
        w.g.t().insert(r.b, name, r.c);
        j.b(w.f, w.g, w.i_2);
    }
}
