/*
 * Shows one single-choice exam question in a WebView, marks the stored answer on a locked checkbox
 * row, and passes radio selections to the hosting activity. newInstance packs the question, its
 * position and a flag list into arguments, and onCreate unpacks them. onCreateView binds the views
 * and wires the four radio buttons. onActivityCreated then runs init, which hands this view to the
 * presenter, asks it to set up the WebView and load data, and marks and disables the checkboxes.
 * When the page finishes loading, MyWebViewClient decides whether the checkbox row is shown.
 */
package com.talretix.preparationtools.fragment.childfragment;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.fragment.BaseFragment;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShijuanXuanzetiSingleFragmentDaiPiGai#newInstance} factory method to
 * create an instance of this fragment.
 * 选择题单选
 */
public class ShijuanXuanzetiSingleFragmentDaiPiGai extends BaseFragment implements IXuanZeTiView, CompoundButton.OnCheckedChangeListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
    private static final String ARG_PARAM2 = "TimuPosition";
    /**
     * Key for the flag list: entry 0 equal to "0" adds the analysis and correct-answer blocks to
     * the HTML, and entry 1 equal to "0" keeps the checkbox row visible; any other value hides
     * that part.
     */
    private static final String ARG_PARAM4 = "qignchu";

    /**
     * Read by init, answerCheck, loadData and onCheckedChanged without null checks, so arguments
     * must supply it before onActivityCreated.
     */
    ShiJuanTiMuInfo mShiJuanTiMuInfo;
    /**
     * Passed back unchanged in every onXuanZeTiDone call so the host can tell which question was
     * answered.
     */
    int mTimuPosition;

    IXuanZeTiPresenterImpl mIXuanZeTiPresenter;

    private OnShijuanDatiFragmentInteractionListener mListener;

    private ScrollWebView mWebView;
    String css = "\t<style type=\"text/css\"> \tbody{  background:#E5E5E5;  width: 100%; margin:0px; padding:0px; } \t\timg{          max-width: 100%;; margin:0px; padding:0px; } </style>";
    private LinearLayout ll_bottom_checkbox;
    /**
     * Needs at least two entries, because loadData reads index 0 and hindMode reads index 1.
     */
    private ArrayList<String> qingChuList;


    public ShijuanXuanzetiSingleFragmentDaiPiGai() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time.
        if (context instanceof OnShijuanDatiFragmentInteractionListener) {
            mListener = (OnShijuanDatiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public static ShijuanXuanzetiSingleFragmentDaiPiGai newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, ArrayList<String> list) {
        ShijuanXuanzetiSingleFragmentDaiPiGai fragment = new ShijuanXuanzetiSingleFragmentDaiPiGai();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
        args.putInt(ARG_PARAM2, timuPosition);
        args.putStringArrayList(ARG_PARAM4, list);
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and 0, and init would then dereference the null
        // question.
        if (getArguments() != null) {
            mShiJuanTiMuInfo = ((ShiJuanTiMuInfo) getArguments().getSerializable(ARG_PARAM1));
            mTimuPosition = getArguments().getInt(ARG_PARAM2);
            qingChuList = getArguments().getStringArrayList(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // findViews reads from mView, so the layout must be inflated first.
        mView = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_single_daipigai, container, false);
        findViews();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, after onCreateView has bound every view that the presenter callbacks and
        // answerCheck touch.
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not kept alive.
        mListener = null;
    }

    private RadioGroup rg_xuanzeti_daan;
    private RadioButton rb_A;
    private RadioButton rb_B;
    private RadioButton rb_C;
    private RadioButton rb_D;
    /**
     * The checkboxes only display the result; they have no listener, so setChecked in answerCheck
     * sends nothing to the host.
     */
    private CheckBox ck_1;
    private CheckBox ck_2;
    private CheckBox ck_3;
    private CheckBox ck_4;

    private void findViews() {
        mWebView = ((ScrollWebView) mView.findViewById(R.id.webView));
        rg_xuanzeti_daan = ((RadioGroup) mView.findViewById(R.id.rg_xuanzeti_daan));
        ll_bottom_checkbox = (LinearLayout) mView.findViewById(R.id.ll_bottom_checkbox);
        rb_A = ((RadioButton) mView.findViewById(R.id.rb_A));
        rb_B = ((RadioButton) mView.findViewById(R.id.rb_B));
        rb_C = ((RadioButton) mView.findViewById(R.id.rb_C));
        rb_D = ((RadioButton) mView.findViewById(R.id.rb_D));

        ck_1 = (CheckBox) mView.findViewById(R.id.ck_1);
        ck_2 = (CheckBox) mView.findViewById(R.id.ck_2);
        ck_3 = (CheckBox) mView.findViewById(R.id.ck_3);
        ck_4 = (CheckBox) mView.findViewById(R.id.ck_4);
        // Only the radio buttons report to onCheckedChanged.
        rb_A.setOnCheckedChangeListener(this);
        rb_B.setOnCheckedChangeListener(this);
        rb_C.setOnCheckedChangeListener(this);
        rb_D.setOnCheckedChangeListener(this);
    }

    private void init() {
        //数据
        mIXuanZeTiPresenter = new IXuanZeTiPresenterImpl(this);
        // 初始化WebView空间
        mIXuanZeTiPresenter.webViewSettring();

        //加载数据
        mIXuanZeTiPresenter.loadData();

        // The result is marked only when a submitted answer exists; otherwise every checkbox stays
        // unchecked.
        if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
            boolean isRight;
            // Exact, case-sensitive comparison: with answer "B", a submitted "b" counts as wrong.
            if (mShiJuanTiMuInfo.getAnswers().equals(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
                isRight = true;
                answerCheck(isRight);
            } else {
                isRight = false;
                answerCheck(isRight);
            }
        }
        // Runs whether or not an answer was marked, so the row is never editable.
        setCheckBockEnable();
    }

    /**
     * 答案修改，选择框
     *
     * @param isRight 是否答对
     */
    private void answerCheck(boolean isRight) {
        // Both branches check the box of the correct letter. A wrong answer also sets the selected
        // state on the submitted letter's box. For example, answer "C" with "A" submitted checks
        // ck_3 and selects ck_1. Letters other than A to D, such as "AB", match no branch and mark
        // nothing.
        if (isRight) {
            if (mShiJuanTiMuInfo.getAnswers().equals("A")) {
                ck_1.setChecked(true);
            } else if (mShiJuanTiMuInfo.getAnswers().equals("B")) {
                ck_2.setChecked(true);
            } else if (mShiJuanTiMuInfo.getAnswers().equals("C")) {
                ck_3.setChecked(true);
            } else if (mShiJuanTiMuInfo.getAnswers().equals("D")) {
                ck_4.setChecked(true);
            }
        } else {
            if (mShiJuanTiMuInfo.getAnswers().equals("A")) {
                ck_1.setChecked(true);

            } else if (mShiJuanTiMuInfo.getAnswers().equals("B")) {
                ck_2.setChecked(true);

            } else if (mShiJuanTiMuInfo.getAnswers().equals("C")) {
                ck_3.setChecked(true);

            } else if (mShiJuanTiMuInfo.getAnswers().equals("D")) {
                ck_4.setChecked(true);

            }

            if (mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().equals("A")) {
                ck_1.setSelected(true);

            } else if (mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().equals("B")) {
                ck_2.setSelected(true);

            } else if (mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().equals("C")) {
                ck_3.setSelected(true);

            } else if (mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().equals("D")) {
                ck_4.setSelected(true);

            }
        }
    }

    /**
     * Disables all four checkboxes.
     */
    public void setCheckBockEnable() {
        ck_1.setEnabled(false);
        ck_2.setEnabled(false);
        ck_3.setEnabled(false);
        ck_4.setEnabled(false);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one button in a RadioGroup unchecks the previous one and fires this callback
        // with false, so only the newly checked button is reported.
        if (isChecked) {
            // The A to D buttons map to 1 to 4 and the same letter. Any other id leaves 0 and
            // null, and they are still sent to onXuanZeTiDone together with the fixed "选择题", 1 and
            // 5 arguments, the score, the position and the question.
            int daan = 0;
            String daanStr = null;
            switch (buttonView.getId()) {
                case R.id.rb_A:
                    daan = 1;
                    daanStr = "A";
                    break;
                case R.id.rb_B:
                    daan = 2;
                    daanStr = "B";
                    break;
                case R.id.rb_C:
                    daan = 3;
                    daanStr = "C";
                    break;
                case R.id.rb_D:
                    daan = 4;
                    daanStr = "D";
                    break;
            }
            //修改答案
            mListener.onXuanZeTiDone("选择题", mShiJuanTiMuInfo.getScore(),
                    1, 5, daan, daanStr,
                    mTimuPosition, mShiJuanTiMuInfo);
        }
    }

    @Override
    public void initWebViewSetting() {

        WebSettings settings = mWebView.getSettings();
        // A text zoom of 100 renders the question text at 100 percent of its normal size.
        int fontSize = 100;
        settings.setTextZoom(fontSize);//动态修改字体大小
        // Plugin state is only set on FROYO and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }
//                设置支持缩放
        settings.setSupportZoom(false);//支持变焦
        //设置出现缩放工具
        settings.setBuiltInZoomControls(false);//设置内置缩放控件 缩放图标


        mWebView.hideZoomController();//隐藏系统自带缩放组件

        // With wide viewport off and the SINGLE_COLUMN layout, content reflows to the view width
        // instead of being shown zoomed out.
        settings.setUseWideViewPort(false);
        //设置布局排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);


        //取消滚动条白边效果
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        //设置滚动条不显示
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        // MyWebViewClient must be installed so that onPageFinished can apply the checkbox
        // visibility.
        mWebView.setWebViewClient(new MyWebViewClient());
        // JavaScript is enabled so scripts in the loaded head and question content can run.
        settings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        //点亮触屏
        settings.setLightTouchEnabled(true);
    }


    /**
     * 隐藏模式
     */
    private void hindMode() {

        // Entry 1 equal to "0" shows the row; any other value sets it GONE.
        if (qingChuList.get(1).equals("0")) {//不隐藏
            ll_bottom_checkbox.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_checkbox.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilt from scratch on each loadData call, so repeated loads do not append twice.
     */
    StringBuilder header;

    @Override
    public void loadData() {
        header = new StringBuilder();

        // The asset is read twice, once for the check and once for the append. If it is missing,
        // the page starts directly with the question content.
        if (FileUtil.getFromAssets(getActivity(), "loadhead.html") != null) {
            header.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"));
        }
        header.append(mShiJuanTiMuInfo.getContent()); //  题干

        // Entry 0 equal to "0" appends the analysis text from getKnowseriesnames and the correct
        // answer, each under a dashed divider and a label.
        if (qingChuList.get(0).equals("0")) {//不隐藏
            header
                    .append("<div style=\"border-top:1px dashed #cccccc;height: 1px;overflow:hidden\" class=\"margintopa\"></div>")
                    .append("<br>")
                    .append("<div class=\"greenziti\">【答案解析】</div> ")
                    .append("<br>")
                    .append("<div class=\"margintopb\">" + mShiJuanTiMuInfo.getKnowseriesnames() + "</div>");
            header
                    .append("<br>")
                    .append("<div style=\"border-top:1px dashed #cccccc;height: 1px;overflow:hidden\"  ></div>")
                    .append("<br>")
                    .append("<div class=\"greenziti\">【正确答案】</div> ")
                    .append("<br>")
                    .append("<div class=\"margintopb\">" + mShiJuanTiMuInfo.getAnswers() + "</div>")
                    .append("<br>");
        }

        if (qingChuList.get(1).equals("0")) {//不隐藏

        }

        // Logs the complete HTML that is about to be loaded.
        SysooLin.i("data = " + header.toString());
        // The base URL is null, so the page is loaded from data alone. The UTF-8 encoding
        // argument keeps the Chinese labels intact.
        mWebView.loadDataWithBaseURL(null, header.toString(), "text/html", "UTF-8", null);

    }

    /**
     * Reacts to page-load events so the checkbox row only changes after the question HTML has
     * rendered.
     */
    public class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Setting the row VISIBLE first is then overridden by hindMode, so its final state
            // always follows entry 1 of the flag list.
            ll_bottom_checkbox.setVisibility(View.VISIBLE);

            hindMode();
        }
    }
}
