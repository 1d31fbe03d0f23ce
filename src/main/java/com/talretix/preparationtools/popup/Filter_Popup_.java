/*
 * Builds a full-screen, focusable PopupWindow that drops down under an anchor view. It shows
 * either a single option list or a three-column cascading filter. The single list (lv_right with
 * FilterAdapter) is refilled by changeList for tab index 0 to 3 from Dictionary arrays, and a
 * tapped row's text goes to FilterCallBack.selectData and OnClickItemText. In the cascading panel,
 * a 学段 tap rebuilds the 学科 and 年级 lists, a 学科 tap may rebuild the 年级 list, and a 年级 tap sends all
 * three current selections to selectData4 and closes the popup. The three selections are string
 * fields that start as "全部". setFilterInterface must be called before any row is tapped, because
 * both click paths call filterCallBack directly.
 */
package com.talretix.preparationtools.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.FilterAdapter;
import com.talretix.preparationtools.adapter.FilterAdapter.OnImemClicledImpleListener;
import com.talretix.preparationtools.adapter.MyLeftShaiXuanAdapter;
import com.talretix.preparationtools.adapter.MyMiddleShaiXuanAdapter;
import com.talretix.preparationtools.adapter.MyRightShaiXuanAdapter;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 下拉筛选弹窗：排序/价格/类型列表，以及学段、学科、年级三级筛选
 */
public class Filter_Popup_ implements OnItemClickListener, OnClickListener, OnImemClicledImpleListener {



    public PopupWindow popupWindow;
    private Context mContext;
    /**
     * Anchor for showAsDropDown; when it is null, showOrDisPop never shows the popup.
     */
    private View drownView;


    LinearLayout ll_shaixuan;
    private View view;
    private FilterAdapter mAdapter;

    /**
     * Rows of the single list; changeList clears and refills this same object, then hands it to
     * mAdapter.refresh.
     */
    private List<String> list;
    private ObjectAnimator anim1;
    private AnimatorSet animSet1;
    private AnimatorSet animSet2;
    private FilterCallBack filterCallBack;


    ListView lv_left;
    ListView lv_right;
    RelativeLayout ll_content_list_view;
    MyLeftShaiXuanAdapter leftShaiXuanAdapter;
    MyMiddleShaiXuanAdapter middleShaiXuanAdapter;
    MyRightShaiXuanAdapter rightShaiXuanAdapter;
    ListView listview_right;
    ListView lv_middle;
    public View view_mask_bg;
    /**
     * The three cascading adapters are given these same list objects, so the update methods mutate
     * them in place and then call notifyDataSetChanged.
     */
    List<String> xueDuanList = new ArrayList<>();
    List<String> xueKeList = new ArrayList<>();
    List<String> newNianJiList = new ArrayList<>();
    /**
     * Current 学段/学科/年级 choices, each either "全部" or the text of a tapped row; passed together to
     * selectData4.
     */
    String selectXueDuan = "全部";
    String selectXueKe = "全部";
    String selectNianJi = "全部";
    Animation myAnimation;

    /**
     * Maps tab index (currentPositon) to the last tapped row in the single list; FilterAdapter
     * receives the same map.
     */
    HashMap<Integer, Integer> recordSelectPosition;
    private List<String> xuekeList = new ArrayList<String>();
    private List<String> nianjiList = new ArrayList<String>();


    private boolean isShichangLiebiao = false;
    private boolean isNianji = false;

    /**
     * The order matters: initPopupWown inflates the layout and finds the views, initData then sets
     * adapters on those ListViews, and initCrol attaches their click listeners.
     */
    public Filter_Popup_(Context context, View drownView, boolean isShichangLiebiao, boolean
        isNianji, OnClickItemText onClickItemText) {
        this.drownView = drownView;
        this.mContext = context;
        this.isShichangLiebiao = isShichangLiebiao;
        this.isNianji = isNianji;
        this.onClickItemText = onClickItemText;
        initPopupWown();
        initData();
        initCrol();
    }
    private int tempXueDuanPosition = 0;


    private void initPopupWown() {
        view = LayoutInflater.from(mContext).inflate(R.layout.new_view_filter_layout_,
            null,false);
        // MATCH_PARENT in both directions makes the popup cover the screen below the anchor,
        // including the mask view.
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        //设置让popwindow获取焦点
        popupWindow.setFocusable(true);
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部不消失
        popupWindow.setOutsideTouchable(false);
        //设置弹窗 popwindow的动画
        popupWindow.setAnimationStyle(0);
        findViews();
    }




    private void findViews() {
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        lv_middle = (ListView) view.findViewById(R.id.lv_middle);
        listview_right = (ListView) view.findViewById(R.id.listview_right);
        view_mask_bg = view.findViewById(R.id.view_mask_bg);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
        ll_content_list_view = (RelativeLayout) view.findViewById(R.id.ll_content_list_view);
        ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);


        // The single list is handled by this class's own onItemClick, unlike the three cascading
        // lists, which get anonymous listeners in initCrol.
        lv_right.setOnItemClickListener(this);
    }

    /**
     * Fills the single list with the sort options (tab 0) and the cascading lists with their full
     * Dictionary arrays.
     */
    private void initData() {
        animSet1 = new AnimatorSet();
        animSet2 = new AnimatorSet();

        list = new ArrayList<>();
        String[] ZIYUAN_PAIXU = Dictionary.ZIYUAN_PAIXU2;
        for (int i = 0; i < ZIYUAN_PAIXU.length; i++) {
            list.add(ZIYUAN_PAIXU[i]);
        }

        xueDuanList.addAll(Arrays.asList(Dictionary.XUE_DUAN));
        xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
        newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));

        leftShaiXuanAdapter = new MyLeftShaiXuanAdapter(mContext, xueDuanList);
        middleShaiXuanAdapter = new MyMiddleShaiXuanAdapter(mContext, xueKeList);
        rightShaiXuanAdapter = new MyRightShaiXuanAdapter(mContext, newNianJiList);
        lv_left.setAdapter(leftShaiXuanAdapter);
        lv_middle.setAdapter(middleShaiXuanAdapter);
        listview_right.setAdapter(rightShaiXuanAdapter);


        recordSelectPosition = new HashMap<>();
        mAdapter = new FilterAdapter(mContext, recordSelectPosition, this);
        lv_right.setAdapter(mAdapter);
        // currentPositon is already 0 here, because its field initializer runs before the
        // constructor body.
        mAdapter.refresh(list, currentPositon);

    }

    private void initCrol() {
        lv_left.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateByXueDuan(position);
            }
        });

        lv_middle.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateByXueKe(position);
            }
        });

        listview_right.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                souSuoByNianJi(position);
            }
        });


    }

    /**
     * 选择学段后刷新学科和年级列表
     */
    private void updateByXueDuan(int position) {
        leftShaiXuanAdapter.updateTvColor(position);
        // Choosing "全部" restores the unfiltered 学科 and 年级 arrays as they are, without adding an
        // extra "全部" row.
        if (xueDuanList.get(position).equals("全部")) {
            selectXueDuan = "全部";
            xueKeList.clear();
            newNianJiList.clear();
            xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
            newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
        } else {
            xueKeList.clear();
            newNianJiList.clear();
            selectXueDuan = xueDuanList.get(position);
            // The lookup returns numeric strings that are parsed and turned into display names.
            // Integer.parseInt throws NumberFormatException if any entry is not a number.
            String[] xueKeValues = Dictionary.getTempXueKeVelueByXueDuan
                (xueDuanList.get(position));
            for (String value : xueKeValues) {
                xueKeList.add(Dictionary.getXueKeName(Integer.parseInt(value)));
            }

            String[] nianJiValues = Dictionary.getTempNianJiVelueByXueDuan
                (xueDuanList.get(position));
            for (String value : nianJiValues) {
                newNianJiList.add(Dictionary.getNianjiName(Integer.parseInt(value)));
            }

            // Puts "全部" at index 0, so a lookup with two values gives ["全部", name1, name2], three
            // rows.
            xueKeList.add(0, "全部");
            newNianJiList.add(0, "全部");
        }

        lv_middle.setVisibility(View.VISIBLE);
        middleShaiXuanAdapter.notifyDataSetChanged();
        rightShaiXuanAdapter.notifyDataSetChanged();
    }


    /**
     * 选择学科后刷新年级列表
     */
    private void updateByXueKe(int position) {
        middleShaiXuanAdapter.updateTvColor(position);
        // Choosing "全部" for 学科 rebuilds the 年级 list from the current 学段: the whole NIAN_JI array
        // when 学段 is "全部", otherwise that 学段's grades with "全部" prepended.
        if (xueKeList.get(position).equals("全部")) {
            selectXueKe = "全部";
            newNianJiList.clear();
            //选择的是全部学段
            if (selectXueDuan.equals("全部")) {
                newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
            } else {
                // The 学段 name is turned into its value with getXueDuanValue, and "" + converts
                // that value to the String key.
                newNianJiList.addAll(Arrays
                    .asList(Dictionary.getTempNianJiByXueDuan(""
                        + Dictionary.getXueDuanValue(selectXueDuan))));
                newNianJiList.add(0, "全部");
            }
        } else {
            selectXueKe = xueKeList.get(position);
            // When 学段 is "全部", a specific 学科 leaves the 年级 list as it is; only the selection
            // string changes.
            if (!selectXueDuan.equals("全部")) {
                newNianJiList.clear();
                String[] nianJiValues = Dictionary.getTempNianJiVelueByXueDuan(selectXueDuan);
                for (String value : nianJiValues) {
                    newNianJiList.add(Dictionary.getNianjiName(Integer.parseInt(value)));
                }
                newNianJiList.add(0, "全部");
            }
        }
        listview_right.setVisibility(View.VISIBLE);
        rightShaiXuanAdapter.notifyDataSetChanged();
    }




    /**
     * Row 0 is always mapped to "全部", whatever its text. After the callback the popup is dismissed
     * through showOrDisPop, since it is showing at that moment.
     */
    private void souSuoByNianJi(int position) {
        rightShaiXuanAdapter.updateTvColor(position);
        if (position == 0) {
            selectNianJi = "全部";
        } else {
            selectNianJi = newNianJiList.get(position);
        }
        filterCallBack.selectData4(selectXueDuan, selectXueKe, selectNianJi);
        showOrDisPop();
    }

    /**
     * 清除筛选
     */
    public void clearFilter() {
        xueDuanList.clear();
        xueKeList.clear();
        newNianJiList.clear();
        xueDuanList.addAll(Arrays.asList(Dictionary.XUE_DUAN));
        xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
        newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));

        leftShaiXuanAdapter.notifyDataSetChanged();
        leftShaiXuanAdapter.updateTvColor(0);

        middleShaiXuanAdapter.notifyDataSetChanged();
        middleShaiXuanAdapter.updateTvColor(0);

        rightShaiXuanAdapter.notifyDataSetChanged();
        rightShaiXuanAdapter.updateTvColor(0);
    }


    /**
     * Each flag resets one column's highlight to row 0 and its selection to "全部". The list
     * contents are not touched.
     */
    public void resetForSingleFilter(boolean isXueduan, boolean isNianji, boolean isXueKe) {
        if (isXueduan) {
            leftShaiXuanAdapter.updateTvColor(0);
            selectXueDuan = "全部";
        }
        if (isNianji) {
            rightShaiXuanAdapter.updateTvColor(0);
            selectNianJi = "全部";
            if (selectNianJi.equals("全部")) {
            }

        }
        if (isXueKe) {
            middleShaiXuanAdapter.updateTvColor(0);
            selectXueKe = "全部";
        }


    }

    private int currentPositon = 0;

    /**
     * The tab index selects the data source: 3 gives 学科 names when isNianji is set, 0 the sort
     * options, 1 prices, 2 types. Any other index leaves the list empty.
     */
    public void changeList(int currentPositon) {
        this.currentPositon = currentPositon;
        resetUi(currentPositon);
        list.clear();
        if (currentPositon == 3) {
            if (currentPositon == 3) {
                if (isNianji) {
                    String[] XUE_KE = Dictionary.XUE_KE;
                    // Starts at 1, so the first XUE_KE entry is skipped.
                    for (int i = 1; i < XUE_KE.length; i++) {
                        list.add(XUE_KE[i]);
                    }
                }
            }
        } else if (currentPositon == 0) {
            if (isShichangLiebiao) {
                String[] ZIYUAN_PAIXU = Dictionary.ZIYUAN_PAIXU2;
                for (int i = 0; i < ZIYUAN_PAIXU.length; i++) {
                    list.add(ZIYUAN_PAIXU[i]);
                }
            } else {
                String[] ZIYUAN_PAIXU = Dictionary.ZIYUAN_PAIXU2;
                for (int i = 0; i < ZIYUAN_PAIXU.length; i++) {
                    list.add(ZIYUAN_PAIXU[i]);
                }
            }
        } else if (currentPositon == 1) {
            String[] ZIYUAN_JIA_GE = Dictionary.JIA_GE;
            for (int i = 0; i < ZIYUAN_JIA_GE.length; i++) {
                // Leaves out the "免费" entry, so a price array of four entries that includes it
                // gives three rows.
                if (!ZIYUAN_JIA_GE[i].equals("免费")) {
                    list.add(ZIYUAN_JIA_GE[i]);
                }
            }
        } else if (currentPositon == 2) {
            String[] ZIYUAN_LEIXING;
            if (isShichangLiebiao) {
                ZIYUAN_LEIXING = Dictionary.ZIYUAN_LEIXING;

            } else {
                ZIYUAN_LEIXING = Dictionary.ZIYUAN_LEIXING;
            }
            for (int i = 0; i < ZIYUAN_LEIXING.length; i++) {
                list.add(ZIYUAN_LEIXING[i]);
            }

        }
        mAdapter.refresh(list, currentPositon);
    }

    /**
     * Tab 3 without isNianji shows the cascading panel in place of the single list. INVISIBLE
     * keeps both views in the layout, so they overlap in the same space.
     */
    public void resetUi(int currentPositon) {
        if (currentPositon == 3 && !isNianji) {
            lv_right.setVisibility(View.INVISIBLE);
            ll_shaixuan.setVisibility(View.VISIBLE);
        } else {
            lv_right.setVisibility(View.VISIBLE);
            ll_shaixuan.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 控制popwindow的显示与隐藏
     */
    public void showOrDisPop() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                if (drownView != null) {
                    popupWindow.showAsDropDown(drownView);
                }
                showList();

            }
        }
    }


    /**
     * Loads the slide-in animation on every call and plays it on whichever panel resetUi made
     * visible, using the same tab-3/isNianji test.
     */
    public void showList() {
        myAnimation = AnimationUtils.loadAnimation(mContext, R.anim
            .slide_in_from_top);
        if (currentPositon == 3 && !isNianji) {
            ll_shaixuan.startAnimation(myAnimation);
        } else {
            lv_right.startAnimation(myAnimation);
        }


    }

    public void setFilterInterface(FilterCallBack filterCallBack) {
        this.filterCallBack = filterCallBack;
    }

    /**
     * The steps run in order: report the text, record the row for this tab, close the popup, then
     * notify OnClickItemText with the same tab and text. parent and view are never read, which is
     * why onItemOclick can pass null.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        filterCallBack.selectData(mAdapter.getItem(position));
        recordSelectPosition.put(currentPositon, position);
        showOrDisPop();
        onClickItemText.iTemText(currentPositon,mAdapter.getItem(position));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives the tab index and the tapped row text from the single list.
     */
    public interface OnClickItemText {
        void iTemText(int currentPositon, String value);
    }

    private OnClickItemText onClickItemText;


    /**
     * FilterAdapter calls this with a row position; it delegates to onItemClick with null views,
     * so both tap paths run the same steps.
     */
    @Override
    public void onItemOclick(int pos) {
        onItemClick(null, null, pos, 0);
    }
}
