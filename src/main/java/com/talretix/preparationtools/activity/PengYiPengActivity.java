/*
 * Listens for a parent id sent as sound through the SinVoice library, asks the server for that
 * parent's and students' details, and opens the detail screen. Recognition runs from onResume to
 * onPause, and only when the record-audio permission is granted; a dim wake lock is held while it
 * runs. Each recognition callback is posted as a message to RegHandler. RegHandler gathers the
 * characters into mRecgs and, on the end message, decodes them into parentId and calls
 * parentAndStudentInfo. A connecting animation starts in onCreate and is stopped by a successful
 * lookup or by onDestroy.
 */
package com.talretix.preparationtools.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.VipSuccessInfo;
import com.talretix.preparationtools.mvp.presenters.VipQrcodePresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipQrcodeView;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.libra.sinvoice.LogHelper;
import com.libra.sinvoice.SinVoicePlayer;
import com.libra.sinvoice.SinVoiceRecognition;

import in.srain.cube.util.CLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;

public class PengYiPengActivity extends BaseToolBarActivity implements
		SinVoiceRecognition.Listener, SinVoicePlayer.Listener, IVipQrcodeView {
	static {
		// The native library must be loaded before SinVoicePlayer or SinVoiceRecognition is
		// initialised, so it is loaded in a static block when the class is first loaded.
		System.loadLibrary("sinvoice");
	}
	private static final String TAG = "MainActivityxx";

	private static final int MSG_SET_RECG_TEXT = 1;
	private static final int MSG_RECG_START = 2;
	private static final int MSG_RECG_END = 3;
	private static final int MSG_PLAY_TEXT = 4;

	private static final int[] TOKENS = new int[] { 32, 32, 32, 32, 32, 32 };

	/**
	 * TOKEN_LEN is the array length, 6, and onResume passes it to mRecognition.start as the token
	 * count.
	 */
	private static final int TOKEN_LEN = TOKENS.length;
	private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
	private static final int GO_HOME=1000;
	private ImageView pengpeng_conn_img;
	private AnimationDrawable background;//声音动画

	private SinVoicePlayer mSinVoicePlayer;
	private SinVoiceRecognition mRecognition;

	private String mSdcardPath;
	private String parentId;// 声音识别出的家长id
	private Handler mHanlder;
	protected VipQrcodePresenterImpl mPresent;
	/**
	 * Holds the recognised characters in the order they arrive; the handler drops any past the
	 * 100th.
	 */
	private char mRecgs[] = new char[100];
	/**
	 * Number of valid characters in mRecgs; each recognition-start message resets it to 0.
	 */
	private int mRecgCount;
	/**
	 * Set to false in onCreate and not changed in the shown code; it is passed to
	 * mRecognition.start on every resume.
	 */
	private boolean mIsReadFromFile;
	private boolean mPermissionOk;
	/**
	 * Created in onCreate and acquired in onResume only after the permission check passes. onPause
	 * releases it only if it is held.
	 */
	private PowerManager.WakeLock mWakeLock;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pengyipeng);
		
		mPresent = new VipQrcodePresenterImpl(this);
		pengpeng_conn_img = (ImageView) findViewById(R.id.pengpeng_conn_img);
		mIsReadFromFile = false;

		// keep the screen on while listening
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
		mSdcardPath = Environment.getExternalStorageDirectory().getPath();

		// init play
				mSinVoicePlayer = new SinVoicePlayer();
				mSinVoicePlayer.init(this);
				mSinVoicePlayer.setListener(this);
		// init recognition
		mRecognition = new SinVoiceRecognition();
		mRecognition.init(this);
		mRecognition.setListener(this);
		// A Handler built with no looper argument binds to the thread creating it, here the UI
		// thread, so every change to the buffer happens in handleMessage on that thread.
		mHanlder = new RegHandler(this);
		pengpeng_conn_img.setImageResource(R.drawable.pengpeng_conecting);
		// The cast requires pengpeng_conecting to be an animation drawable; start makes it loop
		// until stop is called.
		background = (AnimationDrawable) pengpeng_conn_img.getDrawable();
		background.start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When the permission is denied, only a toast is shown and neither recognition nor the
		// wake lock is started. This is why onPause checks isHeld before releasing.
		if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(
				PengYiPengActivity.this, Manifest.permission.RECORD_AUDIO)) {
			showToast("您已经禁止了录音权限，碰一碰功能将无法正常使用，请去设置里面打开录音权限！");
		}else{
			mRecognition.start(TOKEN_LEN, mIsReadFromFile);
			mWakeLock.acquire();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		// Playback and recognition are stopped on every pause; the next onResume starts
		// recognition again.
		mSinVoicePlayer.stop();
		mRecognition.stop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mRecognition.uninit();
		mSinVoicePlayer.uninit();
		background.stop();
		// Dropping queued messages keeps a late recognition result from starting a server request
		// after the activity is destroyed.
		mHanlder.removeCallbacksAndMessages(null);
	}

    @Override
    protected int getTitleText() {
        return R.string.pengyipeng;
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
    protected int getLeftText() {
        return 0;
    }
    @Override
	public void onSinVoicePlayStart() {
		LogHelper.d(TAG, "start play");
	}

	@Override
	public void onSinVoicePlayEnd() {
		LogHelper.d(TAG, "stop play");
	}

	@Override
	public void onSinToken(int[] token) {
	}

	@Override
	public void onSinVoiceRecognitionStart() {
		// The start message makes the handler reset mRecgCount, so each run fills the buffer from
		// index 0.
		mHanlder.sendEmptyMessage(MSG_RECG_START);
	}

	@Override
	public void onSinVoiceRecognition(char ch) {
		android.util.Log.d("PengPengActivity", "-------onSinVoiceRecognition          ="
				+ ch);
		// The character travels as its int code in arg1 and is cast back to char in handleMessage.
		mHanlder.sendMessage(mHanlder.obtainMessage(MSG_SET_RECG_TEXT, ch, 0));
	}

	@Override
	public void onSinVoiceRecognitionEnd(int result) {
		android.util.Log.d("PengPengActivity", "-------onSinVoiceRecognitionEnd      "
				+ result);
		// The result code is only logged; whether a lookup happens depends on mRecgCount alone.
		mHanlder.sendMessage(mHanlder.obtainMessage(MSG_RECG_END, result, 0));
	}

	private static class RegHandler extends Handler {
		private PengYiPengActivity mAct;

		public RegHandler(PengYiPengActivity act) {
			mAct = act;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PLAY_TEXT:
				break;
			case MSG_SET_RECG_TEXT:
				android.util.Log.d("PengPengActivity", "-------MSG_SET_RECG_TEXT   ="
						+ msg.arg1);

				char ch = (char) msg.arg1;
				// The bounds check keeps writes inside the 100-slot buffer; extra characters are
				// silently ignored.
				if (mAct.mRecgCount < mAct.mRecgs.length) {
					mAct.mRecgs[mAct.mRecgCount++] = ch;
				}
				break;
			case MSG_RECG_START:
				android.util.Log.d("PengPengActivity", "-------MSG_RECG_START");
				mAct.mRecgCount = 0;
				break;
			case MSG_RECG_END:
				LogHelper.d(TAG, "recognition end gIsError        :" + msg.arg1);

				Log.d(TAG, "recognition end gIsError        :" + msg.arg1);
				Log.d(TAG, "ceshi :" + mAct.mRecgCount);
				if (mAct.mRecgCount > 0) {
					byte[] strs = new byte[mAct.mRecgCount];

					for (int i = 0; i < mAct.mRecgCount; i++) {
						// Casting a char to byte keeps its low 8 bits. For example, '4' and '2'
						// become bytes 52 and 50 and decode as "42"; a char above 255 loses its
						// high bits.
						strs[i] = (byte) mAct.mRecgs[i];
					}
					String strReg = null;
					try {
						strReg = new String(strs, "UTF8");
						Log.d(TAG, "ceshi2 :" + strReg);
						// An empty decoded string starts no request.
						if (mAct != null && !TextUtil.isEmpty(strReg)) {
							// 识别出的内容即家长id
							mAct.parentId=strReg;
							mAct.parentAndStudentInfo();
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}
	}
	
	
	@Override
	public void vipViaQrcode() {
		
	}
	
	@Override
	public void vipViaQrcodeOld() {
		
	}
	
	@Override
	public void showLoading() {
		
	}
	
	/**
	 * 根据家长id获取家长与学生信息
	 */
	@Override
	public void parentAndStudentInfo() {
		// The request carries the last recognised parentId and type 4. It is sent through
		// FileUpload with the application-wide cookie store.
		Map<Object, Object> kocladata = new HashMap<Object, Object>();		
		kocladata.put("parentId", parentId);
		kocladata.put("type", 4);
		showProgress("正在识别", true);
        FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata,APPFINAL.URL_PARENTS_STUDENTS_INFO, new FileUploadCallBack() {
            @Override
            public void onSucceed(CookieStore cookiestore, String response) {
            	CLog.i(TAG , response);
            	ParentAndStudentInfo result = JSON.parseObject(response, ParentAndStudentInfo.class);
                // Code 0 is success: the parsed object is passed to the detail screen under
                // "parentAndStudentInfo". Any other code shows the server's message.
                if (result.getCode() == 0) {
                	startActivity(new Intent(PengYiPengActivity.this, ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", result));
                   	dismissProgress();
                   	// The progress dialog is dismissed on every path; the error and failure
                   	// paths also show a toast.
                   	background.stop();
                } else {
					dismissProgress();
					CLog.i(TAG , "onError");
					SuperToastManager.makeText(PengYiPengActivity.this,result.getMsg(), Toast.LENGTH_LONG).show();
            	}
            }

            @Override
            public void onError(int errorCode, java.lang.Exception e) {
            	CLog.i(TAG , "onError");
            	dismissProgress();
            	 // Both onError and onFailed show the same generic failure toast and leave the
            	 // animation running.
            	 SuperToastManager.makeText(PengYiPengActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int statusCode) {
            	CLog.i(TAG , "onFailed");
            	dismissProgress();
                SuperToastManager.makeText(PengYiPengActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
            }
        });
	}
	
	@Override
	public void onVipCodeError(String message) {
		
	}
	
	@Override
	public void onVipCodeSuccess(VipSuccessInfo resulst) {
		
	}
	
	@Override
	public void onVipCodeFailure(Throwable throwable) {
		
	}
	
	@Override
	public void onVipCodeErrorOld(String message) {
		
	}
	
	@Override
	public void onVipCodeSuccessOld(VipSuccessInfo resulst) {
		
	}
	
	@Override
	public void onVipCodeFailureOld(Throwable throwable) {
		
	}
	
	
	@Override
	public void onGetDataError(String message) {
		showToast(message);
	}
	@Override
	public void onGetDataSuccess(ParentAndStudentInfo result) {
		// Unlike the lookup in parentAndStudentInfo, this path also finishes the activity after
		// opening the detail screen.
		startActivity(new Intent(PengYiPengActivity.this, ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", result));
		finish();
	}
	
	@Override
	public void onGetDataFailure(Throwable throwable) {
		showToast("网络异常");
	}
}
