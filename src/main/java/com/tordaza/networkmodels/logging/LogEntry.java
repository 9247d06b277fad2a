package com.tordaza.networkmodels.logging;

public final class LogEntry {
    public final String tag;
    public final String message;

    public LogEntry(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
