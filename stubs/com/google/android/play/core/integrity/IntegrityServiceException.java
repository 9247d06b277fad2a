// Stand-in for Play Integrity's IntegrityServiceException: a refusal carrying the service's error code.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    public IntegrityServiceException(int errorCode, String reason) {
        super(errorCode + ": Integrity API error (" + errorCode + "): " + reason);
    }
}
