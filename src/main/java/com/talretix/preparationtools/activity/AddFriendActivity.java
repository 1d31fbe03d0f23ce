/*
 * Lets the user search for other users by keyword, send friend requests, and invite people through
 * QQ, WeChat or the phone book. Pressing the keyboard's search action runs the model query. On
 * success the shared searchResult list is replaced and the adapter, which reads that list
 * directly, is refreshed, and the invite panel is hidden once results exist. Tapping a row opens
 * the detail screen for that user, while the row's button sends a request through the Hyphenate
 * contact manager on a background thread. initView must create searchResult, the Picasso instance
 * and the adapter before any row is drawn.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.SouSuoYongHuResult;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.model.datamodel.SouSuoYongHuModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.WechatUtil;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.openapi.IWXAPI;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加朋友
 *
 */
public class AddFriendActivity extends BaseActivity {

    private LinearLayout ll_addqqwebphone;

    public InputMethodManager inputMethodManager;


    private RelativeLayout rl_back_con;
    private IWXAPI api;
    private RelativeLayout rl_addfriend1;

    ShareSDKUtil util;

    SouSuoYongHuModel model;


    /**
     * Current search hits. The adapter reads this list directly, so it is replaced in place and
     * followed by notifyDataSetChanged.
     */
    List<UserInfo> searchResult;

    private EditText editText;
    private ImageView avatar;
    private TextView nameText;


    /**
     * Invite text and link, loaded from string resources in initView and passed to both share
     * targets.
     */
    String sms_invite_message;
    String beike_url;

    DialogHelper progress;
    ListView listView;

    AddContactAdapter mAdapter;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here have no effect.
        switch (v.getId()) {
            case R.id.rl_back_con:
                closekey();
                finish();
                break;
            case R.id.ll_addqq://邀请QQ好友
                util.setShareContent("邀请好友", sms_invite_message, beike_url, "http://203.0.113.10:8880/marketGateway/beiKeIcon.png", "备课神器");
                util.shareToQQ();
                break;
            case R.id.ll_addweibo://邀请微信好友
                // WeChat sharing is attempted only when the app check passes; otherwise a toast
                // reports that WeChat is not installed. The QQ branch has no such check.
                if (WechatUtil.isWXAppInstalledAndSupported(AddFriendActivity.this)) {
                    util.setShareContent("", sms_invite_message, beike_url, "http://203.0.113.10:8880/marketGateway/beiKeIcon.png", "备课神器");
                    util.wechatShare(0);
                } else {
                    SuperToastManager.makeText(AddFriendActivity.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_addphone:
                startActivity(new Intent(AddFriendActivity.this, Activity_MobilePhoneContact.class));
                break;
        }
    }

    @Override
    public void initView() {
        rl_back_con = (RelativeLayout) findViewById(R.id.rl_back_con);
        rl_addfriend1 = (RelativeLayout) findViewById(R.id.rl_addfriend1);
        ll_addqqwebphone = (LinearLayout) findViewById(R.id.ll_addqqwebphone);
        editText = ((EditText) findViewById(R.id.edit_note));
        nameText = ((TextView) findViewById(R.id.name));
        avatar=(ImageView)findViewById(R.id.avatar);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        listView=(ListView)findViewById(R.id.lv_list);

        searchResult = new ArrayList<>();

        // One model instance serves every search on this screen.
        model = new SouSuoYongHuModel(1);

        sms_invite_message = getResources().getString(R.string.sms_invite_message);
        beike_url = getResources().getString(R.string.beike_url);


        // The Picasso instance is used by the adapter's getView, so it must be set before the
        // adapter draws any rows.
        p = com.squareup.picasso.Picasso.with(getApplicationContext());
        mAdapter=new AddContactAdapter(this);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

                // Passes the tapped user's yongHuMing and yongHuId to the detail screen under the
                // extras yongHuMing and haoyouId.
                startActivity(new Intent(AddFriendActivity.this,Activity_AddFriendDetail.class).putExtra("yongHuMing",mAdapter.getItem(position).getYongHuMing()).putExtra("haoyouId",mAdapter.getItem(position).getYongHuId()));
            }
        });

        progress = new DialogHelper(this);
        // The progress dialog is prepared once here, then only shown and dismissed around each
        // search.
        progress.initProgressDialog("", false);


        util = new ShareSDKUtil(this);
        // All share result callbacks are empty, so a share's outcome gives no feedback on this
        // screen.
        util.setOnShareResultListener(new ShareSDKUtil.OnShareResultListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(int errCode) {
            }

            @Override
            public void onCancle() {
            }

            @Override
            public void isShareing() {
            }
        });
    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        rl_back_con.setOnClickListener(this);
        rl_addfriend1.setOnClickListener(this);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME search action starts a query. Other editor actions do nothing here
                // and, since false is returned, are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    progress.showProgress();
                    model.souSuoYongHuModel(editText.getText().toString(), new MCacheRequest<SouSuoYongHuResult>() {
                        @Override
                        public void onRequestFail(FailData failData) {
                            // Both callbacks dismiss the progress dialog, so it never stays up
                            // after a finished request. The failure path also defers to the base
                            // handling.
                            v.setEnabled(true);
                            super.onRequestFail(failData);
                            progress.dismissProgressDialog();
                        }

                        @Override
                        public void onRequestSuccess(SouSuoYongHuResult data) {
                            progress.dismissProgressDialog();
                            v.setEnabled(true);
                            // The result code is compared as the string 1. Any other code shows
                            // the server's message and leaves the previous results on screen.
                            if (data.getCode().equals("1")) {
                                searchResult.clear();
                                searchResult.addAll(data.getList());
                                // On an empty result the list and share panel keep their previous
                                // visibility; the emptied list is refreshed and a toast is shown.
                                if(searchResult.isEmpty()){
                                    mAdapter.notifyDataSetChanged();
                                    SuperToastManager.makeText(AddFriendActivity.this, "没有找到用户", Toast.LENGTH_SHORT).show();
                                }else{
                                    ll_addqqwebphone.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                SuperToastManager.makeText(AddFriendActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public SouSuoYongHuResult processOriginDataFromServer(JsonData rawData) {
                            // Parses the raw JSON text straight into SouSuoYongHuResult with
                            // fastjson, which the success callback then receives.
                            return JSON.parseObject(rawData.toString(), SouSuoYongHuResult.class);
                        }
                    });
                }
                return false;
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addfriend);
    }



    Picasso p ;

    /**
     * Sends a friend request to the given user.
     *
     * @param aname user id of the contact to add
     */
    public void addContact(final String aname) {
        // Guards run on the UI thread before any network work. A value equal to the current user
        // name, or one already a key in the cached contact list, ends with a toast and no request.
        if (MyApplication.getInstance().getUserName().equals(aname)) {
            showToast(getStringById(R.string.not_add_myself), 0);
            return;
        }

        if (MyApplication.getInstance().getContactList().containsKey(aname)) {
            //["this user is already your friend"]
            showToast(getStringById(R.string.This_user_is_already_your_friend), 0);
            return;
        }

        showProgressDialog(getResources().getString(R.string.loading));
        // The Hyphenate call runs on a new thread. Each outcome is posted back with runOnUiThread
        // because the dialog and the toast must be touched on the main thread.
        new Thread(new Runnable() {
            public void run() {

                try {
                    String s = getResources().getString(R.string.Add_a_friend);
                    // The request message is the Add_a_friend string; any exception from this call
                    // is reported as a failed request.
                    EMClient.getInstance().contactManager().addContact(aname, s);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            showToast(getStringById(R.string.send_successful), 0);
                        }
                    });

                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            showToast(getStringById(R.string.Request_add_buddy_failure), 0);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Holds one row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;
        Button btn_indicator;
    }

    /**
     * Row adapter over searchResult. It copies nothing, so the count and items always reflect the
     * list's current contents.
     */
    class AddContactAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        public AddContactAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return searchResult.size();
        }

        @Override
        public UserInfo getItem(int position) {
            return searchResult.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so ids are stable only until the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated, and its views cached in the tag, only when there is no view
            // to recycle.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_add_contact, null);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.btn_indicator = (Button) convertView.findViewById(R.id.btn_indicator);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The avatar URL is passed through URLHelper.encodedURL, and the same drawable is used
            // while loading and on error.
            p.load(URLHelper.encodedURL(searchResult.get(position).getTouXiang())).placeholder(R.drawable.signin_local_gallry).error(R.drawable.signin_local_gallry).into(holder.iv_avatar);

            // A null nickname shows as an empty string, so a recycled row does not keep an old
            // name.
            holder.tv_name.setText(searchResult.get(position).getNiCheng() == null ? "" : searchResult.get(position).getNiCheng());
            // The listener is set on every bind, so a recycled button sends the request for the
            // row's current position, not the one it was first made for.
            holder.btn_indicator.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    addContact(searchResult.get(position).getYongHuId());
                }
            });
            return convertView;
        }

    }

}
