/*
 * Form screen for adding or editing one experience entry with a start month, an end month and a
 * description of at most 100 characters. onCreate inflates the layout and injects the views, then
 * initView sets the input filters and today's date, initData prefills the form from the Undergo
 * passed in the intent, and initCrol attaches the click and text listeners. The date pickers keep
 * dash-separated dates in startTime and stopTime for comparisons. The toolbar's right button runs
 * startAddUndergo, which rebuilds those two values from the shown labels and posts the entry to
 * the server.
 */
package com.talretix.preparationtools.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.Undergo;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DateLinUtils;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.MyEditText;

import java.util.Calendar;
import java.util.HashMap;

public class Activity_EditPassE extends BaseToolBarActivity implements
		View.OnClickListener
{

	@InjectView(R.id.et_content1)
	MyEditText et_content;
	@InjectView(R.id.tv_showDate)
	TextView tv_showDate;
	@InjectView(R.id.tv_jieshuData)
	TextView tv_jieshuData;
	@InjectView(R.id.tv_experience_num)
	TextView tv_experience_num;
	@InjectView(R.id.tv_reference_sample)
	TextView tv_reference_sample;
	@InjectView(R.id.tv_sample)
	TextView tv_sample;

	private DatePickerDialog dialog;

	/**
	 * Today as year-month-day with unpadded month and day, e.g. month index 2 and day 5 end in
	 * "-3-5"; set once in initView and used as the bound for both pickers.
	 */
	private String toDayTime = "";
	/**
	 * Start date from the intent or from the start picker; the end picker compares against it.
	 */
	private String startTime = "";
	private String stopTime = "";
	private String kaiShiShiJian;
	private String jieZhiShiJian;
	/**
	 * Description from the intent entry; its length sets the starting counter in initData.
	 */
	private String miaoShu;

	private Undergo teachingExperience;
	private String guoWangJingLiId;
	/**
	 * True when the intent asks to edit an existing entry; this changes the title and makes the
	 * entry id part of the save request.
	 */
	private boolean isModify;
	/**
	 * Captured once in initView; both pickers open on this day.
	 */
	private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acirivity_edtipass);
		ButterKnife.inject(this);
		initView();
		initData();
		initCrol();
	}

	private void initCrol()
	{
		tv_showDate.setOnClickListener(this);
		tv_jieshuData.setOnClickListener(this);

		// Keeps the remaining-character counter in step with the text and trims the text when it
		// grows past 100 characters.
		et_content.addTextChangedListener(new TextWatcher()
		{

			private CharSequence temp;
			private int editStart;
			private int editEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after)
			{
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Counter is 100 minus the current length, e.g. 37 characters show 63.
				tv_experience_num.setText((100 - temp.length()) + "");

				editStart = et_content.getSelectionStart();
				editEnd = et_content.getSelectionEnd();

				if (temp.length() > 100)
				{
					// The warning fires only when the length is exactly 101, so longer text does
					// not repeat it.
					if (temp.length() == 101)
					{
						showToast("你输入的字数已经超过了限制！");
					}
					// Deletes from one before the selection start to the selection end, which is
					// the character just typed when nothing is selected, then restores the cursor.
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					et_content.setText(s);
					et_content.setSelection(tempSelection);
				}
			}
		});
	}

	private void initData()
	{
		// Entry to prefill; null when adding, in which case the form keeps its defaults and shows
		// the samples.
		teachingExperience = (Undergo) getIntent().getSerializableExtra(
				"TeachingExperience");
		isModify = getIntent().getBooleanExtra("isModify", false);

		if (teachingExperience != null)
		{
			if (!TextUtil.isEmpty(teachingExperience.getStartTime()))
			{
				kaiShiShiJian = teachingExperience.getStartTime();
				tv_showDate.setText(kaiShiShiJian);
				startTime = kaiShiShiJian;
			}

			if (!TextUtil.isEmpty(teachingExperience.getEndTime()))
			{
				jieZhiShiJian = teachingExperience.getEndTime();
				tv_jieshuData.setText(jieZhiShiJian);
			}

			if (!TextUtil.isEmpty(teachingExperience.getExperience()))
			{
				miaoShu = teachingExperience.getExperience();
				et_content.setText(miaoShu);
				// Puts the cursor after the prefilled text.
				et_content.setSelection(miaoShu.length());
			}

			if (!TextUtil.isEmpty(teachingExperience.getId()))
			{
				guoWangJingLiId = teachingExperience.getId();
			}

		}

		if (isModify)
		{
			setTitleText("编辑经历");
		}

		// The sample hints are hidden only when editing an entry that already has a description;
		// in every other case they stay visible and the counter starts at 100.
		if (isModify) // 编辑已有经历
		{
			if (!TextUtil.isEmpty(miaoShu))
			{
				tv_reference_sample.setVisibility(View.GONE);
				tv_sample.setVisibility(View.GONE);
				tv_experience_num.setText((100 - miaoShu.length()) + "");
			} else
			{
				tv_reference_sample.setVisibility(View.VISIBLE);
				tv_sample.setVisibility(View.VISIBLE);
				tv_experience_num.setText("100");

			}

		} else
		{

			tv_reference_sample.setVisibility(View.VISIBLE);
			tv_sample.setVisibility(View.VISIBLE);
			tv_experience_num.setText("100");
		}

	}

	private void initView()
	{

		// Emoji are filtered and typing is capped at 100 characters, the same limit the counter
		// uses.
		et_content.setFilters(new InputFilter[]
				{ FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(100) });

		calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1.
		toDayTime = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void onRightButtonTextClick(View v)
	{
		// The save button in the toolbar triggers validation and upload.
		startAddUndergo();
	}

	@Override
	protected int getTitleText()
	{
		return R.string.add_experience;
	}

	@Override
	protected int getLeftIcon()
	{
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon()
	{
		return 0;
	}

	@Override
	protected int getRightText()
	{
		return R.string.save;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_showDate:

			// Start picker: an accepted pick is stored in startTime as year-month-day and shown as
			// year and month only.
			dialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							String day;
							if (dayOfMonth < 10) {
								day = "0" + dayOfMonth;
							} else {
								day = dayOfMonth + "";
							}

							String month;
							// monthOfYear is zero-based, so values 0 to 8 are months 1 to 9 and
							// get a leading zero; e.g. 2 becomes "03", and day 5 becomes "05".
							if (monthOfYear < 9) {
								month = "0" + (monthOfYear + 1);
							} else {
								month = (monthOfYear + 1) + "";
							}

							String date = year + "-" + month + "-" + day;

							String tmepDate = year + "年" + month + "月";
							// A start is accepted only when date1BeforeDate2 reports it before
							// toDayTime; otherwise nothing is stored.
							if (!DateLinUtils.date1BeforeDate2(date, toDayTime)) {
								showToast("开始时间必须在今天之前");
							} else {

								startTime = date;
								tv_showDate.setText(tmepDate);
							}

						}
					}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();

			break;

		case R.id.tv_jieshuData:

			// The end picker is refused while the start label still shows its placeholder text.
			if (tv_showDate.getText().toString().trim().equals("开始时间"))
			{
				showToast("请先选择开始时间");
				return;
			}

			dialog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							String day;
							if (dayOfMonth < 10) {
								day = "0" + dayOfMonth;
							} else {
								day = dayOfMonth + "";
							}

							String month;
							if (monthOfYear < 9) {
								month = "0" + (monthOfYear + 1);
							} else {
								month = (monthOfYear + 1) + "";
							}

							String date = year + "-" + month + "-" + day;

							String tmepDate = year + "年" + month + "月";
							// Two checks in order: an end after today is rejected first, then an
							// end not after startTime; only a date passing both is stored in
							// stopTime and shown.
							if (DateLinUtils.date1BeforeDate2(toDayTime, date))// date1在date2之前
							{
								showToast("结束时间不能大于今天");
							} else {
								if (!DateLinUtils.date1BeforeDate2(startTime, date))// date1在date2之前
								{
									showToast("结束时间应该在开始时间之后");
								} else {
									stopTime = date;
									tv_jieshuData.setText(tmepDate);
								}

							}

						}
					}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();

			break;

		}
	}

	/**
	 * Hides the keyboard, requires both dates and a description, then posts the entry; each failed
	 * check toasts and returns before any request.
	 */
	private void startAddUndergo() {
		if (et_content != null) {
			KeyBoardUtils.closeKeybord(et_content, this);
		}

		if (tv_showDate.getText().toString().trim().equals("开始时间")) {
			showToast("请选择开始时间");

			return;
		} else {
			String tempStartTime = tv_showDate.getText().toString().trim();
			if (!TextUtil.isEmpty(tempStartTime)) {
				// The label text becomes the value sent, with 年 replaced by a comma and 月 removed,
				// e.g. a label YYYY年03月 becomes YYYY,03; this overwrites the value the picker
				// stored.
				startTime = tempStartTime.replace("年", ",").replace("月", "");
			}
		}

		if (tv_jieshuData.getText().toString().trim().equals("结束时间")) {
			showToast("请选择结束时间");
			return;
		} else {
			String tempEndTime = tv_jieshuData.getText().toString().trim();
			if (!TextUtil.isEmpty(tempEndTime)) {
				stopTime = tempEndTime.replace("年", ",").replace("月", "");
			}
		}

		String neiRong = et_content.getText().toString();
		// The emptiness check uses the untrimmed text; trimming happens only afterwards for the
		// value sent.
		if (TextUtils.isEmpty(neiRong)) {
			showToast("请输入内容");
			return;
		}

		neiRong = et_content.getText().toString().trim();

		HashMap<String, Object> params = new HashMap<String, Object>();
		// teacherId is read from shared preferences.
		params.put("teacherId",
				new SharedPreUtils(this).getSharedPreString("talretix_teacher_id"));
		// The id is sent only in edit mode, taken from the entry read in initData.
		if (isModify) {
			params.put("id", guoWangJingLiId);
		}

		params.put("startTime", startTime);
		params.put("endTime", stopTime);
		params.put("experience", neiRong);

		// Asynchronous request to addTeacherExperience; the screen closes only when the response
		// code is 1, otherwise the server's message is toasted, and a failed request shows a
		// network error.
		OkhttpRequestManager.getInstance(this).requestAsyn(
				APPFINAL.addTeacherExperience, 1, params,
				new ReqCallBack<String>() {
					public void onReqSuccess(String result) {

						BaseDataEntity baseEntity = JSON
								.parseObject(result, BaseDataEntity.class);

						if (baseEntity.getCode() == 1) {
							finish();
						} else {
							showToast(baseEntity.getMsg());
						}

					}

					public void onReqFailed(String errorMsg) {
						showToast("网络请求失败");
					}
				});

	}
}
