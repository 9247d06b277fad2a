// Stand-in for Data transport's schedule callback: d(null) on success, else the failure.
package com.google.android.datatransport;

public interface g {
    void d(Exception e);
}
