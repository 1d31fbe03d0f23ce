/*
 * A chat row for a voice-call record carried as a text message. It picks the received or sent
 * layout by message direction and shows the body text.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.kocuiola.preols.R;

public class ChatRowIsVoiceText extends EaseChatRowV2{

	RelativeLayout rl_picture;
	TextView mTvStatus;
	ImageView iv;
	TextView tv_chatcontent;
	
	public ChatRowIsVoiceText(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// RECEIVE uses the received layout and every other direction uses the sent one. Both
		// layouts need the ids that onFindViewById looks up.
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.row_received_voice_call : R.layout.row_sent_voice_call,
                this);
	}

	@Override
	protected void onFindViewById() {
		iv = ((ImageView) findViewById(R.id.iv_call_icon));
		tv_chatcontent=(TextView) findViewById(R.id.tv_chatcontent);
		rl_picture=(RelativeLayout) findViewById(R.id.rl_picture);
	}
	

	@Override
	protected void onSetUpView() {
		// The cast assumes a text body. The text is shown as is, with no emoticon spans.
		EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
		tv_chatcontent.setText(txtBody.getMessage());
	}
}
