package com.tordaza.models.recording.enums;

/** Kinds of recorded event. */
public enum RecordingType { TAP, GESTURE, KEY, SCREEN }
