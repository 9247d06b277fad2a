package androidx.media3

import android.content.*
import android.media.*
import android.os.*
import android.webkit.*
import androidx.media3.exoplayer.audio.*
import androidx.media3.exoplayer.source.*
import androidx.work.b0
import androidx.work.y
import androidx.work.h0 as St
import androidx.work.h0.*
import androidx.work.impl.WorkDatabase
import androidx.work.impl.h
import androidx.work.impl.t
import androidx.work.impl.model.p as P
import com.clevertap.android.sdk.utils.d
import com.google.android.datatransport.runtime.scheduling.b as Sched
import com.google.android.gms.tasks.TaskCompletionSource as Tcs
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.*
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication as app
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MergedRunnablesTest {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun skipSilenceQueuesEvent23OnChange() {
        val d = p(); val pl = d.b.a
        repeat(2) { o(d, true, 0).run() }
        assertTrue(pl.t0)
        assertEquals(1, pl.l.queued.size)
        assertEquals(23, pl.l.queued[0][0]); assertTrue((pl.l.queued[0][1] as androidx.media3.exoplayer.y).a)
    }

    @Test fun audioTrackReleased() {
        val x = Executors.newSingleThreadExecutor(); o0.n0 = x; o0.o0 = 3
        var lp: Looper? = null; Thread { Looper.prepare(); lp = Looper.myLooper() }.apply { start(); join() }; val dead = Handler(lp!!)
        val main = Handler(Looper.getMainLooper())
        val l1 = com.google.firebase.platforminfo.c(); val l2 = com.google.firebase.platforminfo.c()
        val at = AudioTrack.Builder().setAudioFormat(AudioFormat.Builder().setEncoding(2).setSampleRate(8000).build()).setBufferSizeInBytes(64).build()
        at.write(ByteArray(64), 0, 64)
        val cond = com.google.firebase.b(); val cfg = p0()
        c0(at, l1, dead, cfg, cond, 0).run(); c0(at, null, main, cfg, cond, 0).run()
        assertEquals(1, o0.o0); assertSame(x, o0.n0)
        c0(at, l2, main, cfg, cond, 0).run()
        assertEquals(0, at.playbackHeadPosition); assertEquals(AudioTrack.STATE_UNINITIALIZED, at.state)
        assertTrue(cond.a.block(0)); assertTrue(l2.released.isEmpty())
        idle()
        assertEquals(listOf(cfg), l2.released); assertTrue(lp!!.queue.isIdle)
        assertTrue(x.isShutdown); assertNull(o0.n0)
    }

    @Test fun updateUniqueWork() {
        val w = androidx.work.impl.p(); val s = h(); w.i_2.add(s); val db = w.g.t()
        fun sp(id: String, st: St = ENQUEUED, iv: Long = 900000) = P(id, st, iv)
        fun put(id: String, n: String, st: St = ENQUEUED, iv: Long = 900000) = w.g.t().insert(sp(id, st, iv), n, setOf("o"))
        fun up(n: String, tags: Set<String>? = setOf("t")): Any? {
            val o = d(MediaCodec.CryptoInfo()); val r = androidx.work.e0(sp(n + "2", iv = 1800000), tags)
            c0(w, n, o, t(w, n, r, o), r, 1).run(); return o.a
        }
        fun err(n: String, m: String) = assertTrue((up(n) as y).a.message!!.contains(m))
        put("a", "chain"); put("b", "chain"); err("chain", "chains of work")
        assertSame(b0.L, up("none")); assertNotNull(db.m("none2"))
        put("c", "cx", CANCELLED); assertSame(b0.L, up("cx")); assertNull(db.m("c")); assertNotNull(db.m("cx2"))
        put("l", "live"); assertSame(b0.L, up("live"))
        assertEquals(1800000L, db.m("l").c); assertEquals(setOf("t"), db.tags["l"]); assertNull(db.m("live2"))
        assertEquals(setOf("a", "b", "none2", "cx2", "l"), s.a.keys)
        put("o", "one", iv = 0); err("one", "preserve worker's type")
        put("f", "fail"); assertTrue(up("fail", null) is y)
        w.g = object : WorkDatabase() {
            val g = object : WorkDatabase.Specs() { override fun m(id: String?): P? = null }
            override fun t() = g
        }
        put("g", "gone"); err("gone", "wasn't found")
    }

    @Test fun schedulersCancelThenSchedule() {
        val db = WorkDatabase(); db.t().insert(P("s1", ENQUEUED, 0), "n", setOf())
        val hs = listOf(h(), h()); hs.forEach { it.a["old"] = null }
        for (id in listOf("old", "s1")) e0(hs, androidx.work.impl.model.j(id), null, db, 1).run()
        hs.forEach { assertEquals(setOf("s1"), it.a.keys) }
    }

    @Test fun dataTransportSchedules() {
        val s = Sched(); s.c.byName["cct"] = com.google.android.datatransport.cct.c()
        val got = mutableListOf<Exception?>()
        fun go(b: String, e: String?) = e0(s, com.google.android.datatransport.runtime.i(b),
            com.google.android.datatransport.g { got.add(it) }, e?.let { com.google.android.datatransport.runtime.h(it) }, 4).run()
        go("cct", "hi"); go("x", "hi"); go("cct", null)
        assertEquals("hi", (s.e.stored.single() as ByteArray).decodeToString())
        assertNull(got[0]); assertTrue(got[1] is IllegalArgumentException && got[1]!!.message!!.contains("'x'"))
        assertTrue(got[2] is NullPointerException)
    }

    @Test fun crashMetadataWrittenWhenPresent() {
        val st = com.google.firebase.crashlytics.internal.persistence.b(); val m = st.c_2
        e0(st, "s", mapOf<String, String>(), listOf<Any>(), 5).run()
        assertTrue(m.userIds.isEmpty() && m.keys.isEmpty() && m.rollouts.isEmpty())
        st.h_2.set("u", false); e0(st, "s", mapOf("k" to "v"), listOf("r"), 5).run()
        assertEquals("u", m.userIds["s"]); assertEquals(mapOf("k" to "v"), m.keys["s"]); assertEquals(listOf("r"), m.rollouts["s"])
    }

    @Test fun forwardersReachTargets() {
        val l = h0(); val pa = a0(); val ld = androidx.media3.exoplayer.rtsp.reader.g()
        e0(g0(3), l, pa, ld, 0).run(); assertArrayEquals(arrayOf(3, pa, ld), l.events.single())
        val ct = com.clevertap.android.sdk.p(); val arr = JSONArray()
        e0(ct, app(), com.clevertap.android.sdk.events.b.REGULAR, arr, 2).run()
        assertEquals(listOf(arr), (ct.l as com.clevertap.android.sdk.network.g).a)
        val fc = io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin(); val op = io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.PigeonFirebaseOptions(); val t1 = Tcs<Void>()
        e0(fc, op, "app", t1, 11).run(); assertSame(op, fc.apps["app"]); assertTrue(t1.isComplete)
        val t2 = Tcs<Map<String?, Any?>>()
        e0(io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin(), "https://l", com.google.firebase.dynamiclinks.b(5, 2), t2, 12).run()
        assertEquals(mapOf("link" to "https://l", "clickTimestamp" to 5L, "minimumVersion" to 2), t2.result)
        val ex = com.google.android.gms.auth.UserRecoverableAuthException("m"); var e: Throwable? = null
        c0(io.flutter.plugins.googlesignin.GoogleSignInPlugin.Delegate(), true, object : io.flutter.plugins.googlesignin.Messages.Result<String?> {
            override fun success(r: String?) {}
            override fun error(x: Throwable) { e = x }
        }, ex, "a", 7).run()
        assertSame(ex, e)
    }

    @Test fun webViewEventsReachImplInOrder() {
        val v = WebView(app()); val er = androidx.webkit.p(); val rs = WebResourceResponse("t", "u", null)
        val cc = WebViewClientCompatImpl(); val ci = WebViewClientImpl()
        c0(cc, v, null, "h", "r", 8).run(); e0(cc, v, null, er, 13).run(); e0(cc, v, null, rs, 14).run()
        c0(ci, v, null, "h", "r", 9).run(); e0(ci, v, null, null, 15).run(); e0(ci, v, null, rs, 16).run()
        fun ev(x: Any?) = listOf(listOf("onReceivedHttpAuthRequest", v, null, "h", "r"),
            listOf("onReceivedRequestError", v, null, x), listOf("onReceivedHttpError", v, null, rs))
        assertEquals(ev(er), cc.sent); assertEquals(ev(null), ci.sent)
    }

    @Test fun zaoRegistersExportedReceiver() {
        var got: Intent? = null
        val r = object : BroadcastReceiver() { override fun onReceive(c: Context, i: Intent) { got = i } }
        com.google.android.gms.internal.base.zao.zaa(app(), r, IntentFilter("a.B"))
        assertEquals(Context.RECEIVER_EXPORTED, shadowOf(app()).registeredReceivers.single { it.broadcastReceiver === r }.flags)
        app().sendBroadcast(Intent("a.B")); idle()
        assertEquals("a.B", got?.action)
    }
}
