// Stand-in for Media3's Util: the device's API level.
package androidx.media3.common.util;

import android.os.Build;

public final class v {
    public static int a_2 = Build.VERSION.SDK_INT;
}
