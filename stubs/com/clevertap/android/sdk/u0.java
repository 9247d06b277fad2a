// Stand-in for CleverTap's Logger.
package com.clevertap.android.sdk;

import android.util.Log;

public class u0 {
    public static void g(String m) {
        Log.i("CleverTap", m);
    }

    public static void j(String m) {
        Log.d("CleverTap", m);
    }
}
