/*
 * Lets the user pick friends or groups and send them the resources passed in the launching intent.
 * initView reads the user id and the resources, then requests a chat token and the friend list.
 * The friend response sorts friends by pinyin, assigns index letters and chains the group request,
 * whose handler copies the displayed rows as the search base. On confirm, checked rows become
 * comma-joined id strings sent through AsyModel. Its reply reaches sendMessageSuccess, and
 * sendMessageTimmer turns the returned records into chat messages sent every two seconds. A weak
 * handler then closes the progress dialog and ends the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.HanziToPinyin;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.BaseSidebarAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.HuoQuQunLieBiaoResult;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.TokenInfo;
import com.talretix.preparationtools.entity.TokenResult;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.interface_.RightSelectListener;
import com.talretix.preparationtools.model.asyinterface.SendMessageResutl;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.Sidebar;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Serves as the chat SDK send callback (onSuccess, onError, onProgress) and as the AsyModel reply
 * listener (sendMessageSuccess, sendMessageSFail), so both flows report back into this activity
 * instance.
 */
public class Activity_SelectedContacts extends BaseActivity implements EMCallBack, SendMessageResutl {
    private RelativeLayout rl_back_selectedcontacts;
    private RelativeLayout rl_sure;
    private ListView lv_selectedcontacts;
    private MyAdapter madapter;
    private List<User> contactList;
    private Sidebar sidebar;
    /**
     * Maps row index to a flag; getMyGroup refills it with false for every displayed row. The
     * check state that is drawn and read on confirm lives on each User's isCheck instead.
     */
    private HashMap<Integer, Boolean> isSelected;
    private List<String> ids;
    /**
     * Refilled from the checked rows on each confirm, then joined into one comma-separated string.
     */
    private List<String> strQunIds;// 群的id
    private List<String> strHaoYouIds;// 好友的id
    private String userid;
    private GoodFriendsListInfo goodFriendsListInfo;
    HuoQuQunLieBiaoResult huoQuQunLieBiaoResult;
    private LinearLayout ll_sel_friend_group;
    private TextView tv_sel_group_friend;
    /**
     * Rows the adapter draws; it switches between friends, groups and search results, and confirm
     * scans only this list.
     */
    private List<User> contactUserList;
    /**
     * Unfiltered copy of the rows, appended in getMyGroup; the search box filters from it so
     * clearing the query can restore everything.
     */
    private List<User> tmpContactUserList;
    private EditText query;
    /**
     * Resources to send, read from the intent extra "myResces"; their ids go into the send
     * request.
     */
    private ArrayList<MyResc> myResc;
    /**
     * Per-recipient records parsed from the send reply; each record becomes one chat message.
     */
    private List<MyResc> myResrcess;// 反馈收到的数据
    /**
     * Token from the first entry of the token reply; it stays null until that reply arrives, and
     * messages built while it is null or empty carry no token attribute.
     */
    private String tokenStr;
    private AsyModel asyModel = new AsyModel();
    /**
     * True while group rows are shown; flipped by the friend/group toggle.
     */
    private boolean isDefaulGroup = false;
    DialogHelper dialogHelper;
    /**
     * True only when exactly one resource was passed and its source value is 0; it picks the
     * confirm dialog title and is handed to the dialog.
     */
    boolean isZiJiZiYuan = false;
    private int resourceSize;
    /**
     * Section index to first row of that section, filled by getSections.
     */
    private SparseIntArray positionOfSection;
    /**
     * Row index to its section index, filled by getSections.
     */
    private SparseIntArray sectionOfPosition;
    /**
     * Section labels built by getSections; index 0 is the search label.
     */
    List<String> list;

    private static final int MESSAGE_MSG_ALL_SENDED = 10;
    private static final int MESSAGE_MSG_FAILED = 11;

    /**
     * Created in Control and set to null in onDestroy; the send timer thread reads it to post the
     * all-sent message.
     */
    WeakHandler mHandler;
    /**
     * Incremented in onSuccess and compared with totalMsgCount to decide when to post the all-sent
     * message.
     */
    private int totalSendCount = 0; // 总的发送数量
    private int totalMsgCount = 0; // 总的消息数量
    int currentSize = 0;
    /**
     * Kept so onDestroy can stop a send that is still running.
     */
    private Timer sendTimer;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_selectedcontacts:
                finish();
                break;
            case R.id.rl_sure:
                // Confirm stops with a toast unless at least one row is checked. Only the rows
                // currently shown are scanned, so checks made in the other list (friends or
                // groups) are not sent.
                boolean flag = true;
                for (int i = 0; i < contactUserList.size(); i++) {
                    if (contactUserList.get(i).getIsCheck()) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The title depends on isZiJiZiYuan. The listener receives the copy, print and
                // download flags chosen in the dialog, and only the btn_2 button goes on to send.
                DialogHelper.showRightDialog(this, isZiJiZiYuan ? getResources().getString(R.string.send_right)
                                : getResources().getString(R.string.sure_send), "", getResources().getString
                                (R.string.cancel),
                        getResources().getString(R.string.sure), false, new RightSelectListener() {

                            @Override
                            public void selectRightResult(int isCanCoy, int isCanPrint, int isCanDown, View v) {
                                if (v.getId() == R.id.btn_2) {
                                    strQunIds.clear();
                                    strHaoYouIds.clear();
                                    for (int i = 0; i < contactUserList.size(); i++) {
                                        if (contactUserList.get(i).getIsCheck()) {
                                            // A row counts as a friend when it has a remark or
                                            // nickname and as a group when it has a qunId; a row
                                            // meeting both tests goes into both lists.
                                            if (contactUserList.get(i).getBeiZhuMing() != null || contactUserList
                                                    .get(i).getNiCheng() != null) {
                                                strHaoYouIds.add(contactUserList.get(i).getYongHuId());
                                            }
                                            if (contactUserList.get(i).getQunId() != null) {
                                                strQunIds.add(contactUserList.get(i).getQunId());
                                            }
                                        }
                                    }
                                    String qunIdStrTotal = "";
                                    String haoYouIdTotal = "";
                                    String woDeZiYuanIds = "";
                                    // The progress dialog shown here stays up until
                                    // sendMessageSFail, a failing code in sendMessageSuccess, or
                                    // the all-sent message dismisses it.
                                    dialogHelper.showProgress();
                                    // 群的id
                                    for (int k = 0; k < strQunIds.size(); k++) {
                                        qunIdStrTotal = qunIdStrTotal + strQunIds.get(k) + ",";
                                    }
                                    // 好友的id
                                    for (int j = 0; j < strHaoYouIds.size(); j++) {
                                        haoYouIdTotal = haoYouIdTotal + strHaoYouIds.get(j) + ",";
                                    }
                                    for (MyResc myResc1 : myResc) {
                                        woDeZiYuanIds = woDeZiYuanIds + myResc1.getWoDeZiYuanId() + ",";
                                    }
                                    // 去掉末尾的逗号
                                    if (!TextUtil.isEmpty(qunIdStrTotal)) {
                                        qunIdStrTotal = qunIdStrTotal.substring(0, qunIdStrTotal.length() - 1);
                                    }
                                    if (!TextUtil.isEmpty(haoYouIdTotal)) {
                                        haoYouIdTotal = haoYouIdTotal.substring(0, haoYouIdTotal.length() - 1);
                                    }
                                    if (!TextUtil.isEmpty(woDeZiYuanIds)) {
                                        woDeZiYuanIds = woDeZiYuanIds.substring(0, woDeZiYuanIds.length() - 1);
                                    }

                                    // AsyModel reports back through sendMessageSuccess or
                                    // sendMessageSFail on this activity; the three permission
                                    // flags come straight from the dialog.
                                    asyModel.appFaSongWoDeZiYuan(woDeZiYuanIds, haoYouIdTotal, qunIdStrTotal, isCanCoy,
                                            isCanPrint, isCanDown, Activity_SelectedContacts.this, "");
                                }
                            }
                        },
                        isZiJiZiYuan, myResc);
                break;
            case R.id.ll_sel_friend_group:
                // Does nothing until the group reply has been parsed.
                if (huoQuQunLieBiaoResult == null) {
                    break;
                }
                // The list is rebuilt from the other source on each press. Check state lives on
                // the User objects, so checks survive switching back and forth.
                contactUserList.clear();
                if (!isDefaulGroup) {
                    contactUserList.addAll(huoQuQunLieBiaoResult.getList());
                    isDefaulGroup = true;
                    tv_sel_group_friend.setText(getResources().getString(R.string.select_frined));
                } else {
                    contactUserList.addAll(goodFriendsListInfo.getList());
                    isDefaulGroup = false;
                    tv_sel_group_friend.setText(getResources().getString(R.string.select_goup));
                }
                madapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 发送到群的消息
     */
    public EMMessage sendMyMsgGroup(MyResc myResc1, String qunId, String tokenStr2) {
        // Builds, without sending, a group text message with a fixed body. Every non-null resource
        // field is copied as a string attribute under the field's name, and the recipient is
        // qunId.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMTextMessageBody txtBody = new EMTextMessageBody("[资源文件]");
        message.addBody(txtBody);

        if (myResc1.getJiaGe() != null) {
            message.setAttribute("jiaGe", "" + myResc1.getJiaGe());
        }
        if (myResc1.getMiaoShu() != null) {
            message.setAttribute("miaoShu", "" + myResc1.getMiaoShu());
        }
        if (myResc1.getZiYuanBiaoTi() != null) {
            message.setAttribute("ziYuanBiaoTi", "" + myResc1.getZiYuanBiaoTi());
        }
        if (myResc1.getNianJi() != null) {
            message.setAttribute("nianJi", "" + myResc1.getNianJi());
        }
        if (myResc1.getSize() != null) {
            message.setAttribute("size", "" + myResc1.getSize());
        }

        if (myResc1.getTuoZhanMing() != null) {
            message.setAttribute("tuoZhanMing", myResc1.getTuoZhanMing() + "");
        }
        if (myResc1.getWoDeZiYuanId() != null) {
            message.setAttribute("woDeZiYuanId", "" + myResc1.getWoDeZiYuanId());
        }
        if (myResc1.getXueDuan() != null) {
            message.setAttribute("xueDuan", "" + myResc1.getXueDuan());
        }
        if (myResc1.getXueKe() != null) {
            message.setAttribute("xueKe", "" + myResc1.getXueKe());
        }
        if (myResc1.getZhangTai() != null) {
            message.setAttribute("zhangTai", "" + myResc1.getZhangTai());
        }
        if (myResc1.getZiYuanLeiXing() != null) {
            message.setAttribute("ziYuanLeiXing", "" + myResc1.getZiYuanLeiXing());
        }
        if (myResc1.getZiYuanTuPianUrl() != null) {
            message.setAttribute("ziYuanTuPianUrl", "" + myResc1.getZiYuanTuPianUrl());
        }

        // The token is attached only when non-empty, so a null or empty token adds no attribute at
        // all.
        if (tokenStr2 != null && !tokenStr2.isEmpty()) {
            message.setAttribute("token", "" + tokenStr2);
        }

        if (myResc1.getShiJuanDaTiZhuangTai() != null) {
            message.setAttribute("shiJuanDaTiZhuangTai", "" + myResc1.getShiJuanDaTiZhuangTai());
        }
        message.setTo(qunId);
        return message;
    }

    /**
     * 发送给好友的消息
     */
    public EMMessage sendMyMsgFriends(MyResc myResc1, String yonghuId, String tokenStr2) {
        // Like the group builder, but it keeps the chat type createSendMessage gives, uses the
        // resource title as body text, and also copies woDeZiYuanIdNew and the two recipient
        // fields.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMTextMessageBody txtBody = new EMTextMessageBody(myResc1.getZiYuanBiaoTi());
        message.addBody(txtBody);

        if (myResc1.getJiaGe() != null) {
            message.setAttribute("jiaGe", "" + myResc1.getJiaGe());
        }
        if (myResc1.getMiaoShu() != null) {
            message.setAttribute("miaoShu", "" + myResc1.getMiaoShu());
        }
        if (myResc1.getNianJi() != null) {
            message.setAttribute("nianJi", "" + myResc1.getNianJi());
        }
        if (myResc1.getSize() != null) {
            message.setAttribute("size", "" + myResc1.getSize());
        }

        if (myResc1.getTuoZhanMing() != null) {
            message.setAttribute("tuoZhanMing", myResc1.getTuoZhanMing() + "");
        }
        if (myResc1.getWoDeZiYuanId() != null) {
            message.setAttribute("woDeZiYuanId", "" + myResc1.getWoDeZiYuanId());
        }
        if (myResc1.getWoDeZiYuanIdNew() != null) {
            message.setAttribute("woDeZiYuanIdNew", "" + myResc1.getWoDeZiYuanIdNew());
        }
        if (myResc1.getXueDuan() != null) {
            message.setAttribute("xueDuan", "" + myResc1.getXueDuan());
        }
        if (myResc1.getXueKe() != null) {
            message.setAttribute("xueKe", "" + myResc1.getXueKe());
        }
        if (myResc1.getZhangTai() != null) {
            message.setAttribute("zhangTai", "" + myResc1.getZhangTai());
        }
        if (myResc1.getZiYuanLeiXing() != null) {
            message.setAttribute("ziYuanLeiXing", "" + myResc1.getZiYuanLeiXing());
        }
        if (myResc1.getZiYuanBiaoTi() != null) {
            message.setAttribute("ziYuanBiaoTi", "" + myResc1.getZiYuanBiaoTi());
        }
        if (myResc1.getZiYuanTuPianUrl() != null) {
            message.setAttribute("ziYuanTuPianUrl", "" + myResc1.getZiYuanTuPianUrl());
        }

        if (myResc1.getShiJuanDaTiZhuangTai() != null) {
            message.setAttribute("shiJuanDaTiZhuangTai", "" + myResc1.getShiJuanDaTiZhuangTai());
        }

        if (myResc1.getJieShouYongHuId() != null) {
            message.setAttribute("jieShouYongHuId", "" + myResc1.getJieShouYongHuId());
        }

        if (myResc1.getJieShouYongHuMing() != null) {
            message.setAttribute("jieShouYongHuMing", "" + myResc1.getJieShouYongHuMing());
        }

        if (tokenStr2 != null && !tokenStr2.isEmpty()) {
            message.setAttribute("token", "" + tokenStr2);
        }
        // The recipient is the argument; sendMessageTimmer passes jieShouYongHuMing here, not the
        // user id.
        message.setTo(yonghuId);
        return message;

    }

    @Override
    public void initView() {
        // The progress dialog shown here stays up until the friend request succeeds or fails.
        dialogHelper = new DialogHelper(this);
        dialogHelper.initProgressDialog("", false);
        dialogHelper.showProgress();

        // Must run before getToken and getMyFriends, because both put userid into their requests.
        initParams();
        rl_sure = (RelativeLayout) findViewById(R.id.rl_sure);
        lv_selectedcontacts = (ListView) findViewById(R.id.lv_selectedcontacts);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        ll_sel_friend_group = (LinearLayout) findViewById(R.id.ll_sel_friend_group);
        tv_sel_group_friend = (TextView) findViewById(R.id.tv_sel_group_friend);
        // The sidebar is bound to the list so it can query the adapter's sections.
        sidebar.setListView(lv_selectedcontacts);
        isSelected = new HashMap<Integer, Boolean>();
        // Created before getMyFriends, whose response clears and fills it.
        contactUserList = new ArrayList<User>();
        madapter = new MyAdapter(this);
        lv_selectedcontacts.setAdapter(madapter);

        rl_back_selectedcontacts = (RelativeLayout) findViewById(R.id.rl_back_selectedcontacts);

        contactList = new ArrayList<User>();

        ids = new ArrayList<String>();
        strQunIds = new ArrayList<String>();// 群
        strHaoYouIds = new ArrayList<String>();// 好友

        // Both requests are asynchronous; their handlers run later and fill tokenStr, the friend
        // rows and the group data.
        getToken();
        getMyFriends(); // 获取好友信息，同时获得群的信息
        // Assigned right after the friend request is issued. The group handler that appends to it
        // runs only after the friend response, which chains the group request.
        tmpContactUserList = new ArrayList<User>();

        query = (EditText) findViewById(R.id.query);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change rebuilds the shown rows from tmpContactUserList.
                contactUserList.clear();
                if (s != null && !s.toString().isEmpty()) {
                    for (User user : tmpContactUserList) {

                        // The name matched is the nickname, else the group name, else the remark;
                        // a row where all three are null never matches.
                        String str = null;
                        if (user.getNiCheng() != null) {
                            str = user.getNiCheng();
                        } else if (user.getMingCheng() != null) {
                            str = user.getMingCheng();
                        } else if (user.getBeiZhuMing() != null) {
                            str = user.getBeiZhuMing();
                        }
                        // The match is a case-sensitive substring test, e.g. the query "明" keeps a
                        // row named "李明".
                        if (str != null && str.contains(s.toString())) {
                            contactUserList.add(user);
                        }
                    }
                    // 通知listView刷新
                    madapter.notifyDataSetChanged();
                } else { // 清除搜索
                    // An empty query puts back every row from the unfiltered copy.
                    contactUserList.addAll(tmpContactUserList);
                    madapter.notifyDataSetChanged();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 读取用户id和待发送的资源
     */
    private void initParams() {
        // The user id comes from the "loginstate" preferences and falls back to "" when absent.
        userid = getSharedPreferences("loginstate", Context.MODE_PRIVATE).getString("userId", "");
        // The extra must hold an ArrayList of MyResc; the send flow iterates it on confirm.
        myResc = (ArrayList<MyResc>) getIntent().getSerializableExtra("myResces");
        // 判断是否仅为一个自己的资源
        if (myResc.size() == 1 && myResc.get(0).getZiYuanLaiYuan() == 0) {
            isZiJiZiYuan = true;
        }

    }

    public void getMyFriends() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);
        Log.i("url", "my good friends url " + APPFINAL.huoQuHaoYouLieBiaoBeiKe + "?" + params.toString());
        // The response handler runs once the server answers; the friend list arrives here and then
        // triggers the group request.
        MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
                super.onSuccess(arg0, arg1, arg2);
                System.out.println("kankan my good friends = " + arg2.toString());
                // The progress dialog is closed on any successful HTTP response, before the code
                // field is checked.
                dialogHelper.dismissProgressDialog();
                try {
                    // Only code "1" continues; any other code leaves the list empty and skips the
                    // group request.
                    if (arg2.getString("code").equals("1")) {
                        goodFriendsListInfo = JSON.parseObject(arg2.toString(), GoodFriendsListInfo.class);
                        // 对链表排序
                        contactUserList.clear();// 先清理链表
                        // Sorts by nickname, or by remark when the nickname is null. Each name is
                        // converted to pinyin tokens that are joined and upper-cased before
                        // comparing, e.g. "bob" and "Alice" compare as "BOB" and "ALICE", so Alice
                        // comes first.
                        Collections.sort(goodFriendsListInfo.getList(), new Comparator<User>() {
                            @Override
                            public int compare(User lhs, User rhs) {
                                // 取得昵称或备注名用于排序
                                String str1 = null;
                                if (lhs.getNiCheng() == null) {
                                    str1 = lhs.getBeiZhuMing();
                                } else {
                                    str1 = lhs.getNiCheng();
                                }
                                String str2 = null;
                                if (rhs.getNiCheng() == null) {
                                    str2 = rhs.getBeiZhuMing();
                                } else {
                                    str2 = rhs.getNiCheng();
                                }
                                // 将汉字转换成拼音
                                StringBuilder str1pinying = new StringBuilder();
                                for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(str1)) {
                                    str1pinying.append(token.target);
                                }

                                StringBuilder str2pinying = new StringBuilder();
                                for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(str2)) {
                                    str2pinying.append(token.target);
                                }

                                return str1pinying.toString().toUpperCase().compareTo(str2pinying.toString()
                                        .toUpperCase());
                            }
                        });

                        contactUserList.addAll(goodFriendsListInfo.getList());
                        Log.d("test", "++++++++" + contactUserList.size());
                        // The remark, else the nickname, is passed as username, but setUserHearder
                        // only tests it against "item_new_friends"; the index letter itself comes
                        // from the user's own fields.
                        for (User user : contactUserList) {
                            String nickName = null;
                            if (user.getBeiZhuMing() == null) {
                                nickName = user.getNiCheng();
                            } else {
                                nickName = user.getBeiZhuMing();
                            }
                            setUserHearder(nickName, user);
                        }
                        // Chained here so that groups load only after the friend rows are in
                        // place.
                        getMyGroup();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
                super.onFailure(arg0, arg1, arg2, arg3);
                dialogHelper.dismissProgressDialog();
            }
        });
    }

    public void getMyGroup() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);
        Log.i("url", "my good friends url " + APPFINAL.getMyGroups + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMyGroups, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
                super.onSuccess(arg0, arg1, arg2);
                System.out.println("kankan my group  = " + arg2.toString());
                try {
                    if (arg2.getString("code").equals("1")) {
                        huoQuQunLieBiaoResult = JSON.parseObject(arg2.toString(), HuoQuQunLieBiaoResult.class);
                        // Sorts groups by the upper-cased pinyin of their names, using the same
                        // rule as the friend sort.
                        Collections.sort(huoQuQunLieBiaoResult.getList(), new Comparator<User>() {

                            @Override
                            public int compare(User lhs, User rhs) {
                                StringBuilder str1pinying = new StringBuilder();
                                for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(lhs
                                        .getMingCheng())) {
                                    str1pinying.append(token.target);
                                }

                                StringBuilder str2pinying = new StringBuilder();
                                for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(rhs
                                        .getMingCheng())) {
                                    str2pinying.append(token.target);
                                }

                                return str1pinying.toString().toUpperCase().compareTo(str2pinying.toString()
                                        .toUpperCase());
                            }
                        });

                        // Resets the index map to one false entry per shown row, e.g. 3 rows give
                        // {0:false, 1:false, 2:false}.
                        if (getIsSelected() != null) {
                            getIsSelected().clear();
                        }
                        for (int i = 0; i < contactUserList.size(); i++) {
                            getIsSelected().put(i, false);
                        }
                        // Walks the rows currently shown. Friend rows get a letter from their
                        // remark or nickname; rows with a qunId take the qunId as yongHuId and get
                        // their letter from their group name.
                        for (User user : contactUserList) {
                            if (user.getBeiZhuMing() != null || user.getNiCheng() != null) {
                                user.setYongHuId(user.getYongHuId());
                                String headString = user.getBeiZhuMing() == null ? user.getNiCheng() : user
                                        .getBeiZhuMing();
                                setUserHearder(headString, user);
                            }
                            if (user.getQunId() != null) {
                                user.setYongHuId(user.getQunId());
                                setUserHearder(user.getMingCheng(), user);
                            }
                        }
                        Log.d("test", "++++++++" + contactUserList.size());
                        // Appends the shown rows to the search base; the search filter reads from
                        // this copy.
                        tmpContactUserList.addAll(contactUserList);
                        madapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
                super.onFailure(arg0, arg1, arg2, arg3);
            }
        });
    }

    public void getToken() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);
        Log.i("url", "my token url " + APPFINAL.huoQuToken + "?" + params.toString());
        // The request is posted with null params, so the user id appears only in the log line
        // above.
        MyApplication.ahc.post(APPFINAL.huoQuToken, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
                super.onSuccess(arg0, arg1, arg2);
                System.out.println("my token statusCode =" + arg0);
                TokenResult tokenResult = JSON.parseObject(arg2.toString(), TokenResult.class);
                if (tokenResult.getCode().equals("1")) {
                    // Only the first entry's token is used.
                    tokenStr = tokenResult.getList().get(0).getToken();
                } else {
                    Toast.makeText(Activity_SelectedContacts.this, "token获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
                super.onFailure(arg0, arg1, arg2, arg3);
            }
        });
    }

    private void sendMessageTimmer(final List<MyResc> myResrcess) {
        final List<EMMessage> messageList = new ArrayList<>();
        EMMessage message;
        // All messages are built before sending starts. Type 1 goes to a friend by
        // jieShouYongHuMing, type 2 to the group qunId, and records with any other type are
        // skipped.
        for (MyResc myrs : myResrcess) {
            if (myrs.getFaSongLeiXing() == 1) {
                message = sendMyMsgFriends(myrs, myrs.getJieShouYongHuMing(), tokenStr);// 发给接收用户名
                messageList.add(message);
            } else if (myrs.getFaSongLeiXing() == 2) {
                message = sendMyMsgGroup(myrs, myrs.getQunId(), tokenStr);
                messageList.add(message);
            }
        }
        // A one-element array lets the anonymous task advance the counter, since it cannot
        // reassign a captured local variable.
        final int[] num = {0};
        // A daemon timer, so a pending send does not keep the process alive.
        final Timer timer = new Timer(true);
        sendTimer = timer;
        // 每两秒发送一条消息，全部发完后通知界面
        TimerTask task = new TimerTask() {
            public void run() {
                // It needs one extra tick after the last message. With 3 messages, they go out at
                // 0, 2 and 4 seconds, and at 6 seconds num equals 3, so the timer stops and the
                // all-sent message is posted. An empty list posts on the first tick.
                if (num[0] == messageList.size()) {
                    timer.cancel();
                    this.cancel();
                    // Read into a local first, because onDestroy can set mHandler to null on the
                    // main thread while this runs on the timer thread.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(MESSAGE_MSG_ALL_SENDED);
                    }
                } else {
                    EMMessage tmpMessage = messageList.get(num[0]++);
                    // Sends from the timer thread; no callback is attached to these messages.
                    EMClient.getInstance().chatManager().sendMessage(tmpMessage);
                }

            }
        };
        // No delay before the first run, then a 2000 ms period.
        timer.schedule(task, 0, 2000);
    }

    protected void setUserHearder(String username, User user) {
        String headerName = null;
        // The letter source is the group name for rows with a qunId, otherwise the nickname, else
        // the remark. When none is set, the header is left as it was.
        if (user.getQunId() != null) {
            headerName = user.getMingCheng();
        } else {
            if (user.getNiCheng() != null) {
                headerName = user.getNiCheng();
            } else {
                if (user.getBeiZhuMing() != null) {
                    headerName = user.getBeiZhuMing();
                }
            }
        }
        // A null username is treated as "", so the equals test below cannot fail on null.
        if (username == null) {
            username = "";
        }
        // The special value "item_new_friends" gets an empty header, which getView hides.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (!TextUtil.isEmpty(headerName) && Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else if (!TextUtil.isEmpty(headerName)) {
            // The first character is converted to pinyin and its first letter upper-cased, e.g.
            // "李明" gives "L" and "alice" gives "A".
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            if (!TextUtil.isEmpty(user.getHeader())) {
                char header = user.getHeader().toLowerCase().charAt(0);
                // Any first letter outside a to z falls back to "#", so symbols and other scripts
                // share one section.
                if (header < 'a' || header > 'z') {
                    user.setHeader("#");
                }
            }
        }
    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        rl_back_selectedcontacts.setOnClickListener(this);
        rl_sure.setOnClickListener(this);
        ll_sel_friend_group.setOnClickListener(this);
        // The handler is created on the main thread, so messages posted from the timer thread are
        // handled there.
        mHandler = new WeakHandler(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_selectedcontacts);
    }

    /**
     * Reads the activity's contactUserList directly, so every list swap must be followed by
     * notifyDataSetChanged.
     */
    public class MyAdapter extends BaseSidebarAdapter {
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns 0 while the row list does not exist yet.
            return contactUserList == null ? 0 : contactUserList.size();
        }

        @Override
        public User getItem(int position) {
            return contactUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_selectcontacts, null);
            }
            TextView tv_header1 = (TextView) convertView.findViewById(R.id.tv_header1);

            if (position == 0 || position == goodFriendsListInfo.getList().size()) {
                tv_header1.setVisibility(View.GONE);
                if (position == 0 && goodFriendsListInfo.getList().size() != 0) {
                    tv_header1.setText("好友");
                } else if (position == goodFriendsListInfo.getList().size() && huoQuQunLieBiaoResult.getList().size()
                        != 0) {
                    tv_header1.setText("群");
                } else {
                    tv_header1.setVisibility(View.GONE);
                }
            } else {
                tv_header1.setVisibility(View.GONE);
            }
            // The row is taken from the shared list by position.
            final User user = contactUserList.get(position);
            View dividerHeight = convertView.findViewById(R.id.dividerHeight);
            ImageView im_head_selectcon = (ImageView) convertView.findViewById(R.id.im_head_selectcon);
            TextView tv_username_sele = (TextView) convertView.findViewById(R.id.tv_username_sele);
            TextView tvHeader = (TextView) convertView.findViewById(R.id.tv_header);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ck_sele_che);

            final RelativeLayout rl_select_contact = (RelativeLayout) convertView.findViewById(R.id
                    .rl_select_contact);
            // Tapping anywhere on the row flips the User's isCheck and redraws; the redraw then
            // syncs the checkbox through setChecked below.
            rl_select_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getItem(position).setIsCheck(!getItem(position).getIsCheck());// 改变状态
                    Activity_SelectedContacts.MyAdapter.this.notifyDataSetChanged();// 通知刷新
                }
            });

            // 设置名字的首字母
            String header = user.getHeader();
            // A letter is shown only where a new run starts. Headers A, A, B show "A" on row 0, a
            // divider on row 1 and "B" on row 2; a null header is also hidden, except on row 0.
            if (position != 0
                    && (header == null
                    || header.equals(contactUserList
                    .get(position - 1).getHeader()))) {
                tvHeader.setVisibility(View.GONE);
                dividerHeight.setVisibility(View.VISIBLE);
            } else {
                // An empty header opens a section without drawing a letter.
                if ("".equals(header)) {
                    tvHeader.setVisibility(View.GONE);
                } else {
                    tvHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText(header);
                }
                dividerHeight.setVisibility(View.GONE);
            }

            // 设置图像和内容
            if (contactUserList.get(position).getBeiZhuMing() != null || contactUserList.get(position).getNiCheng()
                    != null) {
                if (!TextUtil.isEmpty(contactUserList.get(position).getBeiZhuMing())) {
                    tv_username_sele.setText(contactUserList.get(position).getBeiZhuMing());
                } else {
                    tv_username_sele.setText(contactUserList.get(position).getNiCheng());
                }
                Picasso.with(Activity_SelectedContacts.this).load(URLHelper.encodedURL(contactUserList.get(position)
                        .getTouXiang()))
                        .into(im_head_selectcon);

            }
            // Group rows run second, so a row that is both shows the group name and an avatar with
            // a placeholder.
            if (contactUserList.get(position).getQunId() != null) {
                tv_username_sele.setText(contactUserList.get(position).getMingCheng());
                Picasso.with(Activity_SelectedContacts.this).load(URLHelper.encodedURL(contactUserList.get(position)
                        .getTouXiang())).placeholder(R.drawable
                        .ic_launcher)
                        .into(im_head_selectcon);
            }

            // 设置CheckBox的状态
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    getItem(position).setIsCheck(isChecked);// 改变状态
                }
            });
            checkBox.setChecked(getItem(position).getIsCheck());
            return convertView;
        }

        private void selectPositon(int position) {
            if (isSelected.get(position) != null) {
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);

                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        }

        /**
         * Rebuilds both maps on each call. With headers [L, A, A, B, C], where L stands for the
         * search label, row 0 is section 0, rows 1 and 2 are section 1, row 3 is section 2 and row
         * 4 is section 3.
         */
        @Override
        public Object[] getSections() {
            positionOfSection = new SparseIntArray();
            sectionOfPosition = new SparseIntArray();
            int count = getCount();
            list = new ArrayList<String>();
            // Section 0 is the first character of the search string, fixed at row 0.
            list.add(context.getString(R.string.search).substring(0, 1));
            positionOfSection.put(0, 0);
            sectionOfPosition.put(0, 0);
            // Starts at row 1, so row 0's own header never opens a section.
            for (int i = 1; i < count; i++) {
                String letter = getItem(i).getHeader();
                System.err.println("contactadapter getsection getHeader:" + letter + " name:" + getItem(i)
                        .getBeiZhuMing());

                int section = list.size() - 1;
                // A new section opens whenever the row's header differs from the last label added.
                if (list.get(section) != null && !list.get(section).equals(letter)) {
                    list.add(letter);
                    section++;
                    positionOfSection.put(section, i);
                }
                sectionOfPosition.put(i, section);
            }
            return list.toArray(new String[list.size()]);
        }

        @Override
        public int getPositionForSection(int section) {
            // Depends on getSections having built the maps; SparseIntArray returns 0 for an
            // unknown key, so an unknown section maps to row 0.
            return positionOfSection.get(section);
        }

        @Override
        public int getSectionForPosition(int position) {
            // An unknown row likewise maps to section 0.
            return sectionOfPosition.get(position);
        }

    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public void onSuccess() {
        // Posts the all-sent message once the success count equals totalMsgCount.
        totalSendCount++;
        CLog.i(TAG, "totalSendCount = " + totalSendCount + ",totalMsgCount = " + totalMsgCount);
        if (totalSendCount == totalMsgCount) {
            mHandler.sendEmptyMessage(MESSAGE_MSG_ALL_SENDED);
        }
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void sendMessageSuccess(JSONObject jsonObject) {
        // Only code "1" leads to sending; any other code closes the progress dialog and shows a
        // failure toast.
        if (jsonObject.optString("code").equals("1")) {
            try {
                // The list field is read as a string and parsed again into an array.
                JSONArray json = new JSONArray(jsonObject.optString("list").toString());
                // A fresh list is made for each reply. If parsing throws partway, the records
                // parsed so far stay in it and are still sent below.
                myResrcess = new ArrayList<MyResc>();
                for (int i = 0; i < json.length(); i++) {
                    MyResc myResc1 = new MyResc();
                    JSONObject obj = (JSONObject) json.get(i);
                    // A JSON null reads back from optString as "null" and is stored as 0; a
                    // missing key also gives 0 through optInt.
                    if (obj.optString("xueDuan").equalsIgnoreCase("null")) {
                        myResc1.setXueDuan(0);
                    } else {
                        myResc1.setXueDuan(obj.optInt("xueDuan"));
                    }

                    if (obj.optString("nianJi").equalsIgnoreCase("null")) {
                        myResc1.setNianJi(0);
                    } else {
                        myResc1.setNianJi(obj.optInt("nianJi"));
                    }

                    if (obj.optString("xueKe").equalsIgnoreCase("null")) {
                        myResc1.setXueKe(0);
                    } else {
                        myResc1.setXueKe(obj.optInt("xueKe"));
                    }
                    // optDouble gives NaN for a missing key, so the price and size can be NaN.
                    myResc1.setJiaGe((float) obj.optDouble("jiaGe"));
                    // Jsoup strips the markup and the text is kept to 20 characters, e.g.
                    // "<p>Hello</p>" becomes "Hello".
                    if (Jsoup.parse(obj.optString("miaoShu")).text().length() > 20) {
                        myResc1.setMiaoShu(Jsoup.parse(obj.optString("miaoShu")).text().substring(0, 20));
                    } else {
                        myResc1.setMiaoShu(Jsoup.parse(obj.optString("miaoShu")).text());
                    }
                    myResc1.setShiJuanDaTiZhuangTai(obj.optInt("shiJuanDaTiZhuangTai"));
                    // Missing string fields become "" through optString, so the message builders
                    // see them as non-null and still copy them.
                    myResc1.setQunId(obj.optString("qunId"));
                    myResc1.setZhangTai(obj.optInt("zhangTai"));
                    myResc1.setFaSongLeiXing(obj.optInt("faSongLeiXing"));
                    myResc1.setToken(obj.optString("token"));
                    myResc1.setSize((float) obj.optDouble("size"));
                    myResc1.setZiYuanTuPianUrl(obj.optString("ziYuanTuPianUrl"));
                    myResc1.setTuoZhanMing(obj.optString("tuoZhanMing"));
                    myResc1.setZiYuanLeiXing(obj.optInt("ziYuanLeiXing"));
                    myResc1.setWoDeZiYuanId(obj.optString("woDeZiYuanId"));
                    myResc1.setWoDeZiYuanIdNew(obj.optString("woDeZiYuanIdNew"));
                    myResc1.setZiYuanBiaoTi(obj.optString("ziYuanBiaoTi"));
                    myResc1.setJieShouYongHuId(obj.optString("jieShouYongHuId"));
                    myResc1.setJieShouYongHuMing(obj.optString("jieShouYongHuMing"));
                    myResrcess.add(myResc1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (myResrcess != null && myResrcess.size() > 0) {

                if (myResrcess.size() > 10) {
                } else {

                }
                // Resets the position counter before a new send.
                currentSize = 0;
                // 发送给不同的人
                sendMessageTimmer(myResrcess);
            }
        } else {
            dialogHelper.dismissProgressDialog();
            Toast.makeText(this, "发送消息失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void sendMessageSFail(JSONObject jsonObject) {
        // A failed request only closes the dialog and shows a toast; nothing is sent.
        dialogHelper.dismissProgressDialog();
        Toast.makeText(this, "发送消息失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further messages are sent after the screen is gone.
        if (sendTimer != null) {
            sendTimer.cancel();
        }
        mHandler.removeCallbacks(null);
        // Setting this to null makes a timer tick that is still running skip the post, because it
        // checks its local copy for null.
        mHandler = null;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * activity in memory.
     */
    private static final class WeakHandler extends Handler {
        WeakReference<Activity_SelectedContacts> mRef;

        public WeakHandler(Activity_SelectedContacts activity) {
            this.mRef = new WeakReference<Activity_SelectedContacts>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_MSG_ALL_SENDED:
                    // Acts only if the activity still exists: it closes the progress dialog, shows
                    // a toast, then calls finishiDelay with 2000.
                    if (mRef.get() != null) {
                        mRef.get().dialogHelper.dismissProgressDialog();
                        Toast.makeText(mRef.get(), "发送成功", Toast.LENGTH_SHORT).show();
                        mRef.get().finishiDelay(2000);
                    }
                    break;
                case MESSAGE_MSG_FAILED:
                    mRef.get().dialogHelper.dismissProgressDialog();
                    break;
            }
        }
    }
}
