// Stand-in for the app market's embedded pop-up SDK (com.muzhiwan.embed), which no registry serves:
// only the member this app calls, and it leaves the uncaught-exception handler as it is.
package com.muzhiwan.embed.utils;

import android.content.Context;

public class SDKUtils {

	public static void setUnCaughtHandler(Context context) {
	}
}
