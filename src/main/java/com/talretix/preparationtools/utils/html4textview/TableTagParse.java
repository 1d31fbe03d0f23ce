/*
 * Implements ITableParse with both methods empty, so calls on it have no effect.
 */
package com.talretix.preparationtools.utils.html4textview;

import android.graphics.Canvas;

public class TableTagParse implements ITableParse {
	@Override
	public void parseTabTag() {
		
	}

	@Override
	public void createBitmap(Canvas canvas) {
		
	}

}
