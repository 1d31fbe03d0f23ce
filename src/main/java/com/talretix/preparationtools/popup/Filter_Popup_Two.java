/*
 * Builds a full-screen drop-down PopupWindow that shows either a sort list or a multi-condition
 * filter panel, and keeps the user's choices in one ShaiXuanResult. The constructor inflates the
 * layout and wires up the sort list, the two grids and the single-select price tag layout. As the
 * user taps, each of these writes its pick into mResult. showOrDisPop toggles the window under the
 * anchor view, and showList decides which half is visible. A sort row reports to the listener at
 * once, while filter choices are only reported when the confirm button fires compeleteMultFilter;
 * reSetData lets callers restore earlier choices.
 */
package com.talretix.preparationtools.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.adapter.FilterAdapter;
import com.talretix.preparationtools.adapter.MyGridShaiXuanAdapterThree;
import com.talretix.preparationtools.adapter.SingleSelectTagAdapter;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.talretix.preparationtools.view.singleselecttagview.FlowTagLayout;
import com.talretix.preparationtools.view.singleselecttagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Filter_Popup_Two implements View.OnClickListener, AdapterView.OnItemClickListener, FilterAdapter.OnImemClicledImpleListener {

    public PopupWindow popupWindow;
    private ListView lv_listview;
    private View view;
    private Context context;
    private OnImemClicledOrMultFilterImpleListener onImemClicledImpleListener;
    /**
     * Anchor the popup drops below; when it is null the window is never shown.
     */
    private final View drownView;

    /**
     * Index of the last tapped sort row, -1 until one is tapped; it lives on the outer class, so
     * it survives setDataFroList swapping in a new adapter.
     */
    private int paiXuPosition = -1;
    private Animation myAnimation;
    private MyAdapter mAdapter;

    private RelativeLayout ll_shaixuan;
    /**
     * 资源类型
     */
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_nianji;

    private ScrollViewWithGridView gridview_nianji;
    /**
     * 价格
     */
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_jiage;

    private List<String> nianjiList = new ArrayList();
    private TextView tv_sure;
    private TextView tv_clear;
    private HashMap<Integer, Integer> recordSelectPosition;
    /**
     * 单选-年级
     */
    private LinearLayout ll_nianji;
    private LinearLayout ll_jiage;
    /**
     * Collects the sort and filter choices; public so callers can read it after
     * compeleteMultFilter.
     */
    public  ShaiXuanResult mResult;
    private int whichUI=-1;
    private SingleSelectTagAdapter<String> mSizeTagAdapter;
    private com.talretix.preparationtools.view.singleselecttagview.FlowTagLayout size_flow_layout_jiage;

    /**
     * Order matters: initData must run first so mResult exists before anything writes to it, and
     * initPopView must come before findViews because findViews looks up children in the inflated
     * view.
     */
    public Filter_Popup_Two(Context context, View drownView, OnImemClicledOrMultFilterImpleListener onImemClicledImpleListener,int whichUI) {
        this.context = context;
        this.onImemClicledImpleListener = onImemClicledImpleListener;
        this.drownView = drownView;
        this.whichUI=whichUI;
        initData();
        initPopView();
        findViews();

    }

    private void initData() {
        recordSelectPosition = new HashMap<>();
        mAdapter = new MyAdapter(context);
        mResult = new ShaiXuanResult();
    }

    private void initPopView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_two, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Focusable so the window takes input; the transparent background lets the full-screen
        // window show what is behind it, and window animation is turned off because showList
        // animates the content views instead.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);

    }

    private void findViews() {

        lv_listview = (ListView) view.findViewById(R.id.lv_listview);
        lv_listview.setOnItemClickListener(this);

        ll_shaixuan = (RelativeLayout) view.findViewById(R.id.ll_shaixuan);
        ll_nianji = (LinearLayout) view.findViewById(R.id.ll_nianji);
        ll_jiage = (LinearLayout) view.findViewById(R.id.ll_jiage);

        size_flow_layout_jiage = (com.talretix.preparationtools.view.singleselecttagview.FlowTagLayout) view.findViewById(R.id.size_flow_layout_jiage);

        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);


        //初始化筛选界面所需数据
        ScrollViewWithGridView rg_jiage = (ScrollViewWithGridView) view.findViewById(R.id.gridview_jiage);
        myGridShaiXuanAdapter_jiage = new MyGridShaiXuanAdapterThree(context);

        // Tapping a price cell stores its text; the tag layout below writes the same field, so
        // whichever was tapped last wins.
        myGridShaiXuanAdapter_jiage.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String str) {
                mResult.jiage = str;
            }
        });
        myGridShaiXuanAdapter_jiage.setRefresh(Arrays.asList(Dictionary.JIA_GE));

        rg_jiage.setAdapter(myGridShaiXuanAdapter_jiage);



        mSizeTagAdapter = new SingleSelectTagAdapter<>(context);
        // 单选模式
        size_flow_layout_jiage.setTagCheckedMode(1);
        size_flow_layout_jiage.setAdapter(mSizeTagAdapter);
        size_flow_layout_jiage.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A null or empty selection leaves the previous price untouched. In single mode
                // the loop appends one item, e.g. selectedList [2] stores the text of tag 2.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    mResult.jiage = sb.toString();
                }
            }
        });
        // Fills the tags with the same price entries as the grid, so both controls offer the same
        // choices.
        mSizeTagAdapter.onlyAddAll(Arrays.asList(Dictionary.JIA_GE));


        gridview_nianji = (ScrollViewWithGridView) view.findViewById(R.id.gridview_nianji);
        myGridShaiXuanAdapter_nianji = new MyGridShaiXuanAdapterThree(context);

        // The resource-type grid writes into mResult.nianji, not a separate type field.
        myGridShaiXuanAdapter_nianji.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String str) {
                mResult.nianji = str;

            }
        });

        myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.ZIYUAN_LEIXING));

        gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);
        int[] scrollYPostion = new int[1];
        int[] current_click = new int[1];

        scrollYPostion[0] = -1;
        current_click[0] = -2;

    }

    /**
     * 给list列表设置数据
     *
     * @param date
     */
    public void setDataFroList(List date) {
        // A fresh adapter is built on each call rather than reusing mAdapter; the highlighted
        // index in paiXuPosition carries over to the new data.
        MyAdapter myAdapter = new MyAdapter(context);
        myAdapter.refresh(date);
        lv_listview.setAdapter(myAdapter);
    }

    /**
     * @param filterType 1--排序列表弹出 2--筛选弹出
     */
    public void showOrDisPop(int filterType) {
        // Acts as a toggle: a call while the window is shown dismisses it, which is how
        // onItemClick closes the window. When drownView is null the window stays hidden, yet
        // showList still switches the panels.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                if (drownView != null) {
                    popupWindow.showAsDropDown(drownView);
                }
                showList(filterType);
            }
        }
    }

    /**
     * 重置筛选条件为全部
     */
    public void resutlAllCondition() {
        // Both grids and mResult return to the 全部 entry; the tag layout is only asked to redraw,
        // and its selected tag is not changed here.
        myGridShaiXuanAdapter_jiage.clickPosition = "全部";
        mResult.jiage = "全部";

        myGridShaiXuanAdapter_nianji.clickPosition = "全部";
        mResult.nianji = "全部";
        myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.ZIYUAN_LEIXING));

        myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
        myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
        mSizeTagAdapter.notifyDataSetChanged();

    }


    public void showList(int filterType) {
        // Any filterType other than 1 or 2, such as the -1 passed from onItemClick, loads the
        // animation but changes no visibility. INVISIBLE keeps the hidden panel's space in the
        // layout.
        myAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top);
        if (filterType == 1) {
            ll_shaixuan.setVisibility(View.INVISIBLE);
            lv_listview.setVisibility(View.VISIBLE);
            lv_listview.startAnimation(myAnimation);
        } else if (filterType == 2) {
             ll_shaixuan.setVisibility(View.VISIBLE);
            lv_listview.setVisibility(View.INVISIBLE);
            ll_shaixuan.startAnimation(myAnimation);
        }
    }

    /**
     * 重置值
     */
    public void reSetData(String nainji, String jiage) {
        // Restores choices passed in by the caller, and delRefreshAllFilter then pushes them into
        // the grid highlights; e.g. reSetData(x, "全部") also selects the first price tag.
        mResult.nianji = nainji;
        mResult.jiage = jiage;
        delRefreshAllFilter();

    }

    @Override
    public void onClick(View view) {
        // Confirm only notifies the listener, which is expected to read mResult. Clear resets the
        // choices without notifying anyone or closing the window.
        if (view.getId() == R.id.tv_sure) {
            onImemClicledImpleListener.compeleteMultFilter();
        } else if (view.getId() == R.id.tv_clear) {
            resutlAllCondition();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SysooLin.i("Filter_Poput_two  ----->>");
        // Passing -1 dismisses the window, since a row can only be tapped while it is showing.
        showOrDisPop(-1);
    }

    @Override
    public void onItemOclick(int position) {

    }


    /**
     * 监听点击筛选条件选项之后的回调接口
     */
    public interface OnImemClicledOrMultFilterImpleListener {
        /**
         * @param value param position 传递value值以便进行排序处理
         */
        void onItemOclick(String value, int position);

        /**
         * 点击确定按钮后
         */
        void compeleteMultFilter();
    }

    /**
     * 混合排序的适配器
     */
    public class MyAdapter extends CommonAdapter {


        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List mDatas) {
            super(context, mDatas);
        }

        /**
         * 刷新数据
         *
         * @param mDatas
         */
        public void refresh(List mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_filter, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText((String) getItem(position));
            // The click listener is set on every bind, not only when the row is created, because a
            // recycled row must report its new position.
            viewHolder.rl_root_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SysooLin.i("Filter_Poput_two  ----->>");
                    if (onImemClicledImpleListener != null) {
                        // paiXu is stored before the callback, so the listener already sees the
                        // new sort value in mResult.
                        mResult.paiXu = (String) getItem(position);
                        onImemClicledImpleListener.onItemOclick((String) getItem(position), position);
                        // The highlight only appears when rows are next bound, since no refresh
                        // follows here.
                        paiXuPosition = position;
                    }
                }
            });

            // Both colours are set because a recycled row would otherwise keep an earlier row's
            // colour; until a row is tapped, the layout's default colour is left alone.
            if (paiXuPosition != -1) {
                if (paiXuPosition == position) {
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.green_3AC66F));
                } else {
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_888888));
                }
            }

            return convertView;
        }

        class ViewHolder {
            private TextView textView;
            private RelativeLayout rl_root_filter;

            public ViewHolder(View convertView) {
                textView = (TextView) convertView.findViewById(R.id.textView);
                rl_root_filter = (RelativeLayout) convertView.findViewById(R.id.rl_root_filter);
            }
        }
    }

    /**
     * 刷新所有筛选条件的选项状态，即通过首页传入的数据还原界面上筛选条件的点击状态
     */
    public void delRefreshAllFilter() {
        // Copies the stored strings into each grid's clickPosition and redraws, so the grids
        // reflect what reSetData or the caller placed in mResult.
        myGridShaiXuanAdapter_nianji.clickPosition = mResult.nianji;
        myGridShaiXuanAdapter_jiage.clickPosition = mResult.jiage;

        myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
        myGridShaiXuanAdapter_jiage.notifyDataSetChanged();

        // Only the 全部 case is mapped onto the tag layout, as its first child; any other stored
        // price leaves the tag selection as it was.
        if (mResult != null && !TextUtil.isEmpty(mResult.jiage)) {
            if (mResult.jiage.equals("全部")) {
                size_flow_layout_jiage.setChildSelect(0);
                size_flow_layout_jiage.invalidate();
            }
        }
    }

    /**
     * paiXu starts as 最新, so the result carries a sort value even before any sort row is tapped.
     */
    public static final class ShaiXuanResult {
        public String leixing;
        public String ziyuanlaiyuan;
        public String jiage;
        public String nianji;
        public String paiXu = "最新";

    }
}
