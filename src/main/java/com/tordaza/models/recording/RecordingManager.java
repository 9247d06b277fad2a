package com.tordaza.models.recording;

import android.app.Activity;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.models.recording.enums.RecordingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Records activity screens, skipping activities marked unrecorded. */
public class RecordingManager {
    public static final class Screen {
        public final RecordingType type;
        public final String name;
        public final long delayMs;

        Screen(RecordingType type, String name, long delayMs) {
            this.type = type;
            this.name = name;
            this.delayMs = delayMs;
        }
    }

    private static final Map<Activity, Boolean> UNRECORDED = Collections.synchronizedMap(new WeakHashMap<>());

    public final List<Screen> screens = Collections.synchronizedList(new ArrayList<>());

    /** Marks whether the activity is recorded. */
    public static void setRecorded(Activity activity, Boolean recorded) {
        if (activity == null) return;
        if (Boolean.FALSE.equals(recorded)) UNRECORDED.put(activity, Boolean.TRUE);
        else UNRECORDED.remove(activity);
    }

    public void dispatch(RecordingType type, Activity activity, RecordingListener listener, long delayMs) {
        if (activity == null || UNRECORDED.containsKey(activity)) return;
        Screen screen = new Screen(type, activity.getClass().getName(), delayMs);
        screens.add(screen);
        if (listener != null) listener.onRecorded(type, screen);
    }
}
