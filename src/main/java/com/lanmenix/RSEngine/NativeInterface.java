package com.lanmenix.RSEngine;

/**
 * The native engine's entry points, in libRSEngine.so, which RSEngineRenderer loads.
 */
public class NativeInterface {

	public static native void nativeInit(String apkPath);

	public static native void nativeResize(int width, int height);

	public static native void nativeRender();

	public static native void setupResourceContainers();
}
