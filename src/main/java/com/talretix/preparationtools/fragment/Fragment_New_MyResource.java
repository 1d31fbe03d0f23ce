/*
 * Shows a user's resource list through one child list fragment placed in a view pager. A header
 * row offers source, tag, type and filter cells, and a flow of removable chips shows the
 * school-level, grade and subject filters. Clicking a header cell records which filter is being
 * edited and opens or switches one shared popup. The popup calls back into selectData, selectData4
 * and iTemText, which turn the chosen text into integer codes through Dictionary, rebuild the
 * chips and ask the child to reload with every current filter field. The filter state lives in the
 * fields laiyuan, xueKe, xueDuan, nianJi, ziYuanLeiXing and biaoQianId, which are read again on
 * each reload. onCreateView must inject views before it sets up data and listeners, and
 * onDestroyView undoes the EventBus and WatchListener registration made there.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.RewardAdapter;
import com.talretix.preparationtools.enmu_.FilterType;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.entity.XuanShang;
import com.talretix.preparationtools.event.MyResourceEvent;
import com.talretix.preparationtools.event.RefreshShijuan;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType_;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentNewMyResoruce;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.interface_.ForbitViewpagerListener;
import com.talretix.preparationtools.mvp.presenters.IMyResourcePresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.MyResourceView;
import com.talretix.preparationtools.popup.My_Resource_Filter_Popup_;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CanDelFlowLayout;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the presenter's view, a WatchListener update target, the click listener for header
 * cells and chip labels, and both callback targets of the filter popup, so all filter input comes
 * back into this one object.
 */
public class Fragment_New_MyResource extends BaseFragment implements MyResourceView, WatchListener.UpdateWatchListener, View.OnClickListener, FilterCallBack, My_Resource_Filter_Popup_.OnClickItemText {

    private View view;

    /**
     * Holds the single child list page; scrolling is switched off through setCanScroll(false) when
     * a MyResourceEvent asks for it.
     */
    @InjectView(R.id.viewpager)
    ViewPagerWithoutScroll viewpager;

    @InjectView(R.id.tv_biaoqian)
    TextView tv_biaoqian;
    @InjectView(R.id.iv_biaoqian_arrow)
    ImageView iv_biaoqian_arrow;

    @InjectView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @InjectView(R.id.iv_laiyuan_arrow)
    ImageView iv_laiyuan_arrow;

    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.iv_type_arrow)
    ImageView iv_type_arrow;

    @InjectView(R.id.tv_filter)
    TextView tv_filter;
    @InjectView(R.id.iv_filter_arrow)
    ImageView iv_filter_arrow;

    @InjectView(R.id.ll_type)
    LinearLayout ll_type;
    @InjectView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @InjectView(R.id.ll_laiyuan)
    LinearLayout ll_laiyuan;
    @InjectView(R.id.ll_filter)
    LinearLayout ll_filter;

    /**
     * Hidden in initView when ISSEARCH is already true at view creation.
     */
    @InjectView(R.id.ll_head_layout)
    View ll_head_layout;

    /**
     * Passed to the filter popup when it is constructed in initDate.
     */
    @InjectView(R.id.filter_divider)
    View filter_divider;

    /**
     * Only ever hidden in the shown code, by resetFilterUi and by resetUi when all three level
     * codes are null.
     */
    @InjectView(R.id.rl_filter)
    View rl_filter;
    /**
     * Holds one chip per active level, grade or subject filter, plus a trailing clear-all chip;
     * its children line up by index with tagsXd_Nj_Xk.
     */
    @InjectView(R.id.flow_container)
    CanDelFlowLayout flow_container;

    @InjectView(R.id.tv_xueke)
    TextView tv_xueke;
    @InjectView(R.id.tv_xueduan)
    TextView tv_xueduan;
    @InjectView(R.id.tv_nianji)
    TextView tv_nianji;
    @InjectView(R.id.tv_clear)
    TextView tv_clear;

    /**
     * Read by onActivityResult to write the bid count and average price back into the list item
     * and its view.
     */
    private XuanShang itemClickData;
    private View itemClickView;

    /**
     * 竞标详情的请求码
     */
    private static final int requestCodeForBidDetail = 1000;
    /**
     * Set in onAttach only when the host context implements the interface; onEvent relays
     * operation results to it.
     */
    private ForbitViewpagerListener forbitViewpagerListener;

    /**
     * These three marker ids are stored as the biaoQianId of chip entries, so the chip delete
     * handler can tell which filter a chip stands for.
     */
    private static String XUEKEDUAN_TAG_ID = "XUEDUAN123456";
    private static String NIANJI_TAG_ID = "NIANJI23456";
    private static String XUEKE_TAG_ID = "XUEKE123456";

    /**
     * Filled with exactly one child in initDate; the pager adapter serves its pages from this
     * list.
     */
    private List<FragmentBaseResourceType_> fragmentList;
    /**
     * The child that every reload, select-all and search-keyword call goes through.
     */
    private FragmentBaseResourceType_ fragment_new_myResource;
    /**
     * One popup instance shared by all four header cells; changeList swaps its content for the
     * cell that was clicked.
     */
    public My_Resource_Filter_Popup_ filter_Popup;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Drawable up_arrow;
    private Drawable down_arrow;
    private Drawable shaixuan_up_arrow;
    private Drawable shaixuan_down_arrow;

    private RelativeLayout rl_loding, rl_complete_loading;
    private FilterType filterType;
    private View footerLayout;
    IMyResourcePresenterImpl myResourcePresenter;
    private int currentPage = 1; // 当前分页加载的页数
    private Integer laiyuan, paiXu = 1;
    public static Integer UPDATE_BIAOQIAN = 2; // 更新标签
    private Double jiaGeZhi, jiaGeQi;

    private String biaoQianId;
    private RewardAdapter adapter1;
    private List<XuanShang> xs;

    private int TOTOP = 1;

    private int REFRESH_ANIMATION = 0;

    /**
     * Read only once, in initView, so it must be set before onCreateView for the header to be
     * hidden.
     */
    public boolean ISSEARCH = false;

    private String mParam1;
    private String mParam2;

    public Fragment_New_MyResource() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Fragment_New_MyResource.
     */
    public static Fragment_New_MyResource newInstance(String param1, String param2) {
        // The parameters travel in the arguments bundle, which Android keeps when the fragment is
        // recreated; onCreate reads them back.
        Fragment_New_MyResource fragment = new Fragment_New_MyResource();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the public constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_new_wohuoqude_new, container, false);
        // Must run before initView, initDate and initCtrol, because all three dereference injected
        // view fields.
        ButterKnife.inject(this, view);
        // Registered once per view creation; onDestroyView unregisters both, so a recreated view
        // does not register twice.
        EventBus.getDefault().register(this);
        WatchListener.getInstance().addListener(this);
        // Order matters: initDate creates filter_Popup, and the click handlers wired by initCtrol
        // call showPopup, which uses it.
        initView();
        initDate();
        initCtrol();
        return view;
    }

    /**
     * Only assigns fields and sends no request; the stored level, grade, type and subject codes
     * take effect on the next getDataForNet call, while laiyuan and biaoQianId are left unchanged.
     */
    public void setSearchKeyWord(String keyWord, Integer xuduan, Integer nianji,
                                 Double jiageqi, Double jiagezhi, Integer ziYuanLeiXing, Integer paixu, Integer xueKe) {
        this.jiaGeQi = jiageqi;
        this.jiaGeZhi = jiagezhi;
        this.xueDuan = xuduan;
        this.nianJi = nianji;
        this.paiXu = paixu;
        this.ziYuanLeiXing = ziYuanLeiXing;
        this.xueKe = xueKe;
        this.souSuo = keyWord;
    }

    private void initView() {
        // The footer is inflated without a parent, and its loading and complete rows are kept in
        // fields.
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);

        if (ISSEARCH) {
            ll_head_layout.setVisibility(View.GONE);
        }

    }

    private void initDate() {

        myResourcePresenter = new IMyResourcePresenterImpl(this);

        // The popup receives this fragment through its constructor and again through
        // setFilterInterface, so both its text callback and its filter callback arrive here.
        filter_Popup = new My_Resource_Filter_Popup_(getActivity(), filter_divider, false, false, this);
        filter_Popup.setFilterInterface(this);

        xs = new ArrayList<XuanShang>();
        adapter1 = new RewardAdapter(getActivity(), xs);

        // Arrow drawables are loaded once here and reused by changeTextColorAndImge on every
        // highlight change.
        up_arrow = getActivity().getResources().getDrawable(R.drawable.news_arrows_up_);
        down_arrow = getActivity().getResources().getDrawable(R.drawable.news_arrows_down_);
        shaixuan_up_arrow = getActivity().getResources().getDrawable(R.drawable.news_shaixuan_select);
        shaixuan_down_arrow = getActivity().getResources().getDrawable(R.drawable.news_shaixuan_no_select);
        fragmentList = new ArrayList<>();
        fragment_new_myResource = FragmentNewMyResoruce.newInstance(null, "");
        fragmentList.add(fragment_new_myResource);
        // The child fragment manager ties the pager's page to this fragment's own lifecycle.
        myFrgamentAdapter = new MyFrgamentAdapter(getChildFragmentManager());
        viewpager.setAdapter(myFrgamentAdapter);
        viewpager.setCurrentItem(0);

    }

    MyFrgamentAdapter myFrgamentAdapter;

    /**
     * getItem returns the instance already stored in fragmentList rather than building a new one,
     * and getCount equals that list's size, which is one here.
     */
    public class MyFrgamentAdapter extends FragmentStatePagerAdapter {

        public MyFrgamentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * All eight clickable views route to the single onClick switch below.
     */
    private void initCtrol() {
        ll_filter.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        ll_biaoqian.setOnClickListener(this);
        ll_laiyuan.setOnClickListener(this);

        tv_xueke.setOnClickListener(this);
        tv_xueduan.setOnClickListener(this);
        tv_nianji.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
    }

    @Override
    public void update() {
        filter_Popup.getDataForNet();
    }

    @Override
    public void updateCount(int position) {

    }

    @Override
    public void selectData(String data) {
        switch (filterType) {
            case BIAOQIAN:
                // Choosing this literal entry removes the tag filter; any other text is turned
                // into an id by the popup.
                if (data.equals("全部标签")) {
                    biaoQianId = null;
                } else {
                    biaoQianId = filter_Popup.getBiaoQianId(data);
                }
                break;

            case LEIXING:
                ziYuanLeiXing = Dictionary.getZiyuanLeixingValue(data);
                break;

            case LAIYUAN:
                laiyuan = Dictionary.getZiyuanLaiyuanValue(data);
                break;

            default:
                break;
        }

        // All six values are passed, so filters chosen earlier in other cells stay in force.
        fragment_new_myResource.getDataForNet(laiyuan, xueKe, xueDuan, nianJi, ziYuanLeiXing, biaoQianId);
        changeTextColorAndImge(false, false, false, false);
    }

    @Override
    public void setectData2(HashMap<Integer, String> hashMap) {

    }

    /**
     * Chip entries in display order, parallel to the flow_container children; when the list is not
     * empty, its last element is an empty MyTagsInfo that stands for the clear-all chip.
     */
    private List<MyTagsInfo> tagsXd_Nj_Xk = new ArrayList<MyTagsInfo>();
    /**
     * Display strings for the three level filters; the literal used here marks "no filter" for
     * each of them.
     */
    private String xueDuanStr = "全部", nianJiStr = "全部", xueKeStr = "全部";


    private List<MyTagsInfo> tagsXd_Nj_Xk_ = new ArrayList<MyTagsInfo>();
    private List<MyTagsInfo> TemptagsXd_Nj_Xk = new ArrayList<MyTagsInfo>();


    /**
     * 动态生成TextView 并设置tag 以及点击事件，点击删除筛选条件
     *
     * @param text
     * @param position 标签在列表中的下标
     * @return
     */
    private View createDummyTextView(String text, final int position) {

        // The position is the chip's index when it is built; the delete handler below looks up the
        // live index instead, because removing a chip shifts the others.
        View view = View.inflate(getActivity(), R.layout.tag_del_view_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        ImageView iv_right_bottom_del = (ImageView) view.findViewById(R.id.iv_right_bottom_del);


        // The last entry becomes the clear-all chip: it is shrunk to icon size, its corner delete
        // icon is hidden, and a tap clears every filter. For example, with two filters the list
        // holds three entries, and position 2 gets this treatment.
        if (tagsXd_Nj_Xk.size() > 0 && position == tagsXd_Nj_Xk.size() - 1) {
            textView.setBackground(getResources().getDrawable(R.drawable.icon_tag_del));
            ViewGroup.LayoutParams para = textView.getLayoutParams();
            para.width = (int) getActivity().getResources().getDimension(R.dimen.dp_18);
            para.height = (int) getActivity().getResources().getDimension(R.dimen.dp_20);
            textView.setLayoutParams(para);
            iv_right_bottom_del.setVisibility(View.GONE);
            textView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // 清空所有筛选条件 移除所有View 列表，重新刷新列表


                    removeAllConditionAndView();

                }
            });
        } else {
            // Ordinary filter chips show their text on an oval background.
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.oval);
            textView.setTextColor(getResources().getColor(R.color.green_39C66E));
        }
        iv_right_bottom_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finds the chip's current index from the icon's parent at click time. For
                // example, with chips [A, B, clear], once A is removed, B is at index 0.
                int position = flow_container.indexOfChild((View) v.getParent());
                boolean isLastView = false;
                if (flow_container.getChildCount() > 0) {

                    if (flow_container.indexOfChild(v) == flow_container.getChildCount() - 1) {
                        isLastView = true;
                    }
                    // Removes a single chip unless the list holds exactly two entries. Two entries
                    // means one filter chip plus the clear chip, so removing that last filter goes
                    // to removeAllConditionAndView instead.
                    if (isLastView || tagsXd_Nj_Xk == null || tagsXd_Nj_Xk.size() != 2) {

                        // The view is removed first, and the list entry at the same index is then
                        // read to decide which filter to drop.
                        flow_container.removeViewAt(position);
                        flow_container.invalidate();
                        // Matches the chip's marker id, clears that single selection in the popup,
                        // sets its code to null and resets its display string.
                        if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(XUEKEDUAN_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(true, false, false);
                            xueDuan = null;
                            xueDuanStr = "全部";
                        } else if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(NIANJI_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(false, true, false);
                            nianJi = null;
                            nianJiStr = "全部";
                        } else if (!TextUtil.isEmpty(tagsXd_Nj_Xk.get(position).getBiaoQianId()) && tagsXd_Nj_Xk.get(position).getBiaoQianId().equals(XUEKE_TAG_ID)) {
                            filter_Popup.resetForSingleFilter(false, false, true);
                            xueKe = null;
                            xueKeStr = "全部";
                        }
                        resetUi();
                        // 回去数据源上面的list 并不移除View 而是刷新
                        fragment_new_myResource.myResces.clear();
                        fragment_new_myResource.getDataForNet(laiyuan, xueKe, xueDuan, nianJi, ziYuanLeiXing, biaoQianId);


                        // The list entry is removed only after its marker id was read above, which
                        // keeps the list aligned with the remaining children.
                        tagsXd_Nj_Xk.remove(position);
                    } else {
                        removeAllConditionAndView();
                    }


                }
            }
        });


        return view;
    }

    /**
     * Clears the three level filters: it hides and empties the chips, resets the display strings
     * and popup selection, nulls the codes and reloads. Source, type and tag filters are kept.
     * tagsXd_Nj_Xk is not cleared here; selectData4 clears it before rebuilding.
     */
    private void removeAllConditionAndView() {
        flow_container.setVisibility(View.GONE);
        flow_container.removeAllViews();


        // 重置tv的值
        xueDuanStr = "全部";
        nianJiStr = "全部";
        xueKeStr = "全部";


        filter_Popup.clearFilter();

        xueKe = null;
        xueDuan = null;
        nianJi = null;
        fragment_new_myResource.myResces.clear();
        fragment_new_myResource.getDataForNet(laiyuan, xueKe, xueDuan, nianJi, ziYuanLeiXing, biaoQianId);
        resetUi();
    }

    /**
     * Builds a chip entry; the id is one of the marker constants, so the delete handler can map
     * the chip back to its filter.
     */
    public MyTagsInfo getTaginFo(String baioqainming, String biaoqianId) {
        MyTagsInfo myTagsInfo = new MyTagsInfo();
        myTagsInfo.setBiaoQianMing(baioqainming);
        myTagsInfo.setBiaoQianId(biaoqianId);
        return myTagsInfo;
    }


    @Override
    public void selectData3(String paiXu, String xueduan, String nianji,
                            String jiage) {

    }

    @Override
    public void selectData4(String xueDuan, String xueKe, String nianJi) {
        // Cleared first, so repeated choices replace the chips instead of adding to them.
        tagsXd_Nj_Xk.clear();
        this.xueDuan = Dictionary.getXueDuanValue(xueDuan);
        this.nianJi = Dictionary.getNianJiValue(nianJi);
        this.xueKe = Dictionary.getXueKeValue(xueKe);

        xueDuanStr = xueDuan;
        xueKeStr = xueKe;
        nianJiStr = nianJi;

        if (!TextUtil.isEmpty(xueDuanStr) && !xueDuanStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(xueDuanStr, XUEKEDUAN_TAG_ID));
        }

        if (!TextUtil.isEmpty(nianJiStr) && !nianJiStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(nianJiStr, NIANJI_TAG_ID));
        }

        if (!TextUtil.isEmpty(xueKeStr) && !xueKeStr.equals(getResources().getString(R.string.all))) {
            tagsXd_Nj_Xk.add(getTaginFo(xueKeStr, XUEKE_TAG_ID));
        }

        // All views are removed and added again from the list, so child indexes match list
        // indexes.
        flow_container.removeAllViews();
        if (tagsXd_Nj_Xk.size() > 0) {
            flow_container.setVisibility(View.VISIBLE);
            flow_container.setLastViewAlignRight(true);
            // The placeholder for the clear-all chip is added only when at least one filter chip
            // exists; with no filters the container is left empty.
            tagsXd_Nj_Xk.add(new MyTagsInfo());
        }
        for (int i = 0; i < tagsXd_Nj_Xk.size(); i++) {
            flow_container.addView(createDummyTextView(tagsXd_Nj_Xk.get(i).getBiaoQianMing(),
                    i), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        resetFilterUi(xueDuanStr, nianJiStr, xueKeStr);

        fragment_new_myResource.myResces.clear();

        fragment_new_myResource.getDataForNet(laiyuan, this.xueKe, this.xueDuan, this.nianJi, ziYuanLeiXing, biaoQianId);

        changeTextColorAndImge(false, false, false, false);
    }

    /**
     * The outer test uses the Integer code fields, while each label uses the String parameter of
     * the same name. A label is shown only when its string is non-null and differs from
     * R.string.all; rl_filter is hidden in both branches.
     */
    private void resetFilterUi(String xueDuan, String nianJi, String xueKe) {
        if (this.xueDuan == null && this.nianJi == null && this.xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        } else {
            rl_filter.setVisibility(View.GONE);
            if (xueKe != null && !xueKe.equals(getActivity().getResources().getString(R.string.all))) {
                tv_xueke.setVisibility(View.VISIBLE);
                tv_xueke.setText(xueKe);
            } else {
                tv_xueke.setVisibility(View.GONE);

            }

            if (xueDuan != null && !xueDuan.equals(getActivity().getResources().getString(R.string.all))) {
                tv_xueduan.setVisibility(View.VISIBLE);
                tv_xueduan.setText(xueDuan);
            } else {
                tv_xueduan.setVisibility(View.GONE);

            }
            if (nianJi != null && !nianJi.equals(getActivity().getResources().getString(R.string.all))) {
                tv_nianji.setVisibility(View.VISIBLE);
                tv_nianji.setText(nianJi);
            } else {
                tv_nianji.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void iTemText(int whichType, String selectText) {
        switch (whichType) {
            case 0:
                tv_laiyuan.setText(selectText);
                break;
            case 1:
                tv_biaoqian.setText(selectText);
                break;
            case 2:
                tv_type.setText(selectText);
                break;
            default:
                break;
        }
    }

    @Override
    public void huoQuWoDeZiYuanSuccess(JSONObject response) {
    }

    @Override
    public void huoQuWoDeZiYuanfail(JSONObject errorResponse) {
    }

    @Override
    public void deleteZiYuanSuccess(JSONObject response) {

    }

    @Override
    public void deleteZiYuanfail(JSONObject errorResponse) {

    }

    private boolean isloading;

    public void allSelect(boolean isSelect) {
        fragment_new_myResource.allSeletdorUnSelect(isSelect);
    }

    /**
     * EventBus delivers this event by the onEvent method name. On success the host listener is
     * told and every item is deselected; otherwise a request to block the pager turns off its
     * scrolling and tells the host.
     */
    public void onEvent(MyResourceEvent myResourceEvent) {
        if (myResourceEvent.isOperaSuccess()) {
            forbitViewpagerListener.operationSuccess(1);
            allSelect(false);
        } else if (myResourceEvent.isForbitViewPager()) {
            viewpager.setCanScroll(false);
            forbitViewpagerListener.forbitViewpager(1);
        }
    }

    /**
     * Uses the child's getDataForNet overload that takes no arguments, and only does so when the
     * child exists and the event asks for a refresh.
     */
    public void onEvent(RefreshShijuan refreshShijuan) {
        if (refreshShijuan.isRefresh() && fragment_new_myResource != null) {
            fragment_new_myResource.getDataForNet();
        }
    }


    /**
     * Any exception from the child is printed and not passed on, so a caller is never interrupted
     * by a failure here.
     */
    public void exitTagDelSend() {
        try {
            fragment_new_myResource.floatOut();
            fragment_new_myResource.notifyShowCkBox(false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Only hands the keyword to each child; it starts no reload itself.
     */
    public void searchAllRes(String sousuo) {
        for (FragmentBaseResourceType_ fragmentBaseResourceType : fragmentList) {
            fragmentBaseResourceType.setSouSuo(sousuo);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        WatchListener.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xueke:
                filter_Popup.resetForSingleFilter(false, false, true);
                tv_xueke.setVisibility(View.GONE);
                tv_xueke.setText(null);
                xueKe = null;
                xueKeStr = "全部";
                resetUi();
                break;
            case R.id.tv_xueduan:
                filter_Popup.resetForSingleFilter(true, false, false);
                tv_xueduan.setVisibility(View.GONE);
                tv_xueduan.setText(null);

                xueDuan = null;
                xueDuanStr = "全部";
                resetUi();
                break;
            case R.id.tv_clear:
                xueDuanStr = "全部";
                nianJiStr = "全部";
                xueKeStr = "全部";
                filter_Popup.clearFilter();
                tv_xueke.setVisibility(View.GONE);
                tv_xueduan.setVisibility(View.GONE);
                tv_nianji.setVisibility(View.GONE);
                tv_xueke.setText(null);
                tv_xueduan.setText(null);
                tv_nianji.setText(null);
                xueKe = null;
                xueDuan = null;
                nianJi = null;
                resetUi();
                break;
            case R.id.tv_nianji:
                filter_Popup.resetForSingleFilter(false, true, false);
                tv_nianji.setVisibility(View.GONE);
                tv_nianji.setText(null);

                nianJi = null;
                nianJiStr = "全部";
                resetUi();
                break;

            case R.id.ll_filter:
                filterType = FilterType.SHAIXUAN;
                currentPositon = 3;
                changeTextColorAndImge(false, false, false, true);
                showPopup();
                lastPosition = 3;
                break;

            case R.id.ll_type:
                filterType = FilterType.LEIXING;
                currentPositon = 2;
                changeTextColorAndImge(false, false, true, false);
                showPopup();
                lastPosition = 2;
                break;

            case R.id.ll_laiyuan:
                filterType = FilterType.LAIYUAN;
                currentPositon = 0;
                changeTextColorAndImge(true, false, false, false);
                showPopup();
                lastPosition = 0;
                break;
            case R.id.ll_biaoqian:
                filterType = FilterType.BIAOQIAN;
                currentPositon = 1;
                changeTextColorAndImge(false, true, false, false);
                showPopup();
                lastPosition = 1;
                break;
        }
    }

    /**
     * Hides rl_filter only when all three codes are null; otherwise its visibility is left as it
     * is.
     */
    private void resetUi() {
        if (xueDuan == null && nianJi == null
                && xueKe == null) {
            rl_filter.setVisibility(View.GONE);
        }

    }

    /**
     * The grade code; null means no grade filter, and it is passed as is to getDataForNet.
     */
    private Integer nianJi;

    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    private Integer xueKe;

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    private Integer xueDuan;

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    private Integer ziYuanLeiXing;

    public Integer getPaiXu() {
        return paiXu;
    }

    public void setPaiXu(Integer paiXu) {
        this.paiXu = paiXu;
    }

    private String souSuo;

    /**
     * Each flag marks one header cell as selected and sets its arrow; the filter cell uses its own
     * pair of drawables. Passing all false, as selectData does, returns every cell to the
     * unselected state.
     */
    public void changeTextColorAndImge(boolean laiyuan, boolean biaoqian, boolean type, boolean filter) {
        tv_laiyuan.setSelected(laiyuan);
        tv_biaoqian.setSelected(biaoqian);
        tv_type.setSelected(type);
        tv_filter.setSelected(filter);

        if (laiyuan) {
            iv_laiyuan_arrow.setImageDrawable(up_arrow);
        } else {
            iv_laiyuan_arrow.setImageDrawable(down_arrow);
        }

        if (biaoqian) {
            iv_biaoqian_arrow.setImageDrawable(up_arrow);
        } else {
            iv_biaoqian_arrow.setImageDrawable(down_arrow);
        }

        if (type) {
            iv_type_arrow.setImageDrawable(up_arrow);
        } else {
            iv_type_arrow.setImageDrawable(down_arrow);
        }
        if (filter) {
            iv_filter_arrow.setImageDrawable(shaixuan_up_arrow);
        } else {
            iv_filter_arrow.setImageDrawable(shaixuan_down_arrow);
        }

    }

    /**
     * currentPositon is the cell just clicked (0 source, 1 tag, 2 type, 3 filter) and lastPosition
     * is the one before it; both are -1 until the first click.
     */
    int currentPositon = -1;
    int lastPosition = -1;

    /**
     * changeList loads the clicked cell's list first. The first call always toggles the popup.
     * After that, clicking the same cell while open closes it and clears highlights, and clicking
     * another cell while open swaps the list and keeps it open. In all other cases it toggles; for
     * example, clicking source and then tag while open calls showList.
     */
    private void showPopup() {
        filter_Popup.changeList(currentPositon);
        if (isFirstClick) {
            isFirstClick = false;
            filter_Popup.showOrDisPop();
        } else {
            if (currentPositon == lastPosition && filter_Popup.popupWindow.isShowing()) {
                filter_Popup.showOrDisPop();
                changeTextColorAndImge(false, false, false, false);
            } else if (currentPositon != lastPosition && filter_Popup.popupWindow.isShowing()) {
                filter_Popup.showList();
            } else {
                filter_Popup.showOrDisPop();
            }
        }

    }

    /**
     * Makes the first showPopup call toggle without checking popupWindow.isShowing.
     */
    boolean isFirstClick = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ForbitViewpagerListener) {
            forbitViewpagerListener = (ForbitViewpagerListener) context;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCodeForBidDetail) {

            if (data == null) {
                return;
            }
            float jingbiaorenshu = data.getFloatExtra("bidCount", 0);
            float pinjunjiage = data.getFloatExtra("pingjunjiage", 0);
            itemClickData.setPingJunJiaGe("" + pinjunjiage);
            itemClickData.setJingBiaoRenShuLiang("" + (int) jingbiaorenshu);
            ((TextView) itemClickView.findViewById(R.id.tv_zanb)).setText("" + (int) jingbiaorenshu);
        }
    }

    public Double getJiaGeZhi() {
        return jiaGeZhi;
    }

    public void setJiaGeZhi(Double jiaGeZhi) {
        this.jiaGeZhi = jiaGeZhi;
    }

    public Double getJiaGeQi() {
        return jiaGeQi;
    }

    public void setJiaGeQi(Double jiaGeQi) {
        this.jiaGeQi = jiaGeQi;
    }
}
