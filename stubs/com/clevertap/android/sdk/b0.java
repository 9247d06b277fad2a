// Stand-in for CleverTap's API entry point: one instance, its account config and push handling.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class b0 {
    public static Config f_2;
    private static b0 one;
    public final Core b_2 = new Core();

    /**
     * Ignores the context and takes credentials from v0's static fields, whereas CleverTap reads
     * the manifest through the context.
     */
    public static synchronized b0 k(Context context) {
        if (f_2 == null && v0.r != null) {
            f_2 = new Config(v0.r, v0.t, v0.s);
            one = new b0();
        }
        return one;
    }

    public static final class Config {
        public final String a, b, c;

        Config(String account, String region, String token) {
            a = account;
            b = region;
            c = token;
        }
    }

    public static final class Core {
        public final Push g = new Push();
    }

    public static final class Push {
        public final List<Bundle> a = new ArrayList<>();

        public void r(Bundle extras) {
            if (extras != null) a.add(extras);
        }
    }
}
