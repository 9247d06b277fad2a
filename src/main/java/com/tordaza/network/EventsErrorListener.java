package com.tordaza.network;

import androidx.media3.exoplayer.mediacodec.w;

import com.tordaza.external.volley.s;
import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogLevel;

/**
 * Error listener for the SUS request: logs the failure.
 */
public final class EventsErrorListener implements s {
    public final NetworkManager networkManager;
    public final String sessionId;

    public EventsErrorListener(final NetworkManager networkManager, final String sessionId) {
        this.networkManager = networkManager;
        this.sessionId = sessionId;
    }

    @Override
    public final void a(Exception error) {
        AppLogger logger = AppLogger.getInstance();
        logger.log(LogLevel.ERROR, w.d("EventsErrorListener", "<<< SUS failed >>> " + sessionId + ": " + error, logger));
    }
}
