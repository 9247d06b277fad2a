// Stand-in for Crashlytics' session store: the user id and the metadata it writes to.
package com.google.firebase.crashlytics.internal.persistence;

import com.google.firebase.crashlytics.internal.metadata.h;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class b {
    public final AtomicMarkableReference<String> h_2 = new AtomicMarkableReference<>(null, false);
    public final h c_2 = new h();
}
