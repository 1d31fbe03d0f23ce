/*
 * Shows the device's phone contacts in a searchable list grouped by letter, and lets the user
 * invite a contact by SMS or open friend verification. getContacts reads and sorts the contacts on
 * a worker thread. It then queues three steps on MyHandler, which run in order: fill mDatas and
 * tmpGroups, call refresh, then call shouJiLianXiRenLieBiao. That last step sends every phone
 * number to the server and copies each match's BiaoZhi and user fields back onto the contacts.
 * Typing in the search box rebuilds mDatas from tmpGroups. The adapter reads mDatas directly, so
 * each change must be followed by notifyDataSetChanged.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.BaseSidebarAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.ContactInfo;
import com.talretix.preparationtools.entity.ShouJiLianXiRenLieBiaoInfo;
import com.talretix.preparationtools.entity.ShouJiLianXiRenLieBiaoResultInfo;
import com.talretix.preparationtools.model.datamodel.PreparationModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ContactUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.view.Sidebar;
import com.squareup.picasso.Picasso;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 手机联系人列表页
 */

public class Activity_MobilePhoneContact extends BaseActivity{
    /**
     * mDatas is the same list instance the adapter displays, while tmpGroups keeps the full
     * contact set so that filter can rebuild mDatas after any keyword.
     */
    ArrayList<ContactInfo> mDatas;
    ArrayList<ContactInfo> tmpGroups;
    PhoneContactsAdapter mAdatper;
    MyHandler mHandler;

    @InjectView(R.id.rl_left)
    RelativeLayout rl_left;
    @InjectView(R.id.tv_center)
    TextView tv_center;
    @InjectView(R.id.sidebar)
    Sidebar sidebar;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.tv_empty)
    TextView tv_empty;
    @InjectView(R.id.edit_search)
    EditText edit_search;

	@Override
	public void initUtils() {
		
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_phone_contact);
		// Injection must follow setContentView, because the annotated views are looked up in the
		// layout that was just set.
		ButterKnife.inject(this);
	}

	@Override
	public void initView() {
		//初始化数据
        mDatas = new ArrayList<>();
        tmpGroups = new ArrayList<>();
        // The adapter keeps mDatas by reference, so clearing or refilling mDatas anywhere changes
        // what the list shows once it is notified.
        mAdatper = new PhoneContactsAdapter(this, mDatas);
        mHandler = new MyHandler(this);
		
		tv_center.setText("手机联系人");
        sidebar.setListView(lv_list);
        edit_search.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-runs the filter over the full contact set, not over the
                // previously filtered result.
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getContacts();
	}

    //过滤器
    private  void  filter(String keyword){
        // The list is rebuilt by copying every contact and then removing the ones that do not
        // match. A contact stays when its display name or phone contains the keyword anywhere, so
        // an empty keyword keeps all contacts. The loop iterates tmpGroups while removing from
        // mDatas, so the collection being traversed is never modified.
        mDatas.clear();
        mDatas.addAll(tmpGroups);

        for (ContactInfo item:tmpGroups){
            if(item.getDisPlayName().contains(keyword)|| item.getPhone().contains(keyword)){

            }else{
                mDatas.remove(item);
            }
        }
        // Headers are recomputed on the filtered list because the visible letter depends on the
        // previous row. For example, with A1, A2, B1 and a keyword that drops A1, A2 becomes the
        // first row and must now show the "A" header.
        sortByPinyin(mDatas);
        setHeaders(mDatas);
        mAdatper.notifyDataSetChanged();
    }

	@Override
	public void Control() {
		
	}


	/**
	 * Caches one row's child views so getView does not search the row again when the row is
	 * recycled.
	 */
	static class ViewHolder {

        @InjectView(R.id.iv_avatar)
        ImageView iv_avatar;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_phone)
        TextView tv_phone;
        @InjectView(R.id.tv_header)
        TextView tv_header;
        @InjectView(R.id.btn_add)
        Button btn_add;
        @InjectView(R.id.btn_invite)
        Button btn_invite;
        @InjectView(R.id.btn_isfriend)
        Button btn_isfriend;
        @InjectView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

	class PhoneContactsAdapter extends BaseSidebarAdapter {

        LayoutInflater inflater;

        Picasso p;

        Context context;

        List<ContactInfo> datas;

        public PhoneContactsAdapter(Context context,List<ContactInfo> datas) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.datas = datas;
            p = Picasso.with(context);
            // copyUserList is what MyFilter returns for an empty prefix, so it points at the same
            // live list the adapter shows.
            copyUserList= datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public ContactInfo getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when the ListView has no view to recycle; otherwise the
            // holder stored in the tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_phone_contacts,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // BiaoZhi is the server's status code: "0" shows Invite, "1" shows Add and "2" shows
            // the already-friend button. A contact with no status yet is treated like "0", so
            // Invite shows until the server lookup arrives.
            if(datas.get(position).getBiaoZhi()!=null) {
                if (datas.get(position).getBiaoZhi().equals("0")) {
                    holder.btn_add.setVisibility(View.GONE);
                    holder.btn_isfriend.setVisibility(View.GONE);
                    holder.btn_invite.setVisibility(View.VISIBLE);
                } else if (datas.get(position).getBiaoZhi().equals("1")) {
                    holder.btn_invite.setVisibility(View.GONE);
                    holder.btn_isfriend.setVisibility(View.GONE);
                    holder.btn_add.setVisibility(View.VISIBLE);
                } else if (datas.get(position).getBiaoZhi().equals("2")) {
                    holder.btn_invite.setVisibility(View.GONE);
                    holder.btn_add.setVisibility(View.GONE);
                    holder.btn_isfriend.setVisibility(View.VISIBLE);
                }
            }else{
                holder.btn_add.setVisibility(View.GONE);
                holder.btn_isfriend.setVisibility(View.GONE);
                holder.btn_invite.setVisibility(View.VISIBLE);
            }

            // The header letter is always set, but it is only visible on the first row of its
            // letter group, and the divider is shown in its place on the other rows.
            holder.tv_header.setText(datas.get(position).getHeader().toUpperCase());
            if (datas.get(position).isShowHeader()) {
                holder.tv_header.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.tv_header.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            }


            holder.tv_name.setText(datas.get(position).getDisPlayName());
            holder.tv_phone.setText(datas.get(position).getPhone());

            // Listeners are replaced on every bind so a recycled row acts on its current position
            // rather than the one it was first created for.
            holder.btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The friend screen receives the server username copied in by
                    // shouJiLianXiRenLieBiao, not the phone number.
                    startActivity(new Intent(
                            Activity_MobilePhoneContact.this,
                            Activity_FriendVerify.class).putExtra(
                            "haoYouId",
                            datas.get(position).getYongHuMing()));
                }
            });
            holder.btn_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Invite works from the phone number alone, so it needs no server data.
                    sendSMS(datas.get(position).getPhone(), context.getResources().getString(R.string.sms_invite_message));
                }
            });
            return convertView;
        }

        List<String> list;

        /**
         * Both section maps are rebuilt by getSections, and the two lookup methods below read
         * whatever getSections last stored there.
         */
        private SparseIntArray positionOfSection;

        private SparseIntArray sectionOfPosition;

        @Override
        public int getPositionForSection(int section) {
            // SparseIntArray.get returns 0 for an unknown key, so sections or positions not yet
            // indexed map to the top of the list.
            return positionOfSection.get(section);
        }

        @Override
        public int getSectionForPosition(int position) {
            return sectionOfPosition.get(position);
        }

        /**
         * Section 0 is the first character of the search string and is fixed at position 0. From
         * item 1 on, a new section starts wherever the header differs from the last section's
         * letter. For example, headers A, A, B, B give the sections [S, A, B]: position 1 starts
         * A, position 2 starts B, and position 3 stays in B. Item 0 itself is always assigned
         * section 0.
         */
        @Override
        public Object[] getSections() {
            positionOfSection = new SparseIntArray();
            sectionOfPosition = new SparseIntArray();
            int count = getCount();
            list = new ArrayList<String>();
            list.add(context.getString(R.string.search).substring(0, 1));
            positionOfSection.put(0, 0);
            sectionOfPosition.put(0, 0);
            for (int i = 1; i < count; i++) {
                String letter = getItem(i).getHeader();
                int section = list.size() - 1;
                if (list.get(section) != null && !list.get(section).equals(letter)) {
                    list.add(letter);
                    section++;
                    positionOfSection.put(section, i);
                }
                sectionOfPosition.put(i, section);
            }
            return list.toArray(new String[list.size()]);
        }
        List<ContactInfo> userList;
        List<ContactInfo> copyUserList;
        public MyFilter myFilter;
        /**
         * The filter is created once and reused for later filtering requests.
         */
        public Filter getFilter() {
            if (myFilter == null) {
                myFilter = new MyFilter(userList);
            }
            return myFilter;
        }

        private class MyFilter extends Filter {

            List<ContactInfo> mList = null;

            public MyFilter(List<ContactInfo> myList) {
                this.mList = myList;
            }

            /**
             * An empty prefix restores copyUserList. Otherwise each user's display name is
             * replaced by the conversation id when a chat conversation exists under that name. The
             * user matches when that name, or any space-separated word of it, starts with the
             * prefix. For example, "Li Ming" matches "Mi" through its second word.
             */
            @Override
            protected synchronized FilterResults performFiltering(
                    CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (mList == null) {
                    mList = new ArrayList<ContactInfo>();
                }
                // with no filter content, original value will be applied
                if ((prefix == null) || (prefix.length() ==0 )) {
                    results.values = copyUserList;
                    results.count = copyUserList.size();
                }
                //with filter prefix
                else {
                    String prefixString = prefix.toString();
                    final int count = mList.size();
                    final ArrayList<ContactInfo>newValues = new ArrayList<ContactInfo>();
                    for (int i = 0; i < count; i++) {
                        final ContactInfo user = mList.get(i);
                        String username = user.getDisPlayName();
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
                        if (conversation != null) {
                            username = conversation.conversationId();
                        }
                        if (username.startsWith(prefixString)) {
                            newValues.add(user);
                        } else {
                            final String[] words = username.split(" ");
                            final int wordCount = words.length;

                            // Start at index 0, in case valueText starts with
                            // space(s)
                            for (int k = 0; k < wordCount; k++) {
                                if (words[k].startsWith(prefixString)) {
                                    newValues.add(user);
                                    break;
                                }
                            }
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                }
                return results;
            }

            @Override
            protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list's contents are replaced in place. An empty result invalidates the
                // list rather than just signalling a change.
                userList.clear();
                userList.addAll((List<ContactInfo>) results.values);
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

	@Override
	public void onClick(View v) {
	}

    @OnClick(R.id.rl_left)
    public void onBack(View v){
        closekey();
        finish();

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the queued fill, refresh and server-lookup steps so they do not run against a
		// destroyed activity.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * These numbers mirror the "0", "1" and "2" status strings that getView compares.
	 */
	class BiaoZhi{
	    static final int notexits = 0;//不存在
	    static final int notfriend =1;//不是好友
        static final int isfriend = 2;//是好友
    }
    /**
     * <p>
     * 获取联系人
     * </p>
     *
	 */
	private void getContacts() {
	    final ContactUtil util = new ContactUtil(getApplicationContext());
		new Thread(new Runnable() {
			@Override
			public void run() {
			    try {
                    // Runs off the UI thread; contacts are read and sorted into a local list,
                    // then mDatas and tmpGroups are filled on the UI thread before refresh.
                    final List<ContactInfo> contacts = new ArrayList<ContactInfo>(util.getContacts());
                    sortByPinyin(contacts);
                    setHeaders(contacts);
                    // The post and both messages go to the same handler queue and are handled in
                    // the order they were queued. As a result, the lists are filled before refresh
                    // (what 0) and before the server lookup (what 1) reads mDatas.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // filter() sorts its own copy, so tmpGroups order does not matter.
                            tmpGroups.addAll(contacts);
                            mDatas.addAll(contacts);
                        }
                    });
                    Message msg_refresh = new Message();
                    msg_refresh.what = 0;
                    mHandler.sendMessage(msg_refresh);
                    Message msg_shouJiLianXiRenLieBiao = new Message();
                    msg_shouJiLianXiRenLieBiao.what = 1;
                    mHandler.sendMessage(msg_shouJiLianXiRenLieBiao);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Message msg_exception = new Message();
                    msg_exception.what = 2;
                    mHandler.sendMessage(msg_exception);
                }
			}
		}).start();
	}

    /**
     * <p>
     * 通过拼音排序
     * </p>
     *
     * @param datas
     */
    private void sortByPinyin(List<ContactInfo> datas) {
        Collections.sort(datas, new Comparator<ContactInfo>() {
            @Override
            public int compare(ContactInfo con1, ContactInfo con2) {
                // Pinyin strings are compared with String.compareTo, which orders them by
                // character code and is case-sensitive.
                return con1.getPinyin().compareTo(con2.getPinyin());
            }
        });
    }

    /**
     * <p>
     * 设置Header的首字母
     * </p>
     *
     * @param datas
     */
    private void setHeaders(List<ContactInfo> datas) {
        // The header is the first pinyin character when it lies in 'A'..'Z' (codes 65 to 90), and
        // "#" otherwise. For example, "ZHANG" gives "Z", while "zhang" or "123" give "#". A header
        // is shown only when it differs from the previous item's header, so the list must already
        // be sorted. Each pinyin must be non-empty for substring(0,1) to succeed.
        String lastHeader = null;
        for (ContactInfo item : datas) {
            char[] header = item.getPinyin().substring(0,1).toCharArray();
            if (Integer.valueOf(header[0]) >= Integer.valueOf(65)
                    && Integer.valueOf(header[0]) <= Integer.valueOf(90)) {
                item.setHeader(item.getPinyin().substring(0,1));
            } else {
                item.setHeader("#");
            }
            if (lastHeader != null && lastHeader.equals(item.getHeader())) {
                item.setShowHeader(false);
            } else {
                lastHeader = item.getHeader();
                item.setShowHeader(true);
            }
        }
    }


    /**
     * 手机联系人列表
     * */
    public void shouJiLianXiRenLieBiao() {
        // With no contacts nothing is sent, which also keeps the trailing-comma trim below from
        // running on an empty string.
        if (!mDatas.isEmpty()) {
            String shouJiHaoMas = "";
            for (ContactInfo item : mDatas) {
                shouJiHaoMas += item.getPhone() + ",";
            }
            // Removes the final comma, so phones "138" and "139" are sent as "138,139".
            shouJiHaoMas = shouJiHaoMas.substring(0, shouJiHaoMas.length() - 1);
            PreparationModel model = new PreparationModel(1);
            model.shouJiLianXiRenLieBiao(null, shouJiHaoMas, new MCacheRequest<BaseInfo>(){
                @Override
                public void onRequestFail(FailData failData) {
                    SuperToastManager.makeText(Activity_MobilePhoneContact.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public BaseInfo processOriginDataFromServer(JsonData rawData) {
                    return JSONObject.parseObject(rawData.toString(),ShouJiLianXiRenLieBiaoResultInfo.class);
                }

                @Override
                public void onRequestSuccess(BaseInfo data) {
                    // Only code "1" is handled. Each returned number is matched against every
                    // shown contact by exact phone equality, and each match receives the status,
                    // user id and username that drive its buttons before the list is refreshed.
                    if (data.getCode().equals("1")) {
                        ShouJiLianXiRenLieBiaoResultInfo info = (ShouJiLianXiRenLieBiaoResultInfo)data;
                        for (ShouJiLianXiRenLieBiaoInfo item : info.getList()) {
                            for (ContactInfo data1 : mDatas) {
                                if (data1.getPhone().equals(item.getShouJiHaoMa())) {
                                    data1.setShouJiHaoMa(item.getShouJiHaoMa());
                                    data1.setBiaoZhi(item.getBiaoZhi());
                                    data1.setYongHuId(item.getYongHuId());
                                    data1.setYongHuMing(item.getYongHuMing());
                                }
                            }
                        }
                        refresh();
                    }
                }
            });
        }
    }

    /**
     * The adapter is attached on the first refresh, after the contacts have been loaded. The empty
     * view follows mDatas, so it also appears when a search matches nothing and refresh is called.
     */
    public  void refresh(){
        if(lv_list.getAdapter()==null){
            lv_list.setAdapter(mAdatper);
        }
        mAdatper.notifyDataSetChanged();
        if(mDatas.isEmpty()){
            tv_empty.setVisibility(View.VISIBLE);
        }else{
            tv_empty.setVisibility(View.GONE);
        }

    }

    /**
     * The class is static and holds the activity only through a SoftReference, so queued messages
     * keep no strong reference to the activity.
     */
    private static class MyHandler extends Handler {
        private final SoftReference<Activity_MobilePhoneContact> mActivity;
        public MyHandler(Activity_MobilePhoneContact activity){
            mActivity = new SoftReference<Activity_MobilePhoneContact>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // what 0 refreshes the list, what 1 starts the server lookup, and any other value
            // shows the permission-denied toast.
            if(msg.what==0) {
                mActivity.get().refresh();
            }else if(msg.what ==1){
                mActivity.get().shouJiLianXiRenLieBiao();
            }else{
                SuperToastManager.makeText(mActivity.get(), "读取联系人权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 通过短信邀请
     * @param smsto 注册了的未注册了的手机号都可以发短信
     * @param smsBody
     */
    private void sendSMS(String smsto, String smsBody) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to this number, and the
        // sms_body extra pre-fills the text.
        Uri smsToUri = Uri.parse("smsto:" + smsto);
        // 创建Intent
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // 设置短信内容
        intent.putExtra("sms_body", smsBody);
        // 跳转到发送短信界面
        startActivity(intent);
    }

    /**
     * 添加好友
     * */
    public void addContact(final String aname){
        // Requests to add yourself, or someone already in the cached contact list, are rejected
        // before any network call is made.
        if(MyApplication.getInstance().getUserName().equals(aname)){
            showToast(getStringById(R.string.not_add_myself), Toast.LENGTH_SHORT);
            return;
        }

        if(MyApplication.getInstance().getContactList().containsKey(aname)){
            showToast(getStringById(R.string.This_user_is_already_your_friend), Toast.LENGTH_SHORT);
            return;
        }

        // The request to the chat server runs on a worker thread, and each result toast is posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {

                try {
                    String s = getResources().getString(R.string.Add_a_friend);
                    EMClient.getInstance().contactManager().addContact(aname, s);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast(getStringById(R.string.send_successful), Toast.LENGTH_SHORT);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast(getStringById(R.string.Request_add_buddy_failure), Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        }).start();
    }

}
