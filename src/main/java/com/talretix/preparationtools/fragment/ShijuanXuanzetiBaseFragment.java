/*
 * Holds the setup shared by the choice-question pages. withArguments packs the question and its
 * display flags into a Bundle, onCreate unpacks them into the m fields, and onAttach takes the
 * host as the listener that receives answers. loadQuestionPage renders the question HTML into
 * mWebView, so a subclass must assign mWebView and have mShiJuanTiMuInfo set before calling it.
 * mState and mHidList decide whether the analysis of a marked paper is appended, and subclasses
 * use the same pair to lock their buttons.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.CompoundButton;

import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.view.ScrollWebView;

import java.util.ArrayList;

/**
 * What the choice questions of a paper (ShijuanXuanzetiSingleFragment, ShijuanXuanzetiMulFragment)
 * share: the arguments, the host that takes the answers, and the question page in the web view. In
 * state 2, a marked paper, the page also shows the analysis and the correct answer unless hidList
 * index 0 is "1".
 */
public abstract class ShijuanXuanzetiBaseFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Bundle keys. ARG_INFO is protected so that a subclass can read the same key from its host's
     * intent extras.
     */
    protected static final String ARG_INFO = "ShiJuanTiMuInfo";
    private static final String ARG_POSITION = "TimuPosition";
    private static final String ARG_ZHIYUANLEIXING = "zhiYuanLeiXing";
    private static final String ARG_CHANGE_MODE = "isChangeMode";
    private static final String ARG_STATE = "shiJuanDaTiZhuangTai";
    private static final String ARG_HIDE = "hidList";

    /**
     * The four option letters: index i maps to the i-th button of a subclass and to option number
     * i + 1.
     */
    protected static final String[] OPTIONS = {"A", "B", "C", "D"};

    /**
     * These fields are filled in onCreate from the arguments, and are left at their defaults
     * (null, 0, false) when there are none.
     */
    protected ShiJuanTiMuInfo mShiJuanTiMuInfo;
    protected int mTimuPosition;
    protected int mZhiYuanLeiXing;
    protected boolean mIsChangeMode;
    protected int mState;
    protected ArrayList<String> mHidList;

    protected OnShijuanDatiFragmentInteractionListener mListener;
    protected ScrollWebView mWebView;

    /**
     * Generic so that each subclass's newInstance gets its own type back; the arguments are set on
     * the new fragment before anything else uses it.
     */
    protected static <T extends ShijuanXuanzetiBaseFragment> T withArguments(T fragment, ShiJuanTiMuInfo shiJuanTiMuInfo,
            int timuPosition, int zhiYuanLeiXing, boolean isChangeMode, int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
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

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener, so
     * mListener is non-null from onAttach until onDetach.
     */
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

    /**
     * getInt and getBoolean fall back to 0 and false for keys that are missing.
     */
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

    /**
     * Drops the host reference so a detached page holds no listener; subclasses check mListener
     * for null before calling it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /** Sets up mWebView and loads the question page into it. */
    protected void loadQuestionPage() {
        // Text zoom is fixed at 100 percent and zoom is off, so the system font scale does not
        // resize the question. JavaScript is enabled so any scripts in the page can run.
        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // With a null base URL, relative links in the question HTML have no page of the app to
        // resolve against.
        mWebView.loadDataWithBaseURL(null, buildPage(), "text/html", "UTF-8", null);
    }

    /**
     * True only when the list reaches that index and its entry is exactly "1". A null or short
     * list hides nothing; for example, ["0","1"] hides index 1 but not index 0 or 2.
     */
    protected boolean isHidden(int index) {
        return mHidList != null && mHidList.size() > index && "1".equals(mHidList.get(index));
    }

    /**
     * Joins three parts in this order: the optional head read from assets, the question HTML, and
     * in state 2 the analysis and answer blocks.
     */
    private String buildPage() {
        StringBuilder page = new StringBuilder();
        // Without an activity, or when the asset yields null, the head is skipped and only the
        // question HTML is loaded.
        String head = getActivity() == null ? null : FileUtil.getFromAssets(getActivity(), "loadhead.html");
        if (head != null) {
            page.append(head);
        }
        // StringBuilder appends the text "null" for a null string, so a question with no content
        // shows that word.
        page.append(mShiJuanTiMuInfo.getContent());
        // For example, mState 2 with mHidList ["0"] adds the blocks, while mState 2 with ["1"], or
        // any other state, leaves them out. getKnowseriesnames fills the analysis block and
        // getAnswers fills the answer block.
        if (mState == 2 && !isHidden(0)) {
            page.append("<br><div class=\"greenziti\">【答案解析】</div><br>")
                    .append("<div class=\"margintopb\">").append(mShiJuanTiMuInfo.getKnowseriesnames()).append("</div>")
                    .append("<br><div class=\"greenziti\">【正确答案】</div><br>")
                    .append("<div class=\"margintopb\">").append(mShiJuanTiMuInfo.getAnswers()).append("</div><br>");
        }
        return page.toString();
    }
}
