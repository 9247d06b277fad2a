package com.tordaza.utilities;

import java.util.logging.Logger;

public final class DebugLog {
    public static final Logger logger = Logger.getLogger(DebugLog.class.getName());
}
