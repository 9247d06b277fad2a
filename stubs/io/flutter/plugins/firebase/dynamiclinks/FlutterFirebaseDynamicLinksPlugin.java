// Stand-in for FlutterFire's dynamic links plugin: answers a link as a map.
package io.flutter.plugins.firebase.dynamiclinks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.b;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseDynamicLinksPlugin {
    public static void a(FlutterFirebaseDynamicLinksPlugin plugin, String link, b data,
            TaskCompletionSource<Map<String, Object>> source) {
        Map<String, Object> map = new HashMap<>();
        map.put("link", link);
        if (data != null) {
            map.put("clickTimestamp", data.clickTimestamp);
            map.put("minimumVersion", data.minimumAppVersion);
        }
        source.setResult(map);
    }
}
