package com.tordaza.network

import android.os.Build
import com.sun.net.httpserver.*
import com.tordaza.database.EventsDatabase
import com.tordaza.external.volley.http.b
import com.tordaza.external.volley.q
import com.tordaza.logging.AppLogger
import com.tordaza.networkmodels.upload.ScreenUploadData
import com.tordaza.networkmodels.upload.UploadInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.*
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class UploadSdkTest {
    val ctx = RuntimeEnvironment.getApplication()
    val ex = Executors.newSingleThreadExecutor()
    val nm = NetworkManager(ex)
    val db = EventsDatabase(ctx)
    val key = "0123456789abcdef".toByteArray()
    val ivec = "fedcba9876543210".toByteArray()
    val zip = byteArrayOf(80, 75, 3, 4, -1, 0, 10)
    var code = 200
    val got = java.util.Vector<Triple<String, Headers, String>>()
    val handler = HttpHandler { x ->
        got += Triple(x.requestMethod, x.requestHeaders, String(x.requestBody.readBytes(), Charsets.ISO_8859_1))
        val r = if (code == 204) null else "r$code".toByteArray()
        x.sendResponseHeaders(code, r?.size?.toLong() ?: -1); r?.let { x.responseBody.write(it) }; x.close()
    }
    val srv = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/", handler); start() }
    val url = "http://127.0.0.1:${srv.address.port}/up"

    @After fun stop() { srv.stop(0); ex.shutdown() }

    fun send(r: q) { nm.add(r); ex.submit {}.get(20, TimeUnit.SECONDS) }
    fun sid() = ctx.getSharedPreferences("TordaZa", 0).getString("appSessionID", null)!!
    fun parts(i: Int): Map<String, String> {
        val (_, h, body) = got[i]
        val ct = h.getFirst("Content-Type")
        assertTrue(ct.startsWith("multipart/form-data; boundary="))
        return body.split("--" + ct.substringAfter("boundary=")).drop(1).dropLast(1).associate {
            val (hd, v) = it.split("\r\n\r\n", limit = 2)
            hd.substringAfter("name=\"").substringBefore('"') to v.removeSuffix("\r\n")
        }
    }
    fun common(p: Map<String, String>) {
        assertEquals(listOf("dev1", sid(), ctx.packageName, "1", "1.5.5"), listOf("deviceId", "appSessionId", "appPackage", "platform", "rv").map(p::get))
        assertTrue(Math.abs(System.currentTimeMillis() - p["uploadTime"]!!.toLong()) < 60000)
    }
    fun decrypt(v: String) = String(Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ivec)) }
        .doFinal(Base64.getDecoder().decode(URLDecoder.decode(v, "UTF-8"))))
    fun put(t: String, k: String, v: String) { db.open(); db.sqlDatabase.execSQL("INSERT INTO $t VALUES (?,?)", arrayOf(k, v)); db.close() }
    fun keys(t: String): List<String> {
        db.open(); val c = db.sqlDatabase.rawQuery("SELECT * FROM $t", null); val l = mutableListOf<String>()
        while (c.moveToNext()) l += c.getString(0); c.close(); db.close(); return l
    }
    fun events(k: String, s: String) = EventsUploadRequest(url, DeleteEventsListener(nm, s, db, k), EventsErrorListener(nm, s), "a.zip", zip,
        ScreenUploadData("home", "12", "dev1"), ctx, db, k, key, ivec)
    fun req(m: Int, body: ByteArray? = null, u: String = url) = object : q(m, u, {}, {}) {
        override fun e(): HashMap<Any?, Any?> = hashMapOf("X-Req" to "r")
        override fun c() = body
    }
    fun read(r: b) = String(r.b.a.readBytes())
    /** Sends both crash-log uploads, the CUS one under session [cus] and the AUS one under [aus]. */
    fun crashLogs(cus: String, aus: String, log: ByteArray) {
        send(CrashLogRequest(url, CusResponseListener(nm, cus), CrashLogErrorListener(nm, cus), "c.txt", log, UploadInfo("dev1"), ctx))
        send(CrashLogUploadRequest(url, AusResponseListener(nm, aus), UploadErrorListener(nm, aus), "c.txt", log, UploadInfo("dev1"), ctx))
    }

    @Test fun eventsUploadSendsAndDeletesSession() {
        val json = """{"validRuleIds":"r1","validBIds":"b1","rulesAppliedOn":"t1","events":[1]}"""
        put("EVENT", "k1", "e"); put("EVENTS_JSON", "k1", json); put("EVENT", "k2", "e"); put("EVENTS_JSON", "k2", "{}")
        send(events("k1", "s1"))
        val p = parts(0); common(p)
        assertEquals(listOf("home", "12", "a.zip", "r1", "b1", "t1"),
            listOf("screenDescription", "screenLengthSeconds", "zipFileName", "validRuleIds", "validBIds", "rulesAppliedOn").map(p::get))
        assertFalse(p["requestJson"]!!.any { it in "+/=" })
        assertEquals(json, decrypt(p["requestJson"]!!))
        assertTrue("name=\"zipMultipartFile\"; filename=\"a.zip\"\r\nContent-Type: application/zip" in got[0].third)
        assertArrayEquals(zip, p["zipMultipartFile"]!!.toByteArray(Charsets.ISO_8859_1))
        assertEquals("gzip,deflate,br", got[0].second.getFirst("Content-Encoding"))
        assertEquals(setOf("s1"), nm.uploadedSessions)
        assertEquals(listOf("k2"), keys("EVENT")); assertEquals(listOf("k2"), keys("EVENTS_JSON"))
    }

    @Test fun eventsUploadWithoutOrBadJsonAndOnServerError() {
        put("EVENT", "k3", "e"); put("EVENTS_JSON", "k4", "{bad")
        send(events("k3", "s3")); send(events("k4", "s4"))
        assertEquals("", parts(0)["requestJson"])
        assertEquals("{bad", decrypt(parts(1)["requestJson"]!!)); assertNull(parts(1)["validRuleIds"])
        assertEquals(setOf("s3", "s4"), nm.uploadedSessions)
        code = 500; put("EVENT", "k5", "e"); put("EVENTS_JSON", "k5", "{}")
        send(events("k5", "s5"))
        assertEquals(3, got.size); assertEquals(setOf("s3", "s4"), nm.uploadedSessions)
        assertEquals(listOf("k5"), keys("EVENT")); assertEquals(listOf("k5"), keys("EVENTS_JSON"))
        assertTrue(AppLogger.getInstance().entries.any { it.tag == "EventsErrorListener" && "s5: java.io.IOException: HTTP 500" in it.message })
    }

    @Test fun crashLogUploadsBothWays() {
        crashLogs("c1", "c2", "boom\nat x".toByteArray())
        for (i in 0..1) {
            val p = parts(i); common(p); assertEquals("boom\nat x", p["crashLogMultipartFile"])
            assertTrue("name=\"crashLogMultipartFile\"; filename=\"c.txt\"\r\nContent-Type: text/plain" in got[i].third)
        }
        assertEquals(setOf("c1", "c2"), nm.uploadedSessions)
    }

    @Test fun deviceInfoPostsForm() {
        var answer: Any? = null
        send(DeviceInfoRequest(nm, url, { answer = it }, DeviceInfoErrorListener(nm, "d"), "dev1", ctx))
        val (m, h, body) = got.single()
        assertEquals("POST", m); assertEquals("application/x-www-form-urlencoded; charset=UTF-8", h.getFirst("Content-Type"))
        val f = body.split('&').associate { it.split('=').let { (k, v) -> k to URLDecoder.decode(v, "UTF-8") } }
        assertEquals(listOf("dev1", sid(), ctx.packageName), listOf("deviceId", "appSessionId", "appPackage").map(f::get))
        val info = JSONObject(f["deviceInfo"]!!)
        assertEquals(listOf(Build.MODEL, "1.0"), listOf(info.getString("deviceModel"), info.getString("appVersion")))
        assertEquals("r200", answer)
    }

    @Test fun failedCrashLogAndDeviceInfoUploadsReachTheirErrorListeners() {
        code = 500; var answer: Any? = null
        crashLogs("f1", "f2", "boom".toByteArray())
        send(DeviceInfoRequest(nm, url, { answer = it }, DeviceInfoErrorListener(nm, "f3"), "dev1", ctx))
        assertEquals(3, got.size); assertTrue(nm.uploadedSessions.isEmpty()); assertNull(answer)
        for ((tag, s) in listOf("CrashLogErrorListener" to "f1", "UploadErrorListener" to "f2", "DeviceInfoErrorListener" to "f3"))
            assertTrue(tag, AppLogger.getInstance().entries.any { it.tag == tag && "$s: java.io.IOException: HTTP 500" in it.message })
    }

    @Test fun httpStackMethodsHeadersAndStatuses() {
        val st = HttpStack(nm); val x = hashMapOf<Any?, Any?>("X-Extra" to "x")
        assertEquals("r200", read(st.performRequest(req(0), x)))
        assertEquals("r200", read(st.performRequest(req(1, "hi".toByteArray()), x)))
        assertEquals(listOf("GET" to "", "POST" to "hi"), got.map { it.first to it.third })
        got.forEach { assertEquals(listOf("r", "x"), listOf(it.second.getFirst("X-Req"), it.second.getFirst("X-Extra"))) }
        code = 404; st.performRequest(req(0), x).let { assertEquals(404, it.a); assertEquals("r404", read(it)) }
        code = 204; st.performRequest(req(0), x).let { assertEquals(204, it.a); assertNull(it.b) }
        assertThrows(IllegalStateException::class.java) { st.performRequest(req(7), x) }
    }

    @Test fun httpStackGzipAndCheckedHttps() {
        val ss = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        thread { ss.accept().use { s ->
            val r = s.getInputStream().bufferedReader(); while (!r.readLine().isNullOrEmpty()) {}
            val z = ByteArrayOutputStream().also { GZIPOutputStream(it).use { g -> g.write("unzipped".toByteArray()) } }.toByteArray()
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Encoding: gzip\r\nContent-Length: ${z.size}\r\nConnection: close\r\n\r\n".toByteArray() + z)
        } }
        val st = HttpStack(nm)
        assertEquals("unzipped", read(st.performRequest(req(0, u = "http://127.0.0.1:${ss.localPort}/"), HashMap<Any?, Any?>())))
        ss.close()
        val pw = "secret".toCharArray()
        val ks = KeyStore.getInstance("PKCS12"); ks.load(javaClass.getResourceAsStream("/localhost.p12"), pw)
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pw) }
        val hs = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
            createContext("/", handler); start()
        }
        val https = { h: String -> st.performRequest(req(0, u = "https://$h:${hs.address.port}/"), HashMap<Any?, Any?>()) }
        val trust = mapOf("trustStore" to javaClass.getResource("/localhost.p12")!!.path, "trustStorePassword" to "secret", "trustStoreType" to "PKCS12")
        try {
            assertThrows(SSLException::class.java) { https("localhost") } // not trusted yet
            trust.forEach { (k, v) -> System.setProperty("javax.net.ssl.$k", v) }
            assertEquals("r200", read(https("localhost")))
            assertThrows(IOException::class.java) { https("127.0.0.1") } // the certificate names localhost
        } finally { hs.stop(0); trust.keys.forEach { System.clearProperty("javax.net.ssl.$it") } }
    }
}
