package com.tordaza.networkmodels.upload;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Collects the device's model, maker, Android version and the app's version.
 */
public final class DeviceInfoCollector {
    public DeviceInfo collect(Context context) {
        String appVersion = null;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new DeviceInfo(Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, appVersion);
    }

    public static final class DeviceInfo {
        public final String model;
        public final String manufacturer;
        public final String osVersion;
        public final String appVersion;

        public DeviceInfo(String model, String manufacturer, String osVersion, String appVersion) {
            this.model = model;
            this.manufacturer = manufacturer;
            this.osVersion = osVersion;
            this.appVersion = appVersion;
        }
    }
}
