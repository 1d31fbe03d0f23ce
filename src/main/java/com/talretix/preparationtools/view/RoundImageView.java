/*
 * Draws the rounded picture through the base class, then, when a tag text is set, paints a filled
 * band at the top-left with the text on it in white 11sp. setTagText and setTagBgColor store their
 * value and invalidate, so the next draw shows it. A null or empty text draws no band.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

/**
 * Rounded picture with a state label (e.g. "竞标中", "通过") drawn over its top-left corner on a
 * coloured band.
 */
public class RoundImageView extends RoundedImageView {

    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTagRect = new RectF();
    private String mTagText;
    private int mTagBgColor = Color.RED;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setTagText(String text) {
        mTagText = text;
        invalidate();
    }

    public void setTagBgColor(int color) {
        mTagBgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mTagText)) {
            return;
        }
        // Padding is half the text size: with 30px text, pad is 15, so a 60px-wide label gets a
        // 90px-wide band.
        float pad = mTextPaint.getTextSize() / 2;
        float textWidth = mTextPaint.measureText(mTagText);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        mTagRect.set(0, 0, textWidth + pad * 2, textHeight + pad);
        mTagPaint.setColor(mTagBgColor);
        canvas.drawRect(mTagRect, mTagPaint);
        // The ascent is negative, so this baseline puts the glyph tops pad/2 below the band's top
        // and their bottoms pad/2 above its bottom.
        canvas.drawText(mTagText, pad, pad / 2 - fm.ascent, mTextPaint);
    }
}
