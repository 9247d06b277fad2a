/*
 * Stores a target object, three object arguments and one long so that a single method call can be
 * deferred and made later on whatever thread invokes run(). The variant number picks which call
 * run() makes, and with it how the stored values are cast back to their types.
 */
package com.tordaza.models.recording;

import android.app.Activity;
import android.os.Handler;

import com.tordaza.interfaces.recording.RecordingListener;
import com.tordaza.models.recording.enums.RecordingType;
import com.tordaza.services.recording.RecordingService;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

/**
 * Runnable that passes its stored arguments to the target selected by {@link #variant}.
 */
public final class RecordingTask implements Runnable {
    /**
     * 0 calls RecordingManager.dispatch, 1 calls RecordingService.dispatch, and any other value
     * falls through to the default branch; the stored objects must have the types that branch
     * casts to, or run() throws ClassCastException.
     */
    public final int variant;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;
    public final long longArgument;
    public final Object thirdArgument;

    /**
     * Fixed to variant 1, so run() later calls service.dispatch(recordingType, text, value,
     * detail) with the arguments in this same order.
     */
    public RecordingTask(RecordingService service, RecordingType recordingType, String text, long value, String detail) {
        this.variant = 1;
        this.target = service;
        this.firstArgument = recordingType;
        this.secondArgument = text;
        this.longArgument = value;
        this.thirdArgument = detail;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((RecordingManager) this.target).dispatch((RecordingType) this.firstArgument, (Activity) this.secondArgument, (RecordingListener) this.thirdArgument, this.longArgument);
                break;

            case 1:
                ((RecordingService) this.target).dispatch((RecordingType) this.firstArgument, (String) this.secondArgument, this.longArgument, (String) this.thirdArgument);
                break;

            default:
                FlutterFirebaseMessagingBackgroundExecutor.b((FlutterFirebaseMessagingBackgroundExecutor) this.target, (FlutterLoader) this.firstArgument, (Handler) this.secondArgument, (FlutterShellArgs) this.thirdArgument, this.longArgument);
        }

    }

    /**
     * Mind the parameter order: here thirdArgument comes before the long, while the variant-1
     * constructor takes the long before its last argument.
     */
    public RecordingTask(Object target, Object firstArgument, Object secondArgument, Object thirdArgument, long longArgument, int variant) {
        this.variant = variant;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.longArgument = longArgument;
    }
}
