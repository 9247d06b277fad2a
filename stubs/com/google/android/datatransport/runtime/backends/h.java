// Stand-in for Data transport's backend type.
package com.google.android.datatransport.runtime.backends;

public interface h {
}
