/*
 * Static helpers that select MuLuInfo entries by parent id and shunxu, find the root entry, and
 * find the FileBean whose MuLuInfo has a given parent id. generateView builds nested LinearLayouts
 * from those entries: it picks an entry through getMuLuInfo, renders it with generateMulu, then
 * recurses on that entry's id. No state is kept apart from the log tag.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.FuJianInfo;
import com.talretix.preparationtools.entity.MuLuInfo;
import com.talretix.preparationtools.utils.treeadapter.bean.FileBean;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeAdapterUtil {
	private static final String TAG = "NativeAdapterUtil";
	
	/**
	 * Matches on both parent id and shunxu when fuid is non-null. A null fuid matches on shunxu
	 * alone. An entry with a null parent id does not match when fuid is given.
	 */
	public static List<MuLuInfo> getMuLuInfo(List<MuLuInfo> muLuInfos,int shunxu,String fuid){
		List<MuLuInfo> infos = new ArrayList<MuLuInfo>();
		
		int j = 0;
		for (MuLuInfo muLuInfo : muLuInfos) {
			if (fuid != null) {
				if (fuid.equals(muLuInfo.getFuId())&&muLuInfo.getShunXu()==shunxu) {
					infos.add(muLuInfo);
				}
			}else{
				if (muLuInfo.getShunXu()==shunxu) {
					infos.add(muLuInfo);
				}
			}
			j++;
		}
		return infos;
	}
	
	/**
	 * Returns entries whose parent id equals fuid. A null fuid returns an empty list, not every
	 * entry.
	 */
	public static List<MuLuInfo> getMuLuInfo(List<MuLuInfo> muLuInfos,String fuid){
		List<MuLuInfo> infos = new ArrayList<MuLuInfo>();
		for (MuLuInfo muLuInfo : muLuInfos) {
			if (fuid != null) {
				if (muLuInfo.getFuId()!=null&&muLuInfo.getFuId().equals(fuid)) {
					infos.add(muLuInfo);
				}
			}
		}
		return infos;
	}
	
	public static MuLuInfo getRootMulu(List<MuLuInfo> muLuInfos){
		Iterator<MuLuInfo> iterator = muLuInfos.iterator();
		while (iterator.hasNext()) {
			MuLuInfo muLuInfo = iterator.next();
			// Returns the first entry whose parent id is null or empty, so if several qualify the
			// earliest in list order wins. Returns null when none does.
			if (muLuInfo.getFuId()==null||muLuInfo.getFuId().equals("")) {
				return muLuInfo;
			}
		}
		return null;
	}
	
	/**
	 * key is compared against each entry's parent id. The result is therefore the first bean whose
	 * MuLuInfo has key as its parent, not the bean whose own id is key.
	 */
	public static FileBean getFatherFileBean(List<FileBean> mDatas,String key){
		for (FileBean fileBean : mDatas) {
			if (!(fileBean.getInfo() instanceof MuLuInfo)) {
				continue;
			}
			MuLuInfo muLuInfo = (MuLuInfo) fileBean.getInfo();
			// Non-MuLuInfo beans are skipped above. A MuLuInfo with a null parent id is skipped here.
			if (muLuInfo.getFuId()!=null&&muLuInfo.getFuId().equals(key)) {
				return fileBean;
			}
		}
		return null;
	}
	
	public static ViewGroup generateView(Context context,List<MuLuInfo> muLuInfos,String fatherkey){
		ViewGroup viewGroup = new LinearLayout(context);
		int i = 0;
		// Only shunxu 0 is looked up, and only the first match is used, so each level adds one
		// entry. An empty muLuInfos returns an empty layout.
		if (i<muLuInfos.size()) {
			List<MuLuInfo> infos = getMuLuInfo(muLuInfos, i, fatherkey);
			if (!ListUtil.isEmpty(infos)) {
				MuLuInfo muLuInfo = infos.get(0);
				viewGroup.addView(generateMulu(context,muLuInfo));
				CLog.i(TAG, "-----------------------"+muLuInfo.getFuId()+","+muLuInfo.getXueXiDanMuLuId());
				// Each level adds the child's result to viewGroup. Recursion ends when no
				// entry with shunxu 0 has the current id as parent.
				viewGroup.addView(generateView(context,muLuInfos, muLuInfo.getXueXiDanMuLuId()));
			}
		}
		return viewGroup;
	}
	
	private static View generateMulu(Context context,MuLuInfo muLuInfo){
		// The name goes in as a TextView only when it is non-null. When attachments exist, a
		// nested layout with an icon is appended.
		ViewGroup mulu = new LinearLayout(context);
		if (muLuInfo.getMingCheng()!=null) {
			TextView tv_mingcheng = new TextView(context);
			tv_mingcheng.setText(muLuInfo.getMingCheng());
			mulu.addView(tv_mingcheng);
		}
		
		if (!ListUtil.isEmpty(muLuInfo.getFuJian())) {
			ViewGroup fujian = new LinearLayout(context);
			ImageView icon = new ImageView(context);
			icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_launcher));
			fujian.addView(icon);
			TextView content = new TextView(context);
			content.setText(muLuInfo.getFuJian().get(0).getBiaoTi());
			mulu.addView(fujian);
		}
		
		return mulu;
	}
}
