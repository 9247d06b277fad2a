package com.norbetra.sky

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED as OFF
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED as ON
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.clevertap.android.sdk.b0
import com.clevertap.android.sdk.e
import com.clevertap.android.sdk.v0
import com.norbetra.sky.smsutils.AppSignatureHelper.Companion.buildAppHash
import com.renlalia.speech_to_text.SpeechToTextPlugin
import com.telberix.security_plugin_hsl_platform.SecurityPluginHslPlatformPlugin
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start() = buildActivity(MainActivity::class.java).setup()
    private fun logs(t: String) = ShadowLog.getLogsForTag(t).map { it.msg }

    @Before
    fun reset() {
        e.a_2 = false; b0.f_2 = null; v0.r = null; v0.s = null; v0.t = null
    }

    @Test
    fun launch() {
        val app = getApplication()
        val sig = Signature("0a1b2c3d")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(sig)) }
        val d = DartSide()
        assertTrue(!v0.r.isNullOrEmpty() && !v0.s.isNullOrEmpty() && v0.t == "in1")
        assertTrue(b0.f_2.a == v0.r && b0.f_2.c == v0.s && b0.k(app) != null)
        assertEquals(listOf("App Hash Main: " + buildAppHash(app.packageName, sig.toCharsString())),
            logs("AUTO_READ_OTP"))
        assertTrue(e.a_2)
        assertSame(d.activity, e.c)
        val p = d.activity.flutterEngine.plugins
        assertNotNull(p.get(SpeechToTextPlugin::class.java))
        assertNotNull(p.get(SecurityPluginHslPlatformPlugin::class.java))
        assertEquals(listOf(listOf("notImplemented")), d.call("flutter.native/helper", "any", 1).list)
        start()
        assertEquals(listOf("Activity Lifecycle Callback successfully registered",
            "Lifecycle callbacks have already been registered"), logs("CleverTap").filter { "allback" in it })
    }

    @Test
    fun newIntentGoesToPush() {
        start().newIntent(Intent().putExtra("wzrk_pn", "x"))
        assertEquals("x", b0.k(getApplication()).b_2.g.a.single().getString("wzrk_pn"))
    }

    @Test
    fun pauseResumeKeepSecureFlag() {
        val c = start()
        val w = c.get().window
        c.pause().resume()
        assertEquals(0, w.attributes.flags and FLAG_SECURE)
        w.addFlags(FLAG_SECURE)
        c.pause().resume()
        assertEquals(FLAG_SECURE, w.attributes.flags and FLAG_SECURE)
    }

    @Test
    fun stopSetsIcon() {
        val c = start().pause().stop()
        val a = c.get()
        val pm = a.packageManager
        fun st(n: String) = pm.getComponentEnabledSetting(ComponentName(a, "com.norbetra.sky.$n"))
        assertEquals("ic_launcher", a.getSharedPreferences("dynamicPluginName", 0).getString("dynamicAppIcon", null))
        assertEquals(listOf(ON, OFF, OFF, OFF, OFF), listOf("", "_1", "_2", "_3", "_4").map { st("ic_launcher$it") })
        pm.setComponentEnabledSetting(ComponentName(a, "com.norbetra.sky.ic_launcher_2"), ON, 0)
        c.restart().stop()
        assertEquals(ON, st("ic_launcher_2"))
    }

    @Test
    fun appHash() {
        val h = buildAppHash("a.b", "0a1b")
        val d = MessageDigest.getInstance("SHA-256").digest("a.b 0a1b".toByteArray()).copyOf(9)
        assertEquals(Base64.getEncoder().encodeToString(d).take(11), h)
        assertNotEquals(h, buildAppHash("a.c", "0a1b"))
        assertNotEquals(h, buildAppHash("a.b", "0a1c"))
    }
}
