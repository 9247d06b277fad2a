// Stand-in for WorkManager's WorkDatabase: an in-memory WorkSpec DAO.
package androidx.work.impl;

import androidx.work.h0;
import androidx.work.impl.model.p;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Work specs, names and tags live only in in-memory maps, lost with the process, whereas
 * WorkManager's WorkDatabase keeps them in a Room SQLite database.
 */
public class WorkDatabase {
    private final Specs dao = new Specs();

    public Specs t() {
        return dao;
    }

    public static final class IdState {
        public final String a;
        public final h0 b;

        IdState(String a, h0 b) {
            this.a = a;
            this.b = b;
        }
    }

    public static class Specs {
        private final Map<String, p> specs = new LinkedHashMap<>();
        private final Map<String, String> names = new HashMap<>();
        public final Map<String, Set<String>> tags = new HashMap<>();

        public synchronized List<IdState> n(String name) {
            List<IdState> r = new ArrayList<>();
            for (p s : specs.values()) if (name.equals(names.get(s.a))) r.add(new IdState(s.a, s.b));
            return r;
        }

        public synchronized p m(String id) {
            return specs.get(id);
        }

        public synchronized void c(String id) {
            specs.remove(id);
            names.remove(id);
            tags.remove(id);
        }

        // Puts the spec under its id (replacing any); a null name keeps the id's name.
        public synchronized void insert(p s, String name, Set<String> t) {
            specs.put(s.a, s);
            if (name != null) names.put(s.a, name);
            tags.put(s.a, new HashSet<>(t));
        }

        public synchronized List<p> enqueued() {
            List<p> r = new ArrayList<>();
            for (p s : specs.values()) if (s.b == h0.ENQUEUED) r.add(s);
            return r;
        }
    }
}
