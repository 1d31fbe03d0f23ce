/*
 * Shows one exam question's HTML in a web view and collects an answer made of typed text, up to
 * three images (from a multi-image picker or a camera activity) and one press-and-hold voice
 * recording. The hosting activity is the listener: every change to the text, the image list or the
 * recording is reported through onJieDaDone with the whole current answer, so the host always
 * holds the latest state. Setup starts in onCreateView, where findViews binds views and calls
 * init, which builds the presenter with this fragment as its view. When the page finishes loading,
 * the voice row and the read-only or editable layout are applied. The image paths and voice path
 * are carried across state save and restore.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.talretix.preparationtools.adapter.VoicePlayClickListener;
import com.talretix.preparationtools.easemob.utils.CommonUtils;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.interface_.IShowPictrue;
import com.talretix.preparationtools.interface_.OnShijuanDatiFragmentInteractionListener;
import com.talretix.preparationtools.mvp.presenters.IJieDaTiPresenterImpl;
import com.talretix.preparationtools.mvp.view.IJieDaTiView;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.MyImageButton;
import com.talretix.preparationtools.view.ScrollWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.bozho.dalridor.DalriDorActivity;

/**
 * One instance is the click handler for its buttons, the presenter's view and the answer field's
 * text watcher, so all three kinds of callback land on the same fields.
 */
public class ShijuanJiedatiFragment extends StatedFragment implements View.OnClickListener, IJieDaTiView, TextWatcher {

	/**
	 * Argument keys written by newInstance and read back in onCreate; both sides must use the same
	 * constants.
	 */
	private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
	private static final String ARG_PARAM2 = "timuPosition";
	private static final String ARG_PARAM3 = "zhiyuanleixign";

	private static final String ARG_PARAM4 = "isChangeMode";

	/**
	 * Question being answered; its extra holds a previously saved answer, and the object is passed
	 * back with every report to the host.
	 */
	ShiJuanTiMuInfo mShiJuanTiMuInfo;
	private int timuPosition;
	int zhiYuanLeiXing;
	IJieDaTiPresenterImpl mIXuanZeTiPresenter;

	private ImageView img_play_voice;
	private RelativeLayout rl_voice;

	private ImageButton btn_camera;
	private ImageButton btn_image;
	private MyImageButton btn_voice;
	private ImageView iv_img1;
	private ImageView iv_img2;
	private ImageView iv_img3;

	private LinearLayout ll_imgs;
	private RelativeLayout rl_img1;
	private RelativeLayout rl_img2;
	private RelativeLayout rl_img3;
	private TextView tv_voice_del;

	private EditText ed_daan;
	private View view_del1;
	private View view_del2;
	private View view_del3;
	private RelativeLayout rl_rootview;
	private RelativeLayout ll_bottom;
	private TextView tv_record_sedond;

	private ScrollWebView webView;

	/**
	 * Style block that gives the body a grey background and caps image width at the page width.
	 */
	String css = "	<style type=\"text/css\"> " + "	body{  background:#E5E5E5; width: 100%;  margin:0px; padding:0px; } " + "		img{ max-width: 100%;; margin:0px; padding:0px; } </style>";

	/**
	 * Local paths of attached images, at most three; setImages maps indexes 0, 1 and 2 to the
	 * three thumbnail slots.
	 */
	List<String> mImgs;

	/**
	 * Built fresh in loadData and appended between the asset header and the question content.
	 */
	StringBuilder header;
	boolean isChangeMode = false;

	private OnShijuanDatiFragmentInteractionListener mListener;

	private IShowPictrue iShowPictrue;
	private MediaPlayer mediaPlayer = null;
	private File tempFile;
	private String fileName;
	private String filePath;
	Bitmap cameraBitmap;
	/**
	 * Sent with every report; this class never assigns it, so it is always reported as 0.
	 */
	private float piGaiScore = 0;
	private int shiTiFontSize = 16;

	private PowerManager.WakeLock wakeLock;
	private VoiceRecorder voiceRecorder;
	private View recordingContainer;
	private ImageView micImage;
	private TextView recordingHint;
	private Drawable[] micImages;

	/**
	 * Given to the VoiceRecorder at construction; the what value of each message picks the mic
	 * frame to draw.
	 */
	private Handler micImageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any other value is used as an index into micImages, so it must be in 0..13 for the
			// 14 frames built in init.
			if (msg.what != 22) {
				micImage.setImageDrawable(micImages[msg.what]);
			}// 最后highestpower那个msg抛出时voicerecorder已经release，所以不用（并且报错）
		}
	};

	private View mView;

	private TextView textviw;

	/**
	 * Tracks whether setUserVisibleHint last reported this page as visible.
	 */
	boolean isVisible = false;
	/**
	 * Wall-clock start of the current press; recordSecond is derived from it when recording stops.
	 */
	long recordStartTime = 0;
	long recordEndTime = 0;
	long recordSecond = 0;
	Timer timer;
	/**
	 * Set by TimeTask_ when the 180-second limit fires, so the next ACTION_UP is skipped once
	 * instead of stopping the recorder again.
	 */
	boolean recortITmeshot = false;
	/**
	 * Path of the current recording; null or empty means there is none and the voice row stays
	 * hidden.
	 */
	String voicePath;

	public ShijuanJiedatiFragment() {
		// Required empty public constructor
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		// The host must implement OnShijuanDatiFragmentInteractionListener, because every report
		// calls mListener without a null check.
		try {
			if (context instanceof OnShijuanDatiFragmentInteractionListener) {
				mListener = (OnShijuanDatiFragmentInteractionListener) context;
			}
			if (context instanceof IShowPictrue) {
				iShowPictrue = (IShowPictrue) context;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments every field keeps its default and isChangeMode stays false.
		if (getArguments() != null) {
			mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getArguments().getSerializable(ARG_PARAM1);
			timuPosition = getArguments().getInt(ARG_PARAM2);
			zhiYuanLeiXing = getArguments().getInt(ARG_PARAM3);
			isChangeMode = getArguments().getBoolean(ARG_PARAM4);
		}

	}

	@Override
	protected void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		// The cast holds because init builds mImgs as an ArrayList; the key must match the one
		// read in onRestoreState.
		outState.putStringArrayList("imagelsit", (ArrayList<String>) mImgs);
		outState.putString("voicePath", voicePath);
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		// Replaces the list with the saved one, then restoreUI redraws from it.
		mImgs = savedInstanceState.getStringArrayList("imagelsit");
		voicePath = savedInstanceState.getString("voicePath");
		restoreUI();
	}

	/**
	 * Redraws the thumbnails and shows the voice row only when a non-empty path was saved; the
	 * seconds label is not set here.
	 */
	private void restoreUI() {
		setImages(mImgs);
		if (voicePath != null && voicePath.length() > 0) {
			rl_voice.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// findViews both binds the views and runs init, so everything is ready before the view is
		// returned.
		mView = inflater.inflate(R.layout.fragment_shijuan_jiedati, container, false);
		findViews();
		return mView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so reports cannot reach an activity this fragment has left.
		mListener = null;
	}

	/**
	 * Creates the player and the three-slot image list, starts the presenter, then copies any
	 * saved answer from the question's extra into the views.
	 */
	private void init() {

		initMediaplayer();
		mImgs = new ArrayList<>(3);

		mIXuanZeTiPresenter = new IJieDaTiPresenterImpl(this);

		mIXuanZeTiPresenter.webViewSettring();

		mIXuanZeTiPresenter.loadData();

		if (mShiJuanTiMuInfo != null) {
			if (mShiJuanTiMuInfo.getExtra() != null) {
				// The text watcher is added in findViews only after init returns, so restoring
				// saved text here does not send a report.
				ed_daan.setText(mShiJuanTiMuInfo.getExtra().getJieda());
				if (!ListUtil.isEmpty(mShiJuanTiMuInfo.getExtra().getImgs())) {
					mImgs.addAll(mShiJuanTiMuInfo.getExtra().getImgs());
					setImages(mImgs);
				}

				// Only the path is kept here; onPageFinished reveals the voice row once the page
				// has loaded.
				if (mShiJuanTiMuInfo.getExtra().getVoice() != null) {
					voicePath = mShiJuanTiMuInfo.getExtra().getVoice();

				}
			}

		}

		// Fourteen animation frames, indexed 0 to 13 by micImageHandler.
		micImages = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01), getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03), getResources().getDrawable(R.drawable.record_animate_04),
				getResources().getDrawable(R.drawable.record_animate_05), getResources().getDrawable(R.drawable.record_animate_06),
				getResources().getDrawable(R.drawable.record_animate_07), getResources().getDrawable(R.drawable.record_animate_08),
				getResources().getDrawable(R.drawable.record_animate_09), getResources().getDrawable(R.drawable.record_animate_10),
				getResources().getDrawable(R.drawable.record_animate_11), getResources().getDrawable(R.drawable.record_animate_12),
				getResources().getDrawable(R.drawable.record_animate_13), getResources().getDrawable(R.drawable.record_animate_14) };

	}

	/**
	 * In change mode the answer is read-only: the text box shows only if saved text is non-empty
	 * and is disabled, and the input bar, hint label and all delete buttons are hidden. Otherwise
	 * every control is shown and enabled.
	 */
	private void changeMode(ShiJuanTiMuInfo mShiJuanTiMuInfo) {
		if (isChangeMode) {
			if (mShiJuanTiMuInfo.getExtra() != null && mShiJuanTiMuInfo.getExtra().getJieda() != null
					&& mShiJuanTiMuInfo.getExtra().getJieda().length() > 0) {
				ed_daan.setVisibility(View.VISIBLE);
			} else {
				ed_daan.setVisibility(View.GONE);
			}

			ed_daan.setEnabled(false);
			ll_bottom.setVisibility(View.GONE);
			textviw.setVisibility(View.GONE);
			view_del1.setVisibility(View.GONE);
			view_del2.setVisibility(View.GONE);
			view_del3.setVisibility(View.GONE);
			tv_voice_del.setVisibility(View.GONE);

		} else {
			textviw.setVisibility(View.VISIBLE);
			ed_daan.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			ed_daan.setEnabled(true);
			view_del1.setVisibility(View.VISIBLE);
			view_del2.setVisibility(View.VISIBLE);
			view_del3.setVisibility(View.VISIBLE);
			tv_voice_del.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Packs the question, its position, the zhiYuanLeiXing value and the mode flag into arguments,
	 * so they are restored if the system recreates the fragment.
	 */
	public static ShijuanJiedatiFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, int zhiYuanLeiXing, boolean isChangeMode) {
		ShijuanJiedatiFragment fragment = new ShijuanJiedatiFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
		args.putInt(ARG_PARAM2, timuPosition);
		args.putInt(ARG_PARAM3, zhiYuanLeiXing);

		args.putBoolean(ARG_PARAM4, isChangeMode);
		fragment.setArguments(args);
		return fragment;
	}

	private void findViews() {
		webView = (ScrollWebView) mView.findViewById(R.id.webView);
		ed_daan = (EditText) mView.findViewById(R.id.ed_daan);
		// Blocks emoji input and caps the answer at 1000 characters.
		ed_daan.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(1000) });

		btn_camera = (ImageButton) mView.findViewById(R.id.btn_camera);
		btn_image = (ImageButton) mView.findViewById(R.id.btn_image);
		btn_voice = (MyImageButton) mView.findViewById(R.id.btn_voice);
		iv_img1 = (ImageView) mView.findViewById(R.id.iv_img1);
		iv_img2 = (ImageView) mView.findViewById(R.id.iv_img2);
		iv_img3 = (ImageView) mView.findViewById(R.id.iv_img3);
		ll_imgs = (LinearLayout) mView.findViewById(R.id.ll_imgs);

		rl_rootview = (RelativeLayout) mView.findViewById(R.id.rl_rootview);
		ll_bottom = (RelativeLayout) mView.findViewById(R.id.ll_bottom);
		rl_img1 = (RelativeLayout) mView.findViewById(R.id.rl_img1);
		rl_img2 = (RelativeLayout) mView.findViewById(R.id.rl_img2);
		rl_img3 = (RelativeLayout) mView.findViewById(R.id.rl_img3);
		tv_voice_del = (TextView) mView.findViewById(R.id.tv_voice_del);
		tv_record_sedond = (TextView) mView.findViewById(R.id.tv_record_sedond);
		img_play_voice = (ImageView) mView.findViewById(R.id.img_play_voice);
		rl_voice = (RelativeLayout) mView.findViewById(R.id.rl_voice);
		view_del1 = mView.findViewById(R.id.view_del1);
		view_del2 = mView.findViewById(R.id.view_del2);
		view_del3 = mView.findViewById(R.id.view_del3);

		// Runs after the answer field, image slots and voice row are bound, because init writes
		// the saved text and calls setImages on them.
		init();

		btn_camera.setOnClickListener(this);
		btn_image.setOnClickListener(this);

		// Recording is driven by touch events rather than clicks, so press, move and release can
		// each be handled.
		btn_voice.setOnTouchListener(new PressToSpeakListen());

		img_play_voice.setOnClickListener(this);
		view_del1.setOnClickListener(this);
		view_del2.setOnClickListener(this);
		view_del3.setOnClickListener(this);

		rl_img1.setOnClickListener(this);
		rl_img2.setOnClickListener(this);
		rl_img3.setOnClickListener(this);

		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
		iv_img3.setOnClickListener(this);

		tv_voice_del.setOnClickListener(this);
		ed_daan.addTextChangedListener(this);

		// Dims but keeps the screen on while recording; acquired on press, released on release, on
		// the time limit or in onPause.
		wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

		// The recorder is given micImageHandler, which draws the mic frames from its messages.
		voiceRecorder = new VoiceRecorder(micImageHandler);

		recordingContainer = mView.findViewById(R.id.recording_container);
		micImage = (ImageView) mView.findViewById(R.id.mic_image);
		recordingHint = (TextView) mView.findViewById(R.id.recording_hint);

		textviw = (TextView) mView.findViewById(R.id.textviw);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_camera:
			mIXuanZeTiPresenter.takePhoto();
			break;
		case R.id.btn_image:
			mIXuanZeTiPresenter.seleceImags();
			break;
		case R.id.btn_voice:
			mIXuanZeTiPresenter.record();
			break;

		case R.id.iv_img1:
			// Opens the full-size viewer with the whole list, starting at the tapped slot.
			ShowPictrue(mImgs, 0);
			break;

		case R.id.view_del1:
			// Delete buttons are numbered 1 to 3; toRemovePictrue turns the number into a list
			// index.
			toRemovePictrue(1);
			break;

		case R.id.iv_img2:
			ShowPictrue(mImgs, 1);
			break;
		case R.id.view_del2:
			toRemovePictrue(2);
			break;
		case R.id.iv_img3:
			ShowPictrue(mImgs, 2);
			break;

		case R.id.view_del3:
			toRemovePictrue(3);
			break;

		case R.id.img_play_voice:
			SysooLin.i("------->>voicePath = " + voicePath);
			// Playback is attempted only when a recording path exists.
			if (!TextUtil.isEmpty(voicePath)) {
				toPlayVoice(voicePath);
			}
			break;

		case R.id.tv_voice_del:
			// Only a successful delete clears the path, reports the answer without voice and hides
			// the row; on failure the path is kept.
			if (FileUtil.deleteFolder(voicePath)) {
				SuperToastManager.makeText(getActivity(), getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();// 删除成功

				voicePath = null;
				mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition,
						piGaiScore, recordSecond);

				rl_voice.setVisibility(View.GONE);

			} else {
				SuperToastManager.makeText(getActivity(), getResources().getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();// 删除失败
			}
			break;

		}
	}

	/**
	 * The cast to ArrayList holds because mImgs is always created as an ArrayList.
	 */
	private void ShowPictrue(List<String> mImgs, int whichPosition) {

		Intent intent = new Intent(getActivity(), Activity_ImageReview.class);

		intent.putExtra("showLocalImage", true);
		intent.putStringArrayListExtra("localImgeArray", (ArrayList<String>) mImgs);
		intent.putExtra("CurrentPosition", whichPosition);
		startActivity(intent);
	}

	/**
	 * 移除图片张
	 * 
	 * @param wichPictrue
	 */
	@SuppressWarnings("static-access")
	private void toRemovePictrue(int wichPictrue) {
		// Slot n removes index n-1. For example, with [a, b, c] deleting slot 2 removes b, leaving
		// [a, c], and setImages then shows two slots holding a and c.
		if (wichPictrue == 1) {
			mImgs.remove(0);
		} else if (wichPictrue == 2) {
			mImgs.remove(1);
		} else if (wichPictrue == 3) {
			mImgs.remove(2);
		}

		// The host is told about the shorter list before the thumbnails are redrawn.
		mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition, piGaiScore,
				recordSecond);

		setImages(mImgs);
	}

	private void initMediaplayer() {
		// Any existing player is reset and released first so only one native player exists at a
		// time.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mediaPlayer = new MediaPlayer();

	}

	/** 销毁音频 */
	private void destoryMusic() {
		// Clears the field so later calls see no player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 停止音频
	 */
	private void stopMucic() {
		// Stops only a playing clip and keeps the player for reuse, unlike destoryMusic, which
		// releases it.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Child views are removed before the web view is destroyed, and the player is released
		// after.
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();

		}

		// 停止音频，防止报错
		destoryMusic();

	}

	private void toPlayVoice(String filePath) {
		// A path whose file no longer exists is silently ignored.
		if (new File(filePath).exists()) {

			try {
				// Reset returns the player to idle so a new source can be set; prepare loads the
				// file synchronously before start.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						if (mediaPlayer != null && mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
					}
				});

				// Because reset already ran above, a tap during playback restarts the clip from
				// the beginning.
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
				} else {
					mediaPlayer.stop();

				}
				mediaPlayer.setLooping(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * 停止播放音频
	 */
	private void stopPlayVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	/**
	 * Request codes for the picker and camera activities; onActivityResult tells the two results
	 * apart by them.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int TAKE_CEMARE_WITH_DATA = 3022;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored and nothing is reported.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {

			case PHOTO_PICKED_WITH_DATA:
				// The picker was limited to 3 minus the current count in seleceImags, so adding
				// its result keeps the list at three or fewer.
				List<String> paths = data.getStringArrayListExtra("select_result");
				if (!ListUtil.isEmpty(paths)) {
					mImgs.addAll(paths);
					setImages(mImgs);
				}

				// The answer is reported even when the picker returned no paths.
				mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition,
						piGaiScore, recordSecond);
				break;

			case TAKE_CEMARE_WITH_DATA:
				// The camera activity returns a single path under this key; without it nothing is
				// added.
				if (data.hasExtra("RESULE_IMAGE_PATH")) {
					String imgUrl = data.getStringExtra("RESULE_IMAGE_PATH");
					mImgs.add(imgUrl);
					setImages(mImgs);
				}

				mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition,
						piGaiScore, recordSecond);
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Shows as many slots as there are paths, in order, and hides the rest. Each thumbnail is
	 * decoded on the calling thread by getBitmapFromFile; a list longer than three leaves the
	 * slots unchanged.
	 */
	private void setImages(List<String> paths) {
		for (String path : paths) {
			SysooLin.i("path = " + path);

		}

		if (paths.size() == 1) {
			rl_img1.setVisibility(View.VISIBLE);
			rl_img2.setVisibility(View.GONE);
			rl_img3.setVisibility(View.GONE);
			iv_img1.setImageBitmap(getBitmapFromFile(paths.get(0)));

		} else if (paths.size() == 2) {
			rl_img1.setVisibility(View.VISIBLE);
			rl_img2.setVisibility(View.VISIBLE);
			rl_img3.setVisibility(View.GONE);
			iv_img1.setImageBitmap(getBitmapFromFile(paths.get(0)));
			iv_img2.setImageBitmap(getBitmapFromFile(paths.get(1)));

		} else if (paths.size() == 3) {
			rl_img1.setVisibility(View.VISIBLE);
			rl_img2.setVisibility(View.VISIBLE);
			rl_img3.setVisibility(View.VISIBLE);
			iv_img1.setImageBitmap(getBitmapFromFile(paths.get(0)));
			iv_img2.setImageBitmap(getBitmapFromFile(paths.get(1)));
			iv_img3.setImageBitmap(getBitmapFromFile(paths.get(2)));

		} else if (paths.size() == 0) {
			rl_img1.setVisibility(View.GONE);
			rl_img2.setVisibility(View.GONE);
			rl_img3.setVisibility(View.GONE);
		}

	}

	@Override
	public void record() {

	}

	@Override
	public void seleceImags() {
		// Free slots left, for example one image attached gives 2; at 0 the picker is not opened.
		int maxCount = 3 - mImgs.size();
		if (maxCount == 0) {
			Toast.makeText(getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", false);
			intent.putExtra("max_select_count", maxCount);
			intent.putExtra("select_count_mode", 1);
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		}
	}

	@Override
	public void takePhoto() {
		int maxCount = 3 - mImgs.size();
		if (maxCount == 0) {
			Toast.makeText(getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
		} else {
			// The camera flow needs external storage; without it only a message is shown.
			if (!CommonUtils.isExitsSdcard()) {
				String st = getResources().getString(R.string.sd_card_does_not_exist);
				SuperToastManager.makeText(getActivity(), st, Toast.LENGTH_SHORT).show();
				return;
			} else {

				startActivityForResult(new Intent(getActivity(), DalriDorActivity.class), TAKE_CEMARE_WITH_DATA);

			}
		}

	}

	/**
	 * Decodes an image file in two passes: first only its bounds, then the pixels at a
	 * power-of-two sample size so the longer side lands near 256. Returns null when the file
	 * cannot be read.
	 */
	public Bitmap getBitmapFromFile(String path) {

		final int IMAGE_MAX_SIZE = 256;
		File f = new File(path);
		Bitmap b = null;
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			int scale = 1;
			if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
				// The exponent is log base one-half of 256 over the longer side, rounded. For 1024
				// by 768: 256/1024 = 0.25, the exponent is 2, scale is 4, and the bitmap comes out
				// 256 by 192. For a 600-pixel side: 0.427 gives 1.23, rounded to 1, so scale is 2.
				scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public void initWebViewSetting() {

		// Fixes text zoom at 100 percent, turns off user zoom and scrollbars, lays the page out in
		// a single column and enables JavaScript. MyWebViewClient is installed so the answer
		// controls are revealed once the page has loaded.
		WebSettings settings = webView.getSettings();

		// 此处通过文字大小来规定图片大小 ， 能够间接自适应图片
		settings.setTextZoom(100);

		/** Sets whether the WebView should enable plugin support. */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			settings.setPluginState(WebSettings.PluginState.ON);
		}
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		webView.hideZoomController();
		settings.setUseWideViewPort(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);

		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollbarOverlay(false);

		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		settings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new MyWebViewClient());

		webView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);

		settings.setLightTouchEnabled(true);
	}

	class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The seconds label comes from the saved extra, not from recordSecond, because here
			// the recording is one restored from an earlier answer.
			if (voicePath != null && voicePath.length() > 0) {
				rl_voice.setVisibility(View.VISIBLE);
				if (mShiJuanTiMuInfo.getExtra() != null) {
					tv_record_sedond.setText(mShiJuanTiMuInfo.getExtra().getRecordSecond() + "s");
				}
			}

			// Image slots and the mode layout are applied only after the question content has
			// rendered.
			ll_imgs.setVisibility(View.VISIBLE);
			changeMode(mShiJuanTiMuInfo);
		}
	}

	@Override
	public void loadData() {
		// Reads the question font size from resources; loadData does not use it further.
		shiTiFontSize = getActivity().getResources().getDimensionPixelSize(R.dimen.sp_18);

		header = new StringBuilder();
		StringBuilder html = new StringBuilder();

		// The page is the assets header text, when found, followed by the empty header builder and
		// the question's HTML content.
		if (FileUtil.getFromAssets(getActivity(), "loadhead.html") != null) {
			html.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"));
		}

		html.append(header).append(mShiJuanTiMuInfo.getContent());

		SysooLin.i("html = " + html.toString());
		// A null base URL loads the built string directly as UTF-8 HTML.
		webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		SysooLin.i("----------------->>");
		// Sends the whole current answer on every edit, using the new text rather than reading the
		// field again.
		mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, s.toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition, piGaiScore, recordSecond);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	// 只做可见标记，变为不可见时停止音频
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SysooLin.i("isVisibleToUser" + isVisibleToUser + ",positon=" + timuPosition);
		// Audio is stopped only on a visible-to-hidden change; repeated hidden calls do nothing.
		if (isVisibleToUser) {
			isVisible = true;
		} else if (isVisible) {
			stopMucic();
			isVisible = false;
		}

	}

	@Override
	public void onPause() {
		super.onPause();

		// Leaving the screen gives up the wake lock, stops any voice playing through
		// VoicePlayClickListener and throws away a recording in progress.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}

		if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
			VoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}
		try {
			// 切到后台要释放
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingContainer.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}

	}

	private Activity getActivity_() {
		Activity activity = getActivity();
		// Falls back to the parent fragment's activity when this fragment has none.
		if (activity == null) {
			activity = getParentFragment().getActivity();
		}

		return activity;
	}

	/**
	 * Press starts recording, moving above the button shows the cancel hint, and release either
	 * saves or discards. Any other action cancels the timer and throws the recording away.
	 */
	class PressToSpeakListen implements android.view.View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Returning false here means no further events of this gesture reach the listener.
				if (!CommonUtils.isExitsSdcard()) {
					String st4 = getResources().getString(R.string.Send_voice_need_sdcard_support);
					SuperToastManager.makeText(getActivity(), st4, Toast.LENGTH_SHORT).show();
					return false;
				}
				try {

					// /开始计时，如果是一直长按着，那么到180S时候自动抬起
					recordStartTime = System.currentTimeMillis();
					timer = new Timer();
					TimeTask_ timeTask_ = new TimeTask_(v, timer, event);
					// Ticks once a second starting at once; the first run counts 1, so the limit
					// is hit on the 181st tick, about 180 seconds in.
					timer.schedule(timeTask_, 0, 1000);

					v.setPressed(true);
					wakeLock.acquire();

					if (VoicePlayClickListener.isPlaying)
						VoicePlayClickListener.currentPlayListener.stopPlayVoice();

					recordingContainer.setVisibility(View.VISIBLE);
					recordingHint.setText(getString(R.string.move_up_to_cancel));

					recordingHint.setBackgroundColor(Color.TRANSPARENT);
					// The file name is the exercise id followed by "_2_a", for example exercise 57
					// gives "57_2_a".
					voiceRecorder.startRecording(null, mShiJuanTiMuInfo.getExerciseId() + "_" + 2 + "_a", getActivity());

				} catch (Exception e) {
					// Every step of the press is undone so the screen returns to its idle state.
					e.printStackTrace();
					v.setPressed(false);
					if (wakeLock.isHeld())
						wakeLock.release();
					if (voiceRecorder != null)
						voiceRecorder.discardRecording();
					recordingContainer.setVisibility(View.INVISIBLE);

					SuperToastManager.makeText(getActivity(), R.string.recoding_fail, Toast.LENGTH_SHORT).show();// 录音失败
					return false;
				}

				disableViewWhenRecording();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// The time limit already stopped and saved the recording, so this release is
				// skipped once and the flag is cleared.
				if (recortITmeshot) {
					recortITmeshot = false;
					return false;
				}
				v.setPressed(false);
				recordingContainer.setVisibility(View.INVISIBLE);
				if (timer != null) {
					timer.cancel();
				}
				if (wakeLock.isHeld())
					wakeLock.release();
				// A negative Y means the finger was released above the top of the button, which
				// the hint shows as cancel.
				if (event.getY() < 0) {
					// discard the recorded audio.
					voiceRecorder.discardRecording();
				} else {
					String st1 = getResources().getString(R.string.Recording_without_permission);
					String st2 = getResources().getString(R.string.The_recording_time_is_too_short);
					String st3 = getResources().getString(R.string.send_failure_please);
					try {
						int length = voiceRecorder.stopRecoding();
						if (length > 0) {
							recordEndTime = System.currentTimeMillis();
							// Whole seconds by integer division; a start at 10000 ms and end at
							// 13700 ms gives 3.
							recordSecond = (recordEndTime - recordStartTime) / 1000;// 时长

							tv_record_sedond.setText(recordSecond + "s");
							rl_voice.setVisibility(View.VISIBLE);

							voicePath = voiceRecorder.getVoiceFilePath();
							mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo, timuPosition,
									piGaiScore, recordSecond);

						} else if (length == 401) {
							SuperToastManager.makeText(getActivity(), st1, Toast.LENGTH_SHORT).show();
						} else {
							if (!recortITmeshot)
								SuperToastManager.makeText(getActivity(), st2, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						SuperToastManager.makeText(getActivity(), st3, Toast.LENGTH_SHORT).show();
					}

				}
				// Re-enables the root view that was disabled while recording.
				resetClickable();
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				SysooLin.i("event.gety = " + event.getY());
				// Swaps the hint and its background as the finger crosses the top edge of the
				// button.
				if (event.getY() < 0) {
					recordingHint.setText(getString(R.string.release_to_cancel));
					recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
				} else {
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
				}
				disableViewWhenRecording();
				return true;

			} else {
				timer.cancel();
				recordingContainer.setVisibility(View.INVISIBLE);
				if (voiceRecorder != null)
					voiceRecorder.discardRecording();
				return false;
			}
		}
	}

	private void resetClickable() {
		rl_rootview.setEnabled(true);
	}

	private void disableViewWhenRecording() {
		rl_rootview.setEnabled(false);
	}

	/** 计算录音时长 */
	class TimeTask_ extends TimerTask {
		/**
		 * Counts one-second ticks on the timer thread; the UI work at the limit is posted to the
		 * main thread.
		 */
		int i = 0;
		View view;
		Timer timer;
		MotionEvent event;

		public TimeTask_(View view, Timer timer, MotionEvent event) {
			this.view = view;
			this.timer = timer;
			this.event = event;
			// Each new press clears the flag left by any earlier time-limit stop.
			recortITmeshot = false;
		}

		@Override
		public void run() {
			i++;
			if (i > 180) {
				// Set on the timer thread before the UI work is posted, so a release arriving in
				// between is still skipped.
				recortITmeshot = true;
				// When the fragment has no activity, the flag is still set but no UI work is
				// posted.
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {

							view.setPressed(false);
							recordingContainer.setVisibility(View.INVISIBLE);
							if (wakeLock.isHeld())
								wakeLock.release();
							// The event is the one from the press, so its Y is where the finger
							// went down.
							if (event.getY() < 0) {
								// discard the recorded audio.
								voiceRecorder.discardRecording();
							}
							SuperToastManager.makeText(getActivity(), getResources().getString(R.string.limit_time), Toast.LENGTH_SHORT).show();
							// Saves and reports the recording the same way a normal release does.
							int length = voiceRecorder.stopRecoding();
							if (length > 0) {
								recordEndTime = System.currentTimeMillis();
								recordSecond = (recordEndTime - recordStartTime) / 1000;// 时长
								tv_record_sedond.setText(recordSecond + "s");
								rl_voice.setVisibility(View.VISIBLE);

								voicePath = voiceRecorder.getVoiceFilePath();
								mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5, ed_daan.getText().toString(), mImgs, voicePath, mShiJuanTiMuInfo,
										timuPosition, piGaiScore, recordSecond);

							}
							// Stops the timer after the limit has been handled.
							timer.cancel();
						}
					});

				}

			}

		}

	}

}
