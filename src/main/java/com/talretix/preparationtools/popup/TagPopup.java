/*
 * Shows a full-screen popup with two panels: a checklist of tags loaded from the server and a
 * filter panel of option grids. The constructor inflates the view, wires every grid adapter and
 * then posts the tag request, whose handler replaces the shared tags list and prepends a synthetic
 * all-tags entry. The caller sets whichTypeShow before showPop to choose the panel. Grid choices
 * are written into ShaiXuanResult's static fields, so they outlive the popup and are shared by
 * every instance. The two buttons report to MyResourceTagCallBackListener and then dismiss the
 * popup.
 */
package com.talretix.preparationtools.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGridShaiXuanAdapterThree;
import com.talretix.preparationtools.adapter.TagAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyTags;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.interface_.MyResourceTagCallBackListener;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.talretix.preparationtools.view.ScrollViewWithListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class TagPopup implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Activity context;
    public PopupWindow popupWindow;
    private View view;
    MyResourceTagCallBackListener myResourceTagCallBackListener;
    /**
     * Backing list shared with adapter and read by position in onItemClick and onClick, so the
     * list and the adapter rows always line up by index.
     */
    private List<MyTagsInfo> tags;
    public TagAdapter adapter;
    private ListView listView;
    private Animation myAnimation;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_jiage,
            myGridShaiXuanAdapter_xueke,
            myGridShaiXuanAdapter_nianji,
            myGridShaiXuanAdapter_xueduan ,
            myGridShaiXuanAdapter_laiyuan;
    private LinearLayout ll_shaixuan,ll_jiage,ll_xueke,ll_nianji,ll_xueudan,ll_tag_list;
    private Button btn_sure_for_tag,btn_sure;
    /**
     * Neither list is read or written anywhere in this class.
     */
    private List<String> nianjiList = new ArrayList<>();
    private List<String> xuekeList = new ArrayList<>();

    /**
     * Order matters: initPop must build the views before getDataForNet, whose response calls
     * adapter.notifyDataSetChanged on the list already attached in findViews.
     */
    public TagPopup(Activity context,MyResourceTagCallBackListener myResourceTagCallBackListener) {
        this.context = context;
        tags = new ArrayList<>();
        adapter = new TagAdapter(tags, context);
        this.myResourceTagCallBackListener = myResourceTagCallBackListener;
        initPop();
        getDataForNet();

    }

    /**
     * The window is MATCH_PARENT in both directions and focusable. It has a transparent
     * background, outside touches disabled, and animation style 0, so the window itself plays no
     * enter or exit animation.
     */
    private void initPop() {
        view = View.inflate(context, R.layout.item_pop_tagres, null);
        myAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top);

        // 高度、宽度、
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(0);

        findViews();
    }

    /**
     * The price row is hidden and the source row forced visible here, before the grid adapters are
     * created.
     */
    private void findViews() {
        listView = (ScrollViewWithListView) view.findViewById(R.id.lv_tag);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
        ll_xueke = (LinearLayout) view.findViewById(R.id.ll_xueke);
        ll_nianji = (LinearLayout) view.findViewById(R.id.ll_nianji);
        ll_jiage = (LinearLayout) view.findViewById(R.id.ll_jiage);
        ll_xueudan = (LinearLayout) view.findViewById(R.id.ll_xueudan);
        ll_tag_list = (LinearLayout) view.findViewById(R.id.ll_tag_list);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_sure_for_tag = (Button) view.findViewById(R.id.btn_sure_for_tag);
        ll_laiyuan = (LinearLayout) view.findViewById(R.id.ll_laiyuan);
        gridview_laiyuan = (ScrollViewWithGridView) view.findViewById(R.id.gridview_laiyuan);
        btn_sure.setOnClickListener(this);
        btn_sure_for_tag.setOnClickListener(this);
        ll_jiage.setVisibility(View.GONE);
        ll_laiyuan.setVisibility(View.VISIBLE);
        initMultiTypeFilterData();

    }

    /**
     * Each grid writes its selected label into mResult through its SelectTextListener. mResult is
     * created first because every listener below dereferences it.
     */
    private void initMultiTypeFilterData() {
        mResult = new  ShaiXuanResult();
        ScrollViewWithGridView gridview_jiage = (ScrollViewWithGridView) view.findViewById(R.id.gridview_jiage);
        myGridShaiXuanAdapter_jiage = new MyGridShaiXuanAdapterThree(context);
        // The price grid is hidden by findViews, but its adapter is still populated and still
        // records into mResult.jiage.
        myGridShaiXuanAdapter_jiage.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String selectText) {
                mResult.jiage = selectText;
            }
        });
        myGridShaiXuanAdapter_jiage.setRefresh(Arrays.asList(Dictionary.JIA_GE));
        gridview_jiage.setAdapter(myGridShaiXuanAdapter_jiage);


        ScrollViewWithGridView gridview_xueke = (ScrollViewWithGridView) view.findViewById(R.id.gridview_xueke);
        myGridShaiXuanAdapter_xueke = new MyGridShaiXuanAdapterThree(context);
        myGridShaiXuanAdapter_xueke.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String selectText) {
                mResult.xueke = selectText;
            }
        });
        myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
        gridview_xueke.setAdapter(myGridShaiXuanAdapter_xueke);




        ScrollViewWithGridView gridview_nianji = (ScrollViewWithGridView) view.findViewById(R.id.gridview_nianji);
        myGridShaiXuanAdapter_nianji = new MyGridShaiXuanAdapterThree( context);

        myGridShaiXuanAdapter_nianji.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String selectText) {
                mResult.nianji = selectText;
            }
        });

        myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
        gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);




        // One-element arrays let the anonymous listener below mutate these values. lastClickHolder
        // starts at -1 so the first stage click always counts as a change.
        final int[]     lastClickHolder = {-1};
        final int[]     currentClick = {-2};
        ScrollViewWithGridView gridview_xueduan = (ScrollViewWithGridView) view.findViewById(R.id.gridview_xueduan);  //学段
        myGridShaiXuanAdapter_xueduan =  new MyGridShaiXuanAdapterThree(context);
        // Picking a stage swaps the grade and subject option lists. The grade choice is reset to
        // "全部" only when the stage differs from the previous click. For example, the first click
        // on "初中" has current 1 and last -1, so it resets. A second click on "初中" finds 1 equal to
        // 1 and keeps the grade.
        myGridShaiXuanAdapter_xueduan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String selectText){


                 // Only this stage also resets the subject choice, because it loads a different
                 // subject list.
                 if(selectText.equals("小学"))   //小学
                {
                    currentClick[0] = 0;
                    if(currentClick[0]!=lastClickHolder[0])
                    {
                        mResult.nianji = "全部";
                        myGridShaiXuanAdapter_nianji.clickPosition="全部";
                        myGridShaiXuanAdapter_xueke.clickPosition="全部";
                        mResult.xueke = "全部";
                    }
                    myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
                    myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
                    lastClickHolder[0] = 0;

                }
                else if(selectText.equals("初中"))  //初中
                 {
                     currentClick[0] = 1;
                     if(currentClick[0] != lastClickHolder[0])
                     {
                         myGridShaiXuanAdapter_nianji.clickPosition="全部";
                         mResult.nianji = "全部";
                     }

                    myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
                    myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
                     lastClickHolder[0] = 1;
                 }
                 else if(selectText.equals("高中"))  //高中
                 {
                     currentClick[0] = 2;
                     if(currentClick[0] != lastClickHolder[0])
                     {
                         myGridShaiXuanAdapter_nianji.clickPosition="全部";
                         mResult.nianji = "全部";
                     }
                     myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
                     myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
                     lastClickHolder[0] = 2;
                 }
                 else
                 {
                     // Any other label restores the full grade and subject lists without resetting
                     // choices. Setting last to 3 makes the next concrete stage click count as a
                     // change.
                     myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
                     myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
                     lastClickHolder[0] = 3;
                 }

                // Stored after the branch, so it is recorded for every label, including ones
                // matching no branch.
                mResult.xueduan = selectText;
            }

        });
        myGridShaiXuanAdapter_xueduan.setRefresh(Arrays.asList(Dictionary.XUE_DUAN));
        gridview_xueduan.setAdapter(myGridShaiXuanAdapter_xueduan);

        // clickPosition is preset to "全部" before the list is loaded, so that label starts selected
        // in the source grid.
        myGridShaiXuanAdapter_laiyuan =  new MyGridShaiXuanAdapterThree(context);
        myGridShaiXuanAdapter_laiyuan.clickPosition = "全部";
        myGridShaiXuanAdapter_laiyuan.setRefresh(Arrays.asList(Dictionary.ZIYUAN_LAIYUAN));
        myGridShaiXuanAdapter_laiyuan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String selectText){
                mResult.ziyuanlaiyuan = selectText;
            }
        });
        gridview_laiyuan.setAdapter(myGridShaiXuanAdapter_laiyuan);
    }


    /**
     * Sends the current user's id as yongHuId to the tag endpoint. The result arrives
     * asynchronously in getMyTagsJsonHttpResponseHandler, which is already non-null here because
     * field initializers run before the constructor body.
     */
    public void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        SysooLin.i(APPFINAL.getMyTag + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMyTag, params, getMyTagsJsonHttpResponseHandler);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips only the checked flag of the tapped row, so repeated taps toggle it on and off.
        tags.get(position).setChekBoxIsCheck(!tags.get(position).isChekBoxIsCheck());
        adapter.notifyDataSetChanged();
    }

    /**
     * Pushes the stored mResult choices back into the grids' clickPosition. The grade and subject
     * grids get the full lists whatever the stored stage is, and the xueduan grid's
     * lastClickHolder is left untouched.
     */
    public void delRefreshAllFilter() {
        myGridShaiXuanAdapter_laiyuan.clickPosition = mResult.ziyuanlaiyuan;
        myGridShaiXuanAdapter_xueduan.clickPosition = mResult.xueduan;
        myGridShaiXuanAdapter_xueke.clickPosition = mResult.xueke;
        myGridShaiXuanAdapter_nianji.clickPosition = mResult.nianji;
        SysooLin.i("mResult.ziyuanlaiyuan = " + mResult.ziyuanlaiyuan);
        myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();

        myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
        myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));

        myGridShaiXuanAdapter_laiyuan.notifyDataSetChanged();
        myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
        myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
        myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Filter choices are not passed along; the listener is expected to read them from
                // ShaiXuanResult.
                myResourceTagCallBackListener.compeleteMultFilter();
                disPop();
                break;
            case R.id.btn_sure_for_tag:
                List<MyTagsInfo> selectTags = new ArrayList<>();
                boolean isSelecAllTag = false;
                // The loop stops at the first checked all-tags entry. For tags [all, A, B] with
                // all and A checked, it breaks at index 0 and the result is [all]. With only A
                // checked, the result is [A].
                for (MyTagsInfo myTagsInfo : tags) {
                    if (myTagsInfo.isChekBoxIsCheck()) {
                        if (myTagsInfo.getBiaoQianId().equals("allbiaoqianid")) {
                            isSelecAllTag = true;
                            break;
                        } else
                            selectTags.add(myTagsInfo);
                    }
                }
                if (isSelecAllTag) {
                    selectTags.clear();
                    // Index 0 is the all-tags entry, because onSuccess inserts it there after
                    // every successful load.
                    selectTags.add(tags.get(0));
                }
                myResourceTagCallBackListener.selecTags(selectTags);
                disPop();
                break;
        }
    }

    /**
     * Restores given choices into both mResult and the grids. xueduanStr must be non-null because
     * equals is called on it. A stage label matching none of the four branches leaves the current
     * grade and subject lists as they were.
     */
    public void reSetDate(String xuekeStr, String xueduanStr, String nianjiStr,String laiyuanStr) {

        mResult.nianji = nianjiStr;
        mResult.xueduan = xueduanStr;
        mResult.xueke = xuekeStr;
        mResult.ziyuanlaiyuan = laiyuanStr;
        myGridShaiXuanAdapter_nianji.clickPosition = mResult.nianji;
        myGridShaiXuanAdapter_xueduan.clickPosition = mResult.xueduan;
        myGridShaiXuanAdapter_xueke.clickPosition = mResult.xueke;
        myGridShaiXuanAdapter_laiyuan.clickPosition = mResult.ziyuanlaiyuan;
        myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();
        if(xueduanStr.equals("全部"))
        {
            myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
            myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
        }
        else if(xueduanStr.equals("小学"))
        {
            myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
            myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
        }
        else if(xueduanStr.equals("初中"))
        {
            myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
            myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
        }
        else if(xueduanStr.equals("高中"))
        {
            myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
            myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
        }

        myGridShaiXuanAdapter_laiyuan.notifyDataSetChanged();
        myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
        myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
        myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
    }


    /**
     * 取消所有标签的选中状态
     */
    public void setTagAllnoSelect()
    {
        for (MyTagsInfo myTagsInfo : tags) {

                myTagsInfo.setChekBoxIsCheck(false);
            }
            adapter.notifyDataSetChanged();
    }


    /**
     * Acts as a toggle, dismissing when already showing. On API 24 and above, the popup is placed
     * on the decor view at the anchor's window y plus its height, which puts it directly below the
     * anchor. Older versions use showAsDropDown.
     */
    public void showPop(View view) {
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    disPop();
                } else {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                        int[] location = new int[2];
                        view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                        popupWindow.showAtLocation(context.getWindow().getDecorView(),
                                Gravity.NO_GRAVITY,0, location[1] + view.getHeight());
                        popupWindow.update();
                    } else {
                        popupWindow.showAsDropDown( view);
                        popupWindow.update();
                    }
                    showList();
               }
        }
    }


    /**
     * whichTypeShow 1 shows the tag list and 2 the filter panel. Any other value, including the
     * initial -1, leaves both panels' visibility unchanged.
     */
    public void showList() {
        if (whichTypeShow == 1) { // 显示taglist
             ll_shaixuan.setVisibility(View.INVISIBLE);
             ll_tag_list.setVisibility(View.VISIBLE);
        } else if (whichTypeShow == 2) {
            ll_tag_list.setVisibility(View.INVISIBLE);
            ll_shaixuan.setVisibility(View.VISIBLE);
        }
    }

    public void disPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

        /**
         * Single handler instance reused for every getDataForNet call.
         */
        GetMyTagsJsonHttpResponseHandler getMyTagsJsonHttpResponseHandler = new GetMyTagsJsonHttpResponseHandler(TagPopup.this);

    /**
     * A static nested class, so it holds the popup only through the explicit main reference passed
     * in.
     */
    private static final class GetMyTagsJsonHttpResponseHandler extends JsonHttpResponseHandler {
        private TagPopup main;

        public GetMyTagsJsonHttpResponseHandler(TagPopup main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            SysooLin.i("respons = " + response.toString());
            if (main != null) {
                SysooLin.i("respons = " + response.toString());
                // fastjson maps the whole response onto MyTags. The code "1" is treated as
                // success; anything else shows the server's message as a toast.
                MyTags myTags = JSON.parseObject(response.toString(), MyTags.class);
                if (myTags.getCode().equals("1")) {
                    // Clearing before addAll means each reload replaces the tags rather than
                    // appending. Any checked state is lost, because the entries are new objects.
                    main.tags.clear();
                    main.tags.addAll(myTags.getList());
                    // Synthetic entry whose id "allbiaoqianid" is what onClick tests to collapse
                    // the selection to this single entry.
                    MyTagsInfo myTagsInfo = new MyTagsInfo();
                    myTagsInfo.setBiaoQianMing(main.context.getResources().getString(R.string.all_tag));
                    myTagsInfo.setBiaoQianId("allbiaoqianid");
                    main.tags.add(0, myTagsInfo);
                    main.adapter.notifyDataSetChanged();
                } else {
                    SuperToastManager.makeText(main.context, myTags.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            if (main != null) {
            }
        }
    }

    /**
     * All fields are static, so writes through mResult or any other instance land in one shared
     * set of values. They persist until overwritten. paiXu starts null, while the rest start as
     * "全部".
     */
    public static final class ShaiXuanResult {
        public static String xueke = "全部";
        public static String jiage = "全部";
        public static String leixing = "全部";
        public static String paiXu;
        public static String xueduan = "全部";
        public static String nianji = "全部";
        public static String ziyuanlaiyuan = "全部";
    }

    public ShaiXuanResult mResult;
    /**
     * Chooses the panel shown by showList and starts at -1. Callers must set 1 or 2 before showPop
     * for the panel visibility to change.
     */
    public int whichTypeShow = -1;
    private ScrollViewWithGridView gridview_laiyuan;
    private LinearLayout ll_laiyuan;
}
