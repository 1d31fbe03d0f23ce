package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_NewFriend;
import com.talretix.preparationtools.activity.AddFriendActivity;
import com.talretix.preparationtools.activity.ContactsActivity;
import com.talretix.preparationtools.activity.MainActivity;
import com.talretix.preparationtools.activity._GroupMessageActivity;
import com.talretix.preparationtools.adapter.ChatAllHistoryAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.HuoQuQunXinXInResult;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.NewHuoQuYongHuXiangQing;
import com.talretix.preparationtools.entity.ShiFouYongYouQunHeHaoYouResult;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.EasemobModel;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.Util;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fragment1 消息
 */
public class FragmentMessage extends Fragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, WatchListener.UpdateWatchListener {

    private static final String TAG = "FragmentMessage";

    private View view;
    private Activity mActivity;

    private PullToRefreshListView listView;
    private ChatAllHistoryAdapter adapter;

    private LinearLayout ll_noContacts;
    private LinearLayout rl_contacts;
    public RelativeLayout rl_newf;
    private RelativeLayout rl_qun_item;

    private int mHeaderContactsHeight;   //好友列表header高度
    private int mHeaderAddFriendHeight;  //添加好友header高度

    /**
     * 判断黏性条目列表是否显示
     *
     * @key：header标记
     * @value：是否显示，true显示，false隐藏
     */
    private Map<String, Boolean> mShowState = new HashMap<String, Boolean>(3);

    private static final String KEY_HEADER_CONTACTS = "key_header_contacts";
    private static final String KEY_HEADER_ADDFRIEND = "key_header_addfriend";

    private static final String KEY_HEADER_NEWFRIEND = "key_header_newfriend";

    private static final String KEY_HEADER_APPLAY_JOIN_GROUP = "key_header_applay_join_group";

    private View mHeaderContacts;
    private View mHeaderAddFriend;

    private View mHeaderNewFriend;
    private View mHeaderApplayJoinGroup;

    private int mHeaderNewFriendHeight;

    private int mHeaderApplayJoinGroupHeight;

    private List<EMConversation> loadConversationsWithRecentChat = new ArrayList<EMConversation>();



    RefreshHandler refreshHandler = new RefreshHandler(this);
    private int newChatCount;
    private int newFriendCount;


    private static final int REFRESH_CHAT = 16;
    private static final int REFRESH_NEWFRIEND_AND_APPLY = 32;

    private TextView tv_time;
    private TextView tv_unreadcount;
    private TextView tv_newfriend_message;
    public TextView tv_message;
    private TextView tv_qun_time;
    private TextView tv_qun_message;
    private TextView tv_qun_unreadnum;

    List<InviteMessage> newFriendInviteMessages;
    List<InviteMessage> groupApplyMessage;
    private InviteMessgeDao dao;

    private int newApplyJoinGroupCount;

    private static final String MAP_KEY_BEINVITEEDMESSAGE = "Key_BeinviteedMessage";
    private static final String MAP_KEY_BEAPPLYEDDMESSAGE = "Key_BeapplyeddMessage";

    private List<UserInfo> yongHuData;
    private String yongHuMing;

    EasemobModel model = new EasemobModel(1);

    private MCacheRequest<BaseEntity> shiFouYongYouQunHeHaoYouMCacheRequest = new MCacheRequest<BaseEntity>() {
        @Override
        public BaseEntity processOriginDataFromServer(JsonData rawData) {
            return JSON.parseObject(rawData.toString(), ShiFouYongYouQunHeHaoYouResult.class);
        }

        @Override
        public void onRequestSuccess(BaseEntity data) {
            // Code "1" marks success. A yongYouBiaoZhi of "0" shows the add-friend header in place
            // of the contacts header; any other value shows contacts. Only one of the two is
            // visible at a time.
            if (data.getCode().equals("1")) {
                if (((ShiFouYongYouQunHeHaoYouResult) data).getYongYouBiaoZhi().equals("0")) {
                    hideHeader(KEY_HEADER_CONTACTS, mHeaderContacts, mHeaderContactsHeight);
                    showHeader(KEY_HEADER_ADDFRIEND, mHeaderAddFriend);
                } else {
                    hideHeader(KEY_HEADER_ADDFRIEND, mHeaderAddFriend, mHeaderAddFriendHeight);
                    showHeader(KEY_HEADER_CONTACTS, mHeaderContacts);
                }
            }
        }

        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);
            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatchListener.getInstance().addListener(this);
        CLog.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        CLog.i(TAG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_message, container, false);
        mHeaderAddFriend = inflater.inflate(R.layout.fragment_header_1_contacts_1, null, false);
        mHeaderContacts = inflater.inflate(R.layout.fragment_header_1_contacts_2, null, false);

        mHeaderNewFriend = inflater.inflate(R.layout.fragment_header_2_friend_invation, null, false);
        mHeaderApplayJoinGroup = inflater.inflate(R.layout.fragment_header_3_apply_join_group, null, false);

        initView();
        initUtils();
        controller();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CLog.i(TAG, "onAttach");
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WatchListener.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        if (MyApplication.getInstance().getUser_2() != null) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CLog.i(TAG, "onActivityCreated");
        dao = new InviteMessgeDao(mActivity);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new ChatAllHistoryAdapter(getActivity(), loadConversationsWithRecentChat);
        listView.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new ChatAllHistoryAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(View v, int position) {
                deleteMessage(position, false);
            }
        });
        refreshData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private void initView() {

        findView();

    }

    /**
     * 获取组件
     */
    private void findView() {
        newHaoYouHandler = new NewHaoYouJsonHttpResponseHandler(this);

        //contacts
        rl_newf = (RelativeLayout) mHeaderNewFriend.findViewById(R.id.rl_newf);
        rl_contacts = (LinearLayout) mHeaderContacts.findViewById(R.id.rl_contacts);
        ll_noContacts = (LinearLayout) mHeaderAddFriend.findViewById(R.id.ll_noContacts);
        rl_qun_item = (RelativeLayout) mHeaderApplayJoinGroup.findViewById(R.id.rl_qun_item);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_message.setVisibility(View.VISIBLE);

        listView = (PullToRefreshListView) view.findViewById(R.id.list);
        // Headers are added before the adapter is set in onActivityCreated. Their order here fixes
        // their order on screen and the header count used in onItemClick.
        listView.getRefreshableView().addHeaderView(mHeaderContacts, null, true);
        listView.getRefreshableView().addHeaderView(mHeaderAddFriend, null, true);

        listView.getRefreshableView().addHeaderView(mHeaderNewFriend, null, true);
        listView.getRefreshableView().addHeaderView(mHeaderApplayJoinGroup, null, true);

        // Each header is measured once, while it still has its natural size. The height is reused
        // as a negative top padding to collapse the header when hidden.
        mHeaderContactsHeight = ViewUtils.measureView(mHeaderContacts)[1];
        mHeaderAddFriendHeight = ViewUtils.measureView(mHeaderAddFriend)[1];

        mHeaderNewFriendHeight = ViewUtils.measureView(mHeaderNewFriend)[1];
        mHeaderApplayJoinGroupHeight = ViewUtils.measureView(mHeaderApplayJoinGroup)[1];

        // All headers start hidden. mShowState is set to false to match, because showHeader and
        // hideHeader act only when the stored state differs.
        mHeaderContacts.setVisibility(View.GONE);
        mHeaderAddFriend.setVisibility(View.GONE);
        mHeaderNewFriend.setVisibility(View.GONE);
        mHeaderApplayJoinGroup.setVisibility(View.GONE);

        mHeaderContacts.setPadding(0, mHeaderContactsHeight * -1, 0, 0);
        mHeaderAddFriend.setPadding(0, mHeaderAddFriendHeight * -1, 0, 0);

        mHeaderNewFriend.setPadding(0, mHeaderNewFriendHeight * -1, 0, 0);
        mHeaderApplayJoinGroup.setPadding(0, mHeaderApplayJoinGroupHeight * -1, 0, 0);

        mShowState.put(KEY_HEADER_CONTACTS, false);
        mShowState.put(KEY_HEADER_ADDFRIEND, false);

        mShowState.put(KEY_HEADER_NEWFRIEND, false);
        mShowState.put(KEY_HEADER_APPLAY_JOIN_GROUP, false);

        tv_time = (TextView) mHeaderNewFriend.findViewById(R.id.tv_time);
        tv_unreadcount = (TextView) mHeaderNewFriend.findViewById(R.id.tv_unreadnum);

        tv_newfriend_message = (TextView) mHeaderNewFriend.findViewById(R.id.tv_newfriend_message);

        tv_qun_time = (TextView) mHeaderApplayJoinGroup.findViewById(R.id.tv_qun_time);
        tv_qun_message = (TextView) mHeaderApplayJoinGroup.findViewById(R.id.tv_qun_message);
        tv_qun_unreadnum = (TextView) mHeaderApplayJoinGroup.findViewById(R.id.tv_qun_unreadnum);


        listView.setRefreshing();
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view counts its four header views in position, so they are subtracted
                // to get the adapter index. Example: with 4 headers, tapping position 4 opens
                // conversation 0.
                EMConversation conversation = adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
                if (conversation != null) {
                    String username = conversation.conversationId();
                    if (username.equals(MyApplication.getInstance().getUser_2().getYongHuMing())) {
                        SuperToastManager.makeText(getActivity(), "不能和自己聊天", Toast.LENGTH_LONG).show();
                    } else {
                        // 进入聊天页面
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        if (conversation.isGroup()) {
                            intent.putExtra("chatType", 2);
                            intent.putExtra("groupId", username);
                        } else {
                            // The system conversation gets no yongHuId. Other chats look the name
                            // up in yongHuData, which stays null until the user-info request has
                            // succeeded.
                            if (!username.equals("123456789") && yongHuData != null) {
                                for (int i = 0; i < yongHuData.size(); i++) {
                                    UserInfo info = yongHuData.get(i);
                                    if (username.equals(info.getYongHuMing())) {
                                        intent.putExtra("yongHuId", yongHuData.get(i).getYongHuId());
                                    }
                                }

                            }

                            intent.putExtra("userId", username);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private int getNewUnHandledMessagesCount(List<InviteMessage> newFriendInviteMessages) {


        return 0;
    }

    NewHaoYouJsonHttpResponseHandler newHaoYouHandler;

    /**
     * 最新一条好友请求
     */
    private void newFriendAndGroupTwo() {
        if (MyApplication.getInstance().getUser_2() != null) {
            Map<String, String> map = new HashMap<String, String>();
            RequestParams params = new RequestParams();
            params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
            // Fetches a single page of up to 1000 entries, which is treated as the complete list
            // of new friends.
            params.put("dangQianYeMa", 1);
            params.put("meiYeShuLiang", 1000);
            SysooLin.i(APPFINAL.xinDePengYouLieBiaoByZhongXinKuServer + "?" + params.toString());
            MyApplication.ahc.post(
                    APPFINAL.xinDePengYouLieBiaoByZhongXinKuServer, params,
                    newHaoYouHandler);
        }


    }
    @Override
    public void update() {
        rl_newf.setVisibility(View.GONE);
    }

    @Override
    public void updateCount(int position) {
        // Only position 2 hides the group apply item. Other positions are ignored.
        if(position==2){
            rl_qun_item.setVisibility(View.GONE);
        }
    }


    private class NewHaoYouJsonHttpResponseHandler extends JsonHttpResponseHandler {
        /**
         * A soft reference lets the fragment be collected while a request is still pending.
         */
        SoftReference<FragmentMessage> main;

        public NewHaoYouJsonHttpResponseHandler(FragmentMessage main) {
            this.main = new SoftReference<FragmentMessage>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            NewHuoQuYongHuXiangQing result = JSON.parseObject(response.toString(), NewHuoQuYongHuXiangQing.class);

            List<UserInfo> userInfos = result.getData();
            // Code 0 means success here, unlike the "1" used by the other request. Only entries
            // with haoYouBiaoZhi 0 update the new-friend header. The last such entry decides the
            // text shown.
            if (result.getCode() == 0) {
                if (!ListUtil.isEmpty(userInfos)) {
                    for (int i = 0; i < userInfos.size(); i++) {
                        UserInfo info = userInfos.get(i);

                        if (info.getHaoYouBiaoZhi() == 0) {
                            if (info != null) {
                                try {
                                    rl_newf.setVisibility(View.VISIBLE);
                                    tv_newfriend_message.setText(info.getXianShiMing() + "请求加为好友");
                                    showHeader(KEY_HEADER_NEWFRIEND, mHeaderNewFriend);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv_time.setText("");
                                tv_newfriend_message.setText("暂无好友请求");
                                hideHeader(KEY_HEADER_NEWFRIEND, mHeaderNewFriend, mHeaderNewFriendHeight);
                            }
                            listView.onRefreshComplete();
                        }
                    }
                } else {
                    rl_newf.setVisibility(View.GONE);
                }
            }
            // The group apply header and the chat list are refreshed whether or not this request
            // succeeds.
            newGroupApply();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // On failure the friend count is reset, so it no longer adds to the unread total.
            newFriendCount = 0;
            newGroupApply();
        }
    }

    /**
     * 显示header
     *
     * @param key    header标记
     * @param header 条目header
     */
    private void showHeader(String key, View header) {
        // The key must already be in mShowState, otherwise unboxing the null value throws. Showing
        // a header that is already shown does nothing.
        if (mShowState.get(key) == false) {
            CLog.i(TAG, "显示header:" + key);
            header.setVisibility(View.VISIBLE);
            // Clears the negative top padding that hideHeader or findView set, and adds 4 px of
            // bottom spacing.
            header.setPadding(0, 0, 0, 4);
            mShowState.put(key, true);
        }
    }

    /**
     * 隐藏header
     *
     * @param key          header标记
     * @param header       条目header
     * @param headerHeight 条目header高度
     */
    private void hideHeader(String key, View header, int headerHeight) {
        // Mirrors showHeader. The negative top padding equal to the measured height collapses the
        // header even inside the list.
        if (mShowState.get(key) == true) {
            CLog.i(TAG, "隐藏header:" + key);
            header.setVisibility(View.GONE);
            header.setPadding(0, headerHeight * -1, 0, 0);
            mShowState.put(key, false);
        }
    }

    /**
     * 是否用有群和好友
     */
    private void shiFouYongYouQunHeHaoYou() {
        // Requests start in order: the group/friend check, then the group apply header, then the
        // friend request. newGroupApply, which also runs from the friend handler's callbacks,
        // reloads the chat history each time, so one refresh rebuilds the conversation list more
        // than once.
        if (MyApplication.getInstance().getUser_2() != null) {
            model.shiFouYongYouQunHeHaoYou(shiFouYongYouQunHeHaoYouMCacheRequest);
            newGroupApply();
            newFriendAndGroupTwo();
        }
    }

    /**
     * 最新一条群申请
     */
    private void newGroupApply() {
        if (MyApplication.getInstance().getUser_2() != null) {
            groupApplyMessage = dao.getGroupApplyMessages();
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(EMClient.getInstance().getCurrentUser());

            // The newest apply is taken to be the last element returned by the dao. Its reason and
            // its date in yyyy-MM-dd fill the header.
            if (groupApplyMessage.size() > 0) {
                tv_qun_message.setText(groupApplyMessage.get(groupApplyMessage.size() - 1).getReason());
                try {
                    tv_qun_time.setText(Util.dateToString(Util.longToDate(groupApplyMessage.get(groupApplyMessage.size() - 1).getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // newApplyJoinGroupCount is never assigned in this class, so it keeps its default
                // 0 and the badge stays hidden.
                if (newApplyJoinGroupCount == 0) {
                    tv_qun_unreadnum.setVisibility(View.GONE);
                } else {
                    tv_qun_unreadnum.setVisibility(View.VISIBLE);
                    tv_qun_unreadnum.setText(newApplyJoinGroupCount + "");
                }
                showHeader(KEY_HEADER_APPLAY_JOIN_GROUP, mHeaderApplayJoinGroup);
                rl_qun_item.setVisibility(View.VISIBLE);
            } else {
                hideHeader(KEY_HEADER_APPLAY_JOIN_GROUP, mHeaderApplayJoinGroup, mHeaderApplayJoinGroupHeight);
                rl_qun_item.setVisibility(View.GONE);
            }

        }
        refreshHistroyChat();
    }

    private void initUtils() {
    }


    private void controller() {
        rl_contacts.setOnClickListener(this);
        rl_newf.setOnClickListener(this);

        ll_noContacts.setOnClickListener(this);
        rl_qun_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.ll_noContacts:
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.rl_contacts:
                // 联系人
                Intent intentContacts = new Intent(getActivity(), ContactsActivity.class);
                startActivity(intentContacts);
                break;
            case R.id.rl_newf:
                //最新一条好友邀请
                Intent intent_newf = new Intent(getActivity(), Activity_NewFriend.class);
                startActivity(intent_newf);

                // Opening the new-friend page resets the stored "newf" counter to 0. commit writes
                // synchronously.
                SharedPreferences sp = getActivity().getSharedPreferences("newf",getActivity().MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
               edit.putInt("newf",0);
                edit.commit();
                break;

            case R.id.rl_qun_item:
                startActivity(new Intent(getActivity(), _GroupMessageActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 获取所有会话列表
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        List<Pair<Long, EMConversation>> tempList= new ArrayList<Pair<Long, EMConversation>>();
        String userids = "";//用户id
        String qunids = "";//群id
        Pair<Long, EMConversation> systenMessage = new Pair(new Long("0"), EMClient.getInstance().chatManager().getConversation("123456789", EMConversation.EMConversationType.ChatRoom));
        boolean hasSystemNotification = false;



        // The conversation map is shared with the chat SDK, so it is iterated under its own lock
        // to keep the set of entries stable while it is read.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    if (!conversation.getLastMessage().getUserName().equals("123456789")) {
                        //如果不是系统消息
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    } else {
                        // This branch is reached only when the last sender is the system id, so
                        // the check is always true and the fallback branch never runs.
                        if(conversation.getLastMessage().getUserName().equals("123456789")){
                            systenMessage=new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation);
                            hasSystemNotification=true;
                        }else{
                            //是系统消息
                            systenMessage = new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation);
                        }

                    }
                    if (!conversation.getLastMessage().getUserName().equals("123456789") && !conversation.getLastMessage().getUserName().equals(Constants.XIAO_ER_ID)) {
                        if (conversation.isGroup()) {
                            qunids = qunids + conversation.conversationId() + ",";

                        } else {
                            userids = userids + conversation.conversationId() + ",";

                        }
                    }

                    // Group conversations whose first message is an invitation also contribute the
                    // inviter's number, so that user's name and avatar get loaded. The contains
                    // check skips ids already in the list, but it is a substring test, so an id
                    // that appears inside a longer id is skipped as well.
                    if (conversation.getType().name() == EMMessage.ChatType.GroupChat.name() && conversation.getAllMessages().get(0).toString().contains("邀请你加入了群组")) {

                        String userid=TextUtil.getNumbers(conversation.getAllMessages().get(0).toString());

                        CLog.i(TAG,"--------------------------"+userid);
                        if (!userids.contains(userid)) {
                            userids = userids + userid + ",";
                        }

                    }

                }
            }
        }

        // The two fixed ids always lead the list, so userids is never empty after this line and
        // the user-info request always runs. Example: collected "a,b," becomes
        // "123456789,<XIAO_ER_ID>,a,b," and then loses its trailing comma below.
        userids="123456789,"+Constants.XIAO_ER_ID+",".concat(userids);

        if (!userids.isEmpty()) {
            // Every id was appended with a trailing comma, so dropping the last character turns
            // "a,b," into "a,b" for the request.
            userids = userids.substring(0, userids.length() - 1);
        }
        if (!qunids.isEmpty()) {
            qunids = qunids.substring(0, qunids.length() - 1);

        }
        getNameAndHeader(userids, qunids);

        try {
            // A sort failure is only logged, and the list is then shown in map order rather than
            // dropped.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The system conversation is pinned at position 0 only when one actually had messages; the
        // placeholder built above is never shown otherwise. tempList is never filled here, so both
        // addAll calls add nothing.
        if(hasSystemNotification){
            sortList.add(0, systenMessage);
            if (!tempList.isEmpty())
                sortList.addAll(1, tempList);


        }else{
            if (!tempList.isEmpty())
                sortList.addAll(0, tempList);

        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            EMConversation second = sortItem.second;
            List<EMMessage> allMessages = second.getAllMessages();

            // Messages whose tuiSongType is one of the answer types are removed from the
            // conversation itself, not only from this list, so they also disappear from the SDK's
            // in-memory conversation.
            for (EMMessage allMessage : allMessages) {
                String tuiSongType = allMessage.getStringAttribute("tuiSongType", "");
                if (tuiSongType.equals("answerMessage") || tuiSongType.equals("answer") || tuiSongType.equals("answerInfo")) {
                    second.removeMessage(allMessage.getMsgId());
                }
            }

            list.add(sortItem.second);

        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: the pair with the larger timestamp compares as smaller. Equal times
        // return 0, which keeps the comparator consistent.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * 刷新页面
     */
    public void refreshData() {
        shiFouYongYouQunHeHaoYou();
    }

    public void refreshHistroyChat() {
        if (MyApplication.getInstance().getUser_2() != null) {
            // The same list instance is handed to the adapter, so it is cleared and refilled in
            // place rather than replaced. Conversations are loaded only after the chat login has
            // completed; otherwise the list stays empty.
            loadConversationsWithRecentChat.clear();
            if (MyApplication.HuanXinLoginOk) {
                loadConversationsWithRecentChat.addAll(loadConversationsWithRecentChat());
            }
            newChatCount = 0;
            if (!loadConversationsWithRecentChat.isEmpty()) {
                for (EMConversation item : loadConversationsWithRecentChat) {
                    if (item != null) {
                        newChatCount += item.getUnreadMsgCount();
                    }
                }
            }
            CLog.i(TAG, "-----------------------------------newChatCount =" + newChatCount + "----------------------------------");
            // The unread total goes through the handler, which updates the main activity's badge
            // and stops the pull-to-refresh spinner.
            Message msg = new Message();
            msg.what = REFRESH_CHAT;
            msg.arg1 = newChatCount;
            refreshHandler.sendMessage(msg);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 刷新底部总未读条数
     *
     * @param totalUnRead
     */
    private void refreshUnreadLabel(int totalUnRead) {
            adapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).updateUnreadLabel(totalUnRead);

    }

    /**
     * position is an adapter index with no header offset. The conversation is removed from the SDK
     * and from the backing list before the adapter is notified. Its unread count is then
     * subtracted from the total.
     */
    private void deleteMessage(int position, boolean deleteMessage) {
        EMConversation tobeDeleteCons = adapter.getItem(position);
        EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);

        loadConversationsWithRecentChat.remove(position);
        adapter.closeAllItems();
        adapter.notifyDataSetChanged();

        newChatCount -= tobeDeleteCons.getUnreadMsgCount();
        ((MainActivity) getActivity()).updateUnreadLabel(newChatCount + newFriendCount);
    }


    /**
     * This handler holds a strong reference to the fragment and runs on the thread that created
     * it. It assumes the host activity is a MainActivity.
     */
    private static class RefreshHandler extends Handler {
        private FragmentMessage mFragment;

        public RefreshHandler(FragmentMessage fragment) {
            this.mFragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CLog.i(TAG, "newChatCount=" + mFragment.newChatCount + ",newFriendCount=" + mFragment.newFriendCount + ",newApplyJoinGroupCount="
                    + mFragment.newApplyJoinGroupCount);
            switch (msg.what) {
                case REFRESH_CHAT:
                    // The null checks only guard part of each case; listView is accessed
                    // afterwards in every case.
                    if (mFragment != null) {
                        mFragment.adapter.notifyDataSetChanged();
                        ((MainActivity) mFragment.mActivity).updateUnreadLabel(mFragment.newChatCount + mFragment.newFriendCount + mFragment.newApplyJoinGroupCount);
                    }
                    mFragment.listView.onRefreshComplete();
                    break;
                case REFRESH_NEWFRIEND_AND_APPLY:
                    UserInfo info = (UserInfo) msg.obj;
                    if (mFragment != null) {
                        if (info != null) {
                            try {
                                ((MainActivity) mFragment.mActivity).updateUnreadLabel(mFragment.newChatCount + mFragment.newApplyJoinGroupCount);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mFragment.tv_time.setText("");
                            mFragment.tv_newfriend_message.setText("暂无好友请求");
                            mFragment.tv_unreadcount.setText("0");
                            ((MainActivity) mFragment.mActivity).updateUnreadLabel(mFragment.newChatCount + mFragment.newApplyJoinGroupCount);
                        }
                    }
                    mFragment.listView.onRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 获取好友昵称
     */
    private static final class QuYiZuYongHuXinXiMCacheRequest extends MCacheRequest<BaseInfo> {
        private SoftReference<FragmentMessage> main;

        public QuYiZuYongHuXinXiMCacheRequest(FragmentMessage main) {
            this.main = new SoftReference<FragmentMessage>(main);
        }

        @Override
        public BaseInfo processOriginDataFromServer(JsonData rawData) {
            return JSON.parseObject(rawData.toString(), HuoQuYongHuXiangQingResult.class);
        }

        @Override
        public void onRequestSuccess(BaseInfo data) {
            // The list returned by the request feeds the adapter, the user lookup used on item
            // click, and the display names set in EaseUserUtils. A remark name, when set, wins
            // over the nickname.
            if (main.get() != null) {
                main.get().adapter.setUsersInfo(((HuoQuYongHuXiangQingResult) data).getList());
                main.get().yongHuData = ((HuoQuYongHuXiangQingResult) data).getList();
                List<UserInfo> list1 = ((HuoQuYongHuXiangQingResult) data).getList();
                for (int i = 0; i < list1.size(); i++) {
                    if (TextUtil.isEmpty(list1.get(i).getBeiZhuMing())) {
                        EaseUserUtils.setUser(list1.get(i).getYongHuMing(), list1.get(i).getNiCheng(), list1.get(i).getTouXiang());

                    } else {
                        EaseUserUtils.setUser(list1.get(i).getYongHuMing(), list1.get(i).getBeiZhuMing(), list1.get(i).getTouXiang());

                    }
                }


            }
        }

        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);
        }
    }

    /**
     * 获取群昵称
     */
    private class HuoQuYiZuQunXinXiMCacheRequest extends MCacheRequest<BaseInfo> {
        private SoftReference<FragmentMessage> main;

        public HuoQuYiZuQunXinXiMCacheRequest(FragmentMessage main) {
            this.main = new SoftReference<FragmentMessage>(main);
        }

        @Override
        public BaseInfo processOriginDataFromServer(JsonData rawData) {
            return JSON.parseObject(rawData.toString(), HuoQuQunXinXInResult.class);
        }

        @Override
        public void onRequestSuccess(BaseInfo data) {
            if (main.get() != null) {
                List<GroupInfo> groupsInfo = ((HuoQuQunXinXInResult) data).getList();
                // Writes the outer fragment's field directly, not through the soft reference.
                groupsInfotemp=groupsInfo;
                main.get().adapter.setGroupsInfo(groupsInfo);
            }
        }
        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);
        }
    }

    List<GroupInfo> groupsInfotemp;
    QuYiZuYongHuXinXiMCacheRequest quYiZuYongHuXinXiMCacheRequest = new QuYiZuYongHuXinXiMCacheRequest(this);
    HuoQuYiZuQunXinXiMCacheRequest huoQuYiZuQunXinXiMCacheRequest = new HuoQuYiZuQunXinXiMCacheRequest(this);

    /**
     * 获得最新用户和群名称头像
     * @param userids
     * @param qunids
     */


    public void getNameAndHeader(String userids, String qunids) {

        // Each request is sent only for a non-empty id list.
        if (!TextUtils.isEmpty(userids) || !TextUtils.isEmpty(qunids)) {
            if (!TextUtils.isEmpty(userids))  model.huoQuYiZuYongHuXinXi(userids, quYiZuYongHuXinXiMCacheRequest);
            if (!TextUtils.isEmpty(qunids)) model.huoQuYiZuQunXinXi(qunids, huoQuYiZuQunXinXiMCacheRequest);

        }
    }





}
