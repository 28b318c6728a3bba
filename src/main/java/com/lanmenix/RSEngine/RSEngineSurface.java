package com.lanmenix.RSEngine;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * GL surface drawn by an RSEngineRenderer; the newest instance is kept in shareGLSurface.
 */
public class RSEngineSurface extends GLSurfaceView {

	public static RSEngineSurface shareGLSurface = null;

	public RSEngineSurface(Context context) {
		super(context);
		shareGLSurface = this;
		setRenderer(new RSEngineRenderer(context, context.getPackageResourcePath()));
	}
}
