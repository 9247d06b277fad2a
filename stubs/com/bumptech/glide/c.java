// Stand-in for an R8-merged helper: WorkManager's default executor factory.
package com.bumptech.glide;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c {
    public static Executor a(boolean taskExecutor) {
        String n = taskExecutor ? "WM.task" : "WM.default";
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                r -> new Thread(r, n));
    }
}
