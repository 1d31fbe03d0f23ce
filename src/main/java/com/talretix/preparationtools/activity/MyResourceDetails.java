/*
 * Shows one of the user's saved resources, choosing how by the numeric "type" intent extra. Types
 * 1, 2 and 4 first POST the user and resource ids to a server and read the first list item of the
 * reply: documents are downloaded into a local folder and handed to an external viewer app, videos
 * stream in a video view, and papers load in the WebView. Types 3 and 5 load a server page
 * straight into the WebView. A menu dialog offers send, tag and delete for the same resource; a
 * successful delete returns the list position to the caller. Every server request and action
 * depends on the ids and the MyResc that initparams reads, so initparams must run before them.
 */
package com.talretix.preparationtools.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.MyVideo;
import com.talretix.preparationtools.entity.ShowResource;
import com.talretix.preparationtools.entity.ShowResourceDetail;
import com.talretix.preparationtools.entity.VideoUrl;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.IntentOpenFile;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.preparationtools.view.MVideoView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyResourceDetails extends BaseActivity {

	private RelativeLayout rl_back_mydb;
	private WebView wv_Show_Document;// 展示资源
	/**
	 * Found in initView and used to toggle visibility; the same R.id.video view is bound again
	 * into videoView the first time showVideoView runs.
	 */
	private MVideoView video;
	private ProgressBar progressBar2;
	private MVideoView videoView;
	private String userid;
	private String title;
	private String type;
	private String resourceId;
	private MediaController mController;
	private PopupWindow popupwindow;
	private TextView tv_retitle;
	private ImageView iv_menu;
	private RelativeLayout rl_open_file;
	private ProgressDialog downLoadPD;
	private Handler pdHandler;
	private int position;
	private MyResc myResc;
	private DialogHelper helper3;
	private TextView tv_retitle1111;

	@Override
	public void onClick(View v) {
		// The back area closes the screen; the menu icon builds a new DialogHelper each time, so
		// the listener is attached before myFloder shows it.
		switch (v.getId()) {
		case R.id.rl_back_mydb:
			finish();
			break;
		case R.id.iv_menu:
			initDialog();
			helper3.myFloder();

			break;
		}
	}

	/**
	 * Drawables are unbound from the whole window tree, and a popup still on screen is dismissed
	 * so it does not outlive the activity.
	 */
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.unbindDrawables(getWindow().getDecorView());
		if (this.popupwindow != null) {
			this.popupwindow.dismiss();
		}

	}

	public void initDialog() {
		helper3 = new DialogHelper(MyResourceDetails.this);

		helper3.setOnClickListener(onClickListener);

	}

	/**
	 * Each action reads myResc, so the "myResces" extra must have been supplied; delete goes
	 * through deletRes, which closes the screen on success.
	 */
	private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.tv_send_resource:
				// 发送资源
				Intent intent_sec = new Intent(
						MyResourceDetails.this,
						Activity_SelectedContacts.class);
				intent_sec.putExtra("myResces", myResc);
				startActivity(intent_sec);
				break;
			case R.id.tv_tag_:
				// 加标签
				Intent intent = new Intent(MyResourceDetails.this,
						Activity_SeleTag.class);
				// The receiver must read the extra under this exact key, "resouceId".
				intent.putExtra("resouceId", myResc.getWoDeZiYuanId());
				startActivity(intent);

				break;
			case R.id.tv_delete:
				// 删除
				deletRes(myResc.getWoDeZiYuanId(), myResc.getZiYuanLeiXing());

				break;
			}
		}

	};

	/**
	 * Builds a full-width popup with the same send, tag and delete actions as onClickListener.
	 * Lifting a finger on the popup's root dismisses it and clears the field.
	 */
	private void initmPopupWindowView() {
		View view = View.inflate(this, R.layout.myfloder_popu_detail, null);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_UP) {
					if (popupwindow != null && popupwindow.isShowing()) {
						popupwindow.dismiss();
						popupwindow = null;
					}
				}
				// Returning false does not consume the touch, so the event goes on to normal view
				// handling.
				return false;
			}
		});

		popupwindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View v = view.findViewById(R.id.v);
		TextView tv_send_resource = (TextView) view
				.findViewById(R.id.tv_send_resource);
		TextView tv_tag_ = (TextView) view.findViewById(R.id.tv_tag_);
		TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
		// The popup is anchored through view v's window, horizontally centred with no offset.
		popupwindow.showAtLocation(v, Gravity.CENTER_HORIZONTAL, 0, 0);
		tv_send_resource.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent_sec = new Intent(
						MyResourceDetails.this,
						Activity_SelectedContacts.class);
				intent_sec.putExtra("myResces", myResc);
				startActivity(intent_sec);

			}
		});
		tv_tag_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MyResourceDetails.this,
						Activity_SeleTag.class);
				intent.putExtra("resouceId", myResc.getWoDeZiYuanId());
				startActivity(intent);

			}
		});
		tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				deletRes(myResc.getWoDeZiYuanId(), myResc.getZiYuanLeiXing());
			}
		});
	}

	@Override
	public void initView() {
		initparams();
		helper3 = new DialogHelper(MyResourceDetails.this);
		helper3.setOnClickListener(onClickListener);
		tv_retitle = (TextView) findViewById(R.id.tv_retitle1111);
		tv_retitle.setText(title);

		rl_back_mydb = (RelativeLayout) findViewById(R.id.rl_back_mydb);
		wv_Show_Document = (WebView) findViewById(R.id.wv_Show_Document);
		rl_open_file = (RelativeLayout) findViewById(R.id.rl_open_file);
		iv_menu = (ImageView) findViewById(R.id.iv_menu);
		// Callers can pass hideRightButton=true to hide the menu icon; the default is visible.
		boolean hideRightButton = getIntent().getBooleanExtra(
				"hideRightButton", false);
		if (hideRightButton) {
			iv_menu.setVisibility(View.GONE);
		} else {
			iv_menu.setVisibility(View.VISIBLE);
		}
		video = (MVideoView) findViewById(R.id.video);

		progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
		// 设置webview支持js
		WebSettings webSettings = wv_Show_Document.getSettings();
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);// 是否可以缩放
		webSettings.setBuiltInZoomControls(true);// 是否显示缩放按钮
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// The default zoom follows screen density: 240 dpi, xhigh (320) and TV (213) get FAR, 120
		// gets CLOSE, and 160 or any other value, e.g. 480, gets MEDIUM.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mDensity = dm.densityDpi;

		if (mDensity == 240) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (mDensity == 160) {
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		} else if (mDensity == 120) {
			webSettings.setDefaultZoom(ZoomDensity.CLOSE);
		} else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_TV) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else {
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		}

		webSettings.setJavaScriptEnabled(true);
		// The bridge name "imagelistner" must match the window.imagelistner call in the script
		// injected by addCloseClickListner.
		wv_Show_Document.addJavascriptInterface(new JavaScriptInterface(),
				"imagelistner");
		wv_Show_Document.setWebViewClient(new MyWebViewClient());
		wv_Show_Document.setWebChromeClient(new WebChromeClient());

		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// -1 marks a missing type extra; a non-numeric string makes parseInt throw instead.
		int typeint = -1;
		if (type != null) {
			typeint = Integer.parseInt(type);
		}

		Log.i("test", "type = " + type);
		Log.i("test", "typeint = " + typeint);

		String url = "";
		RequestParams params = null;
		// -1 shows a toast; 1, 2 and 4 go through getDate; 3 and 5 load the page directly in the
		// WebView. Any other value leaves the screen empty.
		switch (typeint) {
		case -1:
			SuperToastManager.makeText(this, "没有资源类型", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			url = APPFINAL.getMydocument;
			getDate(url, typeint);
			break;
		case 2:
			url = APPFINAL.getMyVideo;
			video.setVisibility(View.VISIBLE);
			wv_Show_Document.setVisibility(View.GONE);
			getDate(url, typeint);
			break;
		case 3:
			url = APPFINAL.getShiti;
			params = new RequestParams();
			params.put("yongHuId", userid);
			params.put("woDeZiYuanId", resourceId);
			CLog.i(TAG, url + "?" + params.toString());
			// The params' string form is appended after "?", so the user and resource ids reach
			// the page as a GET query.
			wv_Show_Document.loadUrl(url + "?" + params.toString());
			video.setVisibility(View.GONE);
			wv_Show_Document.setVisibility(View.VISIBLE);
			break;
		case 4:
			url = APPFINAL.getMyPaper;
			video.setVisibility(View.GONE);
			wv_Show_Document.setVisibility(View.VISIBLE);
			getDate(url, typeint);
			break;
		case 5:
			RequestParams paramss = new RequestParams();
			paramss.put("yongHuId", userid);
			paramss.put("woDeZiYuanId", resourceId);
			url = APPFINAL.getXueXiDan;
			video.setVisibility(View.GONE);
			wv_Show_Document.setVisibility(View.VISIBLE);
			CLog.i(TAG, url + "?" + paramss.toString());
			wv_Show_Document.loadUrl(url + "?" + paramss.toString());
			break;
		}

	}

	/**
	 * POSTs yongHuId and woDeZiYuanId. Only a reply whose "code" is "1" is parsed into
	 * ShowResource with fastjson, and only its first list item is used. An empty list shows a
	 * toast and closes the screen. Other codes and HTTP failures are only logged or passed to
	 * super, so the screen stays as it is.
	 */
	private void getDate(String url, final int typeint) {
		RequestParams params;
		params = new RequestParams();
		params.put("yongHuId", userid);
		params.put("woDeZiYuanId", resourceId);
		Log.v("url", "getMyPaper url = " + url + "?" + params.toString());
		MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				System.out.println("kanakn = " + response.toString());
				Log.i("test", "teset ------ " + response.toString());
				Log.i("test", "type ------ " + typeint);
				try {
					System.out.println("type int = "+ typeint);
					
					// getString throws JSONException when "code" is absent, which the catch below
					// only prints.
					if (response.getString("code").equals("1")) {
						ShowResource showResource = JSON.parseObject(
								response.toString(), ShowResource.class);
						System.out.println("type int = "+ typeint);

						if (showResource.getList().isEmpty()) {
							SuperToastManager.makeText(
									MyResourceDetails.this, "获取资源失败",
									Toast.LENGTH_SHORT).show();
							finish();
						} else {
							switch (typeint) {
							case 0:

								break;
							case 1:
								// A document item needs a url; its title becomes the local file
								// name.
								if (showResource.getList().get(0).getUrl() != null) {
									DownLoad(showResource.getList().get(0)
											.getUrl(), showResource.getList()
											.get(0).getBiaoTi());
								} else {
									SuperToastManager.makeText(
											MyResourceDetails.this, "获取资源失败",
											Toast.LENGTH_SHORT)
											.show();
									finish();
								}

								break;
							case 2:
								// For videos, the item's url field holds JSON text, an array of
								// MyVideo. The first segment of the first video is played.
								List<MyVideo> myVideoList = JSON.parseArray(
										showResource.getList().get(0).getUrl(),
										MyVideo.class);

								System.out.println("kankan video = "
										+ myVideoList.get(0).getSegment()
												.get(0).getUrl());
								showVideoView(myVideoList.get(0).getSegment()
										.get(0).getUrl());

								break;
							case 3:

								break;
							case 4:

								// For papers, the item's url is a page address that loads in the
								// visible WebView.
								wv_Show_Document.loadUrl(showResource.getList()
										.get(0).getUrl());
								break;
							case 5:
								break;

							}
						}

					} else {
						Log.i("test", "获取失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});

	}

	private Thread downThread;

	/**
	 * Saves the file as filePath/title.extension, where the extension is the text after the url's
	 * last dot. For example, url ".../b.pdf" with title "Notes" gives filePath/Notes.pdf. A url
	 * with no dot gives lastIndexOf -1, so the whole url becomes the extension.
	 */
	private void DownLoad(final String url, final String fileName) {
		File f = new File(APPFINAL.filePath);
		if (!f.exists()) {
			f.mkdirs();
		}
		// This Handler is bound to the looper of the thread calling DownLoad. The worker thread
		// sends it the percentage in msg.what, because the progress bar belongs to that looper's
		// thread.
		pdHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what != 0) {
					// 处理下载进度条的变化
					Log.v("BK", msg.what + "%--->>");
					ProgressBar bar = (ProgressBar) downLoadPD
							.findViewById(R.id.download);
					bar.setProgress(msg.what);
				}
			}
		};

		// The dialog is shown and then given the "down" layout, whose download bar the handler and
		// the reuse branch look up.
		downLoadPD = new ProgressDialog(this);
		downLoadPD.show();
		downLoadPD.setCanceledOnTouchOutside(false);
		View downLoadPDView = LayoutInflater.from(this).inflate(R.layout.down,
				null);
		downLoadPD.setContentView(downLoadPDView);
		File file = new File(APPFINAL.filePath
				+ "/"
				+ fileName
				+ "."
				+ url.substring(url.lastIndexOf(".") + 1, url.length()));
		// Canonical-path check: a title whose segments such as "../" resolve outside filePath is
		// refused with a toast before any file is created.
		if (!isInsideFolder(new File(APPFINAL.filePath + "/"), file)) {
			downLoadPD.dismiss();
			SuperToastManager.makeText(MyResourceDetails.this, "获取资源失败", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// An existing file with the same name is reused without any network call and opened at
		// once.
		if (file.exists()) {
			ProgressBar bar = (ProgressBar) downLoadPD
					.findViewById(R.id.download);
			bar.setProgress(100);
			// 取消进度条
			downLoadPD.dismiss();
			intentOpen(file.getAbsolutePath());

		} else {
			downThread = new Thread(new Runnable() {
				public void run() {
					try {
						File downFile = new File(APPFINAL.filePath
								+ "/"
								+ fileName
								+ "."
								+ url.substring(url.lastIndexOf(".") + 1,
										url.length()));
						// The file is created empty first and then filled from the connection in 4
						// KB chunks.
						if (!downFile.exists()) {
							// 创建文件
							downFile.createNewFile();
							URL u = new URL(url);
							HttpURLConnection conn = (HttpURLConnection) u
									.openConnection();
							// 流的总长度
							int maxLength = conn.getContentLength();
							// 获得资源的输入流
							InputStream is = conn.getInputStream();
							// 创建流对应的文件输出流
							FileOutputStream os = new FileOutputStream(downFile);
							byte[] buffer = new byte[1024 * 4];
							int len;
							// 遍历流变为文件对应的字节
							while ((len = is.read(buffer)) != -1) {
								os.write(buffer, 0, len);
								// 创建消息等待消息处理器处理
								Message msg = Message.obtain();
								// The percentage is bytes written so far over the reported content
								// length. For example, 8192 of 16384 bytes gives 50.
								float p = downFile.length() * 100.f / maxLength;
								Log.v("BK", "max:" + maxLength + "===current:"
										+ p);
								msg.what = (int) p;
								pdHandler.sendMessage(msg);
							}

							is.close();
							os.flush();
							os.close();
							downLoadPD.dismiss();
							intentOpen(downFile.getAbsolutePath());

						} else {
							downLoadPD.dismiss();
							intentOpen(downFile.getAbsolutePath());

						}

					} catch (MalformedURLException e) {
						downLoadPD.dismiss();
						file.delete();
						Log.i("test", "读取错误");
						e.printStackTrace();
					} catch (IOException | ClassCastException e) {
						downLoadPD.dismiss();
						file.delete();
						Log.i("test", "读取错误");
						e.printStackTrace();
					}
				}
			});
			downThread.start();
		}
	}

	/**
	 * Both paths are canonicalised, which resolves ".." and links. A separator is appended to the
	 * base so that a sibling such as "/x/docs2" does not match the base "/x/docs". An IOException
	 * counts as outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Created with the activity, so it shows the toast on the UI thread even when intentOpen runs
	 * on the download thread. The value 100 means no app can open the file.
	 */
	private Handler downOverHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {

				SuperToastManager.makeText(MyResourceDetails.this, "暂时无法打开此文件",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * The suffix includes the dot and is matched by substring: ".docx" contains "doc" and gets the
	 * Word intent, and ".xlsx" gets the Excel one. Unmatched suffixes show a toast posted through
	 * runOnUiThread.
	 */
	private void intentOpen(String tempPath) {
		// 取出后缀名（含分隔符"."）
		String fileT = tempPath.substring(tempPath.lastIndexOf("."));
		Intent intent = null;
		if (fileT.contains("pdf")) {// 打开pdf文档
			intent = IntentOpenFile.getPdfFileIntent(tempPath);
		} else if (fileT.contains("doc")) {// 打开word文档
			intent = IntentOpenFile.getWordFileIntent(tempPath);
		} else if (fileT.contains("ppt")) {// 打开ppt文档
			intent = IntentOpenFile.getPptFileIntent(tempPath);
		} else if (fileT.contains("xls")) {// 打开excel文档
			intent = IntentOpenFile.getExcelFileIntent(tempPath);
		}

		if (intent == null) {
			runOnUiThread(new Runnable() {
				public void run() {
					SuperToastManager.makeText(MyResourceDetails.this, "读取失败，格式不正确",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			PackageManager pm = getPackageManager();
			// resolveActivity returns null when no installed app handles the intent, so the
			// message goes to downOverHandler instead of startActivity.
			ComponentName cn = intent.resolveActivity(pm);
			if (cn != null)
				startActivity(intent);
			else {
				downOverHandler.sendEmptyMessage(100);
			}
		}
	}

	@Override
	public void initUtils() {

	}

	/**
	 * The first call binds the view, attaches a MediaController and sets listeners that dismiss
	 * the loading dialog. onPrepared also starts playback. Later calls pause current playback.
	 * Each call then sets the new URI, which starts preparation.
	 */
	public void showVideoView(final String videoUrl) {
		showProgressDialog("正在加载");
		if (videoView == null) {
			videoView = (MVideoView) findViewById(R.id.video);
			rl_open_file.setBackgroundColor(Color.BLACK);
			mController = new MediaController(this);
			videoView.setMediaController(mController);
			videoView.requestFocus();
			videoView
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// 关闭等待条
							dismissProgressDialog();
							// 开始播放
							mp.start();
						}
					});
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// 关闭等待条
					dismissProgressDialog();
					// Returning false reports the error as not handled by this listener.
					return false;
				}
			});
			videoView.bringToFront();
		} else {
			if (videoView.isPlaying()) {
				videoView.pause();
			}
		}

		videoView.setVideoURI(Uri.parse(videoUrl));

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.myresourcedetails_new);
	}

	/**
	 * The user id comes from the "loginstate" preferences and is "" when missing. position
	 * defaults to 0 and is handed back after a delete.
	 */
	@SuppressLint("SdCardPath")
	private void initparams() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"loginstate", Context.MODE_PRIVATE);
		userid = sharedPreferences.getString("userId", "");

		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		resourceId = getIntent().getStringExtra("resourceId");
		position = getIntent().getIntExtra("position", 0);
		System.out.println("kankan =position =  " + position);
		myResc = (MyResc) getIntent().getSerializableExtra("myResces");

	}

	@Override
	public void Control() {
		rl_back_mydb.setOnClickListener(this);
		iv_menu.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && wv_Show_Document.canGoBack()) {
			wv_Show_Document.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	};

	/**
	 * The id and type are joined as one value, e.g. "123/1". On code "1" the result carries
	 * position, so the caller can drop that row, and the screen closes. Other codes show a failure
	 * toast; HTTP failures only reach super.
	 */
	public void deletRes(String resourceId, int type) {

		RequestParams params = new RequestParams();
		params.put("woDeZiYuanIdHeLeiXings", resourceId + "/" + type);
		MyApplication.ahc.post(APPFINAL.deleteMyResc, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);

						try {
							if (response.getString("code").equals("1")) {
								System.out.println("kankan = "
										+ response.toString());
								System.out.println("kankan =position =  "
										+ position);
								Intent intent = new Intent();
								intent.putExtra("position", position);
								setResult(RESULT_OK, intent);
								finish();

								SuperToastManager.makeText(
										MyResourceDetails.this, "删除成功",
										Toast.LENGTH_SHORT).show();

							} else {
								SuperToastManager.makeText(
										MyResourceDetails.this, "删除失败",
										Toast.LENGTH_SHORT).show();

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);

					}
				});

	}

	/**
	 * Runs after each page load. For every element with class "icon-3", the script takes the href
	 * of its first link and replaces the click with a call to clickOnAndroid. Returning false
	 * cancels the link's own navigation. The inner function captures each element's href
	 * separately.
	 */
	private void addCloseClickListner() {
		wv_Show_Document
				.loadUrl("javascript:(function(){   var objs = document.getElementsByClassName(\"icon-3\");    for(var i=0;i<objs.length;i++)     {       var imgstr = objs[i].getElementsByTagName(\"a\")[0].href;       objs[i].onclick= (function myclick(str)                        {                              return function(){                                    window.imagelistner.clickOnAndroid(str);                                   return false;                              };                        })(imgstr);  }})()");
	}

	class JavaScriptInterface {

		@JavascriptInterface
		public void clickOnAndroid(final String url) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {

					startActivity(new Intent(MyResourceDetails.this,
							Activity_ImageReview.class).putExtra("ImageUrl",
							url));
				}
			});

		}

	}

	/**
	 * Every link loads in this same WebView, and form resubmissions are always resent. The
	 * progress spinner shows while a page loads. Click hooks are injected after each finished
	 * page, since navigation replaces the DOM.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			MyResourceDetails.this.progressBar2.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			addCloseClickListner();
			MyResourceDetails.this.progressBar2.setVisibility(View.GONE);
		}
	}

}
