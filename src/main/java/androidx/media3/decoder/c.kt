package androidx.media3.decoder

import android.media.MediaCodec
import android.os.Build
import androidx.work.n0
import androidx.work.v

/**
 * The builder constructor fills e through h and the four ints; the no-argument constructor sets
 * only i and j, leaving e through h null and the ints at 0.
 */
class c {

    @kotlin.jvm.JvmField
    val i: Any?

    @kotlin.jvm.JvmField
    val j: Any?
    @kotlin.jvm.JvmField
    var e: Any? = null
    @kotlin.jvm.JvmField
    var f: Any? = null
    @kotlin.jvm.JvmField
    var g: Any? = null
    @kotlin.jvm.JvmField
    var h: Any? = null

    @kotlin.jvm.JvmField
    var a: Int = 0

    @kotlin.jvm.JvmField
    var b: Int = 0

    @kotlin.jvm.JvmField
    var d: Int = 0

    @kotlin.jvm.JvmField
    var c_2: Int = 0

    // The builder argument is not read.
    constructor(builder: v) {
        this.e = com.bumptech.glide.c.a(false)
        this.f = com.bumptech.glide.c.a(true)
        this.g = v()
        h = n0()
        this.i = v.a
        this.j = androidx.media3.exoplayer.hls.v(25)
        this.a = 4
        this.b = Int.MAX_VALUE
        d = 20
        c_2 = 8
    }

    constructor() {
        this.i = MediaCodec.CryptoInfo()
        // j is built from the CryptoInfo in i only on API 24 and above; below that j stays null,
        // so readers of j must handle null.
        this.j = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            com.clevertap.android.sdk.utils.d(this.i as MediaCodec.CryptoInfo)
        } else {
            null
        }
    }
}
