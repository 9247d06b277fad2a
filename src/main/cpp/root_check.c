/* JNI side of RootDetection.isRootedNative: true when any of the given paths exists. */
#include <jni.h>
#include <unistd.h>

JNIEXPORT jboolean JNICALL
Java_com_telberix_security_1plugin_1hsl_1platform_utils_RootDetection_isRootedNative(
        JNIEnv *env, jobject thiz, jobjectArray paths) {
    jsize n = (*env)->GetArrayLength(env, paths);
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, paths, i);
        const char *p = (*env)->GetStringUTFChars(env, s, NULL);
        int found = p != NULL && access(p, F_OK) == 0;
        if (p != NULL) (*env)->ReleaseStringUTFChars(env, s, p);
        (*env)->DeleteLocalRef(env, s);
        if (found) return JNI_TRUE;
    }
    return JNI_FALSE;
}
