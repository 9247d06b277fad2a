// Stand-in for Crashlytics' metadata: per session user id, keys and rollouts.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h {
    public final Map<String, String> userIds = new HashMap<>();
    public final Map<String, Map<String, String>> keys = new HashMap<>();
    public final Map<String, List<?>> rollouts = new HashMap<>();

    public void j(String session, String id) {
        userIds.put(session, id);
    }

    /**
     * Ignores internal, so both kinds of key merge into one map, which Crashlytics keeps apart.
     */
    public void h(String session, Map<String, String> map, boolean internal) {
        keys.computeIfAbsent(session, s -> new HashMap<>()).putAll(map);
    }

    public void i(String session, List<?> list) {
        rollouts.put(session, list);
    }
}
