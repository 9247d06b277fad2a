package com.tordaza.interfaces.recording;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.models.recording.enums.RecordingType;

/** Sink for recorded input events. */
public interface a {
    void b(RecordingType type, String text, InputEvent event, RecordingListener listener);

    void b(RecordingType type, MotionEvent first, MotionEvent second, String text);

    void b(RecordingType type, String text, MotionEvent event);
}
