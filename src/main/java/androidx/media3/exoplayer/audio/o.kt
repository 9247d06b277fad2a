package androidx.media3.exoplayer.audio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.util.Log

/**
 * kind selects the branch, owner is cast per branch, and flag is handed to it.
 */
class o(@JvmField val owner: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val eventDispatcher = owner as p
                val exoPlayerImpl = eventDispatcher.b.a
                // Event 23 is sent only when t0 actually changes, so listeners never see the same
                // value twice in a row.
                if (exoPlayerImpl.t0 != flag) {
                    exoPlayerImpl.t0 = flag
                    exoPlayerImpl.l.f(23, androidx.media3.exoplayer.y(flag, 2))
                }
            }
            1 -> {
                val plugin = owner as com.renlalia.speech_to_text.SpeechToTextPlugin
                plugin.log("Creating recognizer")
                if (plugin.lookupServiceByIntent) {
                    var serviceComponent: ComponentName? = null
                    // Look up the recognition services, log them and pick the first one
                    plugin.context?.let { context ->
                        val intent = Intent(RecognitionService.SERVICE_INTERFACE)
                        val packageManager = context.packageManager
                        val services = packageManager.queryIntentServices(intent, 0)
                        plugin.log("RecognitionService, found: ${services.size}")
                        for (service in services) {
                            val serviceInfo = service.serviceInfo
                            if (serviceInfo != null) {
                                plugin.log("RecognitionService: packageName: ${serviceInfo.packageName}, name: ${serviceInfo.name}")
                            }
                        }
                        // With no recognition service found, serviceComponent stays null, and
                        // createSpeechRecognizer then uses the system default service.
                        services.firstOrNull()?.serviceInfo?.let { info ->
                            serviceComponent = ComponentName(info.packageName, info.name)
                        }
                    }
                    // Create a speech recognizer using the selected service component
                    plugin.recognizer = SpeechRecognizer.createSpeechRecognizer(plugin.context, serviceComponent).apply {
                        plugin.log("Setting listener after intent lookup")
                        setRecognitionListener(plugin)
                    }
                } else {
                    // Try to create an on device recognizer if on S or above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && flag) {
                        if (SpeechRecognizer.isOnDeviceRecognitionAvailable(plugin.context!!)) {
                            plugin.recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(plugin.context!!).apply {
                                plugin.log("Setting on device listener")
                                setRecognitionListener(plugin)
                            }
                        }
                    }
                    // Falls back to the default recognizer when on-device was not requested, not
                    // supported or not available.
                    if (plugin.recognizer == null) {
                        plugin.recognizer = SpeechRecognizer.createSpeechRecognizer(plugin.context).apply {
                            plugin.log("Setting default listener")
                            setRecognitionListener(plugin)
                        }
                    }
                }
                // The error goes to pendingResult once, and it is then cleared so that the call is not
                // answered again.
                if (plugin.recognizer == null) {
                    Log.e("SpeechToTextPlugin", "Speech recognizer null")
                    plugin.pendingResult?.error("recognizerNotAvailable", "Speech recognizer null", "")
                    plugin.pendingResult = null
                }
            }
            2 -> com.tordaza.models.recording.RecordingManager.setRecorded(owner as Activity?, flag)
            else -> {
                val recordingService = owner as com.tordaza.services.recording.RecordingService
                recordingService.setPaused(flag)
            }
        }
    }
}
