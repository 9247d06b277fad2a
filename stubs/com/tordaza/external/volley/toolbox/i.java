// Stand-in for the shaded volley form POST request: f() sent as application/x-www-form-urlencoded.
package com.tordaza.external.volley.toolbox;

import com.tordaza.external.volley.q;
import com.tordaza.external.volley.s;
import com.tordaza.external.volley.t;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class i extends q {
    public i(s errorListener, t listener, String url) {
        super(1, url, errorListener, listener);
    }

    public abstract Map f();

    @Override
    public byte[] c() {
        StringBuilder sb = new StringBuilder();
        for (Object o : f().entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // Skips null values, whereas Volley's form encoding throws IllegalArgumentException on
            // a null key or value.
            if (e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
