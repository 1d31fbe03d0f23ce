/*
 * Shows one four-option multiple-choice question for answer review. The question HTML goes into a
 * web view, and four checkboxes mirror the options. onCreate reads the arguments that newInstance
 * wrote, onCreateView binds the views, and onActivityCreated runs init. init fills the chooses
 * list, marks the answer boxes, then asks the presenter for web settings and data. The two entries
 * of qingChuList decide whether the analysis block, and the correct-answer block with its answer
 * row, are shown, "0" meaning show; every checkbox change, including those made while marking, is
 * reported to the host activity with the full chooses list.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MulChooseEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;
import com.talretix.preparationtools.mvp.presenters.IXuanZeTiPresenterImpl;
import com.talretix.preparationtools.mvp.view.IXuanZeTiView;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 作答界面代批改模块（其实就是查看答案页面）——选择题
 */
public class ShijuanXuanzetiMulFragmentDaiPiGai extends BaseFragment implements IXuanZeTiView, CompoundButton.OnCheckedChangeListener {
    String content = "<p>选出下面文学常识搭配正确的一项（&nbsp;&nbsp;&nbsp; ）</p> " +
            "<p>A．《最后一课》——德国——都德</p> " +
            "<p>B．《社戏》——鲁迅——闰土</p> " +
            "<p>C．《济南的冬天》——舒庆春——《骆驼祥子》</p> " +
            "<p>D．《春》——何其芳——《温州的踪迹》</p> " +
            "<p>&nbsp;</p>";
    String css = "\t<style type=\"text/css\"> " +
            "\tbody{  background:#E5E5E5; width:100%; margin:0px; padding:0px; } " +
            "\t\timg{          width:100%; margin:0px; padding:0px; } </style>";
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same key for each
     * value.
     */
    private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
    private static final String ARG_PARAM2 = "TimuPosition";
    private static final String ARG_PARAM3 = "zhiyuanleixign";
    private static final String ARG_PARAM4 = "isChangeMode";
    private static final String ARG_PARAM5 = "qingchulist";
    /**
     * Root view inflated in onCreateView; findViews looks every child up through it, so it must be
     * set first.
     */
    private View mView;
    /**
     * 使用webview
     */
    private ScrollWebView mWebView;
    /**
     * Rebuilt from scratch on every loadData call, so a repeated load never stacks the HTML twice.
     */
    StringBuilder header;
    //界面上都选项
    private CheckBox cb_A;
    private CheckBox cb_B;
    private CheckBox cb_C;
    private CheckBox cb_D;
    /**
     * 多选题结果集合
     */
    List<MulChooseEntity> chooses;

    /**
     * presenter
     */
    IXuanZeTiPresenterImpl mIXuanZeTiPresenter;
    //试卷题目实体类
    ShiJuanTiMuInfo mShiJuanTiMuInfo;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onCheckedChanged calls it without a
     * null check, so box changes must happen while the fragment is attached.
     */
    private OnShijuanDatiFragmentInteractionListener mListener;
    //题目位置
    int mTimuPosition;
    //质员类型
    int zhiYuanLeiXing;

    //是否改错模式
    boolean isChangeMode;
    //答案选项布局
    LinearLayout rg_xuanzeti_daan;
    //清除解析清除答案的集合
    private ArrayList<String> qingChuList;

    public ShijuanXuanzetiMulFragmentDaiPiGai() {
        // Required empty public constructor
    }

    /**
     * Throws for any host that does not implement the listener, so a wrong host fails when
     * attached rather than at the first checkbox change.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnShijuanDatiFragmentInteractionListener) {
            mListener = (OnShijuanDatiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Reads back the five values under the keys newInstance used; with no arguments the fields
     * keep their defaults of null, 0 and false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getArguments().getSerializable(ARG_PARAM1);
            mTimuPosition = getArguments().getInt(ARG_PARAM2);
            zhiYuanLeiXing = getArguments().getInt(ARG_PARAM3);
            isChangeMode = getArguments().getBoolean(ARG_PARAM4);
            qingChuList=getArguments().getStringArrayList(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_mul_daipigai, container, false);
        findViews();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Puts every input in the arguments bundle, which the framework restores when it recreates the
     * fragment through the empty constructor.
     */
    public static ShijuanXuanzetiMulFragmentDaiPiGai newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int position, int zhiyuanleixign, boolean isChangeMode, ArrayList<String> qingChuList) {
        ShijuanXuanzetiMulFragmentDaiPiGai fragment = new ShijuanXuanzetiMulFragmentDaiPiGai();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
        args.putInt(ARG_PARAM2, position);
        args.putInt(ARG_PARAM3, zhiyuanleixign);
        args.putBoolean(ARG_PARAM4, isChangeMode);
        args.putStringArrayList(ARG_PARAM5, qingChuList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment itself listens to all four boxes, so onCheckedChanged has to tell them apart by
     * view id.
     */
    private void findViews() {
        mWebView = (ScrollWebView) mView.findViewById(R.id.webView);
        cb_A = (CheckBox) mView.findViewById(R.id.cb_A);
        cb_B = (CheckBox) mView.findViewById(R.id.cb_B);
        cb_C = (CheckBox) mView.findViewById(R.id.cb_C);
        cb_D = (CheckBox) mView.findViewById(R.id.cb_D);
        rg_xuanzeti_daan = (LinearLayout) mView.findViewById(R.id.rg_xuanzeti_daan);
        cb_A.setOnCheckedChangeListener(this);
        cb_B.setOnCheckedChangeListener(this);
        cb_C.setOnCheckedChangeListener(this);
        cb_D.setOnCheckedChangeListener(this);
    }

    /**
     * Must run after findViews, since marking the answer checks boxes that already carry this
     * fragment as their listener.
     */
    private void init() {
        /**
         * 把结果加入集合chooses
         */
        chooses = new ArrayList<>(4);
        // Entries sit at indexes 0 to 3 in A to D order, with ids 1 to 4; onCheckedChanged relies
        // on that index order to find the entry for each box.
        MulChooseEntity choose = new MulChooseEntity(1, "A", false);
        chooses.add(0, choose);
        MulChooseEntity choose1 = new MulChooseEntity(2, "B", false);
        chooses.add(1, choose1);
        MulChooseEntity choose2 = new MulChooseEntity(3, "C", false);
        chooses.add(2, choose2);
        MulChooseEntity choose3 = new MulChooseEntity(4, "D", false);
        chooses.add(3, choose3);

        // chooses has to be complete before this call, because setChecked inside answerCheck fires
        // onCheckedChanged, which indexes the list and notifies the listener.
        initDefalCheck();
        mIXuanZeTiPresenter = new IXuanZeTiPresenterImpl(this);
        mIXuanZeTiPresenter.webViewSettring();
        mIXuanZeTiPresenter.loadData();
    }

    /***
     * 代批
     * 对界面默认选择答案和画划颜色进行处理
     */
    private void initDefalCheck() {
        // With no recorded student answer nothing is marked. Otherwise the whole answer strings
        // are compared as text, so "A;C" against "C;A" counts as different even though the same
        // letters were chosen.
        boolean isRight = false;//默认是答案与批改不相同,
        if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
            if (mShiJuanTiMuInfo.getAnswers().equals(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
                isRight = true;
                answerCheck(isRight);
            } else {
                answerCheck(isRight);
            }
        }
    }

    /**
     * 对答案情况设置按钮默认选中和颜色
     *
     * @param isRight
     */
    private void answerCheck(boolean isRight) {
        // Both strings are split on ";", e.g. "A;C" gives {"A","C"}; the if chains skip any token
        // other than the four letters.
        String[] Answer = mShiJuanTiMuInfo.getAnswers().split(";");
        String[] ZuoDaNeiRong = mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().split(";");
        // The correct letters are checked whether the student was right or not.
        for (int i = 0; i < Answer.length; i++) {
            if (Answer[i].equals("A")) {
                cb_A.setChecked(true);
            } else if (Answer[i].equals("B")) {
                cb_B.setChecked(true);
            } else if (Answer[i].equals("C")) {
                cb_C.setChecked(true);
            } else if (Answer[i].equals("D")) {
                cb_D.setChecked(true);
            }
        }
        // Wrong picks are the student's letters missing from the correct answer. With answer "A;C"
        // and student "A;B", A and C end up checked and only B is selected; with "C;A" against
        // "A;C", every letter matches and nothing is selected.
        if (!isRight) {
            for (int i = 0; i < ZuoDaNeiRong.length; i++) {
                boolean isXiangtong = false;
                for (int j = 0; j < Answer.length; j++) {
                    if (ZuoDaNeiRong[i].equals(Answer[j])) {
                        isXiangtong = true;
                        break;
                    }
                }
                if (!isXiangtong) {
                    if (ZuoDaNeiRong[i].equals("A")) {
                        cb_A.setSelected(true);
                    } else if (ZuoDaNeiRong[i].equals("B")) {
                        cb_B.setSelected(true);
                    } else if (ZuoDaNeiRong[i].equals("C")) {
                        cb_C.setSelected(true);
                    } else if (ZuoDaNeiRong[i].equals("D")) {
                        cb_D.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * 设置wevbbview的一些属性
     */
    @Override
    public void initWebViewSetting() {
        // Part of the IXuanZeTiView interface; it only configures the web view and installs its
        // clients, while the page content comes from loadData.
        WebSettings settings = mWebView.getSettings();
        /**
         *text相对zoom保持文字正常比例放大
         */
        int fontSize = 100;
        // 100 is the unscaled text size in percent, so page text neither grows nor shrinks.
        settings.setTextZoom(fontSize);
        // The plugin setting is applied only from API level 8 (FROYO) upward.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.FROYO){
            settings.setPluginState(WebSettings.PluginState.ON);
        }
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        mWebView.hideZoomController();
        settings.setUseWideViewPort(false);
        /**
         * 设置排版算法
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**
         * 设置页面的显示模式
         */
        settings.setLoadWithOverviewMode(true);
        //当有垂直滚动条的时候，这些滚动条是否覆盖在web的内容之上
        mWebView.setVerticalScrollbarOverlay(false);
        //当有水平滚动条的时候，这些滚动条是否覆盖在Web的内容之上
        mWebView.setHorizontalScrollbarOverlay(false);
        //除去右侧滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //除去底部滚动条
        mWebView.setHorizontalScrollBarEnabled(false);

        // This client's onPageFinished is what sets the answer row visibility, so replacing it
        // would drop that step.
        mWebView.setWebViewClient(new MyWebViewClient());
        /**
         * 设置WebChromeClient
         */
        settings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        /**
         * 设置请求这个View的焦点
         */
        mWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);

        settings.setLightTouchEnabled(true);

    }

    /**
     * 代批
     * 根据是否清除答案配置答案选项的显示与隐藏
     */
    private void hindMode() {
        // qingChuList must hold at least two entries; index 1 equal to "0" shows the answer row,
        // and any other value hides it.
        if(qingChuList.get(1).equals("0")){
            rg_xuanzeti_daan.setVisibility(View.VISIBLE);
        }else{
            rg_xuanzeti_daan.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {

        /***
         * 把要显示的数据组合一下
         */
        header = new StringBuilder();
        /**
         * 写入头部
         */
        if (FileUtil.getFromAssets(getActivity(), "loadhead.html") != null) {
            // The asset header goes first so the question content follows it; when the asset can't
            // be read, the question is loaded without it.
            header.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"));
        }
        /**
         * 写入题目
         */
        header.append(mShiJuanTiMuInfo.getContent());
        /**
         * 写入答案解析
         */
        if(qingChuList.get(0).equals("0")){
            // Index 0 equal to "0" appends the analysis block, with getKnowseriesnames as its
            // text.
            header.append("<div style=\"border-top:1px dashed #cccccc;height: 1px;overflow:hidden\" class=\"margintopa\"></div>")
                    .append("<br>")
                    .append("<div class=\"greenziti\">【答案解析】</div> ")
                    .append("<br>")
                    .append("<div class=\"margintopb\">"+mShiJuanTiMuInfo.getKnowseriesnames()+"</div>");
        }
        /**
         * 写入正确答案
         */
        if (qingChuList.get(1).equals("0")) {
            // Index 1 equal to "0" appends the correct answer exactly as stored, e.g. "A;C" with
            // its semicolons.
            header.append("<br>")
                    .append("<div style=\"border-top:1px dashed #cccccc;height: 1px;overflow:hidden\"  ></div>")
                    .append("<br>")
                    .append("<div class=\"greenziti\">【正确答案】</div> ")
                    .append("<br>")
                    .append("<div class=\"margintopb\">"+mShiJuanTiMuInfo.getAnswers()+"</div>")
                    .append("<br>");
        }


        SysooLin.i("data = " + header.toString());
        // loadDataWithBaseURL takes the markup as plain text in UTF-8, so characters such as '#'
        // are kept as they are.
        mWebView.loadDataWithBaseURL(null, header.toString(), "text/html", "UTF-8", null);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Updates only the entry whose index matches the box, leaving the other three as they
        // were.
        switch (buttonView.getId()) {
            case R.id.cb_A:
                chooses.get(0).setChecked(isChecked);
                break;
            case R.id.cb_B:
                chooses.get(1).setChecked(isChecked);
                break;
            case R.id.cb_C:
                chooses.get(2).setChecked(isChecked);
                break;
            case R.id.cb_D:
                chooses.get(3).setChecked(isChecked);
                break;
            default:
                break;

        }
        // Sent on every change, so while answerCheck marks answer "A;C" on unchecked boxes the
        // listener is called twice, once per box.
        mListener.onXuanZeTiMulDone("选择题", 10.0, 1, 5, chooses, mTimuPosition, mShiJuanTiMuInfo);
    }


    /**
     * 页面加载完毕后配置答案选项的显示与隐藏
     */
    public class MyWebViewClient extends WebViewClient {
        /**
         * 开始显示
         *
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 网页加载完毕调用这个方法
         *
         * @param view
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
           // Runs when a page finishes loading; the row is made visible and hindMode then hides it
           // again unless index 1 of qingChuList is "0", so the final state depends only on that
           // entry.
           rg_xuanzeti_daan.setVisibility(View.VISIBLE);
            hindMode();
        }
    }

}
