/*
 * Logs connectivity broadcasts, reporting a connection or a break only when the active network
 * type differs from the one last seen. That type lives in a static field shared by every instance
 * in the process, where -1 means nothing is recorded. Losing the active network or background data
 * resets it to -1, so the next network counts as new.
 */
package com.talretix.preparationtools.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import in.srain.cube.util.CLog;

public class NetConnectionReceiver extends BroadcastReceiver
{

	private static int lastType = -1;

	private static String TAG = "NetConnectionReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction(); // 当前使用的action
		CLog.d(TAG, "网络状态改变 action=" + action+ " lastType=" + lastType+"");
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && manager.getBackgroundDataSetting()) {
			int nowType = info.getType();
			// A second broadcast for the same type is skipped whether it reports connected or not,
			// e.g. Wi-Fi followed by Wi-Fi logs once.
			if (nowType != lastType) {
				if (info.isConnected()) {
					CLog.d(TAG, "new connection was create.........type:"
							+ info.getTypeName() + " status:"
							+ info.getDetailedState());

				} else {
					CLog.d(TAG, "the connection was broken..........."
							+ "type:" + info.getTypeName() + " status:"
							+ info.getDetailedState());
				}
				lastType = nowType;
			}
		}else{
			CLog.d(TAG, "您的网络连接已中断");
			lastType = -1;
		}
	}

}
