/*
 * Holds one process-wide AES key and IV, and decrypts Base64 text with AES in CBC mode and PKCS5
 * padding. setKeys must run before decrypt, because decrypt reads the lateinit fields that setKeys
 * stores. A later setKeys call replaces the key and IV for every caller. Decryption failures are
 * logged, then rethrown wrapped in CryptoException.
 */
package com.telberix.security_plugin_hsl_platform.utils

import android.util.Base64
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    private val logger = Logger.getLogger(AesCrypto::class.java.name)

    fun decrypt(cipherText: String): String {
        // Empty input returns an empty string at once, without touching the cipher or the keys.
        if (cipherText.isEmpty()) {
            return ""
        }
        return try {
            // A fresh Cipher is built on each call, so no cipher state carries over between calls.
            val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
            aes.init(Cipher.DECRYPT_MODE, secretKey, iv)
            val cipherBytes = Base64.decode(cipherText, Base64.DEFAULT)
            val plainBytes = aes.doFinal(cipherBytes)
            String(plainBytes)
        } catch (e: Exception) {
            logger.log(
                Level.SEVERE,
                "Error while decrypting: ${e.message}",
                e
            )
            throw CryptoException("Error while decrypting", e)
        }
    }

    @Throws(CryptoException::class)
    fun setKeys(aesEncryptKey: String, aesEncryptIv: String) {
        // The key becomes UTF-8 bytes below, so a 32-character ASCII key gives 32 bytes, which is
        // AES-256.
        if (aesEncryptKey.length != 16 && aesEncryptKey.length != 24 && aesEncryptKey.length != 32) {
            throw CryptoException("Invalid AES key length. Key must be 16, 24, or 32 bytes.")
        }
        // CBC needs an IV of exactly one 16-byte AES block.
        if (aesEncryptIv.length != 16) {
            throw CryptoException("Invalid IV length. IV must be 16 bytes.")
        }

        secretKey = SecretKeySpec(aesEncryptKey.toByteArray(Charsets.UTF_8), "AES")
        iv = IvParameterSpec(aesEncryptIv.toByteArray(Charsets.UTF_8))

        logger.log(Level.INFO, "SECURITY_DEBUG:: Encryption parameters set.")
    }


    /**
     * Only setKeys assigns these. Reading them before that throws inside decrypt's try, so the
     * failure reaches callers as CryptoException.
     */
    private lateinit var secretKey: SecretKeySpec
    private lateinit var iv: IvParameterSpec
}
