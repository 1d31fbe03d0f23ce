/*
 * Extends the com.tencent.smtt.sdk WebView so that inside a scrolling page it measures at the full
 * height of its content. It also adds a call that turns off the on-screen zoom buttons through its
 * settings.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.WebView;

/**
 * WebView placed inside a scrolling question page: it takes the full height of its content, so the
 * page scrolls as one, and it can hide its zoom buttons.
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hides the on-screen zoom buttons. */
    public void hideZoomController() {
        getSettings().setDisplayZoomControls(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same near-unbounded AT_MOST height used by the list and grid views, so the page
        // scrolls instead of the WebView.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
