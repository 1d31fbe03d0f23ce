/*
 * Builds a filter dialog that slides in from the right and lets the user pick one value in each of
 * four grids: source, subject, grade and school stage. Callers hand the option lists to the
 * Builder and then call create(). create() wires a MyGridShaiXuanAdapterThree to each grid, and
 * each adapter reports the picked text through a listener that writes it into ShaiXuanResult.
 * Picking a school stage swaps the grade and subject option lists and may reset those picks. The
 * confirm button passes the result to the positive listener, the clear text resets every pick, and
 * the back text closes the dialog and notifies the back listener.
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
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds no behaviour of its own; Builder.create() applies the custom style and layout.
 */
public class ResourceMarketShaiXuanDialog extends Dialog {
	public ResourceMarketShaiXuanDialog(Context context) {
		super(context);
	}

	public ResourceMarketShaiXuanDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The setters must be called before create(), which reads the lists once to fill the adapters
	 * and choose the default picks.
	 */
	public static class Builder {
		private Context mContext;
		private ShaiXuanResult mResult;
		private List<String> mXueKeDatas;
		private List<String> mJiaGeDatas;
		private List<String> mLaiYuan;
		private List<String> mXueDuanDatas;
		private List<String> mNianJigDatas;
		/**
		 * Set only at the end of create(); the button listeners read it, and no click can arrive
		 * before create() has returned.
		 */
		private ResourceMarketShaiXuanDialog mDialog;
		private OnPositiveClickListener mOnPositiveClickListener;
		private OnBackClickListener mOnBackListener;
		
		public Builder setOnPositiveClickListener(OnPositiveClickListener mOnPositiveClickListener) {
			this.mOnPositiveClickListener = mOnPositiveClickListener;
			return this;
		}
		
		public Builder setOnBackClickListener(OnBackClickListener onBackListener){
			this.mOnBackListener = onBackListener;
			return this;
		}

		/**
		 * Each list starts empty, so a setter that is never called leaves its list empty, and
		 * create() then fails when it reads the first item.
		 */
		public Builder(Context context) {
			this.mContext = context;
			mXueKeDatas = new ArrayList<String>();
			mJiaGeDatas = new ArrayList<String>();
			mLaiYuan = new ArrayList<String>();
			mXueDuanDatas = new ArrayList<String>();
			mNianJigDatas = new ArrayList<String>();
		}

		/**
		 * Appends rather than replaces, so calling a setter twice joins both lists, duplicates
		 * included.
		 */
		public Builder setXueKeData(List<String> datas) {
			mXueKeDatas.addAll(datas);
			return this;
		}

		// 来源
		public Builder setLaiYuan(List<String> datas) {
			mLaiYuan.addAll(datas);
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
		 * Returns the Builder's own subject list rather than a copy, so changes made through it
		 * are seen by a later create().
		 */
		public List<String> getData() {
			return mXueKeDatas;
		}
		
		public ResourceMarketShaiXuanDialog getDialog() {
			return mDialog;
		}
		/**
		 * Kept as a package-visible field, unlike the other three adapters, which are locals of
		 * create().
		 */
		MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueduan;
		
		/**
		 * Each call makes a new dialog and a new ShaiXuanResult. Because the result's fields are
		 * static, the values written here replace those seen through any earlier result object.
		 */
		public ResourceMarketShaiXuanDialog create() {
			mResult = new ShaiXuanResult();
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final ResourceMarketShaiXuanDialog dialog = new ResourceMarketShaiXuanDialog(mContext, R.style.Dialog);
			// Inflated with a null parent, so the MATCH_PARENT params passed below decide how the
			// layout fills the window.
			View layout = inflater.inflate(R.layout.dialog_myresource_shaixuan, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.Anim_Dialog_Slide_Right);
			WindowManager windowManager = window.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// The window takes 80 percent of the display width and the full height, and is pinned
			// to the right edge; on a display 1080 pixels wide the cast gives 864.
			lp.width = (int) (display.getWidth() * 0.8); //设置宽度
			lp.height = display.getHeight();
			lp.gravity = Gravity.RIGHT;
			dialog.getWindow().setAttributes(lp);
			
			// 来源
			ScrollViewWithGridView gridview_laiyuan = (ScrollViewWithGridView) layout.findViewById(R.id.gridview_laiyuan);
			final MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_laiyuan = new MyGridShaiXuanAdapterThree(mContext);
			// Presets the highlighted source item; the clear button restores this same value.
			myGridShaiXuanAdapter_laiyuan.clickPosition = "我获取的";
			myGridShaiXuanAdapter_laiyuan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				public void selectText(String text) {
					mResult.ziyuanlaiyuan = text;
				}
			});
			myGridShaiXuanAdapter_laiyuan.setRefresh(mLaiYuan);
			gridview_laiyuan.setAdapter(myGridShaiXuanAdapter_laiyuan);
	
			// 学科
			ScrollViewWithGridView gridview_xueke = (ScrollViewWithGridView) layout.findViewById(R.id.gridview_xueke);
			final MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueke = new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_xueke.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				public void selectText(String text) {
					mResult.xueke = text;
				}
			});
			myGridShaiXuanAdapter_xueke.setRefresh(mXueKeDatas);
			gridview_xueke.setAdapter(myGridShaiXuanAdapter_xueke);
	
			//年级
			ScrollViewWithGridView gridview_nianji = (ScrollViewWithGridView) layout.findViewById(R.id.gridview_nianji);
			final MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_nianji = new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_nianji.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
				public void selectText(String text) {
					mResult.nianji = text;
				}
			});
			myGridShaiXuanAdapter_nianji.setRefresh(mNianJigDatas);
			gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);
	
			//学段
			final int[] lastClickArray = new int[1];
			final int[] currentClick = new int[1];
			lastClickArray[0] = -1;
			currentClick[0] = -2;
			ScrollViewWithGridView gridview_xueduan = (ScrollViewWithGridView) layout.findViewById(R.id.gridview_xueduan);
			myGridShaiXuanAdapter_xueduan = new MyGridShaiXuanAdapterThree(mContext);
			myGridShaiXuanAdapter_xueduan.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {

				public void selectText(String text) {
					
					// For "小学", "初中" and "高中", the stage code 0, 1 or 2 is compared with the
					// previous pick, and only a change resets the grade pick to "全部"; only the
					// "小学" branch also resets the subject. For example, picking "小学" then "初中"
					// gives 0 then 1, so the grade resets, but the subject picked under "小学" stays
					// in the result while the subject grid switches to the general list.
					if (text.equals("小学")) {
						currentClick[0] = 0;
						if (currentClick[0] != lastClickArray[0]) {
							myGridShaiXuanAdapter_nianji.clickPosition = "全部";
							mResult.nianji = "全部";
							myGridShaiXuanAdapter_xueke.clickPosition = "全部";
							mResult.xueke = "全部";
						}
						// The lists are replaced on every stage pick, even when the stage is
						// unchanged.
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
						lastClickArray[0] = 0;
						
					}else if (text.equals("初中")) {
						currentClick[0] = 1;
						if (currentClick[0] != lastClickArray[0]) {
							myGridShaiXuanAdapter_nianji.clickPosition = "全部";
							mResult.nianji = "全部";
						}
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClickArray[0] = 1;
					} else if (text.equals("高中")) {
						currentClick[0] = 2;
						if (currentClick[0] != lastClickArray[0]) {
							myGridShaiXuanAdapter_nianji.clickPosition = "全部";
							mResult.nianji = "全部";
						}
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClickArray[0] = 2;
					} else {
						// Any other text restores the general lists. It sets lastClickArray to 3
						// without resetting any pick, so a following pick of any named stage
						// counts as a change.
						myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
						myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
						lastClickArray[0] = 3;
					}
					// Records the stage after any resets above.
					mResult.xueduan = text;
				}
			});
			// The stage grid keeps the caller's list; the listener swaps only the grade and
			// subject grids.
			myGridShaiXuanAdapter_xueduan.setRefresh(mXueDuanDatas);
			gridview_xueduan.setAdapter(myGridShaiXuanAdapter_xueduan);
	
			Button ok = (Button) layout.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismisses the dialog before the callback, so the listener sees it already
					// closed. The result carries whatever the grids last reported, or the defaults
					// set in create().
					mDialog.dismiss();
					if (mOnPositiveClickListener != null) {
						mOnPositiveClickListener.onPositiveClick(v, mResult);
						mDialog.dismiss();
					}
				}
			});
			
			TextView clear = (TextView) layout.findViewById(R.id.tv_clear);
			clear.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				
					//刷新适配器的默认全部
					myGridShaiXuanAdapter_laiyuan.clickPosition = "我获取的";
					// clickPosition is set directly on each adapter, and notifyDataSetChanged then
					// redraws each grid with the new highlight.
					myGridShaiXuanAdapter_xueke.clickPosition = "全部";
					myGridShaiXuanAdapter_nianji.clickPosition = "全部";
					myGridShaiXuanAdapter_xueduan.clickPosition = "全部";
					
					myGridShaiXuanAdapter_laiyuan.notifyDataSetChanged();
					myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
					myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
					myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();
					
					//存储数据 -- 默认值
					mResult.xueke = "全部";
					mResult.xueduan = "全部";
					mResult.nianji = "全部";
					mResult.ziyuanlaiyuan = "我获取的";
					
					//当前选中条目为全部时，数据恢复
					myGridShaiXuanAdapter_xueke.setRefresh(mXueKeDatas);
					// Restores the caller's grade and subject lists, undoing any swap made by a
					// stage pick. lastClickArray is left as it was, so picking the same stage
					// again after a clear resets nothing.
					myGridShaiXuanAdapter_nianji.setRefresh(mNianJigDatas);
					
				}
			});
			
			TextView back = (TextView) layout.findViewById(R.id.tv_back);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismisses whether or not a back listener is set, and leaves the result
					// unchanged.
					mDialog.dismiss();
					if (mOnBackListener != null) {
						mOnBackListener.onBackClick(v);
					}
				}
			});
	
			//默认取各数据集的第一项
			mResult.xueke = mXueKeDatas.get(0);
			// Each default is the first item of its list, so every one of the four lists must hold
			// at least one item, or get(0) throws IndexOutOfBoundsException.
			mResult.ziyuanlaiyuan = mLaiYuan.get(0);
			mResult.xueduan = mXueDuanDatas.get(0);
			mResult.nianji = mNianJigDatas.get(0);
			
			// Stored before returning so the listeners and getDialog() can reach the dialog.
			mDialog = dialog;
			return dialog;
		}
	}

	/**
	 * Receives the clicked confirm view and the result holding the current picks.
	 */
	public static interface OnPositiveClickListener {
		public void onPositiveClick(View v, ShaiXuanResult result);
	}
	
	public static interface OnBackClickListener{
		public void onBackClick(View v);
	}

	/**
	 * Every field is static, so all instances and all dialogs share one set of values. A pick made
	 * in one dialog remains until another create() overwrites it with the defaults.
	 */
	public static final class ShaiXuanResult {

		public static String xueke;
		public static String jiage;
		public static String leixing;
		public static String ziyuanlaiyuan;
		public static String xueduan;
		public static String nianji;

	}
}
