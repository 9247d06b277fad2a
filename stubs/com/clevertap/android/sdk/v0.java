// Stand-in for CleverTap's manifest credentials: account id, token, region.
package com.clevertap.android.sdk;

public class v0 {
    public static String r, s, t;
}
