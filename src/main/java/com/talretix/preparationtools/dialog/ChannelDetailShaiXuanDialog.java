/*
 * Builds a right-anchored, full-screen filter dialog with five grids of text options and collects
 * the picked text of each grid into one ShaiXuanResult. The Builder gathers the option lists and
 * listeners. create() inflates the layout and gives each grid an adapter whose selection callback
 * writes into the result; a choice in the xueduan grid also swaps the lists shown in the nianji
 * and xueke grids. The adapters sit in static fields, so setDefalValue and noTiFyAllAdapter act on
 * whichever dialog create() built last, and they need a prior create(). The ok and clear buttons
 * pass the result to OnPositiveClickListener, while back dismisses and notifies
 * OnBackClickListener.
 */
package com.talretix.preparationtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGridShaiXuanAdapterThree;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelDetailShaiXuanDialog  extends Dialog{
	/**
	 * Static, so every instance shares these five fields; each create() overwrites them with the
	 * new dialog's adapters.
	 */
	private static MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_jiage;
	private static MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_leixing;
	private static MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_nianji;
	private static MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueduan;
	private static MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueke;
	/**
	 * After create() this is the same object as the Builder's result, so setDefalValue changes
	 * what the ok button later reports.
	 */
	private ShaiXuanResult mResult;
	
	public ChannelDetailShaiXuanDialog(Context context) {
		super(context);
	}

	public ChannelDetailShaiXuanDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Setters return the builder for chaining; create() needs the xueke and jiage lists to hold at
	 * least one item each.
	 */
	public static class Builder {
		private Context mContext;//上下文
		private ChannelDetailShaiXuanDialog mDialog;//自定义dialog
		private List<String> mXueKeDatas;
		private List<String> mJiaGeDatas;
		private List<String> mLeiXingDatas;
		private List<String> mXueDuanDatas;
		private List<String> mNianJigDatas;
		private OnPositiveClickListener mOnPositiveClickListener;
		private OnBackClickListener mOnBackListener;
		/**
		 * Made lazily in create() and reused if create() runs again on this builder, so selections
		 * carry over to the next dialog built from it.
		 */
		private ShaiXuanResult mResult;
		
		public Builder setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
			mOnPositiveClickListener = onPositiveClickListener;
			return this;
		}
		
		
		public Builder setOnBackClickListener(OnBackClickListener onBackListener) {
			mOnBackListener = onBackListener;
			return this;
		}


		public Builder(Context context) {
			mContext = context;
			mXueKeDatas = new ArrayList<String>();
			mJiaGeDatas = new ArrayList<String>();
			mLeiXingDatas = new ArrayList<String>();
			mXueDuanDatas = new ArrayList<String>();
			mNianJigDatas = new ArrayList<String>();
		}
		
		
		/**
		 * Appends rather than replaces, so repeated calls accumulate items; passing a null list
		 * makes addAll throw.
		 */
		public Builder setXueKeData(List<String> datas) {
			mXueKeDatas.addAll(datas);
			return this;
		}
		
		public Builder setJiaGeData(List<String> datas) {
			mJiaGeDatas.addAll(datas);
			return this;
		}
		
		public Builder setLeiXingData(List<String> datas) {
			mLeiXingDatas.addAll(datas);
			return this;
		}
		
		public Builder setXueDuanData(List<String> datas) {
			mXueDuanDatas.addAll(datas);
			return this;
		}
		
		public Builder setNianJiData(List<String> datas) {
			mNianJigDatas.addAll(datas);
			return this;
		}
		
		/**
		 * Returns the builder's live xueke list, not a copy.
		 */
		public List<String> getData() {
			return mXueKeDatas;
		}
		
		/**
		 * Null until create() has run.
		 */
		public ChannelDetailShaiXuanDialog getDialog() {
			return mDialog;
		}
		
		public ChannelDetailShaiXuanDialog create() {
			//控制dialog弹框的大小
			if(mResult==null){
				mResult = new ShaiXuanResult();
			}
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 实例化自定义的Dialog，并设置自定义style
			final ChannelDetailShaiXuanDialog dialog = new ChannelDetailShaiXuanDialog(mContext, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_channel_shaixuan, null);
			// MATCH_PARENT makes the content fill the window sized below.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			Window dialogWindow = dialog.getWindow();
			//设置动画效果
			dialogWindow.setWindowAnimations(R.style.Anim_Dialog_Slide_Right);
			//获取屏幕的高度
			WindowManager m = dialogWindow.getWindowManager();
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
			// The window takes the full display width and height and is pinned to the right edge.
			p.width = d.getWidth() * 1;  // 宽度
			p.height = d.getHeight();   // 高度
			p.gravity = Gravity.RIGHT;
			dialog.getWindow().setAttributes(p);
			
			//创建任务类型
			ScrollViewWithGridView rg_leixing=(ScrollViewWithGridView) layout.findViewById(R.id.gridview_leixing);
			myGridShaiXuanAdapter_leixing=new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_leixing.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				@Override
				public void selectText(String string) {
					// Each callback stores the picked text straight into the shared result.
					mResult.leixing= string;
				}
			});
			myGridShaiXuanAdapter_leixing.setRefresh(mLeiXingDatas);
			rg_leixing.setAdapter(myGridShaiXuanAdapter_leixing);
			//设置任务价格
			ScrollViewWithGridView rg_jiage=(ScrollViewWithGridView) layout.findViewById(R.id.gridview_jiage);
			myGridShaiXuanAdapter_jiage=new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_jiage.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				@Override
				public void selectText(String string) {
					mResult.jiage= string;
				}
			});
			myGridShaiXuanAdapter_jiage.setRefresh(mJiaGeDatas);
			rg_jiage.setAdapter(myGridShaiXuanAdapter_jiage);
			//设置学科
			ScrollViewWithGridView gridview_xueke=(ScrollViewWithGridView) layout.findViewById(R.id.gridview_xueke);
			myGridShaiXuanAdapter_xueke=new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_xueke.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				@Override
				public void selectText(String string) {
					mResult.xueke= string;
				}
			});
			// The builder's own list is passed so the clear button can hand it back after a
			// xueduan choice has swapped in another list.
			myGridShaiXuanAdapter_xueke.setRefresh(mXueKeDatas);
			gridview_xueke.setAdapter(myGridShaiXuanAdapter_xueke);
			
			//设置年级
			ScrollViewWithGridView gridview_nianji=(ScrollViewWithGridView) layout.findViewById(R.id.gridview_nianji);
			myGridShaiXuanAdapter_nianji=new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_nianji.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				@Override
				public void selectText(String string) {
					mResult.nianji= string;
				}
			});
			myGridShaiXuanAdapter_nianji.setRefresh(mNianJigDatas);
			gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);
			
			
			// 记录上次与本次选中的学段，切换学段时重置年级和学科
			final int[] lastClick={-1};
			final int[] currentClick={-2};
			//设置学段
			ScrollViewWithGridView gridview_xueduan=(ScrollViewWithGridView) layout.findViewById(R.id.gridview_xueduan);
			myGridShaiXuanAdapter_xueduan=new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_xueduan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				@Override
				public void selectText(String string) {
 					// Example: the first 小学 pick sees 0 != -1, resets nianji and xueke to 全部 and
 					// sets lastClick to 0; a second 小学 pick sees 0 == 0, so the selections stay
 					// but both lists are still reloaded.
 					if(string.equals("小学")){
						currentClick[0]=0;
						if(currentClick[0]!=lastClick[0]){
							mResult.nianji="全部";
							myGridShaiXuanAdapter_nianji.clickPosition="全部";
							myGridShaiXuanAdapter_xueke.clickPosition="全部";
							mResult.xueke="全部";
						}
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
						lastClick[0]=0;
					}else if(string.equals("初中")){
						currentClick[0]=1;
						// Moving into 初中 resets only nianji; the xueke selection is kept even
						// though its list is replaced.
						if(currentClick[0]!=lastClick[0]){
							myGridShaiXuanAdapter_nianji.clickPosition="全部";
							mResult.nianji="全部";
						}
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClick[0]=1;
					}else if(string.equals("高中")){
						currentClick[0]=2;
						if(currentClick[0]!=lastClick[0]){
							myGridShaiXuanAdapter_nianji.clickPosition="全部";
							mResult.nianji="全部";
						}
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClick[0]=2;
					}else{
						// Any other text sets lastClick to 3 without resetting anything, so a
						// later 小学, 初中 or 高中 pick counts as a change.
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClick[0]=3;
					}
					// The raw text is stored whichever branch ran.
					mResult.xueduan=string;
				}
			});
			myGridShaiXuanAdapter_xueduan.setRefresh(mXueDuanDatas);
			gridview_xueduan.setAdapter(myGridShaiXuanAdapter_xueduan);
			
			Button ok = (Button) layout.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// mDialog is read at click time; create() assigns it before returning, so it
					// is set by then.
					mDialog.dismiss();
					if (mOnPositiveClickListener != null) {
						mOnPositiveClickListener.onPositiveClick(v,mResult);
						mDialog.dismiss();
					}
				}
			});
			
			TextView clear = (TextView) layout.findViewById(R.id.tv_clear);
			clear.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Moves every grid's selection back to 全部 and redraws before the result fields
					// are reset to match.
					myGridShaiXuanAdapter_leixing.clickPosition="全部";
					myGridShaiXuanAdapter_jiage.clickPosition="全部";
					myGridShaiXuanAdapter_xueke.clickPosition="全部"; 
					myGridShaiXuanAdapter_nianji.clickPosition="全部";
					myGridShaiXuanAdapter_xueduan.clickPosition="全部";
					noTiFyAllAdapter();
					mResult.xueke="全部";
					mResult.jiage="全部";
					mResult.leixing="全部";
					mResult.xueduan="全部";
					mResult.nianji="全部";
					
					// Restores the builder-supplied xueke and nianji lists, undoing any swap made
					// by a xueduan choice.
					myGridShaiXuanAdapter_xueke.setRefresh(mXueKeDatas);
					myGridShaiXuanAdapter_nianji.setRefresh(mNianJigDatas);
					// Reports the cleared result at once, without dismissing the dialog.
					if (mOnPositiveClickListener != null) {
						mOnPositiveClickListener.onPositiveClick(v,mResult);
					}
				}
			});
			// Redraws all five grids with their current clickPosition values.
			noTiFyAllAdapter();
			TextView back = (TextView) layout.findViewById(R.id.tv_back);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismisses first; the back listener is optional.
					mDialog.dismiss();
					if (mOnBackListener != null) {
						mOnBackListener.onBackClick(v);
					}
				}
			});
			// Seeds xueke and jiage with the first item of their lists, so an empty list makes
			// get(0) throw IndexOutOfBoundsException; the other three fields keep their current
			// values.
			mResult.xueke=mXueKeDatas.get(0);
			mResult.jiage=mJiaGeDatas.get(0);
			// Builder and dialog now share one result object.
			dialog.mResult = mResult;
			mDialog = dialog;
			return dialog;
		}
	}
	
	
	/**
	 * Fills the result from ids and marks each grid to match; it reads the static adapters, so it
	 * must run after Builder.create().
	 */
	public void setDefalValue(Integer leixing,String jiage, Integer xueke, Integer xueduan, Integer nianji){
		if(mResult==null){
			mResult = new ShaiXuanResult();
		}
		mResult.leixing= Dictionary.getZiyuanLeixingName(leixing);
		// A null or empty jiage becomes 全部, as does a null name from Dictionary for xueke, xueduan
		// or nianji; leixing is stored as Dictionary returns it.
		mResult.jiage= TextUtil.isEmpty(jiage)?"全部":jiage;
		mResult.xueke=Dictionary.getXueKeName(xueke) == null ? "全部":Dictionary.getXueKeName(xueke);
		mResult.xueduan=Dictionary.getXueDuanName(xueduan) == null ? "全部":Dictionary.getXueDuanName(xueduan);
		mResult.nianji=Dictionary.getNianjiName(nianji) == null ? "全部":Dictionary.getNianjiName(nianji);
		
		// Points each grid's selection at the stored text so the redraw below shows it as picked.
		myGridShaiXuanAdapter_leixing.clickPosition=mResult.leixing;
		myGridShaiXuanAdapter_jiage.clickPosition=mResult.jiage;
		myGridShaiXuanAdapter_xueke.clickPosition=mResult.xueke;
		myGridShaiXuanAdapter_nianji.clickPosition=mResult.nianji;
		myGridShaiXuanAdapter_xueduan.clickPosition=mResult.xueduan;
		noTiFyAllAdapter();
	}

	/**
	 * Static, so it refreshes the adapters of the most recently created dialog.
	 */
	private static void noTiFyAllAdapter() {
		myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
		myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
		myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();
		myGridShaiXuanAdapter_leixing.notifyDataSetChanged();
		myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
	}
	
	/**
	 * All five fields start as 全部 and are overwritten with the option text picked in each grid.
	 */
	public static final class ShaiXuanResult {
		public ShaiXuanResult() {
		}
		public String xueke="全部";
		public String jiage="全部";
		public String leixing="全部";
		public String xueduan="全部";
		public String nianji="全部";
	}
	
	/**
	 * Receives the shared result object itself, so changing its fields changes the dialog's state.
	 */
	public interface OnPositiveClickListener {
		void onPositiveClick(View view, ShaiXuanResult result);
	}
	
	/**
	 * Called after the back text has dismissed the dialog.
	 */
	public interface OnBackClickListener {
		void onBackClick(View view);
	}
	
	

}
