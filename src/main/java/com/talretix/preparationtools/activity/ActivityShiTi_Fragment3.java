/*
 * Shows one resource's server page in a WebView and routes clicks on the page back to native
 * screens. On creation it loads the exercise URL with the user id and the resource id given to
 * newInstance; after each finished load, injected script wires every image and the readRecord
 * element to the androidlistner bridge. Document links from the page go through broswer, which
 * keeps the file inside Constants.filePath and then opens an existing copy or downloads it first.
 * Download progress travels as messages to mHandler, which drives the progress dialog, and
 * onDestroy clears that handler so late callbacks stop.
 */
package com.talretix.preparationtools.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityShiTi_Fragment3 extends BaseFragment {

	@InjectView(R.id.wv_Show_Document)
	WebView wv_Show_Document;
	@InjectView(R.id.progressBar2)
	ProgressBar progressBar2;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	DialogHelper downloadProgress;
	JavaScriptInterface javaScriptInterface;
	private String url;
	private String mParam1;
	private String mUrl;
	/**
	 * Path of the file being opened or downloaded; broswer sets it before a download starts and
	 * the download callbacks read it again when they finish, so a later broswer call changes which
	 * file those callbacks open.
	 */
	private String mFilepath;
	/**
	 * Set when a page finishes loading; openImage ignores clicks until then, and nothing resets
	 * it, so it stays true for later pages.
	 */
	private boolean loadFinished;
	private View view;
	/**
	 * Message codes for mHandler: show the dialog, set its progress from arg1, hide it.
	 */
	private final static int PROGRESS_SHOW = 0;
	private final static int PROGRESS_UPDATE_PROGRESS = 1;
	private final static int PROGRESS_HIDE = 2;
	/*
	 * 通过消息形式，更新文件下载进度
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW) {
				downloadProgress.showProgress();
			} else if (msg.what == PROGRESS_HIDE) {
				downloadProgress.dismiss();
				// Resets the bar after hiding so the next download's dialog starts at 0 instead of
				// the last percent.
				downloadProgress.setProgress(0);
			} else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
				downloadProgress.setProgress(msg.arg1);
			}
		}

	};

		/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @return A new instance of fragment ActivityShiTi_Fragment3.
	 */
	public static ActivityShiTi_Fragment3 newInstance(String param1) {
		// Stores the resource id under ARG_PARAM1, which onCreate reads back by the same literal
		// key "param1".
		ActivityShiTi_Fragment3 fragment = new ActivityShiTi_Fragment3();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}
	public ActivityShiTi_Fragment3() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// mParam1 stays null when the fragment was built without arguments.
			mParam1 = getArguments().getString("param1");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = View.inflate(getActivity(), R.layout.fragment_activity_shiti_fragment3,null);
		ButterKnife.inject(this,view);
		initView();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops queued progress messages, then nulls the handler; the download listeners return
		// early on a null handler, so a download ending after destroy neither touches the dialog
		// nor opens the file.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		downloadProgress = null;
		javaScriptInterface = null;
	}

	private void initView() {
		wv_Show_Document = (WebView) view.findViewById(R.id.wv_Show_Document);
		progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
		downloadProgress = new DialogHelper(getActivity());// 下载文件时，显示下载进度;
		
		downloadProgress.intiProgressHorizontal(false);
				WebSettings settings = wv_Show_Document.getSettings();

				settings.setJavaScriptEnabled(true);
				settings.setSupportZoom(true);
				settings.setBuiltInZoomControls(true);
				settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				// 设置自适应屏幕，两者合用
				settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
				settings.setLoadWithOverviewMode(true); // 自适应屏幕
				settings.setJavaScriptEnabled(true);
				javaScriptInterface = new JavaScriptInterface();
				// The bridge name must match the window.androidlistner calls in
				// addImageClickListner's script and in the served page.
				wv_Show_Document.addJavascriptInterface(javaScriptInterface, "androidlistner");
				wv_Show_Document.setWebViewClient(new MyWebViewClient());
				wv_Show_Document.setWebChromeClient(new WebChromeClient());
				url = APPFINAL.getShiti;
				// 拼接参数
				RequestParams params = new RequestParams();
				// RequestParams from the async HTTP library turns these into an encoded query
				// string, e.g. yongHuId=7&woDeZiYuanId=42, appended after "?".
				params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
				params.put("woDeZiYuanId", mParam1);
				CLog.i("test", url + "?" + params.toString());
				wv_Show_Document.loadUrl(url + "?" + params.toString());

				wv_Show_Document.setVisibility(View.VISIBLE);
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CLog.i(TAG, "url=" + url);
			// Navigation stays in the WebView only when the host equals that of APPFINAL.getShiti,
			// ignoring case; any other host, or a URL with none such as a tel: link, goes to an
			// external ACTION_VIEW activity and returning true cancels the load here. If no app
			// handles it, the failure is only logged.
			String host = Uri.parse(url).getHost();
			if (host == null || !host.equalsIgnoreCase(Uri.parse(APPFINAL.getShiti).getHost())) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					CLog.i(TAG, "no activity for url=" + url);
				}
				return true;
			}
			return false;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			// Always resends the form data on resubmission instead of asking the user.
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			// Shown at each page start and hidden again in onPageFinished.
			progressBar2.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs after every finished load so the handlers reach the images of the page now
			// shown.
			addImageClickListner();
			// 标签隐藏
			//关闭Loading
			progressBar2.setVisibility(View.GONE);
			loadFinished = true;
		}
	}

	private void addImageClickListner() {
		// The script joins every img src into one comma-separated string and gives each image an
		// onclick calling openImage with its own src, its index and that string; the element with
		// id readRecord gets an onclick calling openBrowseRecord. Both handlers return false so
		// the page does not act on the click itself.
		wv_Show_Document
				.loadUrl("javascript:(function(){   "
						+ "var objs = document.getElementsByTagName(\"img\");   var imgurl='';    for(var i=0;i<objs.length;i++)   {       imgurl+=objs[i].src+',';       objs[i].onclick = function(url,position,allurls)                           {                                 return function()                                      {                                            window.androidlistner.openImage(url,position,imgurl);                                            return false;                                      };                               }(objs[i].src,i);    }   var obj = document.getElementById(\"readRecord\");    obj.onclick= function (text)                    {                        return function()                                {                                     window.androidlistner.openBrowseRecord();                                     return false;                                };                    }(objs.innerHTML);"
						+ "})()");
	}

	class JavaScriptInterface {
		/**
		 * 查看浏览记录
		 */
		@JavascriptInterface
		public void openBrowseRecord() {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					// Opens the browse-record screen for the current resource, passing mParam1 as
					// ResId.
					startActivity(new Intent(getActivity(), ActivityBrowseRecord.class).putExtra("ResId", mParam1));
				}
			});

		}

		/**
		 * 查看图片
		 *
		 * @param img
		 *            图片的连接
		 * @param position
		 *            图片在列表中的位置
		 */
		@JavascriptInterface
		public void openImage(String img, int position, String allUlrs) {
			if (loadFinished) {
				// String.split drops trailing empty strings, so the trailing comma the script
				// leaves adds no empty entry: "a.jpg,b.jpg," gives two URLs, and position indexes
				// this list in page order.
				String[] imgs = allUlrs.split(",");
				ArrayList<String> imgsUrl = new ArrayList<String>();
				for (String s : imgs) {
					imgsUrl.add(s);
				}
				Intent intent = new Intent();
				intent.putStringArrayListExtra("ImageUrl", imgsUrl);
				intent.putExtra("CurrentPosition", position);
				intent.setClass(getActivity(), Activity_ImageReview.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getActivity().startActivity(intent);
			}
		}

		/**
		 * 查看文档
		 *
		 * @param url
		 */
		@JavascriptInterface
		public void openDocument(String url) {
			// openDocument names the local file after the URL via FileUtil.getFileName; openD uses
			// the name the page supplies.
			mUrl = url;
			broswer(mUrl);

		}

		/**
		 * 查看文档，文件名由网页端传入
		 *
		 * @param url
		 */
		@JavascriptInterface
		public void openD(String url, String fileName) {
			mUrl = url;
			broswer(mUrl, fileName);

		}

	}
	/**
	 * 下载附件
	 *
	 * @param url
	 */
	private void download(String url, final String fileName) {
		// The name comes from the page unchanged; broswer has already checked that this path
		// resolves inside Constants.filePath.
		final String filename = Constants.filePath + "/" + fileName;
		// The DownloadTask is posted to a Handler on the calling thread; its listener sends
		// percentages and the final result back to mHandler as messages.
		new Handler().post(new DownloadTask(new DownLoadListener() {
			@Override
			public void onCancel() {

			}

			@Override
			public void onDone(boolean success, int error) {
				if (mHandler == null) {
					return;
				}
				// Hides the dialog on every outcome; error 3, 2 and 4 each only show a toast, and
				// any other code opens the file at mFilepath. The success argument is not read, so
				// the outcome is chosen from error alone.
				mHandler.sendEmptyMessage(PROGRESS_HIDE);

				if (error == 3) {
					SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
				} else if (error == 2) {
					SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
				} else if (error == 4) {
					SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
				} else {
					open(mFilepath);
				}

			}

			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);
				if (mHandler == null) {
					return;
				}
				// The percent travels in arg1, which handleMessage passes to setProgress.
				mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		}, url, filename));

	}

	/**
	 * 下载附件
	 *
	 * @param url
	 */
	private void download(String url) {
		// Same flow as the two-argument download, but the local name is derived from the URL.
		final String filename = Constants.filePath + "/" + FileUtil.getFileName(url);
		new Handler().post(new DownloadTask(new DownLoadListener() {
			@Override
			public void onCancel() {

			}

			@Override
			public void onDone(boolean success, int error) {
				if (mHandler == null) {
					return;
				}
				mHandler.sendEmptyMessage(PROGRESS_HIDE);
				if (error == 3) {
					SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
				} else if (error == 2) {
					SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
				} else if (error == 4) {
					SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
				} else {
					open(mFilepath);
				}

			}

			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);
				if (mHandler == null) {
					return;
				}
				mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		}, url, filename));

	}

	/**
	 * 打开浏览文件格式
	 *
	 * @param url
	 */
	private void broswer(String url, String filename) {
		String path = Constants.filePath + "/" + filename;
		// Returns without any message when the name resolves outside the folder.
		if (!isInsideFolder(Constants.filePath, path)) {
			return;
		}
		mFilepath = path;
		File f = new File(mFilepath);
		// An existing file is opened as is, without downloading it again.
		if (f.exists()) {// 如果文件存在，则直接打开
			open(mFilepath);
		} else {// 下载后打开
			// The dialog is shown before the download is queued so progress updates land on a
			// visible bar.
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}

	}

	private void broswer(String url) {
		String path = Constants.filePath + "/" + FileUtil.getFileName(url);
		if (!isInsideFolder(Constants.filePath, path)) {
			return;
		}
		mFilepath = path;
		File f = new File(mFilepath);
		if (f.exists()) {// 如果文件存在，则直接打开
			open(mFilepath);
		} else {// 下载后打开
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url);
		}

	}

	private static boolean isInsideFolder(String folder, String path) {
		try {
			// Both paths are canonicalized, resolving ".", ".." and symbolic links. Example:
			// folder /data/docs with name ../x.pdf gives /data/x.pdf, which lacks the prefix
			// /data/docs/ and is rejected; ../docs2/a also fails because the separator is part of
			// the prefix, and the folder itself fails because the target must be longer than the
			// prefix. Any IOException counts as outside.
			String base = new File(folder + "/").getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix) && target.length() > prefix.length();
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 打开本地文件
	 *
	 * @param tempPath
	 */
	private void open(String tempPath) {
		IntentHelper.openFile(getActivity(), new File(tempPath));
	}
	/**
	 * 覆写返回事件
	 *
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Steps back through the WebView history first; only when there is none does it finish the
		// hosting activity.
		if (wv_Show_Document.canGoBack()) {
			wv_Show_Document.goBack(); // goBack()表示返回WebView的上一页面
		} else {
			getActivity().finish();
		}

	}
}
