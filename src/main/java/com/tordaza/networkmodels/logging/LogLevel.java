package com.tordaza.networkmodels.logging;

public enum LogLevel {
    INFO, ERROR
}
