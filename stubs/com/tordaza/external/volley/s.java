// Stand-in for the shaded volley Response.ErrorListener.
package com.tordaza.external.volley;

public interface s {
    void a(Exception error);
}
