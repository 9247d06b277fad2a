package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.renlalia.speech_to_text.SpeechToTextPlugin());
        flutterEngine.getPlugins().add(new com.telberix.security_plugin_hsl_platform.SecurityPluginHslPlatformPlugin());
    }
}
