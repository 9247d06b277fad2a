package com.tordaza.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SessionUtils {
    /** The app session id kept in prefs "TordaZa", made when missing. */
    public static synchronized String getAppSessionId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TordaZa", Context.MODE_PRIVATE);
        String id = prefs.getString("appSessionID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("appSessionID", id).apply();
        }
        return id;
    }
}
