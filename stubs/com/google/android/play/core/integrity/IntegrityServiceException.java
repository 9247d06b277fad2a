// Stand-in for Play Integrity's IntegrityServiceException: a refusal carrying the service's error code.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    private final int errorCode;

    public IntegrityServiceException(int errorCode, String reason) {
        super(errorCode + ": Integrity API error (" + errorCode + "): " + reason);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
