// Stand-in for Data transport's scheduler: its backend registry and guard.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.h;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class b {
    public static Logger f = Logger.getLogger("DefaultScheduler");
    public final Backends c = new Backends();
    public final i e = new i();

    public static final class Backends {
        public final Map<String, h> byName = new HashMap<>();

        public h a(String name) {
            return byName.get(name);
        }
    }
}
