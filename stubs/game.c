/*
 * Stand-in for the native game (a C++ engine, not rebuilt here): it takes SdkManager's three
 * native calls and logs each with its arguments through android.util.Log, tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_tellabex_privino_sdk_SdkManager_setSwitches(JNIEnv *env, jclass cls, jstring switches) {
	const char *chars = (*env)->GetStringUTFChars(env, switches, NULL);
	char text[128];
	snprintf(text, sizeof text, "setSwitches %s", chars);
	(*env)->ReleaseStringUTFChars(env, switches, chars);
	say(env, text);
}

JNIEXPORT void JNICALL Java_com_tellabex_privino_sdk_SdkManager_GetSmsResult(JNIEnv *env, jclass cls, jint chargeId, jint status) {
	char text[64];
	snprintf(text, sizeof text, "GetSmsResult %d %d", chargeId, status);
	say(env, text);
}

JNIEXPORT void JNICALL Java_com_tellabex_privino_sdk_SdkManager_exitGameCallBack(JNIEnv *env, jclass cls) {
	say(env, "exitGameCallBack");
}
