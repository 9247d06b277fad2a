// Stand-in for Data transport's persist task: stores the encoded event in the guard's store.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.i;

public final class a implements Runnable {
    private final b scheduler;
    private final Object event;

    public a(b scheduler, i transport, Object event, int kind) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.e.stored.add(event);
    }
}
