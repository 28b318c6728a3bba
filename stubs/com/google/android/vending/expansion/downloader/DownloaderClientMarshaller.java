// Replacement for the APK Expansion Downloader Library's DownloaderClientMarshaller, which no
// registry serves: only the member this app calls.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

public class DownloaderClientMarshaller {

	/**
	 * Starts serviceClass while the app's main expansion file, main.<versionCode>.<package>.obb in
	 * the obb folder, is missing; when it is there, starts nothing.
	 */
	public static void startDownloadServiceIfRequired(Context context, Intent notificationClient,
			Class<?> serviceClass) throws PackageManager.NameNotFoundException {
		String packageName = context.getPackageName();
		int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		File mainFile = new File(context.getObbDir(), "main." + versionCode + "." + packageName + ".obb");
		if (!mainFile.exists()) {
			context.startService(new Intent(context, serviceClass));
		}
	}
}
