/*
 * Downloads an update package on a background thread while an ongoing notification shows its
 * progress. onStartCommand takes the app name and URL from intent extras and has FileUtil create
 * the target file. Only then does it build the notification and start the download, because
 * progress updates write into that notification's views. Completion cancels the notification,
 * sends message 2 so the handler stops the service, and reports the state code through a toast or
 * a finished notice.
 */
package com.talretix.preparationtools.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.NotificationUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;

public class UpdateService extends Service {
	private String app_name;

	private PendingIntent pendingIntent;

	private Intent updateIntent;

	private NotificationManager notificationManager;

	private Notification notification;

	private RemoteViews contentView;

	private String down_url;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no name or URL, so the service stops and asks the system not to
		// restart it.
		if (intent == null) {
			this.stopSelf();
			return START_NOT_STICKY;
		}
		app_name = intent.getStringExtra("Key_App_Name");
		down_url = intent.getStringExtra("Key_Down_Url");
		SysooLin.i("app_name = "+app_name+",down_url = "+down_url);
		FileUtil.createFile(app_name);
		// The static flag is read right after createFile so it reflects that call; on failure only
		// the insert_card message is shown and nothing is downloaded.
		if (FileUtil.isCreateFileSucess) {
			createNotification();
			createThread();
		} else {
			Toast.makeText(this, R.string.insert_card, Toast.LENGTH_SHORT).show();
			this.stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public void createThread() {
		downLoadApk(down_url);
	}

	/** 创建通知栏 */
	public void createNotification() {
		notification = new Notification(R.drawable.ic_launcher, app_name+ getString(R.string.is_downing),
				System.currentTimeMillis());
		/* 放置在"正在运行"栏目中 */
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
		contentView.setTextViewText(R.id.notificationTitle, app_name+ getString(R.string.is_downing));
		contentView.setTextViewText(R.id.notificationPercent, "0%");
		contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification.contentView = contentView;
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The layout resource id doubles as the notification id, so progress updates replace this
		// entry and onDone's cancel removes it.
		notificationManager.notify(R.layout.notification_item,
				notification);
	}

	protected void downLoadApk(String url) {
		SysooLin.i( "apk path = " + FileUtil.updateFile.getAbsolutePath());
		new Thread(new DownloadTask(new DownLoadListener() {

			@Override
			public void onPercentUpdate(int percent) {
				SysooLin.i( "下载进度" + percent);
				// Runs on the main thread (DownloadTask reports there); the percent goes to the
				// handler as arg1 at once, so the last update can't replace onDone's notice.
				handler.dispatchMessage(handler.obtainMessage(1, percent, 0));
			}

			@Override
			public void onDone(boolean success, int state) {
				// An unrecognised state gets no message and relies on message 2 alone to stop the
				// service; state 1 posts a separate finished notification with down_sucess.
				notificationManager.cancel(R.layout.notification_item);
				handler.sendEmptyMessage(2);
				// 3: 下载失败, 2: 链接错误, 4: 空间不足, 1: 下载成功
				if (state == 3) {
					SuperToastManager.makeText(UpdateService.this,"下载失败", Toast.LENGTH_LONG).show();
					UpdateService.this.stopSelf();
				} else if (state == 2) {
					SuperToastManager.makeText(UpdateService.this,"下载链接错误", Toast.LENGTH_LONG).show();
					UpdateService.this.stopSelf();
				} else if (state == 4) {
					SuperToastManager.makeText(UpdateService.this,"存储空间不足", Toast.LENGTH_LONG).show();
					UpdateService.this.stopSelf();
				} else if (state == 1) {
						NotificationUtils.generateNotification2(UpdateService.this,getString(R.string.down_sucess));
						UpdateService.this.stopSelf();
				}
			}

			@Override
			public void onCancel() {
			}
		}, url, FileUtil.updateFile.getAbsolutePath())).start();
	}

	/**
	 * The no-argument constructor binds it to the looper of the thread constructing the service.
	 * Case 1 reuses contentView, notification and notificationManager, so createNotification must
	 * have run before any progress arrives.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;
			case 1:
				contentView.setTextViewText(R.id.notificationPercent, msg.arg1
						+ "%");
				contentView.setProgressBar(R.id.notificationProgress, 100,
						msg.arg1, false);
				notification.contentView = contentView;
				notificationManager.notify(
						R.layout.notification_item, notification);
				break;
			case 2:
				UpdateService.this.stopSelf();
			}
		}
	};
}
