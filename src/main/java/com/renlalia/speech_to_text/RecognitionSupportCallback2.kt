/*
 * Handles the answer to a recognition support query. On success the on-device languages go to
 * SupportedLanguagesReporter with result and plugin.languageSink; on error the code is logged and
 * returned as recognitionSupportError.
 */
package com.renlalia.speech_to_text

import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.SpeechRecognizer

import kotlin.jvm.internal.Ref

internal class RecognitionSupportCallback2( private val result: MainThreadResult, private val plugin:SpeechToTextPlugin, private val recognizerRef:Ref.ObjectRef<SpeechRecognizer?>) : RecognitionSupportCallback {
  
  override fun onSupportResult(recognitionSupport: RecognitionSupport) {
    val reporter = SupportedLanguagesReporter(result, plugin.languageSink)
    reporter.report(recognitionSupport.supportedOnDeviceLanguages)

    // Destroying the recognizer after reporting makes it serve this one query; a null ref is
    // skipped.
    recognizerRef.element?.destroy()
  }
  /**
   * Logs the error and answers result with it.
   */
  override fun onError(error: Int) {
    plugin.log("error from checkRecognitionSupport: " + error.toString())
    result.error("recognitionSupportError", "error from checkRecognitionSupport: " + error.toString(), null)
    recognizerRef.element?.destroy()
  }
}
