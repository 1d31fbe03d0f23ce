package com.talretix.preparationtools.view.imageshow;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoomable picture for {@link ImageShowViewPager}. PhotoView does the zooming; this view tells the
 * pager when it may turn the page: always while the picture is not zoomed in, and otherwise only
 * in the direction of an edge of the picture that has been dragged into view (onLeftSide,
 * onRightSide).
 */
public class TouchImageView extends PhotoView {

    /** The picture's left edge is in view, so a swipe to the right may go to the previous page. */
    public boolean onLeftSide = true;
    /** The picture's right edge is in view, so a swipe to the left may go to the next page. */
    public boolean onRightSide = true;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                onLeftSide = rect.left >= -1f;
                onRightSide = rect.right <= getWidth() + 1f;
            }
        });
    }

    /** True while the picture is shown at its fitted size, so every swipe belongs to the pager. */
    public boolean pagerCanScroll() {
        return getScale() <= getMinimumScale() + 0.01f;
    }
}
