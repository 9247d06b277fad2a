// Stand-in for the shaded volley multipart POST request: f() params and h() file parts as multipart/form-data.
package com.tordaza.external.volley.toolbox;

import com.tordaza.external.volley.q;
import com.tordaza.external.volley.s;
import com.tordaza.external.volley.t;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class k extends q {
    private final String boundary = "----b" + System.nanoTime();

    public k(s errorListener, t listener, String url) {
        super(1, url, errorListener, listener);
    }

    public abstract Map f();

    public abstract HashMap h();

    @Override
    public String d() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object o : f().entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getValue() == null) continue;
            put(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n");
        }
        for (Object o : h().entrySet()) {
            Map.Entry e = (Map.Entry) o;
            j part = (j) e.getValue();
            put(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + part.fileName
                    + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
            out.write(part.data, 0, part.data.length);
            put(out, "\r\n");
        }
        put(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }
}
