package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollWebView;

import java.util.ArrayList;

/**
 * One single-choice question of a paper. In state 0 the user answers it with the A to D buttons,
 * and each choice goes to the host (OnShijuanDatiFragmentInteractionListener.onXuanZeTiDone). In
 * state 2, a marked paper, the choice is shown fixed with the correct answer checked below it;
 * hidList then says what is hidden: index 0 "1" hides the answer and analysis, index 1 "1" hides
 * the answer row.
 */
public class ShijuanXuanzetiSingleFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String ARG_INFO = "ShiJuanTiMuInfo";
    private static final String ARG_POSITION = "TimuPosition";
    private static final String ARG_ZHIYUANLEIXING = "zhiYuanLeiXing";
    private static final String ARG_CHANGE_MODE = "isChangeMode";
    private static final String ARG_STATE = "shiJuanDaTiZhuangTai";
    private static final String ARG_HIDE = "hidList";

    private static final String[] OPTIONS = {"A", "B", "C", "D"};

    private ShiJuanTiMuInfo mShiJuanTiMuInfo;
    private int mTimuPosition;
    private int mZhiYuanLeiXing;
    private boolean mIsChangeMode;
    private int mState;
    private ArrayList<String> mHidList;

    private OnShijuanDatiFragmentInteractionListener mListener;

    private ScrollWebView mWebView;
    private final RadioButton[] mRadios = new RadioButton[4];
    private final CheckBox[] mChecks = new CheckBox[4];
    private LinearLayout ll_bottom_checkbox;

    public ShijuanXuanzetiSingleFragment() {
    }

    public static ShijuanXuanzetiSingleFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
            int zhiYuanLeiXing, boolean isChangeMode, int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
        ShijuanXuanzetiSingleFragment fragment = new ShijuanXuanzetiSingleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, shiJuanTiMuInfo);
        args.putInt(ARG_POSITION, timuPosition);
        args.putInt(ARG_ZHIYUANLEIXING, zhiYuanLeiXing);
        args.putBoolean(ARG_CHANGE_MODE, isChangeMode);
        args.putInt(ARG_STATE, shiJuanDaTiZhuangTai);
        args.putStringArrayList(ARG_HIDE, hidList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnShijuanDatiFragmentInteractionListener) {
            mListener = (OnShijuanDatiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnShijuanDatiFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mShiJuanTiMuInfo = (ShiJuanTiMuInfo) args.getSerializable(ARG_INFO);
            mTimuPosition = args.getInt(ARG_POSITION);
            mZhiYuanLeiXing = args.getInt(ARG_ZHIYUANLEIXING);
            mIsChangeMode = args.getBoolean(ARG_CHANGE_MODE);
            mState = args.getInt(ARG_STATE);
            mHidList = args.getStringArrayList(ARG_HIDE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_single_daipigai, container, false);
        mWebView = (ScrollWebView) view.findViewById(R.id.webView);
        ll_bottom_checkbox = (LinearLayout) view.findViewById(R.id.ll_bottom_checkbox);
        mRadios[0] = (RadioButton) view.findViewById(R.id.rb_A);
        mRadios[1] = (RadioButton) view.findViewById(R.id.rb_B);
        mRadios[2] = (RadioButton) view.findViewById(R.id.rb_C);
        mRadios[3] = (RadioButton) view.findViewById(R.id.rb_D);
        mChecks[0] = (CheckBox) view.findViewById(R.id.ck_1);
        mChecks[1] = (CheckBox) view.findViewById(R.id.ck_2);
        mChecks[2] = (CheckBox) view.findViewById(R.id.ck_3);
        mChecks[3] = (CheckBox) view.findViewById(R.id.ck_4);
        init();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void init() {
        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadData(buildPage(), "text/html; charset=UTF-8", null);

        String chosen = chosenAnswer();
        for (int i = 0; i < OPTIONS.length; i++) {
            mRadios[i].setChecked(OPTIONS[i].equals(chosen));
            mChecks[i].setEnabled(false);
        }
        if (mState == 2) {
            // A marked paper: the choice stays as it was, the correct answer is checked below.
            for (RadioButton radio : mRadios) {
                radio.setEnabled(false);
            }
            String answer = mShiJuanTiMuInfo.getAnswers();
            for (int i = 0; i < OPTIONS.length; i++) {
                mChecks[i].setChecked(OPTIONS[i].equals(answer));
            }
            ll_bottom_checkbox.setVisibility(isHidden(1) ? View.GONE : View.VISIBLE);
        } else {
            ll_bottom_checkbox.setVisibility(View.GONE);
            for (RadioButton radio : mRadios) {
                radio.setOnCheckedChangeListener(this);
            }
        }
    }

    /** The answer given before: the one stored on this page, else the one sent with the paper. */
    private String chosenAnswer() {
        DatiXiangqingInfo extra = mShiJuanTiMuInfo.getExtra();
        if (extra != null && !TextUtil.isEmpty(extra.getJieda())) {
            return extra.getJieda();
        }
        return mShiJuanTiMuInfo.getShiTiZuoDaNeiRong();
    }

    private boolean isHidden(int index) {
        return mHidList != null && mHidList.size() > index && "1".equals(mHidList.get(index));
    }

    private String buildPage() {
        StringBuilder page = new StringBuilder();
        String head = getActivity() == null ? null : FileUtil.getFromAssets(getActivity(), "loadhead.html");
        if (head != null) {
            page.append(head);
        }
        page.append(mShiJuanTiMuInfo.getContent());
        if (mState == 2 && !isHidden(0)) {
            page.append("<br><div class=\"greenziti\">【答案解析】</div><br>")
                    .append("<div class=\"margintopb\">").append(mShiJuanTiMuInfo.getKnowseriesnames()).append("</div>")
                    .append("<br><div class=\"greenziti\">【正确答案】</div><br>")
                    .append("<div class=\"margintopb\">").append(mShiJuanTiMuInfo.getAnswers()).append("</div><br>");
        }
        return page.toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one button unchecks the others; only the newly chosen one is reported.
        if (!isChecked || mListener == null) {
            return;
        }
        for (int i = 0; i < mRadios.length; i++) {
            if (mRadios[i] == buttonView) {
                mListener.onXuanZeTiDone("选择题", mShiJuanTiMuInfo.getScore(), mTimuPosition + 1, 0,
                        i + 1, OPTIONS[i], mTimuPosition, mShiJuanTiMuInfo);
            } else {
                mRadios[i].setChecked(false);
            }
        }
    }
}
