/*
 * Supplies the downloader library's DownloaderService with its licensing public key, its salt and
 * the alarm receiver it schedules to resume downloads, and keeps the created service instance in a
 * static field.
 */
package com.lanmenix.adelantado2;

import android.app.Service;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Minimal implementation of the DownloaderService from the Downloader library.
 */
public class GameDownloaderServiceImpl extends DownloaderService {
	private final static String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	// Replace with the application's own salt bytes.
	private final static byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Null until onCreate runs; each newly created instance overwrites it.
	 */
	public static Service INJECT_SERVICE;
	@Override
	public void onCreate() {
		super.onCreate();
		INJECT_SERVICE = this;
	}
	
	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		return SALT;
	}

	@Override
	public String getAlarmReceiverClassName() {
		return GameDownloaderAlarmReceiver.class.getName();
	}

}
