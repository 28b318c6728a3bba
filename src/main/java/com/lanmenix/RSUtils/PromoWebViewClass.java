package com.lanmenix.RSUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Base of the promo pages: a WebView with a progress bar that shows until the page has finished
 * loading. If the page takes longer than TIMEOUT_MS, timeOutString is shown to the user, unless
 * timeOutDisabled is 1.
 */
public class PromoWebViewClass extends Activity {

	static final long TIMEOUT_MS = 20000;

	protected String timeOutString;
	protected String url;
	protected WebView pageWebView;
	protected CountDownTimer timeOutTimer;
	protected int timeOutDisabled = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo_page);

		final ProgressBar progressBar = findViewById(R.id.progressBar);

		pageWebView = findViewById(R.id.pageWebView);
		pageWebView.getSettings().setJavaScriptEnabled(true);
		pageWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String finishedUrl) {
				progressBar.setVisibility(View.INVISIBLE);
				timeOutTimer.cancel();
			}
		});

		timeOutTimer = new CountDownTimer(TIMEOUT_MS, TIMEOUT_MS) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				if (timeOutDisabled != 1) {
					Toast.makeText(PromoWebViewClass.this, timeOutString, Toast.LENGTH_LONG).show();
					progressBar.setVisibility(View.INVISIBLE);
				}
			}
		};
		timeOutTimer.start();
	}
}
