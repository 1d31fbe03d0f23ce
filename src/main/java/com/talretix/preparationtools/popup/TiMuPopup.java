/*
 * Shows a full-screen popup that holds a grid of question-number buttons, placed below the given
 * view. Tapping a number reports its position to the host activity and closes the popup. The
 * constructor builds the window at once, calling initPopWind, then findViews, then initCtrol in
 * that order. The adapter switches on ziYuanLeiXing: 4 gives one button per datiList entry, 3
 * gives one button backed by shiJuanTiMuInfo's extra, and any other value gives an empty grid.
 * Checked items get the orange circle background.
 */
package com.talretix.preparationtools.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.List;

public class TiMuPopup {

	private Activity context;

	private PopupWindow popupWindow;

	/** 题号方格 */
	ScrollViewWithGridView gridView;
	View contentView;
	
	private View view;
	TiHaoOnclickListener tiHaoOnclickListener;
	ShiJuanTiMuInfo shiJuanTiMuInfo;
	/**
	 * Chooses where the grid items come from: 4 means datiList, 3 means the single extra. The
	 * constructor always overwrites the -1 default.
	 */
	int ziYuanLeiXing = -1;
	public MyTiHaoAdapter myTiHaoAdapter;
	private LinearLayout ll_all_popview;

	/** 构造函数 */
	public TiMuPopup(Activity context, View view,List<DatiXiangqingInfo> datixiangqing ,ShiJuanTiMuInfo shiJuanTiMuInfo,int ziYuanLeiXing) {
		super();
		this.context = context;
		this.view = view;
		this.datiList = datixiangqing;
		// The listener is set only when the activity implements the interface. Otherwise a button
		// tap neither reports the position nor dismisses the popup.
		if(context instanceof TiHaoOnclickListener){
			tiHaoOnclickListener = (TiHaoOnclickListener) context;
		}
		// The adapter must exist before initPopWind runs, because findViews attaches it to the
		// grid.
		myTiHaoAdapter = new MyTiHaoAdapter();
		this.shiJuanTiMuInfo = shiJuanTiMuInfo;
		this.ziYuanLeiXing = ziYuanLeiXing;
		initPopWind();
	}

	@SuppressWarnings("deprecation")
	private void initPopWind() {
		contentView = LayoutInflater.from(context).inflate(R.layout.pop_shiti_window, null);
		
		// The window fills the screen, so ll_all_popview covers everything around the grid. A tap
		// there is handled in initCtrol and closes the popup.
		popupWindow = new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// A non-null background lets the PopupWindow close on an outside touch or the back key on
		// older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// An animation style of 0 makes the popup appear and disappear without animation.
		popupWindow.setAnimationStyle(0);
		findViews();
		
	}

	/** 显示在指定view下方 */
	public void showPopupWindow() {
		// Refreshes the grid before each show, so checked states changed in datiList since the
		// last show are drawn.
		myTiHaoAdapter.notifyDataSetChanged();
	    // Skips the show when the popup is already on screen, so it is never shown twice.
	    if (popupWindow != null && !popupWindow.isShowing()) {
	    	popupWindow.showAsDropDown(view);
	    } 

	}
	/** 试卷题号*/
	private void findViews() {

		gridView = (ScrollViewWithGridView) contentView.findViewById(R.id.gv_tihao);
		ll_all_popview = (LinearLayout) contentView.findViewById(R.id.ll_all_popview);
		gridView.setAdapter(myTiHaoAdapter);
		initCtrol();
	}

	private void initCtrol() {
		ll_all_popview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
			}
		});
	}
	
	/**
	 * 题号监听
	 */
	public interface TiHaoOnclickListener{
		void onClickPosition(int position);
	}
	
	class MyTiHaoAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			int size=0;
			if(ziYuanLeiXing == 4){
				if(datiList!=null){
					size = datiList.size();
				}
			}else if(ziYuanLeiXing == 3){
				size = 1;
			}
			return size;
		}

		@Override
		public DatiXiangqingInfo getItem(int position) {
			DatiXiangqingInfo tiMuInfo = null;
			if(ziYuanLeiXing == 4){
				// In mode 3 the position is ignored and the item is the extra, which may be null.
				tiMuInfo = datiList.get(position);
			}else if(ziYuanLeiXing == 3){
				if(shiJuanTiMuInfo.getExtra() == null){
					
				}else{
					tiMuInfo = shiJuanTiMuInfo.getExtra();
				}
			}
			return tiMuInfo;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView ==null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(TiMuPopup.this.context).inflate(R.layout.item_tihao, null);
				holder.btn_tihao = (Button) convertView.findViewById(R.id.btn_tihao);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			if(ziYuanLeiXing == 4){
				if(getItem(position).isChecked()){
					holder.btn_tihao.setText(""+(position+1));
					holder.btn_tihao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_tihao_orange));
				}else{
					holder.btn_tihao.setText(""+(position+1));
					holder.btn_tihao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_tihao));
				}
				holder.btn_tihao.setText(""+(position+1));
			}else if(ziYuanLeiXing == 3){
				// When there is no extra, the button keeps the text and background it inflated or
				// was recycled with.
				if(getItem(position)==null){
					
				}else if(getItem(position).isChecked()){
					holder.btn_tihao.setText(""+(position+1));
					holder.btn_tihao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_tihao_orange));
				}else{
					holder.btn_tihao.setText(""+(position+1));
					holder.btn_tihao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_tihao));
				}
			}
			
			// The listener captures the 0-based position, while the label shows position+1. For
			// example, the button labeled "3" reports 2.
			holder.btn_tihao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(tiHaoOnclickListener!=null){
						tiHaoOnclickListener.onClickPosition(position);
						if(popupWindow.isShowing()){
							popupWindow.dismiss();
						}
					}
				}
			});
			return convertView;
		}
		
	}
	
	/**
	 * Holds the caller's list object itself, so changes the caller makes to its items show on the
	 * next refresh.
	 */
	List<DatiXiangqingInfo> datiList;
	
	/**
	 * Caches the button on each recycled row, so getView avoids calling findViewById again.
	 */
	private static class ViewHolder{
		Button btn_tihao;
	}
	
	
}
