// Stand-in for Media3's audio event dispatcher: reaches the player and its listener set.
package androidx.media3.exoplayer.audio;

import java.util.ArrayList;
import java.util.List;

public final class p {
    public final Component b = new Component();

    public static final class Component {
        public final Player a = new Player();
    }

    public static final class Player {
        public boolean t0;
        public final Listeners l = new Listeners();
    }

    public static final class Listeners {
        public final List<Object[]> queued = new ArrayList<>();

        public void f(int event, Object value) {
            queued.add(new Object[] {event, value});
        }
    }
}
