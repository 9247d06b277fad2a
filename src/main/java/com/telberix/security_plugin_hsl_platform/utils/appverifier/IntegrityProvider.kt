package com.telberix.security_plugin_hsl_platform.utils.appverifier

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import java.security.SecureRandom

/** Asks the Play Integrity service for a token; failures go to the callback. */
class IntegrityProvider(private val context: Context) {

    fun requestToken(callback: OnIntegrityProviderCallback) {
        val nonce = ByteArray(24).also { SecureRandom().nextBytes(it) }
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        IntegrityManagerFactory.create(context).requestIntegrityToken(
            Base64.encodeToString(nonce, flags),
            object : IntegrityManager.Listener {
                override fun onSuccess(token: String) {
                    Log.d("PLAY_INTEGRITY_D", "token $token")
                }

                override fun onFailure(e: Exception) = callback.onError(e)
            })
    }
}
