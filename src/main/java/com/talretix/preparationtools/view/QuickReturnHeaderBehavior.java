/*
 * A CoordinatorLayout behavior that slides its view up out of sight after enough positive-dy
 * scrolling, and back down after a smaller reverse scroll. Deltas from onNestedPreScroll
 * accumulate in mTotalDyDistance, which restarts whenever the direction flips. The hide flag makes
 * each threshold act once per state change. A hosting context that implements the listener
 * interface is told about each hide and show.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/* 上拉隐藏，下拉显示
 */
public class QuickReturnHeaderBehavior extends AppBarLayout.ScrollingViewBehavior {
    private static final String TAG = QuickReturnHeaderBehavior.class.getName();
    private boolean hide = false;
    private int childHeight;
    private int mTotalDyDistance;
    QuickReturnHeaderBehaviorListener mListener;
    public interface QuickReturnHeaderBehaviorListener{
        void onHide(View child);
        void onShow(View child);
    }
    public QuickReturnHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener comes only from the context passed here. Other contexts leave it null, and
        // the animations run without notification.
        if(context instanceof QuickReturnHeaderBehaviorListener){
            mListener= (QuickReturnHeaderBehaviorListener) context;
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        childHeight = child.getHeight();
        // Accepts only nested scrolls with a vertical axis, so pre-scroll callbacks arrive only
        // for those.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // Reset the counter of how much leftover scroll needs to be consumed.
        Log.e(TAG, "dy="+dy+",mTotalDyDistance="+mTotalDyDistance+",child.getHeight()="+child.getHeight());
        // With a 150 px view, 151 px of positive dy hides it. After a flip to negative dy, 51 px
        // shows it again, since the show threshold is minus a third of the height (-50). Nothing
        // is written to consumed, so the scrolling view still gets the full delta.
        if ((dy > 0 && mTotalDyDistance <= 0) || (dy < 0 && mTotalDyDistance >= 0)) {
            mTotalDyDistance = 0;
            Log.e(TAG, "1----if");
        }
        // Keep track of the scroll amount.
        mTotalDyDistance += dy;
        if (!hide && mTotalDyDistance > (child.getHeight())) {
            hideView(child);
            hide = true;
            Log.e(TAG, "1----hideView");
        } else if (hide && mTotalDyDistance < -(child.getHeight()/3)) {
            showView(child);
            hide = false;
            Log.e(TAG, "1----showView");
        }
    }

    private void hideView(View view) {
        // Moves the view up by its own height with accelerating motion. showView returns it to 0
        // with decelerating motion.
        view.animate()
                .translationY(-view.getHeight())
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
        if(mListener!=null){
            mListener.onHide(view);
        }
    }

    private void showView(View view) {
        view.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
        if(mListener!=null){
            mListener.onShow(view);
        }
    }
}
