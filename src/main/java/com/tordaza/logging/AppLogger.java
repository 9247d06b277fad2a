package com.tordaza.logging;

import android.util.Log;

import com.tordaza.networkmodels.logging.LogEntry;
import com.tordaza.networkmodels.logging.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SDK log: keeps the latest entries and writes each to android.util.Log.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();
    private static final int MAX_ENTRIES = 500;

    public final List<LogEntry> entries = Collections.synchronizedList(new ArrayList<>());

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(LogLevel level, LogEntry entry) {
        synchronized (entries) {
            if (entries.size() >= MAX_ENTRIES) entries.remove(0);
            entries.add(entry);
        }
        Log.println(level == LogLevel.ERROR ? Log.ERROR : Log.INFO, entry.tag, String.valueOf(entry.message));
    }
}
