package com.tordaza.networkmodels.upload;

public final class UploadInfo {
    public final String deviceId;

    public UploadInfo(String deviceId) {
        this.deviceId = deviceId;
    }
}
