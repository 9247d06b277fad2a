package com.renlalia.speech_to_text

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log

import androidx.media3.exoplayer.audio.o

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.Locale

import kotlin.jvm.internal.Ref

class SpeechToTextPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, RecognitionListener {
  var context: Context? = null
  var channel: MethodChannel? = null
  var recognizer: SpeechRecognizer? = null
  var recognizerIntent: Intent? = null
  var headset: BluetoothHeadset? = null
  val languageSink: MutableList<String> = mutableListOf()
  // The call waiting for the recognizer; o.kt answers its error.
  var pendingResult: MethodChannel.Result? = null
  var lookupServiceByIntent = false
  private val handler = Handler(Looper.getMainLooper())

  fun log(message: String) {
    Log.d("SpeechToTextPlugin", message)
  }

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    context = binding.applicationContext
    channel = MethodChannel(binding.binaryMessenger, "com.renlalia.speech_to_text").also {
      it.setMethodCallHandler(this)
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    handler.post(RecognizerActionTask(this, 0))
    channel?.setMethodCallHandler(null)
    channel = null
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "initialize" -> initialize(call.argument<Boolean>("onDevice") == true,
        call.argument<Boolean>("lookupServiceByIntent") == true, result)
      "listen" -> {
        handler.post(RecognizerIntentTask(this, call.argument<Boolean>("partialResults") != false,
          call.argument<String>("localeId") ?: Locale.getDefault().toLanguageTag(),
          call.argument<Boolean>("onDevice") == true))
        handler.post(RecognizerActionTask(this, 1))
        result.success(true)
      }
      "stop" -> act(3, result)
      "cancel" -> act(2, result)
      "locales" -> locales(result)
      else -> result.notImplemented()
    }
  }

  private fun act(action: Int, result: MethodChannel.Result) {
    handler.post(RecognizerActionTask(this, action))
    result.success(true)
  }

  private fun initialize(onDevice: Boolean, lookup: Boolean, result: MethodChannel.Result) {
    pendingResult = result
    lookupServiceByIntent = lookup
    handler.post {
      // o.kt makes the recognizer only into an empty slot, so a former one is destroyed first.
      RecognizerActionTask(this, 0).run()
      o(this, onDevice, 1).run()
      // o.kt has already answered and cleared pendingResult when no recognizer was made.
      if (recognizer != null) {
        pendingResult?.success(true)
        pendingResult = null
      }
    }
    context?.let {
      it.getSystemService(BluetoothManager::class.java)?.adapter
        ?.getProfileProxy(it, HeadsetServiceListener(this), BluetoothProfile.HEADSET)
    }
  }

  private fun locales(result: MethodChannel.Result) {
    val ctx = context
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ctx == null) {
      result.success(emptyList<String>())
      return
    }
    val ref = Ref.ObjectRef<SpeechRecognizer?>()
    ref.element = if (SpeechRecognizer.isOnDeviceRecognitionAvailable(ctx))
      SpeechRecognizer.createOnDeviceSpeechRecognizer(ctx) else SpeechRecognizer.createSpeechRecognizer(ctx)
    ref.element?.checkRecognitionSupport(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
      ctx.mainExecutor, RecognitionSupportCallback2(MainThreadResult(result), this, ref))
  }

  private fun sendWords(results: Bundle?, finalResult: Boolean) {
    val words = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
    channel?.invokeMethod("textRecognition", mapOf("recognizedWords" to words, "finalResult" to finalResult))
  }

  override fun onRmsChanged(rmsdB: Float) = SoundLevelTask(this, rmsdB).run()

  override fun onResults(results: Bundle?) = sendWords(results, true)

  override fun onPartialResults(partialResults: Bundle?) = sendWords(partialResults, false)

  override fun onError(error: Int) {
    channel?.invokeMethod("notifyError", mapOf("errorMsg" to error.toString()))
  }

  override fun onReadyForSpeech(params: Bundle?) {
    channel?.invokeMethod("notifyStatus", "listening")
  }

  override fun onEndOfSpeech() {
    channel?.invokeMethod("notifyStatus", "notListening")
  }

  override fun onBeginningOfSpeech() {}

  override fun onBufferReceived(buffer: ByteArray?) {}

  override fun onEvent(eventType: Int, params: Bundle?) {}
}
