// Stand-in for the shaded volley Request: url, method, headers, body, retry policy and delivery to the listeners.
package com.tordaza.external.volley;

import java.util.HashMap;

public abstract class q {
    /** Method: 0 GET, 1 POST. */
    public final int a_2;
    public final RetryPolicy j_2 = new RetryPolicy();
    private final String url;
    private final s errorListener;
    private final t listener;

    public q(int method, String url, s errorListener, t listener) {
        this.a_2 = method;
        this.url = url;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    public String g() {
        return url;
    }

    public HashMap e() {
        return new HashMap();
    }

    public byte[] c() {
        return null;
    }

    public String d() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public void deliver(Object response) {
        listener.a(response);
    }

    public void deliverError(Exception error) {
        errorListener.a(error);
    }

    public static final class RetryPolicy {
        /** Connect and read timeout, ms. */
        public int a = 2500;
    }
}
