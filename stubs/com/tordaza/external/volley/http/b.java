// Stand-in for the shaded volley HttpResponse: status, headers, entity.
package com.tordaza.external.volley.http;

import java.util.HashMap;

public final class b {
    public final int a;
    public final HashMap<String, String> c = new HashMap<>();
    /** Null when the answer carries no body. */
    public a b;

    public b(int status) {
        this.a = status;
    }
}
