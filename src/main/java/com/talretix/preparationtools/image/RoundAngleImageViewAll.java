/*
 * Adds nothing to RoundedImageView but its two constructors; the corner rounding is done there.
 */
package com.talretix.preparationtools.image;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

/**
 * Banner image with all four corners rounded.
 */
public class RoundAngleImageViewAll extends RoundedImageView {

    public RoundAngleImageViewAll(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation uses, so the view can be declared in XML.
     */
    public RoundAngleImageViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
