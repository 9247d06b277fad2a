// Stand-in for Flutter's FlutterShellArgs: the engine's start arguments.
package io.flutter.embedding.engine;

public class FlutterShellArgs {
    public final String[] args;

    public FlutterShellArgs(String[] args) {
        this.args = args;
    }
}
