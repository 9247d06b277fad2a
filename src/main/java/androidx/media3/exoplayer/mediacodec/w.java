// R8-merged static helpers of the upload SDK.
package androidx.media3.exoplayer.mediacodec;

import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogEntry;
import com.tordaza.utilities.LogBuilder;

import java.util.HashMap;
import java.util.Objects;

public final class w {
    public static LogEntry d(String tag, String message, AppLogger logger) {
        Objects.requireNonNull(logger);
        return LogBuilder.getInstance().createEntry(tag, message);
    }

    public static HashMap<String, String> k(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
