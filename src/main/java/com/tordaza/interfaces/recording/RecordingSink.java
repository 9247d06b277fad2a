package com.tordaza.interfaces.recording;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.models.recording.enums.RecordingType;

/** Sink for recorded input events. */
public interface RecordingSink {
    void record(RecordingType type, String text, InputEvent event, RecordingListener listener);

    void record(RecordingType type, MotionEvent first, MotionEvent second, String text);

    void record(RecordingType type, String text, MotionEvent event);
}
