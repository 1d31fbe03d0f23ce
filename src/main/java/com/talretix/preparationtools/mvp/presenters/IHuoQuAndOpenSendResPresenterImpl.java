/*
 * Holds a resource id and a MyResc fixed at construction. It offers three calls, and each passes
 * that id to a HuoQuAndOpenSendResInterractor with this object as the HuoQuAndOpenResPM listener.
 * Replies come back through the listener methods. When the view is not null, they pass the
 * BaseEntity or FailData to the view method of the same name.
 */
package com.talretix.preparationtools.mvp.presenters;

import android.content.Context;

import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.interface_.HuoQuAndOpenResPM;
import com.talretix.preparationtools.mvp.model.HuoQuAndOpenSendResInterractor;
import com.talretix.preparationtools.mvp.view.HuoQuAndOpenSendResView;

import in.srain.cube.request.FailData;

public class IHuoQuAndOpenSendResPresenterImpl implements HuoQuAndOpenResPM {
	Context context;
	HuoQuAndOpenSendResView huoQuAndOpenSendResView;
	HuoQuAndOpenSendResInterractor huoQuAndOpenSendResInterractor;
	/**
	 * resId and resourceInfo are assigned only in the constructor, so every call on one instance
	 * targets the same resource.
	 */
	String resId;
	MyResc resourceInfo;
	public IHuoQuAndOpenSendResPresenterImpl(Context context, HuoQuAndOpenSendResView huoQuAndOpenSendResView, String resId, MyResc resourceInfo) {
		this.context=context;
		this.huoQuAndOpenSendResView=huoQuAndOpenSendResView;
		this.huoQuAndOpenSendResInterractor = new HuoQuAndOpenSendResInterractor();
		this.resId=resId;
		this.resourceInfo=resourceInfo;
	}
	public void toYanZhengToken() {
		// This is the only call that also passes resourceInfo; the other two send resId alone.
		huoQuAndOpenSendResInterractor.yanZhengToken(resId, resourceInfo, this);

	}
	public void toHuoQuShiChangZiYuan() {
		huoQuAndOpenSendResInterractor.huoQuShiChangZiYuan(resId, this);
	}
	public void toYiYueDuFaSongDeZiYuan() {
		huoQuAndOpenSendResInterractor.yiYueDuFaSongDeZiYuan(resId, this);

	}

	@Override
	public void yanZhengTokenSuccess(BaseEntity data) {
		// A null view turns each reply into a no-op instead of a NullPointerException.
		if (null != this.huoQuAndOpenSendResView) {
			huoQuAndOpenSendResView.yanZhengTokenSuccess(data);
		}
	}

	@Override
	public void yanZhengTokenfail(FailData data) {
		if (null != this.huoQuAndOpenSendResView) {
			huoQuAndOpenSendResView.yanZhengTokenfail(data);
		}
	}

	@Override
	public void yiYueDuFaSongDeZiYuan() {

	}

	@Override
	public void huoQuShiChangZiYuanSuccess(BaseEntity data) {
		if (null != this.huoQuAndOpenSendResView) {
			huoQuAndOpenSendResView.huoQuShiChangZiYuanSuccess(data);
		}
	}

	@Override
	public void huoQuShiChangZiYuanFail(FailData data) {
		if (null != this.huoQuAndOpenSendResView) {
			huoQuAndOpenSendResView.huoQuShiChangZiYuanFail(data);
		}
	}
}
