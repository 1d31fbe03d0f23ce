/*
 * Stand-in for alexvasilkov android-commons' InstanceStateManager
 * (com.alexvasilkov.android.commons.state): keeps the fields of an object that are marked for
 * keeping (the library's InstanceState annotation) across a saved instance state. The project
 * marks no field and never saves, so a restore finds nothing of this object's in the state and
 * leaves it as it is; the object is handed back, as the library does.
 */
package com.alexvasilkov.android.commons.state;

import android.os.Bundle;

public class InstanceStateManager {

	private InstanceStateManager() {
	}

	public static <T> T restoreInstanceState(T obj, Bundle savedState) {
		return obj;
	}
}
