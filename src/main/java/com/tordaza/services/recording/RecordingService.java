package com.tordaza.services.recording;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.interfaces.recording.RecordingSink;
import com.tordaza.models.recording.enums.RecordingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps recorded events in order while not paused. */
public class RecordingService implements RecordingSink {
    public static final class Event {
        public final RecordingType type;
        public final String text;
        public final long value;
        public final String detail;
        public final InputEvent[] inputs;

        Event(RecordingType type, String text, long value, String detail, InputEvent... inputs) {
            this.type = type;
            this.text = text;
            this.value = value;
            this.detail = detail;
            this.inputs = inputs;
        }
    }

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean paused;

    public void setPaused(Boolean paused) {
        this.paused = Boolean.TRUE.equals(paused);
    }

    private void keep(Event event, RecordingListener listener) {
        if (paused) return;
        events.add(event);
        if (listener != null) listener.onRecorded(event.type, event);
    }

    public void dispatch(RecordingType type, String text, long value, String detail) {
        keep(new Event(type, text, value, detail), null);
    }

    @Override
    public void record(RecordingType type, String text, InputEvent event, RecordingListener listener) {
        keep(new Event(type, text, 0L, null, event), listener);
    }

    @Override
    public void record(RecordingType type, MotionEvent first, MotionEvent second, String text) {
        keep(new Event(type, text, 0L, null, first, second), null);
    }

    @Override
    public void record(RecordingType type, String text, MotionEvent event) {
        keep(new Event(type, text, 0L, null, event), null);
    }
}
