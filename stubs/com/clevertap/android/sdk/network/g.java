// Stand-in for CleverTap's NetworkManager: keeps each batch it is asked to send.
package com.clevertap.android.sdk.network;

import android.content.Context;
import com.clevertap.android.sdk.events.b;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public class g {
    public final List<JSONArray> a = new ArrayList<>();

    public synchronized void q(Context context, b group, JSONArray batch, Object extra) {
        a.add(batch);
    }
}
