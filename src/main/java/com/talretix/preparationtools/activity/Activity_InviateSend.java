/*
 * Lets the user pick friends from a list and sends each chosen one a chat text message. initView
 * sets up state in initParams, binds MyAdapter to the list and posts the friend-list request.
 * ContactsJsonHttpResponseHandler then fills contactUserList and resets checkState with one false
 * entry per row index. The checkboxes in MyAdapter write into checkState by position, and the
 * button handler walks checkState to send messages through sendText, then posts a
 * FragmentRefreshEvetn and finishes. contactUserList and checkState are shared by the handler, the
 * adapter and the click handler, and are keyed by the same list index.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.event.FragmentRefreshEvetn;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_InviateSend extends BaseActivity {

    private ListView listView;
    private Button btn_add_bank_cart;
    private String userid;
    /**
     * Maps each row index to whether that contact is checked; a false entry is added for each
     * contact on load, and the checkboxes update it.
     */
    private HashMap<Integer, Boolean> checkState;


    ContactsJsonHttpResponseHandler contactsHandler;
    private List<User> contactUserList;
    private DialogHelper progress;

    private MyAdapter madatper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initParams();

        madatper = new MyAdapter();
        listView = (ListView) findViewById(R.id.lv_invate);
        btn_add_bank_cart = (Button) findViewById(R.id.btn_add_bank_cart);
        // The activity itself handles this click in onClick below.
        btn_add_bank_cart.setOnClickListener(this);

        listView.setAdapter(madatper);
        // The request is sent after the adapter is attached, so the list is empty until the
        // response arrives.
        getContactList();
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_inviatesend);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_bank_cart:
                // Each checked key is used as an index into contactUserList, so the keys must
                // match the current list's positions; with none checked, nothing is sent but the
                // event is still posted and the screen closes.
                Set<Map.Entry<Integer, Boolean>> entrySet = checkState.entrySet();
                for (Map.Entry<Integer, Boolean> entry : entrySet) {
                    SysooLin.i(entry.getKey() + "--->" + entry.getValue() + "");
                    if (entry.getValue()) {
                        sendText(contactUserList.get(entry.getKey()).getYongHuId(), "发布个资源呗");
                    }
                }
                FragmentRefreshEvetn event = new FragmentRefreshEvetn();
                event.isRefresh = true;
                EventBus.getDefault().post(event);
                finish();

                break;
        }
    }

    private void initParams() {
        progress = new DialogHelper(this);
        progress.initProgressDialog("", false);
        contactUserList = new ArrayList<>();
        checkState = new HashMap<Integer, Boolean>();
        contactsHandler = new ContactsJsonHttpResponseHandler(this);

        SharedPreferences preferences = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
        // Defaults to an empty string when no userId is stored; the request is still sent with
        // that value.
        userid = preferences.getString("userId", "");
    }

    private void getContactList() {
        progress.showProgress();
        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);
        Log.v("test", "getmygoodfriends = " + APPFINAL.huoQuHaoYouLieBiaoBeiKe + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe, params, contactsHandler);
    }

    private static class ContactsJsonHttpResponseHandler extends JsonHttpResponseHandler {

        /**
         * A soft reference lets the activity be reclaimed while the request is pending; each
         * callback checks get() for null before touching it.
         */
        SoftReference<Activity_InviateSend> main;

        public ContactsJsonHttpResponseHandler(Activity_InviateSend main) {
            this.main = new SoftReference<>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            if (main.get() != null) {
                main.get().progress.dismissProgressDialog();
                SysooLin.i("kankna = " + response.toString());
                // fastjson maps the whole response into GoodFriendsListInfo, and its list replaces
                // the current contents.
                GoodFriendsListInfo goodFriendsListInfo = JSON.parseObject(response.toString(), GoodFriendsListInfo.class);
                main.get().contactUserList.clear();
                main.get().contactUserList.addAll(goodFriendsListInfo.getList());

                // i counts rows so each key equals the list index; for example, three contacts
                // give keys 0, 1 and 2, all false.
                int i = 0;
                for (User contactUser : main.get().contactUserList) {
                    contactUser.setYongHuId(contactUser.getYongHuId());
                    main.get().checkState.put(i, false);
                    i++;
                }
                // Redraws the rows so they show the new contacts and the reset checkboxes.
                main.get().madatper.notifyDataSetChanged();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // Each failure overload only closes the progress dialog, leaving the list as it was.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main.get() != null) {
                main.get().progress.dismissProgressDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main.get() != null) {
                main.get().progress.dismissProgressDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            if (main.get() != null) {
                main.get().progress.dismissProgressDialog();
            }
        }
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contactUserList.size();
        }

        @Override
        public User getItem(int position) {
            return contactUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered, and caches its child views in
            // a ViewHolder tag.
            if (convertView == null) {
                convertView = View.inflate(Activity_InviateSend.this, R.layout.item_invate_send, null);
                holder = new ViewHolder();
                holder.img = (RoundedImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_friend_name = (TextView) convertView.findViewById(R.id.tv_friend_name);
                holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 绑定数据
            Picasso.with(Activity_InviateSend.this)
                    .load(URLHelper.encodedURL(getItem(position).getTouXiang()))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(holder.img);
            holder.tv_friend_name.setText(getItem(position).getNiCheng());

            // The listener is replaced before setChecked, so on a recycled row the state change
            // fires this row's listener and writes its own value back, not the previous row's.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkState.put(position, isChecked);
                }
            });

            // Unboxes the stored flag; after a load, every index from 0 to size-1 has an entry.
            holder.checkbox.setChecked(checkState.get(position));

            return convertView;
        }

        public class ViewHolder {
            private RoundedImageView img;
            private TextView tv_friend_name;
            private CheckBox checkbox;
        }
    }

    /**
     * The message is addressed to the user id passed in, and sendMessage sends it through the
     * chat manager.
     */
    private void sendText(String username,String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMTextMessageBody txtBody = new EMTextMessageBody(content);
        message.addBody(txtBody);
        message.setTo(username);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

}
