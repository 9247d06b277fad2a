// Stand-in for Data transport's transport context: the backend name.
package com.google.android.datatransport.runtime;

public final class i {
    public final String a;

    public i(String a) {
        this.a = a;
    }
}
