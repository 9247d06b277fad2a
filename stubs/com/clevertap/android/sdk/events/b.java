// Stand-in for CleverTap's EventGroup.
package com.clevertap.android.sdk.events;

public enum b { REGULAR, PUSH_NOTIFICATION_VIEWED }
