package com.tordaza.utilities;

import com.tordaza.networkmodels.upload.DeviceInfoCollector.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoSerializer {
    /** The device info as JSON, or null when there is none or it cannot be written. */
    public static String serialize(DeviceInfo info) {
        if (info == null) return null;
        try {
            return new JSONObject().put("deviceModel", info.model).put("deviceMaker", info.manufacturer)
                    .put("osVersion", info.osVersion).put("appVersion", info.appVersion).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
