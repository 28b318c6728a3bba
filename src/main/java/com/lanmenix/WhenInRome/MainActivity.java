package com.lanmenix.WhenInRome;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.lanmenix.RSEngine.RSEngineSurface;
import com.lanmenix.adelantado2.GameDownloaderServiceImpl;

/**
 * Start activity: starts the expansion download if it is required and hands the screen to the
 * native engine through an RSEngineSurface.
 */
public class MainActivity extends Activity {

	private RSEngineSurface surface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			DownloaderClientMarshaller.startDownloadServiceIfRequired(this, getIntent(),
					GameDownloaderServiceImpl.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		surface = new RSEngineSurface(this);
		setContentView(surface);
	}

	@Override
	protected void onPause() {
		super.onPause();
		surface.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		surface.onResume();
	}
}
