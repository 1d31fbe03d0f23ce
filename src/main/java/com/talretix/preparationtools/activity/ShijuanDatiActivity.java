/*
 * Flattens a paper into one list of questions, builds a parallel list of answer objects, and gives
 * each question a page fragment chosen by its type and the screen's state. The fragments report
 * through the OnShijuanDatiFragmentInteractionListener callbacks with the question's position.
 * Each callback updates the answer at that index and rebuilds its multList through handOn. The
 * header shows the page's type name, score and progress, and tv_jindu jumps to an unanswered
 * question. mTimus and mDaans must keep the same size and order, since a position indexes both.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ShijuanDatiAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.MulChooseEntity;
import com.talretix.preparationtools.entity.RemMultTopicEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.fragment.ShijuanJiedatiDaiPiGaiFragment;
import com.talretix.preparationtools.fragment.ShijuanJiedatiFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiMulFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiMulFragmentDaiPiGai;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiSingleFragment;
import com.talretix.preparationtools.fragment.childfragment.ShijuanXuanzetiSingleFragmentDaiPiGai;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers, marks or shows a whole paper, one question a page, starting at "Current". The paper
 * comes as "ShiJuanTiMuList"; its questions are taken block by block. "DaAn" holds one answer per
 * question in that order (none yet: null); "shiJuanDaTiZhuangTai" is 0 to answer, 1 to mark and 2
 * to show a marked paper, with "yingChangBiaoZhi" saying what is hidden then (answer, response,
 * marking; "1" hidden). Back returns the answers under "DaAn" with result code 1000.
 */
public class ShijuanDatiActivity extends BaseToolBarActivity implements OnShijuanDatiFragmentInteractionListener,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final int RESULT_DAAN = 1000;

    /**
     * Every question of every block, in block order; a page's position is its index here.
     */
    private final List<ShiJuanTiMuInfo> mTimus = new ArrayList<ShiJuanTiMuInfo>();
    private ArrayList<DatiXiangqingInfo> mDaans;
    private ShijuanDatiAdapter mAdapter;
    private ViewPager mViewpager;
    private TextView tv_jindu;
    private TextView tv_xiti;
    /**
     * 0 while answering, 1 while marking, 2 when showing a marked paper; read once in onCreate.
     */
    private int shiJuanDaTiZhuangTai;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shijuan_dati);
        setTitleText("答题");
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_jindu = (TextView) findViewById(R.id.tv_jindu);
        tv_xiti = (TextView) findViewById(R.id.tv_xiti);
        // The first-use guide is hidden on this screen.
        findViewById(R.id.rl_first_guide).setVisibility(View.GONE);

        Intent intent = getIntent();
        ShiJuanTiMuList paper = (ShiJuanTiMuList) intent.getSerializableExtra("ShiJuanTiMuList");
        mDaans = (ArrayList<DatiXiangqingInfo>) intent.getSerializableExtra("DaAn");
        shiJuanDaTiZhuangTai = intent.getIntExtra("shiJuanDaTiZhuangTai", 0);
        boolean isChangeMode = intent.getBooleanExtra("isChangeMode", false);
        ArrayList<String> hidList = hideFlags(intent.getStringArrayListExtra("yingChangBiaoZhi"));

        if (paper != null && paper.getList() != null) {
            for (ShiJuanTiMuListDetail block : paper.getList()) {
                // Blocks without a question list add nothing.
                if (block.getXuanXiang() != null) {
                    mTimus.addAll(block.getXuanXiang());
                }
            }
        }
        // Answers passed in are kept only when there is exactly one per question; otherwise all of
        // them are discarded. Example: five questions with four answers passed in give five new
        // answers that hold only the type, the id and the scores.
        if (mDaans == null || mDaans.size() != mTimus.size()) {
            mDaans = new ArrayList<DatiXiangqingInfo>(mTimus.size());
            for (ShiJuanTiMuInfo timu : mTimus) {
                DatiXiangqingInfo daan = new DatiXiangqingInfo();
                daan.setType(timu.getType());
                daan.setExerciseId(timu.getExerciseId());
                daan.setScore(timu.getScore());
                daan.setShiTiDeFne(timu.getShiTiDeFen());
                mDaans.add(daan);
            }
        }

        mAdapter = new ShijuanDatiAdapter(getSupportFragmentManager());
        for (int i = 0; i < mTimus.size(); i++) {
            ShiJuanTiMuInfo timu = mTimus.get(i);
            // The question carries its answer object, so the page built next works on the same
            // object that the callbacks update.
            timu.setExtra(mDaans.get(i));
            mAdapter.addFragment(page(timu, i, isChangeMode, hidList), timu.getTypeName(), timu.getScore());
        }
        // Two pages on each side stay alive, keeping their fragments and input while the user
        // moves between nearby questions.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(mAdapter);
        mViewpager.addOnPageChangeListener(this);
        tv_jindu.setOnClickListener(this);
        int current = intent.getIntExtra("Current", 0);
        // An out-of-range start falls back to the first page: Current 7 with five pages opens page
        // 0.
        if (current < 0 || current >= mAdapter.getCount()) {
            current = 0;
        }
        mViewpager.setCurrentItem(current);
        // The header is set here because setCurrentItem does not report a page change when the
        // pager already shows that page.
        showHeader(current);
    }

    /** The hide flags with three entries; missing ones hide nothing. */
    private static ArrayList<String> hideFlags(ArrayList<String> flags) {
        ArrayList<String> result = new ArrayList<String>();
        // Pads or trims the flags to three entries, and any missing or null entry becomes "0".
        // Example: ["1"] becomes ["1","0","0"].
        for (int i = 0; i < 3; i++) {
            result.add(flags != null && flags.size() > i && flags.get(i) != null ? flags.get(i) : "0");
        }
        return result;
    }

    /** Type 0 single choice, 1 multiple choice, any other a written answer. */
    private Fragment page(ShiJuanTiMuInfo timu, int position, boolean isChangeMode, ArrayList<String> hidList) {
        // Marking uses the DaiPiGai pages for every type. For written answers, state 2 also takes
        // the DaiPiGai page, while choice questions in state 2 use the answering page with the
        // state passed in.
        int state = shiJuanDaTiZhuangTai;
        switch (timu.getType()) {
            case 0:
                if (state == 1) {
                    return ShijuanXuanzetiSingleFragmentDaiPiGai.newInstance(timu, position, hidList);
                }
                return ShijuanXuanzetiSingleFragment.newInstance(timu, position, 3, isChangeMode, state, hidList);
            case 1:
                if (state == 1) {
                    return ShijuanXuanzetiMulFragmentDaiPiGai.newInstance(timu, position, 3, isChangeMode, hidList);
                }
                return ShijuanXuanzetiMulFragment.newInstance(timu, position, 3, isChangeMode, state, hidList);
            default:
                if (state == 0) {
                    return ShijuanJiedatiFragment.newInstance(timu, position, 3, isChangeMode);
                }
                return ShijuanJiedatiDaiPiGaiFragment.newInstance(timu, position, isChangeMode, hidList);
        }
    }

    private void showHeader(int position) {
        // An empty paper shows "0/0" and no title.
        if (mAdapter.getCount() == 0) {
            tv_xiti.setText("");
            tv_jindu.setText("0/0");
            return;
        }
        tv_xiti.setText(mAdapter.getPageTitle(position) + "（" + mAdapter.getPageScore(position) + "分）");
        // Progress is one-based: page index 2 of five shows "3/5".
        tv_jindu.setText((position + 1) + "/" + mAdapter.getCount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jindu && mAdapter.getCount() > 0) {
            // The next unanswered question, or the first one when all are answered.
            int current = mViewpager.getCurrentItem();
            // The scan starts after the current page, wraps around and ends at the current page
            // itself. Example: with five answers, current page 3 and only index 1 unanswered, it
            // checks 4, then 0, then 1, and moves to 1.
            for (int i = 1; i <= mDaans.size(); i++) {
                int index = (current + i) % mDaans.size();
                if (!mDaans.get(index).isChecked()) {
                    mViewpager.setCurrentItem(index);
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // mDaans holds the objects the callbacks changed, so the caller gets every answer given or
        // marked here. The result is set before super.onBackPressed finishes the screen.
        data.putExtra("DaAn", mDaans);
        setResult(RESULT_DAAN, data);
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showHeader(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns null for a position outside the answers, and every callback then returns without a
     * change.
     */
    private DatiXiangqingInfo daan(int timuPosition) {
        if (timuPosition < 0 || timuPosition >= mDaans.size()) {
            return null;
        }
        return mDaans.get(timuPosition);
    }

    @Override
    public void onXuanZeTiMulDone(String leixing, double score, int current, int total, List<MulChooseEntity> xuanxiang,
                                  int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo) {
        DatiXiangqingInfo daan = daan(timuPosition);
        if (daan == null) {
            return;
        }
        // Checked choices are joined in list order with ";": A checked, B not, C checked gives
        // "A;C".
        StringBuilder jieda = new StringBuilder();
        for (MulChooseEntity choose : xuanxiang) {
            if (choose.isChecked()) {
                if (jieda.length() > 0) {
                    jieda.append(";");
                }
                jieda.append(choose.getDaanStr());
            }
        }
        daan.setType(shiJuanTiMuInfo.getType());
        daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
        daan.setScore(shiJuanTiMuInfo.getScore());
        daan.setXuanxiang(xuanxiang);
        daan.setJieda(jieda.toString());
        // Unchecking every choice leaves an empty answer and marks the question unanswered again.
        daan.setChecked(jieda.length() > 0);
        handOn(daan, shiJuanTiMuInfo, jieda.toString(), null, null, 0, null);
    }

    @Override
    public void onXuanZeTiDone(String leixing, double score, int current, int total, int daanValue, String daanStr,
                               int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo) {
        DatiXiangqingInfo daan = daan(timuPosition);
        if (daan == null) {
            return;
        }
        daan.setType(shiJuanTiMuInfo.getType());
        daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
        daan.setScore(shiJuanTiMuInfo.getScore());
        daan.setJieda(daanStr);
        // The single choice is stored as a one-item list marked checked, the same form the
        // multiple-choice path stores.
        List<MulChooseEntity> xuanxiang = new ArrayList<MulChooseEntity>(1);
        xuanxiang.add(new MulChooseEntity(daanValue, daanStr, true));
        daan.setXuanxiang(xuanxiang);
        // Any single choice counts as answered.
        daan.setChecked(true);
        handOn(daan, shiJuanTiMuInfo, daanStr, null, null, 0, null);
    }

    @Override
    public void onJieDaDone(String leixing, double score, int current, int total, String daanStr, List<String> images,
                            String yuYinPath, ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, Float piGaiScore, long second) {
        // A marked paper is only shown; nothing changes.
        if (shiJuanDaTiZhuangTai == 2) {
            return;
        }
        DatiXiangqingInfo daan = daan(timuPosition);
        if (daan == null) {
            return;
        }
        daan.setType(shiJuanTiMuInfo.getType());
        daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
        daan.setScore(shiJuanTiMuInfo.getScore());
        daan.setJieda(daanStr);
        daan.setImgs(images);
        daan.setVoice(yuYinPath);
        daan.setRecordSecond(second);
        // Text, images or a voice recording each count as an answer on their own.
        boolean answered = (daanStr != null && daanStr.length() > 0)
                || (images != null && !images.isEmpty())
                || (yuYinPath != null && yuYinPath.length() > 0);
        if (shiJuanDaTiZhuangTai == 1) {
            // While marking, a mark alone counts as done.
            daan.setPiGaiScore(piGaiScore);
            answered = answered || piGaiScore != null;
        }
        daan.setChecked(answered);
        handOn(daan, shiJuanTiMuInfo, daanStr, images, yuYinPath, second, piGaiScore);
    }

    /**
     * Hands an answer on in the fields that the save (IShiJuanPresenterImpl) reads: the question's
     * shiFouYouZiTi and one sub-answer in multList, the choice or the written answer with its
     * images and voice, or while marking the mark, the marker's words, images and voice.
     */
    private void handOn(DatiXiangqingInfo daan, ShiJuanTiMuInfo timu, String jieda, List<String> images, String voice,
                        long second, Float piGaiScore) {
        // multList always gets exactly one sub-answer at position 1, which replaces whatever was
        // there.
        RemMultTopicEntity sub = new RemMultTopicEntity();
        sub.setSubPosition(1);
        // Types 0 and 1 keep their type, and every other type becomes 3, the written form.
        // Example: type 4 gives 3.
        sub.setSubType(timu.getType() == 0 || timu.getType() == 1 ? timu.getType() : 3);
        sub.setScroe((float) timu.getScore());
        // The images are copied so that later changes to the caller's list do not reach the stored
        // sub-answer. A null list gives an empty one.
        List<String> imgs = images == null ? new ArrayList<String>() : new ArrayList<String>(images);
        // While marking, jieda holds the marker's words, and the images and voice are the
        // marker's, so they go to the marking fields whatever the type.
        if (shiJuanDaTiZhuangTai == 1) {
            sub.setZiTiDeFen(piGaiScore);
            sub.setZiTiPiYueNeiRong(jieda);
            sub.setmImgs_waite_correct(imgs);
            sub.setVoicePath_waite_correct(voice);
            sub.setRecord_sedond_waite_correct(second);
        } else if (sub.getSubType() == 3) {
            sub.setZiTiZuoDaNeiRong(jieda);
            sub.setmImgs(imgs);
            sub.setVoicePath(voice);
            sub.setRecord_sedond(second);
        } else {
            // For choice questions only the answer string is set.
            sub.setZiTiDaAnNeiRong(jieda);
        }
        List<RemMultTopicEntity> multList = new ArrayList<RemMultTopicEntity>(1);
        multList.add(sub);
        daan.setShiFouYouZiTi(timu.getShiFouYouZiTi());
        daan.setMultList(multList);
    }

    @Override
    public void onSingle_Mulit_ShotAnser_Judge(List<RemMultTopicEntity> getMultList, int timuPosition) {
        DatiXiangqingInfo daan = daan(timuPosition);
        if (daan == null) {
            return;
        }
        // The fragment's list replaces multList as given, and a null or empty list marks the
        // question unanswered.
        daan.setMultList(getMultList);
        daan.setChecked(getMultList != null && !getMultList.isEmpty());
    }
}
