/*
 * A RelativeLayout that sets its height from its width: height = width × widthToHeight, a factor
 * read from the widthToHeight XML attribute (1.0 if absent, which gives a square). onMeasure then
 * measures the children to fill that exact box.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;

import java.lang.ref.SoftReference;

/**
 * 等比例放大的控件
 */
public class ScaleLayout extends  RelativeLayout{
	private SoftReference<Context> wr;
	float defaultWidthToHeight = 1.0f; // 宽高比
	/** 宽度与高度的比例 */
	float widthToHeight;
	
	public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		wr = new SoftReference<Context>(context);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ScaleLayout);
		// The factor is multiplied by the width, not divided. With a width of 400 and a value of
		// 0.5, the height is 200.
		widthToHeight = a.getFloat(R.styleable.ScaleLayout_widthToHeight, defaultWidthToHeight);
		a.recycle();
	}

	public ScaleLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		wr = new SoftReference<Context>(context);
	}

	public ScaleLayout(Context context) {
		this(context, null);
		wr = new SoftReference<Context>(context);
	}

	/**
	 * The parent's height spec is ignored. getDefaultSize(0, spec) returns the spec size for
	 * EXACTLY or AT_MOST and 0 for UNSPECIFIED, in which case the height is 0 as well.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are just made to fill our space.
		// 按宽高比计算高度
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				(int) (getDefaultSize(0, widthMeasureSpec) * widthToHeight));

		// 获取测量值宽度
		int childWidthSize = getMeasuredWidth();
		// 获取测量值高度
		int childHeightSize = getMeasuredHeight();
		// 高度和宽度重新设置为按比例计算后的大小
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		// Passing EXACTLY specs to super makes RelativeLayout lay its children out inside the
		// computed box.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize,
				MeasureSpec.EXACTLY);

		// 子布局宽高
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}
}
