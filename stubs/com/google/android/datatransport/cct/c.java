// Stand-in for Data transport's CCT backend: encodes an event's payload as UTF-8.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.backends.h;
import java.nio.charset.StandardCharsets;

public final class c implements h {
    public byte[] a(com.google.android.datatransport.runtime.h event) {
        return event.a.getBytes(StandardCharsets.UTF_8);
    }
}
