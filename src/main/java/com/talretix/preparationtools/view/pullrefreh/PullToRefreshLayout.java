package com.talretix.preparationtools.view.pullrefreh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.talretix.pulltorefresh.PullIndicatorLayout;

/**
 * Layout around one content view (its child in the layout file): pulling the content down at its
 * top reloads (onRefresh), pushing it up at its end loads more (onLoadMore). The caller ends either
 * with refreshFinish / loadmoreFinish, passing 0 for success or any other value for failure; the
 * result is shown for a moment before the indicator slides away. A content view that implements
 * {@link Pullable} decides itself when it may be pulled.
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int SUCCEED = 0;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION = 200;
    private static final int RESULT_SHOW_TIME = 500;

    private static final int IDLE = 0, PULLING = 1, RELEASE = 2, WORKING = 3, DONE = 4;

    private final Indicator mHeader;
    private final Indicator mFooter;
    private final int mTouchSlop;
    private View mContent;
    private OnRefreshListener mListener;

    private int mState = IDLE;
    private boolean mFromTop = true;
    private boolean mDragging;
    private float mInitialX, mInitialY;
    private ValueAnimator mAnimator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new Indicator(context, "下拉刷新", "释放立即刷新", "正在刷新...", "刷新成功", "刷新失败");
        mFooter = new Indicator(context, "上拉加载更多", "释放立即加载", "正在加载...", "加载成功", "加载失败");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Ends a reload: 0 shows success, anything else failure. */
    public void refreshFinish(int refreshResult) {
        finish(true, refreshResult);
    }

    /** Ends a load of more items: 0 shows success, anything else failure. */
    public void loadmoreFinish(int refreshResult) {
        finish(false, refreshResult);
    }

    private void finish(boolean top, int result) {
        if (mState != WORKING || mFromTop != top) {
            return;
        }
        mState = DONE;
        indicator(top).showResult(result == SUCCEED);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == DONE) {
                    mState = IDLE;
                    animateScrollTo(0, null);
                }
            }
        }, RESULT_SHOW_TIME);
    }

    private boolean canPullDown() {
        if (mContent == null) {
            return false;
        }
        if (mContent instanceof Pullable) {
            return ((Pullable) mContent).canPullDown();
        }
        return !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mContent == null) {
            return false;
        }
        if (mContent instanceof Pullable) {
            return ((Pullable) mContent).canPullUp();
        }
        return !mContent.canScrollVertically(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mState != IDLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != IDLE && !mDragging) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mDragging = false;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(event);
                }
                if (mDragging) {
                    pullTo(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up) {
                        pullTo(event.getY());
                    }
                    if (up && mState == RELEASE) {
                        startWork();
                    } else {
                        mState = IDLE;
                        indicator(mFromTop).show(IDLE);
                        animateScrollTo(0, null);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        float dx = event.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && canPullDown()) {
            mFromTop = true;
        } else if (dy < 0 && canPullUp()) {
            mFromTop = false;
        } else {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        mState = PULLING;
    }

    private void pullTo(float y) {
        int pull = Math.round((mInitialY - y) / FRICTION);
        int scroll = mFromTop ? Math.min(0, pull) : Math.max(0, pull);
        int limit = Math.max(getHeight(), indicator(mFromTop).getHeight());
        scroll = Math.max(-limit, Math.min(limit, scroll));
        scrollTo(0, scroll);
        mState = scroll != 0 && Math.abs(scroll) >= indicator(mFromTop).getHeight() ? RELEASE : PULLING;
        indicator(mFromTop).show(mState);
    }

    private void startWork() {
        mState = WORKING;
        final boolean top = mFromTop;
        indicator(top).show(WORKING);
        int target = top ? -mHeader.getHeight() : mFooter.getHeight();
        animateScrollTo(target, new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (top) {
                    mListener.onRefresh(PullToRefreshLayout.this);
                } else {
                    mListener.onLoadMore(PullToRefreshLayout.this);
                }
            }
        });
    }

    private Indicator indicator(boolean top) {
        return top ? mHeader : mFooter;
    }

    private void animateScrollTo(int target, final Runnable whenDone) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getScrollY() == target) {
            if (whenDone != null) {
                whenDone.run();
            }
            return;
        }
        ValueAnimator animator = PullIndicatorLayout.scrollAnimator(this, target, SCROLL_DURATION, whenDone);
        mAnimator = animator;
        animator.start();
    }

    /** A spinner and a hint above (or below) the content, which also tells how the work ended. */
    private static class Indicator extends PullIndicatorLayout {
        private final String succeed, fail;

        Indicator(Context context, String pull, String release, String working, String succeed, String fail) {
            super(context, pull, release, working);
            this.succeed = succeed;
            this.fail = fail;
        }

        void showResult(boolean success) {
            progress.setVisibility(View.GONE);
            label.setText(success ? succeed : fail);
        }
    }
}
