// Stand-in for Flutter's FlutterLoader: a plain type.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
}
