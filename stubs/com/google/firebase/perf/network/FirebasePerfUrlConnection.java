// Stand-in for Firebase Performance's URL connection wrapper: measures nothing.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object c) {
        return c;
    }
}
