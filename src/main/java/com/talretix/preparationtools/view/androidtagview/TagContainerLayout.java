/*
 * A TagGroup whose constructors only forward. Its one addition, removeAllTags, clears the row by
 * handing TagGroup an empty tag list.
 */
package com.talretix.preparationtools.view.androidtagview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;

import me.gujun.android.taggroup.TagGroup;

/**
 * Wrapping row of text tags (a VIP level's channels). The taggroup library lays the tags out.
 */
public class TagContainerLayout extends TagGroup {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeAllTags() {
        setTags(Collections.<String>emptyList());
    }
}
