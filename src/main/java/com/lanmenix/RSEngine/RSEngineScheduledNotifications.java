package com.lanmenix.RSEngine;

/**
 * Scheduled notifications of the engine; GameNotificationAlarmReceiver posts them under
 * notificationTAG.
 */
public class RSEngineScheduledNotifications {

	public static String notificationTAG = "RSEngineScheduledNotifications";
}
