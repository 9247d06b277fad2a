// Stand-in for Firebase's pending dynamic link data.
package com.google.firebase.dynamiclinks;

public final class b {
    public final long clickTimestamp;
    public final int minimumAppVersion;

    public b(long clickTimestamp, int minimumAppVersion) {
        this.clickTimestamp = clickTimestamp;
        this.minimumAppVersion = minimumAppVersion;
    }
}
