/*
 * Callback for a clicked image, given the view, the clicked data and a list of source strings.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.view.View;

import java.util.List;

public interface ImageClickListener {
	void onClick(final View widget, final String data,
			final List<String> srcs);
}
