/*
 * Drives a grid of numbered question buttons for a test paper, one button per ShiJuanTiMuInfo.
 * shiJuanZhuangTai chooses the mode. Mode 0 shows the question number, with a circle background
 * when the item is checked. Modes 1 and 2 colour each button by comparing the summed sub-question
 * scores with the question's total, and show that sum instead of a number. Each recycled row owns
 * one OnButtonClickListener whose stored position is refreshed on every bind, and clicks go to the
 * IOnButtonClickListener set through setOnButtonClickListener.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.SubTopicListEntity;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SysooLin;

import java.util.List;

public class TihaoAdapter extends BaseAdapter {

	IOnButtonClickListener onButtonClickListener;
	Context mContext;
	List<ShiJuanTiMuInfo> mDatas;
	public int  shiJuanZhuangTai = 0; //0代表没批改，1代表刚批改完，回来查看,2代表答案查看

	/**
	 * Leaves mDatas unset, so refresh must be called before the grid asks for getCount or getItem.
	 */
	public TihaoAdapter(Context mContext, int shiJuanZhuangTai) {
		this.mContext = mContext;
		this.shiJuanZhuangTai = shiJuanZhuangTai;
	}

	/**
	 * Leaves shiJuanZhuangTai at its default of 0, the numbering mode.
	 */
	public TihaoAdapter(Context mContext, List<ShiJuanTiMuInfo> tilist) {
		super();
		this.mContext = mContext;
		this.mDatas = tilist;
	}

	/**
	 * Only swaps the list reference; the caller has to call notifyDataSetChanged for the grid to
	 * redraw.
	 */
	public void refresh(List<ShiJuanTiMuInfo> datas) {
		this.mDatas = datas;
	}

	public int getCount() {
		return mDatas.size();
	}

	public ShiJuanTiMuInfo getItem(int i) {
		return mDatas.get(i);
	}

	public long getItemId(int i) {
		// Every item reports id 0; nothing in this adapter reads item ids.
		return 0;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder=null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_tihao,
					null);
			holder.btn_tihao = (Button) view.findViewById(R.id.btn_tihao);
			// The listener is created once per inflated button and reused when the row is
			// recycled; its position is updated at the end of every bind.
			holder.onButtonClickListener = new OnButtonClickListener();
			holder.btn_tihao.setOnClickListener(holder.onButtonClickListener);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		//阅卷界面
		SysooLin.i("shiJuanZhuangTai = "+shiJuanZhuangTai);
		// Button text is the 1-based question number, so position 0 shows 1.
		if (shiJuanZhuangTai == 0) {
			if (getItem(position).isChecked()) {
				holder.btn_tihao.setText("" + (position + 1));
				Drawable background = mContext.getResources().getDrawable(R.drawable.circle_tihao);
				holder.btn_tihao.setBackgroundDrawable(background);
			} else {
				holder.btn_tihao.setText("" + (position + 1));
				holder.btn_tihao.setBackgroundDrawable(null);
				holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.textColor_gray));
			}
		} else if(shiJuanZhuangTai == 1){//查看批阅结果界面
			// caculateManFenOrZerofen must run before getZiTiDeFenNew_ is read below, because it
			// stores the summed sub-question score on the item. Its 0 result, returned when there
			// is no sub-question list or the sum exceeds the total, hits the default case and
			// leaves the background as it was.
			switch (caculateManFenOrZerofen(getItem(position))) {
				case MANFEN:
					Drawable background_green = mContext.getResources().getDrawable(R.drawable.circle_tihao_green);
					holder.btn_tihao.setBackgroundDrawable(background_green);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				case BUMANFEN:
					Drawable background_qian_green = mContext.getResources().getDrawable(R.drawable.circle_tihao_qian_green);
					holder.btn_tihao.setBackgroundDrawable(background_qian_green);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				case LINGFEN:
					Drawable background_red = mContext.getResources().getDrawable(R.drawable.circle_tihao);
					holder.btn_tihao.setBackgroundDrawable(background_red);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				default:
					break;
			}
			// The summed score is turned into text, RegularUtil.removeAfterZero strips trailing
			// zeros, and the result replaces the question number as the button text.
			String score = RegularUtil.removeAfterZero(getItem(position).getZiTiDeFenNew_() + "");
			holder.btn_tihao.setText(score);
			Log.e("哈哈", "getView: "+getItem(position).getZiTiDeFenNew_() );
		}else if(shiJuanZhuangTai == 2){//答案查看界面
			switch (caculateManFenOrZerofen(getItem(position))) {
				case MANFEN:
					Drawable background_green = mContext.getResources().getDrawable(R.drawable.circle_tihao_green);
					holder.btn_tihao.setBackgroundDrawable(background_green);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				case BUMANFEN:
					Drawable background_qian_green = mContext.getResources().getDrawable(R.drawable.circle_tihao_qian_green);
					holder.btn_tihao.setBackgroundDrawable(background_qian_green);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				case LINGFEN:
					Drawable background_red = mContext.getResources().getDrawable(R.drawable.circle_tihao);
					holder.btn_tihao.setBackgroundDrawable(background_red);
					holder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
					break;
				default:
					break;
			}
			String score = RegularUtil.removeAfterZero(getItem(position).getZiTiDeFenNew_() + "");
			holder.btn_tihao.setText(score);
		}
		
		// Runs on every bind, so a recycled button reports the position it now shows rather than
		// the one it was inflated for.
		holder.onButtonClickListener.positionOnGridView = position;
		return view;
	}

	private static class ViewHolder {
		Button btn_tihao;
		OnButtonClickListener onButtonClickListener;
	}

	/**
	 * Result codes of caculateManFenOrZerofen for full, partial and zero marks; 0 is returned for
	 * none of these.
	 */
	private final int MANFEN = 3;
	private final int BUMANFEN = 4;
	private final int LINGFEN = 5;

	/*
	 * 计算每到小题是满分还是零分还是不满分
	 */
	private int caculateManFenOrZerofen(ShiJuanTiMuInfo shiJuanTiMuInfo) {
		// Sums getZiTiDeFen over the sub-questions and stores the sum with setZiTiDeFenNew_.
		// Example with a total of 5: sub scores 2 and 3 give 5, so MANFEN; 2 and 1 give 3, so
		// BUMANFEN; 0 and 0 give LINGFEN. With no sub-list, or a sum above the total, it returns
		// 0.
		double tatalScore = shiJuanTiMuInfo.getScore();
		float zitiScore = 0.0f;
		if (shiJuanTiMuInfo.getCompoundProblemAnswerVoList() != null) {
			for (SubTopicListEntity subTopicListEntity : shiJuanTiMuInfo.getCompoundProblemAnswerVoList()) {
				zitiScore += subTopicListEntity.getZiTiDeFen();
			}
			shiJuanTiMuInfo.setZiTiDeFenNew_(zitiScore);
			if (tatalScore == zitiScore) {
				return MANFEN;
			} else if (tatalScore>zitiScore && zitiScore !=0.0f) {
				return BUMANFEN;
			} else if (zitiScore== 0.0f) {
				return LINGFEN;
			}
		}

		return 0;
	}

	public void setOnButtonClickListener(IOnButtonClickListener onCheckableButtonClickListener) {
		this.onButtonClickListener = onCheckableButtonClickListener;
	}
	/**
	 * One instance per button; it passes its stored grid position to the adapter's listener and
	 * does nothing if none is set.
	 */
	class OnButtonClickListener implements View.OnClickListener
	{

		int positionOnGridView;
		public void onClick(View button)
		{
			if (onButtonClickListener != null)
						onButtonClickListener.onButtonClicked(positionOnGridView);
		}

	}
}
