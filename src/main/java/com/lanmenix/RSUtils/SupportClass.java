/*
 * Shows the support page in a web view tab with a native send button laid over it. onCreate loads
 * the page, places the button by screen size and density, and hides the progress bar. It also
 * builds deviceSummary once from build, locale, storage, battery, network and package data. A
 * click hands deviceSummary to the page's sendsupport JavaScript function.
 * getInternalAvailableSpace and round supply the storage figure in GB to two decimals.
 */
package com.lanmenix.RSUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ProgressBar;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Locale;

public class SupportClass extends PromoWebViewClass {
 
	@Override
	public Resources getResources() {
		Resources res;

		// Same reflection lookup of getBaseContext as the other tabs; any error falls back to the
		// superclass's resources.
		try {
			Class<?> cls = getClass();
			Method getBaseContext = cls.getMethod("getBaseContext");
			Context context = (Context) getBaseContext.invoke(this);
			res = context.getResources();
		} catch (Exception e) {
			e.printStackTrace();
			res = super.getResources();
		}

		return res;
	}

	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the value is in place while the inherited onCreate runs.
		timeOutString = getResources().getString(R.string.timeout_string);
		super.onCreate(savedInstanceState);

		PopUtils.xiaozemaliya(this);
		SDKUtils.setUnCaughtHandler(this);

		url = "http://promo.example/ios/promo/android/support.html";
		pageWebView.loadUrl(url);

		sendButton = new Button(this);
		sendButton.setText(getResources().getString(
				R.string.send_button_string));
		sendButton.setGravity(Gravity.CENTER_HORIZONTAL);
		sendButton.setWidth(300);
		pageWebView.addView(sendButton);

		timeOutTimer.cancel();
		timeOutDisabled = 1;

		ProgressBar pb = findViewById(R.id.progressBar);
		pb.setVisibility(ProgressBar.INVISIBLE);

		// deviceSummary is built once, here. Its fields in order are: model, OS release, language,
		// locale, free GB, battery percent, connection, app name and version.
		deviceSummary = "";

		deviceSummary += Build.MANUFACTURER + " " + Build.MODEL;

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		int webWidth = display.getWidth();

		int webHeight = display.getHeight();

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// Button size scales with density: at 320 dpi the button is 480 by 96 pixels.
		int buttWidth = (int) (metrics.densityDpi * 1.5);

		int buttHeight = (int) (metrics.densityDpi * 0.3);

		// Centred horizontally and placed two thirds of the way down. On a 1080 by 1920 display at
		// 320 dpi, x = 540 - 240 = 300 and y = 1920 - 640 = 1280.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				buttWidth, buttHeight, webWidth / 2 - buttWidth / 2, webHeight
						- webHeight / 3);

		sendButton.setLayoutParams(lp);

		deviceSummary += (" " + android.os.Build.VERSION.RELEASE);

		// Debug locale info

		deviceSummary += " " + Locale.getDefault().getDisplayLanguage();

		deviceSummary += " " + Locale.getDefault().toString();

		deviceSummary += " " + Float.toString(getInternalAvailableSpace());

		// With a null receiver, this returns the current sticky battery intent without registering
		// anything.
		Intent batteryIntent = getApplicationContext().registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		int rawlevel = batteryIntent.getIntExtra("level", -1);

		double scale = batteryIntent.getIntExtra("scale", -1);

		// Stays -1 unless both extras are valid, which gives "-100.0" in deviceSummary. A level of 45
		// on a scale of 100 gives "45.0".
		double level = -1;

		if (rawlevel >= 0 && scale > 0) {
			level = rawlevel / scale;
		}

		deviceSummary += " " + Double.toString(level * 100.);

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni3g = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		NetworkInfo niwifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		String connectionType = "No Connection";

		if ((ni3g != null) && ni3g.isConnectedOrConnecting())
			connectionType = "3G";

		// Checked after mobile, so when both are connected the summary says WiFi.
		if ((niwifi != null) && niwifi.isConnectedOrConnecting())
			connectionType = "WiFi";

		deviceSummary += " " + connectionType;

		// Debug APP name

		PackageManager pm = getApplicationContext().getPackageManager();

		ApplicationInfo ai;

		try {
			ai = pm.getApplicationInfo(this.getPackageName(), 0);
		} catch (final NameNotFoundException e) {
			ai = null;
		}

		final String applicationName = (String) (ai != null ? pm
				.getApplicationLabel(ai) : "(unknown)");

		deviceSummary += " " + applicationName;

		// Add version

		String versionName = "Unknown";

		try {
			versionName = getApplicationContext().getPackageManager()
					.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;

		} catch (NameNotFoundException e) {

			e.printStackTrace();
		}

		// versionName stays "Unknown" if the lookup throws.
		deviceSummary += " " + versionName;

		// Debug string

		Log.i("Debug string ", deviceSummary);

		sendButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				Log.i("dfs", "dsfs");

				// Pass the text as an escaped JavaScript string literal
				pageWebView.loadUrl("javascript:sendsupport("
						+ JSONObject.quote(deviceSummary) + ")");

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		PopUtils.hideWindow(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PopUtils.showWindow(this);
	}

	// Return the size of the available internal space in GB

	public static float getInternalAvailableSpace() {

		// Stays -1 if StatFs fails. Then -1 / 1024L / 1024L truncates to 0, so the method returns
		// 0.0.
		long availableSpace = -1L;

		try {
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

			stat.restat(Environment.getDataDirectory().getPath());

			// The first factor is widened to long, so the product is a long and large volumes do
			// not overflow int.
			availableSpace = (long) stat.getAvailableBlocks()
					* stat.getBlockSize();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The first two divisions are long divisions, which drop any part under 1 MB. For example,
		// 5,368,709,120 bytes gives 5120 MB, then 5120 / 1024f = 5.0 GB.
		return round(availableSpace / 1024L / 1024L / 1024f, 2).floatValue();

	}

	/**
	 * Rounds using the float's decimal string rather than its binary value, so 2.345f becomes 2.35
	 * with half-up rounding.
	 */
	public static BigDecimal round(float d, int decimalPlace) {
		return new BigDecimal(Float.toString(d)).setScale(decimalPlace,
				BigDecimal.ROUND_HALF_UP);

	}

	/**
	 * Created in onCreate and placed on the web view; its click listener reads deviceSummary.
	 */
	Button sendButton;
	/**
	 * Space-separated text built once in onCreate and read by the send button on every click.
	 */
	String deviceSummary;
}
