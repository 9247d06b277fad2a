/*
 * Wraps one deferred call in a Runnable: it holds a receiver and three arguments, and run() later
 * casts them to the types that the chosen branch needs and forwards them. The integer kind picks
 * the call. Kinds 0 to 15 each have their own branch, and any other value falls through to the
 * last one. All five fields are set once in the constructor and never reassigned, so every run of
 * one instance makes the same call. A cast that does not match throws out of run(), except in kind
 * 4, whose try block reports failures to its callback.
 */
package androidx.media3.exoplayer.source

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.TaskCompletionSource
import com.tordaza.models.recording.UEWindowCallback

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.logging.Logger

import org.json.JSONArray

/**
 * Runs one of several deferred callbacks, chosen by [kind]; what [owner], [first], [second] and [third] hold
 * depends on it.
 */
class e0 : Runnable {
    /**
     * Per kind, this holds either the instance whose member is called or the value passed as the
     * leading argument of a static call.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val kind: Int
    /**
     * These three hold the arguments in call order, and most branches accept null for them.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        // The constructor takes kind last, while the fields list it second.
        this.owner = owner
        // Only kind affects which branch runs, and the other fields are used as they were given.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Nothing is returned, so results only show up as side effects of the forwarded calls.
     */
    override fun run() {
        // For example, kind 16 or -1 does not match any listed case and runs the else branch, the
        // same way a value of 16 would.
        when (kind) {
            0 -> {
                // owner must be a non-null g0; only its a is forwarded as the first argument.
                val index = (owner as g0).a
                (first as h0).h(
                    index,
                    second as a0?,
                    third as androidx.media3.exoplayer.rtsp.reader.g?
                )
            }
            1 -> {
                // This cast is unchecked, so each element's type is only checked when it is used
                // in the loop below.
                val entries = owner as List<androidx.work.impl.h>
                // Every entry gets the same value from first before the whole list is passed to j.b
                // below.
                for (entry in entries) {
                    // First is cast again on every pass, so if the list is empty, first is never
                    // cast and j.b still gets the empty list.
                    entry.e((first as androidx.work.impl.model.j).a)
                }
                androidx.work.impl.j.b(
                    second as androidx.media3.decoder.c?,
                    third as WorkDatabase?,
                    entries
                )
            }
            // The last argument is always null, and the cast of owner's l is checked here at run
            // time.
            2 -> ((owner as com.clevertap.android.sdk.p).l as com.clevertap.android.sdk.network.g).q(
                first as Context?,
                second as com.clevertap.android.sdk.events.b?,
                third as JSONArray?,
                null
            )
            // first must be a non-null String; second and third may be null.
            3 -> (owner as com.renlalia.speech_to_text.MainThreadResult).delegate.error(
                first as String,
                second as String?,
                third
            )
            // This branch looks up a backend by the transport's a. If none is found, it warns and
            // gives callback.d an IllegalArgumentException. Otherwise it queues a scheduling.a
            // built from the scheduler, the transport and the backend's result with 0, then calls
            // callback.d(null).
            4 -> {
                val transport = first as com.google.android.datatransport.runtime.i
                val callback = second as com.google.android.datatransport.g
                val event = third as com.google.android.datatransport.runtime.h?
                val scheduler = owner as com.google.android.datatransport.runtime.scheduling.b
                // This logger is a static field of the scheduler class, so it is shared by all
                // instances.
                val logger: Logger = com.google.android.datatransport.runtime.scheduling.b.f
                try {
                    // The lookup is inside the try, so an exception it throws reaches the callback
                    // as well.
                    val backend: com.google.android.datatransport.runtime.backends.h? = scheduler.c.a(transport.a)
                    if (backend == null) {
                        val string = "Transport backend '${transport.a}' is not registered"
                        logger.warning(string)
                        callback.d(IllegalArgumentException(string))
                    } else {
                        // A backend of any other type throws ClassCastException here, and the
                        // catch below passes that to the callback.
                        val encodedPayload = (backend as com.google.android.datatransport.cct.c).a(event)
                        (scheduler.e as com.google.android.datatransport.runtime.scheduling.persistence.i).g(
                            com.google.android.datatransport.runtime.scheduling.a(scheduler, transport, encodedPayload, 0)
                        )
                        // This line is reached only after g returned without throwing.
                        callback.d(null)
                    }
                } catch (exception: Exception) {
                    // If the exception has no message, the logged text ends in "null".
                    logger.warning("Error scheduling event ${exception.message}")
                    callback.d(exception)
                }
            }
            // The three metadata updates in this branch run independently, and each one is skipped
            // when its input is missing or empty.
            5 -> {
                // owner supplies both the name read from h_2 and the metadata target.
                val store = owner as com.google.firebase.crashlytics.internal.persistence.b
                val reference = (store.h_2 as AtomicMarkableReference<*>).reference as String?
                val metadata = store.c_2 as com.google.firebase.crashlytics.internal.metadata.h
                val id = first as String?
                if (reference != null) {
                    // The id can be null, and it is passed through unchanged to j, h and i.
                    metadata.j(id, (store.h_2 as AtomicMarkableReference<*>).reference as String?)
                }
                // This cast is unchecked and needs a non-null map. The trailing false is fixed for
                // every call.
                val map = second as Map<String, String>
                if (map.isEmpty().not()) {
                    metadata.h(id, map, false)
                }
                val list = third as List<Nothing>
                // If the list is empty, i is not called, so only the updates with data are made.
                if (list.isEmpty().not()) {
                    metadata.i(id, list)
                }
            }
            // Kinds 6 and 7 call the same static name with different argument types, so the casts
            // decide which overload runs.
            6 -> UEWindowCallback.record(
                owner as com.tordaza.interfaces.recording.RecordingSink?,
                first as com.tordaza.models.recording.enums.RecordingType?,
                second as String?,
                third as MotionEvent?
            )
            7 -> UEWindowCallback.record(
                owner as com.tordaza.interfaces.recording.RecordingSink?,
                first as String?,
                second as MotionEvent?,
                third as MotionEvent?
            )
            // This passes the same argument shape as kind 6, but it calls the owner's record
            // directly, with no sink.
            8 -> (owner as com.tordaza.services.recording.RecordingService).record(
                first as com.tordaza.models.recording.enums.RecordingType?,
                second as String?,
                third as MotionEvent?
            )
            // Kinds 9 and 10 differ only in the type of first, which selects the onCaptured
            // overload.
            9 -> (owner as com.tordaza.services.screenshot.ScreenshotService).onCaptured(
                first as com.tordaza.external.displaycrawler.internal.model.capture.b?,
                second as Bitmap?,
                third as com.tordaza.services.specification.e?
            )
            10 -> (owner as com.tordaza.services.screenshot.ScreenshotService).onCaptured(
                first as com.tordaza.services.screenshot.e?,
                second as Bitmap?,
                third as com.tordaza.services.specification.e?
            )
            // These static helpers take the plugin as their leading argument, and each gets its
            // TaskCompletionSource passed along as is.
            11 -> FlutterFirebaseCorePlugin.h(
                owner as FlutterFirebaseCorePlugin?,
                first as GeneratedAndroidFirebaseCore.PigeonFirebaseOptions?,
                second as String?,
                third as TaskCompletionSource<Void>?
            )
            12 -> FlutterFirebaseDynamicLinksPlugin.a(
                owner as FlutterFirebaseDynamicLinksPlugin?,
                first as String?,
                second as com.google.firebase.dynamiclinks.b?,
                third as TaskCompletionSource<Map<String?, Any?>>?
            )
            // Kinds 13 and 14 call the compat client, while kind 15 and the else branch call the
            // plain client.
            13 -> WebViewClientProxyApi.WebViewClientCompatImpl.l(
                owner as WebViewClientProxyApi.WebViewClientCompatImpl?,
                first as WebView?,
                second as WebResourceRequest?,
                third as androidx.webkit.p?
            )
            14 -> WebViewClientProxyApi.WebViewClientCompatImpl.k(
                owner as WebViewClientProxyApi.WebViewClientCompatImpl?,
                first as WebView?,
                second as WebResourceRequest?,
                third as WebResourceResponse?
            )
            15 -> WebViewClientProxyApi.WebViewClientImpl.h(
                owner as WebViewClientProxyApi.WebViewClientImpl?,
                first as WebView?,
                second as WebResourceRequest?,
                third as WebResourceError?
            )
            else -> WebViewClientProxyApi.WebViewClientImpl.e(
                owner as WebViewClientProxyApi.WebViewClientImpl?,
                first as WebView?,
                second as WebResourceRequest?,
                third as WebResourceResponse?
            )
        }
    }
}
