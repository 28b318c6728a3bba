// Replacement for the APK Expansion Downloader Library's DownloaderService, which no registry
// serves. Google Play's licensing server can't be had either: its stand-in below always refuses,
// so nothing is downloaded and the service schedules its alarm receiver to try again later.
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service {

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isLicensed(getPublicKey(), getSALT())) {
			Intent retry = new Intent().setClassName(this, getAlarmReceiverClassName());
			PendingIntent operation = PendingIntent.getBroadcast(this, 0, retry,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, operation);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	/** Stand-in for Google Play's licensing server: it refuses every key and salt. */
	private static boolean isLicensed(String publicKey, byte[] salt) {
		return false;
	}
}
