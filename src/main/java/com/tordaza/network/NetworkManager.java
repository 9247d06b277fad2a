package com.tordaza.network;

import com.tordaza.external.volley.http.b;
import com.tordaza.external.volley.q;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Sends requests through {@link HttpStack} on an executor and delivers the answers to the requests' listeners.
 */
public final class NetworkManager {
    /** Ids of the sessions whose upload the server accepted. */
    public final Set<String> uploadedSessions = Collections.synchronizedSet(new LinkedHashSet<>());
    private final HttpStack httpStack = new HttpStack(this);
    private final Executor executor;

    public NetworkManager(Executor executor) {
        this.executor = executor;
    }

    /** Sends the request off the calling thread: a 2xx body (String) goes to its listener, anything else to its error listener. */
    public void add(q request) {
        executor.execute(() -> {
            String body;
            try {
                b response = httpStack.performRequest(request, new HashMap<>());
                if (response.a < 200 || response.a > 299) throw new IOException("HTTP " + response.a);
                body = "";
                if (response.b != null && response.b.a != null) {
                    try (InputStream in = response.b.a) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                request.deliverError(e);
                return;
            }
            request.deliver(body);
        });
    }

    public static void onUploadSuccess(NetworkManager networkManager, String sessionId) {
        networkManager.uploadedSessions.add(sessionId);
    }
}
