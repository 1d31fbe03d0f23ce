/*
 * Passes juSeLeiXing, which may be null, to an IFragmentMeInteractorImpl built in the constructor.
 * It sends along a fresh anonymous callback, which relays the success or failure JSON unchanged to
 * the matching IFragmentMeView method.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IFragmentMeInteractor;
import com.talretix.preparationtools.mvp.model.IFragmentMeInteractorImpl;
import com.talretix.preparationtools.mvp.view.IFragmentMeView;

import org.json.JSONObject;

public class IFragmentMePresenterImpl implements IFragmentMePresenter {
	private IFragmentMeView iFragmentMeView;
	private IFragmentMeInteractor iFragmentMeInteractor;
	public IFragmentMePresenterImpl(IFragmentMeView iFragmentMeView) {
		this.iFragmentMeView=iFragmentMeView;
		this.iFragmentMeInteractor=new IFragmentMeInteractorImpl();
	}
	@Override
	public void xiuGaiJueSe(Integer juSeLeiXing) {
		// Unlike IClearPaperImpl, this does not check the view for null, so a null view throws on
		// the reply rather than ignoring it.
		iFragmentMeInteractor.xiuGaiJueSe(juSeLeiXing, new XiuGaiJueSeCallBack() {
			@Override
			public void xiuGaiJueSeSuccess(JSONObject jsonObject) {
				iFragmentMeView.xiuGaiJueSeSuccess(jsonObject);
			}

			@Override
			public void xiuGaiJueSeFail(JSONObject jsonObject) {
				iFragmentMeView.xiuGaiJueSeFail(jsonObject);
			}
		});
	}
}
