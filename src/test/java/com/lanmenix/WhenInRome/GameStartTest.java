/*
 * Robolectric tests that MainActivity shows the engine's surface and that the surface's renderer
 * is the shared RSEngineRenderer. They also check that the renderer's calls run without error off
 * the main thread.
 */
package com.lanmenix.WhenInRome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.lanmenix.RSEngine.RSEngineRenderer;
import com.lanmenix.RSEngine.RSEngineSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	/** Runs the calls on a thread of their own, as GLSurfaceView's GL thread would. */
	private static void onGlThread(Runnable calls) throws Throwable {
		// A lambda can capture only effectively final variables, so the failure is kept in a
		// one-slot array. It is rethrown after join, which makes an error on the other thread fail
		// the test.
		Throwable[] failure = new Throwable[1];
		Thread gl = new Thread(() -> {
			try {
				calls.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		gl.start();
		gl.join();
		if (failure[0] != null) throw failure[0];
	}

	@Test
	public void startShowsEngineSurfaceWhoseRendererReachesTheEngine() throws Throwable {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(RSEngineSurface.shareGLSurface, content.getChildAt(0));
		// mRenderer is GLSurfaceView's private renderer field; it is read by reflection because
		// the view has no getter for it.
		assertSame(RSEngineRenderer.shareRenderer,
				ReflectionHelpers.getField(RSEngineSurface.shareGLSurface, "mRenderer"));

		RSEngineRenderer renderer = RSEngineRenderer.shareRenderer;
		onGlThread(() -> {
			renderer.onSurfaceCreated(null, null);
			renderer.onSurfaceChanged(null, 1280, 720);
			renderer.onDrawFrame(null);
		});
	}

	@Test
	public void engineTurnsKeepScreenOnThenOff() throws Throwable {
		Robolectric.setupActivity(MainActivity.class);

		onGlThread(() -> RSEngineRenderer.setKeepScreenOn(true));
		// Idling the main looper runs any work posted there before the flag is read.
		shadowOf(getMainLooper()).idle();
		assertTrue(RSEngineSurface.shareGLSurface.getKeepScreenOn());

		onGlThread(() -> RSEngineRenderer.setKeepScreenOn(false));
		shadowOf(getMainLooper()).idle();
		assertFalse(RSEngineSurface.shareGLSurface.getKeepScreenOn());
	}
}
