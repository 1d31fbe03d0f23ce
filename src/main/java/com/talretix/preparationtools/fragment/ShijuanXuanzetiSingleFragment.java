/*
 * Shows a single-choice question. onCreateView binds the web view, four radio buttons and four
 * read-only answer boxes, then init loads the question and sets the buttons from the earlier
 * answer. Outside state 2, the radios report each new choice to the host, and onCheckedChanged
 * unchecks the other three. In state 2 the radios are locked, and the bottom boxes show the
 * correct answer unless hidList index 1 hides that row.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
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
public class ShijuanXuanzetiSingleFragment extends ShijuanXuanzetiBaseFragment {


    /**
     * Index i holds the button for OPTIONS[i]; mChecks is the answer row below it and is never
     * enabled.
     */
    private final RadioButton[] mRadios = new RadioButton[4];
    private final CheckBox[] mChecks = new CheckBox[4];
    /**
     * The row of answer boxes, visible only in state 2.
     */
    private LinearLayout ll_bottom_checkbox;

    public ShijuanXuanzetiSingleFragment() {
    }

    public static ShijuanXuanzetiSingleFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
            int zhiYuanLeiXing, boolean isChangeMode, int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
        return withArguments(new ShijuanXuanzetiSingleFragment(), shiJuanTiMuInfo, timuPosition, zhiYuanLeiXing, isChangeMode,
                shiJuanDaTiZhuangTai, hidList);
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
        // Unlike the multiple-choice page there is no intent fallback, so the question must come
        // from newInstance's arguments.
        init();
        return view;
    }

    private void init() {
        loadQuestionPage();

        // For example, an extra with jieda "B" checks rb_B even when the paper sent "C"; a null
        // answer checks no button.
        String chosen = chosenAnswer();
        for (int i = 0; i < OPTIONS.length; i++) {
            // Checked before any listener is attached, so restoring the answer reports nothing to
            // the host.
            mRadios[i].setChecked(OPTIONS[i].equals(chosen));
            mChecks[i].setEnabled(false);
        }
        if (mState == 2) {
            // A marked paper: the choice stays as it was, the correct answer is checked below.
            for (RadioButton radio : mRadios) {
                radio.setEnabled(false);
            }
            // The answer is compared as a whole, so a value such as "A;C" matches no single box
            // and the row shows nothing checked.
            String answer = mShiJuanTiMuInfo.getAnswers();
            for (int i = 0; i < OPTIONS.length; i++) {
                mChecks[i].setChecked(OPTIONS[i].equals(answer));
            }
            // For example, hidList ["0","1"] hides this row while the analysis stays in the page.
            ll_bottom_checkbox.setVisibility(isHidden(1) ? View.GONE : View.VISIBLE);
        } else {
            // Outside state 2 the correct answer is never shown.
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one button unchecks the others; only the newly chosen one is reported.
        if (!isChecked || mListener == null) {
            return;
        }
        // setChecked(false) on the other buttons fires this method again with isChecked false,
        // which returns at once, so no extra report is sent.
        for (int i = 0; i < mRadios.length; i++) {
            if (mRadios[i] == buttonView) {
                // Sends option number i + 1 with its letter, so rb_C gives 3 and "C", along with
                // the 1-based question number and the 0-based position.
                mListener.onXuanZeTiDone("选择题", mShiJuanTiMuInfo.getScore(), mTimuPosition + 1, 0,
                        i + 1, OPTIONS[i], mTimuPosition, mShiJuanTiMuInfo);
            } else {
                mRadios[i].setChecked(false);
            }
        }
    }
}
