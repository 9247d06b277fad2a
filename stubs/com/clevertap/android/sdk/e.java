// Stand-in for CleverTap's ActivityLifecycleCallback: keeps the resumed activity.
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class e {
    public static boolean a_2;
    public static Activity c;
    /**
     * Only tracks the resumed activity, whereas CleverTap's callbacks also forward each lifecycle
     * event to CleverTapAPI.
     */
    public static final Application.ActivityLifecycleCallbacks b = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity a, Bundle s) {}
        public void onActivityStarted(Activity a) {}
        public void onActivityResumed(Activity a) { c = a; }
        public void onActivityPaused(Activity a) { if (c == a) c = null; }
        public void onActivityStopped(Activity a) {}
        public void onActivitySaveInstanceState(Activity a, Bundle s) {}
        public void onActivityDestroyed(Activity a) {}
    };
}
