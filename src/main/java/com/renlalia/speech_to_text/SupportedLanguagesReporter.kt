package com.renlalia.speech_to_text

internal class SupportedLanguagesReporter(private val result: MainThreadResult, private val languageSink: MutableList<String>) {

  // Refills the sink with the last reported languages, then answers Dart with them.
  fun report(languages: List<String>) {
    languageSink.clear()
    languageSink.addAll(languages)
    result.success(languages)
  }
}
