/*
 * Builds a free-form speech recognition intent from the given options and stores it in
 * owner.recognizerIntent, where starting to listen picks it up.
 */
package com.renlalia.speech_to_text

import android.content.Intent
import android.speech.RecognizerIntent

import java.util.Locale

class RecognizerIntentTask(private val owner: SpeechToTextPlugin,
                           private val partialResults: Boolean,
                           private val languageTag : String,
                           private val preferOffline: Boolean) : Runnable {

  override fun run() {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    owner.log("In RecognizerIntent apply")
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    owner.log("put model")
    // If owner.context is null, the calling-package extra is left out.
    owner.context?.let {
      intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, it.getApplicationInfo().packageName)
    }
    owner.log("put package")
    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults)
    owner.log("put partial")
    // The language is added only when it differs from the default locale. For example, with a
    // default of en-US, the tag en-US adds nothing while fr-FR is added.
    if ( languageTag != Locale.getDefault().toLanguageTag() ) {
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
      owner.log("put languageTag")
    }

    // The offline extra is only ever put as true.
    if ( preferOffline ) {
      intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, preferOffline )
    }
    // Asks for at most 10 alternative results.
    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
    owner.recognizerIntent = intent
  }
}
