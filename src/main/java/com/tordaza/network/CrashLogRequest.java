/*
 * Holds a crash log's file name and bytes together with upload metadata and a context, and
 * supplies the form fields and the one file part of a multipart upload; a successful response goes
 * to CusResponseListener and a failure to CrashLogErrorListener.
 */
package com.tordaza.network;

import android.content.Context;

import com.tordaza.networkmodels.upload.UploadInfo;
import com.tordaza.utilities.SessionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Multipart request uploading a crash log as a text file.
 */
public final class CrashLogRequest extends com.tordaza.external.volley.toolbox.k {

    public final String fileName;
    public final byte[] fileData;
    public final UploadInfo uploadInfo;
    public final Context context;

    public CrashLogRequest(String url, CusResponseListener listener, CrashLogErrorListener errorListener, String fileName, byte[] fileData,
           final UploadInfo uploadInfo, final Context context) {
        super(errorListener, listener, url);
        this.fileName = fileName;
        this.fileData = fileData;
        this.uploadInfo = uploadInfo;
        this.context = context;
    }

    @Override
    public final Map f() {
        // Built fresh on each call, so uploadTime is the moment the map is made and appSessionId
        // is read again from SessionUtils at that point.
        HashMap params = new HashMap();
        params.put("deviceId", uploadInfo.deviceId);
        params.put("appSessionId", SessionUtils.getAppSessionId(context));
        params.put("appPackage", context.getPackageName());
        // platform and rv are constant strings, the same values the other upload requests in this
        // package send.
        params.put("platform", "1");
        params.put("rv", "1.5.5");
        params.put("uploadTime", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    @Override
    public final HashMap h() {
        HashMap<String, com.tordaza.external.volley.toolbox.j> parts = new HashMap();
        String name = fileName;
        byte[] data = fileData;
        String contentType = "text/plain";
        // The only file part is crashLogMultipartFile, carrying the stored bytes as text/plain
        // under the stored file name.
        parts.put("crashLogMultipartFile", new com.tordaza.external.volley.toolbox.j(name, data, contentType));
        return parts;
    }
}
