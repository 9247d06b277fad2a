package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.c;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends c {
    /**
     * Returns what Context.registerReceiver returns. The flag overload runs only when zan.zaa() is
     * true; a false second call would pass 0.
     */
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return zan.zaa() ? context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : Context.RECEIVER_EXPORTED) : context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
