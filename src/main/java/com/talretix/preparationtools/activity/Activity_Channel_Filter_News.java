/*
 * Builds a filter screen for one channel with five categories: it reads the caller's current
 * selections from the launching Intent, posts the channel id to fetch the filter dictionary, and
 * fills one grid per category plus a tag flow that also offers the price options. Each widget's
 * callback writes the chosen text into the shared ShaiXuanResult, and the ok button returns those
 * five values as extras under the public keys with RESULT_OK. The category lists, adapters and the
 * ok and reset listeners exist only after a successful response, because initData runs only from
 * the response handler. In onCreate, findView must run before the request because it creates the
 * handler that receives the response.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGridShaiXuanAdapterThree;
import com.talretix.preparationtools.adapter.SingleSelectTagAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataResult;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.talretix.preparationtools.view.singleselecttagview.FlowTagLayout;
import com.talretix.preparationtools.view.singleselecttagview.OnTagSelectListener;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_Channel_Filter_News extends BaseToolBarActivity {
    /**
     * Created in findView and passed to the HTTP client as the response callback. Its onSuccess
     * writes straight into this activity's fields.
     */
    HuoQuShaiXuanZiDianHandler huoQuShaiXuanZiDianHandler;
    String pinDaoId;
    private ScrollViewWithGridView rg_leixing;
    private ScrollViewWithGridView gridview_xueke, gridview_nianji, gridview_xueduan;
    private ScrollViewWithGridView rg_jiage;
    private TextView ok;
    private TextView clear;
    /**
     * First entry of the response list, set in onSuccess. Every list builder reads it, and the
     * reset button does nothing while it is still null.
     */
    BaseDataResult.ZiYuanLeiXingInfo ziYuanLeiXingInfo;
    /**
     * initParams overwrites each of these with an Intent extra, so a missing extra leaves the
     * field null rather than empty.
     */
    String xueke_str = "",jiage_str="", leixing_str = "",xueduan_str="",nianji_str="";
    /**
     * These keys are used both to read the incoming selections and to write the returned ones, so
     * the caller must use the same constants.
     */
    public static String XUEKE_STR = "XUEKE_STR";
    public static String LEIXING_STR = "LEIXING_STR";
    public static String JIAGE_STR = "JIAGE_STR";
    public static String XUEDUAN_STR = "XUEDUAN_STR";
    public static String NIANJI_STR = "NIANJI_STR";
    /**
     * Display lists for the grids. The get...List methods append to them and never clear them, so
     * each call adds more entries.
     */
    private List<String> nianjiList = new ArrayList<>();
    private List<String> xuekeList = new ArrayList<>();
    private List<String> xueDuanList = new ArrayList<>();
    private List<String> leiXingList = new ArrayList<>();
    private List<String> jiaGeList = new ArrayList<>();
    private SingleSelectTagAdapter<String> mSizeTagAdapter;
    private FlowTagLayout size_flow_layout_jiage;
    private TextView back;
    private TextView mReset_filter;
    /**
     * Holds the current selection per category. The adapter callbacks write to it, and ok and
     * resetFilter read it into the result Intent.
     */
    private ShaiXuanResult mResult;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueke;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_nianji;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueduan;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_jiage;
    private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_leixing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_filter_news);
        findView();
        initParams();
        initCtrol();
        getShaiXuanZiDian();

    }

    private void initParams() {
        mResult = new ShaiXuanResult();
        // getStringExtra returns null for a missing key, so this replaces the "全部" default of
        // ShaiXuanResult with null.
        xueduan_str = getIntent().getStringExtra(XUEDUAN_STR);
        xueke_str = getIntent().getStringExtra(XUEKE_STR);
        nianji_str = getIntent().getStringExtra(NIANJI_STR);
        jiage_str = getIntent().getStringExtra(JIAGE_STR);
        leixing_str = getIntent().getStringExtra(LEIXING_STR);
        mResult.xueduan=xueduan_str;
        mResult.nianji=nianji_str;
        mResult.leixing=leixing_str;
        mResult.xueke=xueke_str;
        mResult.jiage=jiage_str;
    }

    private void findView() {
        huoQuShaiXuanZiDianHandler = new HuoQuShaiXuanZiDianHandler(this);
        rg_leixing = (ScrollViewWithGridView) findViewById(R.id.gridview_leixing);
        rg_jiage = (ScrollViewWithGridView) findViewById(R.id.gridview_jiage);
        gridview_xueke = (ScrollViewWithGridView) findViewById(R.id.gridview_xueke);
        gridview_nianji = (ScrollViewWithGridView) findViewById(R.id.gridview_nianji);
        gridview_xueduan = (ScrollViewWithGridView) findViewById(R.id.gridview_xueduan);
        size_flow_layout_jiage = (FlowTagLayout) findViewById(R.id.size_flow_layout_jiage);
        ok = (TextView) findViewById(R.id.ok);
        clear = (TextView) findViewById(R.id.tv_clear);
        back = (TextView) findViewById(R.id.tv_back);
        mReset_filter = (TextView) findViewById(R.id.reset_filter);
    }
    @Override
    protected int getTitleText() {
        return R.string.filte;
    }
    @Override
    protected void onRightButtonTextClick(View v) {
        super.onRightButtonTextClick(v);
    }
    private void initCtrol() {

    }

    private void getShaiXuanZiDian() {
        // The channel id comes from the "pinDaoId" extra and is the only request parameter. The
        // reply arrives later on huoQuShaiXuanZiDianHandler.
        pinDaoId = getIntent().getStringExtra("pinDaoId");
        RequestParams params = new RequestParams();
        params.put("pinDaoId", pinDaoId);
        // Logs the request as URL plus query string. The actual call below is a POST with the same
        // params.
        SysooLin.i(APPFINAL.appHuoQuPinDaoGuoLvTiaoJian + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuPinDaoGuoLvTiaoJian, params, huoQuShaiXuanZiDianHandler);
    }

    private class HuoQuShaiXuanZiDianHandler extends JsonHttpResponseHandler {

        SoftReference<Activity_Channel_Filter_News> main;

        public HuoQuShaiXuanZiDianHandler(Activity_Channel_Filter_News main) {
            this.main = new SoftReference<Activity_Channel_Filter_News>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            BaseDataResult result = JSON.parseObject(response.toString(), BaseDataResult.class);
            // The UI is built only when the code is "1" and the list is non-empty, and only the
            // first element is used. Any other successful reply shows nothing and leaves every
            // grid empty.
            if (result.getCode().equals("1") && result.getList() != null && result.getList().size() > 0) {
                ziYuanLeiXingInfo = result.getList().get(0);
                // The lists must be filled before initData, because initData hands them to the
                // adapters.
                getXueKeList();
                getXueDuanList();
                getNianJiList();
                getJiaGeList();
                getLeiXingList();
                initData();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Only a transport or HTTP failure reaches this toast. A reply with a code other than
            // "1" does not.
            showToast("获取失败");
        }
    }

    /**
     * Copies each subject name and puts "全部" first only when there are at least two names. For
     * example, ["A","B"] becomes ["全部","A","B"], while ["A"] stays as it is.
     */
    public void getXueKeList() {
        if (ziYuanLeiXingInfo != null && ziYuanLeiXingInfo.getXueKeLeiXingList() != null && ziYuanLeiXingInfo.getXueKeLeiXingList().size() > 0) {
            for (BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity xueKeLeiXingListEntity : ziYuanLeiXingInfo.getXueKeLeiXingList()) {
                xuekeList.add(xueKeLeiXingListEntity.getXueKeLeiXingMingCheng());
            }
            if (xuekeList.size() > 1) {
                xuekeList.add(0, "全部");
            }
        }
    }
    /**
     * Same pattern as getXueKeList: names are copied and "全部" is put first only when there are at
     * least two.
     */
    public void getXueDuanList() {
        if (ziYuanLeiXingInfo != null && ziYuanLeiXingInfo.getXueDuanLeiXingList() != null && ziYuanLeiXingInfo.getXueDuanLeiXingList().size() > 0) {
            for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : ziYuanLeiXingInfo.getXueDuanLeiXingList()) {
                xueDuanList.add(xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng());
            }
            if (xueDuanList.size() > 1) {
                xueDuanList.add(0, "全部");
            }
        }
    }
    /**
     * Same pattern: a single grade name gets no leading "全部" entry.
     */
    public void getNianJiList() {
        if (ziYuanLeiXingInfo != null && ziYuanLeiXingInfo.getNianJiLeiXingList() != null && ziYuanLeiXingInfo.getNianJiLeiXingList().size() > 0) {
            for (BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity nianJiLeiXingListEntity : ziYuanLeiXingInfo.getNianJiLeiXingList()) {
                nianjiList.add(nianJiLeiXingListEntity.getNianJiLeiXingMingCheng());
            }
            if (nianjiList.size() > 1) {
                nianjiList.add(0, "全部");
            }
        }
    }

    /**
     * Same pattern for the resource-type names shown in rg_leixing.
     */
    public void getLeiXingList() {
        if (ziYuanLeiXingInfo != null && ziYuanLeiXingInfo.getZiYuanLeiXingList() != null && ziYuanLeiXingInfo.getZiYuanLeiXingList().size() > 0) {
            for (BaseDataResult.ZiYuanLeiXingInfo.ZiYuanLeiXingListEntity ziYuanLeiXingListEntity : ziYuanLeiXingInfo.getZiYuanLeiXingList()) {
                leiXingList.add(ziYuanLeiXingListEntity.getZiYuanLeiXingMingCheng());
            }
            if (leiXingList.size() > 1) {
                leiXingList.add(0, "全部");
            }
        }
    }

    /**
     * Unlike the other four lists, the price list never gets a leading "全部" entry. Both the price
     * grid and the price tag flow share it.
     */
    public void getJiaGeList() {
        if (ziYuanLeiXingInfo != null && ziYuanLeiXingInfo.getJiaGeLeiXingList() != null && ziYuanLeiXingInfo.getJiaGeLeiXingList().size() > 0) {
            for (BaseDataResult.ZiYuanLeiXingInfo.JiaGeLeiXingListEntity jiaGeLeiXingListEntity : ziYuanLeiXingInfo.getJiaGeLeiXingList()) {
                jiaGeList.add(jiaGeLeiXingListEntity.getJiaGeXingMingCheng());
            }
        }
    }

    /**
     * Wires every category widget to mResult. Each grid adapter gets the incoming selection text
     * as clickPosition before its list is set, so that it can mark the matching item.
     */
    private void initData() {


        myGridShaiXuanAdapter_leixing = new MyGridShaiXuanAdapterThree(this);
        myGridShaiXuanAdapter_leixing.clickPosition=mResult.leixing;
        myGridShaiXuanAdapter_leixing.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String text) {
                mResult.leixing = text;
            }
        });
        // setRefresh hands over the list built earlier, and setAdapter then attaches the adapter
        // to the grid.
        myGridShaiXuanAdapter_leixing.setRefresh(leiXingList);
        rg_leixing.setAdapter(myGridShaiXuanAdapter_leixing);

        myGridShaiXuanAdapter_jiage = new MyGridShaiXuanAdapterThree(this);
        myGridShaiXuanAdapter_jiage.clickPosition=mResult.jiage;
        myGridShaiXuanAdapter_jiage.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String text) {
                mResult.jiage = text;
            }
        });
        myGridShaiXuanAdapter_jiage.setRefresh(jiaGeList);
        rg_jiage.setAdapter(myGridShaiXuanAdapter_jiage);

        // The tag flow gives a second way to pick a price, using the same jiaGeList as rg_jiage.
        mSizeTagAdapter = new SingleSelectTagAdapter<>(this);
        size_flow_layout_jiage.setTagCheckedMode(1);
        size_flow_layout_jiage.setAdapter(mSizeTagAdapter);

        size_flow_layout_jiage.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                // An empty or null selection leaves mResult.jiage unchanged, so clearing the tags
                // does not reset the price.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Joins the selected tag texts with no separator. For example, indices [0,2]
                    // over "A","B","C" give "AC".
                    for (int index : selectedList) {
                        sb.append(parent.getAdapter().getItem(index));
                    }
                    // This and the price grid's callback both write mResult.jiage, so whichever
                    // reports last decides the returned price.
                    mResult.jiage = sb.toString();
                }
            }
        });
        // The tag list is filled after the listener is attached and before any prior selection is
        // restored.
        mSizeTagAdapter.onlyAddAll(jiaGeList);

        // The incoming price text is used to preselect a tag only when TextUtil reports it
        // non-empty.
        if(!TextUtil.isEmpty(jiage_str)){
            size_flow_layout_jiage.setChildSelect(jiage_str);
        }

        // The subject grid follows the same setup as the type grid: it is seeded from mResult, its
        // callback writes mResult.xueke, and it is filled from xuekeList.
        myGridShaiXuanAdapter_xueke = new MyGridShaiXuanAdapterThree(this);
        myGridShaiXuanAdapter_xueke.clickPosition=mResult.xueke;
        myGridShaiXuanAdapter_xueke.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String text) {
                mResult.xueke = text;
            }
        });
        myGridShaiXuanAdapter_xueke.setRefresh(xuekeList);
        gridview_xueke.setAdapter(myGridShaiXuanAdapter_xueke);

        myGridShaiXuanAdapter_nianji = new MyGridShaiXuanAdapterThree(this);
        myGridShaiXuanAdapter_nianji.clickPosition=mResult.nianji;
        myGridShaiXuanAdapter_nianji.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String text) {
                mResult.nianji = text;
            }
        });
        myGridShaiXuanAdapter_nianji.setRefresh(nianjiList);
        gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);

        final int[] is = new int[1];
        is[0]=-1;
        final int[] currentClick = new int[1];
        currentClick[0]=-2;
        // The school-stage grid uses the same setup, with its own field mResult.xueduan.
        myGridShaiXuanAdapter_xueduan = new MyGridShaiXuanAdapterThree(this);
        myGridShaiXuanAdapter_xueduan.clickPosition=mResult.xueduan;
        myGridShaiXuanAdapter_xueduan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
            @Override
            public void selectText(String text) {
                mResult.xueduan = text;
            }
        });
        myGridShaiXuanAdapter_xueduan.setRefresh(xueDuanList);
        gridview_xueduan.setAdapter(myGridShaiXuanAdapter_xueduan);




        // Sends all five current values, whether the user touched them or they came from the
        // incoming extras, and closes the screen.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inent = new Intent();
                inent.putExtra(XUEKE_STR, mResult.xueke);
                inent.putExtra(LEIXING_STR, mResult.leixing);
                inent.putExtra(XUEDUAN_STR, mResult.xueduan);
                inent.putExtra(NIANJI_STR, mResult.nianji);
                inent.putExtra(JIAGE_STR, mResult.jiage);

                setResult(RESULT_OK, inent);
                finish();
            }
        });
        mReset_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapters are only created in initData, so the reset is skipped until the
                // dictionary has loaded.
                if(ziYuanLeiXingInfo!=null){
                    resetFilter();
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Sets every category back to "全部" in both the adapters and mResult, redraws the grids, and
     * selects tag 0 in the price flow. It also stores a RESULT_OK result with all five values set
     * to "全部", but does not finish, so the caller only gets it when the activity later closes some
     * other way.
     */
    private void resetFilter() {
        myGridShaiXuanAdapter_leixing.clickPosition="全部";
        myGridShaiXuanAdapter_jiage.clickPosition="全部";
        myGridShaiXuanAdapter_xueke.clickPosition="全部";
        myGridShaiXuanAdapter_nianji.clickPosition="全部";
        myGridShaiXuanAdapter_xueduan.clickPosition="全部";
        // Redraws each grid after clickPosition changes so the selected item shown matches the new
        // "全部" value.
        myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
        myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
        myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();
        myGridShaiXuanAdapter_leixing.notifyDataSetChanged();
        myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
        mResult.xueke="全部";
        mResult.jiage="全部";
        mResult.leixing="全部";
        mResult.xueduan="全部";
        mResult.nianji="全部";
        // Only the subject and grade adapters are handed their lists again. The other three rely
        // on notifyDataSetChanged above.
        myGridShaiXuanAdapter_xueke.setRefresh(xuekeList);
        myGridShaiXuanAdapter_nianji.setRefresh(nianjiList);
        size_flow_layout_jiage.setChildSelect(0);
        Intent inent = new Intent();
        // Each extra assigns "全部" to mResult inline, which repeats the assignments made above.
        inent.putExtra(XUEKE_STR, mResult.xueke="全部");
        inent.putExtra(LEIXING_STR, mResult.leixing="全部");
        inent.putExtra(XUEDUAN_STR, mResult.xueduan="全部");
        inent.putExtra(NIANJI_STR, mResult.nianji="全部");
        inent.putExtra(JIAGE_STR, mResult.jiage="全部");
        setResult(RESULT_OK, inent);
    }
    /**
     * Each field defaults to "全部", but initParams overwrites all five with the Intent extras,
     * which may be null.
     */
    public static final class ShaiXuanResult {
        public String xueke = "全部";
        public String jiage = "全部";
        public String leixing = "全部";
        public String xueduan = "全部";
        public String nianji = "全部";
    }
}
