/*
 * Declares a callback returning an object for a container position.
 */
package com.bigkoo.convenientbanner;

import android.view.ViewGroup;

public interface CBPageItemUpdateListener {
	public Object pageItemUpdate(ViewGroup container, int position);
}
