package com.tordaza.models.recording;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.interfaces.recording.a;
import com.tordaza.models.recording.enums.RecordingType;

/** Hands window events to the recording sink. */
public final class UEWindowCallback {
    private UEWindowCallback() {}

    public static void a(a sink, RecordingType type, String text, InputEvent event, RecordingListener listener) {
        if (sink != null) sink.b(type, text, event, listener);
    }

    public static void a(a sink, RecordingType type, String text, MotionEvent event) {
        if (sink != null) sink.b(type, text, event);
    }

    /** Two motion events without a type make a gesture. */
    public static void a(a sink, String text, MotionEvent first, MotionEvent second) {
        if (sink != null) sink.b(RecordingType.GESTURE, first, second, text);
    }
}
