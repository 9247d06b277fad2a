/*
 * A single shared callback for a Void? success result that only logs that SMS retrieval has
 * started; the private constructor leaves instance as its only object.
 */
package com.norbetra.sky.smsutils

import android.util.Log

class SmsRetrieverStartListener private constructor() : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Log.d("AUTO_READ_OTP", "SMS Retriever started successfully. Awaiting SMS...")
    }

    companion object {
        val instance = SmsRetrieverStartListener()
    }
}
