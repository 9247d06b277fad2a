// Stand-in for WorkManager's WorkSpec: id, state and repeat interval (0 = one-time).
package androidx.work.impl.model;

import androidx.work.h0;

public class p {
    public final String a;
    public final h0 b;
    public final long c;

    public p(String a, h0 b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean d() {
        return c != 0;
    }

    // Copy: a clear mask bit takes the argument (bit 0 id, bit 1 state); fields this stand-in lacks are dropped.
    public static p b(p s, String id, h0 state, Object worker, Object input, int attempts, long enqueued,
                      int generation, int overrideGeneration, long nextRun, int stopReason, int mask) {
        return new p((mask & 1) == 0 ? id : s.a, (mask & 2) == 0 ? state : s.b, s.c);
    }
}
