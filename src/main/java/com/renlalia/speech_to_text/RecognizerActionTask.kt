/*
 * Runs one action, chosen by its code, on owner.recognizer as a Runnable; every case does nothing
 * when the recognizer is null.
 */
package com.renlalia.speech_to_text

class RecognizerActionTask(private val owner: SpeechToTextPlugin, private val action: Int) : Runnable {
  
    // 0 destroys the recognizer, 1 starts listening, 2 cancels, anything else stops listening
    override fun run() {
      when (action) {
        0 -> cleanupRecognizer()
        1 -> startOperation()
        2 -> 
          owner.recognizer?.cancel()
        
        else -> 
          owner.recognizer?.stopListening()
      }
    }
  
    private fun cleanupRecognizer() {
      owner.log("Recognizer destroy");
      owner.recognizer?.destroy()
      // Clearing the field means later tasks find no recognizer and do nothing.
      owner.recognizer = null
    }
  
    private fun startOperation() {
      // Uses whatever owner.recognizerIntent holds, so RecognizerIntentTask must have run first.
      owner.recognizer?.startListening(owner.recognizerIntent)
    }
  }
