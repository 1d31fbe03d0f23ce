/*
 * Shows one exam question in a ViewPager and writes the learner's answer into that question's own
 * answer record. init reads the question, the paper state (0, 1 or 2) and display flags from the
 * launching Intent. It picks a fragment by state and question type, then builds the header and the
 * two number popups. Fragments report answers through the listener callbacks, which fill the extra
 * of the question held in shiJuanTiMuInfos. Leaving by back returns that same question under
 * "DaAn" with result code 1000, and every page change, whether from a swipe or a popup, ends in
 * onPageSelected, which redraws the header.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ShijuanDatiAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.MulChooseEntity;
import com.talretix.preparationtools.entity.RemMultTopicEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.fragment.ShijuanJiedatiDaiPiGaiFragment;
import com.talretix.preparationtools.fragment.ShijuanJiedatiFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiMulFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiSingleFragment;
import com.talretix.preparationtools.fragment.childfragment.ShijuanXuanzetiSingleFragmentDaiPiGai;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;
import com.talretix.preparationtools.popup.DatiPopup;
import com.talretix.preparationtools.popup.TiMuPopup;
import com.talretix.preparationtools.utils.AndroidBug5497Workaround;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.SpannableUtils;
import com.talretix.preparationtools.utils.SysooLin;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题
 */
public class ShitiDatiActivity extends BaseToolBarActivity implements OnShijuanDatiFragmentInteractionListener, View.OnClickListener, DatiPopup.OnListPopupItemClickListener, ViewPager.OnPageChangeListener, TiMuPopup.TiHaoOnclickListener {
    ShiJuanTiMuList mShiJuanTiMuList;
    /**
     * Never filled here: it is created empty and only handed to the question-number popup.
     */
    private List<DatiXiangqingInfo> mDaans;
    ViewPager mViewpager;
    TextView tv_jindu, tv_xiti;
    RelativeLayout rl_top_bar, rl_first_guide;
    DatiPopup mDatiPopup;
    int shiJuanDaTiZhuangTai;//0初始状态，1待批改状态，2已批改状态
    ShijuanDatiAdapter mAdapter;
    FragmentManager mFragmentManager;
    /**
     * Index of the page on screen. init sets it, onPageSelected updates it, and each answer
     * callback reads it again from the pager.
     */
    int viewpagerCurrent;
    /**
     * Read from the "isChangeMode" extra and only passed on to the question fragments.
     */
    boolean isChangeMode;
    TiMuPopup tiMuPopup;//题号选择弹出框
    /**
     * The one question this screen shows. Its extra, a DatiXiangqingInfo, is where every answer
     * callback writes, and the object itself is the result sent back on exit.
     */
    ShiJuanTiMuInfo shiJuanTiMuInfos;
    SharePreferenceUtil sharePreferenceUtil;
    /**
     * Read from the "yingChangBiaoZhi" extra and passed to the single-choice and DaiPiGai
     * fragments; it is null when the launching Intent lacks that extra.
     */
    ArrayList<String> hidList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shijuan_dati);
        AndroidBug5497Workaround.assistActivity(this);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_jindu = (TextView) findViewById(R.id.tv_jindu);
        tv_xiti = (TextView) findViewById(R.id.tv_xiti);
        rl_top_bar = (RelativeLayout) findViewById(R.id.rl_top_bar);
        rl_first_guide = (RelativeLayout) findViewById(R.id.rl_first_guide);
        tv_jindu.setOnClickListener(this);
        rl_first_guide.setOnClickListener(this);
        // Keeps up to two pages on each side of the current one alive, so fragments holding
        // entered answers are not rebuilt when paging.
        mViewpager.setOffscreenPageLimit(2);
        // init must run after the views above are bound, since it sets the guide's visibility and
        // the pager adapter.
        init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected boolean needInterceptBackPressed() {
        return true;
    }

    @Override
    protected void onInterceptBackPressed() {
        // Hands back the same ShiJuanTiMuInfo the callbacks have been filling, so the caller reads
        // the answer through its extra.
        Intent data = new Intent();
        data.putExtra("DaAn", shiJuanTiMuInfos);
        setResult(1000, data);
        // The adapter is cleared only on this exit path, right before the activity finishes.
        mAdapter.clear();
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key to the same result-and-finish step, so both ways out return
        // the answer.
        onInterceptBackPressed();
    }

    private void init() {
        sharePreferenceUtil = new SharePreferenceUtil(this, "SHOW_GUAID");
        // The first-use guide overlay is shown only when the stored IS_SHOW_GUAID flag reads true.
        if (sharePreferenceUtil.getBoolean("IS_SHOW_GUAID")) {
            rl_first_guide.setVisibility(View.VISIBLE);
        } else {
            rl_first_guide.setVisibility(View.GONE);
        }
        // Page index to open, 0 when absent. It chooses the header's title and score and the list
        // popup's selection.
        int current = getIntent().getIntExtra("Current", 0);
        mShiJuanTiMuList = (ShiJuanTiMuList) getIntent().getSerializableExtra("ShiJuanTiMuList");
        shiJuanDaTiZhuangTai = getIntent().getIntExtra("shiJuanDaTiZhuangTai", 0);
        isChangeMode = getIntent().getBooleanExtra("isChangeMode", false);
        shiJuanTiMuInfos = (ShiJuanTiMuInfo) getIntent().getSerializableExtra("ShiJuanTiMuInfo");
        hidList = getIntent().getStringArrayListExtra("yingChangBiaoZhi");
        mFragmentManager = getSupportFragmentManager();
        mAdapter = new ShijuanDatiAdapter(mFragmentManager);
        // Capacity is taken from the adapter before any fragment is added below.
        mDaans = new ArrayList<>(mAdapter.getCount());

        // Every fragment is built with position 0, as at most one question is added here.
        int timuPosition = 0;
        // Fragment choice goes by state, then by question type 0 to 3. State 0 uses the answering
        // fragments and state 1 the DaiPiGai variants. State 2 mixes them: single choice gets the
        // answering fragment with the state passed in, and types 2 and 3 get DaiPiGai. Type 1
        // always gets a multi-choice fragment with no question passed. Nothing is added when the
        // question is null or its state or type is outside these values.
        if (shiJuanDaTiZhuangTai == 0) {
            if (shiJuanTiMuInfos != null) {

                // Creates the answer record before any fragment or callback reads getExtra; the
                // callbacks below write into it without a null check.
                if (shiJuanTiMuInfos.getExtra() == null) {
                    DatiXiangqingInfo daan = new DatiXiangqingInfo();
                    shiJuanTiMuInfos.setExtra(daan);
                }
                if (shiJuanTiMuInfos.getType() == 0) {
                    mAdapter.addFragment(ShijuanXuanzetiSingleFragment.newInstance(shiJuanTiMuInfos, timuPosition, 3, isChangeMode, shiJuanDaTiZhuangTai, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 1) {
                    mAdapter.addFragment(new ShijuanXuanzetiMulFragment(), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 2) {
                    mAdapter.addFragment(ShijuanJiedatiFragment.newInstance(shiJuanTiMuInfos, timuPosition, 3, isChangeMode), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 3) {
                    DatiXiangqingInfo daan = new DatiXiangqingInfo();
                    mAdapter.addFragment(ShijuanJiedatiFragment.newInstance(shiJuanTiMuInfos, timuPosition, 3, isChangeMode), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                }
            }
        } else if (shiJuanDaTiZhuangTai == 1) {
            if (shiJuanTiMuInfos != null) {

                if (shiJuanTiMuInfos.getExtra() == null) {
                    DatiXiangqingInfo daan = new DatiXiangqingInfo();
                    shiJuanTiMuInfos.setExtra(daan);
                }
                if (shiJuanTiMuInfos.getType() == 0) {
                    mAdapter.addFragment(ShijuanXuanzetiSingleFragmentDaiPiGai.newInstance(shiJuanTiMuInfos, timuPosition, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 1) {
                    mAdapter.addFragment(new ShijuanXuanzetiMulFragment(), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 2) {
                    mAdapter.addFragment(ShijuanJiedatiDaiPiGaiFragment.newInstance(shiJuanTiMuInfos, timuPosition, isChangeMode, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 3) {
                    mAdapter.addFragment(ShijuanJiedatiDaiPiGaiFragment.newInstance(shiJuanTiMuInfos, timuPosition, isChangeMode, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                }
            }
        } else if (shiJuanDaTiZhuangTai == 2) {//显示已批改
            if (shiJuanTiMuInfos != null) {
                if (shiJuanTiMuInfos.getExtra() == null) {
                    DatiXiangqingInfo daan = new DatiXiangqingInfo();
                    shiJuanTiMuInfos.setExtra(daan);
                }
                if (shiJuanTiMuInfos.getType() == 0) {
                    mAdapter.addFragment(ShijuanXuanzetiSingleFragment.newInstance(shiJuanTiMuInfos, timuPosition, 3, isChangeMode, shiJuanDaTiZhuangTai, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 1) {
                    mAdapter.addFragment(new ShijuanXuanzetiMulFragment(), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 2) {
                    mAdapter.addFragment(ShijuanJiedatiDaiPiGaiFragment.newInstance(shiJuanTiMuInfos, timuPosition, isChangeMode, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                } else if (shiJuanTiMuInfos.getType() == 3) {
                    mAdapter.addFragment(ShijuanJiedatiDaiPiGaiFragment.newInstance(shiJuanTiMuInfos, timuPosition, isChangeMode, hidList), shiJuanTiMuInfos.getTypeName(), shiJuanTiMuInfos.getScore());
                }
            }
        }
        mViewpager.setAdapter(mAdapter);
        // Read before setCurrentItem(current) runs, so this holds the pager's starting item rather
        // than current.
        viewpagerCurrent = mViewpager.getCurrentItem();//初始化当前的题号
        // The question-number popup gets mDaans and the question; its taps come back through
        // onClickPosition.
        tiMuPopup = new TiMuPopup(this, rl_top_bar, mDaans, shiJuanTiMuInfos, 3);
        DatiPopup.Builder builder = new DatiPopup.Builder(this);
        // One list-popup entry per page, labelled from 1: page 0 becomes "1".
        for (int i = 0; i < mAdapter.getCount(); i++) {
            builder.addItem(i, i + 1 + "");
        }
        SysooLin.i("mDaans.size() = " + mDaans.size() + " mAdapter.getCount() = " + mAdapter.getCount() + "getItemEventList() = " + builder.getItemEventList().size());
        mDatiPopup = builder.build();
        mDatiPopup.setOnListPopupItemClickListener(this);
        mDatiPopup.setSelection(current);

        // The header is filled before the page listener is attached. Title and score come from
        // page current, while progress uses viewpagerCurrent + 1; with current 0 and one page it
        // reads question 1 of 1.
        initLeixingAndJindu(mAdapter.getPageTitle(current).toString(), mAdapter.getPageScore(current) + "分", (viewpagerCurrent + 1) + "", mAdapter.getCount() + "");
        // The listener is attached before moving to current, so a move to a different page reaches
        // onPageSelected and redraws the header.
        mViewpager.addOnPageChangeListener(this);
        mViewpager.setCurrentItem(current);
    }


    /**
     * Formats the two header strings from resources and colours part of each red. The red span
     * starts at the first occurrence of the score text in the formatted string, found with
     * indexOf, and covers its length. The progress line does the same with the current number, so
     * current "3" colours the first "3" in the formatted text.
     */
    private void initLeixingAndJindu(String leixing, String fenshu, String current, String total) {
        String dangqian_xiti = getResources().getString(R.string.dangqian_xiti);
        dangqian_xiti = String.format(dangqian_xiti, leixing, fenshu);
        int start = dangqian_xiti.indexOf(fenshu);
        int end = start + fenshu.length();
        SpannableString after = SpannableUtils.setTextForeground(dangqian_xiti, start, end, getResources().getColor(R.color.red));
        tv_xiti.setText(after);

        String jindu = getResources().getString(R.string.jindu);
        jindu = String.format(jindu, current, total);
        start = jindu.indexOf(current);
        end = start + current.length();
        after = SpannableUtils.setTextForeground(jindu, start, end, getResources().getColor(R.color.red));
        tv_jindu.setText(after);
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_agree_join_group_title;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Activity.onTouchEvent receives only touches that no child view consumed, so tapping
        // empty space hides the soft keyboard.
        KeyBoardUtils.closeKeybord(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jindu:
                tiMuPopup.showPopupWindow();
                break;
            case R.id.rl_first_guide:
                // Storing false is what keeps the guide hidden on later launches, since init
                // checks this flag.
                sharePreferenceUtil.setBoolean("IS_SHOW_GUAID", false);
                rl_first_guide.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(int tag, int position) {
        // Sets the list popup's selection before moving the pager. The move itself triggers
        // onPageSelected, which sets the same selection again and refreshes the header.
        mDatiPopup.setSelection(position);
        mDatiPopup.dismiss();
        mViewpager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Central sync point for every page change: stores the index, updates the list popup's
        // selection and redraws the header. Progress is 1-based, so position 0 of a single page
        // shows 1 of 1.
        viewpagerCurrent = position;
        mDatiPopup.setSelection(position);
        initLeixingAndJindu(mAdapter.getPageTitle(position).toString(), mAdapter.getPageScore(position) + "分", (position + 1) + "", mAdapter.getCount() + "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onXuanZeTiMulDone(String leixing, double score, int current, int total, List<MulChooseEntity> xuanxiang, int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo) {
        viewpagerCurrent = mViewpager.getCurrentItem();
        CLog.i(TAG, "onXuanZeTiMulDone : viewpagerCurrent=" + viewpagerCurrent
                + ",current=" + current + ",total=" + total);
        // The answer goes into the shown question's record, not into the shiJuanTiMuInfo argument,
        // which only supplies score and id. Type and text answer in the record keep their earlier
        // values.
        DatiXiangqingInfo danxuan = shiJuanTiMuInfos.getExtra();
        danxuan.setChecked(true);
        danxuan.setScore(shiJuanTiMuInfo.getScore());
        danxuan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
        danxuan.setXuanxiang(xuanxiang);
    }

    @Override
    public void onXuanZeTiDone(String leixing, double score, int current, int total, int daan, String daanStr, int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo) {
        viewpagerCurrent = mViewpager.getCurrentItem();
        CLog.i(TAG, "onXuanZeTiDone : viewpagerCurrent=" + viewpagerCurrent
                + ",current=" + current + ",total=" + total + ",daan=" + daanStr + ",timuPosition=" + timuPosition);
        DatiXiangqingInfo danxuan = shiJuanTiMuInfos.getExtra();
        danxuan.setChecked(true);
        danxuan.setType(shiJuanTiMuInfo.getType());
        danxuan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
        danxuan.setScore(shiJuanTiMuInfo.getScore());
        danxuan.setJieda(daanStr);
        // A single choice is stored in the same list form as a multiple choice: one
        // MulChooseEntity holding the chosen index, its text and true. For example daan 2 with
        // daanStr "B" becomes a one-item list of (2, "B", true).
        List<MulChooseEntity> xuangxiang = new ArrayList<MulChooseEntity>(1);
        MulChooseEntity mulChooseEntity = new MulChooseEntity(daan, daanStr, true);
        xuangxiang.add(mulChooseEntity);
        danxuan.setXuanxiang(xuangxiang);
    }

    @Override
    public void onJieDaDone(String leixing, double score, int current, int total, String daanStr, List<String> images, String yuYinPath, ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, Float piGaiScore, long second) {
        // Answers are recorded only in states 0 and 1; in state 2 this call changes nothing.
        if (shiJuanDaTiZhuangTai == 0) {
            viewpagerCurrent = mViewpager.getCurrentItem();
            CLog.i(TAG, "onJieDaDone : viewpagerCurrent=" + viewpagerCurrent
                    + ",current=" + current + ",total=" + total + ",daanStr=" + daanStr);
            DatiXiangqingInfo danxuan = shiJuanTiMuInfos.getExtra();
            danxuan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
            danxuan.setScore(shiJuanTiMuInfo.getScore());
            danxuan.setImgs(images);
            danxuan.setType(shiJuanTiMuInfo.getType());
            danxuan.setVoice(yuYinPath);
            danxuan.setJieda(daanStr);
            // The question counts as answered when any of text, images or voice is present. For
            // example empty text and no images but a voice path still sets checked true.
            if (daanStr.length() <= 0 && (danxuan.getImgs() == null || danxuan.getImgs().size() <= 0) && (danxuan.getVoice() == null || danxuan.getVoice().length() <= 0)) {
                danxuan.setChecked(false);
            } else {
                danxuan.setChecked(true);
            }
        } else if (shiJuanDaTiZhuangTai == 1) {
            viewpagerCurrent = mViewpager.getCurrentItem();
            CLog.i(TAG, "onJieDaDone : viewpagerCurrent=" + viewpagerCurrent
                    + ",current=" + current + ",total=" + total + ",daanStr=" + daanStr);
            DatiXiangqingInfo danxuan = shiJuanTiMuInfos.getExtra();
            danxuan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
            danxuan.setScore(shiJuanTiMuInfo.getScore());
            danxuan.setImgs(images);
            danxuan.setType(shiJuanTiMuInfo.getType());
            danxuan.setVoice(yuYinPath);
            danxuan.setJieda(daanStr);
            // A grading score passed here replaces any earlier one, and null clears it.
            if (piGaiScore != null) {
                danxuan.setPiGaiScore(piGaiScore);
            } else {
                danxuan.setPiGaiScore(null);
            }
            SysooLin.i("ffffff" + danxuan.getPiGaiScore());
            // In state 1 a grading score alone also counts as answered. Empty text, no images and
            // no voice with piGaiScore 4.5 still sets checked true.
            if (piGaiScore == null && (daanStr == null || daanStr.length() <= 0) && (danxuan.getImgs() == null || danxuan.getImgs().size() <= 0) && (danxuan.getVoice() == null || danxuan.getVoice().length() <= 0)) {
                danxuan.setChecked(false);
            } else {
                danxuan.setChecked(true);
            }
        }
    }

    @Override
    public void onSingle_Mulit_ShotAnser_Judge(List<RemMultTopicEntity> getMultList, int timuPosition) {

    }

    @Override
    public void onClickPosition(int positon) {
        mViewpager.setCurrentItem(positon);
    }

}
