// Stand-in for Play Integrity's IntegrityManager: like an unreachable licence server, it refuses every request.
package com.google.android.play.core.integrity;

public class IntegrityManager {
    public static final int NETWORK_ERROR = -3;

    IntegrityManager() {
    }

    /** Answers the listener's onFailure with the service's network error; no token is ever made. */
    public void requestIntegrityToken(String nonce, Listener listener) {
        listener.onFailure(new IntegrityServiceException(NETWORK_ERROR, "Network error."));
    }

    public interface Listener {
        void onSuccess(String token);

        void onFailure(Exception e);
    }
}
