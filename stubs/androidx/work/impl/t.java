// Stand-in for WorkManager's enqueue-as-new function: stores the request under its name, schedules, and marks the update's operation succeeded.
package androidx.work.impl;

import androidx.work.b0;
import androidx.work.e0;

import com.clevertap.android.sdk.utils.d;

public class t {
    private final p w;
    private final String name;
    private final e0 r;
    private final d operation;

    public t(p w, String name, e0 r, d operation) {
        this.w = w;
        this.name = name;
        this.r = r;
        this.operation = operation;
    }

    public void invoke() {
        w.g.t().insert(r.b, name, r.c);
        j.b(w.f, w.g, w.i_2);
        operation.m(b0.L);
    }
}
