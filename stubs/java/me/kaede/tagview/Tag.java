/*
 * Stand-in for kaede's TagView library Tag (me.kaede.tagview): the data and look of one tag shown
 * by TagView. A deletable tag shows a delete mark in deleteIndicatorColor and is removed from its
 * TagView when tapped.
 */
package me.kaede.tagview;

import android.graphics.drawable.Drawable;

public class Tag {

	public String id_;
	public String text;
	public boolean isDeletable;
	public int tagTextColor = 0xFF333333;
	public int deleteIndicatorColor = 0xFF999999;
	/** Background of the tag; null gives a plain rounded outline. */
	public Drawable background;

	public Tag(String text) {
		this.text = text;
	}
}
