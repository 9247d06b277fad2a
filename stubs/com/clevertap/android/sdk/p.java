// Stand-in for CleverTap's network layer holder: `l` is its network manager.
package com.clevertap.android.sdk;

public class p {
    public Object l = new com.clevertap.android.sdk.network.g();
}
