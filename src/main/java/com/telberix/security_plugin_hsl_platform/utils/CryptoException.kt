/*
 * Signals AesCrypto key-setup and decryption failures, with or without the underlying cause.
 */
package com.telberix.security_plugin_hsl_platform.utils

class CryptoException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
