/*
 * Robolectric tests of the promo screens: the tabbed PromoActivity and the News, Games and Support
 * pages built on PromoWebViewClass. They check each page's loaded URL, progress bar and timeout
 * toast under chosen locales and screen configurations. Time is moved by idling the paused main
 * looper, and a page is finished only by calling its WebView client by hand.
 */
package com.lanmenix.RSUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TabHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	private static final String PROMO = "http://promo.example/ios/promo/android/";

	/**
	 * Reads the progress bar from the page's promo_page layout. It is VISIBLE while loading and
	 * INVISIBLE once the page has finished or timed out.
	 */
	private static int progressVisibility(PromoWebViewClass page) {
		return page.findViewById(R.id.progressBar).getVisibility();
	}

	private static void waitPastTimeout() {
		// Advances the main looper clock by 21000 ms, 1000 ms beyond the 20000 ms TIMEOUT_MS, so
		// the page's CountDownTimer reaches onFinish unless it was cancelled.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(PromoWebViewClass.TIMEOUT_MS + 1000));
	}

	@Test
	public void promoShowsNewsGamesAndSupportTabsFullScreen() {
		PromoActivity promo = Robolectric.setupActivity(PromoActivity.class);

		assertTrue((promo.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		TabHost tabHost = promo.getTabHost();
		Class<?>[] pages = { NewsClass.class, GamesClass.class, SupportClass.class };
		for (int i = 0; i < pages.length; i++) {
			// Tabs are looked up by the tags tab1 to tab3; each must carry an icon and open its
			// page class in News, Games, Support order.
			TabHost.TabSpec tab = shadowOf(tabHost).getSpecByTag("tab" + (i + 1));
			assertNotNull(shadowOf(tab).getIndicatorIcon());
			assertEquals(pages[i].getName(), shadowOf(tab).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("tab1", tabHost.getCurrentTabTag());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void newsLoadsPageInLanguageAndShowsProgressUntilFinished() {
		NewsClass news = Robolectric.setupActivity(NewsClass.class);

		assertEquals(PROMO + "news.de.html", shadowOf(news.pageWebView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, progressVisibility(news));
		// Finishing the page hides the progress bar and cancels the timer, so waiting past the
		// timeout must show no toast.
		shadowOf(news.pageWebView).getWebViewClient().onPageFinished(news.pageWebView, news.url);
		assertEquals(View.INVISIBLE, progressVisibility(news));
		waitPastTimeout();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void gamesShowsTimeoutMessageWhenPageNeverFinishes() {
		GamesClass games = Robolectric.setupActivity(GamesClass.class);

		assertEquals(PROMO + "index.en.html", shadowOf(games.pageWebView).getLastLoadedUrl());
		// The page is never finished here, so after 21000 ms onFinish shows the games timeout
		// string and hides the bar.
		waitPastTimeout();
		assertEquals(games.getString(R.string.timeout_string_games_1), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, progressVisibility(games));
	}

	@Test
	@Config(qualifiers = "w540dp-h960dp-xhdpi")
	public void supportSendsDeviceSummaryToPage() {
		// The sticky battery broadcast, level 45 of scale 100, is in place before the activity
		// starts; the summary is expected to show it as 45.0.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 45).putExtra("scale", 100));
		SupportClass support = Robolectric.setupActivity(SupportClass.class);

		assertEquals(PROMO + "support.html", shadowOf(support.pageWebView).getLastLoadedUrl());
		waitPastTimeout();
		assertNull(ShadowToast.getLatestToast());
		assertEquals(View.INVISIBLE, progressVisibility(support));

		assertEquals(support.getString(R.string.send_button_string), support.sendButton.getText().toString());
		AbsoluteLayout.LayoutParams button = (AbsoluteLayout.LayoutParams) support.sendButton.getLayoutParams();
		// Expected sizes are in pixels: w540dp-h960dp at xhdpi is 1080 by 1920 px, so an x of 300
		// leaves 300 px on each side of the 480 px button.
		assertEquals(480, button.width);
		assertEquals(96, button.height);
		assertEquals(300, button.x);
		assertEquals(1280, button.y);

		support.sendButton.performClick();
		String summary = support.deviceSummary;
		assertTrue(summary, summary.endsWith(" 45.0 3G Adelantado 2 1.0"));
		// JSONObject.quote wraps and escapes the summary, making it a single JavaScript string
		// argument to sendsupport.
		assertEquals("javascript:sendsupport(" + JSONObject.quote(summary) + ")",
				shadowOf(support.pageWebView).getLastLoadedUrl());
	}

	@Test
	public void freeSpaceIsRoundedHalfUpFromItsPrintedDecimal() {
		// 2.345f prints as 2.345, and rounding that decimal half up to two places gives 2.35.
		assertEquals(new BigDecimal("2.35"), SupportClass.round(2.345f, 2));
	}
}
