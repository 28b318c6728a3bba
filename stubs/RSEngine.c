/* Stand-in for the native game engine libRSEngine.so, an engine and renderer that is not rebuilt
   here: each of NativeInterface's methods only prints its call and arguments to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_lanmenix_RSEngine_NativeInterface_nativeInit(JNIEnv *env, jclass cls, jstring apkPath)
{
	const char *path = (*env)->GetStringUTFChars(env, apkPath, NULL);
	fprintf(stderr, "RSEngine: nativeInit(%s)\n", path);
	(*env)->ReleaseStringUTFChars(env, apkPath, path);
}

JNIEXPORT void JNICALL Java_com_lanmenix_RSEngine_NativeInterface_nativeResize(JNIEnv *env, jclass cls, jint width, jint height)
{
	fprintf(stderr, "RSEngine: nativeResize(%d, %d)\n", (int) width, (int) height);
}

JNIEXPORT void JNICALL Java_com_lanmenix_RSEngine_NativeInterface_nativeRender(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "RSEngine: nativeRender()\n");
}

JNIEXPORT void JNICALL Java_com_lanmenix_RSEngine_NativeInterface_setupResourceContainers(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "RSEngine: setupResourceContainers()\n");
}
