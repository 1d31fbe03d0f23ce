/*
 * Shows a channel's introduction: its description, expiry date, and either a free panel or a paid
 * panel with price or membership term. newInstance stores one string in the fragment's arguments,
 * and onCreate reads it back into mParam1. onCreateView inflates and injects the views. updateData
 * fills them from an entity, so it must run after onCreateView; a null entity leaves every view
 * untouched.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PinDaoXingQingEntity;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.TextUtil;

public class Fragment_Channel_Detail_Introduce extends BaseFragment {

	private static final String ARG_PARAM1 = "param1";

	@InjectView(R.id.tv_channel_miaoshu)
	TextView tv_channel_miaoshu;

	/**收费定价*/
	@InjectView(R.id.rl_buy_vip)
	RelativeLayout rl_buy_vip;

	@InjectView(R.id.tv_channel_price)
	TextView tv_channel_price;
	@InjectView(R.id.tv_channel_daoqi)
	TextView tv_channel_daoqi;

	@InjectView(R.id.rl_channel_free)
	RelativeLayout rl_channel_free;


	private String mParam1;
	private View view;

	/**
	 * Keeping the value in the arguments Bundle lets it survive the fragment being recreated, and
	 * onCreate reads it back from there.
	 */
	public static Fragment_Channel_Detail_Introduce newInstance(String param1) {
		Fragment_Channel_Detail_Introduce fragment = new Fragment_Channel_Detail_Introduce();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// With a null parent, the layout_ attributes on the layout's root are not applied; the
		// fragment manager adds the view to its container later.
		view = View.inflate(getActivity(), R.layout.fragment_channel_detail_introduce, null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void updateData(PinDaoXingQingEntity entity) {
		if (entity == null) {
			return;
		}

		// An exact zero selects the free panel, so 0.0 is free and any other value, even 0.01, is
		// paid.
		double oneMonthPrice = entity.getYiGeYueJiaGe();


		//频道描述
		if (!TextUtil.isEmpty(entity.getPinDaoMiaoShu())) {
			tv_channel_miaoshu.setText(entity.getPinDaoMiaoShu());
		} else {
			// The description view is only ever hidden here, never shown again, so a later call
			// with a non-empty description still leaves it hidden.
			tv_channel_miaoshu.setVisibility(View.GONE);
		}



		//到期时间
		if (!TextUtil.isEmpty(DateTimeFormatUtil.getDefault(entity.getGuoQiShiJian(), "yyyy-MM-dd"))) {
			tv_channel_daoqi.setText(DateTimeFormatUtil.getDefault(entity.getGuoQiShiJian(), "yyyy-MM-dd")+"到期");
		}


		//免费
		if (oneMonthPrice == 0) {
			rl_buy_vip.setVisibility(View.GONE);
			rl_channel_free.setVisibility(View.VISIBLE);
		}

		//收费
		else {
			rl_buy_vip.setVisibility(View.VISIBLE);
			//是会员
			if (!TextUtil.isEmpty(entity.getPinDaoHuiYuanFlag()) && entity.getPinDaoHuiYuanFlag().equals("1") && 1 == entity.getIfZhiShiDangQianHuiYuanFlag()) {
				tv_channel_daoqi.setVisibility(View.VISIBLE);
				//频道会员期限
				if (!TextUtil.isEmpty(entity.getGouMaiQiXian())) {
					tv_channel_price.setText("会员期限："+entity.getGouMaiQiXian());
				}
			} else if (!TextUtil.isEmpty(entity.getPinDaoHuiYuanFlag()) && entity.getPinDaoHuiYuanFlag().equals("1")) {//会员免费
				rl_channel_free.setVisibility(View.VISIBLE);
				rl_buy_vip.setVisibility(View.GONE);
			} else {
				tv_channel_daoqi.setVisibility(View.GONE);
				//频道原价
				if (!TextUtil.isEmpty(DecimalFormatUtil.format("" + entity.getYiGeYueJiaGe()))) {
					tv_channel_price.setText("￥" + DecimalFormatUtil.format("" + entity.getYiGeYueJiaGe()));
				}

			}
		}
	}
}
