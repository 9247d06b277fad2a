/*
 * Reports an integrity-provider failure back to Flutter. It logs the throwable's details and
 * answers the pending method-channel call with success, not with an error. The reply is a string
 * list: a status code first, then the localized message when one exists.
 */
package com.telberix.security_plugin_hsl_platform

import android.util.Log
import com.telberix.security_plugin_hsl_platform.utils.appverifier.OnIntegrityProviderCallback
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayList

class PlayIntegrityCallback(
    private val result: MethodChannel.Result
) : OnIntegrityProviderCallback {

    override fun onError(throwable: Throwable) {

        Log.e("PLAY_INTEGRITY_D", "onError cause ${throwable.cause}")
        Log.e("PLAY_INTEGRITY_D", "onError message ${throwable.message}")
        Log.e("PLAY_INTEGRITY_D", "onError stackTrace ${throwable.printStackTrace()}")
        Log.e("PLAY_INTEGRITY_D", "onError localizedMessage ${throwable.localizedMessage}")

        val resultList = ArrayList<String>()

        // Either substring marks a network failure. The null-safe `== true` checks send a null
        // message to the generic ERROR branch.
        if (throwable.message?.contains("Network error") == true || throwable.message?.contains("-3") == true) {
            resultList.add("NETWORK_ERROR")
            throwable.localizedMessage?.let { resultList.add(it) }
            result.success(resultList)
            // A MethodChannel.Result may be answered only once, so this return keeps the call from
            // getting a second reply below.
            return
        }

        resultList.add("ERROR")
        throwable.localizedMessage?.let { resultList.add(it) }
        result.success(resultList)
    }
}
