package com.tordaza.models.recording

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.media3.exoplayer.audio.c0
import androidx.media3.exoplayer.audio.o
import androidx.media3.exoplayer.source.e0
import com.tordaza.external.displaycrawler.internal.model.capture.b as Capture
import com.tordaza.interfaces.recording.RecordingListener
import com.tordaza.models.recording.enums.RecordingType.*
import com.tordaza.services.recording.RecordingService
import com.tordaza.services.screenshot.ScreenshotService as Shots
import com.tordaza.services.screenshot.e as Screen
import com.tordaza.services.specification.e as Spec
import io.flutter.embedding.engine.FlutterShellArgs
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val heard = mutableListOf<Any?>()
    private val l = RecordingListener { _, x -> heard += x }

    @Test
    fun taskVariants() {
        val s = RecordingService()
        RecordingTask(s, TAP, "t", 5L, "d").run()
        val ev = s.events.single()
        assertEquals(listOf(TAP, "t", 5L, "d"), listOf(ev.type, ev.text, ev.value, ev.detail))

        val m = RecordingManager()
        val act = Robolectric.buildActivity(Activity::class.java).get()
        val t = RecordingTask(m, SCREEN, act, l, 7L, 0)
        t.run()
        val sc = m.screens.single()
        assertEquals(listOf(SCREEN, Activity::class.java.name, 7L), listOf(sc.type, sc.name, sc.delayMs))
        assertEquals(listOf(sc), heard)
        o(act, false, 2).run(); t.run()
        assertEquals(1, m.screens.size); assertEquals(1, heard.size)
        o(act, true, 2).run(); t.run()
        assertEquals(2, m.screens.size); assertEquals(2, heard.size)

        val x = FlutterFirebaseMessagingBackgroundExecutor()
        val ld = FlutterLoader(); val h = Handler(Looper.getMainLooper()); val sa = FlutterShellArgs(arrayOf("--a"))
        RecordingTask(x, ld, h, sa, 9L, 2).run()
        assertEquals(listOf(ld, h, sa, 9L), listOf(x.loader, x.handler, x.args, x.handle))
    }

    @Test
    fun eventsReachServiceInOrderUnlessPaused() {
        val s = RecordingService()
        val d = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        val u = MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 3f, 4f, 0)
        val k = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        val all = listOf(c0(s, TAP, "c2", d, l, 2), c0(s, KEY, "c3", k, l, 3), c0(s, GESTURE, d, u, "c4", 4),
            e0(s, TAP, "e6", u, 6), e0(s, "e7", d, u, 7), e0(s, TAP, "e8", d, 8))
        all.forEach { it.run() }
        assertEquals(listOf("c2", "c3", "c4", "e6", "e7", "e8"), s.events.map { it.text })
        assertEquals(listOf(TAP, KEY, GESTURE, TAP, GESTURE, TAP), s.events.map { it.type })
        assertEquals(listOf(listOf(d), listOf(k), listOf(d, u), listOf(u), listOf(d, u), listOf(d)),
            s.events.map { it.inputs.toList() })
        assertEquals(s.events.take(2), heard)
        o(s, true, 3).run(); all.forEach { it.run() }
        assertEquals(6, s.events.size); assertEquals(2, heard.size)
        o(s, false, 3).run(); all.forEach { it.run() }
        assertEquals(listOf("c2", "c3", "c4", "e6", "e7", "e8"), s.events.drop(6).map { it.text })
    }

    @Test
    fun capturedScreensReachScreenshotService() {
        val sh = Shots(); val sp = Spec()
        val bs = List(6) { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
        c0(sh, bs[0], bs[1], Capture(), sp, 5).run()
        c0(sh, bs[2], bs[3], Screen(), sp, 6).run()
        e0(sh, Capture(), bs[4], sp, 9).run()
        e0(sh, Screen(), bs[5], sp, 10).run()
        assertEquals(bs, sh.bitmaps)
    }
}
