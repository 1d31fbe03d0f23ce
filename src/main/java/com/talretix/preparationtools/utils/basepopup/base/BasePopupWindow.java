/*
 * Wraps a subclass-built view in a full-screen, focusable PopupWindow and animates it in and out.
 * The constructor asks the subclass for the popup view, the animated view and the tap-to-dismiss
 * view. showPopupWindow opens the window and then starts the show effect. dismiss runs the exit
 * effect and closes the window from that effect's end callback. mDismissing is the state that
 * dismiss and closeNow share: it is set while an exit effect plays and cleared only when the
 * window actually closes.
 */
package com.talretix.preparationtools.utils.basepopup.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: a full-size PopupWindow around the view that getPopupView builds.
 * On show, the show animation (or animator) runs on getAnimaView; on dismiss, the exit animation
 * (or animator) runs first and the window closes when it ends. A tap on getClickToDismissView,
 * or outside the popup, dismisses it.
 */
public abstract class BasePopupWindow implements BasePopup {

    protected Activity mContext;
    protected View mPopupView;
    protected View mAnimaView;
    protected PopupWindow mPopupWindow;
    /**
     * True from the start of an exit effect until closeNow runs, so repeated dismiss calls during
     * the effect do nothing.
     */
    private boolean mDismissing;

    public BasePopupWindow(Activity context) {
        mContext = context;
        // These subclass hooks run inside this constructor, before the subclass's own field
        // initializers have run, so they can rely on mContext but not on subclass fields.
        mPopupView = getPopupView();
        mAnimaView = getAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background before it can close on outside touches and the back key.
        // A transparent one keeps only the popup view visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        // Outside touches close the window through PopupWindow itself, not through dismiss, so no
        // exit effect plays for them.
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation getShowAnimation();

    protected abstract View getClickToDismissView();

    /** No exit animation unless a subclass gives one. */
    public Animation getExitAnimation() {
        return null;
    }

    public Animator getShowAnimator() {
        return null;
    }

    public Animator getExitAnimator() {
        return null;
    }

    /** Inflates a layout for getPopupView. */
    public View getPopupViewById(int resId) {
        // With a null root, the layout params of the layout's own root element are not applied.
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    /** Shows the popup below the given view. */
    public void showPopupWindow(View v) {
        mPopupWindow.showAsDropDown(v);
        startShowAnimation();
    }

    public void dismiss() {
        // The call is ignored when the window is already closed or an exit effect is already
        // running, so a second tap can't restart the effect or close the window early.
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation exitAnimation = getExitAnimation();
        Animator exitAnimator = getExitAnimator();
        // A view Animation on mAnimaView is tried first, then an Animator, and otherwise the
        // window closes at once. The window stays open until the chosen effect's end callback
        // calls closeNow.
        if (mAnimaView != null && exitAnimation != null) {
            mDismissing = true;
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    closeNow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Stops a show animation that may still be running, so the exit animation starts from
            // the view's current state.
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(exitAnimation);
        } else if (exitAnimator != null) {
            mDismissing = true;
            exitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    closeNow();
                }
            });
            exitAnimator.start();
        } else {
            closeNow();
        }
    }

    private void closeNow() {
        // Cleared before closing so that a later show can be dismissed again.
        mDismissing = false;
        mPopupWindow.dismiss();
    }

    private void startShowAnimation() {
        Animation showAnimation = getShowAnimation();
        Animator showAnimator = getShowAnimator();
        // A view Animation wins over an Animator. The Animator runs only when there is no anima
        // view or no show Animation; with neither, the popup simply appears.
        if (mAnimaView != null && showAnimation != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(showAnimation);
        } else if (showAnimator != null) {
            showAnimator.start();
        }
    }
}
