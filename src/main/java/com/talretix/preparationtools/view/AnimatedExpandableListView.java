/*
 * Wraps the plain expand and collapse calls of ExpandableListView with an alpha animation on the
 * group's child rows that are on screen. Expanding opens the group at once and fades its rows in
 * afterwards. Collapsing fades the rows out and only then calls collapseGroup. mCollapsing links
 * the two: a pending close runs only if its group is still in the set, so expanding during a
 * fade-out cancels the close.
 */
package com.talretix.preparationtools.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ExpandableListView whose groups open with their rows fading in and close after their rows have
 * faded out. A group being closed still counts as expanded until its rows are gone, so
 * isGroupExpanded tells the state the user sees.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 200;

    /**
     * Groups whose fade-out has started but whose collapseGroup has not yet run.
     */
    private final Set<Integer> mCollapsing = new HashSet<Integer>();

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Opens the group; its rows fade in once laid out. */
    public boolean expandGroupWithAnimation(final int groupPos) {
        // Removing the group here makes a fade-out that is already running end without closing it.
        mCollapsing.remove(groupPos);
        boolean expanded = expandGroup(groupPos);
        // Posted rather than run now, so the child rows are looked up after the list has handled
        // the expand.
        post(new Runnable() {
            @Override
            public void run() {
                final List<View> rows = visibleChildRows(groupPos);
                if (rows.isEmpty()) {
                    return;
                }
                fade(rows, 0f, 1f, null);
            }
        });
        return expanded;
    }

    /** Fades the group's rows out, then closes the group. */
    public boolean collapseGroupWithAnimation(final int groupPos) {
        if (!isGroupExpanded(groupPos)) {
            return false;
        }
        // A second collapse during the same fade-out returns true without starting another
        // animation.
        if (!mCollapsing.add(groupPos)) {
            return true;
        }
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                if (mCollapsing.remove(groupPos)) {
                    collapseGroup(groupPos);
                }
            }
        };
        List<View> rows = visibleChildRows(groupPos);
        // With no child rows on screen the close is still posted, so it runs later, as it would
        // after a fade.
        if (rows.isEmpty()) {
            post(close);
        } else {
            fade(rows, 1f, 0f, close);
        }
        return true;
    }

    private List<View> visibleChildRows(int groupPos) {
        List<View> rows = new ArrayList<View>();
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // View index i maps to flat position first + i. Only child rows of this group are
            // kept, and rows scrolled off screen are never animated.
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPos) {
                rows.add(getChildAt(i));
            }
        }
        return rows;
    }

    private void fade(final List<View> rows, float from, float to, final Runnable whenDone) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                for (View row : rows) {
                    row.setAlpha(alpha);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the close still happens; it runs
                // before the alpha reset.
                if (whenDone != null) {
                    whenDone.run();
                }
                // Rows are recycled by the list, so each gets its full opacity back.
                for (View row : rows) {
                    row.setAlpha(1f);
                }
            }
        });
        animator.start();
    }
}
