/*
 * A compound row for one answer option. It inflates item_xuanzeti into itself and holds a
 * CheckableButton for the option label and a TextView for the option text. The Checkable methods
 * pass straight to the button, so code that checks or toggles this row changes the button's state.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

public class SingleChooseView extends LinearLayout implements Checkable {
    
	private static final String TAG = SingleChooseView.class.getSimpleName();
	private CheckableButton mCheckBox;
	private TextView mText;
	public SingleChooseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	public SingleChooseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SingleChooseView(Context context) {
		this(context, null, 0);
	}
	private void initView(Context context){
		// With attachToRoot set to true, the inflated views become children of this layout. This
		// call must run before the setters below, or the fields are still null.
		View view = LayoutInflater.from(context).inflate(R.layout.item_xuanzeti, this, true);
		mText = (TextView) view.findViewById(R.id.tv_xuanxian);
		mCheckBox = (CheckableButton) view.findViewById(R.id.btn_xuhao);
	}


	/**
	 * The option label is shown on the button itself, not in the text view.
	 */
	public void setXuanXiangXuHao(String xuanxiangxuhao){
		mCheckBox.setText(xuanxiangxuhao);
	}
	@Override
	public void setChecked(boolean checked) {
		mCheckBox.setChecked(checked);
	}
	@Override
	public boolean isChecked() {
		return mCheckBox.isChecked();
	}
	@Override
	public void toggle() {
		mCheckBox.toggle();
	}
	/**
	 * Sets the option text beside the button.
	 */
	public void setTitle(String title){
		mText.setText(title);
	}
}
