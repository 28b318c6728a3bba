/*
 * Robolectric tests of GameNotificationAlarmReceiver. A broadcast carrying id, title, message and
 * nbadge extras must post a notification under notificationTAG and that id. The notification
 * carries the title, text, badge number, auto-cancel and MainActivity as its tap target, and it
 * replaces any earlier notification with the same id. An intent without extras posts nothing.
 */
package com.lanmenix.adelantado2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.lanmenix.RSEngine.RSEngineScheduledNotifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GameNotificationAlarmReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private final ShadowNotificationManager notifications = shadowOf(
			app.getSystemService(NotificationManager.class));

	/** Sends the broadcast as the alarm delivers it and returns what is posted under that id. */
	private Notification deliver(Intent alarm, int id) {
		// setClass makes the broadcast explicit for the receiver, and idling the main looper
		// delivers it before the lookup by tag and id.
		app.sendBroadcast(alarm.setClass(app, GameNotificationAlarmReceiver.class));
		shadowOf(getMainLooper()).idle();
		return notifications.getNotification(RSEngineScheduledNotifications.notificationTAG, id);
	}

	private static Intent alarm(int id, String title, String message, int badge) {
		return new Intent().putExtra("id", id).putExtra("title", title).putExtra("message", message)
				.putExtra("nbadge", badge);
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void alarmPostsNotificationThatOpensTheGame() {
		// Id 7 is both sent in the extras and used for the lookup, so the notification must be
		// posted under the id the alarm carried.
		Notification notification = deliver(alarm(7, "Harvest", "Your crops are ready", 3), 7);

		assertEquals("Harvest", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your crops are ready", text(notification));
		assertEquals(3, notification.number);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals("com.lanmenix.WhenInRome.MainActivity",
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noMessageGivesTitleAsTextAndZeroBadgeLeavesNumberUnset() {
		// With a null message the title stands in as the text, and a badge of 0 leaves number at
		// 0.
		Notification notification = deliver(alarm(8, "Harvest", null, 0), 8);

		assertEquals("Harvest", text(notification));
		assertEquals(0, notification.number);
	}

	@Test
	public void sameIdReplacesEarlierNotification() {
		deliver(alarm(9, "Harvest", "first", 1), 9);
		Notification notification = deliver(alarm(9, "Harvest", "second", 1), 9);

		// Both posts used id 9, so the manager holds one notification, the second.
		assertEquals(1, notifications.size());
		assertEquals("second", text(notification));
	}

	@Test
	public void noExtrasShowsNothing() {
		// An intent with no extras must leave the manager empty.
		deliver(new Intent(), 0);

		assertEquals(0, notifications.size());
	}
}
