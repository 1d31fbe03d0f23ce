/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics). Analytics reports
 * pages to Umeng's servers, which can't be had here, so page starts and ends are not recorded.
 */
package com.umeng.analytics;

public class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}
}
