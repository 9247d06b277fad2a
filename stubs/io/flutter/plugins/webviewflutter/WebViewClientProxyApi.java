// Stand-in for the WebView plugin's client proxies: keep in order what they would send to Dart.
package io.flutter.plugins.webviewflutter;

import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebViewClientProxyApi {
    public static class Client {
        public final List<List<Object>> sent = new ArrayList<>();

        void send(Object... call) {
            sent.add(Arrays.asList(call));
        }
    }

    public static class WebViewClientCompatImpl extends Client {
        public static void i(WebViewClientCompatImpl c, WebView v, HttpAuthHandler h, String host, String realm) {
            c.send("onReceivedHttpAuthRequest", v, h, host, realm);
        }

        public static void l(WebViewClientCompatImpl c, WebView v, WebResourceRequest r, androidx.webkit.p e) {
            c.send("onReceivedRequestError", v, r, e);
        }

        public static void k(WebViewClientCompatImpl c, WebView v, WebResourceRequest r, WebResourceResponse s) {
            c.send("onReceivedHttpError", v, r, s);
        }
    }

    public static class WebViewClientImpl extends Client {
        public static void b(WebViewClientImpl c, WebView v, HttpAuthHandler h, String host, String realm) {
            c.send("onReceivedHttpAuthRequest", v, h, host, realm);
        }

        public static void h(WebViewClientImpl c, WebView v, WebResourceRequest r, WebResourceError e) {
            c.send("onReceivedRequestError", v, r, e);
        }

        public static void e(WebViewClientImpl c, WebView v, WebResourceRequest r, WebResourceResponse s) {
            c.send("onReceivedHttpError", v, r, s);
        }
    }
}
