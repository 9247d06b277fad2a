package com.tordaza.interfaces.recording;

import com.tordaza.models.recording.enums.RecordingType;

/** Told when an event was recorded. */
public interface RecordingListener {
    void onRecorded(RecordingType type, Object detail);
}
