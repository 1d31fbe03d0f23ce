/*
 * Wraps every subclass layout inside a shared title bar. setContentView builds a ToolBarHelper,
 * sets its combined view as the content, colours the status bar unless SDK_INTLESS_ is set, and
 * binds the bar from the hook methods. The bar's left views and the back key both go through
 * onBackPressed, where needInterceptBackPressed decides between the screen's own handling and
 * closing. Titles set before the bar exists are kept in mPendingTitle; the right-hand setters have
 * no effect until then.
 */
package com.talretix.preparationtools.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

/**
 * Base of the screens with the app's title bar. setContentView(layout) puts the bar above the
 * subclass's layout and fills it from the hooks: getTitleText, getLeftIcon/getLeftText on the
 * left (they go back), getRightText/getRightIcon on the right (onRightButtonTextClick and
 * onRightButtonIconClick). These hooks return resource ids; 0 leaves that part out. Back, from
 * the bar or the key, first asks needInterceptBackPressed(): true hands it to
 * onInterceptBackPressed(), false closes the screen.
 */
public class BaseToolBarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to true before setContentView by a screen that lays itself out under the status bar;
     * the bar's colour is then left to that screen.
     */
    protected boolean SDK_INTLESS_ = false;

    /** The title bar of the current layout; null before setContentView. */
    protected ToolBarHelper mToolBarHelper;

    /** The views of the title bar, built around the subclass's layout. */
    public static class ToolBarHelper {
        /**
         * Built once per setContentView call; all getters return views inside mContentView.
         */
        private final View mContentView;
        private final TextView mTitle;
        private final ImageView mLeftIcon;
        private final TextView mLeftText;
        private final ImageView mRightIcon;
        private final TextView mRightText;

        ToolBarHelper(BaseToolBarActivity activity, int layoutResID) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            mContentView = inflater.inflate(R.layout.base_toolbar_activity, null);
            // The subclass layout is inflated straight into this FrameLayout, so it sits under the
            // bar in the same view tree.
            FrameLayout content = (FrameLayout) mContentView.findViewById(R.id.base_toolbar_content);
            inflater.inflate(layoutResID, content, true);
            mTitle = (TextView) mContentView.findViewById(R.id.base_toolbar_title);
            mLeftIcon = (ImageView) mContentView.findViewById(R.id.base_toolbar_left_icon);
            mLeftText = (TextView) mContentView.findViewById(R.id.base_toolbar_left_text);
            mRightIcon = (ImageView) mContentView.findViewById(R.id.base_toolbar_right_icon);
            mRightText = (TextView) mContentView.findViewById(R.id.base_toolbar_right_text);
        }

        public View getContentView() {
            return mContentView;
        }

        public TextView getTitleTextView() {
            return mTitle;
        }

        public ImageView getLeftIconView() {
            return mLeftIcon;
        }

        public TextView getLeftTextView() {
            return mLeftText;
        }

        public ImageView getRightIconView() {
            return mRightIcon;
        }

        public TextView getRightTextView() {
            return mRightText;
        }
    }

    /** A title set before the bar exists, shown once it does. */
    private String mPendingTitle;

    @Override
    public void setContentView(int layoutResID) {
        // Each call builds a new bar, so views obtained from the previous helper are no longer on
        // screen.
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        super.setContentView(mToolBarHelper.getContentView());
        // SDK_INTLESS_ must already be set at this point; setting it after setContentView has no
        // effect.
        if (!SDK_INTLESS_) {
            applyStatusBarColor(statusBackgroundColor());
        }
        // Binding runs after super.setContentView, so the hooks see a screen whose content is
        // already in place.
        bindToolBar();
    }

    private void bindToolBar() {
        TextView title = mToolBarHelper.getTitleTextView();
        // A title set through setTitleText wins over getTitleText, so a title set before
        // setContentView survives it.
        if (mPendingTitle != null) {
            title.setText(mPendingTitle);
        } else if (getTitleText() != 0) {
            title.setText(getTitleText());
        }

        // Both left views go through onBackPressed, so needInterceptBackPressed applies to them
        // just as to the back key.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        ImageView leftIcon = mToolBarHelper.getLeftIconView();
        if (getLeftIcon() != 0) {
            leftIcon.setImageResource(getLeftIcon());
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        // The listener is attached even when the view is hidden, so a later setVisibility(VISIBLE)
        // makes it work at once.
        leftIcon.setOnClickListener(back);
        TextView leftText = mToolBarHelper.getLeftTextView();
        if (getLeftText() != 0) {
            leftText.setText(getLeftText());
            leftText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.GONE);
        }
        leftText.setOnClickListener(back);

        ImageView rightIcon = mToolBarHelper.getRightIconView();
        if (getRightIcon() != 0) {
            rightIcon.setImageResource(getRightIcon());
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonIconClick(v);
            }
        });
        TextView rightText = mToolBarHelper.getRightTextView();
        if (getRightText() != 0) {
            rightText.setText(getRightText());
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonTextClick(v);
            }
        });
        // The margin is applied only when the bar lays out the right text in a RelativeLayout;
        // otherwise the value is ignored.
        if (getRithtTextMargin() != 0) {
            ViewGroup.LayoutParams lp = rightText.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).rightMargin = getRithtTextMargin();
                rightText.setLayoutParams(lp);
            }
        }

        if (getRLTextColor() != 0) {
            // The id is resolved to a colour here, and the same colour is applied to both side
            // texts.
            int color = getResources().getColor(getRLTextColor());
            leftText.setTextColor(color);
            rightText.setTextColor(color);
        }
    }

    /** String resource of the title; 0 leaves the title empty. */
    protected int getTitleText() {
        return 0;
    }

    /** Drawable of the left (back) button; 0 hides it. */
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    /** Drawable of the right button; 0 hides it. */
    protected int getRightIcon() {
        return 0;
    }

    /** String resource of the left (back) text; 0 hides it. */
    protected int getLeftText() {
        return 0;
    }

    /** String resource of the right text button; 0 hides it. */
    protected int getRightText() {
        return 0;
    }

    /** Colour resource of the left and right texts; 0 keeps the bar's own colour. */
    protected int getRLTextColor() {
        return 0;
    }

    /** Right margin of the right text in pixels; 0 keeps the bar's own spacing. */
    protected int getRithtTextMargin() {
        return 0;
    }

    protected void setTitleText(String titleText) {
        // The title is remembered even when the bar exists, so a later setContentView shows it
        // again.
        mPendingTitle = titleText;
        if (mToolBarHelper != null) {
            mToolBarHelper.getTitleTextView().setText(titleText);
        }
    }

    public void changeTitleText(String titleText) {
        setTitleText(titleText);
    }

    /** Sets the right text button; an empty text hides it. */
    public void setRightText(String text) {
        // Before setContentView the text is dropped, not remembered as the title is.
        if (mToolBarHelper == null) {
            return;
        }
        TextView rightText = mToolBarHelper.getRightTextView();
        rightText.setText(text);
        // E.g. setRightText("") hides the button and setRightText("Save") shows it.
        rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void showRightText() {
        if (mToolBarHelper != null) {
            // This shows the view whatever text it holds, even when the text is empty.
            mToolBarHelper.getRightTextView().setVisibility(View.VISIBLE);
        }
    }

    public void hideRightText() {
        if (mToolBarHelper != null) {
            mToolBarHelper.getRightTextView().setVisibility(View.GONE);
        }
    }

    public void showRightIcon() {
        if (mToolBarHelper != null) {
            mToolBarHelper.getRightIconView().setVisibility(View.VISIBLE);
        }
    }

    public void hideRightIcon() {
        if (mToolBarHelper != null) {
            mToolBarHelper.getRightIconView().setVisibility(View.GONE);
        }
    }

    /** The right button, e.g. as the anchor of a drop-down; null before setContentView. */
    public View getRightIconView() {
        // Returns the view itself so a caller can position a popup against it.
        return mToolBarHelper == null ? null : mToolBarHelper.getRightIconView();
    }

    protected void onRightButtonTextClick(View view) {
    }

    protected void onRightButtonIconClick(View view) {
    }

    /** True when back must not simply close the screen; onInterceptBackPressed then handles it. */
    protected boolean needInterceptBackPressed() {
        return false;
    }

    protected void onInterceptBackPressed() {
    }

    @Override
    public void onBackPressed() {
        // Runs for the bar's left views and the back key alike.
        if (needInterceptBackPressed()) {
            onInterceptBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /** Views of the subclass may use the activity as their click listener. */
    @Override
    public void onClick(View v) {
    }
}
