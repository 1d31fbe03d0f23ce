/*
 * Stacks a CropAreaView over a GestureImageView, both filling this layout, and ties the frame to
 * the image view. The gesture library then handles moving, the frame and the crop. setAspect
 * changes the frame's ratio, setClipImageDrawable loads a bitmap and refreshes the frame, and clip
 * asks the image view for the area inside the frame.
 */
package com.talretix.preparationtools.view.clipimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * Square crop screen: the picture can be moved and zoomed under a fixed square frame, and
 * {@link #clip()} returns the part of the picture inside the frame. The gesture-views library does
 * the moving, the frame and the cropping.
 */
public class ClipImageLayout extends FrameLayout {

    private final GestureImageView mImageView;
    private final CropAreaView mCropAreaView;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new GestureImageView(context);
        mCropAreaView = new CropAreaView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the frame is drawn over the picture.
        addView(mCropAreaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropAreaView.setAspect(1f);
        mCropAreaView.setImageView(mImageView);
    }

    /** The frame's width to height ratio (square by default). */
    public void setAspect(float aspect) {
        mCropAreaView.setAspect(aspect);
    }

    /** The picture to crop. */
    public void setClipImageDrawable(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
        // Refreshes the frame for the new picture; false asks for no animation.
        mCropAreaView.update(false);
    }

    /** The part of the picture inside the frame, or null before a picture is laid out. */
    public Bitmap clip() {
        return mImageView.crop();
    }
}
