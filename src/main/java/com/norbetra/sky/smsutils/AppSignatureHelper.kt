/*
 * Computes an 11-character app hash from a package name and a signing-certificate string. The
 * wrapper gives callers the app's package manager and name, while buildAppHash is static and needs
 * no instance.
 */
package com.norbetra.sky.smsutils

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import android.util.Log

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * This is a helper class to generate your message hash to be included in your compose sms message.
 */
class AppSignatureHelper(context: Context?) : ContextWrapper(context) {

    companion object {
        const val HASH_TYPE = "SHA-256"
        const val NUM_HASHED_BYTES = 9
        const val NUM_BASE64_CHAR = 11

         /**
          * Hashes "packageName signature" as UTF-8 with SHA-256 and keeps the first 9 of its 32
          * bytes. It Base64-encodes them without padding or line breaks: 9 bytes are 72 bits,
          * exactly 12 Base64 characters, of which 11 are returned.
          */
         fun buildAppHash(packageName: String, signature: String): String? {
            val appInfo = "$packageName $signature"
            Log.e("AppSignatureHelper", "AppInfo $appInfo")
            return try {
                val messageDigest = MessageDigest.getInstance(HASH_TYPE)
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                val hashSignature = messageDigest.digest()
                val truncatedSignature = hashSignature.copyOfRange(0, NUM_HASHED_BYTES)
                val encodedHash = Base64.encodeToString(truncatedSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                encodedHash.take(NUM_BASE64_CHAR) // Extract the first 11 characters
            } catch (e: NoSuchAlgorithmException) {
                // The result is null on this failure, so callers must check for it.
                Log.e("AppSignatureHelper", "hash: NoSuchAlgorithm - unable to generate hash", e)
                null
            }
        }

    }
}
