// Stand-in for FlutterFire core's Pigeon types: the app options.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public static final class PigeonFirebaseOptions {
    }
}
