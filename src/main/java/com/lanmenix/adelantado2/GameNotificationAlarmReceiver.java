/*
 * Turns an alarm broadcast into a status-bar notification: the broadcast's extras give the id,
 * title, message and badge count, and tapping the notification opens the app's main activity.
 * Notifications are posted under one shared tag plus the extras' id, so a later alarm with the
 * same id replaces the earlier notification.
 */
package com.lanmenix.adelantado2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanmenix.RSEngine.RSEngineScheduledNotifications;

public class GameNotificationAlarmReceiver extends BroadcastReceiver {

	private static String TAG = "GameNotificationAlarmReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any failure, such as a broadcast with no extras at all, ends in the catch below and is
		// only logged, so nothing is shown.
		try {
			// construct the intent to bring up the app
			Intent notificationIntent = new Intent();
			// The activity is named by a string inside this app's package, so renaming that class
			// breaks the tap action without any compile error.
			notificationIntent.setClassName(context.getPackageName(),
					"com.lanmenix.WhenInRome.MainActivity");
			PendingIntent intentBack = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			// get the intent extras
			Bundle extras = intent.getExtras();
			// Missing int extras read as 0, so alarms without an id all share notification id 0
			// and replace one another.
			int id = extras.getInt("id");
			String title = extras.getString("title");
			String message = extras.getString("message");
			int numberbadge = extras.getInt("nbadge");

			// build notification and notify user
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);

			builder.setSmallIcon(R.drawable.ic_notification_small);

			// Set title and body.
			builder.setContentTitle(title);
			// With no message, the title is repeated as the body text.
			builder.setContentText(message != null ? message : title);

			builder.setWhen(System.currentTimeMillis());
			builder.setContentIntent(intentBack);
			builder.setAutoCancel(true);
			// A badge count of zero or less leaves the notification number unset.
			if (numberbadge > 0)
				builder.setNumber(numberbadge);

			Notification notification = builder.getNotification();

			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(RSEngineScheduledNotifications.notificationTAG, id,
					notification);
			Log.i("Alarm", "Notification scheduled to manager");

		} catch (Exception e) {
			Log.i(TAG, "Failed to issue notification. " + (e.toString()));
		}

	}

}
