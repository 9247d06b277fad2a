package com.renlalia.speech_to_text

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothProfile.ServiceListener
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.IRecognitionService
import android.speech.RecognitionService
import android.speech.RecognitionSupport
import android.speech.RecognizerIntent.*
import android.speech.SpeechRecognizer
import androidx.media3.exoplayer.source.e0
import com.norbetra.sky.DartSide
import com.norbetra.sky.Replies
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers.getField
import org.robolectric.util.ReflectionHelpers.setField

@RunWith(RobolectricTestRunner::class)
class SpeechToTextPluginTest {
    private val ch = "com.renlalia.speech_to_text"
    private val d = DartSide()
    private val p = d.activity.flutterEngine.plugins.get(SpeechToTextPlugin::class.java) as SpeechToTextPlugin
    private val ok = listOf(listOf("success", true))

    private fun init(onDevice: Boolean, lookup: Boolean = false): Any {
        assertEquals(ok, d.call(ch, "initialize", mapOf("onDevice" to onDevice, "lookupServiceByIntent" to lookup)).list)
        assertSame(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), p.recognizer)
        return getField(p.recognizer, "mDelegate")
    }
    private fun rec() = shadowOf(p.recognizer)
    private fun logged(m: String) = ShadowLog.getLogsForTag("SpeechToTextPlugin").any { it.msg == m }
    private fun words(w: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(w, "x")) }
    private fun text(w: String, f: Boolean) = "textRecognition" to mapOf("recognizedWords" to w, "finalResult" to f)

    @Test fun createsRecognizer() {
        val pm = shadowOf(d.activity.packageManager)
        val cs = listOf(ComponentName("a.one", "a.one.Rec"), ComponentName("b.two", "b.two.Rec"))
        cs.forEach { pm.addServiceIfNotPresent(it); pm.addIntentFilterForService(it, IntentFilter(RecognitionService.SERVICE_INTERFACE)) }
        assertEquals(cs[0], getField(init(false, true), "mServiceComponent"))
        assertTrue(logged("RecognitionService, found: 2") && logged("RecognitionService: packageName: b.two, name: b.two.Rec"))
        assertTrue(getField<Boolean>(init(true), "mOnDevice"))
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(false)
        for (od in listOf(true, false)) init(od).let {
            assertFalse(getField<Boolean>(it, "mOnDevice")); assertNull(getField(it, "mServiceComponent"))
        }
    }

    @Test fun listenBuildsIntentAndReportsInOrder() {
        init(false)
        assertEquals(ok, d.call(ch, "listen", mapOf("partialResults" to false, "localeId" to Locale.getDefault().toLanguageTag())).list)
        var i = rec().lastRecognizerIntent
        assertEquals(LANGUAGE_MODEL_FREE_FORM, i.getStringExtra(EXTRA_LANGUAGE_MODEL))
        assertEquals(d.activity.packageName, i.getStringExtra(EXTRA_CALLING_PACKAGE))
        assertEquals(10, i.getIntExtra(EXTRA_MAX_RESULTS, 0))
        assertFalse(i.getBooleanExtra(EXTRA_PARTIAL_RESULTS, true) || i.hasExtra(EXTRA_LANGUAGE) || i.hasExtra(EXTRA_PREFER_OFFLINE))
        d.call(ch, "listen", mapOf("partialResults" to true, "localeId" to "fr-FR", "onDevice" to true))
        i = rec().lastRecognizerIntent
        assertTrue(i.getBooleanExtra(EXTRA_PARTIAL_RESULTS, false) && i.getBooleanExtra(EXTRA_PREFER_OFFLINE, false))
        assertEquals("fr-FR", i.getStringExtra(EXTRA_LANGUAGE))
        rec().run {
            triggerOnReadyForSpeech(Bundle()); triggerOnPartialResults(words("hel")); triggerOnResults(words("hello"))
            triggerOnError(7); triggerOnEndOfSpeech()
        }
        assertEquals(listOf("notifyStatus" to "listening", text("hel", false), text("hello", true),
            "notifyError" to mapOf("errorMsg" to "7"), "notifyStatus" to "notListening"), d.sent(ch))
    }

    @Test fun stopCancelAndDetachOnDestroy() {
        val impl = init(false)
        d.call(ch, "listen")
        val old = getField<IRecognitionService>(impl, "mService")
        val calls = mutableListOf<String>()
        setField(impl, "mService", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IRecognitionService::class.java)) { _, m, _ ->
            if (m.name == "asBinder") old.asBinder() else { calls += m.name; null }
        })
        assertEquals(ok, d.call(ch, "stop").list)
        assertEquals(ok, d.call(ch, "cancel").list)
        assertEquals(listOf("stopListening", "cancel"), calls)
        val r = rec()
        d.controller.pause().stop().destroy(); d.idle()
        assertTrue(r.isDestroyed); assertNull(p.recognizer); assertNull(p.channel)
        val seen = calls.toList()
        for (a in 1..3) RecognizerActionTask(p, a).run()
        assertEquals(listOf(listOf("notImplemented")), d.call(ch, "stop").list)
        assertEquals(seen, calls)
    }

    @Test fun soundLevelReachesDartUnchanged() {
        init(false); d.call(ch, "listen")
        rec().run { triggerOnRmsChanged(-2.5f); triggerOnRmsChanged(7.25f) }
        assertEquals(listOf("soundLevelChange" to -2.5f, "soundLevelChange" to 7.25f), d.sent(ch))
    }

    @Test fun headsetKeptOnConnectClearedOnDisconnect() {
        val ad = BluetoothAdapter.getDefaultAdapter()
        val hs = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(ad).setProfileProxy(BluetoothProfile.HEADSET, hs)
        init(false)
        assertSame(hs, p.headset)
        val l = getField<Map<Int, List<ServiceListener>>>(shadowOf(ad), "bluetoothProfileServiceListeners")[BluetoothProfile.HEADSET]!![0]
        l.onServiceConnected(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
        l.onServiceDisconnected(BluetoothProfile.A2DP)
        assertSame(hs, p.headset)
        ad.closeProfileProxy(BluetoothProfile.HEADSET, hs)
        assertNull(p.headset)
    }

    @Test fun onDeviceLanguages() {
        val langs = listOf("en-US", "fr-FR")
        val r = d.call(ch, "locales")
        val s = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        s.triggerSupportResult(RecognitionSupport.Builder().setSupportedOnDeviceLanguages(langs).build()); d.idle()
        assertEquals(listOf(listOf("success", langs)), r.list)
        assertEquals(langs, p.languageSink)
        assertTrue(s.isDestroyed)
        val e = d.call(ch, "locales")
        val s2 = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        s2.triggerSupportError(14); d.idle()
        assertTrue(s2.isDestroyed && logged("error from checkRecognitionSupport: 14"))
        assertEquals(listOf(listOf("error", "recognitionSupportError", "error from checkRecognitionSupport: 14", null)), e.list)
        assertEquals(langs, p.languageSink)
    }

    @Test fun repliesFromOtherThreadsReachDartOnMainThread() {
        val r = Replies()
        Thread { MainThreadResult(r).run { success(1); error("c", "m", null); notImplemented() } }.apply { start(); join() }
        assertTrue(r.list.isEmpty())
        d.idle()
        e0(MainThreadResult(r), "code", "msg", null, 3).run()
        assertEquals(listOf(listOf("success", 1), listOf("error", "c", "m", null), listOf("notImplemented"),
            listOf("error", "code", "msg", null)), r.list)
        assertTrue(r.threads.all { it == Looper.getMainLooper().thread })
    }
}
