/*
 * Lets the user edit profile fields (nickname, sex, birthday, address, stage, subject and grade)
 * and submit them through ProfilePresenterImpl. init fills a JiaZhangInfo from the launching
 * intent's extras, shows it in the injected views and builds the params request map from it once.
 * The click handlers start chooser activities whose results return in onActivityResult, which
 * updates the label, userInfo and params together. updateProfile copies the remaining view text
 * into params and hands the map to the presenter. The presenter's callbacks show progress or
 * errors and, on success, post a PrepatationEvent and close the screen.
 */
package com.talretix.preparationtools.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.JiaZhangInfo;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.mvp.presenters.ProfilePresenterImpl;
import com.talretix.preparationtools.mvp.view.IProfileView;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProfileUpdateActivity extends BaseToolBarActivity implements
		IProfileView, RadioGroup.OnCheckedChangeListener {

	@InjectView(R.id.rl_name)
	RelativeLayout rl_name;
	@InjectView(R.id.rl_birthday)
	RelativeLayout rl_birthday;
	@InjectView(R.id.tv_birthday)
	TextView tv_birthday;
	@InjectView(R.id.ll_address)
	RelativeLayout ll_address;
	@InjectView(R.id.tv_address)
	TextView tv_address;
	@InjectView(R.id.rl_xueke)
	RelativeLayout rl_xueke;
	@InjectView(R.id.tv_xueke)
	TextView tv_xueke;
	@InjectView(R.id.rl_xueduan)
	RelativeLayout rl_xueduan;
	@InjectView(R.id.tv_xueduan)
	TextView tv_xueduan;
	@InjectView(R.id.rl_nianji)
	RelativeLayout rl_nianji;
	@InjectView(R.id.tv_nianji)
	TextView tv_nianji;
	@InjectView(R.id.et_username)
	EditText et_username;
	@InjectView(R.id.rg_sex)
	RadioGroup rg_sex;
	@InjectView(R.id.rb_man)
	RadioButton rb_man;
	@InjectView(R.id.rb_woman)
	RadioButton rb_woman;

	/**
	 * Event key under which onProfileSuccess posts the whole JiaZhangInfo object.
	 */
	public static final String KEY_USER_INFO = "userinfo";

	/**
	 * Keys shared by the request map built in putParams and the success event. init reads its
	 * extras by literal names equal to these values, such as "xingBie", "birdday" (KEY_BIRDTH_DAY)
	 * and "nowaddress" (KEY_NOW_ADDRESS).
	 */
	public static final String KEY_JIAZHANGID = "jiaZhangId";
	public static final String KEY_XINGMING = "xingMing";
	public static final String KEY_NICHENG = "niCheng";
	public static final String KEY_XINGBIE = "xingBie";
	public static final String KEY_DIANHUA = "dianHua";
	public static final String KEY_CHUSHENGRIQI = "chuShengRiQi";
	public static final String KEY_XIANJUZHUDI = "xianJuZhuDi";
	public static final String KEY_XUEKE = "xueKe";
	public static final String KEY_XUEDUAN = "xueDuan";
	public static final String KEY_NIANJI = "nianJi";
	public static final String KEY_DIANZIYOUXIANG = "dianZiYouXiang";
	public static final String KEY_NOW_ADDRESS = "nowaddress";
	public static final String KEY_LAOSHIID = "laoShiId";
	public static final String KEY_BIRDTH_DAY = "birdday";
	private static final long TIMEOF100YEAR = 1094004736L;

	private static final int REQUEST_CODE_CHANGE_PHONE = 33;
	private static final int REQUEST_CODE_CHANGE_EMAIL = 44;

	private JiaZhangInfo userInfo;
	private static final int RERUEST_CHOOSE_SEX = 200;
	/**
	 * Request code for the address chooser, matched in onActivityResult. The subject, stage and
	 * grade choosers use 101, 102 and 103, set in their click handlers.
	 */
	private static final int RERUEST_PROVINCE = 201;
	private DatePickerDialog datePickerDialog;

	/**
	 * Request body, created once in init by putParams and then patched by each chooser result and
	 * by updateProfile. It exists before any result can arrive because init runs in onCreate.
	 */
	private Map<String, Object> params;
	/**
	 * The stage starts as the "xueDuan" extra (-1 when absent); the stage and grade chooser
	 * results change it. The subject and grade are set only by chooser results.
	 */
	private Integer xueduan;
	private Integer xueke;
	private Integer nianji;
	private int requestCode;
	/**
	 * Last date picked in the dialog. The submitted birthday is read from tv_birthday instead,
	 * which onDateSet sets to the same text.
	 */
	private String bithday;

	private ProfilePresenterImpl mProfilePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_update);
		// Views must be injected before init, which reads and writes them.
		ButterKnife.inject(this);
		init();
	}

	private void init() {
		mProfilePresenter = new ProfilePresenterImpl(this);
		userInfo = new JiaZhangInfo();
		// Missing int extras default to -1, which init treats as unset for stage, subject and
		// grade.
		int xingbie = getIntent().getIntExtra("xingBie", -1);
		int nianji = getIntent().getIntExtra("nianJi", -1);
		xueduan = getIntent().getIntExtra("xueDuan", -1);
		int xueke = getIntent().getIntExtra("xueKe", -1);
		String xingMing = getIntent().getStringExtra("xingMing");
		String chuShengRiqi = getIntent().getStringExtra("birdday");
		String xianJuZhuDi = getIntent().getStringExtra("nowaddress");
		String niCheng = getIntent().getStringExtra("niCheng");
		userInfo.setXingBie(xingbie);
		userInfo.setXueDuan(xueduan);
		userInfo.setXueKe(xueke);
		userInfo.setNianJi(nianji);
		userInfo.setXingMing(xingMing);
		userInfo.setChuShengRiQi(chuShengRiqi);
		userInfo.setXianJuZhuDi(xianJuZhuDi);
		userInfo.setNiCheng(niCheng);
		// Sex 0 checks rb_woman; any other value, including -1 for a missing extra, checks rb_man.
		if (userInfo.getXingBie() != null) {

			if (userInfo.getXingBie() == 0) {
				rb_woman.setChecked(true);
			} else {
				rb_man.setChecked(true);
			}
		}
		et_username.setText(userInfo.getNiCheng());
		tv_birthday.setText(userInfo.getChuShengRiQi() != null ? userInfo
				.getChuShengRiQi() : "");
		tv_address.setText(userInfo.getXianJuZhuDi() != null ? userInfo
				.getXianJuZhuDi() : "");

		// Labels are filled only for set values; with -1 the layout's own text stays.
		if (userInfo.getXueDuan() != -1) {
			tv_xueduan.setText(Dictionary.XueDuan(userInfo.getXueDuan()));
		}
		if (userInfo.getXueKe() != -1) {
			tv_xueke.setText(Dictionary.XueKe(userInfo.getXueKe()));
		}
		if (userInfo.getNianJi() != -1) {
			tv_nianji.setText(Dictionary.NianJi(userInfo.getNianJi()));
		}
		String[] birthday = { "1970", "1", "1" };
		Date date = new Date();
		Calendar calender = Calendar.getInstance();
		calender.setTime(date);

		// defaults to today when no birthday is set
		birthday[0] = "" + calender.get(Calendar.YEAR);
		// Calendar months are 0-based, so one is added to hold the 1-based month, matching the
		// year-month-day text of a saved birthday.
		birthday[1] = "" + (calender.get(Calendar.MONTH) + 1);
		birthday[2] = "" + calender.get(Calendar.DAY_OF_MONTH);
		// A saved birthday replaces today. For example "1990-5-20" splits into 1990, 5 and 20.
		// Each part is parsed below, so text in any other shape fails in Integer.parseInt.
		if (!TextUtil.isEmpty(userInfo.getChuShengRiQi())) {
			birthday = userInfo.getChuShengRiQi().split("-");
		}
		// The dialog opens on the parsed date with the month reduced by one, because
		// DatePickerDialog takes a 0-based month. So "1990-5-20" opens on month index 4, day 20.
		datePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar date = Calendar.getInstance();
						// A chosen date later than now is dropped without feedback, on top of the
						// setMaxDate limit set below.
						date.set(year, monthOfYear, dayOfMonth);
						Calendar today = Calendar.getInstance();
						if (date.after(today)) {
							return;
						}
						// Written without zero padding: year 2001, monthOfYear 0 and day 5 give
						// "2001-1-5", the same form init splits.
						bithday = year + "-" + (monthOfYear + 1) + "-"
								+ dayOfMonth;
						tv_birthday.setText(bithday);
					}
				}, Integer.parseInt(birthday[0]),
				Integer.parseInt(birthday[1]) - 1,
				Integer.parseInt(birthday[2]));
		DatePicker datePicker = datePickerDialog.getDatePicker();
		// Caps selectable dates at the moment init ran.
		datePicker.setMaxDate(date.getTime());

		// Built after userInfo is filled, so the map starts with the extras' values.
		params = putParams(userInfo);

		// Registered after the initial check above, so that check leaves userInfo's sex as read
		// from the extra. For example, -1 stays -1 even though rb_man shows checked.
		rg_sex.setOnCheckedChangeListener(this);
	}

	private Map<String, Object> putParams(JiaZhangInfo info) {
		Map<String, Object> parms = null;
		if (info == null) {
			parms = null;
		} else {
			parms = new HashMap<String, Object>();
			// The parent id comes from the application's current user rather than from info, and
			// getUser_2() is dereferenced without a check.
			parms.put(KEY_JIAZHANGID, MyApplication.getInstance().getUser_2()
					.getYongHuId());
			parms.put(KEY_XINGMING, info.getXingMing());
			parms.put(KEY_NICHENG, info.getNiCheng());
			parms.put(KEY_XINGBIE, info.getXingBie());
			parms.put(KEY_DIANHUA, info.getDianHua());
			parms.put(KEY_CHUSHENGRIQI, info.getChuShengRiQi());
			parms.put(KEY_XIANJUZHUDI, info.getXianJuZhuDi());
			parms.put(KEY_XUEKE, info.getXueKe());
			parms.put(KEY_XUEDUAN, info.getXueDuan());
			parms.put(KEY_NIANJI, info.getNianJi());
			parms.put(KEY_DIANZIYOUXIANG, info.getDianZiYouXiang());
		}
		return parms;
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
		return 0;
	}

	@Override
	protected int getRightText() {
		return R.string.save;
	}

	@Override
	protected void onRightButtonTextClick(View view) {
		updateProfile();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled choosers change nothing. requestCode here is the parameter, the code that was
		// passed to startActivityForResult.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:// 学科
				String xueke_str = data
						.getStringExtra("CHOOSE_TYPE_RESULT");
				// Each branch writes the label, the field, params and userInfo together, so the
				// submitted map and the posted event agree.
				xueke = Dictionary.getXueKeValue(xueke_str);
				tv_xueke.setText(xueke_str);
				params.put(KEY_XUEKE, xueke);
				userInfo.setXueKe(xueke);
				break;
			case 102:// 学段
				String xueduanTemp = data
						.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_xueduan.setText(xueduanTemp);
				xueduan = Dictionary.getXueDuanValue(xueduanTemp);
				params.put(KEY_XUEDUAN, xueduan);
				userInfo.setXueDuan(xueduan);
				String nianjiTemp = null;
				// When Dictionary.isNianjiInXuDuan returns null or false for the new stage, the
				// grade is reset to that stage's default and synced the same way.
				if (Dictionary.isNianjiInXuDuan(nianjiTemp, xueduanTemp) == null
						|| !Dictionary.isNianjiInXuDuan(nianjiTemp, xueduanTemp)) {
					String stage = Dictionary.getDefaultNianji(xueduanTemp);
					tv_nianji.setText(stage);
					nianji = Dictionary.getNianJiValue(stage);
					params.put(KEY_NIANJI, nianji);
					userInfo.setNianJi(nianji);
				}

				break;
			case 103:// 年级
				String stage = data.getStringExtra("CHOOSE_TYPE_RESULT");
				nianji = Dictionary.getNianJiValue(stage);
				tv_nianji.setText(stage);
				// A chosen grade also sets the stage it belongs to, keeping the two consistent in
				// params and userInfo.
				String xueduanTemp1 = Dictionary.getXuduanByNianji(stage);
				xueduan = Dictionary.getXueDuanValue(xueduanTemp1);
				tv_xueduan.setText(xueduanTemp1);
				params.put(KEY_NIANJI, nianji);
				params.put(KEY_XUEDUAN, xueduan);
				userInfo.setNianJi(nianji);
				userInfo.setXueDuan(xueduan);
				break;
			case RERUEST_PROVINCE:
				// Address text comes back from Activity_Province under the same "address" key used
				// to launch it.
				String data1 = data.getStringExtra("address");
				tv_address.setText(data1);
				params.put(KEY_XIANJUZHUDI, data1);
				userInfo.setXianJuZhuDi(data1);
				break;
			}
		}
	}

	public void onBirthdayClick(View view) {
		datePickerDialog.show();
	}

	public void onAddressClick(View view) {
		// The current address is sent as the chooser's starting value; null is passed through when
		// none is set.
		String address = userInfo.getXianJuZhuDi();
		startActivityForResult(
				new Intent(this, Activity_Province.class).putExtra(
						"address", address), RERUEST_PROVINCE);
	}

	public void onXuekeClick(View view) {
		Intent intent = new Intent(this, Activity_ChooseTag.class);
		requestCode = 101;
		intent.putExtra("CHOOSE_TYPE", requestCode);
		intent.putExtra("SHOW_ALL", false);
		// The current label is sent as the preselected value, with an empty string when the text
		// is null.
		intent.putExtra(
				"CHOOSE_ORIGIN_VALUE",
				tv_xueke.getText() == null ? "" : tv_xueke.getText().toString());
		startActivityForResult(intent, requestCode);
	}

	public void onXueduanClick(View view) {
		Intent intent = new Intent(this, Activity_ChooseTag.class);
		requestCode = 102;
		intent.putExtra("CHOOSE_TYPE", requestCode);
		intent.putExtra("SHOW_ALL", false);
		intent.putExtra("CHOOSE_ORIGIN_VALUE",
				tv_xueduan.getText() == null ? "" : tv_xueduan.getText()
						.toString());
		startActivityForResult(intent, requestCode);
	}

	public void onNianjiClick(View view) {
		Intent intent = new Intent(this, Activity_ChooseTag.class);
		requestCode = 103;
		intent.putExtra("CHOOSE_TYPE", requestCode);
		// Limits the grade list to the current stage, from the extra or the last stage or grade
		// result.
		String xuduan = Dictionary.XueDuan(xueduan);
		intent.putExtra("CHOOSE_TYPE_XUEDUAN", xuduan);
		intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_nianji.getText().toString());
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 将修改后的参数提交到服务器
	 */
	@Override
	public void updateProfile() {
		// Birthday, nickname and address are read from the views only at save time. userInfo is
		// updated before params reads it, so the event posted on success carries the same values.
		userInfo.setChuShengRiQi(tv_birthday.getText().toString());
		userInfo.setNiCheng(et_username.getText().toString());
		userInfo.setXianJuZhuDi(tv_address.getText().toString());
		params.put(KEY_CHUSHENGRIQI, userInfo.getChuShengRiQi());
		params.put(KEY_XIANJUZHUDI, userInfo.getXianJuZhuDi());
		params.put(KEY_XINGMING, userInfo.getXingMing());
		// Sex comes from onCheckedChanged, or from the extra value if the radio group was never
		// changed.
		params.put(KEY_XINGBIE, userInfo.getXingBie());
		params.put(KEY_NICHENG, userInfo.getNiCheng());
		mProfilePresenter.updateProfile(params);
	}

	@Override
	public void showLoading() {
		showProgress("", false);
	}

	@Override
	public void dismissLoading() {
		dismissProgress();
	}

	@Override
	public void onProfileError(String errorString) {
		// Errors only show a toast; the progress view is left to the other callbacks.
		SuperToastManager.makeText(this, errorString).show();
	}

	@Override
	public void onProfileEmpty() {
		// Empty and failure responses only hide the progress, without any message.
		dismissProgress();
	}

	@Override
	public void onProfileSuccess() {
		// Shows a success message in the progress view. The edited fields are then posted one by
		// one and also as the whole userInfo under KEY_USER_INFO, with userInfoChanged set for
		// subscribers.
		changeProgressText("保存成功", true);
		PrepatationEvent event = new PrepatationEvent();
		event.putExtra(KEY_XINGMING, userInfo.getXingMing());
		event.putExtra(KEY_NICHENG, userInfo.getNiCheng());
		event.putExtra(KEY_XINGBIE, userInfo.getXingBie());
		event.putExtra(KEY_DIANHUA, userInfo.getDianHua());
		event.putExtra(KEY_CHUSHENGRIQI, userInfo.getChuShengRiQi());
		event.putExtra(KEY_XIANJUZHUDI, userInfo.getXianJuZhuDi());
		event.putExtra(KEY_XUEKE, userInfo.getXueKe());
		event.putExtra(KEY_XUEDUAN, userInfo.getXueDuan());
		event.putExtra(KEY_NIANJI, userInfo.getNianJi());
		event.putExtra(KEY_DIANZIYOUXIANG, userInfo.getDianZiYouXiang());
		event.putExtra(KEY_USER_INFO, userInfo);
		event.userInfoChanged = true;
		EventBus.getDefault().post(event);
		// finishiDelay receives 1000 ms, and closekey runs right after it.
		finishiDelay(1000L);
		closekey();
	}

	@Override
	public void onProfileFailure(Throwable e) {
		dismissProgress();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than rb_man stores 0, matching init, where 0 checks rb_woman.
		if (checkedId == R.id.rb_man) {// 男
			userInfo.setXingBie(1);
		} else {// 女
			userInfo.setXingBie(0);
		}

	}
}
