/*
 * Edits the nickname and sex of a profile and saves them. init copies intent extras into the
 * LaoShiInfo, snapshots it into a request map via putParams and fills both views. Radio changes
 * update userInfo, and the toolbar save text calls updateProfile, which refreshes two map entries
 * and passes the map to ProfilePresenterImpl. Results come back through the IProfileView
 * callbacks.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.mvp.presenters.ProfilePresenterImpl;
import com.talretix.preparationtools.mvp.view.IProfileView;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SexUtil;
import com.talretix.preparationtools.utils.SuperToastManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ProfileNameSexActivity extends BaseToolBarActivity implements RadioGroup.OnCheckedChangeListener, IProfileView {

	@InjectView(R.id.et_username)
	EditText et_username;
	@InjectView(R.id.rg_sex)
	RadioGroup rg_sex;

	/**
	 * Created in init with this activity as its view, so its results arrive through the
	 * IProfileView methods below.
	 */
	private ProfilePresenterImpl mProfilePresenter;
	// 个人基本信息
	private LaoShiInfo userInfo;
	/**
	 * Request body built once in init; only niCheng and xingBie are refreshed before each save, so
	 * every other entry keeps its init-time value.
	 */
	private Map<String, Object> params;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_name_sex);
		ButterKnife.inject(this);

		init();
	}

	private void init() {
		mProfilePresenter = new ProfilePresenterImpl(this);

		userInfo = (LaoShiInfo) getIntent().getSerializableExtra("UserInfo");
		// A missing extra defaults to -1, which the sex check below treats as unset, leaving no
		// radio button checked.
		int xingbie = getIntent().getIntExtra("xingBie", -1);
		int nianji=getIntent().getIntExtra("nianJi", -1);
		int xueduan=getIntent().getIntExtra("xueDuan", -1);
		int xueke=getIntent().getIntExtra("xueKe", -1);
		String ni_cheng = getIntent().getStringExtra("niCheng");
		userInfo.setXingBie(xingbie);
		userInfo.setXueDuan(xueduan);
		userInfo.setXueKe(xueke);
		userInfo.setNianJi(nianji);
		userInfo.setNiCheng(ni_cheng);
		params=putParams(userInfo);
		et_username.setText(userInfo.getNiCheng());
		et_username.setSelection(et_username.getText().length());
		/**
		sex*/
		if (userInfo.getXingBie() != -1) {
			if (!SexUtil.isMale(userInfo.getXingBie())) {
				rg_sex.check(R.id.rb_woman);
			} else {
				rg_sex.check(R.id.rb_man);
			}
		}

		// Registered after the preset check, so that preset does not call onCheckedChanged.
		rg_sex.setOnCheckedChangeListener(this);
		// The filters are set after setText, so only later edits pass FilterUtil.FILTER_EMOJI and
		// the 11-character limit; a longer stored nickname stays as loaded.
		et_username.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(11)});
	}

	@Override
	protected int getTitleText() {
		return R.string.title_activity_profile_name_sex;
	}

	@Override
	protected int getLeftIcon() {
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon() {
		// Returns 0 rather than a drawable id, while getRightText supplies the save label.
		return 0;
	}

	@Override
	protected int getRightText() {
		return R.string.save;
	}

	@Override
	protected void onRightButtonTextClick(View v) {
		updateProfile();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than rb_man, including -1 from a cleared group, stores 0.
		if (checkedId == R.id.rb_man) {
			userInfo.setXingBie(1);
		} else {
			userInfo.setXingBie(0);
		}
	}

	/**
	 * Returns null for a null argument; laoShiId comes from the application's current user, not
	 * from the argument.
	 */
	private Map<String, Object> putParams(LaoShiInfo params) {
		if (params == null) {
			return null;
		}
		Map<String, Object> requestData = null;
		requestData = new HashMap<>();
		requestData.put("laoShiId", MyApplication.getInstance().getUser_2().getYongHuId());
		requestData.put("xingMing", params.getXingMing());
		requestData.put("niCheng", params.getNiCheng());
		requestData.put("xingBie", params.getXingBie());
		requestData.put("dianHua", params.getDianHua());
		requestData.put("chuShengRiQi", params.getChuShengRiQi());
		requestData.put("xianJuZhuDi", params.getXianJuZhuDi());
		requestData.put("xueKe", params.getXueKe());
		requestData.put("xueDuan", params.getXueDuan());
		requestData.put("nianJi", params.getNianJi());
		requestData.put("dianZiYouXiang", params.getDianZiYouXiang());
		return requestData;
	}

	@Override
	public void updateProfile() {
		// The text field is read only here, so nickname edits reach userInfo and params only on
		// save.
		userInfo.setNiCheng(et_username.getText().toString());
		params.put("niCheng", userInfo.getNiCheng());
		params.put("xingBie", userInfo.getXingBie());
		mProfilePresenter.updateProfile(params);
	}

	/***************************************************************************
	 *************************** implement IProfileView ************************
	 **************************************************************************/
	@Override
	public void showLoading() {
		showProgress("", false);
	}

	@Override
	public void dismissLoading() {
		dismissProgress();
	}

	@Override
	public void onProfileError(String error) {
		// Closes the progress and shows the error text as a toast; onProfileEmpty and
		// onProfileFailure only close it.
		dismissProgress();
		SuperToastManager.makeText(ProfileNameSexActivity.this, error).show();
	}

	@Override
	public void onProfileEmpty() {
		dismissProgress();
	}

	@Override
	public void onProfileSuccess() {
		// Changes the progress text rather than dismissing it, then posts the event carrying the
		// saved sex, name and whole userInfo before calling finishiDelay(1000L).
		changeProgressText("\u4fdd\u5b58\u6210\u529f", true);
		PrepatationEvent event = new PrepatationEvent();
		event.userInfoChanged = true;
		event.putExtra("xingBie",userInfo.getXingBie());
		event.putExtra("xingMing",userInfo.getXingMing());

		event.putExtra("userinfo",userInfo);
		EventBus.getDefault().post(event);

		finishiDelay(1000L);
	}

	@Override
	public void onProfileFailure(Throwable t) {
		dismissProgress();
	}

}
