/*
 * Handles a successful CUS upload response by writing a marker to the app logger and the debug
 * logger, then reporting success to NetworkManager for the session id stored at construction.
 */
package com.tordaza.network;

import androidx.media3.exoplayer.mediacodec.w;

import com.tordaza.external.volley.t;
import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogEntry;
import com.tordaza.networkmodels.logging.LogLevel;
import com.tordaza.utilities.DebugLog;

import java.util.logging.Level;

/**
 * Response listener for CUS Request
 *
 */
public final class CusResponseListener implements t {
    public final NetworkManager networkManager;
    public final String sessionId;

    public CusResponseListener(final NetworkManager networkManager, final String sessionId) {
        this.networkManager = networkManager;
        this.sessionId = sessionId;
    }

    @Override
    public final void a(Object response) {
        AppLogger logger = AppLogger.getInstance();
        LogEntry entry = w.d("p", "<<< CUS >>>", logger);
        logger.log(LogLevel.INFO, entry);
        DebugLog.logger.log(Level.INFO, "<<< CUS >>>");
        // The response content is ignored; this is the same call AusResponseListener makes,
        // differing only in the log tag and text.
        NetworkManager.onUploadSuccess(this.networkManager, this.sessionId);
    }
}
