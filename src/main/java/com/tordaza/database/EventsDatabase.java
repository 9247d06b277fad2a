package com.tordaza.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogLevel;
import com.tordaza.utilities.LogBuilder;

/**
 * Recorded events (EVENT) and each session's events JSON (EVENTS_JSON). Callers lock on the instance.
 */
public final class EventsDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase sqlDatabase;

    public EventsDatabase(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EVENT (EVENT_SESSION_KEY TEXT, EVENT_JSON TEXT)");
        db.execSQL("CREATE TABLE EVENTS_JSON (EVENTS_JSON_SESSION_KEY TEXT, EVENTS_JSON_STRING TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void open() {
        sqlDatabase = getWritableDatabase();
    }

    /** Ends the open transaction, if any. */
    public synchronized void endTransaction() {
        if (sqlDatabase != null && sqlDatabase.isOpen() && sqlDatabase.inTransaction()) {
            sqlDatabase.endTransaction();
        }
    }

    public synchronized void deleteEventsJson(String key) {
        try {
            open();
            sqlDatabase.delete("EVENTS_JSON", "EVENTS_JSON_SESSION_KEY=?", new String[]{key});
        } catch (Exception e) {
            AppLogger.getInstance().log(LogLevel.ERROR, LogBuilder.getInstance().createEntry("b", LogBuilder.getInstance().stackTraceOf(e)));
        } finally {
            close();
        }
    }
}
