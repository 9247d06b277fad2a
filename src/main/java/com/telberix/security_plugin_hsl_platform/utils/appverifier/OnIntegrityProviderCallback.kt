package com.telberix.security_plugin_hsl_platform.utils.appverifier

interface OnIntegrityProviderCallback {
    fun onError(throwable: Throwable)
}
