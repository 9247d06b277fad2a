/*
 * Application class that adds nothing to FlutterApplication's own behavior.
 */
package com.norbetra.sky

import io.flutter.app.FlutterApplication

class MainApplication : FlutterApplication() {



}
