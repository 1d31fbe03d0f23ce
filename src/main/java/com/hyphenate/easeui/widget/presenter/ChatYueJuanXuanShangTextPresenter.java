/*
 * Presenter that builds a ChatRowYueJuanXuanShang for each message. When a bubble is clicked, it
 * reads the message's tongZhiLeiXing attribute to choose which detail screen to open. The context
 * saved during row creation is the one used to start that screen, so a row must be created before
 * a click is handled. The values "1" to "4" each map to a screen; any other value, or a missing
 * attribute, opens nothing.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.ChatRowYueJuanXuanShang;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.talretix.preparationtools.activity.Activity_BidingDetail;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.entity.MyResc;

public class ChatYueJuanXuanShangTextPresenter extends EaseChatRowPresenter {


	private Context mContext;

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {

		mContext = cxt;

		return new ChatRowYueJuanXuanShang(cxt, message, position, adapter);
	}

	/**
	 * 回调方法，气泡点击事件
	 */
	@Override
	public void onBubbleClick(EMMessage message) {

		super.onBubbleClick(message);

		// The id, title and answer state are read once up front; the id and answer state default
		// to null and the title to an empty string.
		String woDeZiYuanId = message.getStringAttribute("id", null);
		String ziYuanBiaoti_ = message.getStringAttribute("ziYuanBiaoTi", "");
		String shiJuanDaTiZhuangTai = message.getStringAttribute("shiJuanDaTiZhuangTai", null);

		if (message.getStringAttribute("tongZhiLeiXing", null) != null) {
			if (message.getStringAttribute("tongZhiLeiXing", null).equals("1")) {//悬赏
				// Types 1 and 2 open the same detail screen with the same id and leiXing 8, and
				// differ only in which boolean flag is set.
				mContext.startActivity(new Intent(mContext, Activity_BidingDetail.class)
						.putExtra("xid", message.getStringAttribute("id", null)).putExtra("leiXing", 8).putExtra("isxushang", true));
			} else if (message.getStringAttribute("tongZhiLeiXing", null).equals("2")) {//学术
				mContext.startActivity(new Intent(mContext, Activity_BidingDetail.class)
						.putExtra("xid", message.getStringAttribute("id", null)).putExtra("leiXing", 8).putExtra("isxs", true));
			} else if (message.getStringAttribute("tongZhiLeiXing", null).equals("3")) {
				mContext.startActivity(new Intent(mContext, Activity_ResourceDetail_New_Two.class)
						.putExtra("rid", message.getStringAttribute("id", null)));
			} else if (message.getStringAttribute("tongZhiLeiXing", null).equals("4")) {
				Intent intent = new Intent(mContext, MyResourceDetails_New.class);
				MyResc myResc = new MyResc();
				myResc.setZiYuanLeiXing(4);
				myResc.setZiYuanBiaoTi(ziYuanBiaoti_ == null ? "" : ziYuanBiaoti_);
				if (shiJuanDaTiZhuangTai != null) {
					// The answer state must be a decimal integer string; otherwise parseInt throws
					// NumberFormatException and no screen opens.
					myResc.setShiJuanDaTiZhuangTai(Integer.parseInt(shiJuanDaTiZhuangTai));
				}
				if (woDeZiYuanId != null) {
					myResc.setWoDeZiYuanId(woDeZiYuanId);
				}
				intent.putExtra("title", (ziYuanBiaoti_ == null ? "" : "" + ziYuanBiaoti_));
				intent.putExtra("type", "4");
				if (woDeZiYuanId != null) {
					intent.putExtra("resourceId", "" + woDeZiYuanId);
				}
				intent.putExtra("myResces", myResc);
				mContext.startActivity(intent);
			}
		}
	}

}
