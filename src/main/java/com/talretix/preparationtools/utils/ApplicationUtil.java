/*
 * Looks up human-readable application labels through PackageManager, either for any installed
 * package name or for the calling activity's own app. Both methods return null when the package
 * cannot be found.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.srain.cube.util.CLog;

public class ApplicationUtil {

	private static final String TAG = ApplicationUtil.class.getSimpleName();

	//Component Info  组件信息
	
	public static String getProgramNameByPackageName(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		String name = null;
		try {
			// GET_META_DATA only affects which ApplicationInfo fields are filled; the label itself
			// comes from getApplicationLabel, and a missing package leaves name null.
			name = pm.getApplicationLabel(
					pm.getApplicationInfo(packageName,
							PackageManager.GET_META_DATA)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}
	
	//Application Info  包信息
	public static String getApplicationName(Activity context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		String applicationName = null;
		try {
			PackageInfo packInfo = null;
			packageManager = context.getPackageManager();
			// The package name comes from the activity's Application object, and the version name
			// is read only to be logged next to the label.
			packInfo  = packageManager.getPackageInfo(context.getApplication().getPackageName(),0);
			applicationInfo = packInfo.applicationInfo;
			applicationName = applicationInfo.loadLabel(context.getPackageManager()).toString();
			String versionName = packInfo.versionName;
			CLog.i(TAG,applicationName + "/" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return applicationName;
	}

	
	
}
