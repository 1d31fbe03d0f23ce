/*
 * Builds the strip that a pull-to-refresh container places beyond each end of its content, and
 * supplies the smooth scroll those containers animate with. The strip is a centred horizontal row
 * holding a small spinner and a text label. The spinner stays hidden until the working state. The
 * label switches among the three strings given at construction. scrollAnimator moves any view's
 * vertical scroll from its current offset to a target. It runs a completion action only when the
 * animation finishes on its own.
 */
package com.talretix.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The strip above (or below) the content of a pull-to-refresh container (PullToRefreshBase, and
 * PullToRefreshLayout of view.pullrefreh): a spinner and a hint that follows the pull. show takes
 * the containers' states: 2 pulled far enough to release, 3 working, any other just pulling.
 * scrollAnimator is the containers' smooth scroll.
 */
public class PullIndicatorLayout extends LinearLayout {

    /**
     * These numbers match the container's own state constants, so its state can be passed to show
     * unchanged.
     */
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;

    /**
     * The texts are fixed at construction, and show only picks among them.
     */
    private final String pullText, releaseText, workingText;
    protected final ProgressBar progress;
    protected final TextView label;

    public PullIndicatorLayout(Context context, String pullText, String releaseText, String workingText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.workingText = workingText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // This is 12 dp in pixels for this screen: at density 2.0 it is 24 px on every side, and
        // the label gets half of that as its gap after the spinner.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setPadding(pad / 2, 0, 0, 0);
        // The strip starts with the pulling text, the same as show gives for any state other than
        // 2 or 3.
        label.setText(pullText);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show(int state) {
        // Every state other than STATE_WORKING hides the spinner, including the container's reset
        // 0 and pulling 1. All states except 2 and 3 show pullText.
        progress.setVisibility(state == STATE_WORKING ? View.VISIBLE : View.GONE);
        label.setText(state == STATE_WORKING ? workingText
                : state == STATE_RELEASE ? releaseText : pullText);
    }

    /**
     * An animation, not yet started, that scrolls container from where it is to (0, target) in
     * duration ms and then runs whenDone (may be null), unless it is cancelled first.
     */
    public static ValueAnimator scrollAnimator(final View container, int target, long duration, final Runnable whenDone) {
        // The start value is the scroll the view has when this is built, not when it is started.
        final ValueAnimator animator = ValueAnimator.ofInt(container.getScrollY(), target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                container.scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // This flag is kept per animator. The framework calls onAnimationEnd after
            // onAnimationCancel as well, so without it a cancelled scroll would still run
            // whenDone.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && whenDone != null) {
                    whenDone.run();
                }
            }
        });
        return animator;
    }
}
