package androidx.media3.exoplayer.audio

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Handler
import android.view.InputEvent
import android.view.MotionEvent
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.google.android.gms.auth.UserRecoverableAuthException
import com.tordaza.models.recording.UEWindowCallback
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

/**
 * kind selects the branch in run(); each branch casts owner through fourth to its own types, so a
 * field of the wrong type throws ClassCastException there.
 */
class c0(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val audioTrack = owner as AudioTrack
                val logger = first as com.google.firebase.platforminfo.c?
                val handler = second as Handler
                val intent = third as p0
                val modelProvider = fourth as com.google.firebase.b
                // The finally block runs even if flush or release throws, so the callback, the b()
                // call and the count decrement are never skipped.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posts only when a logger was given and the handler's looper thread is still
                    // alive, so nothing is queued to a thread that has ended.
                    if (logger != null && handler.looper.thread.isAlive) {
                        handler.post(
                            androidx.activity.r(
                                7, logger, intent
                            )
                        )
                    }
                    modelProvider.b()
                    // o0.o0 counts shared users of the executor in o0.n0 under the o0.m0_2 lock;
                    // each run of this branch drops one, and the last one shuts the executor down
                    // and clears it.
                    synchronized(o0.m0_2) {
                        val updatedRefCount = o0.o0 - 1
                        o0.o0 = updatedRefCount
                        if (updatedRefCount == 0) {
                            val executor = o0.n0
                            executor.shutdown()
                            o0.n0 = null
                        }
                    }
                }
            }

            1 -> {
                val workManagerImpl = owner as androidx.work.impl.p
                val name = first as String
                val operation = second as com.clevertap.android.sdk.utils.d
                val enqueueNew = third as androidx.work.impl.t
                val workRequest = fourth as androidx.work.e0
                val workSpecDao = workManagerImpl.g.t()
                val workSpecIdAndStates = workSpecDao.n(name)
                // More than one spec under the name means a chain, and the update is refused for
                // chains.
                if (workSpecIdAndStates.size > 1) {
                    val error = UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                    operation.m(androidx.work.y(error))
                } else {
                    val workSpecIdAndState = workSpecIdAndStates.firstOrNull()
                    // If no work has this name yet, the request is enqueued as new.
                    if (workSpecIdAndState == null) {
                        enqueueNew.invoke()
                    } else {
                        val workSpec = workSpecDao.m(workSpecIdAndState.a)
                        // The id was listed under the name but its spec is gone, so the failure
                        // goes to the operation instead of being thrown.
                        if (workSpec == null) {
                            val exception = IllegalStateException("WorkSpec with ${workSpecIdAndState.a}, that matches a name \"$name\", wasn't found")
                            operation.m(androidx.work.y(exception))
                        } else if (workSpec.d()) {
                            // A cancelled work is deleted and enqueued fresh rather than updated
                            // in place.
                            if (workSpecIdAndState.b == androidx.work.h0.CANCELLED) {
                                workSpecDao.c(workSpecIdAndState.a)
                                enqueueNew.invoke()
                            } else {
                                // The request's spec is copied under the existing id, so the
                                // update replaces that work instead of adding another.
                                val newWorkSpec = androidx.work.impl.model.p.b(
                                    workRequest.b,
                                    workSpecIdAndState.a,
                                    null,
                                    null,
                                    null,
                                    0,
                                    0L,
                                    0,
                                    0,
                                    0L,
                                    0,
                                    8388606
                                )
                                // Any failure during the update is reported through the operation,
                                // never thrown to the caller.
                                try {
                                    org.slf4j.helpers.d.U(
                                        workManagerImpl.j_2,
                                        workManagerImpl.g,
                                        workManagerImpl.f,
                                        workManagerImpl.i_2,
                                        newWorkSpec,
                                        workRequest.c
                                    )
                                    operation.m(androidx.work.b0.L)
                                } catch (throwable: Throwable) {
                                    operation.m(androidx.work.y(throwable))
                                }
                            }
                        } else {
                            val unsupported = UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                            operation.m(androidx.work.y(unsupported))
                        }
                    }
                }
            }

            // Branches 2 to 8 only cast and forward; nullable casts let null fields through, but
            // branches 3 to 6 cast owner as non-null and throw if it is null.
            2 -> {
                UEWindowCallback.record(
                    owner as com.tordaza.interfaces.recording.RecordingSink?,
                    first as com.tordaza.models.recording.enums.RecordingType?,
                    second as String?,
                    third as InputEvent?,
                    fourth as com.tordaza.interfaces.recording.RecordingListener?
                )
            }

            3 -> {
                (owner as com.tordaza.services.recording.RecordingService).record(
                    first as com.tordaza.models.recording.enums.RecordingType?,
                    second as String?,
                    third as InputEvent?,
                    fourth as com.tordaza.interfaces.recording.RecordingListener?
                )
            }

            4 -> {
                (owner as com.tordaza.services.recording.RecordingService).record(
                    first as com.tordaza.models.recording.enums.RecordingType?,
                    second as MotionEvent?,
                    third as MotionEvent?,
                    fourth as String?
                )
            }

            5 -> {
                (owner as com.tordaza.services.screenshot.ScreenshotService).onCaptured(
                    first as Bitmap?,
                    second as Bitmap?,
                    third as com.tordaza.external.displaycrawler.internal.model.capture.b?,
                    fourth as com.tordaza.services.specification.e?
                )
            }

            6 -> {
                (owner as com.tordaza.services.screenshot.ScreenshotService).onCaptured(
                    first as Bitmap?,
                    second as Bitmap?,
                    third as com.tordaza.services.screenshot.e?,
                    fourth as com.tordaza.services.specification.e?
                )
            }

            7 -> {
                GoogleSignInPlugin.Delegate.m(
                    owner as GoogleSignInPlugin.Delegate?, first as Boolean?,
                    second as Messages.Result<String?>?,
                    third as UserRecoverableAuthException?,
                    fourth as String?
                )
            }

            8 -> {
                WebViewClientProxyApi.WebViewClientCompatImpl.i(
                    owner as WebViewClientProxyApi.WebViewClientCompatImpl?, first as WebView?,
                    second as HttpAuthHandler?,
                    third as String?,
                    fourth as String?
                )
            }

            else -> {
                WebViewClientProxyApi.WebViewClientImpl.b(
                    owner as WebViewClientProxyApi.WebViewClientImpl?,
                    first as WebView?,
                    second as HttpAuthHandler?,
                    third as String?,
                    fourth as String?
                )
            }
        }
    }
}
