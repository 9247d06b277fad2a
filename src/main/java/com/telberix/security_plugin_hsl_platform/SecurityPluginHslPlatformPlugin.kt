package com.telberix.security_plugin_hsl_platform

import com.telberix.security_plugin_hsl_platform.utils.AesCrypto
import com.telberix.security_plugin_hsl_platform.utils.CryptoException
import com.telberix.security_plugin_hsl_platform.utils.RootDetection
import com.telberix.security_plugin_hsl_platform.utils.appverifier.IntegrityProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SecurityPluginHslPlatformPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private var integrityProvider: IntegrityProvider? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        integrityProvider = IntegrityProvider(binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, "com.telberix.security_plugin_hsl_platform")
        channel?.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            when (call.method) {
                "setKeys" -> {
                    AesCrypto.setKeys(call.argument<String>("key") ?: "", call.argument<String>("iv") ?: "")
                    result.success(true)
                }
                "decrypt" -> result.success(AesCrypto.decrypt(call.argument<String>("text") ?: ""))
                "isRooted" -> result.success(RootDetection.isRooted())
                "checkIntegrity" -> integrityProvider?.requestToken(PlayIntegrityCallback(result))
                else -> result.notImplemented()
            }
        } catch (e: CryptoException) {
            result.error("CRYPTO_ERROR", e.message, null)
        }
    }
}
