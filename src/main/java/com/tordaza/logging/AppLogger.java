package com.tordaza.logging;

import android.util.Log;

import com.tordaza.networkmodels.logging.LogEntry;
import com.tordaza.networkmodels.logging.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SDK log: keeps every entry and writes each to android.util.Log.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public final List<LogEntry> entries = Collections.synchronizedList(new ArrayList<>());

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(LogLevel level, LogEntry entry) {
        entries.add(entry);
        Log.println(level == LogLevel.ERROR ? Log.ERROR : Log.INFO, entry.tag, String.valueOf(entry.message));
    }
}
