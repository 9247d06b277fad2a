/*
 * Decides whether the device looks rooted or instrumented by running checks in order and returning
 * true at the first one that fires. The native library loads once, when the object is first used.
 * If loading fails, the native check is skipped by catching UnsatisfiedLinkError. isRooted runs
 * the native and build-property checks first, then fridaInMemoryMaps, then the filesystem,
 * shell-property, writability, process-listing and PATH checks, all driven by RootCheckConstants.
 * I/O failures inside these checks count as not rooted.
 */
package com.telberix.security_plugin_hsl_platform.utils

import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object RootDetection {

    /**
     * Receives RootCheckConstants.nativePaths, and its verdict comes from the native library.
     */
    private external fun isRootedNative(paths: Array<String>): Boolean

    init {
        try {
            System.loadLibrary("root_check") // Load the root detection library
        } catch (e: UnsatisfiedLinkError) {
            // Swallowing the error lets the object still initialize. The later native call then
            // throws UnsatisfiedLinkError, which isRooted catches.
            Log.e("DEBUG_ROOT:", "Failed to load native library: ${e.message}")
        }
    }

    fun isRooted(): Boolean {
        // Each flag records one check's outcome. Most checks return as soon as they are positive.
        var isNativeRooted = false
        var isBuildTagsRooted = false
        var isSuPathsRooted = false
        var isMagiskPathsRooted = false
        var isRootManagementRooted = false
        var isWriteableSecureRooted = false
        var isPsRooted = false
        var isPathRooted = false

        // 2. Native Checks
        try {
            // This calls the native isRootedNative method
            isNativeRooted = isRootedNative(RootCheckConstants.nativePaths)
        } catch (e: UnsatisfiedLinkError) {
            Log.e("DEBUG_ROOT:", "Native root check failed: ${e.message}")
        }

        // 3. Build properties check
        // A missing or unreadable file counts as having no lines.
        val buildProps = try { File(RootCheckConstants.BUILD_PROPS_PATH).readLines() } catch (e: IOException) { emptyList() }
        // debugEnabled is true when the first line starting with the key contains "0", and also
        // when no such line exists or the file could not be read. A matching line with value 1 has
        // no "0", so debugEnabled becomes false and counts as rooted below.
        val debugEnabled = buildProps.firstOrNull {
            it.startsWith(RootCheckConstants.BUILD_PROP_KEY)
        }?.contains("0") ?: true
        val suPath = File(RootCheckConstants.SU_PATH)
        // Root is flagged here by either a non-"0" property line or an existing file at SU_PATH.
        isRootManagementRooted = !debugEnabled || suPath.exists()

        if(isNativeRooted || isRootManagementRooted) {
            return true // Early exit if native or root management check is positive
        }

        // Frida check
        if (fridaInMemoryMaps()) {
            return true // Early exit if Frida is detected
        }


        // 4. Build Tags Check
        isBuildTagsRooted = Build.TAGS.contains(RootCheckConstants.TAGS_MARKER)
        if (isBuildTagsRooted) return true

        // 5. SU Paths Check
        isSuPathsRooted = RootCheckConstants.SU_PATHS.any { File(it).exists() }
        if (isSuPathsRooted) return true

        // 6. Magisk Detection
        isMagiskPathsRooted = RootCheckConstants.MAGISK_PATHS.any { File(it).exists() }
        if (isMagiskPathsRooted) return true

        // 7. Properties Shell Check
        isRootManagementRooted = RootCheckConstants.PROP_CHECKS.any { checkCmd ->
            val (command, expected) = checkCmd.split("=")
            // Each entry splits on "=" into a command argument and an expected output. A match on
            // any entry counts as rooted.
            try {
                val process = Runtime.getRuntime().exec("${RootCheckConstants.SHELL_COMMAND} ${command}")
                // Only the first output line is compared. readLine gives null on empty output, and
                // null never equals the expected string.
                val result = BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
                process.destroy()
                result == expected
            } catch (e: IOException) {
                false
            }
        }
        if (isRootManagementRooted) return true

        // 8. Writable Secure Properties
        isWriteableSecureRooted = RootCheckConstants.WRITABLE_CHECK_PATHS.any { File(it).exists() && File(it).canWrite() }
        // A path is flagged only when it both exists and this process can write to it.
        if (isWriteableSecureRooted) return true

        // 9. Process output check
        isPsRooted = RootCheckConstants.PROCESS_CHECK_PATHS.any {
            processOutputContains(it)
        }
        if (isPsRooted) return true

        // 10. Parse path environment variable
        val envPath = System.getenv(RootCheckConstants.ENV_VAR_NAME)
        // The value is split on ':', so "/a:/b" checks "/a" and "/b" against PATH_MARKER. An unset
        // variable yields null and counts as not rooted.
        isPathRooted = envPath?.split(":")?.any {
            it.contains(RootCheckConstants.PATH_MARKER)
        } ?: false
        
        // Final Root Check Decision
        return         isRootManagementRooted || isWriteableSecureRooted || 
                isPsRooted || isPathRooted
    }

    // Frida detection in memory maps
    private fun fridaInMemoryMaps(): Boolean {
        val mapsFile = File(RootCheckConstants.MAPS_PATH)
        // When the maps file is missing, the scan cannot run and is treated as nothing found.
        if (!mapsFile.exists())  return false

        return try {
            // useLines closes the reader, and any stops at the first line containing either
            // marker. Only that line is logged.
            mapsFile.bufferedReader().useLines { lines ->
                lines.any { line ->
                    val detected = line.contains(RootCheckConstants.FRIDA_MARKER_A) ||
                            line.contains(RootCheckConstants.FRIDA_MARKER_B)
                    if (detected) {
                        Log.w("DEBUG_ROOT", "Frida Detected in Memory Maps: $line")
                    }
                    detected // Return the boolean to `any`
                }
            }
        } catch (e: Exception) {
            Log.e("DEBUG_ROOT:", "Error reading /proc/self/maps", e)
            false
        }
    }


    // Helper function to run shell commands and check output
    private fun processOutputContains(path: String): Boolean {
        // The command's whole output is scanned line by line, and the process is destroyed once
        // the scan finishes. Any exception, including a failure to start the command, yields
        // false.
        return try {
            val process = Runtime.getRuntime().exec(RootCheckConstants.PROCESS_COMMAND)
            process.inputStream.bufferedReader().useLines { it.any { line -> line.contains(path) } }.also { process.destroy() }
        } catch (e: Exception) {
            false
        }
    }
}
