// Stand-in for WorkManager's WorkInfo.State.
package androidx.work;

public enum h0 { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
