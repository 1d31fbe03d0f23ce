/*
 * A view for one short-answer topic, with two parallel sets of widgets: an answer area (text box
 * ed_daan, up to three images, one voice clip) and a waite_correct area (comment text, score, up
 * to three images, one voice clip). Every user action is passed to a ShortAnswerTopicListener
 * together with position. The host does the camera, gallery, recording and playback work, then
 * calls back into setImages, setImagesDaiPiGai, setVoicePath and the record-time setters. The
 * shared field daTiZhuangTai (0, 1 or 2) decides which widget set a click or touch targets and
 * whether images load from local files or from URLs through Picasso. setInterface must be called
 * before any text is set or any input arrives, because the text watchers and click handlers call
 * the listener directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.util.VoiceRecorder;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.entity.SubTopicListEntity;
import com.talretix.preparationtools.interface_.ShortAnswerTopicListener;
import com.talretix.preparationtools.utils.BitmapUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.MyImageButton;
import com.talretix.preparationtools.view.ScaleLayout;
import com.talretix.preparationtools.view.ScrollWebView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShortAnswerTopic extends BaseTopic implements View.OnClickListener{
    

	/**
	 * Tag used only by the log lines in dispatchTouchEvent.
	 */
	private static final String TAG = ShortAnswerTopic.class.getSimpleName();
	private VoiceRecorder voiceRecorder;
	private PowerManager.WakeLock wakeLock;
	private PressToSpeakListen pressToSpeakListen;
	
	/**
	 * Answer images, in display order: index 0 shows in iv_img1, index 1 in iv_img2, index 2 in
	 * iv_img3. In state 0 these are local file paths; in states 1 and 2 they are URLs. setImages
	 * replaces the whole list, and only the first three entries are ever drawn.
	 */
	public List<String> mImgs;
	private LinearLayout ll_imgs;
	private ImageButton btn_camera;
	private ImageButton btn_image;
	private MyImageButton btn_voice;
	private RelativeLayout rl_voice;
	private ImageView img_play_voice;
	private TextView tv_record_sedond;
	private TextView tv_voice_del;
	private RelativeLayout rl_img1;
	private ImageView iv_img1;
	private ScaleLayout rl_first;
	private View view_del1;
	private RelativeLayout rl_img2;
	private ImageView iv_img2;
	private ScaleLayout rl_second;
	private View view_del2;
	private RelativeLayout rl_img3;
	private ImageView iv_img3;
	private ScaleLayout rl_third;
	private View view_del3;
	private EditText ed_daan;
	private LinearLayout ll_bottom;
	private TextView tv_topic_titile;
	private TextView tv_zuodaneirong;
	private LinearLayout ll_bottom_waite_correct;
	private LinearLayout ll_waite_correct;
	private LinearLayout ll_dianping;
	private LinearLayout ll_zhengQueDan;
	private LinearLayout ll_annsuer_explain;
	private ImageButton btn_camera_waite_correct;
	private ImageButton btn_image_waite_correct;
	private ImageButton btn_voice_waite_correct;
	private TextView right_answer;
	private LinearLayout ll_to_answer;
	private EditText ed_yuejuan_dianping;
	private EditText et_score;
	/**
	 * Last parsed score. It is null when the score field is empty or starts with a dot.
	 */
	private Float piGaiScore;
	/**
	 * Topic index. It is passed with every listener callback, and the title shows it as
	 * position+1.
	 */
	private int position;
	private ShortAnswerTopicListener shortAnswerTopicListener;
	/**
	 * Images for the waite_correct area. They are local paths in state 1 and URLs in state 2;
	 * removal and redraw follow the same rules as mImgs.
	 */
	public List<String> mImgs_waite_correct;
	private ImageView img_play_voice_waite_correct;
	private TextView tv_voice_del_waite_correct;
	private RelativeLayout rl_voice_waite_correct;
	private RelativeLayout rl_img1_waite_correct;
	private RelativeLayout rl_img2_waite_correct;
	private RelativeLayout rl_img3_waite_correct;
	private TextView tv_yuejuan_dianping;
	private TextView tv_record_sedond_waite_correct;
	private View view_del1_waite_correct;
	private View view_del2_waite_correct;
	private View view_del3_waite_correct;
	private ImageView iv_img1_waite_correct;
	private ImageView iv_img2_waite_correct;
	private ImageView iv_img3_waite_correct;
	private TextView tv_yuejuan_dianping_title;
	private TextView tv_pigai_suode_fenshu;
	private ScrollWebView webViewRightAnswer;
	private ScrollWebView webViewRightAnswerExplain;
	/**
	 * Answer voice path played by img_play_voice. setVoicePath ignores empty values, so only the
	 * tv_voice_del click clears it.
	 */
	private String voicePath;
	private String voicePath__waite_correct;
	private long recordStartTime;
	/**
	 * Shared state: 0 for the answer area with local images, 1 for the waite_correct area with
	 * local images, and 2 where both areas load remote images. It is set by setDaTiZhuangTai, and
	 * is also set by the camera, gallery and voice-button handlers just before they call the host.
	 */
	int daTiZhuangTai ;
	/**
	 * Topic total score, set by setTopicTitle. The score watcher rejects anything above it. It
	 * stays 0 until setTopicTitle runs, so any positive score counts as too large before then.
	 */
	private float zitiZongfen;
	/**
	 * True from ACTION_DOWN to ACTION_UP on a voice button. While it is true, dispatchTouchEvent
	 * stops the parent from intercepting move events.
	 */
	boolean isStopScrll = false;


	public ShortAnswerTopic(Context context) {
		// Passes a null AttributeSet to the two-argument constructor, so both paths run the same
		// setup.
		this(context,null);
	}

	public ShortAnswerTopic(Context context, AttributeSet attrs) {
		// The order matters: the layout must be inflated before initView looks up views. The lists
		// built in initDate stay null until the constructor finishes, which is safe because no
		// callbacks can arrive before then.
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.shortanswer_topic, this,true);
		initView();
		initCtrol();
		initDate();
	}

	private void initDate() {
		// Both image lists start empty, so the getters return an empty list rather than null
		// before the host supplies images.
		mImgs = new ArrayList<String>();
		mImgs_waite_correct = new ArrayList<String>();
		pressToSpeakListen = new PressToSpeakListen();
	}

	private void initView() {
		// Each lookup relies on the id existing in shortanswer_topic. A missing id gives null here
		// and a NullPointerException later, when initCtrol attaches listeners.
		tv_topic_titile = (TextView) findViewById(R.id.tv_topic_titile);
		ed_daan = (EditText) findViewById(R.id.ed_daan);
		btn_camera = (ImageButton) findViewById(R.id.btn_camera);
		btn_image = (ImageButton) findViewById(R.id.btn_image);
		btn_voice = (MyImageButton) findViewById(R.id.btn_voice);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		ll_bottom_waite_correct = (LinearLayout) findViewById(R.id.ll_bottom_waite_correct);
		iv_img1 = (ImageView) findViewById(R.id.iv_img1);
		rl_first = (ScaleLayout) findViewById(R.id.rl_first);
		view_del1 = findViewById(R.id.view_del1);
		rl_img1 = (RelativeLayout) findViewById(R.id.rl_img1);
		iv_img2 = (ImageView) findViewById(R.id.iv_img2);
		rl_second = (ScaleLayout) findViewById(R.id.rl_second);
		view_del2 = findViewById(R.id.view_del2);
		rl_img2 = (RelativeLayout) findViewById(R.id.rl_img2);
		iv_img3 = (ImageView) findViewById(R.id.iv_img3);
		rl_third = (ScaleLayout) findViewById(R.id.rl_third);
		view_del3 = findViewById(R.id.view_del3);
		rl_img3 = (RelativeLayout) findViewById(R.id.rl_img3);
		ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
		ll_to_answer = (LinearLayout) findViewById(R.id.ll_to_answer);
		rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
		img_play_voice = (ImageView) findViewById(R.id.img_play_voice);
		tv_record_sedond = (TextView) findViewById(R.id.tv_record_sedond);
		tv_voice_del = (TextView) findViewById(R.id.tv_voice_del);
		
		tv_zuodaneirong = (TextView) findViewById(R.id.tv_zuodaneirong);
		
		ll_waite_correct = (LinearLayout) findViewById(R.id.ll_waite_correct);
		ll_dianping = (LinearLayout) findViewById(R.id.ll_dianping);
		ll_zhengQueDan = (LinearLayout) findViewById(R.id.ll_zhengQueDan);
		ll_annsuer_explain = (LinearLayout) findViewById(R.id.ll_annsuer_explain);

		btn_camera_waite_correct = (ImageButton) findViewById(R.id.btn_camera_waite_correct);
		btn_image_waite_correct = (ImageButton) findViewById(R.id.btn_image_waite_correct);
		btn_voice_waite_correct = (ImageButton) findViewById(R.id.btn_voice_waite_correct);
		right_answer = (TextView) findViewById(R.id.right_answer);

		ed_yuejuan_dianping = (EditText) findViewById(R.id.ed_yuejuan_dianping);
		et_score = (EditText) findViewById(R.id.et_score);
		// setFilters replaces any filters declared in the layout, so this filter is the only one
		// on et_score.
		et_score.setFilters(new InputFilter[]{FilterUtil.createDecimalDigitsFilter(1)});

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
		
		tv_yuejuan_dianping_title = (TextView) findViewById(R.id.tv_yuejuan_dianping_title);
		tv_pigai_suode_fenshu = (TextView) findViewById(R.id.tv_pigai_suode_fenshu);
		webViewRightAnswer = (ScrollWebView)findViewById(R.id.webViewRightAnswer);
		webViewRightAnswerExplain = (ScrollWebView)findViewById(R.id.webViewRightAnswerExplain);
		
		// The same rule applies here: the emoji filter becomes the only input filter on both text
		// boxes.
		ed_daan.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
		ed_yuejuan_dianping.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
	}
	private void initCtrol() {
		// Registers click handling for every button, delete marker and thumbnail in both areas.
		// Clicks go to onClick, while both voice buttons get their own PressToSpeakListen instance
		// so press and release reach the host.
		btn_image.setOnClickListener(this);
		btn_camera.setOnClickListener(this);

		view_del1.setOnClickListener(this);
		view_del2.setOnClickListener(this);
		view_del3.setOnClickListener(this);

		// Voice recording is driven by touch, not click. Each touch is passed to the host with
		// this view's position.
		btn_voice.setOnTouchListener(new PressToSpeakListen());

		img_play_voice.setOnClickListener(this);
		tv_voice_del.setOnClickListener(this);
		tv_voice_del_waite_correct.setOnClickListener(this);

		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
		iv_img3.setOnClickListener(this);

		iv_img1_waite_correct.setOnClickListener(this);
		iv_img2_waite_correct.setOnClickListener(this);
		iv_img3_waite_correct.setOnClickListener(this);

		ed_daan.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The full current answer is sent on every edit. An empty box stays an empty
				// string here, unlike the comment watcher, which sends null. Text set from code
				// (setZuodaText, resetDaiPiGaiUi) also fires this watcher.
				String text = s.toString();
				if(text.length()<=0){
					text = "";
				}
				shortAnswerTopicListener.answerText(text,position);
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		btn_image_waite_correct.setOnClickListener(this);
		btn_camera_waite_correct.setOnClickListener(this);
		view_del1_waite_correct.setOnClickListener(this);
		view_del2_waite_correct.setOnClickListener(this);
		view_del3_waite_correct.setOnClickListener(this);
		btn_voice_waite_correct.setOnTouchListener(new PressToSpeakListen());
		img_play_voice_waite_correct.setOnClickListener(this);
		ed_yuejuan_dianping.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty comment is reported as null rather than "". A setText call from
				// resetPiGaiUi or setZuodaText also lands here.
				String correctionText = s.toString();
				if(correctionText.length()<=0){
					correctionText = null;
				}
				shortAnswerTopicListener.correctionText(correctionText,position);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		et_score.addTextChangedListener(new TextWatcher() {  

			@Override  
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Worked example with a total of 10: typing "1" reports 1.0. Typing "12" then
				// shows the over-total toast and returns before notifying, so the listener still
				// holds 1.0. Entering ".5" shows the format toast and reports null. Clearing the
				// field reports null.
				if(TextUtil.isEmpty(s.toString())){
					piGaiScore = null;
				}else{
					if(s.toString().startsWith(".")){
						SuperToastManager.makeText(getContext(), getContext().getResources().getString(R.string.format_error), Toast.LENGTH_SHORT).show();
						piGaiScore = null;
					}else{
						// parseFloat accepts a trailing dot, so "5." reports 5.0. Any text the
						// decimal filter lets through that parseFloat cannot read throws
						// NumberFormatException here.
						piGaiScore = Float.parseFloat(s.toString());
						if(piGaiScore> zitiZongfen){
							SuperToastManager.makeText(getContext(),getContext().getResources().getString(R.string.no_more_than_totalsocre), Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				shortAnswerTopicListener.correctionScrore(piGaiScore,position);
			}  

			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  

			}  

			@Override  
			public void afterTextChanged(Editable s) {  

			}

		});
	}
	@Override
	public void onClick(View v) {
		// Every case acts on this view's own widgets. The camera and gallery buttons first record
		// which area they belong to (0 or 1), so the host's later call to setImages or
		// setImagesDaiPiGai takes the matching local-image branch.
		switch (v.getId()) {
		case R.id.btn_camera:
			daTiZhuangTai = 0;
			shortAnswerTopicListener.takePhoto(position);
			break;
		case R.id.btn_image:
			daTiZhuangTai = 0;
			shortAnswerTopicListener.choicePicFromPhone(position);
			break;
		case R.id.iv_img1:
			// An answer thumbnail opens as local files only in state 0. In states 1 and 2 the same
			// list is treated as URLs.
			if(daTiZhuangTai==0){
				ShowPictrue(mImgs,0,true);
			}else{
				ShowPictrue(mImgs,0,false);
			}
			break;

		case R.id.view_del1:
			// Delete markers are numbered from 1 and map to list index 0, 1 or 2.
			toRemovePictrue(1);
			break;
			
		case R.id.iv_img2:
			if(daTiZhuangTai==0){
				ShowPictrue(mImgs,1,true);
			}else{
				ShowPictrue(mImgs,1,false);
			}
			break;

		case R.id.view_del2:
			toRemovePictrue(2);
			break;

		case R.id.iv_img3:
			if(daTiZhuangTai==0){
				ShowPictrue(mImgs,2,true);
			}else{
				ShowPictrue(mImgs,2,false);
			}
			break;

		case R.id.view_del3:
			toRemovePictrue(3);
			break;
		// 播放录音
		case R.id.img_play_voice:
			SysooLin.i("------->>voicePath = "+voicePath);
			// Plays only when a path has been stored. The host decides how to play it.
			if(!TextUtil.isEmpty(voicePath)){
				if(getDaTiZhuangTai()==0){
					voicePath = voicePath;
				}else if (getDaTiZhuangTai()==1) {
					voicePath = voicePath;
				}
				shortAnswerTopicListener.toPlayVoice(voicePath);
			}
			break;

		case R.id.tv_voice_del:
			// Clears the path and hides the voice row before telling the host. A later empty
			// setVoicePath would not restore it.
			voicePath = null;
			setRecordViewGone();
			shortAnswerTopicListener.delZuoDaYuYin(position);
			break;
			
		case R.id.btn_camera_waite_correct:
			// Marks state 1 so the picked image is routed to the waite_correct image slots.
			daTiZhuangTai = 1;
			shortAnswerTopicListener.takePhoto(position);
			break;
		case R.id.btn_image_waite_correct:
			daTiZhuangTai = 1;
			shortAnswerTopicListener.choicePicFromPhone(position);
			break;

		case R.id.img_play_voice_waite_correct:
			SysooLin.i("------->>voicePath = "+voicePath__waite_correct);
			// The waite_correct clip is played the same way as the answer clip, from its own
			// separate path.
			if(!TextUtil.isEmpty(voicePath__waite_correct)){
				shortAnswerTopicListener.toPlayVoice(voicePath__waite_correct);
			}
			break;

		case R.id.tv_voice_del_waite_correct:
			voicePath__waite_correct = null;
			setRecordViewGoneDaiPiGai();
			shortAnswerTopicListener.delPiYueYuYin(position);
			break;

		case R.id.iv_img1_waite_correct:
			// Waite_correct thumbnails open as local files only in state 1. In any other state the
			// list is treated as URLs.
			if(daTiZhuangTai == 1){
				ShowPictrue(mImgs_waite_correct,0,true);
			}else{
				ShowPictrue(mImgs_waite_correct,0,false);
			}
			
			break;

		case R.id.view_del1_waite_correct:
			toRemovePictrueDaiPiGai(1);
			break;
			
		case R.id.iv_img2_waite_correct:
			if(daTiZhuangTai == 1){
				ShowPictrue(mImgs_waite_correct,1,true);
			}else{
				ShowPictrue(mImgs_waite_correct,1,false);
			}
			break;

		case R.id.view_del2_waite_correct:
			toRemovePictrueDaiPiGai(2);
			break;

		case R.id.iv_img3_waite_correct:
			if(daTiZhuangTai == 1){
				ShowPictrue(mImgs_waite_correct,2,true);
			}else{
				ShowPictrue(mImgs_waite_correct,2,false);
			}

			break;

		case R.id.view_del3_waite_correct:
			toRemovePictrueDaiPiGai(3);
			break;
		}
	}
	
	private void ShowPictrue(List<String> mImgs,int whichPosition,boolean showLocalImage) {
		// This loop only logs each path.
		for(String pate:mImgs){
			SysooLin.i("----------------------"+pate);
			
		}
		// Opens the image viewer at whichPosition. The list is copied into an ArrayList because
		// the extras API takes ArrayList. Local paths go under "localImgeArray" as a string list;
		// URLs go under "ImageUrl" as a Serializable, so the viewer must read each key the
		// matching way.
		Intent intent = new Intent(getContext(),Activity_ImageReview.class);
		intent.putExtra("showLocalImage", showLocalImage);
		ArrayList<String> mImgs_ = new ArrayList<>();
		mImgs_.addAll(mImgs);
		if(showLocalImage){
			intent.putStringArrayListExtra("localImgeArray",mImgs_);
		}else{
			intent.putExtra("ImageUrl", mImgs_);
		}
		intent.putExtra("CurrentPosition", whichPosition);
		getContext().startActivity(intent);
	}
	public void setInterface(ShortAnswerTopicListener shortAnswerTopicListener) {
		// Must run before any text is set or any input arrives, since every callback in this class
		// dereferences the listener.
		this.shortAnswerTopicListener = shortAnswerTopicListener;
	}
	/**设置position**/
	@Override
	public void setPosition(int position) {
		// Set this before setTopicTitle, which reads position to number the title.
		this.position = position;
		
	}
	
	/**
	 * 添加题目标题
	 */
	@Override
	public void setTopicTitle(String topicTitle,float score,boolean isMultTopicSub,boolean isSingleSubTopic) {
		// Stores the total used as the score limit. For example, position 2 with score 5 renders
		// 3, then the label, then (5.0), because a float always prints with a decimal.
		this.zitiZongfen = score;
		if(isSingleSubTopic){
			tv_topic_titile.setVisibility(View.GONE);
		}else{
			tv_topic_titile.setText((position+1)+"、简答题 ("+score+")");
		}
	}

	/**添加学生做的文字内容**/
	public void setZuodaText(String zuodaText,int shiJuanDatiZhuangTai) {
		// Only states 0 and 1 are handled; other values change nothing. The setText call fires the
		// matching text watcher, which reports back to the listener.
		if(shiJuanDatiZhuangTai==0){
			ed_daan.setText(zuodaText);
		}else if (shiJuanDatiZhuangTai==1) {
			ed_yuejuan_dianping.setText(zuodaText);
		}
	}

	/**查看是否有图片**/
	
	public List<String> getImgList() {
		// Returns the live field rather than a copy, so changes the caller makes show up here too.
		return mImgs;
	}
	/**查看是否有图片**/
	
	public List<String> getImgListDaiPiGai() {
		return mImgs_waite_correct;
	}
	/**移除图片*/ 
	private void toRemovePictrue(int wichPictrue) {
		// The list must be mutable and hold at least wichPictrue entries. For example, with
		// [a,b,c], deleting marker 2 leaves [a,c] and reports 2 remaining; the redraw then moves c
		// into slot 2. resetDaiPiGaiUi installs a fixed-size Arrays.asList list, but it also hides
		// the delete markers.
		if(wichPictrue == 1){
			mImgs.remove(0);
		}else if(wichPictrue == 2){
			mImgs.remove(1);
		}else if(wichPictrue == 3){
			mImgs.remove(2);
		}
		// Reports how many images are left in this area after the removal.
		shortAnswerTopicListener.shenYuShangChuangTuPian(mImgs.size());//剩余多少张没上传图片
		setImages(mImgs);
	}
	/**移除图片*/ 
	private void toRemovePictrueDaiPiGai(int wichPictrue) {
		// Same index mapping as toRemovePictrue, but on the waite_correct list. The count is
		// reported through the same shenYuShangChuangTuPian callback.
		if(wichPictrue == 1){
			mImgs_waite_correct.remove(0);
		}else if(wichPictrue == 2){
			mImgs_waite_correct.remove(1);
		}else if(wichPictrue == 3){
			mImgs_waite_correct.remove(2);
		}
		shortAnswerTopicListener.shenYuShangChuangTuPian(mImgs_waite_correct.size());
		setImagesDaiPiGai(mImgs_waite_correct);
	}
	/**设置图片**/
	@SuppressWarnings("deprecation")
	public void setImages(List<String> mImgs ) {
		// Keeps the caller's list by reference. Slot visibility is set first and then each
		// thumbnail is filled. A list of four or more entries is stored but leaves the slots as
		// they were.
		this.mImgs = mImgs;
		if(daTiZhuangTai==0){
			if(mImgs.size()==1){
				showOnePicForAnser();
				// State 0 decodes each local file synchronously on the UI thread and rotates it
				// using that file's path.
				iv_img1.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(0)),mImgs.get(0)));
			}else if(mImgs.size()==2){
				showTwoPicForAnswer();
				iv_img1.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(0)),mImgs.get(0)));
				iv_img2.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(1)),mImgs.get(1)));
			}else if(mImgs.size()==3){
				showThreePicForAnswer();
				iv_img1.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(0)),mImgs.get(0)));
				iv_img2.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(1)),mImgs.get(1)));
				iv_img3.setImageBitmap(BitmapUtil.rotateBitmapByDegree(BitmapUtil.getBitmapFromFile(mImgs.get(2)),mImgs.get(2)));
			}else if(mImgs.size()==0){
				// Only state 0 hides all slots for an empty list. In states 1 and 2 an empty list
				// leaves earlier thumbnails visible.
				rl_img1.setVisibility(View.GONE);
				rl_img2.setVisibility(View.GONE);
				rl_img3.setVisibility(View.GONE);
			}
		}else if(daTiZhuangTai==1 || daTiZhuangTai==2){
			if(mImgs.size()==1){
				showOnePicForAnser();
				// Remote images are URL-encoded and decoded at 100x100 for the thumbnail.
				// default_image shows while loading and again if loading fails.
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1);
			}else if(mImgs.size()==2){
				showTwoPicForAnswer();
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(1))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img2);
			}else if(mImgs.size()==3){
				showThreePicForAnswer();
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(1))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img2);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs.get(2))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img3);
			}
		}
	}

	/**
	 * These three helpers show exactly as many answer slots as there are images and hide the rest.
	 */
	private void showThreePicForAnswer() {
		rl_img1.setVisibility(View.VISIBLE);
		rl_img2.setVisibility(View.VISIBLE);
		rl_img3.setVisibility(View.VISIBLE);
	}

	private void showTwoPicForAnswer() {
		rl_img1.setVisibility(View.VISIBLE);
		rl_img2.setVisibility(View.VISIBLE);
		rl_img3.setVisibility(View.GONE);
	}

	private void showOnePicForAnser() {
		rl_img1.setVisibility(View.VISIBLE);
		rl_img2.setVisibility(View.GONE);
		rl_img3.setVisibility(View.GONE);
	}
	/**设置带批改图片**/
	@SuppressWarnings("deprecation")
	public void setImagesDaiPiGai(List<String> mImgs_waite_correct) {
		// State 1 decodes local files without rotation, state 2 loads URLs through Picasso, and
		// state 0 only stores the list. Only state 1 hides the slots when the list is empty.
		this.mImgs_waite_correct = mImgs_waite_correct;
		if(daTiZhuangTai==1){
			if(mImgs_waite_correct.size() == 1){
				showOnePicForAnserPiGai();
				iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
			}else if(mImgs_waite_correct.size() == 2){
				showTwoPicForAnswerPiGai();
				iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
				iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
			}else if(mImgs_waite_correct.size() == 3){
				showThreePicForAnswerPiGai();
				iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
				iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
				iv_img3_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(2)));
			}else if(mImgs_waite_correct.size() == 0){
				rl_img1_waite_correct.setVisibility(View.GONE);
				rl_img2_waite_correct.setVisibility(View.GONE);
				rl_img3_waite_correct.setVisibility(View.GONE);
			}
		}else if(daTiZhuangTai==2){
			if(mImgs_waite_correct.size() == 1){
				showOnePicForAnserPiGai();
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1_waite_correct);
			}else if(mImgs_waite_correct.size() == 2){
				showTwoPicForAnswerPiGai();
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1_waite_correct);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img2_waite_correct);
			}else if(mImgs_waite_correct.size() == 3){
				showThreePicForAnswerPiGai();
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img1_waite_correct);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img2_waite_correct);
				Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(2))).resize(100, 100)
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).into(iv_img3_waite_correct);
			}
		}
		
	}

	/**
	 * Waite_correct versions of the slot helpers, using the same count-to-visibility mapping.
	 */
	private void showThreePicForAnswerPiGai() {
		rl_img1_waite_correct.setVisibility(View.VISIBLE);
		rl_img2_waite_correct.setVisibility(View.VISIBLE);
		rl_img3_waite_correct.setVisibility(View.VISIBLE);
	}

	private void showTwoPicForAnswerPiGai() {
		rl_img1_waite_correct.setVisibility(View.VISIBLE);
		rl_img2_waite_correct.setVisibility(View.VISIBLE);
		rl_img3_waite_correct.setVisibility(View.GONE);
	}

	private void showOnePicForAnserPiGai() {
		rl_img1_waite_correct.setVisibility(View.VISIBLE);
		rl_img2_waite_correct.setVisibility(View.GONE);
		rl_img3_waite_correct.setVisibility(View.GONE);
	}

	/**作答录音时间显示**/
	
	public void setRecordTime(long recordTime) {
		// Shows whole seconds with an s suffix; for example, 12 displays as 12s.
		tv_record_sedond.setText(recordTime+"s");
	}
	
	/**带批改录音时间显示**/
	
	public void setRecordTimeDaiPigai(long recordTime) {
		tv_record_sedond_waite_correct.setText(recordTime+"s");
	}


	/**语音录音view显示**/
	public void setRecordViewViesibile() {
		rl_voice.setVisibility(View.VISIBLE);
	}

	/**语音录音view隐藏**/
	public void setRecordViewGone() {
		rl_voice.setVisibility(View.GONE);
	}

	/**带批改语音录音view显示**/
	public void setRecordViewViesibileDaiPiGai() {
		rl_voice_waite_correct.setVisibility(View.VISIBLE);
	}

	/**带批改语音录音view隐藏**/
	public void setRecordViewGoneDaiPiGai() {
		rl_voice_waite_correct.setVisibility(View.GONE);
	}

	/**作答录音path传入**/
	public void setVoicePath(String voicePath) {
		// A null or empty path is ignored, so this method can set a path but cannot clear one.
		if(!TextUtil.isEmpty(voicePath)){
         this.voicePath  = voicePath;
		}
	}

	/**批改录音path传入**/
	public void setVoicePathDaiPiGai(String voicePath) {
		// Same rule for the waite_correct clip: an empty value leaves the previous path in place.
		if(!TextUtil.isEmpty(voicePath)){
		this.voicePath__waite_correct = voicePath;
		}
	}

	/**当前答题或批改状态**/
	public int getDaTiZhuangTai() {
		return daTiZhuangTai;
	}
	/**当前答题或批改状态**/
	public void setDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
		// Only stores the state; all three branches are empty. Call it before setImages,
		// setImagesDaiPiGai or setShiJuanDaTiZhuangTai, which read it to choose their branches.
		this.daTiZhuangTai = shiJuanDaTiZhuangTai;
		if(daTiZhuangTai==0){//初始化或作答状态
			
		}else if(daTiZhuangTai==1){//带批改什么也不需要做了
			
		}else if(daTiZhuangTai==2){//带批改状态转换成为批改状态
			
		}
	}
	/**webView正确答案*/
	public ScrollWebView getWebViewRightAnswer() {
		return webViewRightAnswer;
	}
	/**webView正确答案解析*/
	public ScrollWebView LoadWebViewRightAnswerExplain() {
		return webViewRightAnswerExplain;
	}
	/**根据学生答题或批改状态重设界面*/
	public void setShiJuanDaTiZhuangTai(SubTopicListEntity subTopicListEntity,boolean isChangeMode) {
		// State 1 turns the answer into a read-only view with the waite_correct area open. State 2
		// does the same and then fills the waite_correct area from the saved correction. State 0
		// changes nothing.
		if(daTiZhuangTai==1){//批改带批改UI完全展现
			resetDaiPiGaiUi(subTopicListEntity,isChangeMode);
		}else if(daTiZhuangTai==2){//带批改状态转换成为批改状态
			resetDaiPiGaiUi(subTopicListEntity,isChangeMode);
			resetPiGaiUi(subTopicListEntity);
		}
	}
	
	//重新设置批改UI
	private void resetPiGaiUi(SubTopicListEntity subTopicListEntity) {
		// Locks the correction widgets, hides the score input and shows the earned score from the
		// entity.
		ed_yuejuan_dianping.setEnabled(false);
		et_score.setEnabled(false);
		et_score.setVisibility(View.GONE);
		tv_yuejuan_dianping_title.setText("【批改意见】");
		tv_pigai_suode_fenshu.setText("所得分数"+subTopicListEntity.getZiTiDeFen());
		ll_bottom_waite_correct.setVisibility(View.GONE);
		if(TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueNeiRong())){
			ed_yuejuan_dianping.setVisibility(View.GONE);
		}else{
			// This setText fires the comment watcher, so the listener receives the saved comment
			// again.
			ed_yuejuan_dianping.setText(subTopicListEntity.getZiTiPiYueNeiRong());
		}
		
		if(!TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueTuPian())){
			// Image URLs arrive as one comma-separated string: "u1,u2" fills two slots. In state
			// 2, setImagesDaiPiGai loads them from the network. Delete markers are hidden because
			// Arrays.asList gives a fixed-size list.
			String[] ziTiPiYueTuPian = subTopicListEntity.getZiTiPiYueTuPian().split(",");
			setImagesDaiPiGai(Arrays.asList(ziTiPiYueTuPian));
			view_del1_waite_correct.setVisibility(View.GONE);
			view_del2_waite_correct.setVisibility(View.GONE);
			view_del3_waite_correct.setVisibility(View.GONE);
		}
		if(!TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueYuYin())){
			// The row is made visible before the path is stored. The delete label is hidden so the
			// saved clip cannot be removed.
			setRecordViewViesibileDaiPiGai();
			tv_record_sedond_waite_correct.setText(subTopicListEntity.getZiTiPiYueYuYinShiJian()+"s");
			tv_voice_del_waite_correct.setVisibility(View.GONE);
			setVoicePathDaiPiGai(subTopicListEntity.getZiTiPiYueYuYin());
		}
		
	}
	//重新设置带批改UI
	private void resetDaiPiGaiUi(SubTopicListEntity subTopicListEntity,boolean isChangeMode) {
		// Disables the answer box and hides the answer buttons, so the answer is read-only.
		ed_daan.setEnabled(false);
		ll_bottom.setVisibility(View.GONE);
		ll_waite_correct.setVisibility(View.VISIBLE);
		if(!TextUtil.isEmpty(subTopicListEntity.getZiTiZuoDaNeiRong())){
			// This setText fires the answer watcher, which re-sends the saved answer to the
			// listener.
			ed_daan.setText(subTopicListEntity.getZiTiZuoDaNeiRong());
			tv_zuodaneirong.setVisibility(View.VISIBLE);
		}else{
			ed_daan.setVisibility(View.GONE);
			tv_zuodaneirong.setVisibility(View.GONE);
		}
		//正确答案
		if(TextUtil.isEmpty(subTopicListEntity.getAnswer())){
			ll_zhengQueDan.setVisibility(View.GONE);
			webViewRightAnswer.setVisibility(View.GONE);
			ll_annsuer_explain.setVisibility(View.GONE);
			webViewRightAnswerExplain.setVisibility(View.GONE);
		}else{
			ll_zhengQueDan.setVisibility(View.VISIBLE);
			webViewRightAnswer.setVisibility(View.VISIBLE);
			ll_annsuer_explain.setVisibility(View.VISIBLE);
			webViewRightAnswerExplain.setVisibility(View.VISIBLE);
			
			StringBuilder html = new StringBuilder();
			// The loadhead.html asset is an optional prefix. If reading it returns null, only the
			// answer HTML is loaded. The base URL is null, so relative links in the answer have no
			// base to resolve against.
			if(FileUtil.getFromAssets(getContext(), "loadhead.html")!=null){
				html.append(FileUtil.getFromAssets(getContext(), "loadhead.html"));
			}
			html.append(subTopicListEntity.getAnswer());
			webViewRightAnswer.loadDataWithBaseURL(null,html.toString(), "text/html", "UTF-8", null);
		}
		
		if(!TextUtil.isEmpty(subTopicListEntity.getZiTiZuoDaTuPian())){
			// The same comma-split as for correction images. setImages takes its remote branch
			// because this method only runs in states 1 and 2.
			String[] zuoDaTuPian = subTopicListEntity.getZiTiZuoDaTuPian().split(",");
			setImages(Arrays.asList(zuoDaTuPian));
			view_del1.setVisibility(View.GONE);
			view_del2.setVisibility(View.GONE);
			view_del3.setVisibility(View.GONE);
		}
		if(!TextUtil.isEmpty(subTopicListEntity.getZiTiZuoDaYuYin())){
			setRecordViewViesibile();
			// INVISIBLE, not GONE, so the delete label keeps its space and the seconds text stays
			// where it was.
			tv_voice_del.setVisibility(View.INVISIBLE);
			tv_record_sedond.setText(subTopicListEntity.getZiTiZuoDaYuYinShiJian()+"s");
			setVoicePath(subTopicListEntity.getZiTiZuoDaYuYin());
		}
	}

	public void isHindRightAnswer(boolean isHiand) {
		// Toggles only the two header layouts; the web views keep their own visibility.
		if(isHiand){
			ll_zhengQueDan.setVisibility(View.GONE);
			ll_annsuer_explain.setVisibility(View.GONE);
		}else{
			ll_zhengQueDan.setVisibility(View.VISIBLE);
			ll_annsuer_explain.setVisibility(View.VISIBLE);
		}
		
	}

	public void isHindDoAnswer(boolean isHiand) {
		// Shows or hides the whole answer block.
		if(isHiand){
			ll_to_answer.setVisibility(View.GONE);
		}else{
			ll_to_answer.setVisibility(View.VISIBLE);
		}
	}

	public void isYueDuMoshi(boolean isChangMode) {
		// Shows the block holding ll_dianping only when the flag is true.
		if(isChangMode){
			ll_dianping.setVisibility(View.VISIBLE);
		}else{
			ll_dianping.setVisibility(View.GONE);
		}
	}
	public void setChangeMode(boolean isChangMode, SubTopicListEntity subTopicListEntity) {
		// When the flag is false the entity is never read, so a null entity is allowed then. When
		// it is true the answer HTML is rebuilt and reloaded the same way as in resetDaiPiGaiUi.
		if(!isChangMode){
			ll_to_answer.setVisibility(View.VISIBLE);
			ll_waite_correct.setVisibility(View.GONE);
			ll_dianping.setVisibility(View.GONE);
		}else{
			ll_dianping.setVisibility(View.GONE);
			ll_waite_correct.setVisibility(View.VISIBLE);
			ll_zhengQueDan.setVisibility(View.VISIBLE);
			ll_annsuer_explain.setVisibility(View.VISIBLE);
			ll_to_answer.setVisibility(View.GONE);
			
			StringBuilder html = new StringBuilder();
			if(FileUtil.getFromAssets(getContext(), "loadhead.html")!=null){
				html.append(FileUtil.getFromAssets(getContext(), "loadhead.html"));
			}
			html.append(subTopicListEntity.getAnswer());
			webViewRightAnswer.loadDataWithBaseURL(null,html.toString(), "text/html", "UTF-8", null);
		}
	}

	public void setCorrectionScroe(float correctionScroe) {
		// For example, 4.5 becomes "4.5". The score watcher then runs, re-checks the value against
		// the total and reports it.
		this.et_score.setText(correctionScroe+"");
	}

	public void setDaiPiGaiModeSwitch(boolean isChangMode) {
		
	}
	/**按住录音的触摸监听*/
	class PressToSpeakListen implements View.OnTouchListener{
		/**
		 * Records which area is recording (0 for btn_voice, 1 for btn_voice_waite_correct) and
		 * tracks the press for dispatchTouchEvent. The host's return value decides whether the
		 * touch is consumed; the host does all recording.
		 */
		@Override
	public boolean onTouch(View v, MotionEvent event) {

			if (v.getId() == R.id.btn_voice) {
				daTiZhuangTai = 0;
			} else if (v.getId() == R.id.btn_voice_waite_correct) {
				daTiZhuangTai = 1;
			}
			
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// The flag is set on press and cleared on release. Other actions leave it
				// unchanged.
				isStopScrll = true;
				break;
			case MotionEvent.ACTION_UP:
				isStopScrll = false;
				break;
			}

			SysooLin.i("--------->>onTouch event.getY = "+event.getY());
			return shortAnswerTopicListener.onTouch(v,event,position);
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {  
		
		// While a voice button is held, each move asks the parent not to intercept, so a scrolling
		// container cannot take the gesture during recording. Every event still reaches the
		// children through the final super call.
		switch (ev.getAction()) {  
		case MotionEvent.ACTION_DOWN:  
			Log.e(TAG, "dispatchTouchEvent ACTION_DOWN");     
			break;  
		case MotionEvent.ACTION_MOVE:  
			//录音按住时禁止父容器拦截事件
			if(!isStopScrll){
				super.dispatchTouchEvent(ev);
			}else{
				this.getParent().requestDisallowInterceptTouchEvent(true);  
				
			}
			
			Log.e(TAG, "dispatchTouchEvent ACTION_MOVE");
			break;  
		case MotionEvent.ACTION_UP:  
			Log.e(TAG, "dispatchTouchEvent ACTION_UP");
		}  
		return super.dispatchTouchEvent(ev);  
	}
	 


}
