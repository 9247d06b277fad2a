package com.tordaza.utilities;

import com.tordaza.networkmodels.logging.LogEntry;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Builds log entries.
 */
public final class LogBuilder {
    private static final LogBuilder INSTANCE = new LogBuilder();

    public static LogBuilder getInstance() {
        return INSTANCE;
    }

    public LogEntry createEntry(String tag, String message) {
        return new LogEntry(tag, message);
    }

    public String stackTraceOf(Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
