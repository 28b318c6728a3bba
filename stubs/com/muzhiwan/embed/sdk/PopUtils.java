// Stand-in for the app market's embedded pop-up SDK (com.muzhiwan.embed), which no registry serves:
// only the members this app calls, and they show nothing.
package com.muzhiwan.embed.sdk;

import android.app.Activity;

import javax.microedition.khronos.opengles.GL10;

public class PopUtils {

	public static void xiaozemaliya(Activity activity) {
	}

	public static void showWindow(Activity activity) {
	}

	public static void hideWindow(Activity activity) {
	}

	public static void capture(GL10 gl) {
	}
}
