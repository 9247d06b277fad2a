// Stand-in for FlutterFire's background message executor: keeps what it starts with.
package io.flutter.plugins.firebase.messaging;

import android.os.Handler;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public long handle;
    public FlutterShellArgs args;
    public FlutterLoader loader;
    public Handler handler;

    public static void b(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, Handler handler,
            FlutterShellArgs args, long handle) {
        executor.handle = handle;
        executor.args = args;
        executor.loader = loader;
        executor.handler = handler;
    }
}
