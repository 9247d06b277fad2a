// Stand-in for an R8-merged audio listener: keeps the configs of released tracks.
package com.google.firebase.platforminfo;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<Object> released = new ArrayList<>();

    public void released(Object config) {
        released.add(config);
    }
}
