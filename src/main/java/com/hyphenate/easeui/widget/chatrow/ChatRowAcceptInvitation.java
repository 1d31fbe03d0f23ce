/*
 * A chat row that shows a text message body with emoticon spans, using one layout for both
 * directions. It keeps only the content TextView as a field, and onSetUpView reads the body into
 * that TextView.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.talretix.preparationtools.easemob.utils.SmileUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.kocuiola.preols.R;

public class ChatRowAcceptInvitation extends EaseChatRowV2{

	private TextView tv_chatcontent;

	
	/**
	 * The hooks below use the inflater, message and context fields that come from the base row.
	 */
	public ChatRowAcceptInvitation(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		inflater.inflate(R.layout.row_accept_invitation, this);
	}

	@Override
	protected void onFindViewById() {
		ImageView msgStatus = (ImageView) findViewById(R.id.msg_status);
		ImageView userHead = (ImageView) findViewById(R.id.iv_userhead);
		tv_chatcontent=(TextView) findViewById(R.id.tv_chatcontent);
		TextView userId = (TextView) findViewById(R.id.tv_userid);
		ImageView picture = (ImageView) findViewById(R.id.iv_yuejaun_picture);
		
	}

	@Override
	protected void onSetUpView() {
		// The cast assumes a text body. Any other body type throws ClassCastException here.
		EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
		String txt=txtBody.getMessage();
		TextUtil.getNumbers(txt);
		// SmileUtils returns a Spannable, and the SPANNABLE buffer type makes the TextView store
		// the text as a Spannable so its spans are kept.
		Spannable span = SmileUtils.getSmiledText(context, txt);
		tv_chatcontent.setText(span, TextView.BufferType.SPANNABLE);
		
	}
}
