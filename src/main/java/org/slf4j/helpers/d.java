// R8-merged static holder: launcher icon switch (applyLauncherIcon) and, as the WorkManager stand-in, the update step (U).
package org.slf4j.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.media3.decoder.c;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.h;
import androidx.work.impl.j;
import androidx.work.impl.model.p;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class d {
    // Enables the saved icon's alias and disables the others.
    public static void applyLauncherIcon(Context context, PackageManager pm, String pkg) {
        List<String> icons = Arrays.asList("ic_launcher", "ic_launcher_1", "ic_launcher_2", "ic_launcher_3", "ic_launcher_4");
        String icon = context.getSharedPreferences("dynamicPluginName", Context.MODE_PRIVATE).getString("dynamicAppIcon", null);
        for (String n : icons) {
            pm.setComponentEnabledSetting(new ComponentName(pkg, pkg + "." + n), n.equals(icon)
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    // Replaces the spec and its tags under the spec's id, then reschedules.
    public static void U(Object processor, WorkDatabase db, c config, List<h> schedulers, p spec, Set<String> tags) {
        db.t().insert(spec, null, tags);
        j.b(config, db, schedulers);
    }
}
