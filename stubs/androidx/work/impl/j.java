// Stand-in for WorkManager's Schedulers: hands enqueued specs to each scheduler.
package androidx.work.impl;

import androidx.media3.decoder.c;
import androidx.work.impl.model.p;
import java.util.List;

public class j {
    public static void b(c config, WorkDatabase db, List<h> schedulers) {
        for (p s : db.t().enqueued()) for (h x : schedulers) x.b(s);
    }
}
