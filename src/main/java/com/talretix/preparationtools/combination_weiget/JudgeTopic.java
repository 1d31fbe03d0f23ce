/*
 * A true/false question view that inflates its layout into itself, reports the student's choice,
 * and in grading mode shows the grader's photos, voice note, score and comment. Checking a radio
 * button sends the position and 0 or 1 to the JudgeSelect callback. Typing, photo, voice and
 * delete actions go to the ShortAnswerTopicListener, tagged with position. The status in
 * shiJuanDaTiZhuangTai (0 default, 1 awaiting grading, 2 graded) decides whether images are local
 * files or URLs, and which grading panels are filled. The listener is used without null checks, so
 * setSingleInterface must come before any typing, touch, click or setText on the comment box.
 */
package com.talretix.preparationtools.combination_weiget;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.util.VoiceRecorder;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.entity.SubTopicListEntity;
import com.talretix.preparationtools.interface_.ShortAnswerTopicListener;
import com.talretix.preparationtools.utils.BitmapUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.ScrollWebView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JudgeTopic extends BaseTopic implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
    /**
     * Log tag for the touch-dispatch traces in dispatchTouchEvent; its text is ShortAnswerTopic's
     * simple name, so these logs appear under that name.
     */
    private static final String TAG = ShortAnswerTopic.class.getSimpleName();
    //从手机选取或拍照的图片集合
    public List<String>mImgs_waite_correct;
    //所需控件
    private LinearLayout ll_waite_correct,ll_dianping,ll_annsuer_explain,ll_zhengQueDan;
    private EditText ed_yuejuan_dianping;
    private TextView tv_daan_jiexie,tv_yuejuan_dianping,tv_record_sedond_waite_correct;
    private TextView tv_voice_del_waite_correct,tv_yuejuan_dianping_title,
            tv_pigai_suode_fenshu;
    private RelativeLayout rl_voice_waite_correct,rl_img2_waite_correct,
            rl_img3_waite_correct,rl_img1_waite_correct;
    private ImageButton btn_voice_waite_correct,btn_camera_waite_correct,btn_image_waite_correct;
    private ImageView img_play_voice_waite_correct,iv_img2_waite_correct,iv_img3_waite_correct,
            iv_img1_waite_correct;
    private View view_del1_waite_correct,view_del2_waite_correct,view_del3_waite_correct;
    private Float piGaiScore;
    //语音文件的录制
    private VoiceRecorder voiceRecorder;;
    private PowerManager.WakeLock wakeLock;//唤醒
    private long recordStartTime;
    private String voicePath__waite_correct;//语音路径
    /**
     * Status copy read only by setIsChange; unlike shiJuanDaTiZhuangTai, no click or touch handler
     * overwrites it, so it changes only through setShiJuanDatiZhuangtai.
     */
    private int shiJuanDatiZhuangTia; //试卷的当前状态
    private ShortAnswerTopicListener shortAnswerTopicListener;
    /**
     * Zero-based index of this question, passed with every listener and JudgeSelect callback and
     * shown as position+1 in the title.
     */
    private int position;
    private PressToSpeakListen pressToSpeakListen; //语音的触摸监听
    public List<RelativeLayout> rl_list;
    //判断题控件
    RadioButton rd_1, rd_2;
    RadioGroup rd_group;
    TextView tv_xuhao; //序号
    private TextView tv_topic_titile;; //判断题题干
    private LinearLayout ll_danan_right; //显示正确答案的控件
    private TextView right_answer;
    private String voicePath;

    JudgeSelect judgeSelect;
    /**
     * Status that picks the image loading path and grading layout; camera, gallery and
     * record-button touches force it to 1 whatever the caller set.
     */
    int shiJuanDaTiZhuangTai;

    /**
     * 本类依赖的网络视图
     */

    private ScrollWebView webViewRightAnswerExplain;

    /**
     * Gets the question index and 0 when rd_1 is checked or 1 when rd_2 is checked.
     */
    public interface JudgeSelect{
        void selectPostionAndResutl(int position,int result);
    }

    public JudgeTopic(Context context) {
        this(context, null);
    }

    /**
     * The layout is attached to this view (attachToRoot true) so initView's findViewById calls
     * resolve; initView must run before initCtrol because the listeners attach to the views it
     * finds.
     */
    public JudgeTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.judgetopic, this, true);
        initView();
        initCtrol();
        initDate();
    }

    private void initView() {
        rd_1 = (RadioButton) findViewById(R.id.rd_1);
        rd_2= (RadioButton) findViewById(R.id.rd_2);
        rd_group = (RadioGroup) findViewById(R.id.rd_group);
        tv_xuhao = (TextView) findViewById(R.id.tv_xuhao);
        tv_topic_titile= (TextView) findViewById(R.id.tv_topic_titile);
        ll_danan_right = (LinearLayout) findViewById(R.id.ll_danan_right);
        tv_daan_jiexie = (TextView) findViewById(R.id.tv_daan_jiexie);
        ll_waite_correct = (LinearLayout) findViewById(R.id.ll_waite_correct);
        ll_dianping= (LinearLayout) findViewById(R.id.ll_dianping);
        ll_zhengQueDan= (LinearLayout) findViewById(R.id.ll_zhengQueDan);
        ll_annsuer_explain= (LinearLayout) findViewById(R.id.ll_annsuer_explain);
        btn_camera_waite_correct = (ImageButton) findViewById(R.id.btn_camera_waite_correct);//拍照
        btn_image_waite_correct = (ImageButton) findViewById(R.id.btn_image_waite_correct);
        btn_voice_waite_correct = (ImageButton) findViewById(R.id.btn_voice_waite_correct);
        right_answer = (TextView) findViewById(R.id.right_answer);
        ed_yuejuan_dianping= (EditText) findViewById(R.id.ed_yuejuan_dianping);

        img_play_voice_waite_correct = (ImageView) findViewById(R.id.img_play_voice_waite_correct);
        tv_voice_del_waite_correct = (TextView) findViewById(R.id.tv_voice_del_waite_correct);
        rl_voice_waite_correct = (RelativeLayout) findViewById(R.id.rl_voice_waite_correct);
        rl_img1_waite_correct = (RelativeLayout) findViewById(R.id.rl_img1_waite_correct);
        rl_img2_waite_correct = (RelativeLayout) findViewById(R.id.rl_img2_waite_correct);
        rl_img3_waite_correct = (RelativeLayout) findViewById(R.id.rl_img3_waite_correct);
        tv_yuejuan_dianping = (TextView) findViewById(R.id.tv_yuejuan_dianping);
        tv_record_sedond_waite_correct = (TextView) findViewById(R.id.tv_record_sedond_waite_correct);
        view_del1_waite_correct = findViewById(R.id.view_del1_waite_correct);
        view_del2_waite_correct = findViewById(R.id.view_del2_waite_correct);
        view_del3_waite_correct = findViewById(R.id.view_del3_waite_correct);
        iv_img1_waite_correct = (ImageView) findViewById(R.id.iv_img1_waite_correct);
        iv_img2_waite_correct = (ImageView) findViewById(R.id.iv_img2_waite_correct);
        iv_img3_waite_correct = (ImageView) findViewById(R.id.iv_img3_waite_correct);
        tv_yuejuan_dianping_title= (TextView) findViewById(R.id.tv_yuejuan_dianping_title);
        tv_pigai_suode_fenshu = (TextView)findViewById(R.id.tv_pigai_suode_fenshu);
        // Keeps emoji out of the grader's comment box.
        ed_yuejuan_dianping.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});

        // Web view for the answer explanation, handed out by LoadWebViewRightAnswerExplain and
        // shown or hidden by isYueDuMoshi and isDaTi.
        this.webViewRightAnswerExplain = (ScrollWebView) findViewById(R.id.webViewRightAnswerExplain);
    }
    private void initCtrol() {
        rd_group.setOnCheckedChangeListener(this);

        //批改时的控制
        tv_voice_del_waite_correct.setOnClickListener(this);
        iv_img1_waite_correct.setOnClickListener(this);
        iv_img2_waite_correct.setOnClickListener(this);
        iv_img3_waite_correct.setOnClickListener(this);
        btn_image_waite_correct.setOnClickListener(this);
        btn_camera_waite_correct.setOnClickListener(this);
        view_del1_waite_correct.setOnClickListener(this);
        view_del2_waite_correct.setOnClickListener(this);
        view_del3_waite_correct.setOnClickListener(this);

        //录音
        btn_voice_waite_correct.setOnTouchListener(new PressToSpeakListen());
        //播放录音
        img_play_voice_waite_correct.setOnClickListener(this);
        ed_yuejuan_dianping.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for setText calls too (setZuodaText, resetPiGaiUi), not only for typing.
                String str = s.toString();
                // An emptied box is reported as null, so deleting the last character sends
                // correctionText(null, position) and not an empty string.
                if (str.length() <= 0) {
                    str = null;
                }
                shortAnswerTopicListener.correctionText(str, position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void initDate() {
        mImgs_waite_correct = new ArrayList<>();
        pressToSpeakListen = new PressToSpeakListen();
    }

    private float zitiZongfen;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rd_1:
                if (judgeSelect !=  null) {
                    judgeSelect.selectPostionAndResutl(position, 0);
                }
                break;
            case R.id.rd_2:
                if (judgeSelect !=  null) {
                    judgeSelect.selectPostionAndResutl(position, 1);
                }
                break;
        }
    }

    public void setTitleXuHao(String ziTiXuHao) {
        // A null or empty number leaves the previous text in place.
        if (!TextUtil.isEmpty(ziTiXuHao)){
            tv_xuhao.setText(ziTiXuHao);
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes both status fields, so setIsChange and the grading methods see the same value until a
     * touch or click resets shiJuanDaTiZhuangTai to 1.
     */
    public void setShiJuanDatiZhuangtai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDatiZhuangTia = shiJuanDaTiZhuangTai;
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    @Override
    public void setTopicTitle(String fullTitle,float ziTiZongfen,boolean FullTitleVisibleForJudge,boolean pingYueConditionForJudge){
        if (pingYueConditionForJudge){
            tv_topic_titile.setVisibility(GONE);
        }else  {
            tv_topic_titile.setText((position+1)+"、判断题 "+ "("+ziTiZongfen+")");
            if (!FullTitleVisibleForJudge){
                tv_topic_titile.setVisibility(GONE);
                // When the full title is hidden, the number counts from 1 as the full title
                // does (position 0 gives "1、").
                tv_xuhao.setText((position+1)+"、");
                tv_xuhao.setVisibility(VISIBLE);
            }
        }

    }

    public void setCheckTrueOrFalse(String ziTiZuoDaNeiRong) {
        // Empty input changes nothing. Only the exact text "正确" checks rd_1; any other non-empty
        // text checks rd_2.
        if (!TextUtil.isEmpty(ziTiZuoDaNeiRong)){
            if(ziTiZuoDaNeiRong.equals("正确")) {
                rd_1.setChecked(true);
            }else {
                rd_2.setChecked(true);
            }
        }
    }

    public void showRightOrError(SubTopicListEntity subTopic) {
        //设置不可点击
        rd_1.setEnabled(false);
        rd_2.setEnabled(false);

        // A match needs both values non-null and equal. Otherwise the known answer is marked
        // first, then the chosen button gets its icon and is unchecked. Example: answer "正确",
        // choice "错误": rd_1 is checked with the right icon, then rd_2 gets the error icon and is
        // unchecked.
        if (subTopic.getZiTiZuoDaNeiRong()!=null&&subTopic.getAnswer()!=null&&subTopic.getZiTiZuoDaNeiRong().equals(subTopic.getAnswer())) {
            //选对了
            showRightUiForJudge(subTopic);
        }else {
            //选错了
            if (subTopic.getAnswer()!=null){
                showRightUiForJudge(subTopic);
            }
            if (subTopic.getZiTiZuoDaNeiRong()!=null){
                if (subTopic.getZiTiZuoDaNeiRong().equals("正确")){
                    rd_1.setBackground(getContext().getResources().getDrawable(R.drawable.select_show_right_icon));
                    rd_1.setChecked(false);
                }else {
                    rd_2.setBackground(getContext().getResources().getDrawable(R.drawable.select_show_error_icon));
                    rd_2.setChecked(false);
                }

            }

        }
    }

    /**
     * Callers check getAnswer() for null first. The icon goes by button, not by correctness: rd_1
     * always gets the right icon and rd_2 always gets the error icon.
     */
    private void showRightUiForJudge(SubTopicListEntity subTopic) {
        if (subTopic.getAnswer().equals("正确")){
            rd_1.setBackground(getContext().getResources().getDrawable(R.drawable.select_show_right_icon));
            rd_1.setChecked(true);
        }else {
            rd_2.setBackground(getContext().getResources().getDrawable(R.drawable.select_show_error_icon));
            rd_2.setChecked(true);
        }
    }

    public void setIsChange(String answer, boolean isChange) {
        //显示正确答案
        if (!TextUtil.isEmpty(answer)&&shiJuanDatiZhuangTia==0&&isChange){
            ll_danan_right.setVisibility(VISIBLE);
            tv_daan_jiexie.setText(answer);
            rd_group.setVisibility(GONE);
            ll_dianping.setVisibility(GONE);
            ll_annsuer_explain.setVisibility(GONE);
        }else {
            rd_group.setVisibility(VISIBLE);
            ll_danan_right.setVisibility(GONE);
        }


        //批阅模式下禁止选择
        if (isChange){
            rd_1.setEnabled(false);
            rd_2.setEnabled(false);
        }else {
            rd_1.setEnabled(true);
            rd_2.setEnabled(true);
        }


    }

    public void setInterface(JudgeSelect judgeSelect) {
        this.judgeSelect = judgeSelect;
    }

    @Override
    public void onClick(View v) {
        // Every branch that notifies the listener passes this view's position so it can tell which
        // question the action is for.
        switch (v.getId()) {
            case R.id.tv_voice_del://做答录音删除
                voicePath = null;
                shortAnswerTopicListener.delZuoDaYuYin(position);
                break;
            //拍照
            case R.id.btn_camera_waite_correct:
                // Setting status 1 makes later setImagesDaiPiGai calls decode the picked images as
                // local files, and makes image taps open the local viewer.
                shiJuanDaTiZhuangTai = 1;
                shortAnswerTopicListener.takePhoto(position);
                break;
            case R.id.btn_image_waite_correct:
                shiJuanDaTiZhuangTai = 1;
                shortAnswerTopicListener.choicePicFromPhone(position);
                break;
            case R.id.img_play_voice_waite_correct:
                SysooLin.i("------->>voicePath = "+voicePath__waite_correct);
                // With no grading voice stored, the tap does nothing.
                if (!TextUtil.isEmpty(voicePath__waite_correct)) {
                    shortAnswerTopicListener.toPlayVoice(voicePath__waite_correct);
                }
                break;
            case R.id.tv_voice_del_waite_correct:
                // The stored path is cleared before the row is hidden, so a later tap on play
                // finds nothing to play.
                voicePath__waite_correct = null;
                setRecordViewGoneDaiPiGai();
                shortAnswerTopicListener.delPiYueYuYin(position);
                break;
            case R.id.iv_img1_waite_correct:
                // Status 1 means the list holds local file paths; any other status treats the
                // entries as URLs.
                if (shiJuanDaTiZhuangTai == 1) {
                    ShowPictrue(mImgs_waite_correct, 0, true);
                } else {
                    ShowPictrue(mImgs_waite_correct, 0, false);
                }
                break;
            case R.id.view_del1_waite_correct:
                // Delete marks 1 to 3 map to list indexes 0 to 2 in toRemovePictrueDaiPiGai.
                toRemovePictrueDaiPiGai(1);
                break;
            case R.id.iv_img2_waite_correct:
                if (shiJuanDaTiZhuangTai == 1) {
                    ShowPictrue(mImgs_waite_correct, 1, true);
                } else {
                    ShowPictrue(mImgs_waite_correct, 1, false);
                }
                break;
            case R.id.view_del2_waite_correct:
                toRemovePictrueDaiPiGai(2);
                break;
            case R.id.iv_img3_waite_correct:
                if (shiJuanDaTiZhuangTai == 1) {
                    ShowPictrue(mImgs_waite_correct, 2, true);
                } else {
                    ShowPictrue(mImgs_waite_correct, 2, false);
                }
                break;
            case R.id.view_del3_waite_correct:
                toRemovePictrueDaiPiGai(3);
                break;
        }
    }
    //显示图片
    private void ShowPictrue(List<String> mImgs, int whichPosition, boolean showLocalImage) {
        for (String pate : mImgs) {
            SysooLin.i("----------------------"+pate);
        }
        Intent intent = new Intent(getContext(), Activity_ImageReview.class);
        intent.putExtra("showLocalImage", showLocalImage);
        ArrayList<String> mImgs_ = new ArrayList<>();
        mImgs_.addAll(mImgs);
        if (showLocalImage) {
            intent.putStringArrayListExtra("localImgeArray", mImgs_);
        } else {
            // ArrayList matches Intent's putExtra(String, Serializable) overload, so this extra is
            // stored as a Serializable.
            intent.putExtra("ImageUrl", mImgs_);
        }
        intent.putExtra("CurrentPosition", whichPosition);
        getContext().startActivity(intent);
    }

    /**
     * Must be set before the comment box, the record button, or any delete, photo or play control
     * is used, since those call the listener without a null check.
     */
    public void setSingleInterface(ShortAnswerTopicListener shortAnswerTopicListener) {
        this.shortAnswerTopicListener = shortAnswerTopicListener;
    }

    public void setZuodaText(String ziTiZuoDaNeiRong, int flagComefrom) {
        // Only flag 1 fills the comment box, which also triggers the text watcher and so
        // correctionText. Flag 0 and any other value do nothing.
        if (flagComefrom==0){

        }else  if (flagComefrom == 1) {
            ed_yuejuan_dianping.setText(ziTiZuoDaNeiRong);
        }

    }

    /*---------------------------批改时用到的方法-------------------------------------------------------*/

    //获取待批改的图片集合
    public List<String> getImgListDaiPiGai() {
        // Returns the list object this view holds, not a copy, so changes made by the caller show
        // here.
        return mImgs_waite_correct;
    }

    //删除图片
    private void toRemovePictrueDaiPiGai(int wichPictrue) {
        // Removes by index and not by value. Example: with three images, deleting the second calls
        // remove(1), sends 2 to shenYuShangChuangTuPian and redraws two slots.
        if (wichPictrue == 1) {
            mImgs_waite_correct.remove(0);
        } else if (wichPictrue == 2) {
            mImgs_waite_correct.remove(1);
        } else if (wichPictrue == 3) {
            mImgs_waite_correct.remove(2);
        }
        shortAnswerTopicListener.shenYuShangChuangTuPian(mImgs_waite_correct.size());
        setImagesDaiPiGai(mImgs_waite_correct);
    }

    public void setImagesDaiPiGai(List<String> mImgs_waite_correct) {
        // Keeps the caller's list as is, so later deletes change that same list. Status 1 decodes
        // local files into bitmaps, and status 2 loads URLs with Picasso. Any other status only
        // stores the list.
        this.mImgs_waite_correct = mImgs_waite_correct;
        if (shiJuanDaTiZhuangTai==1) {
            if (mImgs_waite_correct.size() == 1) {
                showOnePicForAnserPiGai(); //显示第一张图片，隐藏其余的两张图片
                iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
            } else if (mImgs_waite_correct.size() == 2) {
                showTwoPicForAnswerPiGai(); //显示两张图片，隐藏第三张
                iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
                iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
            } else if (mImgs_waite_correct.size() == 3) {
                showThreePicForAnswerPiGai();
                iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
                iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
                iv_img3_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(2)));
            } else if (mImgs_waite_correct.size() == 0) {
                //没有图片时全部隐藏
                rl_img1_waite_correct.setVisibility(GONE);
                rl_img2_waite_correct.setVisibility(GONE);
                rl_img3_waite_correct.setVisibility(GONE);
            }
        }else if (shiJuanDaTiZhuangTai==2){
            if (mImgs_waite_correct.size() == 1) {
                showOnePicForAnserPiGai(); //显示第一张图片，隐藏其余的两张图片
                // URLs are encoded before loading and resized to 100 by 100. The default image
                // shows while loading and on failure.
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);
            } else if (mImgs_waite_correct.size() == 2) {
                showTwoPicForAnswerPiGai(); //显示两张图片，隐藏第三张
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img2_waite_correct);
            } else if (mImgs_waite_correct.size() == 3) {
                showThreePicForAnswerPiGai();
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img2_waite_correct);
                Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(2))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img3_waite_correct);
            }
        }

    }

    /**
     * Each of these slot helpers sets all three slots, so a redraw after a delete hides the slots
     * left over from before.
     */
    private void showThreePicForAnswerPiGai() {
        rl_img1_waite_correct.setVisibility(VISIBLE);
        rl_img2_waite_correct.setVisibility(VISIBLE);
        rl_img3_waite_correct.setVisibility(VISIBLE);
    }

    private void showTwoPicForAnswerPiGai() {
        rl_img1_waite_correct.setVisibility(VISIBLE);
        rl_img2_waite_correct.setVisibility(VISIBLE);
        rl_img3_waite_correct.setVisibility(GONE);
    }

    private void showOnePicForAnserPiGai() {
        rl_img1_waite_correct.setVisibility(VISIBLE);
        rl_img2_waite_correct.setVisibility(GONE);
        rl_img3_waite_correct.setVisibility(GONE);
    }

    public void setRecordTimeDaiPigai(long time) {
        // Shows whole seconds with an "s" suffix, for example 12 gives "12s".
        tv_record_sedond_waite_correct.setText(time + "s");
    }

    public ScrollWebView LoadWebViewRightAnswerExplain() {
        // Lets the caller load the explanation content; whether it shows depends on isYueDuMoshi
        // or isDaTi.
        return webViewRightAnswerExplain;
    }

    public void setRecordViewViesibileDaiPiGai() {
        rl_voice_waite_correct.setVisibility(VISIBLE);
    }

    public void setRecordViewGoneDaiPiGai() {
        rl_voice_waite_correct.setVisibility(GONE);
    }

    public void setVoicePath(String voicePath) {
        // Null or empty input keeps the previous path instead of clearing it.
        if (!TextUtil.isEmpty(voicePath)) {
            this.voicePath = voicePath;
        }
    }

    public void setVoicePathDaiPiGai(String voicePath) {
        // This is the path the play button reads. Empty input is ignored, so clearing it happens
        // only through the voice delete handler.
        if (!TextUtil.isEmpty(voicePath)){
            voicePath__waite_correct = voicePath;
        }
    }

    /**
     * Status 0 does nothing, and status 2 runs both resets. Since touches set the status to 1,
     * calling this after such a touch always takes the awaiting-grading branch.
     */
    public void setShiJuanDaTiZhuangTai(SubTopicListEntity ziTiInfo, boolean isChangMode) {
        //0默认，1待批改，2已批阅
        //批改界面初始化的方法
        if (shiJuanDaTiZhuangTai == 1) {
            resetDaiPiGaiUi(ziTiInfo,isChangMode);
        } else if (shiJuanDaTiZhuangTai == 2) {
            //批阅界面
            //1.给得分和批阅内容赋值
            resetDaiPiGaiUi(ziTiInfo,isChangMode);
            resetPiGaiUi(ziTiInfo);
        }

    }

    private void resetPiGaiUi(SubTopicListEntity ziTiInfo) {
        // Graded view is read-only: the comment box is disabled and the score is shown after
        // "所得分数".
        ed_yuejuan_dianping.setEnabled(false);
        tv_yuejuan_dianping_title.setText("【批改意见】");
        tv_pigai_suode_fenshu.setText("所得分数"+ziTiInfo.getZiTiDeFen());
        // With no comment text the box is hidden rather than left empty.
        if (TextUtil.isEmpty(ziTiInfo.getZiTiPiYueNeiRong())){
            ed_yuejuan_dianping.setVisibility(GONE);
        }else {
            ed_yuejuan_dianping.setText(ziTiInfo.getZiTiPiYueNeiRong());
        }
        //2.显示批阅图片
        if (!TextUtil.isEmpty(ziTiInfo.getZiTiPiYueTuPian())){
            // The graded images come as one comma-separated string, for example "a.jpg,b.jpg"
            // fills two slots. Status is 2 here, so they load through Picasso as URLs.
            // Arrays.asList gives a fixed-size list, and hiding the delete marks leaves no way to
            // remove from it.
            String[] split = ziTiInfo.getZiTiPiYueTuPian().split(",");
            List<String> strings = Arrays.asList(split);
            setImagesDaiPiGai(strings);
            view_del1_waite_correct.setVisibility(GONE);
            view_del2_waite_correct.setVisibility(GONE);
            view_del3_waite_correct.setVisibility(GONE);
        }
        //3.批阅语音
        if (!TextUtil.isEmpty(ziTiInfo.getZiTiPiYueYuYin())){

            // Shows the voice row with its stored duration. The delete control is hidden so the
            // graded voice can only be played.
            setRecordViewViesibileDaiPiGai();
            tv_record_sedond_waite_correct.setText(ziTiInfo.getZiTiPiYueYuYinShiJian()+"s");
            tv_voice_del_waite_correct.setVisibility(GONE);
            // The graded voice goes into voicePath__waite_correct, which the play button reads.
            setVoicePathDaiPiGai(ziTiInfo.getZiTiPiYueYuYin());
        }
    }

    private void resetDaiPiGaiUi(SubTopicListEntity ziTiInfo, boolean isChangMode) {
        //1.显示正确答案
        ll_waite_correct.setVisibility(VISIBLE);
        if (TextUtil.isEmpty(ziTiInfo.getAnswer())) {
            ll_zhengQueDan.setVisibility(GONE);
        } else {
            //3.1.显示正确答案
            ll_zhengQueDan.setVisibility(VISIBLE);
            StringBuilder html = new StringBuilder();
            if (FileUtil.getFromAssets(getContext(), "loadhead.html")!=null){
                html.append(FileUtil.getFromAssets(getContext(),"loadhead.html"));
            }
            html.append(ziTiInfo.getAnswer());

        }
        //2.1.学生做答图片

        if (!TextUtil.isEmpty(ziTiInfo.getZiTiZuoDaTuPian())){
            ziTiInfo.getZiTiZuoDaTuPian().split(",");
        }

    }

    /**
     * 是否为阅卷 或者　批阅模式必须传递正确值如果是练习模式默认false即可
     * **/
    public void isYueDuMoshi(boolean isChangMode){
        // True shows the comment area, the explanation area and the explanation web view; false
        // hides all three.
        if (isChangMode){
            ll_dianping.setVisibility(VISIBLE);
            ll_annsuer_explain.setVisibility(VISIBLE);
            webViewRightAnswerExplain.setVisibility(VISIBLE);

        }else {
            ll_dianping.setVisibility(GONE);
            ll_annsuer_explain.setVisibility(GONE);
            webViewRightAnswerExplain.setVisibility(GONE);

        }
    }

    /**
     * 做题模式时 隐藏该view
     * **/

    public void isDaTi(){
        // Same effect as isYueDuMoshi(false).
        ll_dianping.setVisibility(GONE);
        ll_annsuer_explain.setVisibility(GONE);
        webViewRightAnswerExplain.setVisibility(GONE);

    }

    /**
     *
     *代批管理和批阅页面切换时的显示（暂时没用到）
     * */
    public void setDaiPiGaiModeSwitch(boolean isChangeModel) {

    }


    /**
     * Marks a press on the record button so dispatchTouchEvent can stop the parent from scrolling.
     * Every event is passed to the listener, and its return value decides whether the touch is
     * consumed.
     */
    class PressToSpeakListen implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (v.getId() == R.id.btn_voice) {
            } else if (v.getId() == R.id.btn_voice_waite_correct) {
                // A touch on the grading record button also forces status 1.
                shiJuanDaTiZhuangTai = 1;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Set on press and cleared on release; dispatchTouchEvent reads it on each
                    // move in between.
                    isStopScrll = true;
                    break;

                case MotionEvent.ACTION_UP:
                    isStopScrll = false;
                    break;
            }
            SysooLin.i("--------->>onTouch event.getY = "+event.getY());
            // The listener gets the question position so it can attach the recording to the right
            // question.
            return shortAnswerTopicListener.onTouch(v, event,position);
        }
    }

    /**
     * Shared between PressToSpeakListen and dispatchTouchEvent; true from a record-button press
     * until its release.
     */
    boolean isStopScrll = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "dispatchTouchEvent ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:

                // While recording, each move asks the parent not to intercept, so a scrolling
                // container does not take over the gesture and cut the recording short.
                if (isStopScrll) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else {
                    super.dispatchTouchEvent(ev);
                }

                Log.e(TAG, "dispatchTouchEvent ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "dispatchTouchEvent ACTION_UP");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
