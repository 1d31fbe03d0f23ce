/*
 * Shows one user's feed of market resources in a pull-to-refresh list, under a profile header
 * filled from intent extras. onCreate inflates the layout and header and binds the views, then
 * initView wires the adapter and click handling and asks for page 1. Every page request goes
 * through PersonalAffairModle with the same GeRenDongTaiMCacheRequest callback, which reaches the
 * activity through a SoftReference. On success it replaces the list on page 1 or appends
 * otherwise, tags year headers, sorts newest first and redraws. isloading blocks overlapping
 * requests and is cleared by both the success and the failure callback.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.PersonalArrairInfo;
import com.talretix.preparationtools.entity.PersonalArrairResultInfo;
import com.talretix.preparationtools.model.datamodel.PersonalAffairModle;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 他人动态
 */
public class Activity_PersonalAffairs extends Activity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener {

    @InjectView(R.id.lv_list)
    PullToRefreshListView lv_list;
    /**
     * Shared by the adapter and the request callback; it is created in initView, so getCount
     * treats a null list as empty.
     */
    ArrayList<PersonalArrairInfo> mDatas;
    ImageView iv_avatar;
    TextView tv_name;
    RelativeLayout rl_left;
    TextView tv_signature;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    AffairAdapter mAdapter;
    PersonalAffairModle model;
    /**
     * Taken from the "userid" extra; it is sent with every page request and passed on as
     * "haoyouId" when the avatar is tapped.
     */
    String userid;
    /**
     * Set just before a request is sent and cleared in both onRequestSuccess and onRequestFail;
     * while it is true, huoQuGeRenDongTai does nothing.
     */
    boolean isloading = false;
    /**
     * The page number starts at 1. Pull-down resets it to 1, pull-up adds one, and a failed
     * request takes it back down again while it is above 1.
     */
    int currentPage = 1;
    /**
     * Counts successful responses with an empty list since the last pull-down; onPullUpToRefresh
     * uses it to pick a toast.
     */
    int kidding = 0;

    @InjectView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * Created once in initView and reused for every page request.
     */
    GeRenDongTaiMCacheRequest gerendongtaiHandler;
    /**
     * Inflated separately from the content view; the profile views are looked up on it, and
     * initView adds it to the list as a header.
     */
    View mHeader;

    /**
     * Must run after setContentView, because it uses the bound list view and mHeader.
     */
    public void initView() {
        mAdapter = new AffairAdapter(this);
        mDatas = new ArrayList<>();

        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        lv_list.setOnRefreshListener(this);
        lv_list.setAdapter(mAdapter);
        // The header takes list positions ahead of the items, so click positions must be shifted
        // by the header count before they are used as adapter indexes.
        lv_list.getRefreshableView().addHeaderView(mHeader);

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on header positions are ignored. With a header count of 1, position 3
                // maps to adapter item 2.
                if (position >= lv_list.getRefreshableView().getHeaderViewsCount()) {
                    SysooLin.i("position = " + (position - lv_list.getRefreshableView().getHeaderViewsCount()));
                    Integer ziYuanShanChuBiaoZhi = mAdapter.getItem(position - lv_list.getRefreshableView().getHeaderViewsCount()).getZiYuanShanChuBiaoZhi();
                    // A deletion flag of 1 blocks opening the detail screen and shows a toast;
                    // a null flag is treated as not deleted.
                    if (ziYuanShanChuBiaoZhi != null && ziYuanShanChuBiaoZhi == 1) {
                        SuperToastManager.makeText(Activity_PersonalAffairs.this, "该资源已下架", Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the resource id, its type code and the whole item to the detail
                        // screen.
                        startActivity(new Intent(Activity_PersonalAffairs.this, Activity_ResourceDetail_New_Two.class)
                                .putExtra("rid", mAdapter.getItem(position - lv_list.getRefreshableView().getHeaderViewsCount()).getShiChangZiYuanId())
                                .putExtra("ziYuanLeiXing", mAdapter.getItem(position - lv_list.getRefreshableView().getHeaderViewsCount()).getZiYuanLeiXing())
                                .putExtra("resourceInfo", mAdapter.getItem(position - lv_list.getRefreshableView().getHeaderViewsCount())));
                    }

                }
            }

        });

        model = new PersonalAffairModle(20);
        userid = getIntent().getStringExtra("userid");
        tv_name.setText(getIntent().getStringExtra("NiCheng"));
        tv_signature.setText(getIntent().getStringExtra("signature"));
        // The avatar URL from the "avatar" extra is encoded first, and the app's avatar
        // placeholder is used both while loading and on error.
        Picasso.with(getApplicationContext())
                .load(URLHelper.encodedURL(getIntent().getStringExtra("avatar")))
                .error(MyApplication.getInstance().getAvatarPlaceHolder()).placeholder(MyApplication.getInstance().getAvatarPlaceHolder()).into(iv_avatar);

        gerendongtaiHandler = new GeRenDongTaiMCacheRequest(this);

        // Loads the first page; currentPage is still 1 here, so the success handler clears the
        // list before filling it.
        huoQuGeRenDongTai();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the callback; a request still in flight only holds the
        // activity softly and checks for null.
        gerendongtaiHandler = null;
    }

    /**
     * The only place requests are sent from. A call made while another request is running is
     * dropped, not queued.
     */
    private void huoQuGeRenDongTai() {
        if (!isloading) {
            isloading = true;
            model.huoQuGeRenDongTai(userid, currentPage, gerendongtaiHandler);
        }
    }

    public void initUtils() {
    }

    public void Control() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView needs the views that setContentView binds and inflates.
        setContentView();
        initView();
    }

    public void setContentView() {
        setContentView(R.layout.activity_personal_affairs);
        // Inflated with no parent; ButterKnife.inject below binds only the views in the activity
        // layout, so the header's views are found by hand on mHeader.
        mHeader = getLayoutInflater().inflate(R.layout.header_personal_affairs, null);
        ButterKnife.inject(this);
        tv_name = (TextView) mHeader.findViewById(R.id.tv_name);
        tv_signature = (TextView) mHeader.findViewById(R.id.tv_signature);
        iv_avatar = (ImageView) mHeader.findViewById(R.id.iv_avatar);
        rl_left = (RelativeLayout) mHeader.findViewById(R.id.rl_left);

        // Both header controls route to onClick below.
        iv_avatar.setOnClickListener(this);
        rl_left.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Tapping the avatar opens the friend detail screen for userid; tapping rl_left closes
        // this screen.
        switch (v.getId()) {
            case R.id.iv_avatar:
                startActivity(new Intent(Activity_PersonalAffairs.this, Activity_AddFriendDetail.class)
                        .putExtra("haoyouId", userid));
                break;
            case R.id.rl_left:
                finish();
                break;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over: the empty-response counter is cleared and page 1 is requested,
        // which replaces the list on success.
        kidding = 0;
        currentPage = 1;
        huoQuGeRenDongTai();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Toasts start only after three empty responses and cycle through three messages. At 3 the
        // first one shows, at 4 the second, and at 5 the third, which also resets the counter to
        // 0.
        if (kidding >= 3) {
            if (kidding % 3 == 0) {
                SuperToastManager.makeText(this, "没有了,不要再拉了", Toast.LENGTH_LONG).show();
            } else if (kidding %3 == 1) {
                SuperToastManager.makeText(this, "真的没有了,不要再拉了", Toast.LENGTH_LONG).show();
            } else if (kidding % 3 == 2) {
                kidding = 0;
                SuperToastManager.makeText(this, "都说没有了,再拉也出不来...", Toast.LENGTH_LONG).show();
            }
        }
        // The page still advances and a request is still sent when no more data is expected; if a
        // load is already running, neither happens.
        if (!isloading) {
            currentPage = currentPage + 1;
            huoQuGeRenDongTai();
        }
    }

    /**
     * Holds a row's sub-views, looked up once when the row is inflated and stored as the row's tag
     * for reuse.
     */
    static final class ViewHolder {
        TextView tv_day;
        TextView tv_type;
        TextView tv_title;
        SimpleTagImageView im_mark;
        TextView tv_item_xueduan;
        TextView tv_item_nianji;
        TextView tv_item_xueke;
        TextView tv_zan;
        TextView tv_pinglun;
        TextView tv_xiazai;
        TextView tv_jiage;
        TextView tv_time;
        TextView tv_year;
        TextView tv_month;

        public ViewHolder(View view, Activity activity) {
            this.tv_day = (TextView) view.findViewById(R.id.tv_day);
            this.tv_type = (TextView) view.findViewById(R.id.tv_type);
            this.tv_title = (TextView) view.findViewById(R.id.tv_title);
            this.im_mark = (SimpleTagImageView) view.findViewById(R.id.im_mark);
            this.tv_item_xueduan = (TextView) view.findViewById(R.id.tv_item_xueduan);
            this.tv_item_nianji = (TextView) view.findViewById(R.id.tv_item_nianji);
            this.tv_item_xueke = (TextView) view.findViewById(R.id.tv_item_xueke);
            this.tv_zan = (TextView) view.findViewById(R.id.tv_zan);
            this.tv_pinglun = (TextView) view.findViewById(R.id.tv_pinglun);
            this.tv_xiazai = (TextView) view.findViewById(R.id.tv_xiazai);
            this.tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.tv_year = (TextView) view.findViewById(R.id.tv_year);
            this.tv_month = (TextView) view.findViewById(R.id.tv_month);
        }
    }

    /**
     * The year of the last item tagged in onRequestSuccess. It carries across pages, so a next
     * page that starts in the same year does not repeat the year header.
     */
    String lastYear = "";

    /**
     * Reads straight from the activity's mDatas, so any change to the list must be followed by
     * notifyDataSetChanged.
     */
    final class AffairAdapter extends BaseAdapter {
        Activity_PersonalAffairs main;
        LayoutInflater inflater;

        public AffairAdapter(Activity_PersonalAffairs context) {
            this.main = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            // Returns 0 until initView has created the list.
            return main != null && main.mDatas != null ? main.mDatas.size() : 0;
        }

        public PersonalArrairInfo getItem(int position) {
            return main != null ? main.mDatas.get(position) : null;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (main != null) {
                if (convertView == null) {
                    // A new row is inflated only when no recycled view is offered; otherwise the
                    // holder comes back from the tag.
                    convertView = inflater.inflate(R.layout.item_personal_affair, null);
                    holder = new ViewHolder(convertView, main);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The creation time must match "yyyy-MM-dd HH:mm:ss". If parsing fails, tv_day and
                // tv_month keep whatever text the recycled row had.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sdf.parse(main.mDatas.get(position).getChuangJianShiJian());
                    Calendar calender = Calendar.getInstance();
                    calender.setTime(date);

                    // Calendar.MONTH counts from 0, so a March timestamp gives 2, which is shown
                    // as 3月.
                    int month_ = calender.get(Calendar.MONTH);
                    month_ = month_ + 1;
                    String month = month_ + "";
                    // Both branches give the same text, so day 5 is shown as "5", with no leading
                    // zero.
                    String day = calender.get(Calendar.DAY_OF_MONTH) < 10 ? "" + calender.get(Calendar.DAY_OF_MONTH) : "" + calender.get(Calendar.DAY_OF_MONTH);
                    holder.tv_day.setText(day + "");
                    holder.tv_month.setText(month + "月");

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only items given a year in onRequestSuccess show the year label; the others hide
                // it, so recycled rows don't keep an old year.
                if (!TextUtil.isEmpty(getItem(position).getYear())) {
                    holder.tv_year.setVisibility(View.VISIBLE);
                    holder.tv_year.setText(getItem(position).getYear());
                } else {
                    holder.tv_year.setVisibility(View.GONE);
                }

                // Type codes without a case here, such as 7, get an empty tag text.
                if (main.mDatas.get(position).getZiYuanLeiXing() == 0) {
                    holder.im_mark.setTagText("资源");
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 1) {
                    holder.im_mark.setTagText("教案");
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 2) {
                    holder.im_mark.setTagText("视频");
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 3) {
                    holder.im_mark.setTagText("试题");
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 4) {
                    holder.im_mark.setTagText("试卷");
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 5) {
                    holder.im_mark.setTagText("学习单");
                } else {
                    holder.im_mark.setTagText("");
                }


                // The title is rendered as HTML markup. An empty title leaves the previous text in
                // place.
                if (!TextUtil.isEmpty(main.mDatas.get(position).getZiYuanBiaoTi())) {
                    holder.tv_title.setText(Html.fromHtml(main.mDatas.get(position).getZiYuanBiaoTi()));
                }

                // A price above 0 is shown with a yen sign and DecimalFormatUtil formatting; 0 or
                // less shows the free label.
                if (main.mDatas.get(position).getJiaGe() > 0) {
                    holder.tv_jiage.setText("￥" + DecimalFormatUtil.format(main.mDatas.get(position).getJiaGe()));
                } else {
                    holder.tv_jiage.setText("免费");
                }

                // Grade, subject and type name are joined with single spaces.
                String biaoqian = Dictionary.NianJi(main.mDatas.get(position).getNianJi())
                        + " " + Dictionary.subjectFormat(main.mDatas.get(position).getXueKe() + "")
                        + " " + Dictionary.getZiyuanLeixingName(main.mDatas.get(position).getZiYuanLeiXing());
                holder.tv_item_xueduan.setText(biaoqian);

                if (TextUtil.isEmpty(biaoqian)) {
                    holder.tv_item_xueduan.setVisibility(View.GONE);
                } else {
                    holder.tv_item_xueduan.setVisibility(View.VISIBLE);
                }

                holder.tv_item_nianji.setText(Dictionary.NianJi(main.mDatas.get(position).getNianJi()) + "");

                String xueke = Dictionary.subjectFormat(main.mDatas.get(position).getXueKe() + "");
                holder.tv_item_xueke.setText(xueke);

                holder.tv_pinglun.setText(main.mDatas.get(position).getPingLunShu() + "");
                holder.tv_xiazai.setText(main.mDatas.get(position).getXiaZaiShu() + "");
                holder.tv_time.setText(DateTimeFormatUtil.getDefault(main.mDatas.get(position).getChuangJianShiJian()));
                holder.tv_zan.setText(main.mDatas.get(position).getZanShu() + "");

                // Type 0 has no case here and falls through to the logo, while type 7 gets its own
                // icon even though it gets no tag text above.
                int placeholder = 0;
                // 0：资源 1:教案2:视频 3:试题 4:试卷 5：学习单
                if (main.mDatas.get(position).getZiYuanLeiXing() == 1) {
                    placeholder = R.drawable.icon_jiaoan;
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 2) {
                    placeholder = R.drawable.icon_shiping;
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 3) {
                    placeholder = R.drawable.icon_shiti;
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 4) {
                    placeholder = R.drawable.icon_shijuan;
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 5) {
                    placeholder = R.drawable.icon_xuexidang;
                } else if (main.mDatas.get(position).getZiYuanLeiXing() == 7) {
                    placeholder = R.drawable.icon_kejian;
                } else {
                    placeholder = R.drawable.icon_logo;
                }

                // With no image URL, the placeholder is shown; otherwise the placeholder is used
                // only while loading or on error.
                if (main.mDatas.get(position).getZiYuanTuPian() != null) {
                    // A remote image is resized to 100 by 100 before it is shown.
                    Picasso.with(getApplicationContext()).load(URLHelper.encodedURL(main.mDatas.get(position).getZiYuanTuPian())).placeholder(placeholder).resize(100, 100).error(placeholder).into(holder.im_mark);
                } else {
                    Picasso.with(getApplicationContext()).load(placeholder).into(holder.im_mark);
                }
            }
            // Gives back no row view when the adapter has no activity.
            return main != null ? convertView : null;
        }

    }

    /**
     * A static nested class holding a SoftReference, so a pending request does not keep the
     * activity strongly reachable. Each callback does nothing once the reference has been cleared.
     */
    private static final class GeRenDongTaiMCacheRequest extends MCacheRequest<PersonalArrairResultInfo> {
        private SoftReference<Activity_PersonalAffairs> main;

        public GeRenDongTaiMCacheRequest(Activity_PersonalAffairs main) {
            this.main = new SoftReference<Activity_PersonalAffairs>(main);
        }

        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);
            if (main.get() != null) {
                main.get().isloading = false;
                // Undoes the page step of the failed pull-up. For example, a failed request for
                // page 3 leaves currentPage at 2, so the next pull-up asks for page 3 again.
                if (main.get().currentPage > 1) {
                    main.get().currentPage--;
                }
                // Stops the refresh indicator and hides the first-load spinner even on failure.
                main.get().lv_list.onRefreshComplete();
                main.get().progressBar.setVisibility(View.GONE);


            }
        }

        @Override
        public void onRequestSuccess(PersonalArrairResultInfo data) {
            if (main.get() != null) {
                main.get().isloading = false;
                // Only an empty response counts toward the "no more" toasts.
                if (data.getList().isEmpty()) {
                    main.get().kidding++;
                }
                // Page 1 replaces the list, and lastYear is reset so that the first incoming item
                // always gets its year shown.
                if (main.get().currentPage == 1) {
                    CLog.i("Activity_PersonalAffairs", "mDatas ==null --->" + (main.get().mDatas == null));
                    main.get().mDatas.clear();

                    main.get().lastYear = "";
                }
                main.get().lv_list.onRefreshComplete();

                // Year tags follow the order the items arrive in, before the sort. Items from
                // years A, A, B get "A", "", "B", and an item whose time fails to parse keeps
                // whatever year it already had.
                for (PersonalArrairInfo personalArrairInfo : data.getList()) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = sdf.parse(personalArrairInfo.getChuangJianShiJian());
                        Calendar calender = Calendar.getInstance();
                        calender.setTime(date);

                        String year = calender.get(Calendar.YEAR) + "";
                        if (!year.equals(main.get().lastYear)) {
                            personalArrairInfo.setYear(year);
                        } else {
                            personalArrairInfo.setYear("");
                        }

                        main.get().lastYear = year;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                main.get().mDatas.addAll(data.getList());
                // Sorts newest first by comparing the time strings; with the fixed-width
                // "yyyy-MM-dd HH:mm:ss" format, string order is time order.
                Collections.sort(main.get().mDatas, new Comparator<PersonalArrairInfo>() {
                    @Override
                    public int compare(PersonalArrairInfo lhs, PersonalArrairInfo rhs) {


                        return rhs.getChuangJianShiJian().compareTo(lhs.getChuangJianShiJian());
                    }
                });
                main.get().mAdapter.notifyDataSetChanged();
                main.get().progressBar.setVisibility(View.GONE);

                // The empty-state text shows only when nothing has loaded at all, including after
                // a page-1 response with no items.
                if (ListUtil.isEmpty(main.get().mDatas)) {
                    main.get().tv_empty.setVisibility(View.VISIBLE);
                } else {
                    main.get().tv_empty.setVisibility(View.GONE);
                }
            }


        }

        @Override
        public PersonalArrairResultInfo processRawDataFromCache(JsonData rawData) {
            return super.processRawDataFromCache(rawData);
        }

        @Override
        public PersonalArrairResultInfo processOriginDataFromServer(JsonData rawData) {
            // Server JSON is mapped into the result type by fastjson.
            return JSON.parseObject(rawData.toString(), PersonalArrairResultInfo.class);
        }
    }
}
