/*
 * Lets the user pick friends from a pull-to-refresh list and sends each picked friend a chat text
 * invitation. onCreate starts a friend-list post request, and the static handler fills mDatas and
 * a parallel checkboxStates list, which item taps toggle by index. The confirm tap collects the
 * checked user names into userids. sendInvitation then sends one text message per name through the
 * chat client, posts an InviteFabuEvent and closes the screen. isloading keeps at most one list
 * request in flight.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.State;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.event.InviteFabuEvent;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_InviteFabu extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    @InjectView(R.id.btn_center)
    TextView btn_center;
    @InjectView(R.id.btn_right)
    TextView btn_right;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lv_list;
    @InjectView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * mDatas and checkboxStates are index-aligned: entry i of checkboxStates holds the checked
     * flag for friend i, and both are rebuilt together on each successful load.
     */
    private ArrayList<User> mDatas = new ArrayList<User>();
    private ArrayList<State> checkboxStates = new ArrayList<State>();
    /**
     * Created once per activity and reused by every list request.
     */
    private ContactsJsonHttpResponseHandler contactsHandler = new ContactsJsonHttpResponseHandler(this);
    /**
     * Set before a request goes out and cleared in both the success and failure callbacks; while
     * it is true, further refresh pulls send nothing.
     */
    private boolean isloading = false;
    private ArrayList<String> userids = new ArrayList<>();

    /**
     * The adapter shares these same list objects, so refilling them in place and calling refresh
     * updates the rows.
     */
    InviteFabuAdapter mAdapter = new InviteFabuAdapter(this, mDatas, checkboxStates);

    public static final String RESULT_INVITE_RESOUT_OK_KEY = "RESULT_INVITE_RESOUT_OK_KEY";
    public static final Integer RESULT_INVITE_RESOUT_OK_VALUE = 10086;

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_right)
    public void invite() {
        //点击确定
        for (int i = 0; i < checkboxStates.size(); i++) {
            if (checkboxStates.get(i).isChecked) {
                userids.add(mDatas.get(i).getYongHuMing());
            }
        }
        // If nothing is checked, a toast asks the user to choose friends and the screen stays
        // open.
        if (ListUtil.isEmpty(userids)) {
            SuperToastManager.makeText(this, "请选择好友").show();
        } else {
            sendInvitation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_fabu);
        ButterKnife.inject(this);
        // Only the pull-down gesture is enabled, which matches onPullUpToRefresh doing nothing.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        lv_list.setAdapter(mAdapter);
        lv_list.setOnRefreshListener(this);
        lv_list.setRefreshing(true, false);
        lv_list.setOnItemClickListener(this);

        btn_right.setText("确定");

        // The first list request is issued directly here rather than waiting for a pull gesture.
        getContactList();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Goes through getContactList, so a pull during an ongoing load sends no second request.
        getContactList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    private void sendInvitation() {
        for (String userid : userids) {
            // The text comes from a string resource, and one message is built per user id.
            sendText(getStringById(R.string.invitation_fabu_text), userid);
        }
        // The toast, the event carrying true and finish follow right after the send calls are
        // issued; no delivery result is checked here.
        SuperToastManager.makeText(this, "邀请成功").show();
        EventBus.getDefault().post(new InviteFabuEvent(true));
        finish();
    }

    private void sendText(String content, String userid) {
        // Empty content sends nothing.
        if (content.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            EMTextMessageBody txtBody = new EMTextMessageBody(content);
            // 设置消息body
            message.addBody(txtBody);
            // 设置要发给谁,用户username或者群聊groupid
            message.setTo(userid);
            Log.e(TAG, "sendText: " + userid);
            // 发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    private void getContactList() {
        if (!isloading) {
            isloading = true;
            RequestParams params = new RequestParams();
            // The request carries only the logged-in user's id, read from the application's
            // current user.
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            CLog.v(TAG, APPFINAL.huoQuHaoYouLieBiaoBeiKe + "?" + params.toString());
            // Posted through the shared async client; the reply arrives in contactsHandler.
            MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe, params, contactsHandler);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include the header rows of the inner ListView, so the header count is
        // subtracted; with one header, a tap at position 3 flips checkboxStates entry 2.
        checkboxStates.get(position - lv_list.getRefreshableView().getHeaderViewsCount()).isChecked = !checkboxStates.get(position - lv_list.getRefreshableView().getHeaderViewsCount()).isChecked;
        mAdapter.refresh();
    }

    private static class ContactsJsonHttpResponseHandler extends JsonHttpResponseHandler {
        /**
         * The soft reference lets the activity be collected while a request is pending; each
         * callback checks it and does nothing once it has been cleared.
         */
        SoftReference<Activity_InviteFabu> main;

        public ContactsJsonHttpResponseHandler(Activity_InviteFabu contacts) {
            main = new SoftReference<Activity_InviteFabu>(contacts);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            if (main.get() != null) {
                main.get().isloading = false;

                System.out.println("kankna = " + response.toString());

                // The response is parsed into the friend-list entity, and its list replaces the
                // contents of mDatas.
                GoodFriendsListInfo goodFriendsListInfo = JSON.parseObject(response.toString(), GoodFriendsListInfo.class);
                main.get().mDatas.clear();
                main.get().mDatas.addAll(goodFriendsListInfo.getList());

                main.get().checkboxStates.clear();
                // One unchecked State per friend keeps checkboxStates the same length as mDatas,
                // so earlier selections are dropped on every reload.
                for (int i = 0; i < goodFriendsListInfo.getList().size(); i++) {
                    State state = new State();
                    state.isChecked = false;
                    main.get().checkboxStates.add(state);
                }

                main.get().mAdapter.refresh();
                // Ends the pull-to-refresh indicator once the rows are updated.
                main.get().lv_list.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                              JSONObject errorResponse) {
            // Failure only clears the loading flag and stops the indicator; the old list and
            // selections stay as they were.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main.get() != null) {
                main.get().isloading = false;
                main.get().lv_list.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A non-JSON error body is routed to the JSONObject overload with null, and the cast
            // selects that overload.
            onFailure(statusCode, headers, throwable, (JSONObject) null);
        }
    }
}
