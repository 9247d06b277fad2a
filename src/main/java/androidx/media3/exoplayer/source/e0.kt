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
 * Runs one of several deferred callbacks, chosen by [a]; what [b_2], [c], [d] and [e] hold depends on it.
 */
class e0 : Runnable {
    @JvmField
    val b_2: Any?
    @JvmField
    val a: Int
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?
    @JvmField
    val e: Any?

    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        // The constructor takes kind last, while the fields list it second; owner goes to b_2.
        this.b_2 = owner
        this.a = kind
        this.c = first
        this.d = second
        this.e = third
    }

    /**
     * Any kind outside 0..15 falls through to the last branch. Each branch casts the fields to the
     * types its target expects, so a mismatch throws ClassCastException, and a null where a
     * non-null cast is used also throws.
     */
    override fun run() {
        when (a) {
            0 -> {
                // b_2 must be a non-null g0; only its a is forwarded as the first argument.
                val index = (b_2 as g0).a
                (c as h0).h(
                    index,
                    d as a0?,
                    e as androidx.media3.exoplayer.rtsp.reader.g?
                )
            }
            1 -> {
                val entries = b_2 as List<androidx.work.impl.h>
                // Every entry gets the same value from c before the whole list is passed to j.b
                // below.
                for (entry in entries) {
                    entry.e((c as androidx.work.impl.model.j).a)
                }
                androidx.work.impl.j.b(
                    d as androidx.media3.decoder.c?,
                    e as WorkDatabase?,
                    entries
                )
            }
            // The fourth argument of q is always null here.
            2 -> ((b_2 as com.clevertap.android.sdk.p).l as com.clevertap.android.sdk.network.g).q(
                c as Context?,
                d as com.clevertap.android.sdk.events.b?,
                e as JSONArray?,
                null
            )
            // c must be a non-null String; d and e may be null.
            3 -> (b_2 as com.renlalia.speech_to_text.MainThreadResult).delegate.error(
                c as String,
                d as String?,
                e
            )
            4 -> {
                val transport = c as com.google.android.datatransport.runtime.i
                val callback = d as com.google.android.datatransport.g
                val event = e as com.google.android.datatransport.runtime.h?
                val scheduler = b_2 as com.google.android.datatransport.runtime.scheduling.b
                val logger: Logger = com.google.android.datatransport.runtime.scheduling.b.f
                // Every path ends by handing callback.d either null for success or the failure.
                try {
                    val backend: com.google.android.datatransport.runtime.backends.h? = scheduler.c.a(transport.a)
                    // An unregistered backend name is logged and reported as an
                    // IllegalArgumentException, not thrown.
                    if (backend == null) {
                        val string = "Transport backend '${transport.a}' is not registered"
                        logger.warning(string)
                        callback.d(IllegalArgumentException(string))
                    } else {
                        val encodedPayload = (backend as com.google.android.datatransport.cct.c).a(event)
                        (scheduler.e as com.google.android.datatransport.runtime.scheduling.persistence.i).g(
                            com.google.android.datatransport.runtime.scheduling.a(scheduler, transport, encodedPayload, 0)
                        )
                        // This is reached only after g has accepted the scheduling task without
                        // throwing.
                        callback.d(null)
                    }
                } catch (exception: Exception) {
                    // Exceptions from encoding or scheduling are logged and passed to the callback
                    // rather than rethrown.
                    logger.warning("Error scheduling event ${exception.message}")
                    callback.d(exception)
                }
            }
            5 -> {
                // b_2 supplies both the name read from h_2 and the metadata target.
                val store = b_2 as com.google.firebase.crashlytics.internal.persistence.b
                val reference = (store.h_2 as AtomicMarkableReference<*>).reference as String?
                val metadata = store.c_2 as com.google.firebase.crashlytics.internal.metadata.h
                val id = c as String?
                if (reference != null) {
                    metadata.j(id, (store.h_2 as AtomicMarkableReference<*>).reference as String?)
                }
                val map = d as Map<String, String>
                // An empty map skips the write entirely.
                if (map.isEmpty().not()) {
                    metadata.h(id, map, false)
                }
                val list = e as List<Nothing>
                // An empty list skips the write entirely.
                if (list.isEmpty().not()) {
                    metadata.i(id, list)
                }
            }
            6 -> UEWindowCallback.a(
                b_2 as com.tordaza.interfaces.recording.a?,
                c as com.tordaza.models.recording.enums.RecordingType?,
                d as String?,
                e as MotionEvent?
            )
            7 -> UEWindowCallback.a(
                b_2 as com.tordaza.interfaces.recording.a?,
                c as String?,
                d as MotionEvent?,
                e as MotionEvent?
            )
            8 -> (b_2 as com.tordaza.services.recording.RecordingService).b(
                c as com.tordaza.models.recording.enums.RecordingType?,
                d as String?,
                e as MotionEvent?
            )
            9 -> (b_2 as com.tordaza.services.screenshot.a).a(
                c as com.tordaza.external.displaycrawler.internal.model.capture.b?,
                d as Bitmap?,
                e as com.tordaza.services.specification.e?
            )
            10 -> (b_2 as com.tordaza.services.screenshot.a).a(
                c as com.tordaza.services.screenshot.e?,
                d as Bitmap?,
                e as com.tordaza.services.specification.e?
            )
            11 -> FlutterFirebaseCorePlugin.h(
                b_2 as FlutterFirebaseCorePlugin?,
                c as GeneratedAndroidFirebaseCore.PigeonFirebaseOptions?,
                d as String?,
                e as TaskCompletionSource<Void>?
            )
            12 -> FlutterFirebaseDynamicLinksPlugin.a(
                b_2 as FlutterFirebaseDynamicLinksPlugin?,
                c as String?,
                d as com.google.firebase.dynamiclinks.b?,
                e as TaskCompletionSource<Map<String?, Any?>>?
            )
            13 -> WebViewClientProxyApi.WebViewClientCompatImpl.l(
                b_2 as WebViewClientProxyApi.WebViewClientCompatImpl?,
                c as WebView?,
                d as WebResourceRequest?,
                e as androidx.webkit.p?
            )
            14 -> WebViewClientProxyApi.WebViewClientCompatImpl.k(
                b_2 as WebViewClientProxyApi.WebViewClientCompatImpl?,
                c as WebView?,
                d as WebResourceRequest?,
                e as WebResourceResponse?
            )
            15 -> WebViewClientProxyApi.WebViewClientImpl.h(
                b_2 as WebViewClientProxyApi.WebViewClientImpl?,
                c as WebView?,
                d as WebResourceRequest?,
                e as WebResourceError?
            )
            else -> WebViewClientProxyApi.WebViewClientImpl.e(
                b_2 as WebViewClientProxyApi.WebViewClientImpl?,
                c as WebView?,
                d as WebResourceRequest?,
                e as WebResourceResponse?
            )
        }
    }
}
