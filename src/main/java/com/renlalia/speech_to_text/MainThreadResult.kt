/*
 * Each reply is posted to the main looper and reaches delegate later, in posting order. The
 * methods can therefore be called from any thread and return before delegate sees the reply.
 */
package com.renlalia.speech_to_text

import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.MethodChannel

/// MethodChannel.Result wrapper that responds on the platform thread.
internal class MainThreadResult(val delegate: MethodChannel.Result) : MethodChannel.Result {
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  override fun success(result: Any?) {
    mainHandler.post { delegate.success(result) }
  }

  override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
    mainHandler.post { delegate.error(errorCode, errorMessage, errorDetails) }
  }

  override fun notImplemented() {
    mainHandler.post {
      delegate.notImplemented()
    }
  }
}
