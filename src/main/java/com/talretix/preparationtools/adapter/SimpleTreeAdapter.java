/*
 * Renders the nodes of a tree list as item_tree_mulu rows through getConvertView, the row hook it
 * overrides from TreeListViewAdapter, which also supplies mInflater and mContext. Each row shows
 * the node name, numbered for nodes whose parent id is 0. It also shows a nested attachment list
 * backed by FujianAdapter when the node's MuLuInfo has attachments, and an HTML remark rendered in
 * a WebView. When a remark page finishes loading, injected JavaScript hooks every image, so a tap
 * calls JavaScriptInterface.openImage, which opens Activity_ImageReview with that image URL.
 * Attachment actions go to the OnFuJianActionListener given to each FujianAdapter.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.entity.MuLuInfo;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.treeadapter.Node;
import com.talretix.preparationtools.utils.treeadapter.TreeListViewAdapter;
import com.talretix.preparationtools.view.ScrollViewWithListView;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

	/**
	 * Handed to each FujianAdapter when a row binds, so a listener set later only reaches rows
	 * bound after the change.
	 */
	private OnFuJianActionListener onFuJianActionListener;
	
	

	public OnFuJianActionListener getOnFuJianActionListener() {
		return onFuJianActionListener;
	}

	public void setOnFuJianActionListener(OnFuJianActionListener onFuJianActionListener) {
		this.onFuJianActionListener = onFuJianActionListener;
	}

	public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas,
			int defaultExpandLevel) throws IllegalArgumentException,
			IllegalAccessException {
		super(mTree, context, datas, defaultExpandLevel);

	}

	@Override
	public View getConvertView(Node node, int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_tree_mulu, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.tv_mingCheng = (TextView) convertView.findViewById(R.id.tv_mingCheng);
			viewHolder.tv_beizhu = (WebView) convertView.findViewById(R.id.tv_beizhu);
			viewHolder.iv_icon  = (ImageView) convertView.findViewById(R.id.iv_icon);
			viewHolder.lv_fujian = (ScrollViewWithListView) convertView.findViewById(R.id.lv_full_list);
			viewHolder.ll_divider = (LinearLayout) convertView.findViewById(R.id.ll_divider);
			
			// WebView setup runs once per inflated row. JavaScript must be on for the injected
			// image script. The interface is registered under "androidlistner", the name that
			// script calls through window.androidlistner.
			WebSettings settings = viewHolder.tv_beizhu.getSettings();
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setLoadWithOverviewMode(true);
			settings.setJavaScriptEnabled(true);
	
			JavaScriptInterface javascriptInterface = new JavaScriptInterface();	
			viewHolder.tv_beizhu.addJavascriptInterface(javascriptInterface, "androidlistner");
			viewHolder.tv_beizhu.setWebViewClient(new MyWebViewClient());
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String name = node.getName();
		CLog.i("ParentId", "_id=" + node.getId()+",parentId=" + node.getpId()
				+",name=" + node.getName());
		// Parent id 0 marks a top-level node. It gets a 1-based prefix from
		// getChildPositionInParent, so index 2 shows "3、name". It also hides the icon and shows
		// the divider. Child nodes do the reverse.
		if(node.getpId() == 0){
			int position1 = ((MuLuInfo)node.getExtra()).getChildPositionInParent() + 1;
			name = position1 +"、" + name;
			viewHolder.iv_icon.setVisibility(View.GONE);
			viewHolder.ll_divider.setVisibility(View.VISIBLE);
		}else{
			viewHolder.iv_icon.setVisibility(View.VISIBLE);
			viewHolder.ll_divider.setVisibility(View.GONE);
		}
		viewHolder.tv_mingCheng.setText(name);
		
		// The node's extra is cast to MuLuInfo here and in the numbering above, so every node must
		// carry one.
		final MuLuInfo muLuInfo = (MuLuInfo) node.getExtra();
		if (!ListUtil.isEmpty(muLuInfo.getFuJian())) {
			viewHolder.lv_fujian.setVisibility(View.VISIBLE);
			// A new FujianAdapter is built on each bind, so a recycled row's attachment list
			// always reflects the current node.
			viewHolder.fujianAdapter = new FujianAdapter(mContext,onFuJianActionListener,muLuInfo.getFuJian());
			viewHolder.lv_fujian.setAdapter(viewHolder.fujianAdapter);
		} else {
			viewHolder.lv_fujian.setVisibility(View.GONE);
		}
	
		// The width comes from the parent id value: parent id 0 gives 320 and parent id 2 gives
		// 240. It goes to RegularUtil.generateBeiZhu along with the remark.
		int pxWidth = 320-40*node.getpId();
		
		String html = RegularUtil.generateBeiZhu(muLuInfo.getBeiZhu(),pxWidth);
		
		if(!TextUtils.isEmpty(html)){
			viewHolder.tv_beizhu.setVisibility(View.VISIBLE);
			viewHolder.tv_beizhu.loadData(html, "text/html; charset=UTF-8", null);
		}else {
			viewHolder.tv_beizhu.setVisibility(View.GONE);
			// The content is loaded even while hidden, so a recycled WebView drops the previous
			// node's remark.
			viewHolder.tv_beizhu.loadData(html, "text/html; charset=UTF-8", null);
		}
		return convertView;
	}

	private final class ViewHolder {
		TextView tv_mingCheng;
		WebView tv_beizhu;
		ImageView iv_icon;
		ScrollViewWithListView lv_fujian;
		FujianAdapter fujianAdapter;
		LinearLayout ll_divider;
	}
	
	class JavaScriptInterface{
		@JavascriptInterface
		public void openImage(String img,int position,String allUlrs){
			ArrayList<String> imgsUrl = new ArrayList<String>();
			imgsUrl.add(img);
			
			Intent intent = new Intent() ;
	        intent.putStringArrayListExtra("ImageUrl", imgsUrl);
	        intent.setClass(mContext, Activity_ImageReview.class);
	        // NEW_TASK is required when mContext is not an Activity, because Android refuses to
	        // start an activity from such a context without it.
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        mContext.startActivity(intent);
		}
	}
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load the URL itself.
			return false;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			// Sending resend makes the WebView post the form data again.
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The script is injected only after loading finishes, because the page's img elements
			// exist only then.
			addImageClickListner(view);
		}

		// Makes every image in the page open the image viewer when tapped
		private void addImageClickListner(WebView view) {
			// The inner function is called at once with each image's src and its index i. This
			// fixes those values per image instead of sharing the loop's final values. imgurl
			// collects every src followed by a comma, and each click handler returns false to
			// cancel the image's default action.
			view.loadUrl("javascript:(function(){" +
				"   var objs = document.getElementsByTagName(\"img\");" +
				"   var imgurl='';" +
				"    for(var i=0;i<objs.length;i++)" +
				"   {" +
				"       imgurl+=objs[i].src+',';" +
				"       objs[i].onclick = function(url,position,allurls)" +
				"                           {" +
				"                                 return function()" +
				"                                      {" +
				"                                            window.androidlistner.openImage(url,position,imgurl);" +
				"                                            return false;" +
				"                                      };" +
				"                               }(objs[i].src,i);" +
				"    }" +
				"})()");
		}
	}

	/**
	 * Callbacks for attachment actions. onBroswer has two overloads, one with a display name and
	 * one without.
	 */
	public interface OnFuJianActionListener{
		public void onImageView(String url);
		public void onBroswer(String url);
		public void onBroswer(String url,String name);
		public void onWaiBuLianJie(String url);
	}
	
}
