// Stand-in for Data transport's synchronization guard and event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.List;

public final class i {
    public final List<Object> stored = new ArrayList<>();

    public synchronized void g(Runnable section) {
        section.run();
    }
}
