/*
 * A PhotoView with only forwarding constructors, so pinch, double-tap zoom and dragging all come
 * unchanged from PhotoView.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen picture that can be pinched, double-tapped and dragged (PhotoView does the work).
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
