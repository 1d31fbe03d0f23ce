/*
 * Stand-in for ShareSDK's OnekeyShareTheme (cn.sharesdk.onekeyshare): the look of the share panel.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	/**
	 * Only CLASSIC exists here; OnekeyShare also has SKYBLUE.
	 */
	CLASSIC
}
