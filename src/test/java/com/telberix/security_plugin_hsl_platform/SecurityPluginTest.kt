package com.telberix.security_plugin_hsl_platform

import com.norbetra.sky.DartSide
import com.norbetra.sky.Replies
import com.telberix.security_plugin_hsl_platform.utils.RootCheckConstants
import java.io.File
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityPluginTest {
    private val ch = "com.telberix.security_plugin_hsl_platform"

    private fun DartSide.one(method: String, args: Any? = null) = call(ch, method, args).list.single()

    @Test
    fun setKeysAndDecrypt() {
        val d = DartSide()
        val iv = "0123456789abcdef"
        for (n in listOf(16, 24, 32)) {
            val key = "k".repeat(n)
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
            val text = Base64.getEncoder().encodeToString(c.doFinal("plain $n".toByteArray()))
            assertEquals(listOf("success", true), d.one("setKeys", mapOf("key" to key, "iv" to iv)))
            assertEquals(listOf("success", "plain $n"), d.one("decrypt", mapOf("text" to text)))
        }
        assertEquals(listOf("success", ""), d.one("decrypt", mapOf("text" to "")))
        for (a in listOf(mapOf("key" to "k".repeat(20), "iv" to iv), mapOf("key" to "k".repeat(16), "iv" to "short"),
            mapOf("text" to "AAAA")))
            assertEquals("CRYPTO_ERROR", d.one(if ("text" in a) "decrypt" else "setKeys", a)[1])
    }

    @Test
    fun isRooted() {
        val d = DartSide()
        val prop = File.createTempFile("build", ".prop").apply { deleteOnExit() }
        val su = File.createTempFile("su_", "")
        val paths = RootCheckConstants.nativePaths
        val saved = paths[0] to RootCheckConstants.BUILD_PROPS_PATH
        try {
            RootCheckConstants.BUILD_PROPS_PATH = prop.path
            paths[0] = su.path
            prop.writeText("ro.build.type=user\nro.debuggable=0\n")
            assertEquals(listOf("success", true), d.one("isRooted"))
            su.delete()
            assertEquals(listOf("success", false), d.one("isRooted"))
            prop.delete()
            assertEquals(listOf("success", false), d.one("isRooted"))
            prop.writeText("ro.debuggable=1\n")
            assertEquals(listOf("success", true), d.one("isRooted"))
        } finally {
            paths[0] = saved.first
            RootCheckConstants.BUILD_PROPS_PATH = saved.second
            su.delete()
        }
    }

    @Test
    fun checkIntegrity() {
        val r = DartSide().one("checkIntegrity")
        assertEquals("success", r[0])
        val l = r[1] as List<*>
        assertEquals("NETWORK_ERROR", l[0])
        assertEquals(true, (l[1] as String).contains("Network error"))
        val other = Replies()
        PlayIntegrityCallback(other).onError(RuntimeException("boom"))
        assertEquals(listOf(listOf("success", listOf("ERROR", "boom"))), other.list)
    }
}
