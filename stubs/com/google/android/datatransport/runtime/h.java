// Stand-in for Data transport's event: its payload.
package com.google.android.datatransport.runtime;

public final class h {
    public final String a;

    public h(String a) {
        this.a = a;
    }
}
