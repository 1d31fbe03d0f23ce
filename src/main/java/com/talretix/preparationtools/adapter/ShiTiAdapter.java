/*
 * Shows one numbered button per ShiJuanTiMuInfo, with that item's type name beside it. Items whose
 * extra is checked get green text and a green circle. Other items get back the colours and
 * background the button had when it was inflated. Tapping a button passes that item's getType()
 * value, not its position, to WhichTypeTiMuListener.enterTiMuDetail.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;

import java.util.List;

public class ShiTiAdapter extends BaseAdapter{

	public Context context ; 
	/**
	 * getCount calls size() directly, so the list must be non-null before the adapter is attached.
	 */
	public List<ShiJuanTiMuInfo> shiTiList ; 
	/**
	 * Called on every button tap without a null check, so it must be supplied whenever buttons can
	 * be tapped.
	 */
	WhichTypeTiMuListener whichTypeTiMuListener;
	
	public interface WhichTypeTiMuListener{
		void enterTiMuDetail(int position);
	}
	
	public ShiTiAdapter(Context context ,List<ShiJuanTiMuInfo> shiTiList,WhichTypeTiMuListener whichTypeTiMuListener){
		this.context = context ; 
		this.shiTiList = shiTiList ; 
		this.whichTypeTiMuListener = whichTypeTiMuListener;
	}
	
	@Override
	public int getCount() {
		return shiTiList.size();
	}

	@Override
	public ShiJuanTiMuInfo getItem(int position) {
		return shiTiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ; 
		
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tihao2, null);
			viewHolder.btn_tihao = (Button) convertView.findViewById(R.id.btn_tihao);
			// The button's original text colours and background are captured right after
			// inflation, before any state is applied. This lets the unchecked branch undo the
			// green styling when a recycled row is rebound.
			viewHolder.defaultTextColors = viewHolder.btn_tihao.getTextColors();
			viewHolder.defaultBackground = viewHolder.btn_tihao.getBackground();
			viewHolder.tv_timu_leixing = (TextView) convertView.findViewById(R.id.tv_timu_leixing);
			viewHolder.tv_timu_total = (TextView) convertView.findViewById(R.id.tv_timu_total);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A null extra counts as unchecked.
		if(getItem(position).getExtra() != null && 
				getItem(position).getExtra().isChecked()){
			// Labels are 1-based: position 0 shows "1".
			viewHolder.btn_tihao.setText(position + 1 + "");
			viewHolder.btn_tihao.setTextColor(context.getResources().getColor(R.color.green));
			viewHolder.btn_tihao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_tihao_green));
		}else{
			viewHolder.btn_tihao.setText(position + 1 + "");
			viewHolder.btn_tihao.setSelected(false);
			viewHolder.btn_tihao.setTextColor(viewHolder.defaultTextColors);
			viewHolder.btn_tihao.setBackgroundDrawable(viewHolder.defaultBackground);
		}
		
		viewHolder.tv_timu_leixing.setText(getItem(position).getTypeName());
		// A new listener is set on each bind, so the final position it captures always matches the
		// row now shown.
		viewHolder.btn_tihao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				whichTypeTiMuListener.enterTiMuDetail(getItem(position).getType());
			}
		});
		
		return convertView;
	}

	static class ViewHolder{
		Button btn_tihao ; 
		TextView tv_timu_leixing ; 
		TextView tv_timu_total ; 
		ColorStateList defaultTextColors ; 
		Drawable defaultBackground ; 
	}
	
}
