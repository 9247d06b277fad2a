package com.norbetra.sky

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: starts MainActivity as the app does and plays Dart's side of its engine. */
class DartSide {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val dart: DartExecutor = activity.flutterEngine.dartExecutor

    /** Calls [method] on [channel] and returns the replies once the main looper is idle. */
    fun call(channel: String, method: String, args: Any? = null): Replies =
        Replies().also { dart.call(channel, MethodCall(method, args), it); idle() }

    /** What the platform sent to Dart on [channel], as method to arguments. */
    fun sent(channel: String) = dart.received.filter { it[0] == channel }
        .map { (it[1] as MethodCall).let { c -> c.method to c.arguments } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/** Each reply as "success", "error" or "notImplemented" with its values, and the thread it came on. */
class Replies : MethodChannel.Result {
    val list = mutableListOf<List<Any?>>()
    val threads = mutableListOf<Thread>()
    private fun add(vararg v: Any?) { list.add(v.toList()); threads.add(Thread.currentThread()) }
    override fun success(result: Any?) = add("success", result)
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        add("error", errorCode, errorMessage, errorDetails)
    override fun notImplemented() = add("notImplemented")
}
