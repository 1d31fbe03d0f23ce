/*
 * Builds the whole dialog in code: a vertical card holding a default spinner and a message view
 * that stays hidden until setMessage gives it text. The constructor is private, so createDialog is
 * the only way in. Callers chain setMessage and then show, and dismissal is left to the Dialog
 * base class.
 */
package com.talretix.preparationtools.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal "loading" box: a spinner with an optional message under it, on a dark rounded card.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView mMessageView;

    private CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels, rounded; the message uses half of it as its top gap so it sits a little
        // apart from the spinner.
        int pad = Math.round(20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // Black at about 80% opacity (alpha 0xCC), with 8dp corners.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        card.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        card.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding(0, pad / 2, 0, 0);
        // Hidden by default so a dialog without a message shows only the spinner, with no empty
        // gap under it.
        mMessageView.setVisibility(View.GONE);
        card.addView(mMessageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            // Clearing the window's own background leaves only the rounded card visible, without
            // the default dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().gravity = Gravity.CENTER;
        }
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    /** Shows the message under the spinner; an empty message leaves only the spinner. */
    public CustomProgressDialog setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
