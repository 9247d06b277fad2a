// Stand-in for an R8-merged condition variable: b() opens it.
package com.google.firebase;

import android.os.ConditionVariable;

public class b {
    public final ConditionVariable a = new ConditionVariable();

    public void b() {
        a.open();
    }
}
