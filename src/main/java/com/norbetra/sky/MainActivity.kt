/*
 * Hosts the Flutter UI and does native setup around it. onCreate decodes two Base64-and-XOR
 * strings and, if both are non-empty and b0.f_2 is still null, stores them with a fixed third
 * value in v0. It then calls b0.k, hashes the app's signing certificates for logging, and only
 * after all that calls super.onCreate. configureFlutterEngine registers e.b as activity lifecycle
 * callbacks only while e.a_2 is false, then opens a method channel. onStop saves and applies a
 * launcher icon chosen from iconIndex.
 */
package com.norbetra.sky

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.d0

import com.clevertap.android.sdk.b0
import com.clevertap.android.sdk.e
import com.clevertap.android.sdk.u0
import com.clevertap.android.sdk.v0

import com.norbetra.sky.smsutils.AppSignatureHelper

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    /**
     * When true, onPause adds FLAG_SECURE to the window and onResume clears it; it starts false.
     */
    private var secureWindow = false
    private var pendingResult: MethodChannel.Result? = null
    private var appCompatDelegate: d0? = null
    /**
     * Read in onStop to pick the launcher icon. It starts at DEFAULT_ICON_INDEX, 0, which onStop
     * treats as its own case when no icon has been saved yet.
     */
    private var iconIndex: Int = DEFAULT_ICON_INDEX
    /**
     * Set in onCreate from b0.k and used in onNewIntent. Until onCreate runs it is null, and
     * onNewIntent's ?.let then skips the call.
     */
    private var clevertapInstance: b0? = null

    companion object {
        private const val DEFAULT_ICON_INDEX = 0
    }

    /**
     * Serves as both the Dart-side channel name and the XOR key in decodeXorBase64, so changing it
     * also changes every decoded string.
     */
    private val channelName = "flutter.native/helper"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The else branch sets e.a_2 before registering, so any later engine configuration takes
        // the e.a_2 branch and registers nothing.
        when (application) {
            null -> u0.g("Application instance is null/system API is too old")
            else -> when {
                e.a_2 -> u0.j("Lifecycle callbacks have already been registered")
                else -> {
                    e.a_2 = true
                    e.b.let { ptc ->
                        application.run {
                            // Unregistering first keeps e.b from being registered twice on the
                            // application.
                            unregisterActivityLifecycleCallbacks(ptc)
                            registerActivityLifecycleCallbacks(ptc)
                            u0.g("Activity Lifecycle Callback successfully registered")
                        }
                    }
                }
            }
        }

        GeneratedPluginRegistrant.registerWith(flutterEngine)
        // Every call on this channel is answered with notImplemented, so a Dart invokeMethod on it
        // fails with MissingPluginException.
        MethodChannel(
            flutterEngine.dartExecutor, channelName
        ).setMethodCallHandler { _, result -> result.notImplemented() }
    }

    /**
     * Base64-decodes input, then XORs byte i with the code of channelName's character at i modulo
     * its length. For example, with the 21-character name, byte 21 reuses the first key character
     * 'f'.
     */
    private fun decodeXorBase64(input: String): String {
        val bytes = Base64.decode(input, Base64.NO_WRAP)
        return bytes.mapIndexed { i, byte ->
            (byte.toInt() xor channelName[i % channelName.length].code).toChar()
        }.joinToString("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Decode accountID and accountToken
        val accountID = decodeXorBase64("NFsnWSZdRwM5VkIz")
        val accountToken = decodeXorBase64("Uw5HWUYEQA==")

        // If either decoded value is empty nothing goes into v0, but b0.k below is still called.
        if (accountID.isNotEmpty() && accountToken.isNotEmpty()) {
            // A non-null b0.f_2 keeps its earlier values; the new pair is only passed to u0.g, not
            // applied.
            if (b0.f_2 != null) {
                u0.g("CleverTap SDK already initialized with accountID:${b0.f_2.a} and token:${b0.f_2.c}. " +
                        "Cannot change credentials to $accountID and $accountToken")
            } else {
                // These assignments happen before b0.k is called below, so they are already set
                // when it runs.
                v0.r = accountID
                v0.s = accountToken
                v0.t = "in1"
            }
            Log.d("CleverTapDebug::", "Loaded credentials from BuildConfig")
        } else {
            Log.e("CleverTapDebug::", "CleverTap credentials are missing!")
        }

        // Initialize CleverTap
        clevertapInstance = b0.k(applicationContext)

        // AppSignatureHelper wraps this activity as a ContextWrapper, so its packageManager and
        // packageName are the app's own.
        val appSignature = AppSignatureHelper(this)
        val hashList = mutableListOf<String>()

        try {
            val packageManager: PackageManager = appSignature.packageManager
            // Stays null if signingInfo is null on API 28 and up; the ?.forEach below then adds
            // nothing.
            val signatures: Array<Signature>?

            // Handle signature retrieval depending on the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API level 28, use SigningInfo
                val packageInfo: PackageInfo = packageManager.getPackageInfo(
                    appSignature.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                signatures = packageInfo.signingInfo?.apkContentsSigners
            } else {
                // Below API level 28, use the deprecated signatures field
                @Suppress("DEPRECATION")
                val packageInfo: PackageInfo = packageManager.getPackageInfo(
                    appSignature.packageName,
                    PackageManager.GET_SIGNATURES
                )
                signatures = packageInfo.signatures
            }

            // Process the signatures
            signatures?.forEach { signature ->
                val hash = AppSignatureHelper.buildAppHash(appSignature.packageName, signature.toCharsString())
                // buildAppHash returns null only when SHA-256 is unavailable, and such entries are
                // dropped.
                if (hash != null) {
                    hashList.add(hash)
                    Log.d("AppSignatureHelper", "App Hash: $hash")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Only a missing package is caught; hashList then stays empty and onCreate carries on.
            Log.w("AppSignatureHelper", "Package not found to obtain hash.", e)
        }

        // Only the first hash is logged; with no signatures this prints null.
        Log.d("AUTO_READ_OTP", "App Hash Main: ${hashList.firstOrNull()}")
        // super.onCreate runs after the credentials are set and the hashes are computed.
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        // Only from API 31 are the new intent's extras passed to clevertapInstance.b_2.g.r. Below
        // that, or while clevertapInstance is null, nothing is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            clevertapInstance?.let { it.b_2.g.r(intent.extras) }
        }
        super.onNewIntent(intent)
    }

    override fun onPause() {
        if (secureWindow) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onPause()
    }

    override fun onResume() {
        if (secureWindow) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onResume()
    }



    /**
     * iconIndex values 1 to 4 map to ic_launcher_1 through ic_launcher_4. Any other value maps to
     * ic_launcher. The choice is stored and d.applyLauncherIcon is called only when it differs from the saved
     * value and the commit succeeds. Any exception is logged, and super.onStop still runs.
     */
    override fun onStop() {
        try {
            val sharedPreferences = getSharedPreferences("dynamicPluginName", Context.MODE_PRIVATE)
            val currentIcon = sharedPreferences.getString("dynamicAppIcon", null)
            val newIcon = when (iconIndex) {
                1 -> "ic_launcher_1"
                2 -> "ic_launcher_2"
                3 -> "ic_launcher_3"
                4 -> "ic_launcher_4"
                else -> "ic_launcher"
            }

            when {
                // With nothing saved and index 0, newIcon is also ic_launcher. This branch
                // therefore does exactly what the next one would: one commit and one
                // applyLauncherIcon call.
                currentIcon == null && iconIndex == DEFAULT_ICON_INDEX -> {
                    if (sharedPreferences.edit()?.putString("dynamicAppIcon", "ic_launcher")?.commit() == true) {
                        org.slf4j.helpers.d.applyLauncherIcon(this, packageManager, packageName)
                    }
                }
                // For example, a saved ic_launcher_2 with iconIndex 3 gives ic_launcher_3, which
                // is saved and applied. A match does nothing, so a repeated onStop does not apply
                // the icon again.
                currentIcon != newIcon -> {
                    if (sharedPreferences.edit()?.putString("dynamicAppIcon", newIcon)?.commit() == true) {
                        org.slf4j.helpers.d.applyLauncherIcon(this, packageManager, packageName)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("AppIconChanger", "An error occurred while changing the app icon: ${e.message}", e)
        }

        super.onStop()
    }



}
