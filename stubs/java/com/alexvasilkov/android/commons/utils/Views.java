/*
 * Stand-in for alexvasilkov android-commons' Views (com.alexvasilkov.android.commons.utils): finds a
 * view by id, typed as the caller's variable.
 */
package com.alexvasilkov.android.commons.utils;

import android.app.Activity;
import android.view.View;

public class Views {

	private Views() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(Activity activity, int id) {
		return (T) activity.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View parent, int id) {
		return (T) parent.findViewById(id);
	}
}
