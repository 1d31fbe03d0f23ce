package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.easemob.utils.SmileUtils;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.UserUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 显示所有聊天记录adapter
 * 
 */
public class ChatAllHistoryAdapter extends BaseSwipeAdapter {

	/**
	 * Conversations shown in list order; the adapter reads this list directly and never copies it,
	 * so callers must call notifyDataSetChanged after changing it.
	 */
	private List<EMConversation> conversationList;
    /**
     * Optional lookup used to map user names to nicknames and avatars; null or empty makes rows
     * fall back to fixed names or EaseUser data.
     */
    private List<UserInfo> usersInfo;
	private Context mContext;
	private List<GroupInfo> groupsInfo;
	

	public ChatAllHistoryAdapter(Context mContext,
			List<EMConversation> conversationList) {
		this.mContext = mContext;
		this.conversationList = conversationList;
	}

	/**
	 * Returns null instead of throwing when the position is out of range or the list is null, so
	 * handleMessage must check the result before use.
	 */
	@Override
	public EMConversation getItem(int position) {
		EMConversation usernameemconversation = null;
		try {
			usernameemconversation = conversationList.get(position);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return usernameemconversation;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null or empty list counts as zero rows.
	 */
	@Override
	public int getCount() {
		return ListUtil.isEmpty(conversationList) ? 0 : conversationList.size();
	}

	/**
	 * Must match the SwipeLayout id inside row_chat_history, or swiping will not find its layout.
	 */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	/**
	 * Returns null when no Context is held, so the adapter needs a non-null Context before any row
	 * is created.
	 */
	@Override
	public View generateView(final int position, ViewGroup parent) {
		View v = null;
		if (mContext != null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			v = inflater.inflate(R.layout.row_chat_history,
					parent, false);
		}
		return v;
	}

	@Override
	public void fillValues(final int position, View convertView) {
		// 获取与此用户/群组的会话
		  handleMessage(position, convertView);
	}

	/**
	 * Binds one row: the delete button, name and avatar, unread badge, last message preview, time
	 * and failed-send marker.
	 */
	private void handleMessage(final int position, View convertView) {
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView unreadLabel = (TextView) convertView
				.findViewById(R.id.unread_msg_number);
		TextView message = (TextView) convertView.findViewById(R.id.message);
		TextView time = (TextView) convertView.findViewById(R.id.time);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		ImageView msgState = (ImageView) convertView
				.findViewById(R.id.msg_state);
		LinearLayout ll_delete = (LinearLayout) convertView
				.findViewById(R.id.ll_delete);
		final SwipeLayout swipe = (SwipeLayout) convertView
				.findViewById(R.id.swipe);

		// The listener captures this bind's position and is replaced on every rebind, so a
		// recycled row always deletes the item it currently shows.
		ll_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The swipe only closes when a listener is set; with no listener the tap does
				// nothing and the row stays open.
				if (onItemDeleteClickListener != null) {
					onItemDeleteClickListener.onItemDeleteClick(v, position);
					swipe.close();
				}

			}
		});
		final EMConversation conversation = getItem(position);
		// 获取用户username或者群组groupid
		// get the name and avatar
		if (null != conversation) {

			final String username = conversation.conversationId();
			if (conversation.isGroup()) {// 群组消息
				// The group icon is set first so the row shows it even when no matching group
				// entry sets a picture.
				avatar.setImageResource(R.drawable.icon_group);
				downAvatarAndNick(username, avatar, name, true);
			} else {
				downAvatarAndNick(username, avatar, name, false);
			}
			// 设置未读消息条数
			if (conversation.getUnreadMsgCount() > 0) {
				// 显示与此用户的消息未读数
				unreadLabel.setText(String.valueOf(conversation
						.getUnreadMsgCount()));
				unreadLabel.setVisibility(View.VISIBLE);
			} else {
				unreadLabel.setVisibility(View.INVISIBLE);
			}
			// Conversations with no messages keep the recycled row's previous text, except the one
			// special conversation id, whose text and time are cleared.
			if (conversation.getAllMsgCount() != 0) {
				// 把最后一条消息的内容作为item的message内容
				EMMessage lastMessage = conversation.getLastMessage();

				if(mContext != null){
					// The preview passes through emoji conversion first, then user-id-to-nickname
					// replacement.
					message.setText(getMessage(SmileUtils
							.getSmiledText(mContext,
									getMessageDigest(lastMessage, mContext))),
							TextView.BufferType.SPANNABLE);
				}

				time.setText(DateUtils.getTimestampString(new Date(lastMessage
						.getMsgTime())));

				// The failure marker shows only for outgoing messages whose send failed.
				if (lastMessage.direct() == EMMessage.Direct.SEND
						&& lastMessage.status() == EMMessage.Status.FAIL) {
					msgState.setVisibility(View.VISIBLE);
				} else {
					msgState.setVisibility(View.GONE);
				}
			} else if(username.equals("123456789")){
				message.setText("");
				time.setText("");
			}

		}
	}
	// 把消息中的用户id替换为对应用户的昵称
	private CharSequence getMessage(Spannable spannable) {
		String userid = TextUtil.getNumbers(spannable.toString());
		CharSequence ismessage = spannable;
		if(usersInfo != null){
		Iterator iterator = usersInfo.iterator();
			while(iterator.hasNext()){
				UserInfo userinfo = (UserInfo) iterator.next();
				if(userinfo.getYongHuId().equals(userid)){
					ismessage=spannable.toString().replace(userid, userinfo.getNiCheng());
					break;
				}
			}
		}
		return ismessage;
	}

	/**
	 * 根据消息内容和消息类型获取消息内容提示
	 *
	 * @param message
	 * @param context
	 * @return
	 */
	private String getMessageDigest(EMMessage message, Context context) {
		String digest = "";
		switch (message.getType()) {
		case LOCATION: // 位置消息
			digest = getStrng(context, R.string.location);
			break;
		case IMAGE: // 图片消息
			EMImageMessageBody imageBody = (EMImageMessageBody) message
					.getBody();
			digest = getStrng(context, R.string.picture);
			break;
		case VOICE:// 语音消息
			digest = getStrng(context, R.string.voice_prefix);
			break;
		case VIDEO: // 视频消息
			digest = getStrng(context, R.string.video);
			break;
		case TXT: // 文本消息
			// Text messages flagged as voice calls get a prefix. Other text shows the body, or a
			// fixed joined-group phrase when the sender's nick or id is the system admin name.
			if (!message.getBooleanAttribute("is_voice_call",
					false)) {
				EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
				EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
				if(user != null && user.getNick() != null){
					if(user.getNick().equals("系统管理员")){
						digest = "已进入群聊";
					}else{
						digest = txtBody.getMessage();
					}
				}else{
					if(message.getFrom().equals("系统管理员")){
						digest = "已进入群聊";
					}else{
						digest = txtBody.getMessage();
					}
				}
				
				// Messages carrying a resource id show the push title when superVip is "1",
				// otherwise a generic resource label. This overrides the text chosen above.
				if(message.getStringAttribute("woDeZiYuanId",null) != null || message.getStringAttribute("id",null) != null){
					//这是资源
					if(message.getStringAttribute("superVip","").equals("1")){
						digest = message.getStringAttribute("tuiSongBiaoTi","");
					}else{
						digest =  "[资源文件]";
					}
				}
			} else {
				EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
				digest = getStrng(context, R.string.voice_call)
						+ txtBody.getMessage();
			}
			break;
		case FILE: // 普通文件消息
			digest = getStrng(context, R.string.file);
			break;
		default:
			System.err.println("error, unknow type");
		}
		return digest;
	}

	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);
	}



	/**
	 * Sets the name and avatar. For groups, a matching groupsInfo entry supplies the picture and
	 * title. For users, fixed special ids come first, then usersInfo, then EaseUser data.
	 */
	private void downAvatarAndNick(String username,ImageView avatar,TextView name,boolean isgroup) {
		if(isgroup){
			if(groupsInfo ==null  || groupsInfo.isEmpty()){
				avatar.setImageResource(R.drawable.icon_group);
			}else{
				Iterator iterator = groupsInfo.iterator();
				while(iterator.hasNext()){
					GroupInfo groupinfo = (GroupInfo) iterator.next();
					// The loop does not stop at the first match, so with duplicate group ids the
					// last match wins.
					if(groupinfo.getQunId().equals(username)){
						if(groupinfo.getTouXiang() != null && !TextUtil.isEmpty(groupinfo.getTouXiang())){
							Picasso.with(mContext).load(groupinfo.getTouXiang()).error(R.drawable.icon_people).placeholder(R.drawable.icon_people).into(avatar);
						}else{
							avatar.setImageResource(R.drawable.icon_group);
						}
						name.setText(groupinfo.getMingCheng());
					}
				}
			}
		}else{
			if(usersInfo ==null  || usersInfo.isEmpty()){
				if(mContext != null){
					
		if(username.equals("123456789")){
			name.setText("系统通知");
			avatar.setImageResource(R.drawable.icon_xitong);
		}else if (username.equals(Constants.XIAO_ER_ID)) {
			UserUtils.setUserAvatar(mContext, "https://dhkdhkkk", avatar);
			name.setText("在线客服");
		}else{
			setEaseInfo(username,avatar,name);
					}
				}
			}else {
				if(username.equals("123456789")){
					name.setText("系统通知");
					avatar.setImageResource(R.drawable.icon_xitong);
				}else if (username.equals(Constants.XIAO_ER_ID)) {
					avatar.setImageResource(R.drawable.onlinechatmessage);
					name.setText("在线客服");
				}else if(username.equals("tbckvhsoig")){
					name.setText("课堂小助手");
					String isyou = "";
					// The last matching entry's avatar URL is used; an empty result falls back to
					// the system icon.
					for (int i = 0; i < usersInfo.size(); i++) {
						if (usersInfo.get(i).getYongHuMing().equals("tbckvhsoig")) {
							isyou = usersInfo.get(i).getTouXiangUrl();
						}
					}

					if (TextUtil.isEmpty(isyou)) {
						avatar.setImageResource(R.drawable.icon_xitong);
					}else{
						UserUtils.setUserAvatar(mContext, isyou, avatar);
					}
				}
				else{
			// Falls back to EaseUser data only when no usersInfo entry matched by user name.
			boolean isGetYonghuMing = false;//是否得到用户明
			Iterator iterator = usersInfo.iterator();
			while(iterator.hasNext()){
				UserInfo userinfo = (UserInfo) iterator.next();
				if(userinfo.getYongHuMing().equals(username)){
					//找到对应的用户
					if(mContext != null){
						
						if(username.equals("123456789")){
							name.setText("系统通知");
							avatar.setImageResource(R.drawable.icon_xitong);
						}else if (username.equals(Constants.XIAO_ER_ID)) {
							name.setText("在线客服");
						}else if(username.equals("tbckvhsoig")){
							name.setText("课堂小助手");
							avatar.setImageResource(R.drawable.icon_xitong);
						}else{
							isGetYonghuMing = true;
						// A non-empty remark name takes precedence over the nickname.
						if(!TextUtil.isEmpty(userinfo.getBeiZhuMing())){
							name.setText(userinfo.getBeiZhuMing());
						}else{
							name.setText(userinfo.getNiCheng());
						}
						UserUtils.setUserAvatar(mContext, userinfo.getTouXiang(), avatar);
						}
					}
				}
			}
			if(!isGetYonghuMing){
				setEaseInfo(username,avatar,name);
			}
				}
					
			}
			
		}
	}





	public interface OnItemDeleteClickListener {
		public void onItemDeleteClick(View view, int position);
	}

	OnItemDeleteClickListener onItemDeleteClickListener;

	public OnItemDeleteClickListener getOnItemDeleteClickListener() {
		return onItemDeleteClickListener;
	}

	public void setOnItemDeleteClickListener(
			OnItemDeleteClickListener onItemDeleteClickListener) {
		this.onItemDeleteClickListener = onItemDeleteClickListener;
	}

	//有环信的环友信息获取
	private void setEaseInfo(String username,ImageView avatar,TextView name){
		EaseUser easeinfo = EaseUserUtils.getUserInfo(username);
		if(easeinfo != null){
			name.setText(easeinfo.getNickname());
			UserUtils.setUserAvatar(mContext, easeinfo.getAvatar(), avatar);
		}
	}
	/**
	 * Replacing either lookup list refreshes every visible row.
	 */
	public void setGroupsInfo(List<GroupInfo> groupsInfo) {
		this.groupsInfo = groupsInfo;
		notifyDataSetChanged();
	}
	
	public void setUsersInfo(List<UserInfo> usersInfo) {
		this.usersInfo = usersInfo;
		notifyDataSetChanged();
	}
}
