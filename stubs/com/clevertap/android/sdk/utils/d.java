// Stand-in for an R8-merged holder: a CryptoInfo wrapper that also tracks an operation's state.
package com.clevertap.android.sdk.utils;

import android.media.MediaCodec;

public class d {
    public final MediaCodec.CryptoInfo b;
    public Object a;

    public d(MediaCodec.CryptoInfo info) {
        b = info;
    }

    public synchronized void m(Object state) {
        a = state;
    }
}
