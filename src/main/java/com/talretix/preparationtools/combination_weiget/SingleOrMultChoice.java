/*
 * A compound view for one single- or multiple-choice sub-question that shows one checkbox per
 * option, labelled A, B, C… in a grid. The grid's inner adapter reads and writes the RecordIsCheck
 * list of the SubTopicListEntity passed to setChoiceTopic, and each tap is reported through
 * SingleOrMulTopicListener. The shiJuanDaTiZhuangTai state set by the host decides several things:
 * whether options are locked, whether right and wrong choices are marked, and whether the grading
 * score, comment text, up to three images and a voice clip are shown. Grading input and media
 * actions go to ShortAnswerTopicListener. setChoiceTopic must run before setZhuangtai or
 * setChangeMode, because both redraw through the adapter that it creates.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.talretix.preparationtools.entity.RecordIsCheck;
import com.talretix.preparationtools.entity.SubTopicListEntity;
import com.talretix.preparationtools.interface_.ShortAnswerTopicListener;
import com.talretix.preparationtools.utils.BitmapUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.talretix.preparationtools.view.ScrollWebView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles clicks for the grading widgets itself; the constructor registers this instance on each
 * of them in initCtrol.
 */
public class SingleOrMultChoice extends BaseTopic implements View.OnClickListener{
	private static final String TAG = ShortAnswerTopic.class.getSimpleName();
	private LinearLayout ll_danan_jiexi;
	private LinearLayout ll_zuodaxinxi;
	private LinearLayout ll_dianping;//阅卷点评
	private EditText ed_yuejuan_dianping;//待批改点评内容
	private TextView tv_daan_jiexie;//答案解析
	private TextView mTv_zuodaneirong;//作答内容
	private RelativeLayout mLinerlayout;
	private EditText et_score;//批改分数
	private ScrollViewWithGridView gridView ;
	private TextView tv_topic_titile;
	/**
	 * Index of the option most recently toggled by the user, stays -1 until the first tap; in
	 * single-choice mode every other option is cleared against it.
	 */
	int checkPosition =-1;
	private TextView right_answer;
	private LinearLayout ll_zhengQueDan;//正确答案
	private LinearLayout ll_annsuer_explain;//作答解析
	private ScrollWebView webViewRightAnswerExplain;
	private TextView tv_yuejuan_dianping;
	//待批改控件
	private ShortAnswerTopicListener shortAnswerTopicListener;
	private LinearLayout mLl_bottom_waite_correct;
	private ImageView img_play_voice_waite_correct;
	private TextView tv_voice_del_waite_correct;
	private LinearLayout ll_waite_correct; //待批改功能按钮
	private RelativeLayout rl_voice_waite_correct;
	private RelativeLayout rl_img1_waite_correct;
	private RelativeLayout rl_img2_waite_correct;
	private RelativeLayout rl_img3_waite_correct;
	private TextView tv_record_sedond_waite_correct;
	//待批改图片删除按钮
	private View view_del1_waite_correct;
	private View view_del2_waite_correct;
	private View view_del3_waite_correct;
	//待批改图片集合
	public List<String> mImgs_waite_correct;
	//待批改图片控件
	private ImageView iv_img1_waite_correct;
	private ImageView iv_img2_waite_correct;
	private ImageView iv_img3_waite_correct;
	private TextView tv_yuejuan_dianping_title;
	private LinearLayout mLl_piagaifenshu;//批改分数控件
	private TextView tv_pigai_suode_fenshu;//批改所得分数
	private PowerManager.WakeLock wakeLock;
	private PressToSpeakListen pressToSpeakListen;
	private VoiceRecorder voiceRecorder;
	private long recordStartTime;
	//功能控件
	private ImageButton btn_image_waite_correct;
	private ImageButton btn_camera_waite_correct;
	private ImageButton btn_voice_waite_correct;
	MyAadapter myAadapter ;
	private SubTopicListEntity subTopicList;
	public int subpostion;
	/**
	 * Last score parsed from et_score, or null when the field is empty or starts with a dot; a
	 * value above zitiZongfen is parsed but never reported.
	 */
	private Float piGaiScore;
	/**
	 * Full marks for this sub-question, stored by setTopicTitle and used as the upper bound that
	 * the score watcher enforces.
	 */
	private float zitiZongfen;
	private int position;
	public boolean isMultChoice = false;//默认为单选
	/**
	 * Display state read by most methods: 0 leaves options editable, 1 locks options and enables
	 * the comment editor and media pickers, 2 locks options and shows the stored grading
	 * read-only.
	 */
	int shiJuanDaTiZhuangTai;
	private String voicePath;//录音文件路径
	private String voicePath__waite_correct;//录音文件路径
	
	/**
	 * Set by setChangeMode while the state is 0; when true, getView renders every checkbox
	 * disabled.
	 */
	public boolean isDisable = false;//是否禁用
	private SingleOrMulTopicListener singleOrMulTopicListener;
	/**
	 * Callback fired after every checkbox change with this view's sub-question index, the whole
	 * updated check list and the current mode.
	 */
	public interface SingleOrMulTopicListener{
		void whiecSelect(int position,List<RecordIsCheck> checkList,boolean isMultChoice);
	}
	
	public void setInterface(SingleOrMulTopicListener singleOrMulTopicListener)
	{
		this.singleOrMulTopicListener = singleOrMulTopicListener;
	}

	public SingleOrMultChoice(Context context) {
		this(context,null);
	}

	/**
	 * Inflates the layout into this view, then looks up the child views, attaches listeners and
	 * creates the image list, in that order; initCtrol needs the views found by findViews.
	 */
	public SingleOrMultChoice(Context context,AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater.from(context).inflate(R.layout.singleormult, this,true);
		findViews();
		initCtrol();
		initDate();
	}

	private void findViews() {
		gridView = (ScrollViewWithGridView) findViewById(R.id.gridview);
		tv_topic_titile = (TextView) findViewById(R.id.tv_topic_titile);
		ll_danan_jiexi = (LinearLayout)findViewById(R.id.ll_danan_jiexi);
		ll_zuodaxinxi = (LinearLayout)findViewById(R.id.ll_zuodaxinxi);
		tv_daan_jiexie = (TextView) findViewById(R.id.tv_daan_jiexie);
		mTv_zuodaneirong = (TextView) findViewById(R.id.tv_zuodaneirong);
		mLinerlayout = (RelativeLayout) findViewById(R.id.rl_yuejuan_dianPin_layout);
		et_score = (EditText) findViewById(R.id.et_score);
		// Limits the typed score to the decimal pattern FilterUtil builds for the argument 1.
		et_score.setFilters(new InputFilter[]{FilterUtil.createDecimalDigitsFilter(1)});
		mLl_piagaifenshu = (LinearLayout) findViewById(R.id.ll_piagaifenshu);
		mLl_bottom_waite_correct = (LinearLayout) findViewById(R.id.ll_bottom_waite_correct);
		ll_waite_correct = (LinearLayout) findViewById(R.id.ll_waite_correct);
		ll_dianping = (LinearLayout) findViewById(R.id.ll_dianping);
		ll_zhengQueDan = (LinearLayout) findViewById(R.id.ll_zhengQueDan);
		ll_annsuer_explain = (LinearLayout) findViewById(R.id.ll_annsuer_explain);
		//功能按钮
		btn_camera_waite_correct = (ImageButton) findViewById(R.id.btn_camera_waite_correct);
		btn_image_waite_correct = (ImageButton) findViewById(R.id.btn_image_waite_correct);
		btn_voice_waite_correct = (ImageButton) findViewById(R.id.btn_voice_waite_correct);
		right_answer = (TextView) findViewById(R.id.right_answer);
		ed_yuejuan_dianping = (EditText) findViewById(R.id.ed_yuejuan_dianping);
		img_play_voice_waite_correct = (ImageView) findViewById(R.id.img_play_voice_waite_correct);
		tv_voice_del_waite_correct = (TextView) findViewById(R.id.tv_voice_del_waite_correct);
		rl_voice_waite_correct = (RelativeLayout) findViewById(R.id.rl_voice_waite_correct);
		rl_img1_waite_correct = (RelativeLayout) findViewById(R.id.rl_img1_waite_correct);
		rl_img2_waite_correct = (RelativeLayout) findViewById(R.id.rl_img2_waite_correct);
		rl_img3_waite_correct = (RelativeLayout) findViewById(R.id.rl_img3_waite_correct);
		//待批改图片
		tv_yuejuan_dianping  = (TextView) findViewById(R.id.tv_yuejuan_dianping);
		tv_record_sedond_waite_correct = (TextView) findViewById(R.id.tv_record_sedond_waite_correct);
		view_del1_waite_correct = findViewById(R.id.view_del1_waite_correct);
		view_del2_waite_correct = findViewById(R.id.view_del2_waite_correct);
		view_del3_waite_correct = findViewById(R.id.view_del3_waite_correct);
		iv_img1_waite_correct = (ImageView) findViewById(R.id.iv_img1_waite_correct);
		iv_img2_waite_correct = (ImageView) findViewById(R.id.iv_img2_waite_correct);
		iv_img3_waite_correct = (ImageView) findViewById(R.id.iv_img3_waite_correct);
		tv_yuejuan_dianping_title = (TextView) findViewById(R.id.tv_yuejuan_dianping_title);
		tv_pigai_suode_fenshu = (TextView) findViewById(R.id.tv_pigai_suode_fenshu);
		ed_yuejuan_dianping.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
		webViewRightAnswerExplain = (ScrollWebView) findViewById(R.id.webViewRightAnswerExplain);
		
	}

	
	@Override
	public void setPosition(int position) {
		this.subpostion = position;
	}

	/**
	 * When the sub-question stands alone the title row is hidden; otherwise it reads, for example,
	 * subpostion 0, multi-choice, fenshu 2.0 as "1、多选题 (2.0)". Because the label comes from
	 * isMultChoice, call setChoiceTopic first.
	 */
	@Override
	public void setTopicTitle(String topicTitle, float fenshu,boolean isMultTopicSub,boolean isSingleSubTopic) {
		if (isSingleSubTopic) {
			tv_topic_titile.setVisibility(View.GONE);
		}else {
			tv_topic_titile.setText((subpostion+1)+"、"+(isMultChoice?"多选题":"单选题") +" ("+fenshu+")");
		}
		zitiZongfen = fenshu;
	}
	
	/**
	 * Creates a fresh adapter on every call, so the grid always reflects the entity passed last;
	 * the adapter reads subTopicList live rather than taking a copy.
	 */
	public void setChoiceTopic(SubTopicListEntity subTopicList,boolean isMultChoices){
		this.isMultChoice = isMultChoices;
		this.subTopicList = subTopicList;
		myAadapter = new MyAadapter();
		gridView.setAdapter(myAadapter);
	}

	public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
		this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
	}

	public int getShiJuanDaTiZhuangTai() {
		return shiJuanDaTiZhuangTai;
	}

	/**
	 * 根据作答内容和正确答案标记选项（'A' 对应第 0 项）
	 */
	public void setZhuangtai() {
		// Any exception, such as a letter outside the option list or a null answer, is printed and
		// swallowed, and the redraw below still runs with whatever flags were set before it.
		try {
			if (shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
				// Single choice: a response equal to the answer marks its letters as checked; any
				// other non-empty response marks its own letters as errors and the answer's
				// letters as checked.
				if (!isMultChoice) {
					if (!TextUtil.isEmpty(subTopicList.getZiTiZuoDaNeiRong())
							&& subTopicList.getZiTiZuoDaNeiRong().equals(subTopicList.getAnswer())) {
						// Semicolons are stripped, so "A;C" becomes "AC" and marks options 0 and
						// 2.
						char[] ch = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").toCharArray();
						List<RecordIsCheck> list = subTopicList.getCheckList();
						int i = 0;
						for (char f : ch) {
							// Subtracting 65 maps 'A' to index 0 and 'C' to 2; letters beyond the
							// list size throw and end the marking.
							list.get(f - 65).setCheck(true);
							i++;
						}
					} else if (!TextUtil.isEmpty(subTopicList.getZiTiZuoDaNeiRong())) {
						char[] ch = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").toCharArray();
						char[] realAnaser = subTopicList.getAnswer().replace(";", "").toCharArray();
						List<RecordIsCheck> list = subTopicList.getCheckList();
						int i = 0;
						for (char f : ch) {
							list.get(f - 65).setErrorCheck(true);
							i++;
						}
						i = 0;
						for (char f : realAnaser) {
							list.get(f - 65).setCheck(true);
							i++;
						}
					}
				} else if (!TextUtil.isEmpty(subTopicList.getZiTiZuoDaNeiRong())) {
					List<RecordIsCheck> list = subTopicList.getCheckList();
					// Both separators are stripped, so a response "A,B;D" becomes "ABD" and an
					// answer "A;B" becomes "AB".
					char[] ZuoDaNeiRong = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").replace(",", "").toCharArray();
					char[] Answer = subTopicList.getAnswer().replace(";", "").replace(",", "").toCharArray();
					for (int i = 0; i < ZuoDaNeiRong.length; i++) {
						boolean isXiangtong = false;
						for (int j = 0; j < Answer.length; j++) {
							// The first matching answer letter is enough; with response "ABD" and
							// answer "AB", A and B are checked and D gets the error flag.
							if (ZuoDaNeiRong[i] == Answer[j]) {
								isXiangtong = true;
								list.get(ZuoDaNeiRong[i] - 65).setCheck(true);
								System.out.println("相同" + (int) ZuoDaNeiRong[i]);
								break;
							}
						}
						if (!isXiangtong) {
							list.get(ZuoDaNeiRong[i] - 65).setErrorCheck(true);
							System.out.println("不同" + (int) ZuoDaNeiRong[i]);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so this throws if setChoiceTopic has not yet created the adapter.
		myAadapter.notifyDataSetChanged();
	}

	/**
	 * Only states other than 0 reveal the answer, the response and the score row; the score editor
	 * is always hidden and locked here.
	 */
	public void setShowDanAndZuoDaXinXiForZhauntTai(SubTopicListEntity daAnJieXi, float fenshu) {
		if (shiJuanDaTiZhuangTai != 0) {
			ll_danan_jiexi.setVisibility(View.VISIBLE);
			tv_daan_jiexie.setText(daAnJieXi.getAnswer());
			ll_annsuer_explain.setVisibility(View.VISIBLE);
			webViewRightAnswerExplain.setVisibility(View.VISIBLE);
			mTv_zuodaneirong.setVisibility(View.VISIBLE);
			mLl_piagaifenshu.setVisibility(View.VISIBLE);
			et_score.setEnabled(false);
			et_score.setVisibility(View.GONE);
			// State 1 leaves the comment editor open for typing, while state 2 locks it and fills
			// the stored score, comment, images and voice via resetPiGaiUi.
			if (shiJuanDaTiZhuangTai == 1) {
				ed_yuejuan_dianping.setEnabled(true);
				tv_yuejuan_dianping_title.setText("【阅卷点评】");
				tv_yuejuan_dianping.setVisibility(View.GONE);
				tv_pigai_suode_fenshu.setVisibility(View.GONE);
			} else if (shiJuanDaTiZhuangTai == 2) {
				ed_yuejuan_dianping.setEnabled(false);
				resetPiGaiUi(daAnJieXi);
			}
		}
	}

	/**
	 * isChange shows or hides the answer, comment and explanation blocks; in state 0 it also hides
	 * the grid and locks the options.
	 */
	public void setChangeMode(boolean isChange, String daAnJieXi) {
		et_score.setEnabled(false);
		et_score.setVisibility(View.GONE);
		mLinerlayout.setVisibility(View.GONE);
		if (!isChange) {
			ll_danan_jiexi.setVisibility(View.GONE);
			ll_dianping.setVisibility(View.GONE);
			ll_annsuer_explain.setVisibility(View.GONE);
		} else {
			ll_danan_jiexi.setVisibility(View.VISIBLE);
			tv_daan_jiexie.setText(daAnJieXi);
			ll_dianping.setVisibility(View.VISIBLE);
			ll_annsuer_explain.setVisibility(View.VISIBLE);
			webViewRightAnswerExplain.setVisibility(View.VISIBLE);
		}
		if (shiJuanDaTiZhuangTai == 0) {
			if (isChange) {
				isDisable = true;
				gridView.setVisibility(View.GONE);
			} else {
				isDisable = false;
				gridView.setVisibility(View.VISIBLE);
			}
		}
		// Redraws the options so getView picks up the new isDisable value; this requires the
		// adapter from setChoiceTopic.
		myAadapter.notifyDataSetChanged();
	}

	public void setDisableSelect() {
	}

	public void isHindRightAnswer(boolean isHiand) {
		if (isHiand) {
			ll_danan_jiexi.setVisibility(View.GONE);
			ll_annsuer_explain.setVisibility(View.GONE);
		} else {
			ll_danan_jiexi.setVisibility(View.VISIBLE);
			ll_annsuer_explain.setVisibility(View.VISIBLE);
			webViewRightAnswerExplain.setVisibility(View.VISIBLE);
		}
	}

	public void isHindDoAnswer(boolean isHiand) {
		if (isHiand) {
			ll_zuodaxinxi.setVisibility(View.GONE);
		} else {
			ll_zuodaxinxi.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Writing the text fires et_score's watcher, so the value also goes to
	 * shortAnswerTopicListener; for example 3.0 becomes "3.0".
	 */
	public void setCorrectionScroe(float correctionScroe) {
		et_score.setText("" + correctionScroe);
	}

	/**
	 * Presents subTopicList's check list as grid items, where an item's position is also its
	 * option index and its letter offset from 'A'.
	 */
	class MyAadapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			// Reads the list live, so after setZhuangtai or a tap a notifyDataSetChanged is enough
			// to show the new flags.
			return subTopicList.getCheckList().size();
		}

		@Override
		public Integer getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates a new item on every call instead of reusing convertView, so no listener
			// from an earlier binding stays on a view.
			View view = View.inflate(getContext(), R.layout.item_single_mult_check,null);
			CheckBox ck = (CheckBox) view.findViewById(R.id.checkBox);
			// Position 0 becomes "A" and position 3 becomes "D", the reverse of the f - 65 mapping
			// in setZhuangtai.
			ck.setText((char)(position+65)+"");
			// Checked shows a correct or chosen option and selected shows a wrongly chosen one;
			// both are applied before the listener is attached, so binding does not count as a
			// tap.
			ck.setChecked(subTopicList.getCheckList().get(position).isCheck());
			ck.setSelected(subTopicList.getCheckList().get(position).isErrorCheck());
			// Records the tap in the model first, then in single-choice mode clears every other
			// entry, tells the host and redraws so the cleared boxes lose their ticks.
			ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (subTopicList.getCheckList()!=null) {
						subTopicList.getCheckList().get(position).setCheck(isChecked);
						checkPosition = position;
						// For example, tapping C while A is ticked sets index 2 and clears 0, 1
						// and 3 in a four-option list.
						if (!isMultChoice) {
							for (int i = 0; i < getCount(); i++) {
								if (i!=checkPosition) {
									subTopicList.getCheckList().get(i).setCheck(false);
								}
							}
						}
						// The host receives the same list instance this view edits, not a
						// snapshot.
						if (singleOrMulTopicListener!=null) {
							singleOrMulTopicListener.whiecSelect(subpostion,subTopicList.getCheckList(),isMultChoice);
						}
						notifyDataSetChanged();
					}
				}
			});
			// Options are locked whenever they are only displayed: after setChangeMode disabled
			// them, or in either grading state.
			if (isDisable|| shiJuanDaTiZhuangTai==1 || shiJuanDaTiZhuangTai==2) {
				ck.setEnabled(false);
			}
			return view;
		}
		
	}

	public void setSingleInterface(ShortAnswerTopicListener shortAnswerTopicListener) {
		this.shortAnswerTopicListener = shortAnswerTopicListener;
	}

	/**
	 * Only state 1 copies the text into the comment editor, and doing so fires its watcher, so
	 * setSingleInterface must have been called before.
	 */
	public void setZuodaText(String zuodaText, int shiJuanDatiZhuangTai) {
		if (shiJuanDatiZhuangTai == 1){
			ed_yuejuan_dianping.setText(zuodaText);
		}
		
	}

	/**
	 * 待批改图片集合
	 */
	public List<String> getImgListDaiPiGai(){
		return mImgs_waite_correct;
		
	}
	
	public List<RelativeLayout> rl_list;
	//移除图片
	private void toRemovePictrueDaiPiGai(int wichPictrue) {
		if (wichPictrue == 1) {
			mImgs_waite_correct.remove(0);
			
		}else if (wichPictrue == 2) {
			mImgs_waite_correct.remove(1);
			
		}else if (wichPictrue == 3) {
			mImgs_waite_correct.remove(2);
		}
		shortAnswerTopicListener.shenYuShangChuangTuPian(mImgs_waite_correct.size());
		setImagesDaiPiGai(mImgs_waite_correct);
	}

	/**
	 * 待批改图片
	 * @param mImgs_waite_correct
	 */
	public void setImagesDaiPiGai(List<String> mImgs_waite_correct) {
			// The list is kept even when the state is neither 1 nor 2, so a later click or removal
			// works on it without showing anything.
			this.mImgs_waite_correct = mImgs_waite_correct;
			// State 1 decodes local file paths; state 2 loads remote addresses through Picasso.
			// Only sizes 1 to 3 change the slots, so a fourth image is never shown.
			if (shiJuanDaTiZhuangTai == 1) {
				if (mImgs_waite_correct.size() == 1) {
					showOnePicForAnserPiGai();
					iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
				}else if (mImgs_waite_correct.size() == 2) {
					showTwoPicForAnswerPiGai();
					iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
					iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
				}else if (mImgs_waite_correct.size() == 3) {
					showThreePicForAnswerPiGai();
					iv_img1_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(0)));
					iv_img2_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(1)));
					iv_img3_waite_correct.setImageBitmap(BitmapUtil.getBitmapFromFile(mImgs_waite_correct.get(2)));
				}else if (mImgs_waite_correct.size() == 0) {
					rl_img1_waite_correct.setVisibility(View.GONE);
					rl_img2_waite_correct.setVisibility(View.GONE);
					rl_img3_waite_correct.setVisibility(View.GONE);
				}
				
			}else if (shiJuanDaTiZhuangTai == 2) {
				if (mImgs_waite_correct.size() == 1) {
					showOnePicForAnserPiGai();
					// Each remote image is encoded by URLHelper, scaled to 100 by 100 and shows
					// default_image while loading and on failure.
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);
				}else if (mImgs_waite_correct.size() == 2) {
					showTwoPicForAnswerPiGai();
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);	
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img2_waite_correct);	
				}else if (mImgs_waite_correct.size() == 3) {
					showThreePicForAnswerPiGai();
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(0))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img1_waite_correct);	
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(1))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img2_waite_correct);	
					Picasso.with(getContext()).load(URLHelper.encodedURL(mImgs_waite_correct.get(2))).resize(100, 100).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img3_waite_correct);	
				}
				
				
			}
	}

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

	public void setRecordTimeDaiPigai(long recordTime) {
		tv_record_sedond_waite_correct.setText(recordTime+"s");
		
	}

	public void setRecordViewViesibileDaiPiGai() {
		rl_voice_waite_correct.setVisibility(View.VISIBLE);
	}

	public void setRecordViewGoneDaiPiGai() {
		rl_voice_waite_correct.setVisibility(View.GONE);
	}

	/**
	 * 设置录音文件路径
	 * @param voicePath
	 */
	public void setVoicePath(String voicePath){
		// Empty or null paths are ignored, so the previous path is kept rather than cleared.
		if (!TextUtil.isEmpty(voicePath)) {
			this.voicePath = voicePath;
		}
	}
	
	public void setVoicePathDaiPiGai(String voicePath) {
		if (!TextUtil.isEmpty(voicePath)) {
			this.voicePath__waite_correct = voicePath;
		}
		
	}

	/**
	 * 设置练习状态
	 */
	public void  setShiJuanDaTiZhuangTai(SubTopicListEntity subTopicListEntity,boolean isChangeMode) {
		// Both grading states run the response setup, and only state 2 also fills the stored
		// grading; state 0 changes nothing.
		if (shiJuanDaTiZhuangTai == 1) {
			//待批改
			resetDaiPiGaiUi(subTopicListEntity,isChangeMode);
			
		}else if (shiJuanDaTiZhuangTai == 2) {
			//已批改
			resetDaiPiGaiUi(subTopicListEntity,isChangeMode);
			resetPiGaiUi(subTopicListEntity);
		}
		
	}
	
	/**
	 * 设置批改UI
	 */
	private void resetPiGaiUi(SubTopicListEntity subTopicListEntity) {
		//阅卷点评不可编辑
		ed_yuejuan_dianping.setEnabled(false);
				
		//批改分数
		if (!TextUtil.isEmpty(subTopicListEntity.getZiTiDeFen()+"")) {
			tv_pigai_suode_fenshu.setVisibility(View.VISIBLE);
			tv_pigai_suode_fenshu.setText("所得分数"+subTopicListEntity.getZiTiDeFen());	
		}
		
		tv_yuejuan_dianping.setVisibility(View.VISIBLE);
		ll_dianping.setVisibility(View.VISIBLE);
		mLl_bottom_waite_correct.setVisibility(View.GONE);
		ed_yuejuan_dianping.setVisibility(View.GONE);//阅卷点评内容 
		tv_yuejuan_dianping_title.setVisibility(View.VISIBLE);
		tv_yuejuan_dianping_title.setText("【阅卷点评】");
		if (TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueNeiRong())) {//阅卷点评文字
			tv_yuejuan_dianping.setVisibility(View.GONE);
		}else {
			tv_yuejuan_dianping_title.setVisibility(View.VISIBLE);
			tv_yuejuan_dianping.setText(subTopicListEntity.getZiTiPiYueNeiRong());
		}
		// The stored comment images are a comma-separated string that is split into a list, for
		// example "a.jpg,b.jpg" fills two slots.
		if (!TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueTuPian())) {//阅卷点评图片
			String[] ziTiPiYueTuPian = subTopicListEntity.getZiTiPiYueTuPian().split(",");
			setImagesDaiPiGai(Arrays.asList(ziTiPiYueTuPian));
			// The delete marks are hidden for stored images, so this list is only displayed and
			// never shortened through toRemovePictrueDaiPiGai.
			view_del1_waite_correct.setVisibility(View.GONE);
			view_del2_waite_correct.setVisibility(View.GONE);
			view_del3_waite_correct.setVisibility(View.GONE);
		}
		// A stored voice comment shows its duration in seconds and hides the delete button; its
		// path goes to voicePath, not the path the play button reads.
		if (!TextUtil.isEmpty(subTopicListEntity.getZiTiPiYueYuYin())) {//阅卷点评语音
			setRecordViewViesibileDaiPiGai();
			tv_record_sedond_waite_correct.setText(subTopicListEntity.getZiTiPiYueYuYinShiJian()+"s");//录音时长
			tv_voice_del_waite_correct.setVisibility(View.GONE);//阅卷点评语音删除按钮
			setVoicePath(subTopicListEntity.getZiTiPiYueYuYin());
		}
	}

	/**
	 * 设置待批改UI
	 */
	private void resetDaiPiGaiUi(SubTopicListEntity subTopicListEntity,boolean isChangMode) {
		// The correct-answer row appears only when the entity has an answer string.
		if (TextUtil.isEmpty(subTopicListEntity.getAnswer())) {// 设置答案正确与否
			ll_zhengQueDan.setVisibility(View.GONE);
		} else {
			ll_zhengQueDan.setVisibility(View.VISIBLE);
			//答案和解析
			StringBuilder html = new StringBuilder();
			if (FileUtil.getFromAssets(getContext(),"loadhead.html") !=null) {
				html.append(FileUtil.getFromAssets(getContext(),"loadhead.html"));				
			}
			html.append(subTopicListEntity.getAnswer());
			
		}
		if (!TextUtil.isEmpty(subTopicListEntity.getZiTiZuoDaTuPian())) {
			subTopicListEntity.getZiTiZuoDaTuPian().split(",");
		}
	}
	
	public void setDaiPiGaiModeSwitch(boolean isChangMode) {
	}
	
	public void isYueDuMoshi(boolean isChangMode) {
		///判断传入参数做出相应的准备
		if (isChangMode) {
			ll_dianping.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// All media actions are delegated to shortAnswerTopicListener with this view's
		// sub-question index; the view itself only updates its own state and visibility.
		switch(v.getId()){
		
		case R.id.tv_voice_del:
			voicePath = null;
			shortAnswerTopicListener.delZuoDaYuYin(subpostion);
			break;
			
		// Picking a photo by camera or gallery switches this view to state 1 first, so the images
		// that come back are treated as local files.
		case R.id.btn_camera_waite_correct:
			shiJuanDaTiZhuangTai = 1;
			shortAnswerTopicListener.takePhoto(subpostion);
			break;
			
		case R.id.btn_image_waite_correct:
			shiJuanDaTiZhuangTai = 1;
			shortAnswerTopicListener.choicePicFromPhone(subpostion);
			break;
			
		// Plays only the voice path set through setVoicePathDaiPiGai; with none set, the click
		// does nothing.
		case R.id.img_play_voice_waite_correct:
			SysooLin.i("------->>voicePath = "+voicePath__waite_correct);
			if (!TextUtil.isEmpty(voicePath__waite_correct)) {
				shortAnswerTopicListener.toPlayVoice(voicePath__waite_correct);
			}
			break;
			
		case R.id.tv_voice_del_waite_correct:
			voicePath__waite_correct = null;
			setRecordViewGoneDaiPiGai();
			shortAnswerTopicListener.delPiYueYuYin(position);
			break;
		//显示图片	
		case R.id.iv_img1_waite_correct://待批改图片
			// State 1 images are local paths and any other state uses remote addresses, so the
			// viewer is told which kind it receives; the same rule applies to the other two slots.
			if (shiJuanDaTiZhuangTai!=1) {
				ShowPictrue(mImgs_waite_correct,0,false);
			}else {
				ShowPictrue(mImgs_waite_correct,0,true);

			}
			break;
			
		// Each delete mark passes its 1-based slot number, which toRemovePictrueDaiPiGai turns
		// into a list index.
		case R.id.view_del1_waite_correct:
			toRemovePictrueDaiPiGai(1);
			break;
			
		case R.id.iv_img2_waite_correct:
			if (shiJuanDaTiZhuangTai!=1) {
				ShowPictrue(mImgs_waite_correct,1,false);
			}else {
				ShowPictrue(mImgs_waite_correct,1,true);
				
			}
			break;
		case R.id.view_del2_waite_correct:
			toRemovePictrueDaiPiGai(2);
			
			break;
			
		case R.id.iv_img3_waite_correct:
			if (shiJuanDaTiZhuangTai !=1) {
				ShowPictrue(mImgs_waite_correct,2,false);
			}else {
				ShowPictrue(mImgs_waite_correct,2,true);

			}
			break;
		case R.id.view_del3_waite_correct:
			toRemovePictrueDaiPiGai(3);
			
			break;
			
		default:
			break;
		}
		
	}
	/**
	 * Opens the image viewer at the tapped index; the list is copied into an ArrayList because
	 * Intent extras take that type.
	 */
	private void ShowPictrue(List<String> mImgs, int whichPosition,boolean showLocalImage) {
		for (String pate : mImgs) {
			SysooLin.i("----------------------" + pate);
		}
		Intent intent = new Intent(getContext(), Activity_ImageReview.class);
		intent.putExtra("showLocalImage", showLocalImage);
		ArrayList<String> mImgs_ = new ArrayList<String>();
		mImgs_.addAll(mImgs);
		// Local paths go under "localImgeArray" as a string list, while remote addresses go under
		// "ImageUrl" as a serializable extra.
		if (showLocalImage) {
			intent.putStringArrayListExtra("localImgeArray", mImgs_);
		} else {
			intent.putExtra("ImageUrl", mImgs_);
		}
		intent.putExtra("CurrentPosition", whichPosition);
		getContext().startActivity(intent);
	}


	/**
	 * Wires every grading widget to onClick, except the voice button, which takes raw touches for
	 * press-and-hold recording.
	 */
	private void initCtrol() {
		tv_voice_del_waite_correct.setOnClickListener(this);
		iv_img1_waite_correct.setOnClickListener(this);
		iv_img2_waite_correct.setOnClickListener(this);
		iv_img3_waite_correct.setOnClickListener(this);
		btn_image_waite_correct.setOnClickListener(this);
		btn_camera_waite_correct.setOnClickListener(this);
		view_del1_waite_correct.setOnClickListener(this);
		view_del2_waite_correct.setOnClickListener(this);
		view_del3_waite_correct.setOnClickListener(this);
		btn_voice_waite_correct.setOnTouchListener(new PressToSpeakListen());
		img_play_voice_waite_correct.setOnClickListener(this);
		// An emptied comment is reported as null rather than an empty string, so the host can tell
		// that there is no comment.
		ed_yuejuan_dianping.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				String str = s.toString();
				if (str.length()<=0) {
					str = null;	
				}
				shortAnswerTopicListener.correctionText(str, subpostion);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Validates each edit of the score: empty clears it, a leading dot shows a format toast
		// and clears it, and a number is parsed and checked against zitiZongfen.
		et_score.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if(TextUtil.isEmpty(s.toString())) {
					piGaiScore = null;
				}else{
					if(s.toString().startsWith(".")) {
						SuperToastManager.makeText(SingleOrMultChoice.this.getContext(),SingleOrMultChoice.this.getContext().getResources().getString(R.string.format_error), Toast.LENGTH_SHORT).show();
						piGaiScore = null;
					}else {
						piGaiScore = Float.parseFloat(s.toString());
						// For example, with full marks 5.0, typing "6" shows the limit toast and
						// returns before reporting, so the host keeps its last accepted score.
						if(piGaiScore>zitiZongfen) {
							SuperToastManager.makeText(SingleOrMultChoice.this.getContext(),SingleOrMultChoice.this.getContext().getResources().getString(R.string.no_more_than_totalsocre), Toast.LENGTH_SHORT).show();
							return;
						}	
					}
				}
				// Reports the parsed score, or null for empty or badly formatted input, with this
				// view's sub-question index.
				shortAnswerTopicListener.correctionScrore(piGaiScore, subpostion);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {

			}});
	}
	
	public ScrollWebView LoadWebViewRightAnswerExplain()
	{
		return webViewRightAnswerExplain;
	}

	/**
	 * Runs after initCtrol, so the image list exists only once construction is complete.
	 */
	private void initDate() {
		mImgs_waite_correct = new ArrayList<String>();
		pressToSpeakListen = new PressToSpeakListen();
	}
	
	/**
	 * Forwards voice-button touches to the host, which decides by its return value whether the
	 * touch is consumed. It also tracks press and release so dispatchTouchEvent can hold off
	 * parent scrolling while the button is down.
	 */
	class PressToSpeakListen implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Touching the grading voice button puts this view into state 1 before the host
			// handles the gesture.
			if (v.getId() != R.id.btn_voice && v.getId() == R.id.btn_voice_waite_correct) {
				shiJuanDaTiZhuangTai = 1;
			}
			switch (event.getAction()) {
			// Down raises the flag and up lowers it; between them, move events in
			// dispatchTouchEvent keep the parent from scrolling.
			case MotionEvent.ACTION_DOWN:
				isStopScrll = true;
				break;
			case MotionEvent.ACTION_UP:
				isStopScrll = false;
				break;
			default:
				break;
			}
			
			SysooLin.i("--------->>onTouch event.getY = "+event.getY());
			return shortAnswerTopicListener.onTouch(v, event,subpostion);
		}
	}
	/**
	 * True from a press on the voice button until its release; read in dispatchTouchEvent.
	 */
	boolean isStopScrll = false;
	/**
	 * Logs touch phases and, during a voice press, asks the parent not to intercept moves, so a
	 * scrolling container does not take the gesture away from the recording button.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			Log.e(TAG, "dispatchTouchEvent ACTION_DOWN");
			break;
		}
		case MotionEvent.ACTION_UP: { 
			Log.e(TAG, "dispatchTouchEvent ACTION_UP");
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (isStopScrll) {
				getParent().requestDisallowInterceptTouchEvent(true);

			}else {
				super.dispatchTouchEvent(event);
			}
			
			Log.e(TAG, "dispatchTouchEvent ACTION_MOVE");
			break;
		}
		}
		return super.dispatchTouchEvent(event);
	}
}
