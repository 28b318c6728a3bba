package com.lanmenix.adelantado2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * When the alarm fires, this BroadcastReceiver receives the broadcast Intent
 * and starts {@code GameDownloaderServiceImpl} if a download is required.
 */
public class AppAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The marshaller checks whether a download is still required and only then starts
            // GameDownloaderServiceImpl; a missing package name is only logged.
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, 
                    GameDownloaderServiceImpl.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
