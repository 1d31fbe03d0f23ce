/*
 * Only orderType() differs from Fragment_AllOrder; newInstance stores both arguments under
 * "param1" and "param2", and nothing in this class reads them.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;

/**
 * 我的订单 - 会员：与全部订单同一列表（会员订单显示频道并打开会员详情），只列会员订单（类型 "2"）。
 */
public class Fragment_Huiyuan extends Fragment_AllOrder
{
	public static Fragment_Huiyuan newInstance(String param1, String param2)
	{
		Fragment_Huiyuan fragment = new Fragment_Huiyuan();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String orderType()
	{
		return "2";
	}
}
