/*
 * Sends a sound level to Dart as soundLevelChange on owner.channel, skipped when the channel is
 * null.
 */
package com.renlalia.speech_to_text

class SoundLevelTask(private val owner: SpeechToTextPlugin, private val level: Float) : Runnable {

  override fun run() {
    owner.channel?.invokeMethod("soundLevelChange", level)
  }
}
