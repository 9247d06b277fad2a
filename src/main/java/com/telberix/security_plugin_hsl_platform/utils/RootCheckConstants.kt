package com.telberix.security_plugin_hsl_platform.utils

/** Paths, properties and markers RootDetection checks on a device. */
object RootCheckConstants {
    val nativePaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sbin/su",
        "/vendor/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    // A var so tests can point it at a file they write.
    var BUILD_PROPS_PATH = "/system/build.prop"
    const val BUILD_PROP_KEY = "ro.debuggable"
    const val SU_PATH = "/system/xbin/su"
    const val TAGS_MARKER = "test-keys"
    val SU_PATHS = listOf(
        "/system/app/Superuser.apk", "/system/xbin/daemonsu", "/system/bin/failsafe/su",
        "/system/etc/init.d/99SuperSUDaemon", "/cache/su", "/data/su", "/dev/su"
    )
    val MAGISK_PATHS = listOf("/sbin/.magisk", "/data/adb/magisk", "/data/adb/modules", "/cache/.disable_magisk")
    val PROP_CHECKS = listOf("ro.debuggable=1", "ro.secure=0")
    const val SHELL_COMMAND = "getprop"
    val WRITABLE_CHECK_PATHS = listOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin")
    val PROCESS_CHECK_PATHS = listOf("daemonsu", "magiskd")
    const val PROCESS_COMMAND = "ps"
    const val ENV_VAR_NAME = "PATH"
    const val PATH_MARKER = "/su/"
    const val MAPS_PATH = "/proc/self/maps"
    const val FRIDA_MARKER_A = "frida-agent"
    const val FRIDA_MARKER_B = "frida-gadget"
}
