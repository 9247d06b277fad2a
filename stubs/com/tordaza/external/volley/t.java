// Stand-in for the shaded volley Response.Listener.
package com.tordaza.external.volley;

public interface t {
    void a(Object response);
}
