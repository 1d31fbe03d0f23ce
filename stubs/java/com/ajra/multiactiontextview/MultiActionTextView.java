/*
 * Stand-in for MultiActionTextView (com.ajra.multiactiontextview): puts platform ClickableSpans on
 * ranges of a SpannableStringBuilder, each telling its InputObject's listener when tapped, and sets
 * such text on a TextView with link movement so the ranges take taps, drawn in the given colour.
 */
package com.ajra.multiactiontextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MultiActionTextView extends TextView {

	public MultiActionTextView(Context context) {
		super(context);
	}

	public MultiActionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Makes the input's range of its builder tappable; a tap calls its listener with the input. */
	public static void addActionOnTextViewWithLink(final InputObject inputObject) {
		inputObject.getStringBuilder().setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (inputObject.getMultiActionTextviewClickListener() != null) {
					inputObject.getMultiActionTextviewClickListener().onTextClick(inputObject);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Colour comes from the TextView's link colour; no underline.
				ds.setColor(ds.linkColor);
				ds.setUnderlineText(false);
			}
		}, inputObject.getStartSpan(), inputObject.getEndSpan(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/** Shows the text with its tappable ranges drawn in linkColor. */
	public static void setSpannableText(TextView textView, SpannableStringBuilder text, int linkColor) {
		textView.setText(text);
		textView.setLinkTextColor(linkColor);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
