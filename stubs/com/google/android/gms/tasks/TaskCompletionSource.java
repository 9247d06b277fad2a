// Stand-in for Play services' TaskCompletionSource: completed once with a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private boolean complete;
    private T result;

    public synchronized void setResult(T result) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Gives null before completion, whereas Play services' Task.getResult throws
     * IllegalStateException.
     */
    public synchronized T getResult() {
        return result;
    }
}
