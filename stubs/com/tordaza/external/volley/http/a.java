// Stand-in for the shaded volley HttpEntity: body stream and length.
package com.tordaza.external.volley.http;

import java.io.InputStream;

public final class a {
    public InputStream a;
    public long b;
}
