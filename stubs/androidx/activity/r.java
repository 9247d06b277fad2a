// Stand-in for an R8-merged task: tells the listener the audio track was released.
package androidx.activity;

import com.google.firebase.platforminfo.c;

public final class r implements Runnable {
    private final Object listener;
    private final Object config;

    public r(int kind, Object listener, Object config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        ((c) listener).released(config);
    }
}
