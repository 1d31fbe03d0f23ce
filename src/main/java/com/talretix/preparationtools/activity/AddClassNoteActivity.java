/*
 * Lets a user compose a new class note or edit an existing one: pick a course session, title,
 * knowledge point and teaching stage, type text, hold a button to record one voice clip and show
 * pictures. Saving from the toolbar or confirming publish shows a progress dialog, sets isFabu and
 * runs the shared `thread` Runnable, which compresses the chosen images into imgFileList and posts
 * isFabu to mHandler. mHandler then calls saveData (1), changeData (2) or setData (3) on the main
 * thread to assemble the request parameters. Recording runs from touch events through luyining and
 * jieShuLuYin, with micImageHandler driving the mic animation and a 3-minute cutoff. Playback of a
 * local or server clip toggles on the shared isPlay flag.
 */
package com.talretix.preparationtools.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.util.VoiceRecorder;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ClassNoteDetailsBean;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.ImageUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.morephoto.SDCardImageLoader;
import com.talretix.preparationtools.view.MyHorizontalScrollView;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * One onClick handles every registered view by switching on its id; dialogs and the record button
 * use their own listeners instead.
 */
public class AddClassNoteActivity extends BaseToolBarActivity implements
		OnClickListener {

	LinearLayout ll_addclassnote_kc;
	LinearLayout ll_addclassnote_title;
	LinearLayout ll_addclassnote_knowledge;
	LinearLayout ll_addclassnote_huanjie;

	Button addclassnote_btn;

	private TextView textViewTitle;
	private TextView text_addclassnote_kc;

	private ImageView img_addclassnote_voice;// 语音图标
	private ImageView img_addclassnote_picture;// 照片图标

	private TextView text_addclassnote_knowledge;
	private TextView text_addclassnote_shuokehuanjie;
	private EditText editext_addclassnote_neirong;// 课堂笔记内容

	private AlertDialog.Builder builderHJ;// 授课环节dialog
	private AlertDialog alertDialogHJ;
	private AlertDialog.Builder builderFabuing;// 发布中dialog
	private AlertDialog alertDialogFabuing;
	private AlertDialog.Builder builderSuccess;// 发布成功dialog
	private AlertDialog alertDialogSuccess;
	private AlertDialog.Builder builderReady;// 确定发布dialog
	private AlertDialog alertDialogReady;
	private AlertDialog.Builder builderLuYin;// 覆盖录音
	private AlertDialog alertDialogLuYin;

	TextView text_fabuing_loadingmsg;

	/**
	 * Gates the knowledge-point check in the publish validation; it starts true, so a knowledge
	 * name is required unless something clears it.
	 */
	private boolean isHaveKnowledge = true;

	private String strkCId;// 课次id
	private String strTitle;// 课次标题
	private String strKnowId;// 知识点id
	private String strKnow;// 知识点名称

	// 授课环节选项：课前、课中、课后
	String[] huanjie = { "课前", "课中", "课后" };
	/**
	 * Index into huanjie for the chosen teaching stage, with -1 meaning none yet; for example
	 * choosing the middle row stores 1, the label shows huanjie[1], and 1 is sent as
	 * shouKeHuanJie.
	 */
	int hjchecked = -1;
	/**
	 * When 0, only the first two stages may be picked; any other value allows only the last one.
	 */
	private int kcType; // 类型

	private AlertDialog luYinDialog;
	/**
	 * True only between luyining and jieShuLuYin, so an ACTION_UP or a timeout with no active
	 * recording does nothing.
	 */
	private boolean isLuYin = false;
	private VoiceRecorder voiceRecorder;
	/**
	 * The 3-minute cutoff task; jieShuLuYin nulls it after removing it, so the next recording
	 * builds a fresh one.
	 */
	private Runnable runnable;
	private String voiceFilePath;// 语音路径
	private TextView tv_yuyin_length;// 语音时间
	/**
	 * Wall-clock timestamps whose difference gives the seconds shown in tv_yuyin_length.
	 */
	private long voice_start, voice_end;// 用于计算录音时间
	/**
	 * Source paths of the pictures to upload; imgFileList holds their compressed copies and is
	 * rebuilt on every run of `thread`.
	 */
	private ArrayList<String> imgFilePathList = new ArrayList<String>();
	private ArrayList<File> imgFileList = new ArrayList<File>();

	private RelativeLayout rl_bofang;
	private ImageView rl_bofang_img;
	private TextView tv_delete_voice;
	String jiaZhangId;
	String orderId;
	/**
	 * 0 for a new note, 1 for editing; it picks the title text and whether a toolbar save posts 1
	 * or 2.
	 */
	int type = 0;

	/**
	 * Message code read by `thread` only after compression finishes, so callers must set it before
	 * starting the thread: 1 new save, 2 edit save, 3 publish.
	 */
	int isFabu = 0;

	private MyHorizontalScrollView view_horizontalScrollView;
	PicAdapter picAdapter;
	private SDCardImageLoader loader;
	/**
	 * Pictures shown in the horizontal strip; entries built from the note's server images pass
	 * false as the third constructor argument.
	 */
	private ArrayList<PictureLocalAndNetBean> imgAllFileList = new ArrayList<PictureLocalAndNetBean>();
	/**
	 * URL of the note's existing server voice clip; emptying it while delVoiceId is still set
	 * makes the request builders add deleteVoiceIds.
	 */
	String netVoiceUrl;
	private String delImgId = "";// 需要删除的图片ID
	/**
	 * Id of the first server voice clip, filled in edit mode and sent for deletion only once
	 * netVoiceUrl has been emptied.
	 */
	private String delVoiceId = "";

	ClassNoteDetailsBean classNoteDetailsBean;

	String xueDuan;
	String xueKe;

	private MediaPlayer mediaPlayer;
	private AnimationDrawable voiceAnimation;

	/**
	 * Created in a field initializer, so it is bound to the main thread's looper; the parameter
	 * builders therefore run on the main thread, where they may read views and show dialogs.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				saveData();
			} else if (msg.what == 2) {
				changeData();
			} else if (msg.what == 3) {
				setData();
			}

		};

	};

	// 压缩所选图片，完成后按 isFabu 通知 mHandler
	Thread thread = new Thread() {
		// Each file name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
		// "a.jpg", and the compressed copy goes under ImageUtil.basePath. Files that fail to
		// compress are skipped, so the images[i] indices built later stay contiguous. Callers wrap
		// this object in a new Thread each time, so the same Runnable can run once per save or
		// publish.
		public void run() {

			imgFileList = new ArrayList<File>();
			for (int i = 0; i < imgFilePathList.size(); i++) {
				String fileName = imgFilePathList.get(i).substring(
						imgFilePathList.get(i).lastIndexOf("/") + 1);

				File file = ImageUtil.compressImage2(imgFilePathList.get(i),
						ImageUtil.basePath, fileName);
				if (file != null) {
					imgFileList.add(file);

				}

			}

			android.os.Message message = new android.os.Message();
			message.what = isFabu;
			mHandler.sendMessage(message);
		};

	};

	/**
	 * initView must run before initData, because initData writes the edited note's values into the
	 * views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addclassnote);
		initView();
		initData();
	}

	@Override
	protected int getTitleText() {
		return R.string.app_name;
	}

	@Override
	protected int getLeftIcon() {
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon() {
		return 0;
	}

	/**
	 * Labels the toolbar's right-hand action with the save string.
	 */
	@Override
	protected int getRightText() {
		return R.string.save;
	}

	/**
	 * Reads the order, stage and subject extras; for type 1 it fills the form from
	 * classNoteDetailsBean field by field, leaving any empty field at its default.
	 */
	private void initData() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		xueDuan = intent.getStringExtra("xueDuan");
		xueKe = intent.getStringExtra("xueKe");
		jiaZhangId = intent.getStringExtra("jiaZhangId");
		type = intent.getIntExtra("type", 0);

		if (type == 0) {
			setTitleText("新课堂笔记");

		} else if (type == 1) {
			setTitleText("修改课堂笔记");

			if (!TextUtil.isEmpty(classNoteDetailsBean.getKeCiId())) {
				strkCId = classNoteDetailsBean.getKeCiId() + "";
				getData();
			}
			if (!TextUtil.isEmpty(classNoteDetailsBean.getBiaoTi())) {
				strTitle = classNoteDetailsBean.getBiaoTi();
				textViewTitle.setText(strTitle);
			}

			if (!TextUtil.isEmpty(classNoteDetailsBean
					.getZhiShiDianMingChengs())) {
				strKnow = classNoteDetailsBean.getZhiShiDianMingChengs();
				strKnowId = classNoteDetailsBean.getZhiShiDianIds();
				text_addclassnote_knowledge.setText(strKnow);
				text_addclassnote_knowledge.setTextColor(getResources()
						.getColor(R.color.black_666666));
			}

			if (!TextUtil.isEmpty(classNoteDetailsBean.getBiJiNeiRong())) {
				editext_addclassnote_neirong.setText(classNoteDetailsBean
						.getBiJiNeiRong());
			}

			// Only the first voice entry is used; the play row and delete link become visible so
			// the clip can be played or removed.
			if (classNoteDetailsBean.getVoiceList().size() != 0) {
				netVoiceUrl = classNoteDetailsBean.getVoiceList().get(0)
						.getUrl();
				delVoiceId = classNoteDetailsBean.getVoiceList().get(0)
						.getVoiceId();
				rl_bofang.setVisibility(View.VISIBLE);
				tv_delete_voice.setVisibility(View.VISIBLE);
			}

			if (classNoteDetailsBean.getImgList().size() != 0) {
				for (int i = 0; i < classNoteDetailsBean.getImgList().size(); i++) {
					imgAllFileList.add(new PictureLocalAndNetBean(
							classNoteDetailsBean.getImgList().get(i).getUrl(),
							classNoteDetailsBean.getImgList().get(i).getImgId(),
							false));
					view_horizontalScrollView.setVisibility(View.VISIBLE);
				}
				// The adapter is built once, after the loop, over the whole list.
				picAdapter = new PicAdapter(AddClassNoteActivity.this,
						imgAllFileList);
				view_horizontalScrollView.setAdapter(picAdapter);
			}

		}
	}

	private void initView() {
		ll_addclassnote_kc = (LinearLayout) findViewById(R.id.ll_addclassnote_kc);
		ll_addclassnote_title = (LinearLayout) findViewById(R.id.ll_addclassnote_title);
		ll_addclassnote_knowledge = (LinearLayout) findViewById(R.id.ll_addclassnote_knowledge);
		ll_addclassnote_huanjie = (LinearLayout) findViewById(R.id.ll_addclassnote_huanjie);

		addclassnote_btn = (Button) findViewById(R.id.addclassnote_btn);

		textViewTitle = (TextView) findViewById(R.id.text_addclassnote_title);
		text_addclassnote_kc = (TextView) findViewById(R.id.text_addclassnote_kc);
		editext_addclassnote_neirong = (EditText) findViewById(R.id.editext_addclassnote_neirong);
		text_addclassnote_knowledge = (TextView) findViewById(R.id.text_addclassnote_knowledge);
		text_addclassnote_shuokehuanjie = (TextView) findViewById(R.id.text_addclassnote_shuokehuanjie);

		img_addclassnote_voice = (ImageView) findViewById(R.id.img_addclassnote_voice);
		img_addclassnote_picture = (ImageView) findViewById(R.id.img_addclassnote_picture);

		// Keeps emoji out of the note text.
		editext_addclassnote_neirong
				.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI });
		tv_yuyin_length = (TextView) findViewById(R.id.tv_yuyin_length);
		tv_delete_voice = (TextView) findViewById(R.id.tv_delete_voice);
		// Renders the delete label underlined so it reads as a link.
		tv_delete_voice.setText(Html.fromHtml("<u>删除</u>"));
		tv_delete_voice.setOnClickListener(this);
		tv_delete_voice.setVisibility(View.GONE);
		rl_bofang = (RelativeLayout) findViewById(R.id.rl_bofang);
		rl_bofang_img = (ImageView) findViewById(R.id.rl_bofang_img);
		rl_bofang.setVisibility(View.GONE);
		rl_bofang.setOnClickListener(this);

		view_horizontalScrollView = (MyHorizontalScrollView) findViewById(R.id.view_horizontalScrollView);
		view_horizontalScrollView.setVisibility(View.GONE);

		findViewById(R.id.ll_addclassnote_tishi).setOnClickListener(this);
		ll_addclassnote_kc.setOnClickListener(this);
		addclassnote_btn.setOnClickListener(this);
		img_addclassnote_picture.setOnClickListener(this);

		ll_addclassnote_title.setOnClickListener(this);
		ll_addclassnote_knowledge.setOnClickListener(this);
		ll_addclassnote_huanjie.setOnClickListener(this);

		// 设置录音长按事件
		img_addclassnote_voice.setOnTouchListener(new OnTouchListener() {

			// Returns true for every event so this view keeps receiving the UP or CANCEL that ends
			// a recording. If a local or server clip already exists, DOWN opens the overwrite
			// prompt instead, and the later UP finds isLuYin false and does nothing.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (TextUtil.isEmpty(voiceFilePath)
							&& TextUtil.isEmpty(netVoiceUrl)) {
						luyining();
					} else {
						creatLuYinDialog();
					}
					break;
				case MotionEvent.ACTION_UP:
					jieShuLuYin();
					break;
				case MotionEvent.ACTION_CANCEL:
					jieShuLuYin();
					break;
				}
				return true;
			}
		});

		// Fourteen mic frames, so msg.what values 0 to 13 from micImageHandler select a frame.
		micImages = new Drawable[] {
				getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04),
				getResources().getDrawable(R.drawable.record_animate_05),
				getResources().getDrawable(R.drawable.record_animate_06),
				getResources().getDrawable(R.drawable.record_animate_07),
				getResources().getDrawable(R.drawable.record_animate_08),
				getResources().getDrawable(R.drawable.record_animate_09),
				getResources().getDrawable(R.drawable.record_animate_10),
				getResources().getDrawable(R.drawable.record_animate_11),
				getResources().getDrawable(R.drawable.record_animate_12),
				getResources().getDrawable(R.drawable.record_animate_13),
				getResources().getDrawable(R.drawable.record_animate_14), };

	}

	/**
	 * Shows a non-cancelable progress dialog with a looping animation taken from the layout's
	 * background drawable; keeping it in alertDialogFabuing lets onDestroy dismiss it.
	 */
	private void cretaFabuing(String string) {
		builderFabuing = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_fabuing,
				null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.loadingImageView);

		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();

		builderFabuing.setView(view);
		text_fabuing_loadingmsg = (TextView) view
				.findViewById(R.id.text_fabuing_loadingmsg);
		text_fabuing_loadingmsg.setText(string);

		// 点击其他的地方Dialog不会消失。
		builderFabuing.setCancelable(false);
		alertDialogFabuing = builderFabuing.show();

	}

	// 开始录音
	private void luyining() {
		// The dialog must be shown first because it creates img_maike, which micImageHandler draws
		// into as soon as the recorder reports levels.
		showLuYinAlertDialog();
		if (voiceRecorder == null) {
			voiceRecorder = new VoiceRecorder(micImageHandler);
		}

		voiceRecorder.startRecording(null, "luYin", AddClassNoteActivity.this);
		voice_start = System.currentTimeMillis();
		isLuYin = true;
		if (runnable == null) {
			runnable = new Runnable() {
				@Override
				public void run() {
					if (isLuYin) {
						showToast("最多只能录音3分钟");
						jieShuLuYin();
					}
				}
			};
		}
		// 180000 ms is 3 minutes; posting on micImageHandler lets jieShuLuYin cancel this task
		// with removeCallbacks.
		micImageHandler.postDelayed(runnable, 180000);
	}

	/**
	 * Builds a fresh stage picker on each open; row clicks obey kcType, and confirming writes the
	 * chosen stage label into the form.
	 */
	private void creatHjDialog() {
		builderHJ = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_shoukehuanjie, null);
		builderHJ.setView(view);
		LinearLayout linearLayout_b = (LinearLayout) view
				.findViewById(R.id.ll_shoukehuanjie_b);
		LinearLayout linearLayout_m = (LinearLayout) view
				.findViewById(R.id.ll_shoukehuanjie_m);
		LinearLayout linearLayout_a = (LinearLayout) view
				.findViewById(R.id.ll_shoukehuanjie_a);
		final ImageView img_b = (ImageView) view
				.findViewById(R.id.img_shoukehuanjie_b);
		final ImageView img_m = (ImageView) view
				.findViewById(R.id.img_shoukehuanjie_m);
		final ImageView img_a = (ImageView) view
				.findViewById(R.id.img_shoukehuanjie_a);

		TextView dialog_skhj_canle = (TextView) view
				.findViewById(R.id.dialog_skhj_canle);
		TextView dialog_skhj_sure = (TextView) view
				.findViewById(R.id.dialog_skhj_sure);

		setImg(img_b, img_m, img_a, hjchecked);

		linearLayout_b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (kcType == 0) {
					hjchecked = 0;
					setImg(img_b, img_m, img_a, hjchecked);
				} else {
					showToast("只能选择课后");

				}

			}
		});

		linearLayout_m.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (kcType == 0) {
					hjchecked = 1;
					setImg(img_b, img_m, img_a, hjchecked);
				} else {
					showToast("只能选择课后");
				}
			}
		});

		linearLayout_a.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (kcType == 0) {
					showToast("只能选择课前或者课中");
				} else {
					hjchecked = 2;
					setImg(img_b, img_m, img_a, hjchecked);
				}
			}
		});

		dialog_skhj_canle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogHJ.dismiss();
			}
		});

		dialog_skhj_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With nothing chosen the dialog stays open after the toast.
				if (hjchecked == -1) {

					showToast("请选择授课环节");

				} else {
					text_addclassnote_shuokehuanjie.setText(huanjie[hjchecked]);
					text_addclassnote_shuokehuanjie.setTextColor(getResources()
							.getColor(R.color.black_666666));
					alertDialogHJ.dismiss();
				}
			}
		});

		alertDialogHJ = builderHJ.show();

	}

	/**
	 * Asks before replacing the existing clip; confirming hides the play row and clears both the
	 * local file and netVoiceUrl, so the next press records anew and a cleared server clip is sent
	 * for deletion.
	 */
	private void creatLuYinDialog() {
		builderLuYin = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_fugailuyin, null);
		builderLuYin.setView(view);
		TextView dialog_fgly_canle = (TextView) view
				.findViewById(R.id.dialog_fgly_canle);
		TextView dialog_fgly_sure = (TextView) view
				.findViewById(R.id.dialog_fgly_sure);
		dialog_fgly_canle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogLuYin.dismiss();
			}
		});

		dialog_fgly_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogLuYin.dismiss();
				// 先停止播放并释放资源
				if (mediaPlayer != null) {
					try {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
							mediaPlayer.release();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				rl_bofang.setVisibility(View.GONE);
				tv_delete_voice.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(voiceFilePath)) {
					File file = new File(voiceFilePath);
					if (file.exists()) {
						file.delete();
						voiceFilePath = "";
					}
				}
				if (!TextUtil.isEmpty(netVoiceUrl)) {
					netVoiceUrl = "";
				}
			}
		});

		alertDialogLuYin = builderLuYin.show();

	}

	// 创建发布成功dialog
	private void creatFbcgDialog() {
		builderSuccess = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);

		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_fabu_success, null);
		builderSuccess.setView(view);

		// 点击其他的地方Dialog不会消失。
		builderSuccess.setCancelable(false);
		TextView dialog_fbcg_canle = (TextView) view
				.findViewById(R.id.dialog_fbcg_canle);
		TextView dialog_fbcg_sure = (TextView) view
				.findViewById(R.id.dialog_fbcg_sure);
		dialog_fbcg_canle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogSuccess.dismiss();
				Intent intent = new Intent();
				intent.putExtra("type", 1);
				setResult(RESULT_OK, intent);
				finish();

			}
		});

		dialog_fbcg_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogSuccess.dismiss();
			}
		});

		alertDialogSuccess = builderSuccess.show();

	}

	// 创建发布准备dialog
	private void creatFbReadyDialog() {
		builderReady = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_fabu_ready, null);
		builderReady.setView(view);

		TextView dialog_ready_canle = (TextView) view
				.findViewById(R.id.dialog_ready_canle);
		TextView dialog_ready_sure = (TextView) view
				.findViewById(R.id.dialog_ready_sure);
		dialog_ready_canle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogReady.dismiss();
			}
		});

		dialog_ready_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialogReady.dismiss();
				cretaFabuing("发布中");
				isFabu = 3;
				new Thread(thread).start();

			}
		});

		alertDialogReady = builderReady.show();

	}

	private void setImg(ImageView img_b, ImageView img_m, ImageView img_a,
			int hjchecked2) {
		switch (hjchecked2) {
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Dispatches by view id; the publish and save cases validate the form before any background
	 * work starts.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_addclassnote_huanjie:
				if (TextUtil.isEmpty(strkCId)) {
					showToast("请先选择课次");
				} else {
					creatHjDialog();// 授课环节选择dialog
				}

				break;

			case R.id.img_addclassnote_picture:
				upLoadTuPian();
				break;
			// A local recording takes priority over a server clip. Local playback runs on a
			// single-thread executor through MediaRun, while server playback prepares
			// synchronously on the main thread in InitYinPin.
			case R.id.rl_bofang:// 播放语音

				try {
					if (!TextUtil.isEmpty(voiceFilePath)) {

						MediaRun mr = new MediaRun();
						Executors.newFixedThreadPool(1).execute(mr);

					} else if (!TextUtil.isEmpty(netVoiceUrl)) {
						InitYinPin(netVoiceUrl);
					}
				} catch (Exception e) {
					showToast("请授权录音!");
				}

				break;

			// Resets isPlay to true so the next play tap starts fresh, hides the play controls,
			// empties netVoiceUrl so deleteVoiceIds goes out with the next request, and deletes
			// the local file.
			case R.id.tv_delete_voice:// 删除语音

				if (voiceAnimation != null) {
					voiceAnimation.stop();
					rl_bofang_img
							.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
				}
				isPlay = true;
				// 先停止播放并释放资源
				if (mediaPlayer != null) {
					try {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
							mediaPlayer.release();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				rl_bofang.setVisibility(View.GONE);
				tv_delete_voice.setVisibility(View.GONE);
				if (!TextUtil.isEmpty(netVoiceUrl)) {
					netVoiceUrl = "";
				}
				if (!TextUtils.isEmpty(voiceFilePath)) {
					File file = new File(voiceFilePath);
					if (file.exists()) {
						file.delete();

					}
					voiceFilePath = "";
				}
				break;

			// Checks course, title, knowledge point (only when isHaveKnowledge) and stage in that
			// order; the first gap shows its toast and stops the publish.
			case R.id.addclassnote_btn:// 发布课堂笔记

				if (TextUtil.isEmpty(strkCId)) {
					showToast("课次不完善，先完善后再发布！");
				} else if (TextUtil.isEmpty(strTitle)) {
					showToast("标题不完善，先完善后再发布！");
				} else if (TextUtil.isEmpty(strKnow) && isHaveKnowledge) {
					showToast("知识点不完善，先完善后再发布！");
				} else if (hjchecked == -1) {
					showToast("授课环节不完善，先完善后再发布！");
				} else {
					creatFbReadyDialog();
				}

				break;

			// Saving needs only a title; the other fields may be empty, and the stage is sent only
			// when chosen.
			case R.id.ll_Top_Event:
				if (TextUtil.isEmpty(strTitle)) {
					showToast("请输入标题");
					return;
				}

				cretaFabuing("保存中");
				if (type == 0) {

					isFabu = 1;
					new Thread(thread).start();
				} else {
					isFabu = 2;
					new Thread(thread).start();
				}

				break;

			default:
				break;
		}
	}

	/**
	 * Prepares an intent for PhotoWallActivity, passing the number of pictures already shown under
	 * imgFilePathListSize when there are any.
	 */
	private void upLoadTuPian() {

		Intent intent = new Intent(this, PhotoWallActivity.class);
		if (imgAllFileList != null && imgAllFileList.size() > 0) {
			intent.putExtra("imgFilePathListSize", imgAllFileList.size());
		}

	}

	/**
	 * Toggles server playback: when isPlay is true it creates, prepares and starts a player and
	 * the speaker animation, then sets isPlay false; otherwise it stops and releases the player.
	 * The completion listener resets isPlay and the icon, and failures show a toast on the UI
	 * thread.
	 */
	public void InitYinPin(final String path) throws IOException {
		if (isPlay) {
			try {
				if (path != null) {

					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(path);
					mediaPlayer.prepare();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									isPlay = true;
									if (voiceAnimation != null) {
										voiceAnimation.stop();
										rl_bofang_img
												.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
									}
								}
							});
					voiceAnimation = (AnimationDrawable) rl_bofang_img
							.getBackground();
					voiceAnimation.start();
					mediaPlayer.start();

					isPlay = false;
				} else {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							showToast("请授权录音...");

						}
					});
				}
			} catch (Exception e) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showToast("请授权录音...");

					}
				});
			}
		} else {
			try {
				isPlay = true;
				voiceAnimation.stop();
				mediaPlayer.stop();
				mediaPlayer.release();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same start/stop toggle as InitYinPin but for the local recording, run off the main thread;
	 * it posts its toasts back with runOnUiThread and releases the player when playback completes.
	 */
	private class MediaRun implements Runnable {

		@Override
		public void run() {
			if (isPlay) {
				try {
					if (voiceFilePath != null) {

						mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(voiceFilePath);
						mediaPlayer.prepare();
						mediaPlayer
								.setOnCompletionListener(new OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										mediaPlayer.release();

										isPlay = true;
										if (voiceAnimation != null) {
											voiceAnimation.stop();
											rl_bofang_img
													.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
										}
									}
								});

						mediaPlayer.start();
						isPlay = false;

					} else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								showToast("请授权录音...");

							}
						});
					}
				} catch (Exception e) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							showToast("请授权录音...");

						}
					});
				}
			} else {
				try {
					isPlay = true;
					mediaPlayer.stop();
					if (voiceAnimation != null) {
						voiceAnimation.stop();
						rl_bofang_img
								.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
					}
					mediaPlayer.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * The dialog and its bare ImageView are created once and reused for every later recording.
	 */
	private void showLuYinAlertDialog() {
		if (luYinDialog == null) {
			img_maike = new ImageView(this);
			luYinDialog = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT).setView(img_maike).create();
		}
		luYinDialog.show();// 让dialog展示出来

	}

	private void disLuYinDialog() {
		if (luYinDialog != null) {
			luYinDialog.dismiss();
		}
	}

	/**
	 * Also hosts the 3-minute timeout task, which is why onDestroy clears all its callbacks.
	 */
	private Handler micImageHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			img_maike.setImageDrawable(micImages[msg.what]);
		}
	};
	/**
	 * Created by showLuYinAlertDialog and drawn into by micImageHandler.
	 */
	private ImageView img_maike;

	/**
	 * 录音结束接口
	 */
	private void jieShuLuYin() {

		if (isLuYin) {
			disLuYinDialog();
			isLuYin = false;
			micImageHandler.removeCallbacks(runnable);
			runnable = null;

			try {
				if (voiceRecorder != null) {
					int length = voiceRecorder.stopRecoding();
					if (length == 401) {
						showToast("无录音权限");
						voiceFilePath = "";
						return;
					}
					if (length <= 0) {
						showToast("录音时间太短");
						voiceFilePath = "";
						return;
					}

					voiceFilePath = voiceRecorder.getVoiceFilePath();

					voice_end = System.currentTimeMillis();

					if (voice_end - voice_start > 1000
							&& voice_end - voice_start < 180000) {
						tv_yuyin_length
								.setText((int) ((voice_end - voice_start) / 1000)
										+ "s");
					} else if (voice_end - voice_start > 180000) {
						tv_yuyin_length.setText(180 + "s");
					} else {
						tv_yuyin_length.setText(1 + "s");
					}
				}
			} catch (Exception e) {
				showToast("录音出错,请重新录音");
			}
			rl_bofang.setVisibility(View.VISIBLE);
			tv_delete_voice.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds publish parameters. The note id is sent only when an existing note is loaded, and
	 * shouKeHuanJie is always sent because validation already required a stage. voices[0] is the
	 * local clip, and deleteVoiceIds is added only when the server clip was cleared. Images go as
	 * images[0], images[1] and so on in imgFileList order.
	 */
	private void setData() {
		String strNeirong = editext_addclassnote_neirong.getText().toString();
		RequestParams params = new RequestParams();
		if (classNoteDetailsBean != null) {
			params.put("keTangBiJiId",
					classNoteDetailsBean.getKeTangBiJiId());

		}
		params.put("dingDanId", orderId);
		params.put("keCiId", strkCId);
		params.put("biaoTi", strTitle);
		params.put("zhiShiDianId", strKnowId);
		params.put("zhiShiDianMingCheng", strKnow);

		params.put("shouKeHuanJie", hjchecked);

		params.put("biJiNeiRong", strNeirong);
		if (!TextUtils.isEmpty(voiceFilePath)) {

			try {
				params.put("voices[0]", new File(voiceFilePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		if (TextUtil.isEmpty(netVoiceUrl)) {
			if (!TextUtil.isEmpty(delVoiceId)) {
				params.put("deleteVoiceIds", delVoiceId);
			}
		}

		for (int i = 0; i < imgFileList.size(); i++) {
			try {
				params.put("images[" + i + "]", imgFileList.get(i));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		if (!TextUtil.isEmpty(delImgId)) {
			params.put("deleteImageIds", delImgId);
		}

	}

	/**
	 * Builds parameters for a new note: no note id and no delete ids, only the entered fields, the
	 * local clip and the compressed images.
	 */
	private void saveData() {
		String strNeirong = editext_addclassnote_neirong.getText().toString();
		RequestParams params = new RequestParams();
		params.put("dingDanId", orderId);
		params.put("keCiId", strkCId);
		params.put("biaoTi", strTitle);
		params.put("zhiShiDianId", strKnowId);
		params.put("zhiShiDianMingCheng", strKnow);

		if (hjchecked != -1) {
			params.put("shouKeHuanJie", hjchecked);
		}

		params.put("biJiNeiRong", strNeirong);
		if (!TextUtils.isEmpty(voiceFilePath)) {

			try {
				params.put("voices[0]", new File(voiceFilePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		cretaFabuing("保存中");
		for (int i = 0; i < imgFileList.size(); i++) {
			try {
				params.put("images[" + i + "]", imgFileList.get(i));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}

	}

	/**
	 * Builds parameters for an edit and reads the note id directly, so classNoteDetailsBean must
	 * be loaded; deletion fields follow the same rules as setData.
	 */
	private void changeData() {
		String strNeirong = editext_addclassnote_neirong.getText().toString();
		RequestParams params = new RequestParams();
		params.put("keTangBiJiId",
				classNoteDetailsBean.getKeTangBiJiId());
		params.put("dingDanId", orderId);
		params.put("keCiId", strkCId);
		params.put("biaoTi", strTitle);
		params.put("zhiShiDianId", strKnowId);
		params.put("zhiShiDianMingCheng", strKnow);

		if (hjchecked != -1) {
			params.put("shouKeHuanJie", hjchecked);
		}

		params.put("biJiNeiRong", strNeirong);
		if (!TextUtils.isEmpty(voiceFilePath)) {

			try {
				params.put("voices[0]", new File(voiceFilePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		if (TextUtil.isEmpty(netVoiceUrl)) {
			if (!TextUtil.isEmpty(delVoiceId)) {

				params.put("deleteVoiceIds", delVoiceId);
			}
		}

		for (int i = 0; i < imgFileList.size(); i++) {
			try {
				params.put("images[" + i + "]", imgFileList.get(i));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		if (!TextUtil.isEmpty(delImgId)) {
			params.put("deleteImageIds", delImgId);
		}

	}

	/**
	 * Shows the picture strip, reusing each row's ImageView through the view tag; tapping an image
	 * prepares a pager intent with the full list and the tapped position.
	 */
	class PicAdapter extends BaseAdapter {

		private ArrayList<PictureLocalAndNetBean> imgAllFileList;
		private Context mContext;

		PicAdapter(Context context,
				ArrayList<PictureLocalAndNetBean> imgAllFileList) {
			this.mContext = context;
			this.imgAllFileList = imgAllFileList;
			// The constructor also sets the activity's loader, sized to the screen dimensions from
			// MyApplication.
			loader = new SDCardImageLoader(MyApplication.getInstance()
					.getScreenW(), MyApplication.getInstance().getScreenH());
		}

		@Override
		public int getCount() {
			return imgAllFileList.size();
		}

		@Override
		public Object getItem(int position) {
			return imgAllFileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ImageView iv;

			if (v == null) {
				v = View.inflate(mContext, R.layout.view_imageview_item, null);

				iv = (ImageView) v.findViewById(R.id.imageView1);
				v.setTag(iv);
			} else {
				iv = (ImageView) v.getTag();
			}

			if (imgAllFileList.get(position).isLocal()) {
			}

			iv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							PicViewPagerActivity.class);

					Bundle bundle = new Bundle();

					bundle.putSerializable("urlList", imgAllFileList);

					intent.putExtra("position", position);
					intent.putExtra("type", 0);
					intent.putExtra("isShowDelect", true);
					intent.putExtra("isShowFengmian", false);
					intent.putExtras(bundle);
				}
			});
			return v;
		}
	}

	/**
	 * Builds request parameters keyed by the order id.
	 */
	void getData() {
		RequestParams params = new RequestParams();
		params.put("dingDanId", this.orderId);
	}

	/**
	 * Stops playback, drops pending mic frames and the 3-minute timeout so neither runs after the
	 * screen closes, dismisses the progress dialog so its window is not left attached, and removes
	 * queued mHandler messages so no request is built after destroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 停止播放
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				mediaPlayer = null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 移除未处理的录音回调和消息
		if (micImageHandler != null) {
			micImageHandler.removeCallbacksAndMessages(null);
		}
		// 关闭加载中dialog
		if (alertDialogFabuing != null) {
			alertDialogFabuing.dismiss();
		}

		mHandler.removeCallbacksAndMessages(null);
	}

	private Drawable[] micImages;

	/**
	 * Decodes in two passes: the first reads only the bounds, then inSampleSize is the smaller of
	 * the rounded height and width ratios, so both sides stay at or above the requested size. For
	 * a 4000x3000 file and 1000x1000 requested, the ratios are 3 (height) and 4 (width), so 3 is
	 * used; BitmapFactory may round the sample size down to a power of two.
	 */
	public Bitmap getBitmapFromPath(String path, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		int inSampleSize = 1;

		if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) options.outHeight
					/ (float) reqHeight);
			final int widthRatio = Math
					.round((float) options.outWidth / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value
			if (heightRatio < widthRatio) {
				inSampleSize = heightRatio;
			} else {
				inSampleSize = widthRatio;
			}
		}

		// Decode bitmap with inSampleSize set
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * True means the next play tap starts playback; false means a clip is playing and the next tap
	 * stops it. InitYinPin, MediaRun and the delete handler all read or reset it.
	 */
	private boolean isPlay = true;
}
