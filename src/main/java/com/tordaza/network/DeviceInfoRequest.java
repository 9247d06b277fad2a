/*
 * Supplies the form fields of a device information request: the device id, the current app session
 * id, the package name and, when serialization gives a value, the device details collected from
 * the context.
 */
package com.tordaza.network;

import android.content.Context;

import com.tordaza.external.volley.t;
import com.tordaza.networkmodels.upload.DeviceInfoCollector;
import com.tordaza.utilities.DeviceInfoSerializer;
import com.tordaza.utilities.SessionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends the device information.
 *
 */
public final class DeviceInfoRequest extends com.tordaza.external.volley.toolbox.i {

    public final NetworkManager networkManager;
    public final String deviceId;
    public final Context context;

    public DeviceInfoRequest(final NetworkManager networkManager, String url, t deviceinfolistener, DeviceInfoErrorListener deviceInfoErrorListener, String deviceId, Context context) {
        super(deviceInfoErrorListener, deviceinfolistener, url);
        this.networkManager = networkManager;
        this.deviceId = deviceId;
        this.context = context;
    }

    @Override
    public final Map f() {
        HashMap hashmap = new HashMap();
        hashmap.put("deviceId", deviceId);
        hashmap.put("appSessionId", SessionUtils.getAppSessionId(context));
        // The collector and the serializer run on every call, so the values describe the device at
        // the time the map is built.
        String deviceinfo = DeviceInfoSerializer.serialize(new DeviceInfoCollector().collect(context));
        // A null result simply leaves the deviceInfo key out of the map.
        if (deviceinfo != null) {
            hashmap.put("deviceInfo", deviceinfo);
        }
        hashmap.put("appPackage", context.getPackageName());
        return hashmap;
    }
}
