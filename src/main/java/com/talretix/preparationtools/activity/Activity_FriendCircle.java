/*
 * Shows a pull-to-refresh list of resources posted or shared by the user's friends, loaded ten per
 * page, and falls back to empty-state panels when nothing has been shared. initView loads the
 * icons and registers with EventBus through initParams, builds the adapter and response handlers,
 * then requests page 1; the pull-down and pull-up gestures call getData again with pageNum reset
 * or advanced. The list handler appends each page to friendCicleListInfos, which MyAdapter
 * renders. When that list ends up empty, it asks for the friend list, and that reply picks the
 * empty layout through reSetUi. The shared isloading flag keeps one list request in flight, and
 * selectPosition links a tapped row to the later ResourceDetailEvent that updates its comment and
 * like counts.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.FriendCircleInfo;
import com.talretix.preparationtools.entity.GoodFriendsListInfo;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.event.InviteFabuEvent;
import com.talretix.preparationtools.event.ResourceDetailEvent;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TODO<朋友圈>
 */
public class Activity_FriendCircle extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    /**
     * Header and empty-state actions; rl_add_notify_friend switches its target by its own label
     * text, which reSetUi may change.
     */
    private RelativeLayout rl_back_friendcircle,rl_send_resource,rl_add_notify_friend;//返回
    private RelativeLayout rl_settingfriend;//朋友设置
    private PullToRefreshListView lv_friendcircle;
    /**
     * Rows shown by MyAdapter, in the order the server returns them; cleared when page 1 succeeds
     * and appended to for later pages.
     */
    private List<MarketResours> friendCicleListInfos;   //用于数据接受集合
    private MyAdapter adapter;
    /**
     * Per-type icons loaded once in initParams; getView uses them as the Glide placeholder and
     * error image for resource types 1 to 5 and 7.
     */
    private Drawable mPlaceHolder1;
    private Drawable mPlaceHolder2;
    private Drawable mPlaceHolder3;
    private Drawable mPlaceHolder4;
    private Drawable mPlaceHolder5;
    private Drawable mPlaceHolder7;

    /**
     * Reassigned for every row in getView just before the image load that reads it.
     */
    private  Drawable placeHolder;

    /**
     * Last parsed list response, replaced on every successful load; only its list is read here.
     */
    FriendCircleInfo friendCircleInfo;
    /**
     * 1-based page number sent as dangQianYeMa. The pull handlers move it, and a failed load moves
     * it back by one when it is above 1.
     */
    private int pageNum = 1;

    private RelativeLayout rl_shownoresource_center;

    private TextView tv_tv_sendresource,tv_tv_addfriend;

    /**
     * Index into friendCicleListInfos of the row last opened, already corrected for list headers;
     * the ResourceDetailEvent handler writes the returned counts to this row.
     */
    private int selectPosition;

    private Button btn_add_friend,btn_fabu;//添加朋友,发布和邀请发布

    private LinearLayout ll_shownoresource_title;

    /**
     * Empty-state flags read by reSetUi; each is only ever set to true in this class, by the
     * friend-list reply and the list reply respectively.
     */
    private boolean isNoGoodFriend = false;
    private boolean isNoShareResource = false;

    private TextView tv_empty;

    private ImageView iv_friendcircle;

    DialogHelper dialogHelper ;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_send_resource:
                startActivity(new Intent(Activity_FriendCircle.this, Activity_SendResource.class));//去发送资源
                break;
            case R.id.rl_back_friendcircle://返回
                finish();
                break;
            case R.id.rl_settingfriend:
                Intent intent = new Intent(this, Activity_FindSeting.class);
                startActivity(intent);
                break;
            case R.id.rl_add_notify_friend://添加朋友
                // reSetUi relabels this action to 提醒好友 when friends exist but nothing is shared,
                // so the same tap then opens the invite page instead of the add-friend page.
                if(tv_tv_addfriend.getText().equals(getResources().getString(R.string.add_friend))){
                    startActivity(new Intent(Activity_FriendCircle.this, AddFriendActivity.class));    //添加朋友
                }else{
                    startActivity(new Intent(Activity_FriendCircle.this,Activity_InviteFabu.class));    //邀请朋友发布资源
                }
                break;
            case R.id.btn_add_friend://点击添加朋友
                startActivity(new Intent(Activity_FriendCircle.this, AddFriendActivity.class));    //添加朋友
                break;
            case R.id.btn_fabu: //点击发布资源
                startActivity(new Intent(Activity_FriendCircle.this, Activity_SendResource.class));//发布资源
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Runs first so the row list exists and the EventBus registration is made before the
        // adapter and event handlers use them.
        initParams(); //初始化参数

        rl_back_friendcircle = (RelativeLayout) findViewById(R.id.rl_back_friendcircle);
        lv_friendcircle = (PullToRefreshListView) findViewById(R.id.lv_friendcircle);
        rl_settingfriend = (RelativeLayout) findViewById(R.id.rl_settingfriend);

        tv_empty = (TextView) findViewById(R.id.tv_empty);

        btn_add_friend = (Button) findViewById(R.id.btn_add_friend);
        btn_fabu = (Button) findViewById(R.id.btn_fabu);

        ll_shownoresource_title = (LinearLayout) findViewById(R.id.ll_shownoresource_title);

        tv_tv_sendresource = (TextView) findViewById(R.id.tv_tv_sendresource);
        tv_tv_addfriend = (TextView) findViewById(R.id.tv_tv_addfriend);

        rl_shownoresource_center = (RelativeLayout) findViewById(R.id.rl_shownoresource_center);

        iv_friendcircle = (ImageView) findViewById(R.id.iv_friendcircle);
        rl_send_resource = (RelativeLayout) findViewById(R.id.rl_send_resource);
        rl_add_notify_friend = (RelativeLayout) findViewById(R.id.rl_add_notify_friend);
        rl_send_resource.setOnClickListener(this);
        rl_add_notify_friend.setOnClickListener(this);


        // BOTH enables pull-down for refresh and pull-up for the next page.
        lv_friendcircle.setMode(PullToRefreshBase.Mode.BOTH);
        btn_add_friend.setOnClickListener(this);
        btn_fabu.setOnClickListener(this);
        adapter = new MyAdapter();               //初始化适配器
        lv_friendcircle.setAdapter(adapter);      //给ListView设置适配器

        // The progress dialog stays up until the first list response; both callbacks of
        // CircleJsonHttpResponseHandler dismiss it.
        dialogHelper = new DialogHelper(this);
        dialogHelper.initProgressDialog("", false);
        dialogHelper.showProgress();

        // The handlers have to exist before getData, which passes circleHandler into the request.
        circleHandler = new CircleJsonHttpResponseHandler(Activity_FriendCircle.this);
        ContactsHandler = new ContactsJsonHttpResponseHandler(Activity_FriendCircle.this);

        //得到数据
        getData(pageNum, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initParams so events stop arriving after the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
        circleHandler = null;
    }

    CircleJsonHttpResponseHandler circleHandler;
    /**
     * Handles list-page responses. As a static class holding the activity through a SoftReference,
     * it does not keep the activity alive by itself, and each callback returns early once the
     * reference has been cleared.
     */
    private static final class CircleJsonHttpResponseHandler extends JsonHttpResponseHandler {
        SoftReference<Activity_FriendCircle> main;

        public CircleJsonHttpResponseHandler(Activity_FriendCircle main) {
            this.main = new SoftReference<Activity_FriendCircle>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if(main.get()==null){
                return;
            }
            // Clearing the flag before anything else lets the next pull start a request whatever
            // the outcome below.
            main.get().isloading = false;

            main.get().dialogHelper.dismissProgressDialog();

            CLog.i("Activity_FriendCircle", response.toString());

            try {
                // The status is read with org.json, while the page itself is parsed again below
                // with fastjson from the same text.
                String code = response.getString("code");
                if (code.equals("1")) {
                    //第一页时清空已有数据，避免重复累计
                    if (main.get().pageNum == 1) {
                        main.get().friendCicleListInfos.clear();
                    }
                    //TODO:数据接受哦
                    main.get().friendCircleInfo = JSON.parseObject(response.toString(), FriendCircleInfo.class);
                    // A null or empty page adds nothing, so a page 1 without rows leaves the list
                    // empty and the empty-state path below runs.
                    List<MarketResours> tempfriendCicleListInfos = main.get().friendCircleInfo.getList();
                    if(!ListUtil.isEmpty(tempfriendCicleListInfos)){
                        main.get().friendCicleListInfos.addAll(tempfriendCicleListInfos);
                    }

                    // Example: page 1 returns no rows, the size is 0, so the friend list is
                    // requested, and when its reply arrives reSetUi chooses between the two empty
                    // layouts.
                    if (main.get().friendCicleListInfos.size() > 0) {
                        main.get().lv_friendcircle.setVisibility(View.VISIBLE);
                        main.get().tv_empty.setVisibility(View.GONE);
                    } else {
                        //获取好朋友列表
						main.get().getContactList();
                        // Set right after the friend-list request is sent; reSetUi reads it when
                        // that reply comes back.
                        main.get().isNoShareResource = true;
                    }
                    //刷新适配器
                    main.get().adapter.notifyDataSetChanged();
                    main.get().lv_friendcircle.onRefreshComplete();
                } else {
                    // A rejected page is taken back so the next pull-up asks for it again; page 1
                    // is never taken below 1.
                    if (main.get().pageNum > 1) {
                        main.get().pageNum--;
                    }
                    SuperToastManager.makeText(main.get(), "加载失败", Toast.LENGTH_SHORT).show();
                    main.get().lv_friendcircle.onRefreshComplete();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A response without a code only ends the refresh animation; the list and pageNum
                // stay as they were.
                main.get().lv_friendcircle.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if(main.get()==null){
                return;
            }
            main.get().isloading = false;
            // Same rollback as the rejected-code path: a failure while on page 3 returns pageNum
            // to 2.
            if (main.get().pageNum > 1) {
                main.get().pageNum--;
            }

            main.get().lv_friendcircle.onRefreshComplete();
            main.get().dialogHelper.dismissProgressDialog();
            SuperToastManager.makeText(main.get(), "加载失败", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Creates the row list and parsed holder, registers this activity for its onEvent methods, and
     * preloads the per-type icons used by getView.
     */
    private void initParams() {
        friendCicleListInfos = new ArrayList<>();
        friendCircleInfo = new FriendCircleInfo();
        //注册事件
        EventBus.getDefault().register(this);
        //初始化图标数据
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.LOLLIPOP ){
            mPlaceHolder1 = this.getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = this.getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = this.getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = this.getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = this.getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = this.getDrawable(R.drawable.icon_kejian);
        }else{
            // On API 21 and lower the icons are loaded through Resources instead of
            // Context.getDrawable.
            mPlaceHolder1 = this.getResources().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = this.getResources().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = this.getResources().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = this.getResources().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = this.getResources().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = this.getResources().getDrawable(R.drawable.icon_kejian);
        }
    }

    @Override
    public void initUtils() {

    }

    /**
     * Wires the back and settings actions, row taps and pull gestures; the remaining buttons are
     * wired in initView.
     */
    @Override
    public void Control() {
        //设置监听
        rl_back_friendcircle.setOnClickListener(this);
        rl_settingfriend.setOnClickListener(this);
        lv_friendcircle.setOnItemClickListener(this);
        lv_friendcircle.setOnRefreshListener(this);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_friendcircle);

    }

    //邀请发布成功后关闭界面
    public void onEvent(InviteFabuEvent event) {
        // Closes this screen once an invitation to publish has succeeded.
        if (event.succeed) {
            finish();
        }
    }

    //EventBus接受来自ResourceDetail界面点赞评论数据同步处理
    public void onEvent(ResourceDetailEvent event) {
        //数据同步事件
        friendCicleListInfos.get(selectPosition).setPingLunShu(event.pinglun);
        // selectPosition is the row opened in onItemClick, so the counts sent back from the detail
        // screen land on that same row.
        friendCicleListInfos.get(selectPosition).setZanShu(event.zan);
        //刷新适配器
        adapter.notifyDataSetChanged();
    }

    /**
     * True while a list request is in flight; set in getData and cleared by both list callbacks
     * and by a successful friend-list reply.
     */
    boolean isloading = false;

    //获取好朋友列表接口
    ContactsJsonHttpResponseHandler ContactsHandler;
    /**
     * Handles the friend-list reply, which is requested only when the resource list came back
     * empty; like the list handler it holds the activity through a SoftReference.
     */
    private static class ContactsJsonHttpResponseHandler extends JsonHttpResponseHandler {

        SoftReference<Activity_FriendCircle> main;

        public ContactsJsonHttpResponseHandler(Activity_FriendCircle main) {
            this.main = new SoftReference<Activity_FriendCircle>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            if(main.get()==null){
                return;
            }

            main.get().isloading = false;

            //解析数据
            GoodFriendsListInfo goodFriendsListInfo = JSON.parseObject(response.toString(), GoodFriendsListInfo.class);
            // An empty friend list marks the no-friends case; reSetUi then keeps the plain empty
            // layout, otherwise it switches to the invite-to-publish variant.
            if (goodFriendsListInfo.getList().size() == 0) {
                main.get().isNoGoodFriend = true;
            }
            main.get().reSetUi();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A failed friend-list request leaves the screen as it is, since reSetUi is not
            // called.
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    private void getData(int pageNum, int count) {
        // Overlapping requests are dropped rather than queued: a pull made while a load is running
        // does nothing.
        if(!isloading){
            isloading = true;
            // Sends the current user's id, the 1-based page and the page size; the response goes
            // to circleHandler.
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            params.put("dangQianYeMa", pageNum);
            params.put("meiYeShuLiang", count);
            SysooLin.i(APPFINAL.getFriendRing+"?"+params.toString());
            //发送请求
            MyApplication.ahc.post(APPFINAL.getFriendRing, params, circleHandler);
        }
    }

    //获取朋友列表
    private void getContactList() {
        // Asks for the current user's friends; only the size of the returned list is used.
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        CLog.i(TAG,"getmygoodfriends = "+APPFINAL.huoQuHaoYouLieBiaoBeiKe+"?"+params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuHaoYouLieBiaoBeiKe,params,ContactsHandler);
    }


    /**
    * 根据是否有好友和是否有分享资源来展示ui
    */
    private void reSetUi(){
        // With no resources and no friends only the default empty panels are shown; with no
        // resources but some friends the icon, action label, text and left icon are also switched
        // to inviting friends to publish. When resources exist neither branch runs and the list
        // handler's visibility stays.
        if(isNoShareResource && isNoGoodFriend){//连分享的资源都没有，好友也没有
            lv_friendcircle.setVisibility(View.GONE);
            ll_shownoresource_title.setVisibility(View.VISIBLE);
            rl_shownoresource_center.setVisibility(View.VISIBLE);
        }else if(isNoShareResource && !isNoGoodFriend){//没有分享资源，有好友
            lv_friendcircle.setVisibility(View.GONE);
            ll_shownoresource_title.setVisibility(View.VISIBLE);
            rl_shownoresource_center.setVisibility(View.VISIBLE);
            iv_friendcircle.setImageResource(R.drawable.icon_invate_send);
            tv_tv_addfriend.setText("提醒好友");
            tv_empty.setText(getResources().getString(R.string.friend_you_no_send_resource));
            Drawable drawable_icon_yaoqingfabu = getResources().getDrawable(R.drawable.icon_yaoqingfabu);
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size.
            drawable_icon_yaoqingfabu.setBounds(0, 0, drawable_icon_yaoqingfabu.getMinimumWidth(), drawable_icon_yaoqingfabu.getMinimumHeight());
            tv_tv_addfriend.setCompoundDrawables(drawable_icon_yaoqingfabu,null,null,null);
        }
    }

    //刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes the success handler clear the list before adding, so a refresh
        // replaces the rows instead of appending duplicates. A pull while a load is running is
        // dropped by getData, so pageNum is left for that load.
        if (!isloading) {
            this.pageNum = 1;
        }
        getData(pageNum, 10);

    }

    //加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNum goes up only when the request is sent, and a failed load puts it back, so the
        // next pull-up asks for the page that failed again.
        if (!isloading) {
            ++this.pageNum;
        }
        getData(pageNum, 10);
    }
    //设置ListView的条目事件

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the list's header views, so with one header a tap at position 1 maps
        // to row 0.
        selectPosition = position - lv_friendcircle.getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(Activity_FriendCircle.this, Activity_ResourceDetail_New_Two.class);
        intent.putExtra("rid", friendCicleListInfos.get(selectPosition).getShiChangZiYuanId());
        intent.putExtra("ziYuanLeiXing",friendCicleListInfos.get(selectPosition).getZiYuanLeiXing());
        startActivity(intent);
    }

    /**
     * Renders one row per entry of friendCicleListInfos; getCount treats a null list as empty.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return friendCicleListInfos == null ? 0 : friendCicleListInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return friendCicleListInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, not resource ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows are inflated once and their views cached in a ViewHolder tag; recycled rows
            // reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(Activity_FriendCircle.this, R.layout.item_friendcircle_new, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_yonghuming = (TextView) convertView.findViewById(R.id.tv_yonghuming);
                viewHolder.tv_ziyuantitle = (TextView) convertView.findViewById(R.id.tv_ziyuantitle);
                viewHolder.tv_miaoshu = (TextView) convertView.findViewById(R.id.tv_miaoshu);
                viewHolder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
                viewHolder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_xiazai = (TextView) convertView.findViewById(R.id.tv_xiazai);
                viewHolder.tv_nianji_xueke_leixing = (TextView) convertView.findViewById(R.id.tv_nianji_xueke_leixing);
                viewHolder.tv_fenxiang_laiyuan = (TextView) convertView.findViewById(R.id.tv_fenxiang_laiyuan);
                viewHolder.rb_pengYouQuan = (RatingBar) convertView.findViewById(R.id.rb_pengYouQuan);
                viewHolder.civ_icon_circle = (RoundedImageView) convertView.findViewById(R.id.civ_icon_circle);
                viewHolder.iv_iamgeresource = (ImageView) convertView.findViewById(R.id.iv_iamgeresource);
                viewHolder.tv_jiage = (TextView) convertView.findViewById(R.id.tv_jiage);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //昵称是否添加备注名
            if(!TextUtil.isEmpty(friendCicleListInfos.get(position).getBeiZhuMing())){
                // The remark name wins over the nickname whenever it is not empty.
                viewHolder.tv_yonghuming.setText(friendCicleListInfos.get(position).getBeiZhuMing() + "");
            }else{
                viewHolder.tv_yonghuming.setText(friendCicleListInfos.get(position).getNiCheng() + "");
            }

            //资源标题按富文本显示
            if(friendCicleListInfos.get(position).getZiYuanBiaoTi()!=null){
                // Title and description are parsed as HTML; a null field clears the text a
                // recycled row may still show.
                viewHolder.tv_ziyuantitle.setText(Html.fromHtml(friendCicleListInfos.get(position).getZiYuanBiaoTi()));
            }else{
                viewHolder.tv_ziyuantitle.setText("");
            }

            //资源描述
            if(friendCicleListInfos.get(position).getZiYuanMiaoShu()!=null){
                viewHolder.tv_miaoshu.setText(Html.fromHtml(friendCicleListInfos.get(position).getZiYuanMiaoShu()));
            }else{
                viewHolder.tv_miaoshu.setText("");
            }

            // Creation flag 0 is labelled as a published resource and 1 as a shared one; any other
            // value leaves the label untouched.
            if(friendCicleListInfos.get(position).getChuangJianBiaoZhi().equals("0")){
                viewHolder.tv_fenxiang_laiyuan.setText("发布资源");
            }else if(friendCicleListInfos.get(position).getChuangJianBiaoZhi().equals("1")){
                viewHolder.tv_fenxiang_laiyuan.setText("分享资源");
            }

            if(friendCicleListInfos.get(position).getJiaGe()!=null){
                // A zero price shows the free string; any other price is shown as a ￥ sign
                // followed by the value's string form.
                if(friendCicleListInfos.get(position).getJiaGe().floatValue()==0.0f){
                    viewHolder.tv_jiage.setText(getResources().getString(R.string.free));
                }else{
                    viewHolder.tv_jiage.setText("￥"+friendCicleListInfos.get(position).getJiaGe());
                }
            }

            // Joins grade, subject and type names with single spaces, each empty when the
            // dictionary gives nothing, so a row with only a subject yields a leading and a
            // trailing space around that name.
            String biaoqian = (TextUtil.isEmpty(Dictionary.NianJi(friendCicleListInfos.get(position).getNianJi())) ? "" : Dictionary.NianJi(friendCicleListInfos.get(position).getNianJi())) + " "
                    + (TextUtil.isEmpty(Dictionary.getXueKeName(friendCicleListInfos.get(position).getXueKe())) ? "" : Dictionary.getXueKeName(friendCicleListInfos.get(position).getXueKe())) + " "
                    + (TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(friendCicleListInfos.get(position).getZiYuanLeiXing())) ? "" : Dictionary.getZiyuanLeixingName(friendCicleListInfos.get(position).getZiYuanLeiXing()));
            viewHolder.tv_nianji_xueke_leixing.setText(biaoqian);

            viewHolder.tv_pinglun.setText(friendCicleListInfos.get(position).getPingLunShu() + "");
            viewHolder.tv_zan.setText(friendCicleListInfos.get(position).getZanShu() + "");
            viewHolder.tv_xiazai.setText(friendCicleListInfos.get(position).getXiaZaiShu() + "");
            viewHolder.tv_time.setText(DateTimeFormatUtil.getDefault(friendCicleListInfos.get(position).getChuangJianShiJian()) + "");
            // The average score passes through DecimalFormatUtil.formatPingfen before it becomes
            // the star rating.
            viewHolder.rb_pengYouQuan.setRating(DecimalFormatUtil.formatPingfen(friendCicleListInfos.get(position).getPingJunPingFen()));
            Glide.with(Activity_FriendCircle.this)
                    .load(URLHelper.encodedURL(friendCicleListInfos.get(position).getTouXiang()))
                    .into(viewHolder.civ_icon_circle);//头像

            // Types 1 to 5 and 7 use the preloaded icons; any other type, such as 6, gets
            // default_image loaded for that row.
            if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 1){
                placeHolder = mPlaceHolder1;
            }else if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 2){
                placeHolder = mPlaceHolder2;
            }else if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 3){
                placeHolder = mPlaceHolder3;
            }else if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 4){
                placeHolder = mPlaceHolder4;
            }else if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 5){
                placeHolder = mPlaceHolder5;
            }else if(friendCicleListInfos.get(position).getZiYuanLeiXing() == 7){//课件
                placeHolder = mPlaceHolder7;
            }else{
                placeHolder = getResources().getDrawable(R.drawable.default_image);
            }
            //图片
            Glide.with(Activity_FriendCircle.this)
                    .load(URLHelper.encodedURL(friendCicleListInfos.get(position).getZiYuanTuPian()))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(viewHolder.iv_iamgeresource);

            //头像监听事件
            viewHolder.civ_icon_circle.setOnClickListener(new View.OnClickListener() {
                // position is final and captured here, so each avatar opens the friend detail for
                // the user of its own row.
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Activity_FriendCircle.this, Activity_AddFriendDetail.class).putExtra("haoyouId",friendCicleListInfos.get(position).getYongHuId()));
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one row's views so getView looks them up only when a row is first inflated.
     */
    static private class ViewHolder {

        private TextView tv_yonghuming;
        private TextView tv_ziyuantitle;
        private TextView tv_miaoshu;
        private TextView tv_pinglun;
        private TextView tv_zan;
        private TextView tv_time;
        private TextView tv_xiazai;
        private TextView tv_nianji_xueke_leixing,tv_fenxiang_laiyuan;
        private TextView tv_jiage;
        private RatingBar rb_pengYouQuan;
        private RoundedImageView civ_icon_circle;
        private ImageView iv_iamgeresource;
    }
}
