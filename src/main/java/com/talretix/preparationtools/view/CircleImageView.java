/*
 * Configures the RoundedImageView parent once in the constructor, so every picture is drawn as an
 * oval and centre-cropped to fill it rather than letterboxed.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

/**
 * Round avatar: the picture is clipped to the largest circle (an oval) that fits the view.
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
