/*
 * Stand-in for wujingchao's SimpleTagImageView (net.wujingchao.android.view): a platform ImageView
 * that draws a short label (e.g. "教案", "置顶") on a coloured band across its top-left corner.
 * setTagEnable(false) hides the label until setTagEnable(true); setTagText does not re-enable it.
 */
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {

	private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mBand = new Path();
	private String mTagText;
	private int mTagBackgroundColor = 0xFFE94A35;
	private int mTagTextColor = 0xFFFFFFFF;
	private boolean mTagEnable = true;

	public SimpleTagImageView(Context context) {
		this(context, null);
	}

	public SimpleTagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No XML attributes are read here, so the tag shows 9sp text on the top-left corner until
		// the setters change it. wujingchao's view instead takes its tag text, colours, text size,
		// corner distance and orientation from its simple_tag attributes.
		mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
				context.getResources().getDisplayMetrics()));
		mTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTagText(String text) {
		mTagText = text;
		invalidate();
	}

	public void setTagBackgroundColor(int color) {
		mTagBackgroundColor = color;
		invalidate();
	}

	public void setTagTextColor(int color) {
		mTagTextColor = color;
		invalidate();
	}

	public void setTagEnable(boolean enable) {
		mTagEnable = enable;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mTagEnable || TextUtils.isEmpty(mTagText)) {
			return;
		}
		// A diagonal band from the left edge to the top edge, with the label written along it.
		float textHeight = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
		float bandWidth = textHeight * 1.4f;
		float start = Math.min(getWidth(), getHeight()) * 0.25f;
		mBand.reset();
		mBand.moveTo(0, start);
		mBand.lineTo(start, 0);
		mBand.lineTo(start + bandWidth * 1.414f, 0);
		mBand.lineTo(0, start + bandWidth * 1.414f);
		mBand.close();
		mTagPaint.setColor(mTagBackgroundColor);
		canvas.drawPath(mBand, mTagPaint);
		mTextPaint.setColor(mTagTextColor);
		float centre = (start + bandWidth * 0.707f) / 2;
		canvas.save();
		canvas.rotate(-45, centre, centre);
		canvas.drawText(mTagText, centre, centre - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
		canvas.restore();
	}
}
