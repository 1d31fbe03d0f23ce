/*
 * Posts status-bar notifications. generateNotification opens MainActivity when the notification is
 * tapped. generateNotification2 opens the file at FileUtil.updateFile as a package archive so the
 * system offers to install it. Both build the notification with NotificationCompat and post it
 * through the system NotificationManager under a fixed id, so a later call to the same method
 * replaces the notification left by an earlier one.
 */
package com.talretix.preparationtools.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.MainActivity;

/**
 * 创建通知栏工具类
 * 
 * 
 */
public class NotificationUtils {

	/**
	 * 显示通知，点击后打开主界面
	 * 
	 * @param context
	 * @param message
	 */
	public static void generateNotification(Context context, String message) {
		int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();

		Intent notificationIntent = new Intent(context, MainActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and refreshes
		// it instead of creating another one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder b = new NotificationCompat.Builder(context);
		// The later setDefaults call replaces the earlier DEFAULT_ALL, so only the sound and
		// lights defaults apply. setAutoCancel removes the notification once it is tapped.
		b.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(when)
				.setSmallIcon(icon).setTicker("Hearty365")
				.setContentTitle("Default notification").setContentText(message)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setContentIntent(contentIntent).setContentInfo("Info");

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id 1 means repeated calls update one notification instead of stacking new ones.
		notificationManager.notify(1, b.build());
	}

	/**
	 * 显示通知，点击后安装下载好的更新包
	 * 
	 * @param context
	 * @param message
	 */
	public static void generateNotification2(Context context, String message) {

		Uri uri = Uri.fromFile(FileUtil.updateFile);
		int icon = R.drawable.ic_launcher;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type is what sends this view intent to the system package
		// installer.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder b = new NotificationCompat.Builder(context);
		b.setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_ALL)
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(icon)
				.setTicker("Hearty365")
				.setContentTitle("备课神器教师端")
				.setContentText(message)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setContentIntent(contentIntent).setContentInfo("Info");

		NotificationManager notificationManager = (NotificationManager) (context
				.getSystemService(Context.NOTIFICATION_SERVICE));

		// The id is the integer value of a layout resource, which is never 1, so an update notice
		// can show beside the one from generateNotification.
		notificationManager.notify(R.layout.notification_item, b.build());

	}
}
