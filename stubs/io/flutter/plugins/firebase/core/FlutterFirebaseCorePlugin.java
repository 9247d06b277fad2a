// Stand-in for FlutterFire's core plugin: registers apps by name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
    public final Map<String, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions> apps = new HashMap<>();

    public static void h(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options,
            String name, TaskCompletionSource<Void> source) {
        plugin.apps.put(name, options);
        source.setResult(null);
    }
}
