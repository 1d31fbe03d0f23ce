package com.talretix.preparationtools.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.RemXuanShangInfo;
import com.talretix.preparationtools.mvp.presenters.IPaperSelectWaitCorrectionImp;
import com.talretix.preparationtools.mvp.view.Icommon;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.CleanableEditText;
import com.talretix.preparationtools.view.RefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Paged list of paper resources waiting to be marked; tapping one opens the reward screen with
 * that resource and any info returned from it.
 */
public class Activity_Paper_Wait_Correction extends BaseActivity implements Icommon, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    public static final int SELECT_RESOURCE_SULT = 125;
    public static final int SEND_SUCCESS_SULT = 126;
    private View footerLayout;
    private FrameLayout footer_layout;
    private String guanJianZhi;
    IPaperSelectWaitCorrectionImp iPaperSelectWaitCorrectionImp;
    @InjectView(R.id.img_empty)
    ImageView img_empty;
    @InjectView(R.id.ll_body)
    LinearLayout ll_body;
    @InjectView(R.id.ll_empty)
    LinearLayout ll_empty;
    @InjectView(R.id.lv_marketmsg)
    ListView lv_marketmsg;
    List<MyResc> mDatas;
    @InjectView(R.id.swipe_container)
    RefreshLayout mRefreshLayout;
    MyAdapter myAdapter;
    Picasso picasso;
    Drawable placeholder;
    Drawable placeholder1;
    Drawable placeholder2;
    Drawable placeholder3;
    @InjectView(R.id.progressBar3)
    ProgressBar progressBar3;
    @InjectView(R.id.query)
    CleanableEditText query;
    RemXuanShangInfo remXuanShangInfo;

    private RelativeLayout rl_complete_loading;
    /**
     * 加载
     */
    private RelativeLayout rl_loding;
    @InjectView(R.id.rl_left)
    RelativeLayout rl_left;
    @InjectView(R.id.searchview)
    LinearLayout searchview;
    @InjectView(R.id.tv_center)
    TextView tv_center;
    @InjectView(R.id.tv_empty_msg)
    TextView tv_empty_msg;
    /**
     * The page number starts at 1; a refresh or search resets it to 1 and each scroll-to-end load
     * adds 1, with 10 items per request.
     */
    int CURRENT_PAGE = 1;
    /**
     * Counts results that came back non-empty; while it is still 0, an empty result also hides the
     * search bar, so the bar only disappears when there has never been data.
     */
    int count_ = 0;
    public final int REM_SELEC_INFO = 126;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void setContentView() {
        setContentView(R.layout.ctivity_paper_wait_correction);
        ButterKnife.inject(this);
    }

    private void initCtrol() {
        mRefreshLayout.setOnRefreshListener(this);
        lv_marketmsg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging is only attempted once at least 5 rows exist (the footer counts as one),
                // so a short first page does not trigger more loads.
                if (view.getCount() >= 5) {
                    // Loads the next page only when scrolling stops with the last row, the footer,
                    // in view.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                        onLoad1();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search always restarts at page 1 as a pull-down load, so the presenter can
                    // replace the list instead of appending to it.
                    guanJianZhi = query.getText().toString();
                    mRefreshLayout.setRefreshing(true);
                    isPullDown = true;
                    CURRENT_PAGE = 1;
                    iPaperSelectWaitCorrectionImp.huoQuWoDeZiYuanShiJuanDaiPiGai(guanJianZhi, CURRENT_PAGE, 10, isPullDown);
                }

                // Returning true consumes every editor action, not only search.
                return true;
            }

        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索
                guanJianZhi = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 上啦加载
     */
    private void onLoad1() {
        // isLoging is never set to true on this path, so this check only stops a scroll load while
        // a pull-to-refresh is running.
        if (!isLoging) {
            isPullDown = false;
            CURRENT_PAGE += 1;
            iPaperSelectWaitCorrectionImp.huoQuWoDeZiYuanShiJuanDaiPiGai(guanJianZhi, CURRENT_PAGE, 10, isPullDown);
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        // The footer shows either a loading row or a complete row; successResult and loadComplete
        // switch between them.
        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        footer_layout = (FrameLayout) footerLayout.findViewById(R.id.footer_layout);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        mRefreshLayout.setChildView(lv_marketmsg);
        //下拉刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);

        lv_marketmsg.addFooterView(footerLayout);
        img_empty.setImageDrawable(getResources().getDrawable(R.drawable.icon_empty_resource_));
        tv_empty_msg.setText(getResources().getString(R.string.no_corress_paper));
        // Order matters: initData creates the presenter and list that initCtrol and getDataForNet
        // use.
        initData();
        initCtrol();
        getDataForNet();
    }

    private void initData() {
        tv_center.setText(getResources().getString(R.string.select_paper));//选择试卷
        picasso = Picasso.with(this);
        mDatas = new ArrayList<>();
        myAdapter = new MyAdapter();
        lv_marketmsg.setAdapter(myAdapter);

        lv_marketmsg.setOnItemClickListener(this);
        // The presenter gets this same mDatas instance and fills it, which is why the adapter
        // reads mDatas directly.
        iPaperSelectWaitCorrectionImp = new IPaperSelectWaitCorrectionImp(this, this.mDatas, this);
        placeholder1 = getResources().getDrawable(R.drawable.icon_shijuan);
        placeholder2 = getResources().getDrawable(R.drawable.icon_yuejuan);
        placeholder3 = getResources().getDrawable(R.drawable.default_image);
        placeholder = placeholder3;
    }

    private void getDataForNet() {
        iPaperSelectWaitCorrectionImp.huoQuWoDeZiYuanShiJuanDaiPiGai(guanJianZhi, CURRENT_PAGE, 10, isPullDown);
    }

    @Override
    public void initUtils() {


    }

    @Override
    public void Control() {
        rl_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void successResult() {
        // The first load has isPullDown false, so only progressBar3 marks it; setRefreshFalse only
        // stops the refresh spinner for pull-down loads.
        SysooLin.i("");
        setRefreshFalse();
        rl_complete_loading.setVisibility(View.GONE);
        rl_loding.setVisibility(View.VISIBLE);
        isLoging = false;
        if (ll_body.getVisibility() == View.GONE) {
            ll_body.setVisibility(View.VISIBLE);
        }
        if (progressBar3.getVisibility() == View.VISIBLE) {
            progressBar3.setVisibility(View.GONE);
        }
        noData();
    }

    @Override
    public void failResult() {
        isLoging = false;
        setRefreshFalse();
        if (progressBar3.getVisibility() == View.VISIBLE) {
            progressBar3.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadComplete() {
        //重置
        setRefreshFalse();
        isLoging = false;
        rl_complete_loading.setVisibility(View.VISIBLE);
        rl_loding.setVisibility(View.GONE);
        isLoging = false;
        if (ll_body.getVisibility() == View.GONE) {
            ll_body.setVisibility(View.VISIBLE);
        }
        if (progressBar3.getVisibility() == View.VISIBLE) {
            progressBar3.setVisibility(View.GONE);
        }
        noData();
    }

    private void noData() {
        if (mDatas.isEmpty()) {
            footer_layout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            if (count_ <= 0) {
                searchview.setVisibility(View.GONE);
            }
        } else {
            // This runs on every non-empty result, so after the first one the search bar can no
            // longer be hidden.
            count_++;
            footer_layout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
        // The adapter is refreshed after every result, empty or not, since the presenter has
        // already changed mDatas.
        myAdapter.notifyDataSetChanged();
    }

    private void setRefreshFalse() {
        if (isPullDown) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // remXuanShangInfo is null until a result comes back from Activity_ZuoDa_Reward, so
            // the first launch sends a null "selectinfo".
            startActivityForResult(
                    new Intent(Activity_Paper_Wait_Correction.this, Activity_ZuoDa_Reward.class)
                            .putExtra("ziYuanObject", myAdapter.getItem(position))
                            .putExtra("whichXuanShang", 1)
                            .putExtra("wherefrome", 1)
                            .putExtra("selectinfo", remXuanShangInfo)
                    ,
                    REM_SELEC_INFO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while one is running; otherwise it restarts at page 1 with the
        // current keyword.
        if (!isLoging) {
            isLoging = true;
            isPullDown = true;
            CURRENT_PAGE = 1;
            iPaperSelectWaitCorrectionImp.huoQuWoDeZiYuanShiJuanDaiPiGai(guanJianZhi, CURRENT_PAGE, 10, isPullDown);
        }
    }

    boolean isPullDown = false;
    boolean isLoging = false;

    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public MyResc getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(Activity_Paper_Wait_Correction.this, R.layout.item_chat_choosesource, null);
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
            holder.checkbox.setVisibility(View.GONE);
            holder.tv_foldername.setText(mDatas.get(position).getZiYuanBiaoTi());
            //年级
            holder.tv_mnianji.setText(Dictionary.NianJi(mDatas.get(position).getNianJi()));
            String xueke = Dictionary.subjectFormat(mDatas.get(position).getXueKe() + "");
            holder.tv_msub.setText(xueke);
            if (TextUtil.isEmpty(xueke)) {
                holder.tv_msub.setVisibility(View.GONE);
            } else {
                holder.tv_msub.setVisibility(View.VISIBLE);
            }
            // Adds the grade text with "全部" removed to the stage text, so an all-grades item shows
            // only its stage.
            String biaoqian = Dictionary.XueDuan(mDatas.get(position).getXueDuan()) + Dictionary.NianJi(mDatas.get(position).getNianJi()).replaceAll("全部", "");
            holder.tv_mxueduan.setText(biaoqian);
            if (TextUtil.isEmpty(biaoqian)) {
                holder.tv_mxueduan.setVisibility(View.GONE);

            } else {
                holder.tv_mxueduan.setVisibility(View.VISIBLE);
            }
            // Types 4 and 8 and unknown types set a placeholder; the others keep whatever
            // placeholder an earlier row set, because the field is shared by all rows.
            if (mDatas.get(position).getZiYuanLeiXing() == 1) {//1：教案；2：视频；3：试题；4：试卷；5：学习单；7：课件；8：阅卷
                holder.im_mres.setTagText("教案");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 2) {
                holder.im_mres.setTagText("视频");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 3) {
                holder.im_mres.setTagText("试题");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 4) {
                placeholder = placeholder1;
                holder.im_mres.setTagText("试卷");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 5) {
                holder.im_mres.setTagText("学习单");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 7) {
                holder.im_mres.setTagText("课件");
            } else if (mDatas.get(position).getZiYuanLeiXing() == 8) {
                placeholder = placeholder2;
                holder.im_mres.setTagText("阅卷");
            } else {
                placeholder = placeholder3;
            }
            // The same drawable is used for both the error and the placeholder image.
            picasso
                    .load(URLHelper.encodedURL(mDatas.get(position).getZiYuanTuPianUrl()))
                    .error(placeholder)
                    .placeholder(placeholder)
                    .into(holder.im_mres);
            return convertView;
        }

    }

    static class MyHolder {
        CheckBox checkbox;
        TextView tv_foldername;
        TextView tv_mnianji;
        TextView tv_msub;
        SimpleTagImageView im_mres;
        TextView tv_mxueduan;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SELECT_RESOURCE_SULT keeps the returned selection for the next launch; SEND_SUCCESS_SULT
        // closes this screen, but only when it comes with no data.
        if (resultCode == SELECT_RESOURCE_SULT && data != null) {
            remXuanShangInfo = (RemXuanShangInfo) data.getSerializableExtra("selectinfo");
        } else if (resultCode == SEND_SUCCESS_SULT && data == null) {
            finish();
        }
    }

}
