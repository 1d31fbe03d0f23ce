/*
 * Shows the user's own resources in a paged, pull-to-refresh list with a checkbox on each row, and
 * sends the checked ones into a chat. initView reads the intent extras and asks the model for page
 * 1. MyResourceMCacheRequest receives each page, fills mDatas and the parallel checkboxStates
 * list, and toggles the empty view and the confirm button. Pulling down reloads page 1, pulling up
 * asks for the next page, and the search key reloads page 1 with a keyword. ok() sends the checked
 * ids through AsyModel, and sendMessageSuccess parses the reply, returns it with result code 102
 * and finishes.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.HuoQuWoDeZiYuanResult;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.SendMessageResutl;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.model.datamodel.PreparationModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Chat_ChooseSource extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,SendMessageResutl{
    @InjectView(R.id.rl_back)
    RelativeLayout rl_back;
    @InjectView(R.id.btn_center)
    TextView btn_center;
    @InjectView(R.id.btn_right)
    TextView btn_right;
    @InjectView(R.id.lv_marketmsg)
    PullToRefreshListView lv_marketmsg;
    @InjectView(R.id.query)
    EditText query;
    @InjectView(R.id.empty)
    LinearLayout ll_empty;
    @InjectView(R.id.ll_body)
    LinearLayout ll_body;
    /**
     * Request types stored on myResourceMCacheRequest.type. They change only what an empty result
     * shows, not what is requested.
     */
    private static final int GET_ALL = 0;
    private static final int SEARCH_ALL = 1;
    /**
     * Loaded resources in list order. A row position indexes both this list and checkboxStates,
     * which getView and ok() read together.
     */
    List<MyResc> mDatas;
    private List<State> checkboxStates;
    MyAdapter mAdapter;
    Picasso picasso;
    private Drawable placeHolder, mPlaceHolder1, mPlaceHolder2, mPlaceHolder3, mPlaceHolder4, mPlaceHolder5,mPlaceHolder7;
    PreparationModel model;
    /**
     * 1-based page number sent with each request. Refresh and search reset it to 1, pull-up raises
     * it, and a failed request lowers it again.
     */
    private int currentPage = 1;
    /**
     * Counts the empty pages returned since the last reset. Once it reaches 3, pull-up uses it to
     * pick a toast.
     */
    private int kidding = 0;
    /**
     * Chat target id from the intent extra. It is sent as the second argument for chatType 1 and
     * as the third for chatType 2.
     */
    private String yongHuId;
    int chatType;
    private String erpDaKeBiaoKeCiUuid;

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
    /**
     * Search keyword passed with every page request. It is null until the first search and is kept
     * by later refreshes and pull-ups.
     */
    String guanJianZi =null;
    /**
     * Collects the checked rows, joins their ids and sends them to the chat. The outcome arrives
     * later through sendMessageSuccess or sendMessageSFail.
     */
    @OnClick(R.id.btn_right)
    public void ok() {
        ArrayList<MyResc> resuourceInfos = new ArrayList<>();
        int i = 0;
        // The index walks checkboxStates in step with mDatas. States are reset only after a
        // successful send.
        for (State state : checkboxStates) {

            if (state.isCheckd()) {
                resuourceInfos.add(mDatas.get(i));
            }
            i++;
        }
        if (resuourceInfos.isEmpty()) {
            SuperToastManager.makeText(Activity_Chat_ChooseSource.this, "请选择资源", Toast.LENGTH_LONG).show();
        } else {

            // Ids are joined with commas and the trailing comma is cut: ids a and b give "a,b,"
            // and then "a,b".
            String resuourceIds = "";
            for (MyResc resc : resuourceInfos) {
                resuourceIds += resc.getWoDeZiYuanId() + ",";
            }
            if (!TextUtil.isEmpty(resuourceIds)) {
                resuourceIds = resuourceIds.substring(0, resuourceIds.length() - 1);
            }
            //发送
            if (chatType == 1) {
                // For chatType 1 the target id goes in the second argument. When it equals the
                // group id constant, erpDaKeBiaoKeCiUuid is also sent as the last argument; every
                // other target sends an empty string there.
                if (yongHuId.equals(Constants.KECI_MESSAGE_TUANKU_ID)) {
                    asyModel.appFaSongWoDeZiYuan(resuourceIds,yongHuId,"",0,0,0,Activity_Chat_ChooseSource.this,erpDaKeBiaoKeCiUuid);
                }else{
                    asyModel.appFaSongWoDeZiYuan(resuourceIds, yongHuId, "", 0, 0, 0, Activity_Chat_ChooseSource.this, "");
                }

            } else if (chatType == 2) {
                // chatType 2 moves the target id to the third argument. For any other chatType
                // nothing is sent.
                asyModel.appFaSongWoDeZiYuan(resuourceIds,"",yongHuId,0,0,0,Activity_Chat_ChooseSource.this,"");
            }


        }
    }

    /**
     * One request object is reused for every page. Search and initView change its type field
     * before they issue a request.
     */
    MyResourceMCacheRequest myResourceMCacheRequest = new MyResourceMCacheRequest();

    /**
     * Left empty; this screen's clicks are handled by the injected listeners and by the ones set
     * in initView.
     */
    @Override
    public void onClick(View v) {

    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_chat_choosesource );
        // Injection must follow setContentView, because each view lookup is required and fails if
        // the layout is not set yet.
        ButterKnife.inject(this);
    }


    @Override
    public void initView() {
        // The extras are read first because ok() depends on them. type defaults to 0, and for 0
        // ok() sends nothing.
        yongHuId = getIntent().getStringExtra("yongHuId");
        chatType = getIntent().getIntExtra("type", 0);
        erpDaKeBiaoKeCiUuid=getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        btn_center.setText("我的资源");
        // The confirm button stays hidden until a successful page shows it.
        btn_right.setVisibility(View.GONE);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts over at page 1 with a cleared empty-page counter. It marks the
                // request as SEARCH_ALL, so an empty result keeps the list area instead of showing
                // the empty view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    kidding = 0;
                    currentPage = 1;
                    guanJianZi = query.getText().toString();
                    lv_marketmsg.setRefreshing();
                    myResourceMCacheRequest.type = SEARCH_ALL;
                    getMyResource();
                    return true;
                }
                // Every other editor action is also reported as handled.
                return true;
            }
        });
        picasso = Picasso.with(this);
        lv_marketmsg.setMode(PullToRefreshBase.Mode.BOTH);
        lv_marketmsg.setOnRefreshListener(this);
        // Tapping the empty view opens Activity_SendResource.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Chat_ChooseSource.this, Activity_SendResource.class));
            }
        });

        btn_right.setText("确定");
        // Both lists must exist before the first request returns, because the success callback
        // clears and fills them.
        mDatas = new ArrayList<>();
        checkboxStates = new ArrayList<>();
        model = new PreparationModel(20);
        mAdapter = new MyAdapter();
        lv_marketmsg.setAdapter(mAdapter);
        // The progress dialog shown here is dismissed by both the success and the failure
        // callback.
        dialogHelper = new DialogHelper(Activity_Chat_ChooseSource.this);
        dialogHelper.initProgressDialog("", false);
        dialogHelper.showProgress();
        // The first load counts as GET_ALL, so a user with no resources sees the empty view and no
        // confirm button.
        myResourceMCacheRequest.type = GET_ALL;
        // Placeholders are loaded before the request, so getView finds them once rows arrive.
        initDelfaulImage();
        getMyResource();
    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
    }

    private void initDelfaulImage() {
        // Context.getDrawable exists from API 21 on, but it is used only above LOLLIPOP. API 21
        // itself still takes the older Resources.getDrawable call.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            mPlaceHolder1 = getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getDrawable(R.drawable.icon_kejian);
        } else {
            mPlaceHolder1 = getResources().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getResources().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getResources().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getResources().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getResources().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getResources().getDrawable(R.drawable.icon_kejian);
        }

    }


    /**
     * Requests the current page with the current keyword. The answer arrives in
     * myResourceMCacheRequest.
     */
    public void getMyResource() {
        model.getMyResc(currentPage, guanJianZi, myResourceMCacheRequest);
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {

            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // Rows are recycled. A new view is inflated, with its children cached in a MyHolder
            // tag, only when convertView is null.
            if (null == convertView) {
                holder = new MyHolder();
                convertView = View.inflate(Activity_Chat_ChooseSource.this, R.layout.item_chat_choosesource, null);
                holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.tv_foldername = (TextView) convertView.findViewById(R.id.tv_foldername);
                holder.tv_mnianji = (TextView) convertView.findViewById(R.id.tv_mnianji);
                holder.tv_msub = (TextView) convertView.findViewById(R.id.tv_msub);
                holder.im_mres = (SimpleTagImageView) convertView.findViewById(R.id.im_mres);
                holder.tv_mxueduan = (TextView) convertView.findViewById(R.id.tv_mxueduan);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // The listener is replaced before setChecked. That way, setting a recycled box writes
            // to this row's State and not to the row the view showed before.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkboxStates.get(position).type = State.TYPE_CHECKED;
                    } else {
                        checkboxStates.get(position).type = State.TYPE_NOCHECKED;

                    }
                }
            });
            holder.checkbox.setChecked(checkboxStates.get(position).isCheckd());
            holder.tv_foldername.setText(mDatas.get(position).getZiYuanBiaoTi());
            holder.tv_mnianji.setText(Dictionary.NianJi(mDatas.get(position).getNianJi()));
            // The subject text is hidden when the dictionary gives an empty string for the code.
            String xueke = Dictionary.subjectFormat(mDatas.get(position).getXueKe() + "");
            holder.tv_msub.setText(xueke);
            if (TextUtil.isEmpty(xueke)) {
                holder.tv_msub.setVisibility(View.GONE);
            } else {
                holder.tv_msub.setVisibility(View.VISIBLE);
            }
            if (mDatas != null && mDatas.size() > 0) {
                String biaoqian = "";
                // replaceAll applies to the grade text only, so "全部" is stripped from the grade
                // part while the stage part stays whole. An empty resulting label hides the view.
                if (!TextUtil.isEmpty(Dictionary.XueDuan(mDatas.get(position).getXueDuan()) + Dictionary.NianJi(mDatas.get(position).getNianJi()))) {
                    biaoqian = Dictionary.XueDuan(mDatas.get(position).getXueDuan()) + Dictionary.NianJi(mDatas.get(position).getNianJi()).replaceAll("全部", "");
                }
                holder.tv_mxueduan.setText(biaoqian);
                if (TextUtil.isEmpty(biaoqian)) {
                    holder.tv_mxueduan.setVisibility(View.GONE);
                } else {
                    holder.tv_mxueduan.setVisibility(View.VISIBLE);
                }
            }
            // Resource types 1 to 5 and 7 each get their own placeholder and tag text. Any other
            // type gets the default image.
            if (mDatas.get(position).getZiYuanLeiXing() == 1) {
                placeHolder = mPlaceHolder1;
                holder.im_mres.setTagText("教案");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 2) {
                placeHolder = mPlaceHolder2;
                holder.im_mres.setTagText("视频");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 3) {
                placeHolder = mPlaceHolder3;
                holder.im_mres.setTagText("试题");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 4) {
                placeHolder = mPlaceHolder4;
                holder.im_mres.setTagText("试卷");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 5) {
                placeHolder = mPlaceHolder5;
                holder.im_mres.setTagText("学习单");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 7) {
                placeHolder = mPlaceHolder7;
                holder.im_mres.setTagText("课件");
            } else {
                placeHolder = getResources().getDrawable(R.drawable.default_image);
            }
            // placeHolder is a shared field set just above and used at once. The same drawable is
            // shown while the image loads and if the load fails.
            picasso.load(URLHelper.encodedURL(mDatas.get(position)
                    .getZiYuanTuPianUrl())).error(placeHolder)
                    .placeholder(placeHolder).into(holder.im_mres);

            return convertView;
        }
    }

    /**
     * Child views of one row, cached on the row view so that recycling skips findViewById.
     */
    static class MyHolder {
        CheckBox checkbox;
        TextView tv_foldername;
        TextView tv_mnianji;
        TextView tv_msub;
        SimpleTagImageView im_mres;
        TextView tv_mxueduan;
    }

    /**
     * Checked flag for one row. name is a position label that the shown code sets but never reads.
     */
    static class State {
        public static final int TYPE_CHECKED = 1;
        public static final int TYPE_NOCHECKED = 0;
        String name;


        public State(String name, int type) {
            this.name = name;
            this.type = type;
        }

        int type;

        /**
         * True only for TYPE_CHECKED; any other type counts as unchecked.
         */
        public boolean isCheckd() {
            return type == TYPE_CHECKED;
        }
    }
    /**
     * Resources parsed from the last successful send reply, handed back to the caller in the
     * result intent.
     */
    private ArrayList<MyResc> myResrcess;

    @Override
    public void sendMessageSuccess(final JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("1")) {

            JSONArray json;
            try {
                // The list field is read as text and parsed again. A missing field yields an empty
                // string, so the parse throws and control jumps to the catch.
                json = new JSONArray(jsonObject.optString("list").toString());
                myResrcess = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    MyResc myResc = new MyResc();
                    JSONObject item = (JSONObject) json.get(i);
                    // optString renders a JSON null as the text "null", which is mapped to 0. Any
                    // other value goes through optInt, which also gives 0 when the field is absent
                    // or not a number.
                    if (item.optString("xueDuan").equalsIgnoreCase("null")) {
                        myResc.setXueDuan(0);
                    } else {
                        myResc.setXueDuan(item.optInt("xueDuan"));
                    }

                    if (item.optString("nianJi").equalsIgnoreCase("null")) {
                        myResc.setNianJi(0);
                    } else {
                        myResc.setNianJi(item.optInt("nianJi"));
                    }

                    if (item.optString("xueKe").equalsIgnoreCase("null")) {
                        myResc.setXueKe(0);
                    } else {
                        myResc.setXueKe(item.optInt("xueKe"));
                    }
                    myResc.setJiaGe((float) item.optDouble("jiaGe"));
                    myResc.setMiaoShu(item.optString("miaoShu"));
                    myResc.setShiJuanDaTiZhuangTai(item.optInt("shiJuanDaTiZhuangTai"));
                    myResc.setQunId(item.optString("qunId"));
                    myResc.setZhangTai(item.optInt("zhangTai"));
                    myResc.setFaSongLeiXing(item.optInt("faSongLeiXing"));
                    myResc.setToken(item.optString("token"));
                    myResc.setSize((float) item.optDouble("size"));
                    myResc.setZiYuanTuPianUrl(item.optString("ziYuanTuPianUrl"));
                    myResc.setTuoZhanMing(item.optString("tuoZhanMing"));
                    myResc.setZiYuanLeiXing(item.optInt("ziYuanLeiXing"));
                    myResc.setWoDeZiYuanId(item.optString("woDeZiYuanId"));
                    myResc.setWoDeZiYuanIdNew(item.optString("woDeZiYuanIdNew"));
                    myResc.setZiYuanBiaoTi(item.optString("ziYuanBiaoTi"));
                    myResc.setJieShouYongHuId(item.optString("jieShouYongHuId"));
                    myResrcess.add(myResc);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only a non-empty parsed list leaves the screen: checks are cleared, the list is
            // returned with result code 102 and the activity finishes. An empty list does nothing.
            if (myResrcess != null && myResrcess.size() > 0) {

                Intent intent = new Intent();
                intent.putExtra("resuourceInfos", myResrcess);
                for (State state : checkboxStates) {
                    state.type = State.TYPE_NOCHECKED;
                }
                setResult(102, intent);
                finish();
            }

        } else {
            Toast.makeText(Activity_Chat_ChooseSource.this, "发送消息失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void sendMessageSFail(JSONObject jsonObject) {
        Toast.makeText(Activity_Chat_ChooseSource.this, "发送消息失败", Toast.LENGTH_SHORT).show();

    }

    DialogHelper dialogHelper;

    private AsyModel asyModel = new AsyModel();

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        kidding = 0;
        currentPage = 1;
        CLog.i(TAG, "onPullDownToRefresh");
        getMyResource();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The counter rises only on empty pages, and each toast reflects pages already received.
        // At 3 the first message shows, at 4 the second, and at 5 the third, which also resets the
        // counter to 0. No toast shows again until the counter climbs back to 3.
        if (kidding >= 3) {
            if (kidding % 3 == 0) {
                SuperToastManager.makeText(Activity_Chat_ChooseSource.this, "没有了,不要再拉了", Toast.LENGTH_LONG).show();
            } else if (kidding % 3 == 1) {
                SuperToastManager.makeText(Activity_Chat_ChooseSource.this, "真的没有了,不要再拉了", Toast.LENGTH_LONG).show();
            } else if (kidding % 3 == 2) {
                kidding = 0;//最后清除掉计数器
                SuperToastManager.makeText(Activity_Chat_ChooseSource.this, "都说没有了,再拉也出不来...", Toast.LENGTH_LONG).show();
            }
        }
        CLog.i(TAG, "onPullUpToRefresh");
        // The page counter is advanced before the request. It is rolled back if the request
        // fails, but not if it returns nothing.
        currentPage += 1;
        getMyResource();

    }

    /**
     * Callback object for the page requests. Its type field decides what an empty list shows.
     */
    private class MyResourceMCacheRequest extends MCacheRequest<BaseInfo> {
        public int type;

        @Override
        public BaseInfo processOriginDataFromServer(JsonData rawData) {
            return com.alibaba.fastjson.JSONObject.parseObject(rawData.toString(), HuoQuWoDeZiYuanResult.class);
        }

        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);
            // Undoes the pull-up increment so the next pull-up asks for the same page again. Page
            // 1 is never lowered.
            if (currentPage > 1) {
                currentPage -= 1;
            }
            dialogHelper.dismissProgressDialog();
            lv_marketmsg.onRefreshComplete();


        }


        @Override
        public void onRequestSuccess(BaseInfo baseInfo) {
            // The refresh indicator and the dialog are cleared before the code check, so they end
            // even when the server reports an error.
            lv_marketmsg.onRefreshComplete();
            dialogHelper.dismissProgressDialog();

            if (baseInfo.getCode().equals("1")) {
                // Page 1 replaces the data and its states; later pages append to them.
                if (currentPage == 1) {
                    mDatas.clear();
                    checkboxStates.clear();
                }
                mDatas.addAll(((HuoQuWoDeZiYuanResult) baseInfo).getList());
                // An empty page feeds the counter that onPullUpToRefresh reads.
                if (((HuoQuWoDeZiYuanResult) baseInfo).getList().isEmpty()) {
                    kidding++;
                }
                if (ListUtil.isEmpty(mDatas)) {
                    // With no data at all, only GET_ALL shows the empty view. A search with no
                    // hits keeps the body and the confirm button visible.
                    if (type == GET_ALL) {
                        ll_empty.setVisibility(View.VISIBLE);
                        btn_right.setVisibility(View.GONE);
                        ll_body.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        btn_right.setVisibility(View.VISIBLE);
                        ll_body.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_empty.setVisibility(View.GONE);
                    btn_right.setVisibility(View.VISIBLE);
                    ll_body.setVisibility(View.VISIBLE);
                }

                // On a first page of 20 items both lists were just cleared, so exitsMaxPosition is
                // 0. Twenty unchecked states named 0号位 to 19号位 are then added, one per row.
                int exitsMaxPosition = checkboxStates.size();
                for (int i = 0; i < mDatas.size(); i++) {
                    State state = new State(i + exitsMaxPosition + "号位", State.TYPE_NOCHECKED);
                    checkboxStates.add(state);
                }

                mAdapter.notifyDataSetChanged();
            } else {
                // A code other than "1" shows the server message and leaves the lists as they
                // were.
                SuperToastManager.makeText(Activity_Chat_ChooseSource.this, baseInfo.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }
}
