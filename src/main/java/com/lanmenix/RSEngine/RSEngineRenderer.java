/*
 * Drives a native rendering engine from a GLSurfaceView. The constructor records the context, the
 * APK path and a static instance, then loads the RSEngine native library; each GL callback
 * forwards to NativeInterface. The static setKeepScreenOn relays a request through a Handler to
 * RSEngineSurface.shareGLSurface, so a renderer must have been constructed before it is called.
 */
package com.lanmenix.RSEngine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import com.muzhiwan.embed.sdk.PopUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RSEngineRenderer implements GLSurfaceView.Renderer {
	
	private static String TAG = "RSEngineRenderer";
    
    static String apkPath = null;
    
    private static Context context;

    /**
     * Set by the constructor. The static setKeepScreenOn dereferences it, so calling that before
     * any renderer exists throws NullPointerException.
     */
    public static RSEngineRenderer shareRenderer = null;
    
    // Constructor
    public RSEngineRenderer(Context context, String filePath) {

		RSEngineRenderer.context = context;

		shareRenderer = this;
		
		apkPath = filePath;

		System.loadLibrary("RSEngine");
	
    }

 

	public void onDrawFrame(GL10 gl) {
        NativeInterface.nativeRender();
        PopUtils.capture(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		NativeInterface.nativeResize(width, height);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		NativeInterface.nativeInit(apkPath);
		NativeInterface.setupResourceContainers();
	}
	
	// Applies a pending keep-screen-on change on the UI thread
	
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message message) {
			
			// The flag is cleared here. If two requests arrive before the first message is
			// handled, the first message applies the latest value and the second message does
			// nothing.
			if (isSetKeepScreen) {
				isSetKeepScreen = false;
				RSEngineSurface.shareGLSurface.setKeepScreenOn(newKeepScreenValue);
			}
            
		}
		
    };
    
    // Keep screen on or off
    
    private boolean isSetKeepScreen = false;
    private boolean newKeepScreenValue = false;
    
    // Called by the engine from the GL thread; the handler applies the value on the UI thread.
    public static void setKeepScreenOn(boolean value) {
    	shareRenderer.newKeepScreenValue = value;
    	shareRenderer.isSetKeepScreen = true;
    	shareRenderer.handler.sendEmptyMessage(0);
    }
    
    

}
