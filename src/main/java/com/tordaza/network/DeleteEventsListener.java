/*
 * Acts on a successful SUS upload. After logging, it reports success for the session to
 * NetworkManager and then clears that session's data: first it deletes the EVENT rows for
 * eventsKey inside a transaction, then it calls deleteEventsJson with the same key.
 */
package com.tordaza.network;

import androidx.media3.exoplayer.mediacodec.w;

import com.tordaza.database.EventsDatabase;
import com.tordaza.external.volley.t;
import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogEntry;
import com.tordaza.networkmodels.logging.LogLevel;
import com.tordaza.utilities.DebugLog;
import com.tordaza.utilities.LogBuilder;

import java.util.logging.Level;

/**
 * Response listener for SUS Request; deletes the uploaded events afterwards.
 *
 */
public final class DeleteEventsListener implements t {
    public final NetworkManager networkManager;
    public final String sessionId;
    public final EventsDatabase eventsDatabase;

    /**
     * Value of the EVENT_SESSION_KEY column whose events are deleted.
     */
    public final String eventsKey;

    public DeleteEventsListener(final NetworkManager networkManager, final String sessionId, final EventsDatabase eventsDatabase, final String eventsKey) {
        this.networkManager = networkManager;
        this.sessionId = sessionId;
        this.eventsDatabase = eventsDatabase;
        this.eventsKey = eventsKey;
    }

    @Override
    public final void a(Object response) {
        AppLogger logger = AppLogger.getInstance();
        LogEntry entry = w.d("r", "<<< SUS >>>", logger);
        LogLevel info = LogLevel.INFO;
        logger.log(info, entry);
        DebugLog.logger.log(Level.INFO, "<<< SUS >>>");
        // Success is reported before any cleanup, so it stands even if the deletion below fails.
        NetworkManager.onUploadSuccess(this.networkManager, this.sessionId);
        EventsDatabase database = eventsDatabase;
        String key = this.eventsKey;

        // Locks the same monitor that EventsUploadRequest holds while reading EVENTS_JSON, so that
        // read and this delete do not interleave.
        synchronized (database) {
            try {
                database.open();
                database.sqlDatabase.beginTransaction();

                database.sqlDatabase.delete("EVENT", "EVENT_SESSION_KEY=?", new String[]{key});
                // Without this call, ending the transaction rolls the delete back; an exception
                // raised before it is only logged and leaves the rows in place.
                database.sqlDatabase.setTransactionSuccessful();
                AppLogger.getInstance().log(info, LogBuilder.getInstance().createEntry("b", "deleteUploadedEventsJson: successful"));
            } catch (Exception e) {
                AppLogger.getInstance().log(LogLevel.ERROR, LogBuilder.getInstance().createEntry("b", LogBuilder.getInstance().stackTraceOf(e)));
                e.printStackTrace();
            } finally {
                database.endTransaction();
                database.close();
            }
        }
        // Runs after the lock is released, and whether or not the EVENT delete succeeded.
        eventsDatabase.deleteEventsJson(this.eventsKey);
    }
}
