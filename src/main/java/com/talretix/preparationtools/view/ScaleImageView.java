/*
 * Sizes itself from an expected picture size given through setImageWidth and setImageHeight. The
 * width is resolved against the parent's spec, and the height follows in the same ratio. Each
 * setter requests a new layout. Until both values are positive, normal ImageView measuring
 * applies.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView sized to the picture it shows: the loader gives the width it should take and the
 * height that keeps the picture's aspect ratio; if the parent allows less width, the height shrinks
 * in the same ratio.
 */
public class ScaleImageView extends ImageView {

    private int mImageWidth;
    private int mImageHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWidth(int width) {
        mImageWidth = width;
        requestLayout();
    }

    public void setImageHeight(int height) {
        mImageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mImageWidth <= 0 || mImageHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = resolveSize(mImageWidth, widthMeasureSpec);
        // The long product cannot overflow int. A 1000×750 picture given 500px of width measures
        // 500×375.
        int height = (int) ((long) mImageHeight * width / mImageWidth);
        setMeasuredDimension(width, height);
    }
}
