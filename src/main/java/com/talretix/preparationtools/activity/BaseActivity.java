/*
 * Fixes the build order for screens on this base and adds full-screen switching. Because the hooks
 * run in sequence, initView can rely on the layout that setContentView set, and Control on the
 * views initView found. requestFullScreen swaps the window flags and, for subclasses that opt in,
 * swaps the status bar colour between transparent and statusBackgroundColor.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the screens that build themselves through four hooks. onCreate colours the status bar
 * with statusBackgroundColor() and then runs, in this order: setContentView() (the subclass sets
 * its layout and injects its views), initView() (finds and fills the views), initUtils() (helpers)
 * and Control() (attaches the listeners). A subclass may still set its layout after
 * super.onCreate; its hooks then must not touch views. Views may use the activity as their
 * click listener.
 */
public abstract class BaseActivity extends com.talretix.preparationtools.base.BaseActivity
        implements View.OnClickListener {

    /** Whether the status bar colour is currently hidden by requestFullScreen. */
    private boolean mStatusColorHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inherited onCreate runs first, so whatever it sets up exists before the colour and
        // the hooks are applied.
        super.onCreate(savedInstanceState);
        applyStatusBarColor(statusBackgroundColor());
        setContentView();
        initView();
        initUtils();
        Control();
    }

    /** Sets the layout, e.g. setContentView(R.layout.x) followed by ButterKnife.inject(this). */
    public abstract void setContentView();

    public abstract void initView();

    public abstract void initUtils();

    public abstract void Control();

    /**
     * True keeps hold of the status bar colouring after onCreate, so that requestFullScreen can
     * take it away and bring it back; otherwise full screen only changes the window flags.
     */
    protected boolean holdReferenceOnfSystemBarTintManager() {
        return false;
    }

    /** Enters or leaves full screen, e.g. while a video plays in full screen. */
    protected void requestFullScreen(boolean fullScreen) {
        Window window = getWindow();
        if (fullScreen) {
            // Each branch clears the opposite flag before adding its own, so the two flags are
            // never set together.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        // The comparison skips repeated calls; for example, two calls of requestFullScreen(true)
        // in a row change the colour only once. Screens that keep false here never touch the
        // colour.
        if (holdReferenceOnfSystemBarTintManager() && mStatusColorHidden != fullScreen) {
            mStatusColorHidden = fullScreen;
            applyStatusBarColor(fullScreen ? Color.TRANSPARENT : statusBackgroundColor());
        }
    }

    /** The root of the layout that activity set, or its content frame before it has one. */
    public static View getRootView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of the content frame is the root of the layout that was set. With no
        // child yet, the frame itself is returned, and the result is null only if the activity has
        // no content frame.
        if (content != null && content.getChildCount() > 0) {
            return content.getChildAt(0);
        }
        return content;
    }
}
