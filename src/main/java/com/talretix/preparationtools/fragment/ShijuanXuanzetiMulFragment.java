/*
 * Shows a multiple-choice question. onCreateView binds the page and the four boxes; init then
 * loads the question, restores earlier picks and, outside state 2, listens to the boxes. Every box
 * change updates mChooses and sends all four choices to the host. pickedBefore prefers the picks
 * stored in the question's extra over the semicolon list sent with the paper. In state 2 a box's
 * check shows the correct answer, and setSelected marks a wrong pick.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.MulChooseEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * One multiple-choice question of a paper, answered with the A to D boxes; after every change the
 * four options, with the checked ones marked, go to the host
 * (OnShijuanDatiFragmentInteractionListener.onXuanZeTiMulDone). Made without arguments, it shows
 * the question that its host screen was opened with (the "ShiJuanTiMuInfo" extra). In state 2, a
 * marked paper, the boxes show the correct answer and cannot be changed.
 */
public class ShijuanXuanzetiMulFragment extends ShijuanXuanzetiBaseFragment {

    /**
     * Index i holds the box for OPTIONS[i]; the array is filled in onCreateView.
     */
    private final CheckBox[] mBoxes = new CheckBox[4];
    /**
     * One MulChooseEntity per option in A to D order, rebuilt by init; onCheckedChanged keeps each
     * entry's checked flag in step with its box.
     */
    private final List<MulChooseEntity> mChooses = new ArrayList<MulChooseEntity>(4);

    public ShijuanXuanzetiMulFragment() {
    }

    public static ShijuanXuanzetiMulFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
            int zhiYuanLeiXing, boolean isChangeMode, int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
        return withArguments(new ShijuanXuanzetiMulFragment(), shiJuanTiMuInfo, timuPosition, zhiYuanLeiXing, isChangeMode,
                shiJuanDaTiZhuangTai, hidList);
    }

    /**
     * Reads the host's intent extra under ARG_INFO only when the fragment was made without
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null && getActivity() != null) {
            mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getActivity().getIntent().getSerializableExtra(ARG_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_mul_daipigai, container, false);
        mWebView = (ScrollWebView) view.findViewById(R.id.webView);
        mBoxes[0] = (CheckBox) view.findViewById(R.id.cb_A);
        mBoxes[1] = (CheckBox) view.findViewById(R.id.cb_B);
        mBoxes[2] = (CheckBox) view.findViewById(R.id.cb_C);
        mBoxes[3] = (CheckBox) view.findViewById(R.id.cb_D);
        // With no question there is nothing to show, so the boxes stay unset and no listener is
        // attached.
        if (mShiJuanTiMuInfo != null) {
            init();
        }
        return view;
    }

    private void init() {
        loadQuestionPage();

        List<String> picked = pickedBefore();
        // The correct answers come as a semicolon list, so "A;C" gives [A, C]; a null answer
        // counts as no correct option.
        String[] answers = mShiJuanTiMuInfo.getAnswers() == null ? new String[0]
                : mShiJuanTiMuInfo.getAnswers().split(";");
        // Cleared first so that a second call, for example after the view is recreated, does not
        // append four more entries.
        mChooses.clear();
        for (int i = 0; i < OPTIONS.length; i++) {
            boolean checked;
            // For example, with answers "A;C" and picks A and B, A and C show checked, B is marked
            // selected as a wrong pick, and D stays plain.
            if (mState == 2) {
                checked = contains(answers, OPTIONS[i]);
                // A wrong pick is marked apart from the correct answer.
                mBoxes[i].setSelected(picked.contains(OPTIONS[i]) && !checked);
                mBoxes[i].setEnabled(false);
            } else {
                checked = picked.contains(OPTIONS[i]);
            }
            // Set before the listeners are attached below, so restoring earlier picks sends
            // nothing to the host.
            mBoxes[i].setChecked(checked);
            // Entries record the user's picks even in state 2, where the boxes show the correct
            // answers instead.
            mChooses.add(new MulChooseEntity(i + 1, OPTIONS[i], picked.contains(OPTIONS[i])));
        }
        // Listeners are attached only outside state 2, because the boxes there are disabled and
        // cannot change.
        if (mState != 2) {
            for (CheckBox box : mBoxes) {
                box.setOnCheckedChangeListener(this);
            }
        }
    }

    /** The options picked before: stored on this page, else sent with the paper ("A;C"). */
    private List<String> pickedBefore() {
        List<String> picked = new ArrayList<String>();
        DatiXiangqingInfo extra = mShiJuanTiMuInfo.getExtra();
        // A non-null option list in the extra wins even when none of its entries is checked; in
        // that case nothing counts as picked.
        if (extra != null && extra.getXuanxiang() != null) {
            for (MulChooseEntity choose : extra.getXuanxiang()) {
                if (choose.isChecked()) {
                    picked.add(choose.getDaanStr());
                }
            }
        } else if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
            // Entries are used exactly as split, with no trimming, so they match OPTIONS only when
            // written exactly as "A" to "D".
            for (String option : mShiJuanTiMuInfo.getShiTiZuoDaNeiRong().split(";")) {
                picked.add(option);
            }
        }
        return picked;
    }

    /**
     * An exact, case-sensitive match against each entry; an empty array gives false.
     */
    private static boolean contains(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Finds the changed box by identity and sets the matching entry's checked flag.
        for (int i = 0; i < mBoxes.length; i++) {
            if (mBoxes[i] == buttonView) {
                mChooses.get(i).setChecked(isChecked);
            }
        }
        if (mListener != null) {
            // Sends the 1-based question number alongside the 0-based mTimuPosition. The list
            // passed is new, but its entries are the same objects this page keeps changing.
            mListener.onXuanZeTiMulDone("多选题", mShiJuanTiMuInfo.getScore(), mTimuPosition + 1, 0,
                    new ArrayList<MulChooseEntity>(mChooses), mTimuPosition, mShiJuanTiMuInfo);
        }
    }
}
