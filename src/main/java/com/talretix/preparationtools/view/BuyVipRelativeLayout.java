/*
 * Builds a purchase-option row by inflating a fixed layout into this RelativeLayout and keeping
 * handles to two text views and an inner layout. The XML constructor reads left and right text,
 * size, color and a background from styled attributes and applies them once. The setters then
 * change the same three child views directly. Selection state lives on the inner layout rather
 * than on this view, so isSelected and setSelected both go through it.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

/**
 * 购买会员的选项布局
 */
public class BuyVipRelativeLayout extends RelativeLayout {
	/**
	 * Left label, right label and inner container, looked up in initView. Every setter and
	 * isSelected dereferences them, so initView must run first, which both constructors do.
	 */
	private TextView tv1;
	private TextView tv2;
	private RelativeLayout rl;
	float left_text_size;
	float right_text_size;
	int left_text_color;
	int right_text_color;
	Drawable drawable;
	String left_text;
	String right_text;

	public BuyVipRelativeLayout(Context context) {
		super(context);
		initView(context);
	}

	public BuyVipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// Attributes are read only here. The fallbacks are size 12, green on the left and red on
		// the right, and a missing background attribute gives a null drawable to setBackground.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.BuyVipRelativeLayout);
		if (a != null) {
			left_text = a.getString(R.styleable.BuyVipRelativeLayout_left_text);
			right_text = a.getString(R.styleable.BuyVipRelativeLayout_right_text);
			left_text_size = a.getDimension(R.styleable.BuyVipRelativeLayout_left_text_size, 12);
			right_text_size = a.getDimension(R.styleable.BuyVipRelativeLayout_right_text_size, 12);
			left_text_color = a.getColor(R.styleable.BuyVipRelativeLayout_left_textcolor, Color.GREEN);
			right_text_color = a.getColor(R.styleable.BuyVipRelativeLayout_right_textcolor, Color.RED);
			drawable = a.getDrawable(R.styleable.BuyVipRelativeLayout_rl_background);
			tv1.setText(left_text);
			tv1.setTextColor(left_text_color);
			tv1.setTextSize(left_text_size);
			tv2.setText(right_text);
			tv2.setTextColor(right_text_color);
			tv2.setTextSize(right_text_size);
			rl.setBackground(drawable);
			a.recycle();
		}

	}

	/**
	 * Inflating with this view as root attaches the children here and returns this view, so the id
	 * lookups search its own children.
	 */
	public void initView(Context context) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.buy_vip_relative_layout, this);
		tv1 = (TextView) v.findViewById(R.id.rl_tv_three_mounth);

		tv2 = (TextView) v.findViewById(R.id.rl_tv_three_mounth_price);

		rl = (RelativeLayout) v.findViewById(R.id.rl_buy_vip);

	}

	@Override
	public boolean isSelected() {
		return rl.isSelected();
	}

	public void setSelected(Boolean select) {
		rl.setSelected(select);
	}

	public void setLeftText(String text) {
		tv1.setText(text);
	}

	public void setLeftTextSize(float leftsize) {
		tv1.setTextSize(leftsize);
	}

	public void setLeftTextColor(int leftTextColor) {
		tv1.setTextColor(leftTextColor);
	}

	public void setRightText(String text) {
		tv2.setText(text);
	}

	public void setRightTextSize(float rightsize) {
		tv2.setTextSize(rightsize);
	}

	public void setRightTextColor(int rightTextColor) {
		tv2.setTextColor(rightTextColor);
	}

	public void setBgDrawable(Drawable drawable) {
		rl.setBackground(drawable);
	}
}
