/*
 * Receives the downloader's alarm broadcast and lets the expansion-file marshaller restart
 * GameDownloaderServiceImpl only if files still need downloading; a missing package name is
 * printed, not rethrown.
 */
package com.lanmenix.adelantado2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class GameDownloaderAlarmReceiver extends BroadcastReceiver {


	@Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, 
            		GameDownloaderServiceImpl.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
	
}
