/*
 * Builds a full-screen drop-down filter popup with two panes in the same space: a single-choice
 * list whose rows come from Dictionary arrays chosen by tab, and a grouped 学段/年级/学科 picker with a
 * confirm footer. A caller picks the tab with changeList, which swaps the visible pane through
 * resetUi and refills the rows, then calls showOrDisPop to show the window under the anchor view
 * or hide it. A row tap reports the row text to FilterCallBack.selectData and OnClickItemText,
 * records the row for that tab and closes the popup. The confirm button passes the grouped
 * adapter's hashMap to setectData2. Picking a 学段 in the grouped pane makes initChildData rebuild
 * the 年级 and 学科 groups.
 */
package com.talretix.preparationtools.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.FilterAdapter;
import com.talretix.preparationtools.adapter.MyShaiXuanAdapter;
import com.talretix.preparationtools.entity.BaseDataResult;
import com.talretix.preparationtools.entity.BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity;
import com.talretix.preparationtools.entity.BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the listener for lv_right row taps, the footer button, the grouped adapter's button
 * clicks and FilterAdapter's item callback, so every selection ends in a method of this class.
 */
public class Filter_Popup implements IOnButtonClickListener, AdapterView.OnItemClickListener, View.OnClickListener, FilterAdapter.OnImemClicledImpleListener {
    RelativeLayout ll_content_list_view;
    Animation myAnimation;
    private AnimatorSet animSet1, animSet2;
    private ObjectAnimator anim1;
    public MyShaiXuanAdapter myShaiXuanAdapter;

    /**
     * Anchor view that showOrDisPop drops the window under; when it is null the window is not
     * shown.
     */
    private View drownView;
    private Context mContext;
    private View view;
    public PopupWindow popupWindow;
    private FilterCallBack filterCallBack;
    private List<String> list;
    List<List<String>> listChild;
    private FilterAdapter mAdapter;
    public View view_mask_bg;
    ListView lv_right, list_shaixuan;
    LinearLayout ll_shaixuan;
    /**
     * 父元素集合
     */
    List<String> listHEAD;

    private Button btn_sure;

    private View footView;
    private boolean isShow = false;
    /**
     * Scratch lists reused by getChildList and getChildListTwo: each call clears them and then
     * appends these same instances to the caller's list.
     */
    private List<String> xuekeList = new ArrayList<String>();
    private List<String> nianjiList = new ArrayList<String>();
    /**
     * When true, the grouped pane has no 学科 header or group, and tab 2 takes its rows from
     * ZIYUAN_LEIXING instead of XUAN_SHANG.
     */
    private boolean isShichangLiebiao = false;
    /**
     * When true, tab 3 shows a 学科 list in lv_right; when false, tab 3 shows the grouped pane
     * instead.
     */
    private boolean isNianji = false;


    /**
     * Receives the tab index and the text of the row just picked, after the popup has been toggled
     * closed.
     */
    public interface OnClickItemText {
        void iTemText(int pos, String text);
    }

    private OnClickItemText onClickItemText;
    /**
     * Maps a tab index to the row last picked in it; the same map is given to FilterAdapter's
     * constructor.
     */
    HashMap<Integer, Integer> recordSelectPosition;

    /**
     * @param context
     * @param drownView
     * @param isShichang 为true时不显示学科筛选
     * @param isnianji
     */
    public Filter_Popup(Context context, View drownView, boolean isShichang, boolean isnianji, OnClickItemText onClickItemText) {
        this.drownView = drownView;
        this.mContext = context;
        this.isShichangLiebiao = isShichang;
        this.isNianji = isnianji;
        this.onClickItemText = onClickItemText;
        // Views must be inflated and looked up first, because initData attaches adapters and the
        // footer to list_shaixuan and lv_right.
        initPopupWown();
        initData();
    }

    private void initPopupWown() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_filter_layout_, null, false);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        popupWindow.setFocusable(true);// 可触摸,获取焦点
        // A background drawable is needed on older platform versions for the window to react to
        // the back key; it is transparent so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        // Animation style 0 shows the window with no system transition, which leaves the slide-in
        // to showList.
        popupWindow.setAnimationStyle(0);
        findViews();
    }

    private void findViews() {
        list_shaixuan = (ListView) view.findViewById(R.id.list_shaixuan);
        // list_shaixuan is passed only for layout params; attachToRoot is false because initData
        // adds this view as a footer.
        footView = LayoutInflater.from(mContext).inflate(R.layout.xuans_shaix_footview, list_shaixuan, false);
        view_mask_bg = view.findViewById(R.id.view_mask_bg);
        btn_sure = (Button) footView.findViewById(R.id.btn_sure);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
        ll_content_list_view = (RelativeLayout) view.findViewById(R.id.ll_content_list_view);
        ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
        lv_right.setOnItemClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    private void initData() {
        animSet1 = new AnimatorSet();
        animSet2 = new AnimatorSet();
        list = new ArrayList<>();
        String datas[] = Dictionary.ZIYUAN_PAIXU2;
        for (int i = 0; i < datas.length; i++) {
            list.add(datas[i]);
        }
        listHEAD = new ArrayList<>();
        listChild = new ArrayList<List<String>>();

        // Header order fixes the group indexes: 0 学段, 1 年级, 2 学科 (absent when isShichangLiebiao is
        // true).
        listHEAD.add("学段");
        listHEAD.add("年级");
        if (!isShichangLiebiao) {
            listHEAD.add("学科");
        }

        // Runs before myShaiXuanAdapter is built; the (0,0) branch never touches the adapter and
        // the final notify is null-checked, so nothing here dereferences it.
        initChildData(0, 0);

        recordSelectPosition = new HashMap<>();
        mAdapter = new FilterAdapter(mContext, recordSelectPosition, this);
        myShaiXuanAdapter = new MyShaiXuanAdapter(mContext, listHEAD, listChild);
        myShaiXuanAdapter.setOnButtonClickListener(this);
        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        list_shaixuan.addFooterView(footView);
        lv_right.setAdapter(mAdapter);
        list_shaixuan.setAdapter(myShaiXuanAdapter);
        // currentPositon is already 0 here, because field initializers run before the constructor
        // body even when declared further down.
        mAdapter.refresh(list, currentPositon);
    }


    /**
     * Stage index picked in the grouped pane's first group, distinct from currentPositon, which is
     * the tab index. lastPosition keeps the previous stage, so picks are reset only when the stage
     * changes.
     */
    private int currentPosition = 0;
    private int lastPosition = 0;

    /**
     * 根据GridView的点击去确定item内容
     *
     * @param positionOfListView
     * @param positionOfGridView
     */
    private void initChildData(int positionOfListView, int positionOfGridView) {
        // Group 0 is rebuilt as the full XUE_DUAN list on every call; the later groups depend on
        // the stage picked.
        listChild.clear();
        listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
        //如果当前position为0，则加载“全部”的所有大学科和所有年级
        if (positionOfListView == 0 && positionOfGridView == 0) {
            currentPosition = 0;
            if (currentPosition != lastPosition) {
            }
            listChild.add(Arrays.asList(Dictionary.NIAN_JI));
            if (!isShichangLiebiao) {
                listChild.add(Arrays.asList(Dictionary.XUE_KE));
            }
            lastPosition = 0;
        } else if (positionOfListView == 0 && positionOfGridView == 1) {//如果当前position为1，则加载“小学”的所有大学科和所有年级
            currentPosition = 1;
            // Moving to stage 1 from any other stage resets the adapter's hashMap entries 1 and 2
            // to 全部, matching the 年级 and 学科 indexes in listHEAD; e.g. going from stage 2 to 1
            // resets both, while tapping stage 1 twice keeps the earlier picks.
            if (currentPosition != lastPosition) {
                myShaiXuanAdapter.hashMap.put(1, ("全部"));
                myShaiXuanAdapter.hashMap.put(2, ("全部"));
            }
            listChild.add(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
            if (!isShichangLiebiao) {
                listChild.add(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
            }
            lastPosition = 1;
        } else if (positionOfListView == 0 && positionOfGridView == 2) {
            currentPosition = 2;
            // Stages 2 and 3 reset only entry 1, so a 学科 pick survives the switch; e.g. going from
            // 1 to 2 resets entry 1 alone.
            if (currentPosition != lastPosition) {
                myShaiXuanAdapter.hashMap.put(1, ("全部"));
            }
            listChild.add(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
            if (!isShichangLiebiao) {
                listChild.add(Arrays.asList(Dictionary.XUE_KE));
            }
            lastPosition = 2;
        } else if (positionOfListView == 0 && positionOfGridView == 3) {
            currentPosition = 3;
            if (currentPosition != lastPosition) {
                myShaiXuanAdapter.hashMap.put(1, ("全部"));
            }
            listChild.add(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
            if (!isShichangLiebiao) {
                listChild.add(Arrays.asList(Dictionary.XUE_KE));
            }
            lastPosition = 3;
        }
        // Appended after the branch's own groups for every stage whenever isShichangLiebiao is
        // false.
        if (!isShichangLiebiao) {
            listChild.add(Arrays.asList(Dictionary.XUE_KE));

        }
        if (myShaiXuanAdapter != null) {
            myShaiXuanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the grade and subject lists for the stage at currentPosition in group 0 of
     * tempChildList, and for grade nianjiPosition when that stage is 全部, then appends them in that
     * order.
     */
    private void getChildListTwo(List<List<String>> tempChildList, int nianjiPosition) {
        xuekeList.clear();
        if (nianjiList.size() > 0) {
            nianjiList.clear();
        }
        List<String> tempNianjiList = Arrays.asList(Dictionary.NIAN_JI);
        // Reads only the first element of Dictionary.result's list, so that list must be
        // non-empty.
        List<XueDuanLeiXingListEntity> xueDuanLeiXingList = Dictionary.result.getList().get(0).getXueDuanLeiXingList();
        List<NianJiLeiXingListEntity> nianJiLeiXingList = Dictionary.result.getList().get(0).getNianJiLeiXingList();
        //学段全部
        if (tempChildList.get(0).get(currentPosition).equals("全部")) {
            nianjiList.addAll(tempNianjiList);
            if (nianjiList.get(nianjiPosition).equals("全部")) {
                List<String> tempXueKeList = Arrays.asList(Dictionary.XUE_KE);
                xuekeList.addAll(tempXueKeList);
            } else {
                for (NianJiLeiXingListEntity nianJiLeiXingListEntity : nianJiLeiXingList) {
                    if (nianjiList.get(nianjiPosition).equals(nianJiLeiXingListEntity.getNianJiLeiXingMingCheng())) {
                        if (!TextUtil.isEmpty(nianJiLeiXingListEntity.getXueKeValues())) {
                            // XueKeValues holds comma-separated integer codes, each turned into
                            // names by Dictionary.getXueKeName; "3,5" adds the names for 3 and
                            // then 5, and a token that is not an integer makes parseInt throw
                            // NumberFormatException.
                            String[] xuekeArr = nianJiLeiXingListEntity.getXueKeValues().split(",");

                            for (int i = 0; i < xuekeArr.length; i++) {
                                xuekeList.addAll(Arrays.asList(Dictionary.getXueKeName(Integer.parseInt(xuekeArr[i]))));
                            }
                        }
                    }
                }
                // Prepended after the loop, so 全部 comes first even when no grade entity matched
                // and the list is otherwise empty.
                xuekeList.add(0, "全部");
            }
        } else {//学段不是全部
            for (XueDuanLeiXingListEntity xueDuanLeiXingListEntity : xueDuanLeiXingList) {
                if (tempChildList.get(0).get(currentPosition).equals(xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng())) {
                    // A stage entity contributes only when both its subject codes and its grade
                    // codes are non-empty; otherwise both lists hold just the 全部 added below.
                    if (!TextUtil.isEmpty(xueDuanLeiXingListEntity.getXueKeValues()) && !TextUtil.isEmpty(xueDuanLeiXingListEntity.getNianJiValues())) {
                        String[] xuekeArr = xueDuanLeiXingListEntity.getXueKeValues().split(",");
                        String[] nianjiArr = xueDuanLeiXingListEntity.getNianJiValues().split(",");

                        for (int i = 0; i < nianjiArr.length; i++) {
                            nianjiList.addAll(Arrays.asList(Dictionary.getNianjiName(Integer.parseInt(nianjiArr[i]))));
                        }
                        for (int i = 0; i < xuekeArr.length; i++) {
                            xuekeList.addAll(Arrays.asList(Dictionary.getXueKeName(Integer.parseInt(xuekeArr[i]))));
                        }
                    }

                }
            }
            nianjiList.add(0, "全部");
            xuekeList.add(0, "全部");

        }
        // These are the shared field lists, not copies, so the next call that clears them also
        // changes what was appended here.
        tempChildList.add(nianjiList);
        tempChildList.add(xuekeList);
    }

    /**
     * Like getChildListTwo, but keyed by a stage index 0–5 mapped to a stage name. With flag true
     * only subjects are filled, without 全部, and the grade list holds just 全部; with flag false both
     * lists get their codes and a leading 全部.
     */
    private void getChildList(List<List<String>> tempChildList, int position, boolean flag) {
        String xueduanleixing = "";
        xuekeList.clear();
        nianjiList.clear();
        switch (position) {
            case 0:
                xueduanleixing = "全部";
                break;
            case 1:
                xueduanleixing = "小学";
                break;
            case 2:
                xueduanleixing = "初中";
                break;
            case 3:
                xueduanleixing = "高中";
                break;
            case 4:
                xueduanleixing = "大学";
                break;
            case 5:
                xueduanleixing = "企业";
                break;
        }
        List<XueDuanLeiXingListEntity> xueDuanLeiXingList = Dictionary.result.getList().get(0).getXueDuanLeiXingList();
        for (XueDuanLeiXingListEntity xueDuanLeiXingListEntity : xueDuanLeiXingList) {
            if (xueduanleixing.equals(xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng())) {
                if (!TextUtil.isEmpty(xueDuanLeiXingListEntity.getXueKeValues()) && !TextUtil.isEmpty(xueDuanLeiXingListEntity.getNianJiValues())) {
                    String[] xuekeArr = xueDuanLeiXingListEntity.getXueKeValues().split(",");
                    String[] nianjiArr = xueDuanLeiXingListEntity.getNianJiValues().split(",");

                    for (int i = 0; i < xuekeArr.length; i++) {
                        xuekeList.addAll(Arrays.asList(Dictionary.getXueKeName(Integer.parseInt(xuekeArr[i]))));
                    }
                    if (!flag) {
                        for (int i = 0; i < nianjiArr.length; i++) {
                            nianjiList.addAll(Arrays.asList(Dictionary.getNianjiName(Integer.parseInt(nianjiArr[i]))));
                        }
                        xuekeList.add(0, "全部");
                    }
                    // Reached only for a matching entity with both code lists non-empty, so with
                    // no match both lists stay empty; e.g. flag true with XueKeValues "3,5" gives
                    // the names for 3 and 5, and grades [全部].
                    nianjiList.add(0, "全部");
                }
            }
        }

        tempChildList.add(nianjiList);
        tempChildList.add(xuekeList);
    }

    /**
     * Index of the shown tab, set by changeList; it chooses the animated pane in showList and is
     * the key in recordSelectPosition.
     */
    private int currentPositon = 0;

    /**
     * Updates pane visibility first, then refills the shared list and hands it, with the tab, to
     * FilterAdapter.refresh.
     */
    public void changeList(int position) {
        this.currentPositon = position;
        resetUi(position);
        list.clear();
        if (position == 0) {
            String[] datas = Dictionary.ZIYUAN_PAIXU2;
            // Both branches copy every entry of ZIYUAN_PAIXU2 in order, with no 不限 row.
            if (isShichangLiebiao) {
                for (int i = 0; i < datas.length; i++) {
                    list.add(datas[i]);
                }
            } else {
                for (int i = 0; i < datas.length; i++) {
                    list.add(datas[i]);
                }
            }
        } else if (position == 1) {
            String[] datas = Dictionary.JIA_GE;
            // Index 0 of the source array is skipped and 不限 is put first instead; e.g. a
            // four-entry array yields 不限 plus its entries 1 to 3.
            for (int i = 1; i < datas.length; i++) {
                list.add(datas[i]);
            }
            list.add(0, "不限");
        } else if (position == 2) {
            String[] datas = isShichangLiebiao ? Dictionary.ZIYUAN_LEIXING : Dictionary.XUAN_SHANG;
            for (int i = 1; i < datas.length; i++) {
                list.add(datas[i]);
            }
            list.add(0, "不限");
        } else if (position == 3) {
            // Without isNianji, tab 3 leaves the list empty, since resetUi has already hidden
            // lv_right and shown the grouped pane.
            if (position == 3 && isNianji) {
                String[] datas = Dictionary.XUE_KE;
                for (int i = 1; i < datas.length; i++) {
                    list.add(datas[i]);
                }
                list.add(0, "不限");
            }
        }
        mAdapter.refresh(list, currentPositon);


    }

    /**
     * INVISIBLE rather than GONE keeps both panes' layout space, with one seen at a time. showList
     * uses the same condition to pick the animated pane, so the two must stay in step.
     */
    public void resetUi(int position) {
        if (position == 3 && !isNianji) {
            lv_right.setVisibility(View.INVISIBLE);
            ll_shaixuan.setVisibility(View.VISIBLE);
        } else {
            lv_right.setVisibility(View.VISIBLE);
            ll_shaixuan.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A call while the window is showing dismisses it; row taps and the confirm button rely on
     * this to close it.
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

    public void showList() {

        // Reloaded on every show and applied only to the pane that resetUi left visible.
        myAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_from_top);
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
     * Left empty; only the three-argument overload acts on clicks.
     */
    @Override
    public void onButtonClicked(int position) {

    }


    /**
     * Only taps in group 0 (学段) at grid positions 0 to 3 rebuild the child groups; any other tap
     * just calls notifyDataSetChanged.
     */
    @Override
    public void onButtonClicked(int positionOfListView, int positionOfGridView, int totalonPosition) {         //如果当前position为0，则加载“全部”的所有大学科和所有年级
        if (positionOfListView == 0 && positionOfGridView == 0) {
            initChildData(0, 0);
        } else if (positionOfListView == 0 && positionOfGridView == 1) {//如果当前position为1，则加载“小学”的所有大学科和所有年级
            initChildData(0, 1);
        } else if (positionOfListView == 0 && positionOfGridView == 2) {
            initChildData(0, 2);
        } else if (positionOfListView == 0 && positionOfGridView == 3) {
            initChildData(0, 3);
        } else {
            if (myShaiXuanAdapter != null) {
                myShaiXuanAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // filterCallBack is used without a null check, so setFilterInterface must be called before
        // the first row tap.
        filterCallBack.selectData(mAdapter.getItem(position));
        // Stored under the current tab in the map that FilterAdapter received at construction.
        recordSelectPosition.put(currentPositon, position);
        // The popup is showing when a row is tapped, so this dismisses it before the text is
        // reported.
        showOrDisPop();
        onClickItemText.iTemText(currentPositon, mAdapter.getItem(position));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            // Passes the grouped adapter's hashMap itself to the callback, then closes the popup.
            filterCallBack.setectData2(myShaiXuanAdapter.hashMap);
            showOrDisPop();
        }
    }

    @Override
    public void onItemOclick(int position) {
        // parent and view are passed as null, since onItemClick reads only position.
        onItemClick(null, null, position, 0);
    }


}
