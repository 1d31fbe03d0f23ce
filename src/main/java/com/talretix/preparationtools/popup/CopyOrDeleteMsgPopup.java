/*
 * Wraps an inflated layout with a copy button and a delete button in a popup window, sending
 * clicks on both buttons to one listener from the caller, which must tell them apart by view.
 */
package com.talretix.preparationtools.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.preparationtools.R;

/**
 * 复制或删除按钮的弹出框
 */
public class CopyOrDeleteMsgPopup extends PopupWindow {

	private View mainView;
	private TextView copy_message;
	private TextView delete_msg;
	public CopyOrDeleteMsgPopup(Context context, View.OnClickListener l, int width,
			int height) {
		mainView = LayoutInflater.from(context).inflate(
				R.layout.dialog_delete_message, null);
		copy_message = (TextView) mainView.findViewById(R.id.copy_message);
		delete_msg = (TextView) mainView.findViewById(R.id.delete_msg);
		
		// With a null listener neither button reacts, since nothing else here handles clicks.
		if (l != null) {
			copy_message.setOnClickListener(l);
			delete_msg.setOnClickListener(l);
		}
		// 设置弹框布局
		this.setContentView(mainView);
		// 设置弹框宽度
		this.setWidth(width);
		// Width and height go straight to PopupWindow, so layout constants such as WRAP_CONTENT
		// work as well as pixel sizes.
		this.setHeight(height);
		// 设置弹框背景
		this.setBackgroundDrawable(new ColorDrawable(0));
	}

}
