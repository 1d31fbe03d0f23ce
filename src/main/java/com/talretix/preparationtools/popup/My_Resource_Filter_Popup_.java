/*
 * A full-screen filter popup with two modes that share one window. In the first mode a single list
 * (lv_right) shows items chosen by the mode index currentPositon. In the second mode, used when
 * currentPositon is 3 and isNianji is false, three columns form a cascade: stage narrows subject
 * and grade, and subject narrows grade. The constructor inflates the views, sends the tag request,
 * loads dictionary arrays into the adapters and then wires the column listeners. Every final pick
 * is reported through FilterCallBack and, for the single list, also through OnClickItemText, and
 * the popup is then closed through showOrDisPop. setFilterInterface has to be called before the
 * first pick, because filterCallBack is used without a null check.
 */
package com.talretix.preparationtools.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.FilterAdapter;
import com.talretix.preparationtools.adapter.MyLeftShaiXuanAdapter;
import com.talretix.preparationtools.adapter.MyMiddleShaiXuanAdapter;
import com.talretix.preparationtools.adapter.MyRightShaiXuanAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyTags;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.interface_.FilterCallBack;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class My_Resource_Filter_Popup_ implements OnItemClickListener, OnClickListener ,FilterAdapter.OnImemClicledImpleListener {
	
	private AnimatorSet animSet1;
	private ObjectAnimator anim1;
	private AnimatorSet animSet2;
	private Activity mContext;
	public PopupWindow popupWindow;
	ListView lv_left, lv_middle ;
	ListView listview_right;
	private View view;
	/** 当前选中前三个的position **/
	HashMap<Integer, Integer> recordSelectPosition;
	private FilterAdapter mAdapter;
	private List<String> list;
	private FilterCallBack filterCallBack;//回调
	/**
	 * Working lists for the stage, subject and grade columns; the update methods clear and refill
	 * them in place before notifying the column adapters.
	 */
	List<String> xueDuanList=new ArrayList<String>();
	List<String> xueKeList=new ArrayList<String>();
	List<String> newNianJiList=new ArrayList<String>();
	/**
	 * The current cascade picks; "全部" means no restriction and is also the default value.
	 */
	String selectXueDuan="全部";
	String selectXueKe="全部";
	String selectNianJi="全部";
	
	MyLeftShaiXuanAdapter leftShaiXuanAdapter;
	MyMiddleShaiXuanAdapter middleShaiXuanAdapter ;
	MyRightShaiXuanAdapter    rightShaiXuanAdapter    ;
	
	private boolean isShow = false;

	private List<String> xuekeList = new ArrayList<String>();
	private List<String> nianjiList = new ArrayList<String>();
	private boolean isShichangLiebiao = false;
	private boolean isNianji = false;
	
	/**
	 * Tags from the server response, with an "all tags" entry at index 0; the list stays empty
	 * until the request succeeds.
	 */
	private List<MyTagsInfo> tempTags;
	/**
	 * get标签
	 */
	GetMyTagsJsonHttpResponseHandler getMyTagsJsonHttpResponseHandler = new GetMyTagsJsonHttpResponseHandler(this);
	/** 标签 **/
	private static final int TAG_BKZQ = 1;
	/** 年级筛选 **/
	private static final int TAG_MINE = 3;

	private View drownView;

	private OnClickItemText onClickItemText;
	
	/**
	 * Order matters: initPopupWown assigns the list views that initData and initCrol use.
	 * getDataForNet returns before its response arrives, so tempTags is usually still empty here.
	 */
	public My_Resource_Filter_Popup_(Activity context,View drownView,boolean isShichangLiebiao,boolean isNianji,OnClickItemText onClickItemText) {
		this.drownView = drownView;
		mContext = context;
		this.isShichangLiebiao = isShichangLiebiao;
		this.isNianji = isNianji;
		this.onClickItemText = onClickItemText;
		tempTags = new ArrayList<MyTagsInfo>();
		initPopupWown();
		getDataForNet();
		initData();
		initCrol();
	}
	
	public View view_mask_bg;
	private void initPopupWown() {
		view = LayoutInflater.from(mContext).inflate(R.layout.new_view_filter_layout_, null, false);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,false);
		// Tapping the dimmed mask area closes the popup.
		popupWindow.getContentView().findViewById(R.id.view_mask_bg).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// 设置好参数之后再show
		popupWindow.setFocusable(true);
		// A background drawable is set so that touches outside the popup can dismiss it on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(0);
		findViews();
	}

	private void findViews() {
			lv_left=(ListView)view.findViewById(R.id.lv_left);
	        lv_middle=(ListView)view.findViewById(R.id.lv_middle);
		listview_right=(ListView)view.findViewById(R.id.listview_right);
		view_mask_bg=view.findViewById(R.id.view_mask_bg);
		
		// Only lv_right uses this class as its item listener; the three cascade columns get
		// anonymous listeners in initCrol.
		lv_right = (ListView) view.findViewById(R.id.lv_right);
		ll_content_list_view = (RelativeLayout) view.findViewById(R.id.ll_content_list_view);
		ll_shaixuan = (LinearLayout) view.findViewById(R.id.ll_shaixuan);
		lv_right.setOnItemClickListener(this);
	}
	Animation  myAnimation;
	
	    RelativeLayout ll_content_list_view;
	    ListView lv_right;
		LinearLayout ll_shaixuan;
	/**
	 * Fills all four adapters from Dictionary arrays; lv_right starts with the resource-type list
	 * at mode 0.
	 */
	private void initData() {
		animSet1 = new AnimatorSet();
		animSet2 = new AnimatorSet();
		
		list = new ArrayList<String>();
		
		String[] ZIYUAN_LEIXING = Dictionary.ZIYUAN_LEIXING;
		for (int i = 0; i < ZIYUAN_LEIXING.length; i++) {
			list.add(ZIYUAN_LEIXING[i]);
		}
		
		xueDuanList.addAll(Arrays.asList(Dictionary.XUE_DUAN));
		xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
		
		newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
		
		 leftShaiXuanAdapter=new MyLeftShaiXuanAdapter(mContext, xueDuanList);
		 middleShaiXuanAdapter=new MyMiddleShaiXuanAdapter(mContext, xueKeList);
		 rightShaiXuanAdapter=new MyRightShaiXuanAdapter(mContext, newNianJiList);
		
		lv_left.setAdapter(leftShaiXuanAdapter);
		lv_middle.setAdapter(middleShaiXuanAdapter);
		listview_right.setAdapter(rightShaiXuanAdapter);
		
		
		// Maps each mode index to its selected row and is shared with FilterAdapter, so a pick
		// made in one mode is kept after switching to another mode and back.
		recordSelectPosition = new HashMap<Integer, Integer>();
		mAdapter = new FilterAdapter(mContext, recordSelectPosition,this);
		lv_right.setAdapter(mAdapter);
		
		mAdapter.refresh(list, currentPositon);
	}
	/**
	 * Field initializers run before the constructor body, so this is already 0 when initData
	 * passes it to refresh.
	 */
	private int currentPositon = 0;
	
	private void initCrol() {
	
		lv_left.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				updateByXueDuan(position);
			}

		});
		
		lv_middle.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				updateByXueKe(position);
			}

		});
		
		listview_right.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			    souSuoByNianJi(position);
			}

		});
		
	}
	
	/**
	 * Posts the current user's id to the tag endpoint; GetMyTagsJsonHttpResponseHandler fills
	 * tempTags when the response arrives.
	 */
	public void getDataForNet(){
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		SysooLin.i(APPFINAL.getMyTag+"?"+params.toString());
		MyApplication.ahc.post(APPFINAL.getMyTag, params, getMyTagsJsonHttpResponseHandler);
	}

	/**
	 * 根据学段 显示学科和年级
	 * @param position
	 */
	private void updateByXueDuan(int position) {
		leftShaiXuanAdapter.updateTvColor(position);
		
		// Choosing "全部" as the stage restores the full subject list and the full grade list.
		if(xueDuanList.get(position).equals("全部")){
			selectXueDuan="全部";
			xueKeList.clear();
			newNianJiList.clear();
			xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
			newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
			
		}else{
			xueKeList.clear();
			newNianJiList.clear();
			
			selectXueDuan=xueDuanList.get(position);
			
			// The dictionary returns numeric codes as strings, which are turned into display
			// names; a non-numeric code would make parseInt throw NumberFormatException.
			String[] tempXueKeValue = Dictionary.getTempXueKeVelueByXueDuan(xueDuanList.get(position));
			for (String string : tempXueKeValue) {
				xueKeList.add(Dictionary.getXueKeName(Integer.parseInt(string)));
			}
			
			String[] temNianJiValue = Dictionary.getTempNianJiVelueByXueDuan(xueDuanList.get(position));
			for (String string : temNianJiValue) {
				newNianJiList.add(Dictionary.getNianjiName(Integer.parseInt(string)));
			}
			
			// "全部" is inserted at index 0 after the refill, so position 0 in each narrowed list is
			// the reset entry that souSuoByNianJi depends on.
			xueKeList.add(0, "全部");
			newNianJiList.add(0, "全部");
		}
		middleShaiXuanAdapter.notifyDataSetChanged();
		rightShaiXuanAdapter.notifyDataSetChanged();
		
		// The subject column becomes visible only after a stage is chosen, and the grade column
		// only after a subject is chosen.
		lv_middle.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 根据学段 和 学科 显示列年级
	 */
	private void updateByXueKe(int position) {
		middleShaiXuanAdapter.updateTvColor(position);
		if(xueKeList.get(position).equals("全部")){
			selectXueKe="全部";
			
			newNianJiList.clear();
			newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
			
		}else{
			selectXueKe=xueKeList.get(position);
			if(!selectXueDuan.equals("全部")){
				newNianJiList.clear();
				String[] temNianJiValue = Dictionary.getTempNianJiVelueByXueDuan(selectXueDuan);
				for (String string : temNianJiValue) {
					newNianJiList.add(Dictionary.getNianjiName(Integer.parseInt(string)));
				}
				newNianJiList.add(0, "全部");
			}
		}
		listview_right.setVisibility(View.VISIBLE);
		rightShaiXuanAdapter.notifyDataSetChanged() ;
	}
	
	/**
	 * 根据年级搜索
	 * @param position
	 */
	
    private void souSuoByNianJi(int position) {
		rightShaiXuanAdapter.updateTvColor(position);
    	// Row 0 is always the "全部" entry, so it is mapped without a list lookup.
    	if(position==0){
    		selectNianJi="全部";
    	}else{
    		selectNianJi=newNianJiList.get(position);
    	}
    	
    	// Reports all three current picks at once; the earlier column picks are stored in fields
    	// and never reported on their own.
    	filterCallBack.selectData4(selectXueDuan, selectXueKe, selectNianJi);
    	 // The popup is showing at this point, so the toggle closes it.
    	 showOrDisPop();
	}
	
    /**
     * Restores the full column lists and highlights row 0 in each column. The selectXueDuan,
     * selectXueKe and selectNianJi strings are not changed here.
     */
    public void clearFilter(){
    	
    	xueDuanList.clear();
    	xueKeList.clear();
    	newNianJiList.clear();
    	
    	xueDuanList.addAll(Arrays.asList(Dictionary.XUE_DUAN));
		xueKeList.addAll(Arrays.asList(Dictionary.XUE_KE));
		newNianJiList.addAll(Arrays.asList(Dictionary.NIAN_JI));
		
    	leftShaiXuanAdapter.notifyDataSetChanged();
		leftShaiXuanAdapter .updateTvColor(0);
		
		middleShaiXuanAdapter.notifyDataSetChanged();
		middleShaiXuanAdapter.updateTvColor(0);
		
		rightShaiXuanAdapter.notifyDataSetChanged();
		rightShaiXuanAdapter.updateTvColor(0);
    	
    }
    /**
     * 控制单选框
     * 
     * @param isXueduan
     * @param isNianji
     * @param isXueKe
     */
    public void resetForSingleFilter(boolean isXueduan, boolean isNianji, boolean isXueKe) {
    	
    	
    	// Only the highlight and the stored pick are reset; any narrowed column contents stay as
    	// they were.
    	if (isXueduan) {
    		leftShaiXuanAdapter.updateTvColor(0);
    		selectXueDuan="全部";
		}
		if (isNianji) {
			rightShaiXuanAdapter.updateTvColor(0);
			selectNianJi="全部";
			
			if(selectNianJi.equals("全部")){
			}
		}
		if (isXueKe) {
			
			middleShaiXuanAdapter.updateTvColor(0);
			selectXueKe="全部";
			
		}
	}
	/**
	 * 资料类型
	 * 
	 * @param currentPositon
	 */
	public void changeList(int currentPositon) {
		// Mode 3 leaves the list empty because that mode shows the cascade instead. Mode 1 lists
		// tag names, so it is empty until the tag request succeeds. Mode 2 lists resource types,
		// and any other value leaves the list empty.
		this.currentPositon = currentPositon;
		resetUi(currentPositon);
		list.clear();
		if(currentPositon == TAG_MINE){
			
		}else if(currentPositon == 0){
			String[] ZIYUAN_LAIYUAN = Dictionary.ZIYUAN_LAIYUAN;
			for (int i = 0; i < ZIYUAN_LAIYUAN.length; i++) {
				list.add(ZIYUAN_LAIYUAN[i]);
			}
		}else if(currentPositon == TAG_BKZQ){
			for (int i = 0; i < tempTags.size(); i++) {
				list.add(tempTags.get(i).getBiaoQianMing());
			}
		}else if (currentPositon == 2) {
			String[] ZIYUAN_LEIXING = Dictionary.ZIYUAN_LEIXING;
			for (int i = 0; i < ZIYUAN_LEIXING.length; i++) {
				list.add(ZIYUAN_LEIXING[i]);
			}
		}
		mAdapter.refresh(list, currentPositon);
	}
	
	public void resetUi(int currentPositon) {
		// Same condition as in showList. INVISIBLE keeps the hidden view's layout space, so the
		// popup does not change size between modes.
		if (currentPositon == TAG_MINE && !isNianji) {
			 lv_right.setVisibility(View.INVISIBLE);
			 ll_shaixuan.setVisibility(View.VISIBLE);
		}else{
			 lv_right.setVisibility(View.VISIBLE);
			 ll_shaixuan.setVisibility(View.INVISIBLE);
		}
	}

	
	/**
	 * A toggle: it closes the popup if it is showing, and otherwise shows it under drownView.
	 * Nothing happens if drownView is null.
	 */
	public void showOrDisPop() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				
				popupWindow.dismiss();
			} else {
				if (drownView != null) {
					// On Android 7.0 and later the popup is placed by absolute window coordinates.
					// For example, an anchor at y 200 with a height of 48 puts the top of the
					// popup at 248.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						///如果是7.0系统
						// 解决弹窗到状态栏的位置
						int[] location = new int[2];  
						drownView.getLocationInWindow(location);  
						popupWindow.showAtLocation(mContext.getWindow().getDecorView(),Gravity.NO_GRAVITY,0,location[1]+drownView.getHeight());
						popupWindow.update();
					}else{
						popupWindow.showAsDropDown(drownView);
						popupWindow.update();
					}
					// Slides in whichever view resetUi left visible.
					showList();
				} 
			}
		}
	}

	public void showList() {
		myAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_top);
		if (currentPositon == TAG_MINE && !isNianji) {
			ll_shaixuan.startAnimation(myAnimation);
		}else{
			lv_right.startAnimation(myAnimation);
		}
	}

	

	/**
	 * 获取筛选的接口实现
	 * 
	 * @param filterCallBack
	 */
	public void setFilterInterface(FilterCallBack filterCallBack) {
		this.filterCallBack = filterCallBack;

	}
	
	/**
	 * Returns the id of the first tag whose name matches. It returns null when there is no match
	 * or when no tags have loaded; the "all tags" name gives "allbiaoqianid".
	 */
	public String getBiaoQianId(String biaoqianmingcheng) {
		if(tempTags != null && tempTags.size() > 0){
			for (MyTagsInfo myTagsInfo : tempTags) {
				if(myTagsInfo.getBiaoQianMing().equals(biaoqianmingcheng)){
					return myTagsInfo.getBiaoQianId();
				}
			}
		}
		
		return null;
	}

	// 声明为静态内部类
	private final static class GetMyTagsJsonHttpResponseHandler extends JsonHttpResponseHandler{
		/**
		 * The handler holds a normal (strong) reference to the popup for as long as the request
		 * object keeps the handler.
		 */
		private My_Resource_Filter_Popup_ main;
		 public GetMyTagsJsonHttpResponseHandler(My_Resource_Filter_Popup_ main) {
			this.main = main;
		}
		 /**
		  * Only code "1" replaces tempTags; any other code shows the server message. The list in
		  * lv_right is not refreshed here, so changeList(1) must run again to show newly loaded
		  * tags.
		  */
		 public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("respons = "+response.toString());
			if(main!=null){
				SysooLin.i("respons = "+response.toString());
				MyTags myTags = JSON.parseObject(response.toString(), MyTags.class);
				if(myTags.getCode().equals("1")){
					List<MyTagsInfo> list = myTags.getList();
					main.tempTags.clear();
					main.tempTags.addAll(list);
					MyTagsInfo myTagsInfo = new MyTagsInfo();
					myTagsInfo.setBiaoQianMing(main.mContext.getResources().getString(R.string.all_tag));
					myTagsInfo.setBiaoQianId("allbiaoqianid");
					main.tempTags.add(0, myTagsInfo);
				}else{
					SuperToastManager.makeText(main.mContext, myTags.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			
		}
		 public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
			if(main!=null){
				
			}
		}
	}

	public void onClick(View v) {
		
	}

	/**
	 * Receives the mode index and the text of the item picked in lv_right.
	 */
	public interface OnClickItemText {
		public void iTemText(int position, String text);
	}

	/**
	 * Adapter callback that reuses the list-click path; the null parent and view are never read
	 * there.
	 */
	public void onItemOclick(int position) {
		onItemClick(null, null,position,0);
	}

	/**
	 * Reports the item, stores the row for the current mode, closes the popup and then passes the
	 * same text to OnClickItemText.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		filterCallBack.selectData(mAdapter.getItem(position));
		recordSelectPosition.put(currentPositon, position);
		showOrDisPop();
		onClickItemText.iTemText(currentPositon, mAdapter.getItem(position));
		
	}

	
}
