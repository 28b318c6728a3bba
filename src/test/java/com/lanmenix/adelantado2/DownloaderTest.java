/*
 * Robolectric tests of the expansion download start. MainActivity must start
 * GameDownloaderServiceImpl only while the main expansion file is missing. A refused licence makes
 * the service schedule a retry alarm and stop itself, and both alarm receivers start the service
 * again.
 */
package com.lanmenix.adelantado2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.lanmenix.WhenInRome.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private File mainExpansionFile;

	@Before
	public void setUpObbFolderWithoutExpansionFile() {
		// Gives getObbDir an external folder to point to. The file name follows
		// main.<versionCode>.<package>.obb for version code 1.
		ShadowEnvironment.addExternalDir("sdcard");
		mainExpansionFile = new File(app.getObbDir(), "main.1.com.lanmenix.adelantado2.obb");
		// Robolectric keeps the external folder from test to test.
		mainExpansionFile.delete();
	}

	private void assertDownloaderStarted() {
		// getNextStartedService takes the intent off the recorded queue, so each call checks a
		// separate start.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GameDownloaderServiceImpl.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void startWithoutExpansionFileStartsDownloader() {
		Robolectric.setupActivity(MainActivity.class);
		assertDownloaderStarted();
	}

	@Test
	public void startWithExpansionFileStartsNothing() throws Exception {
		mainExpansionFile.getParentFile().mkdirs();
		assertTrue(mainExpansionFile.createNewFile());

		Robolectric.setupActivity(MainActivity.class);

		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void refusedLicenceSchedulesRetryAndStops() {
		// Creating the service and then starting it with flags 0 and start id 1 runs the refusal
		// path through to stopSelf.
		GameDownloaderServiceImpl service = Robolectric.buildService(GameDownloaderServiceImpl.class)
				.create().startCommand(0, 1).get();

		assertSame(service, GameDownloaderServiceImpl.INJECT_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm();
		// The retry alarm must broadcast to GameDownloaderAlarmReceiver; nothing is downloaded, so
		// the file stays absent.
		assertEquals(GameDownloaderAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertFalse(mainExpansionFile.exists());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void alarmReceiversStartDownloaderWhileFileIsMissing() {
		for (Class<?> receiver : new Class<?>[] { GameDownloaderAlarmReceiver.class, AppAlarmReceiver.class }) {
			app.sendBroadcast(new Intent(app, receiver));
			// Broadcasts are delivered on the main looper, so it is idled before the started
			// service is checked. @Before removed the file, so each receiver must start the
			// downloader.
			shadowOf(getMainLooper()).idle();
			assertDownloaderStarted();
		}
	}
}
