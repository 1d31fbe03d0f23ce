/*
 * Shows VIP price options read straight from VipDetailActivity.getPrices on each call, so the
 * adapter holds no list of its own. Each row gets the sales price and the struck-through original
 * price, both with a 元 suffix, plus a duration label picked by the row's position.
 */
package com.talretix.preparationtools.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.VipDetailActivity;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.ListUtil;

public class VipBuyAdapter2 extends BaseAdapter {

	VipDetailActivity mContext;


	public VipBuyAdapter2(VipDetailActivity ctx) {
		super();
		mContext = ctx;
	}

	public int getCount() {
		// An empty price list reports zero rows.
		return ListUtil.isEmpty(mContext.getPrices()) ? 0 : mContext
				.getPrices().size();
	}

	public VipPriceInfo getItem(int i) {
		return mContext.getPrices().get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * The holder is kept in a field rather than a local variable; each getView overwrites it with
	 * the current row's holder.
	 */
	ViewHolder viewHolder;

	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_buy_3,
					null);
			viewHolder.tv_price1=(TextView) view.findViewById(R.id.tv_price1);
			viewHolder.tv_price2=(TextView) view.findViewById(R.id.tv_price2);
			viewHolder.tv_total_time=(TextView)view.findViewById(R.id.tv_total_time);
			viewHolder.ll_bocy=(LinearLayout)view.findViewById(R.id.ll_bocy);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final VipPriceInfo price=getItem(position);
		viewHolder.tv_price1.setText(BigDecimalUtil.getDouble(price.getSalesPrice())+"元");
		viewHolder.tv_price2.setText(BigDecimalUtil.getDouble(price.getOrigalPrice())+"元");
		// The strike-through and anti-alias flags replace the paint's flags, so the original price
		// is drawn crossed out.
		viewHolder.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// The original price is hidden when it is not above the sales price, for example a sales
		// price of 30 and an original price of 30.
		if(price.getSalesPrice()>=price.getOrigalPrice())
			viewHolder.tv_price2.setVisibility(View.GONE);
		// The label depends only on the row position: 0 is one month, 1 three months, 2 half a
		// year and 3 one year; later positions fall back to the one-month label.
		switch (position){
		case 0:
			viewHolder.tv_total_time.setText(mContext.getResources().getString(R.string.vip_time_one_month));
			break;
		case 1:
			viewHolder.tv_total_time.setText(mContext.getResources().getString(R.string.vip_time_three_month));
			break;
		case 2:
			viewHolder.tv_total_time.setText(mContext.getResources().getString(R.string.vip_time_half_year));
			break;
		case 3:
			viewHolder.tv_total_time.setText(mContext.getResources().getString(R.string.vip_time_one_year));
			break;
		default:
			viewHolder.tv_total_time.setText(mContext.getResources().getString(R.string.vip_time_one_month));
			break;
		}
		return view;
	}

	static final class ViewHolder {
		TextView tv_price1,tv_price2,tv_total_time;
		LinearLayout ll_bocy;
	}
}
