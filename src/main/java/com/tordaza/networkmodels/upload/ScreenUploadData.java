package com.tordaza.networkmodels.upload;

public final class ScreenUploadData {
    public final String screenDescription;
    public final String screenLengthSeconds;
    public final String deviceId;

    public ScreenUploadData(String screenDescription, String screenLengthSeconds, String deviceId) {
        this.screenDescription = screenDescription;
        this.screenLengthSeconds = screenLengthSeconds;
        this.deviceId = deviceId;
    }
}
