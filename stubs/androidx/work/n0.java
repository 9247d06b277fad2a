// Stand-in for WorkManager's default InputMergerFactory: a plain type.
package androidx.work;

public class n0 {
}
