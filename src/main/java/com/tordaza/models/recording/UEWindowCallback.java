package com.tordaza.models.recording;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.interfaces.recording.RecordingSink;
import com.tordaza.models.recording.enums.RecordingType;

/** Hands window events to the recording sink. */
public final class UEWindowCallback {
    private UEWindowCallback() {}

    public static void record(RecordingSink sink, RecordingType type, String text, InputEvent event, RecordingListener listener) {
        if (sink != null) sink.record(type, text, event, listener);
    }

    public static void record(RecordingSink sink, RecordingType type, String text, MotionEvent event) {
        if (sink != null) sink.record(type, text, event);
    }

    /** Two motion events without a type make a gesture. */
    public static void record(RecordingSink sink, String text, MotionEvent first, MotionEvent second) {
        if (sink != null) sink.record(RecordingType.GESTURE, first, second, text);
    }
}
