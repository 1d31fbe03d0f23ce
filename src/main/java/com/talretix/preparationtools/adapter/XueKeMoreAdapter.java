/*
 * Shows the complete subject list of a stage with exactly the cells, image loading and click
 * listener of XuekeTypeRCLAdapter, adding nothing of its own.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;

import com.talretix.preparationtools.adapter.util.XuekeTypeRCLAdapter;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;

import java.util.List;

/**
 * The full subject grid of a school stage; the same cells and tap listener as the home page's
 * subject row.
 */
public class XueKeMoreAdapter extends XuekeTypeRCLAdapter {

	public XueKeMoreAdapter(Context context, List<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> list) {
		super(context, list);
	}
}
