/*
 * Shows one answer item and lets the user build a reply to it. The reply can hold answer text, a
 * score capped at the item's score, up to three local pictures and one push-to-talk voice clip.
 * The item's question, reference answer, knowledge names and remote text load into four WebViews,
 * and the item's remote pictures and voice load into the _zuoda rows. findViews binds the views
 * and then runs init, which creates the presenter and prefills the editors from the item's extra.
 * Each later edit calls the host's onJieDaDone with the full current state, so the host always
 * gets a whole snapshot, never a delta. The answer panels become visible only when the first
 * WebView's onPageFinished runs, and there modeSwitch and then hindMode set the final visibility.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.mvp.presenters.IJieDaTiPresenterImpl;
import com.talretix.preparationtools.mvp.view.IJieDaTiView;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.view.MyImageButton;
import com.talretix.preparationtools.view.ScrollWebView;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.srain.cube.util.CLog;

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
 * Implements IJieDaTiView so the presenter can drive it, and acts as the TextWatcher for ed_daan;
 * the score field uses TextWatcher2 instead.
 */
public class ShijuanJiedatiDaiPiGaiFragment extends StatedFragment implements
		View.OnClickListener, IJieDaTiView, TextWatcher {

	/**
	 * Bundle keys written by newInstance and read back in onCreate; both places must use the same
	 * constants.
	 */
	private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
	private static final String ARG_PARAM2 = "timuPosition";
	private static final String ARG_PARAM3 = "isChangeMode";
	private static final String ARG_PARAM4 = "qignchu";

	ShiJuanTiMuInfo mShiJuanTiMuInfo;
	private View mView;
	private ScrollWebView webView;
	private ScrollWebView webView2;
	private ScrollWebView webView3;
	private ScrollWebView webView4;
	private OnShijuanDatiFragmentInteractionListener mListener;
	private EditText ed_daan;
	private ImageButton btn_camera;
	private ImageButton btn_image;
	private MyImageButton btn_voice;
	/**
	 * Passed back unchanged with every onJieDaDone call.
	 */
	private int timuPosition;
	private ImageView iv_img1;
	private ImageView iv_img1_zuoda;
	private ImageView iv_img2;
	private ImageView iv_img2_zuoda;
	private ImageView iv_img3;
	private ImageView iv_img3_zuoda;
	private LinearLayout ll_imgs;
	private LinearLayout ll_imgs_zuoda;
	private RelativeLayout rl_rootview;
	private RelativeLayout rl_img1;
	private RelativeLayout rl_img1_zuoda;
	private RelativeLayout rl_img2;
	private RelativeLayout rl_img2_zuoda;
	private RelativeLayout rl_img3;
	private RelativeLayout rl_img3_zuoda;
	private TextView tv_voice_del;
	private TextView textviw;
	private ImageView img_play_voice;
	private View view_del1;
	private View view_del2;
	private View view_del3;
	private TextView tv_daan_content;
	private TextView tr_right_daan;
	private TextView tr_daan_analyze;
	private EditText et_score;
	private IShowPictrue iShowPictrue;
	private RelativeLayout rl_voice_zuoda;
	private RelativeLayout rl_voice;
	private ImageView img_play_voice_zuoda;
	private RelativeLayout rl_pigaifenshu;
	private RelativeLayout ll_bottom;
	private LinearLayout ll_daanright;
	private LinearLayout ll_daancontent;
	private LinearLayout ll_daan_analyze;
	private LinearLayout ll_daandetail;
	private LinearLayout ll_bottom_detail;
	private LinearLayout ll_piagaifenshu;
	private TextView tv_record_sedond;
	private TextView tv_record_sedond_zuoda;
	/**
	 * true makes modeSwitch show and enable every input and delete control; false makes the page
	 * read-only.
	 */
	private boolean isChangeMode;

	/**
	 * Local image paths in display order; seleceImags and takePhoto keep it at three or fewer by
	 * refusing to open a picker when it is full and by limiting the selector count.
	 */
	List<String> mImgs;
	/**
	 * Request codes that onActivityResult switches on: one for the multi-image selector, one for
	 * the camera screen.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int TAKE_CEMARE_WITH_DATA = 3022;
	IJieDaTiPresenterImpl mIXuanZeTiPresenter;
	/**
	 * Flags read by hindMode; an entry equal to "0" keeps its sections visible, so at least two
	 * entries are expected.
	 */
	private ArrayList<String> qingChuList;
	private Drawable defaultDrawable;

	private View recordingContainer;
	private TextView recordingHint;
	private ImageView micImage;
	private Drawable[] micImages;
	private VoiceRecorder voiceRecorder;
	private PowerManager.WakeLock wakeLock;
	private File tempFile;
	private MediaPlayer mediaPlayer = null;
	/**
	 * Score parsed from et_score, or null while that field is empty or starts with a dot.
	 */
	private Float piGaiScore = null;
	/**
	 * Timing of the current push-to-talk recording; recordSecond is in whole seconds and goes out
	 * with every onJieDaDone.
	 */
	long recordStartTime = 0;
	long recordEndTime = 0;
	long recordSecond = 0;

	@Override
	public void onAttach(Activity context) {
		// Each callback interface is taken only if the activity implements it; otherwise that
		// field stays null.
		super.onAttach(context);
		try {
			if (context instanceof OnShijuanDatiFragmentInteractionListener)
				this.mListener = (OnShijuanDatiFragmentInteractionListener) context;

			if (context instanceof IShowPictrue)
				this.iShowPictrue = (IShowPictrue) context;

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads what newInstance packed; without arguments every field keeps its default value.
		if (getArguments() != null) {
			mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getArguments()
					.getSerializable(ARG_PARAM1);
			timuPosition = getArguments().getInt(ARG_PARAM2);
			isChangeMode = getArguments().getBoolean(ARG_PARAM3);
			qingChuList = getArguments().getStringArrayList(ARG_PARAM4);

		}

	}

	@Override
	protected void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		// mImgs is built as an ArrayList in init or restored as one, so the cast holds; the keys
		// must match onRestoreState.
		outState.putStringArrayList("imagelsit", (ArrayList<String>) mImgs);
		outState.putString("voicePath", voicePath);

	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		// Replaces the list built by init with the saved one before the thumbnails are redrawn.
		mImgs = savedInstanceState.getStringArrayList("imagelsit");
		voicePath = savedInstanceState.getString("voicePath");

		restoreUI();

	}



	/**
	 * Redraws thumbnails from mImgs and shows the voice row only when a non-empty path was
	 * restored; the duration label is not touched here.
	 */
	private void restoreUI() {
		setImages(mImgs);
		if(voicePath!=null&&voicePath.length()>0){

			rl_voice.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_shijuan_jiedati_daipigai,
				container, false);
		// findViews also runs init, so the page is already filled when the view is returned.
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
		// Cleared so the fragment no longer reports to an activity it has left.
		mListener = null;

	}

	private void init() {
		// Assigned before the presenter is created, because this class's loadData uses it as the
		// Picasso placeholder and error image.
		defaultDrawable = getActivity().getResources().getDrawable(
				R.drawable.default_image);
		initMediaplayer();
		// A capacity of three matches the image limit enforced by seleceImags and takePhoto.
		mImgs = new ArrayList<String>(3);

		mIXuanZeTiPresenter = new IJieDaTiPresenterImpl(this);

		mIXuanZeTiPresenter.webViewSettring();

		mIXuanZeTiPresenter.loadData();
		// The text watchers are attached in findViews only after init returns, so these setText
		// calls do not reach the host; datiContent and piGaiScore are therefore set here by hand
		// to mirror the prefilled fields.
		if (mShiJuanTiMuInfo != null) {
			if (mShiJuanTiMuInfo.getExtra() != null) {

				ed_daan.setText(mShiJuanTiMuInfo.getExtra().getJieda());
				datiContent = mShiJuanTiMuInfo.getExtra().getJieda();
				if (!ListUtil.isEmpty(mShiJuanTiMuInfo.getExtra().getImgs())) {
					mImgs.addAll(mShiJuanTiMuInfo.getExtra().getImgs());
					setImages(mImgs);

				}
				if (mShiJuanTiMuInfo.getExtra().getVoice() != null) {
					voicePath = mShiJuanTiMuInfo.getExtra().getVoice();

				}
				if (mShiJuanTiMuInfo.getExtra().getPiGaiScore() != null) {
					et_score.setText(mShiJuanTiMuInfo.getExtra()
							.getPiGaiScore() + "");
					piGaiScore = mShiJuanTiMuInfo.getExtra().getPiGaiScore();
				}
			}
		}

		// Fourteen animation frames; micImageHandler uses a message's what value directly as the
		// index, so that value must be 0 to 13.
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
	 * hidList becomes qingChuList, and hindMode reads its first two entries.
	 */
	public static ShijuanJiedatiDaiPiGaiFragment newInstance(
			ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, boolean isChangeMode,
			ArrayList<String> hidList) {
		ShijuanJiedatiDaiPiGaiFragment fragment = new ShijuanJiedatiDaiPiGaiFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
		args.putInt(ARG_PARAM2, timuPosition);
		args.putBoolean(ARG_PARAM3, isChangeMode);
		args.putStringArrayList(ARG_PARAM4, hidList);

		fragment.setArguments(args);
		return fragment;
	}

	private void findViews() {

		webView = (ScrollWebView) mView.findViewById(R.id.webView);
		webView2 = (ScrollWebView) mView.findViewById(R.id.webView2);
		webView3 = (ScrollWebView) mView.findViewById(R.id.webView3);
		webView4 = (ScrollWebView) mView.findViewById(R.id.webView4);
		ed_daan = (EditText) mView.findViewById(R.id.ed_daan);
		// Answer text is limited to 1000 characters and passes through the emoji filter.
		ed_daan.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI,
				new InputFilter.LengthFilter(1000) });
		btn_camera = (ImageButton) mView.findViewById(R.id.btn_camera);
		btn_image = (ImageButton) mView.findViewById(R.id.btn_image);
		btn_voice = (MyImageButton) mView.findViewById(R.id.btn_voice);
		iv_img1 = (ImageView) mView.findViewById(R.id.iv_img1);
		iv_img1_zuoda = (ImageView) mView.findViewById(R.id.iv_img1_zuoda);
		iv_img2 = (ImageView) mView.findViewById(R.id.iv_img2);
		iv_img2_zuoda = (ImageView) mView.findViewById(R.id.iv_img2_zuoda);
		iv_img3 = (ImageView) mView.findViewById(R.id.iv_img3);
		iv_img3_zuoda = (ImageView) mView.findViewById(R.id.iv_img3_zuoda);
		ll_imgs = (LinearLayout) mView.findViewById(R.id.ll_imgs);
		ll_imgs_zuoda = (LinearLayout) mView.findViewById(R.id.ll_imgs_zuoda);
		rl_rootview = (RelativeLayout) mView.findViewById(R.id.rl_rootview);
		rl_img1 = (RelativeLayout) mView.findViewById(R.id.rl_img1);
		rl_img1_zuoda = (RelativeLayout) mView.findViewById(R.id.rl_img1_zuoda);
		rl_img2 = (RelativeLayout) mView.findViewById(R.id.rl_img2);
		rl_img2_zuoda = (RelativeLayout) mView.findViewById(R.id.rl_img2_zuoda);
		rl_img3 = (RelativeLayout) mView.findViewById(R.id.rl_img3);
		rl_img3_zuoda = (RelativeLayout) mView.findViewById(R.id.rl_img3_zuoda);
		tv_voice_del = (TextView) mView.findViewById(R.id.tv_voice_del);
		textviw = (TextView) mView.findViewById(R.id.textviw);
		img_play_voice = (ImageView) mView.findViewById(R.id.img_play_voice);
		view_del1 = mView.findViewById(R.id.view_del1);
		view_del2 = mView.findViewById(R.id.view_del2);
		view_del3 = mView.findViewById(R.id.view_del3);
		tv_daan_content = (TextView) mView.findViewById(R.id.tv_daan_content);
		tr_right_daan = (TextView) mView.findViewById(R.id.tr_right_daan);
		tr_daan_analyze = (TextView) mView.findViewById(R.id.tr_daan_analyze);
		et_score = (EditText) mView.findViewById(R.id.et_score);
		et_score.setFilters(new InputFilter[] { FilterUtil
				.createDecimalDigitsFilter(1) });

		rl_voice_zuoda = (RelativeLayout) mView
				.findViewById(R.id.rl_voice_zuoda);
		rl_voice = (RelativeLayout) mView.findViewById(R.id.rl_voice);
		img_play_voice_zuoda = (ImageView) mView
				.findViewById(R.id.img_play_voice_zuoda);

		img_play_voice_zuoda.setOnClickListener(this);
		rl_pigaifenshu = (RelativeLayout) mView
				.findViewById(R.id.rl_pigaifenshu);
		ll_bottom = (RelativeLayout) mView.findViewById(R.id.ll_bottom);

		ll_daanright = (LinearLayout) mView.findViewById(R.id.ll_daanright);

		ll_daancontent = (LinearLayout) mView.findViewById(R.id.ll_daancontent);

		ll_daan_analyze = (LinearLayout) mView
				.findViewById(R.id.ll_daan_analyze);
		ll_daandetail = (LinearLayout) mView.findViewById(R.id.ll_daandetail);
		ll_bottom_detail = (LinearLayout) mView
				.findViewById(R.id.ll_bottom_detail);
		ll_piagaifenshu = (LinearLayout) mView
				.findViewById(R.id.ll_piagaifenshu);
		tv_record_sedond = (TextView) mView.findViewById(R.id.tv_record_sedond);
		tv_record_sedond_zuoda = (TextView) mView
				.findViewById(R.id.tv_record_sedond_zuoda);

		iv_img1.setOnClickListener(this);
		iv_img2.setOnClickListener(this);
		iv_img3.setOnClickListener(this);
		// The progress dialog is created before init so it already exists whenever mHandler shows
		// or updates it.
		downloadProgress = new DialogHelper(getActivity());
		downloadProgress.intiProgressHorizontal(false);
		// Runs only after every view above is bound, since init writes to ed_daan, et_score and
		// the thumbnail views.
		init();

		btn_camera.setOnClickListener(this);
		btn_image.setOnClickListener(this);
		btn_voice.setOnTouchListener(new PressToSpeakListen());
		img_play_voice.setOnClickListener(this);
		view_del1.setOnClickListener(this);
		view_del2.setOnClickListener(this);
		view_del3.setOnClickListener(this);
		rl_img1.setOnClickListener(this);
		rl_img2.setOnClickListener(this);
		rl_img3.setOnClickListener(this);
		rl_img1_zuoda.setOnClickListener(this);
		rl_img2_zuoda.setOnClickListener(this);
		rl_img3_zuoda.setOnClickListener(this);
		tv_voice_del.setOnClickListener(this);
		// Attached after init so the prefill does not echo back to the host as an edit.
		ed_daan.addTextChangedListener(this);
		et_score.addTextChangedListener(new TextWatcher2());

		// Dim-screen wake lock held only while the record button is pressed; it is released on
		// release, on the time limit, on a start failure and in onPause.
		wakeLock = ((PowerManager) getActivity().getSystemService(
				Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		// The recorder gets micImageHandler, which swaps micImage to the frame named by each
		// message.
		voiceRecorder = new VoiceRecorder(micImageHandler);
		recordingContainer = mView
				.findViewById(R.id.recording_container);
		micImage = (ImageView) mView.findViewById(R.id.mic_image);
		recordingHint = (TextView) mView.findViewById(R.id.recording_hint);

	}

	/**
	 * Edit mode shows and enables every input, answer section and delete control. Read-only mode
	 * disables the inputs and hides the bottom bar and delete controls. It shows ed_daan and its
	 * label only when the extra has non-empty text, and the score row only when a score exists;
	 * with no extra, both are hidden.
	 */
	private void modeSwitch(ShiJuanTiMuInfo mShiJuanTiMuInfo2) {
		if (isChangeMode == true) {
			rl_pigaifenshu.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			ed_daan.setVisibility(View.VISIBLE);
			ll_daanright.setVisibility(View.VISIBLE);
			ll_daan_analyze.setVisibility(View.VISIBLE);
			ed_daan.setEnabled(true);
			et_score.setEnabled(true);
			view_del1.setVisibility(View.VISIBLE);
			view_del2.setVisibility(View.VISIBLE);
			view_del3.setVisibility(View.VISIBLE);
			tv_voice_del.setVisibility(View.VISIBLE);
		} else {
			if (mShiJuanTiMuInfo2.getExtra() != null) {
				if (mShiJuanTiMuInfo2.getExtra().getJieda() != null
						&& mShiJuanTiMuInfo2.getExtra().getJieda().length() > 0) {
					ed_daan.setVisibility(View.VISIBLE);
					textviw.setVisibility(View.VISIBLE);
				} else {
					ed_daan.setVisibility(View.GONE);
					textviw.setVisibility(View.GONE);
				}
				if (mShiJuanTiMuInfo2.getExtra().getPiGaiScore() != null
						&& mShiJuanTiMuInfo2.getExtra().getPiGaiScore()
								.toString().length() > 0) {
					ll_piagaifenshu.setVisibility(View.VISIBLE);

				} else {
					ll_piagaifenshu.setVisibility(View.GONE);

				}
			} else {

				rl_pigaifenshu.setVisibility(View.GONE);
				ed_daan.setVisibility(View.GONE);
			}

			ed_daan.setEnabled(false);
			et_score.setEnabled(false);
			ll_bottom.setVisibility(View.GONE);
			view_del1.setVisibility(View.GONE);
			view_del2.setVisibility(View.GONE);
			view_del3.setVisibility(View.GONE);
			tv_voice_del.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {

		// Thumbnail taps pass 0-based indexes into mImgs for preview, while the delete views pass
		// 1-based numbers to toRemovePictrue.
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
			ShowPictrue(mImgs, 0);
			break;
		case R.id.view_del1:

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
			if (!TextUtil.isEmpty(voicePath)) {
				toPlayVoice(voicePath);
			}
			break;
		case R.id.tv_voice_del:
			// The file is deleted first; only on success is the path cleared, the host told and
			// the row hidden, so a failed delete leaves everything as it was.
			if (FileUtil.deleteFolder(voicePath)) {
				SuperToastManager.makeText(getActivity(),
						getResources().getString(R.string.delete_success),
						Toast.LENGTH_SHORT).show();
				voicePath = null;
				mListener.onJieDaDone("简答题",
						mShiJuanTiMuInfo.getScore(), 1, 5,
						ed_daan.getText().toString(), mImgs, voicePath,
						mShiJuanTiMuInfo, timuPosition, piGaiScore, recordSecond);
				rl_voice.setVisibility(View.GONE);
			} else {
				SuperToastManager
						.makeText(getActivity(),
								getResources().getString(R.string.delete_fail),
								Toast.LENGTH_SHORT).show();

			}
			break;
		// These rows show the remote pictures that loadData split into strPicture; the field is
		// null when the item has none, so the tap does nothing.
		case R.id.rl_img1_zuoda:
			if (strPicture != null) {
				ShowPictrue2(strPicture, 0);
			}
			break;

		case R.id.rl_img2_zuoda:
			if (strPicture != null) {
				ShowPictrue2(strPicture, 1);
			}
			break;

		case R.id.rl_img3_zuoda:
			if (strPicture != null) {
				ShowPictrue2(strPicture, 2);
			}
			break;
		case R.id.img_play_voice_zuoda:

			// Remote voice goes through openVoice, which plays a cached copy or starts a download.
			openVoice(mShiJuanTiMuInfo.getShiTiZuoDaYuYin());

			break;
		}

	}

	/**
	 * Local paths go to the review screen with showLocalImage set; ShowPictrue2 sends remote URLs
	 * under ImageUrl instead.
	 */
	private void ShowPictrue(List<String> mImgs2, int whichPosition) {
		Intent intent = new Intent(getActivity(), Activity_ImageReview.class);
		intent.putExtra("showLocalImage", true);
		intent.putStringArrayListExtra("localImgeArray",
				(ArrayList<String>) mImgs2);
		intent.putExtra("CurrentPosition", whichPosition);
		startActivity(intent);
	}

	String[] strPicture;
	ArrayList<String> zuodaImgs = new ArrayList<>();

	/**
	 * zuodaImgs is reused, and it is cleared on each call so the extra holds only the current
	 * picture set.
	 */
	private void ShowPictrue2(String[] mImgs2, int whichPosition) {

		zuodaImgs.clear();
		for (int i = 0; i < mImgs2.length; i++) {
			zuodaImgs.add(mImgs2[i]);
		}

		Intent intent = new Intent(getActivity(), Activity_ImageReview.class);
		intent.putStringArrayListExtra("ImageUrl", zuodaImgs);
		intent.putExtra("CurrentPosition", whichPosition);
		startActivity(intent);
	}

	/**
	 * Removes by position (1 maps to index 0), then reports and redraws. Later items shift left,
	 * so after deleting the first of three, the old second image shows in slot one.
	 */
	private void toRemovePictrue(int wichPictrue) {
		if (wichPictrue == 1) {
			mImgs.remove(0);
		} else if (wichPictrue == 2) {
			mImgs.remove(1);
		} else if (wichPictrue == 3) {
			mImgs.remove(2);
		}
		mListener.onJieDaDone("简答题",
				mShiJuanTiMuInfo.getScore(), 1, 5,
				ed_daan.getText().toString(), mImgs, voicePath,
				mShiJuanTiMuInfo, timuPosition, piGaiScore, recordSecond);
		setImages(mImgs);

	}

	/**
	 * Does nothing for a missing file. reset before setDataSource lets one player be reused for
	 * local and cached remote clips; prepare runs synchronously, and any failure is only logged.
	 */
	private void toPlayVoice(String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								if (mediaPlayer != null) {
									if (mediaPlayer.isPlaying()) {
										mediaPlayer.stop();
									}
								}
							}
						});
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. Both cases report to the host even when nothing was
		// added, for example when the camera result lacks RESULE_IMAGE_PATH.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA:
				List<String> paths = data
						.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
				if (!ListUtil.isEmpty(paths)) {
					mImgs.addAll(paths);
					setImages(mImgs);
				}
				mListener.onJieDaDone("简答题",
						mShiJuanTiMuInfo.getScore(), 1, 5,
						ed_daan.getText().toString(), mImgs, voicePath,
						mShiJuanTiMuInfo, timuPosition, piGaiScore, recordSecond);
				break;
			case TAKE_CEMARE_WITH_DATA:
				if (data.hasExtra("RESULE_IMAGE_PATH")) {
					String imgUrl = data
							.getStringExtra("RESULE_IMAGE_PATH");
					mImgs.add(imgUrl);

					setImages(mImgs);
				}
				mListener.onJieDaDone("简答题",
						mShiJuanTiMuInfo.getScore(), 1, 5,
						ed_daan.getText().toString(), mImgs, voicePath,
						mShiJuanTiMuInfo, timuPosition, piGaiScore, recordSecond);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Shows one thumbnail slot per path and decodes each file at reduced size with
	 * getBitmapFromFile; slots past the list size are hidden, and an empty list hides all three.
	 */
	private void setImages(List<String> paths) {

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
		}else if(paths.size()==0){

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
		// The remaining slots are 3 minus the attached count: with one image the selector allows
		// two more, and with three it only shows a toast.
		int maxCount = 3 - mImgs.size();
		if (maxCount == 0) {
			Toast.makeText(getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(getActivity(),
					MultiImageSelectorActivity.class);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT,
					maxCount);
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
					MultiImageSelectorActivity.MODE_MULTI);
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		}

	}

	@Override
	public void takePhoto() {
		// Uses the same limit as seleceImags and also needs external storage; without it, it shows
		// a message and returns without opening the camera screen.
		int maxCount = 3 - mImgs.size();
		if (maxCount == 0) {
			Toast.makeText(getActivity(), "最多选择3张", Toast.LENGTH_SHORT).show();
		} else {
			if (!CommonUtils.isExitsSdcard()) {
				String st = getResources().getString(
						R.string.sd_card_does_not_exist);
				SuperToastManager.makeText(getActivity(), st,
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(getActivity(), DalriDorActivity.class);
			startActivityForResult(intent, TAKE_CEMARE_WITH_DATA);

		}

	}

	/**
	 * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
	 * power-of-two sample size that brings the longer side near 256. Returns null if the file
	 * cannot be opened.
	 */
	public Bitmap getBitmapFromFile(String path) {

		BitmapFactory.Options options;
		int IMAGE_MAX_SIZE = 256;
		Bitmap b = null;

		File f = new File(path);
		try {
			// Decode image size only
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, options);
			fis.close();

			int scale = 1;
			// Example: 1024 by 768 gives 256/1024 = 0.25, whose log base 0.5 is 2, so scale is 4
			// and the bitmap is 256 by 192. A 600-pixel side gives about 1.23, which rounds to 1,
			// so scale is 2 and the side is 300; the result can therefore exceed 256.
			if (options.outHeight > IMAGE_MAX_SIZE
					|| options.outWidth > IMAGE_MAX_SIZE) {
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(IMAGE_MAX_SIZE
								/ (double) Math.max(options.outHeight,
										options.outWidth))
								/ Math.log(0.5)));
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

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other tag, or a read failure,
	 * gives 0.
	 */
	private int getBitmapDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	@Override
	public void initWebViewSetting() {
		WebSettings settings = webView.getSettings();
		WebSettings settings2 = webView2.getSettings();
		WebSettings settings3 = webView3.getSettings();
		WebSettings settings4 = webView4.getSettings();
		int fontSize = 100;
		// 设置WebView字体大小
		settings.setTextZoom(fontSize);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			settings.setPluginState(WebSettings.PluginState.ON);

		settings.setSupportZoom(false);
		settings2.setSupportZoom(false);
		settings3.setSupportZoom(false);
		settings4.setSupportZoom(false);

		settings.setBuiltInZoomControls(false);
		settings2.setBuiltInZoomControls(false);
		settings3.setBuiltInZoomControls(false);
		settings4.setBuiltInZoomControls(false);
		webView.hideZoomController();
		webView2.hideZoomController();
		webView3.hideZoomController();
		webView4.hideZoomController();

		settings.setUseWideViewPort(false);

		settings2.setUseWideViewPort(false);

		settings3.setUseWideViewPort(false);

		settings4.setUseWideViewPort(false);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

		settings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

		settings3.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

		settings4.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局

		settings.setLoadWithOverviewMode(true);

		settings2.setLoadWithOverviewMode(true);

		settings3.setLoadWithOverviewMode(true);

		settings4.setLoadWithOverviewMode(true);

		webView.setVerticalScrollbarOverlay(false);
		webView2.setVerticalScrollbarOverlay(false);
		webView3.setVerticalScrollbarOverlay(false);
		webView4.setVerticalScrollbarOverlay(false);

		webView.setHorizontalScrollbarOverlay(false);
		webView.setHorizontalScrollbarOverlay(false);
		webView2.setHorizontalScrollbarOverlay(false);
		webView3.setHorizontalScrollbarOverlay(false);
		webView4.setHorizontalScrollbarOverlay(false);

		webView.setVerticalScrollBarEnabled(false);
		webView2.setVerticalScrollBarEnabled(false);
		webView3.setVerticalScrollBarEnabled(false);
		webView4.setVerticalScrollBarEnabled(false);

		webView.setHorizontalScrollBarEnabled(false);
		webView2.setHorizontalScrollBarEnabled(false);
		webView3.setHorizontalScrollBarEnabled(false);
		webView4.setHorizontalScrollBarEnabled(false);

		settings.setJavaScriptEnabled(true);
		settings2.setJavaScriptEnabled(true);
		settings3.setJavaScriptEnabled(true);
		settings4.setJavaScriptEnabled(true);

		webView.setWebViewClient(new MyWebViewClient());

		webView.requestFocus(View.FOCUS_DOWN
				| View.FOCUS_UP);
		settings.setLightTouchEnabled(true);
		settings2.setLightTouchEnabled(true);
		settings3.setLightTouchEnabled(true);
		settings4.setLightTouchEnabled(true);

	}

	DialogHelper downloadProgress;
	private String mFilepath;
	private String mFilepath2;
	/**
	 * Path of the attached local recording, or null; it is kept in saved state and sent with each
	 * onJieDaDone.
	 */
	String voicePath;
	StringBuilder header;

	/**
	 * Runs after modeSwitch, so it overrides that method's choices. Entry 0 controls the
	 * right-answer and analysis sections, entry 1 controls the content section, and any value
	 * other than "0" hides them.
	 */
	private void hindMode() {
		if (qingChuList.get(0).equals("0")) {
			ll_daan_analyze.setVisibility(View.VISIBLE);
			ll_daanright.setVisibility(View.VISIBLE);
		} else {
			ll_daan_analyze.setVisibility(View.GONE);
			ll_daanright.setVisibility(View.GONE);

		}
		if (qingChuList.get(1).equals("0")) {
			ll_daancontent.setVisibility(View.VISIBLE);
		} else {
			ll_daancontent.setVisibility(View.GONE);

		}
	}

	/**
	 * Message codes for mHandler; download progress arrives on the worker thread and is posted
	 * through it.
	 */
	private static final int PROGRESS_SHOW = 0;
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	private static final int PROGRESS_HIDE = 2;

	/**
	 * The cache name is the part after the last slash, so ".../a/b.amr" becomes Constants.filePath
	 * + "/b.amr". A cached file plays at once. Otherwise a download starts, and its onDone only
	 * hides progress and reports errors, so playback happens on a later call that finds the file.
	 */
	public void openVoice(String url) {
		String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
		mFilepath = Constants.filePath + "/" + filename;
		File f = new File(mFilepath);
		if (f.exists()) {
			toPlayVoice(mFilepath);
		} else {
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}
	}

	/**
	 * Bound to the looper of the thread that builds the fragment, so dialog updates from the
	 * download thread run there; arg1 carries the percent.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW) {
				downloadProgress.showProgress();
			} else if (msg.what == PROGRESS_HIDE) {
				downloadProgress.dismiss();
				downloadProgress.setProgress(0);
			} else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
				downloadProgress.setProgress(msg.arg1);
			}

		}
	};

	/**
	 * Every started task is kept so onDestroyView can cancel it.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<>();

	/**
	 * Runs the task on a new thread. onCancel deletes the partial file; onDone hides the dialog,
	 * shows a message for error codes 2, 3 and 4, and deletes the file only for code 3.
	 */
	private void download(String url, final String fileName) {
		final String filename = Constants.filePath + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener() {
			@Override
			public void onCancel() {
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error) {

				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					if (error == 3) {
						SuperToastManager.makeText(getActivity(), "下载失败",
								Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						SuperToastManager.makeText(getActivity(), "下载链接错误",
								Toast.LENGTH_LONG).show();
					} else if (error == 4) {
						SuperToastManager.makeText(getActivity(), "存储空间不足",
								Toast.LENGTH_LONG).show();
					}
				}
			}

			@Override
			public void onPercentUpdate(int percent) {
				SysooLin.i("------>>下载进度" + percent);
				if (mHandler != null) {
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));
				}
			}
		}, url, filename);

		mDownloadTask.add(task);

		new Thread(task).start();
	}

	@Override
	public void loadData() {

		StringBuffer stringBuffer = new StringBuffer();
		if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaTuPian())) {
			// Example: "a.jpg,b.jpg" gives two entries, so rows one and two are shown, each loaded
			// through Picasso at 100 by 100 with centerCrop.
			strPicture = mShiJuanTiMuInfo.getShiTiZuoDaTuPian().split(",");
			if (strPicture.length == 1) {
				rl_img1_zuoda.setVisibility(View.VISIBLE);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[0]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img1_zuoda);

			} else if (strPicture.length == 2) {
				rl_img1_zuoda.setVisibility(View.VISIBLE);
				rl_img2_zuoda.setVisibility(View.VISIBLE);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[0]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img1_zuoda);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[1]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img2_zuoda);

			} else if (strPicture.length == 3) {
				rl_img1_zuoda.setVisibility(View.VISIBLE);
				rl_img2_zuoda.setVisibility(View.VISIBLE);
				rl_img3_zuoda.setVisibility(View.VISIBLE);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[0]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img1_zuoda);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[1]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img2_zuoda);
				Picasso.with(getActivity())
						.load(URLHelper.encodedURL(strPicture[2]))
						.resize(100, 100).centerCrop()
						.placeholder(defaultDrawable).error(defaultDrawable)
						.into(iv_img3_zuoda);
			}
		}
		if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaYuYin())) {

			rl_voice_zuoda.setVisibility(View.VISIBLE);
			tv_record_sedond_zuoda.setText(mShiJuanTiMuInfo
					.getShiTiZuoDaYuYinShiJian() + "s");

		}
		String css = "	<style type=\"text/css\"> 	body{  background:#E5E5E5; width: 100%;  margin:0px; padding:0px; } 		img{ max-width: 100%;; margin:0px; padding:0px; } </style>";

		header = new StringBuilder();
		StringBuilder html = new StringBuilder();
		html.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"))
				.append("<div>" + mShiJuanTiMuInfo.getContent() + "</div>");

		StringBuilder htm2 = new StringBuilder();
		String zhengQueDaAn;
		// A missing answer becomes an empty div rather than the text "null".
		if (TextUtil.isEmpty(mShiJuanTiMuInfo.getAnswers())) {

			zhengQueDaAn = "";
		} else {

			zhengQueDaAn = mShiJuanTiMuInfo.getAnswers();
		}
		htm2.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"))
				.append("<div>" + zhengQueDaAn + "</div>");
		StringBuilder htm3 = new StringBuilder();
		htm3.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"))
				.append("<div>" + mShiJuanTiMuInfo.getKnowseriesnames()
						+ "</div>");
		StringBuilder htm4 = new StringBuilder();
		// Remote text takes priority. If there is no text, no pictures and no voice, the weidati
		// string is shown. If text is missing but pictures or voice exist, the div stays empty.
		String neirongzuoda = "";
		if (!TextUtil.isEmpty(mShiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {

			neirongzuoda = mShiJuanTiMuInfo.getShiTiZuoDaNeiRong();
		} else if (strPicture == null && TextUtil.isEmpty(
				mShiJuanTiMuInfo.getShiTiZuoDaYuYin())) {

			neirongzuoda = getActivity().getResources().getString(
					R.string.weidati);
		}

		htm4.append("<div>" + TextUtils.htmlEncode(neirongzuoda) + "</div>");

		SysooLin.i("-------->> data = " + header.toString());

		webView.loadDataWithBaseURL("file:///android_assets/", html.toString(),
				"text/html", "UTF-8", null);
		webView2.loadDataWithBaseURL("file:///android_assets/",
				htm2.toString(), "text/html", "UTF-8", null);
		webView3.loadDataWithBaseURL("file:///android_assets/",
				htm3.toString(), "text/html", "UTF-8", null);
		webView4.loadDataWithBaseURL("file:///android_assets/",
				htm4.toString(), "text/html", "UTF-8", null);

	}

	Timer timer;
	String text = "<p><div id='iii'>00000000</div></p>";

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Each keystroke sends the whole answer state to the host; datiContent is updated first so
	 * TextWatcher2 reports the same text.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		SysooLin.i("----------------->>");
		datiContent = s.toString();
		mListener.onJieDaDone("简答题", mShiJuanTiMuInfo.getScore(), 1, 5,
				datiContent, mImgs, voicePath, mShiJuanTiMuInfo,
				timuPosition, piGaiScore, recordSecond);
	}
	String datiContent;
	@Override
	public void afterTextChanged(Editable s) {

	}



	boolean isVisible = false;


	/**
	 * isVisible records that this page has been shown, so playback stops only on a shown-to-hidden
	 * change, not on the first hidden call.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		SysooLin.i("isVisibleToUser" + isVisibleToUser+",positon="+timuPosition);
		if (isVisibleToUser)
		{
			// 相当于Fragment的onResume
			isVisible=true;
		}
		else    {
			if(isVisible){
				stopMucic();
				// 相当于Fragment的onPause
				isVisible=false;
			}

		}
	}

	/**
	 * Counts one tick per second from the press. On tick 181, about 180 seconds in, it sets
	 * recortITmeshot and ends the recording on the UI thread as a release would. It discards the
	 * clip first if the stored touch event's y is negative.
	 */
	class TimeTask_ extends TimerTask {
		int i = 0;
		View view;
		Timer timer;
		MotionEvent event;

		public TimeTask_(View view, Timer timer, MotionEvent event) {
			this.view = view;
			this.timer = timer;
			this.event = event;
			// Cleared at each new press so an earlier time-limit stop cannot affect this one.
			recortITmeshot = false;
		}

		@Override
		public void run() {
			i++;
			if (i > 180) {
				recortITmeshot = true;
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							view.setPressed(false);
							recordingContainer.setVisibility(View.INVISIBLE);
							if (wakeLock.isHeld())
								wakeLock.release();
							if (event.getY() < 0) {
								// discard the recorded audio.
								voiceRecorder.discardRecording();
							}
							SuperToastManager.makeText(
									getActivity(),
									getResources().getString(
											R.string.limit_time),
									Toast.LENGTH_SHORT).show();

							// stop recording and keep the voice file
							int length = voiceRecorder.stopRecoding();
							// Example: a press held 3,500 ms gives recordSecond 3, because integer
							// division drops the remainder.
							if (length > 0) {
								recordEndTime = System.currentTimeMillis();
								recordSecond = (recordEndTime - recordStartTime) / 1000;
								tv_record_sedond.setText(recordSecond + "s");
								rl_voice.setVisibility(View.VISIBLE);
								voicePath = voiceRecorder.getVoiceFilePath();

								mListener.onJieDaDone("简答题",
										mShiJuanTiMuInfo.getScore(), 1, 5,
										ed_daan.getText().toString(), mImgs,
										voicePath, mShiJuanTiMuInfo,
										timuPosition, piGaiScore, recordSecond);

							}

							// Ends the ticks; the later ACTION_UP sees recortITmeshot and returns
							// without stopping again.
							timer.cancel();
						}
					});
				}
			}
		}
	}

	class PressToSpeakListen implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// Press: checks storage, starts the one-second timer, holds the wake lock, stops any
			// other voice playback and starts a recording named after the exercise id plus "_2_a".
			// Any failure undoes these steps and returns false.
			case MotionEvent.ACTION_DOWN:
				if (!CommonUtils.isExitsSdcard()) {
					String st4 = getResources().getString(
							R.string.Send_voice_need_sdcard_support);
					SuperToastManager.makeText(getActivity(), st4,
							Toast.LENGTH_SHORT).show();
					return false;
				}

				try {
					recordStartTime = System.currentTimeMillis();
					timer = new Timer();
					TimeTask_ timeTask_ = new TimeTask_(v, timer, event);
					timer.schedule(timeTask_, 0, 1000);
					v.setPressed(true);
					wakeLock.acquire();
					if (VoicePlayClickListener.isPlaying)
						VoicePlayClickListener.currentPlayListener
								.stopPlayVoice();
					recordingContainer.setVisibility(View.VISIBLE);
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
					voiceRecorder.startRecording(null, mShiJuanTiMuInfo
							.getExerciseId() + "_2_a", getActivity());
				} catch (Exception e) {
					e.printStackTrace();
					v.setPressed(false);
					if (wakeLock.isHeld())
						wakeLock.release();
					if (voiceRecorder != null)
						voiceRecorder.discardRecording();
					recordingContainer.setVisibility(View.INVISIBLE);
					SuperToastManager.makeText(getActivity(),
							R.string.recoding_fail, Toast.LENGTH_SHORT).show();
					return false;
				}
				disableViewWhenRecording();
				return true;
			// Release: does nothing if the time limit already stopped the recording. A release
			// above the button (y below 0) discards the clip. Otherwise a positive length keeps
			// the clip and reports it, 401 shows the permission message and any other value shows
			// the too-short message.
			case MotionEvent.ACTION_UP:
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
				if (event.getY() < 0) {
					// discard the recorded audio.
					voiceRecorder.discardRecording();

				} else {
					// stop recording and keep the voice file
					String st1 = getResources().getString(
							R.string.Recording_without_permission);
					String st2 = getResources().getString(
							R.string.The_recording_time_is_too_short);
					String st3 = getResources().getString(
							R.string.send_failure_please);
					try {
						int length = voiceRecorder.stopRecoding();
						if (length > 0) {
							recordEndTime = System.currentTimeMillis();
							recordSecond = (recordEndTime - recordStartTime) / 1000;
							tv_record_sedond.setText(recordSecond + "s");
							rl_voice.setVisibility(View.VISIBLE);
							voicePath = voiceRecorder.getVoiceFilePath();
							mListener.onJieDaDone("简答题",
									mShiJuanTiMuInfo.getScore(), 1, 5,
									ed_daan.getText().toString(), mImgs,
									voicePath, mShiJuanTiMuInfo, timuPosition,
									piGaiScore, recordSecond);

						} else if (length == 401) {
							SuperToastManager.makeText(getActivity(), st1,
									Toast.LENGTH_SHORT).show();
						} else {
							SuperToastManager.makeText(getActivity(), st2,
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						SuperToastManager.makeText(getActivity(), st3,
								Toast.LENGTH_SHORT).show();
					}

				}
				resetClickable();
				return true;
			// Moving above the button switches the hint to release-to-cancel, matching the discard
			// rule on ACTION_UP.
			case MotionEvent.ACTION_MOVE: {
				if (event.getY() < 0) {
					recordingHint.setText(getString(R.string.release_to_cancel));
					recordingHint
							.setBackgroundResource(R.drawable.recording_text_hint_bg);
				} else {
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
				}
				disableViewWhenRecording();
				return true;
			}
			// Other actions, such as a cancel, stop the timer, hide the panel and discard the
			// clip.
			default:
				timer.cancel();
				recordingContainer.setVisibility(View.INVISIBLE);
				if (voiceRecorder != null)
					voiceRecorder.discardRecording();
				return false;
			}
		}

	}

	/**
	 * Created without a looper argument, so it uses the looper of the thread that builds the
	 * fragment.
	 */
	private Handler micImageHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// 切换msg切换图片
			micImage.setImageDrawable(micImages[msg.what]);
		}
	};

	/**
	 * The root is disabled while recording and re-enabled here on release.
	 */
	private void resetClickable() {
		rl_rootview.setEnabled(true);
	}

	private void disableViewWhenRecording() {

		rl_rootview.setEnabled(false);

	}

	/**
	 * Releases any existing player before creating a new one, so running it again does not leave
	 * an old player allocated.
	 */
	private void initMediaplayer() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Stops and releases the player for good; onDestroyView calls it.
	 */
	private void destoryMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Stops playback but keeps the player, so toPlayVoice can reset and reuse it.
	 */
	private void stopMucic() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		}
	}
	/**
	 * On pause, releases the wake lock, stops global voice playback and discards any half-made
	 * recording; a recorder error here is ignored.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		// 停止播放录音
		if (VoicePlayClickListener.isPlaying
				&& VoicePlayClickListener.currentPlayListener != null) {
			// 停止语音播放
			VoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}
		try {
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingContainer.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}

	}
	/**
	 * Cancels every tracked download, destroys the four WebViews and releases the player; the task
	 * list is cleared after the cancels.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		CLog.i(TAG, "onDestroyView");
		for (DownloadTask task : mDownloadTask) {
			task.cancel();

		}
		if (webView != null) {
			webView.removeAllViews();
			webView2.removeAllViews();
			webView3.removeAllViews();
			webView4.removeAllViews();
			webView.destroy();
			webView2.destroy();
			webView3.destroy();
			webView4.destroy();

		}

		mDownloadTask.clear();
		destoryMusic();
	}

	/**
	 * Parses the score field into piGaiScore and reports it. Empty text, or text starting with a
	 * dot, sets the score to null and reports nothing; the dot case also shows a format error.
	 */
	public class TextWatcher2 implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (TextUtil.isEmpty(s.toString())) {

				piGaiScore = null;
				return;
			}
			if (s.toString().startsWith(".")) {
				SuperToastManager.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.format_error), Toast.LENGTH_SHORT)
						.show();
				piGaiScore = null;
				return;
			}
			piGaiScore = Float.parseFloat(s.toString());
			// A value above the item's score is replaced in the field by that maximum; setText
			// runs this watcher again with the new text before this outer call reports.
			if (piGaiScore > mShiJuanTiMuInfo.getScore()) {
				et_score.setText(mShiJuanTiMuInfo.getScore() + "");
			}
			// Sends datiContent, which the answer watcher keeps current, instead of reading
			// ed_daan.
			mListener.onJieDaDone("简答题",
					mShiJuanTiMuInfo.getScore(), 1, 5,
					datiContent, mImgs, voicePath, mShiJuanTiMuInfo,
					timuPosition, piGaiScore, recordSecond);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	public boolean isChangeCorrectionMode = false;

	/**
	 * Set when TimeTask_ stops a recording at the time limit, so the next ACTION_UP does nothing.
	 */
	boolean recortITmeshot = false;
	/**
	 * Attached only to the question WebView.
	 */
	private class MyWebViewClient extends WebViewClient {

	    /**
	     * Loads every link in the same view and returns true, so navigation stays inside this
	     * page.
	     */
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
	        view.loadUrl(url);
	        return true;

	    }



	    /**
	     * Resends form data without asking the user.
	     */
	    @Override
	    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
	        super.onFormResubmission(view, dontResend, resend);
	        resend.sendToTarget();
	    }

	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);
	    }

	    /**
	     * requestLayout and invalidate make the view re-measure for the loaded content. Then the
	     * detail and bottom areas are shown, the local voice row is restored if a path exists, and
	     * modeSwitch and hindMode run in that order. This repeats on every finished load in this
	     * view.
	     */
	    @Override
	    public void onPageFinished(WebView view, String url) {
	        view.requestLayout();
	        view.invalidate();
	        super.onPageFinished(view, url);

	        ll_daandetail.setVisibility(View.VISIBLE);
			ll_bottom_detail.setVisibility(View.VISIBLE);
	        if(voicePath!=null&&voicePath.length()>0){
				rl_voice.setVisibility(View.VISIBLE);
				// A path from a fresh recording or a restored state can come without an extra.
				if (mShiJuanTiMuInfo.getExtra() != null) {
					tv_record_sedond.setText(mShiJuanTiMuInfo.getExtra().getRecordSecond()+"s");
				}

			}

	        ll_imgs.setVisibility(View.VISIBLE);
	        modeSwitch(mShiJuanTiMuInfo);
	        hindMode();
	    }

	}



}
