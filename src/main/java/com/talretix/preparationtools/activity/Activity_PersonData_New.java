/*
 * Shows and edits a teacher's profile: name, sex, birthday, residence, signature, self description
 * and photo count. On start it loads the profile from the server by the stored user name, keeps it
 * in informationEntity and copies each present value into the views. Edits come from a date
 * dialog, the sex radio group and sub-screens whose results arrive in onActivityResult. Saving
 * reads the values back from the views and posts them, then broadcasts the new name through
 * EventCenter and closes. The activity is registered on EventCenter from initView until onDestroy,
 * so an UpdateAlbumEvent reloads the whole profile.
 */
package com.talretix.preparationtools.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.TeacherBaseEntity;
import com.talretix.preparationtools.entity.TeacherInformationEntity;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.UpdateAlbumEvent;
import com.talretix.preparationtools.event.UpdateNiCheng;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.Util;

import in.srain.cube.util.CLog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 修改个人资料
 */
public class Activity_PersonData_New extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Request codes given to startActivityForResult; onActivityResult switches on them, so each
	 * code in use must differ from the others, including REQUEST_ADDRESS.
	 */
	private static final int RERUEST_ALBUM = 3028;
	private static final int RERUEST_JINGLI = 3027;
	private static final int RERUEST_TEDIAN = 3026;
	private static final int RERUEST_INTRODUCE_MYSELF = 3025;
	private static final int RERUEST_PROVINCE = 201;
	/**
	 * Shows the photo count loaded from the server with a "张" suffix, e.g. 5 becomes "5张"; an
	 * editor result with code RERUEST_TEDIAN can also overwrite it.
	 */
	@InjectView(R.id.tv_tedian)//教学特点张数
	TextView tv_tedian;
	@InjectView(R.id.textView3)
	TextView textView3;
	@InjectView(R.id.textView4)
	TextView textView4;
	@InjectView(R.id.tv_tedian_title)
	TextView tv_tedian_title;
	@InjectView(R.id.tv_description_me)//自我描述
    TextView tv_description_me;
	@InjectView(R.id.tv_cheshengriqi)
	TextView tv_cheshengriqi;
	@InjectView(R.id.tv_juzhudi)//居住地
	TextView tv_juzhudi;
	@InjectView(R.id.tv_signature_of_personality)
	TextView tv_signature_of_personality;
	@InjectView(R.id.rl_edit)
	RelativeLayout rl_edit;
	@InjectView(R.id.rl_jiaoxuetedian)
	RelativeLayout rl_jiaoxuetedian;
	@InjectView(R.id.rl_signature_of_personality)	//个人签名
	RelativeLayout rl_signature_of_personality;
	@InjectView(R.id.rl_description_me)
	RelativeLayout rl_description_me;
	@InjectView(R.id.rl_juzhudi)	//居住地
	RelativeLayout rl_juzhudi;
	@InjectView(R.id.rl_chushengriqi)//出生日期
	RelativeLayout rl_chushengriqi;
	@InjectView(R.id.et_username)//用户名
	EditText et_username;
	@InjectView(R.id.rg_sex)
	RadioGroup rg_sex;
	@InjectView(R.id.tv_yonghuming)
	TextView tv_yonghuming;
	@InjectView(R.id.rb_man)
	RadioButton rb_man;
	@InjectView(R.id.rb_woman)
	RadioButton rb_woman;
	/**
	 * Set true in MyDatePickerDialog.onCreate and false in its onStop.
	 */
	private boolean isshowdate;
	@InjectView(R.id.rl_xingbie)//性别
	RelativeLayout rl_xingbie;
	@InjectView(R.id.rl_yonghuming)//用户名
	RelativeLayout rl_yonghuming;
	@InjectView(R.id.btn_backpersondata)
	ImageButton btn_backpersondata;

	private SharedPreUtils sharedPreUtils;

	PreparationModel2 model = new PreparationModel2(1);

	private static final int REQUEST_ADDRESS = 6;

	private Calendar c;
	private static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
	DatePickerDialog datePicker;
	/**
	 * Last profile loaded by getNewUserData; it stays null until the first successful response,
	 * and UpPersonData sends nothing while it is null.
	 */
	TeacherInformationEntity informationEntity;
	/**
	 * Sex code sent on save: 1 for man, 0 for woman. It stays null until the server supplies a sex
	 * or the user checks a button, and a null value is left out of the upload.
	 */
	Integer sexint;
	String nicheng;
	String name;
	String sex;
	String phone;
	String email;
	String bithday;
	String address;
    /**
     * Photo count from the last profile load, kept beside the "张" text shown in tv_tedian.
     */
    private Integer tempPhotoSize;
    private DialogHelper dialogHelper;

    /**
     * Bound to the back button through the injector's debounced listener. It hides the keyboard
     * before finish() so the input method does not stay up over the previous screen.
     */
    @OnClick(R.id.btn_backpersondata)
    public void back(){
		closekey();
        finish();
    }




    /**
     * Dispatches taps by view id: the birthday row opens a date dialog, the residence row opens
     * Activity_Province, and the edit row saves.
     */
    public void onEdit(View v) {
		switch (v.getId()) {

		case R.id.rl_chushengriqi:// 日期

			// The dialog starts on today's date whenever informationEntity is null.
			int year = 0, month = 0, dayOfMonth = 0;
			if (informationEntity != null) {

				if (TextUtil.isEmpty(informationEntity.getBirthday() + "")) {
					String[] birthday = DateTimeFormatUtil.getDefault(
							informationEntity.getBirthday(), "yyyy-MM-dd")
							.split("-");
					year = Integer.parseInt(birthday[0]);
					month = Integer.parseInt(birthday[1] + "1");
					dayOfMonth = Integer.parseInt(birthday[2]);
				} else {
					// Time.month is zero-based like DatePickerDialog's month, so the current date
					// can be passed through unchanged.
					Time t2 = new Time();
					t2.setToNow();
					year = t2.year;
					month = t2.month;
					dayOfMonth = t2.monthDay;
				}

			} else {
				Time t2 = new Time();
				t2.setToNow();
				year = t2.year;
				month = t2.month;
				dayOfMonth = t2.monthDay;
			}

			Date now = new Date();
			MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(
					this, onDateSetListener1, year, month, dayOfMonth);
			DatePicker datePicker = myDatePickerDialog.getDatePicker();
			// Capping the picker at the current moment keeps future birthdays from being chosen in
			// the dialog itself.
			datePicker.setMaxDate(now.getTime());
			myDatePickerDialog.show();
			break;
		case R.id.rl_juzhudi:
			Intent intent_ = new Intent(Activity_PersonData_New.this,
					Activity_Province.class);
			// Passes the current residence text so the province screen can start from it; the
			// chosen value returns under "address" with REQUEST_ADDRESS.
			intent_.putExtra("address", tv_juzhudi.getText().toString());
			startActivityForResult(intent_, REQUEST_ADDRESS);
			break;
	
		case R.id.rl_edit:
			toggleEditModel();
			break;
		
		}
	};

	/**
	 * Hides the soft keyboard when the dialog window is created, so a keyboard left open by
	 * et_username does not cover the picker.
	 */
	class MyDatePickerDialog extends DatePickerDialog {
		public MyDatePickerDialog(Context context,
				OnDateSetListener onDateSetListener1, int year, int month,
				int dayOfMonth) {
			super(context, onDateSetListener1, year, month, dayOfMonth);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			isshowdate = true;
			super.onCreate(savedInstanceState);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}

		@Override
		protected void onStop() {
			isshowdate = false;
			super.onStop();
		}
	}

	/**
	 * Writes the chosen date into tv_cheshengriqi as yyyy-MM-dd; this text is what UpPersonData
	 * later sends as the birthday.
	 */
	DatePickerDialog.OnDateSetListener onDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(year, month, day);// 设置选中的年月日为calendar
			Calendar today = Calendar.getInstance();
			// A date after the current time is ignored and the previous text stays, which backs up
			// the picker's max date.
			if (calendar.after(today)) {// after表示第一个日期大于第二个日期
			} else {
				// month is zero-based, so month < 9 means the shown month (month + 1) has one
				// digit and needs a leading zero. For example, year 1990, month 2, day 5 gives
				// "1990-03-05", and month 10, day 15 gives "1990-11-15".
				if (month < 9 && day < 10) {
					tv_cheshengriqi.setText(year + "-0" + (month + 1) + "-0"
							+ day);
				} else if (month < 9 && day >= 10) {
					tv_cheshengriqi.setText(year + "-0" + (month + 1) + "-"
							+ day);
				} else if (month >= 9 && day < 10) {
					tv_cheshengriqi.setText(year + "-" + (month + 1) + "-0"
							+ day);
				} else {
					tv_cheshengriqi.setText(year + "-" + (month + 1) + "-" + day);
				}		
			}
		}
	};

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
		// Any checked id other than rb_man counts as woman (0). The two icon calls keep exactly
		// one button in its selected look.
		if(checkId==R.id.rb_man){
			sexint = 1;
			showManIcon(rb_man, true);
			showWoManIcon(rb_woman, false);
		}else{
			sexint = 0;
			showManIcon(rb_man, false);
			showWoManIcon(rb_woman, true);
		}
	}


	@Override
	public void onClick(View v) {
		// Rows not listed here, such as rl_xingbie and rl_yonghuming, are registered in Control
		// but have no case, so their taps do nothing.
		switch (v.getId()) {
			case R.id.rl_signature_of_personality://个人签名
					Intent intent = new Intent(this, SignatureOfPersonalityActivity.class);
					intent.putExtra("editorTitle", "个性签名");
					intent.putExtra("beforePageData", tv_signature_of_personality.getText().toString());
					startActivityForResult(intent, RERUEST_INTRODUCE_MYSELF);
				break;
			// Opens the album screen. No case in onActivityResult handles RERUEST_ALBUM; the photo
			// count is refreshed only when onEvent receives an update.
			case R.id.rl_jiaoxuetedian:	//我的相册
				Intent intentAlbum=new Intent(this,MyPhotoActivity.class);
				startActivityForResult(intentAlbum,RERUEST_ALBUM);
				break;
			case R.id.rl_description_me://自我描述
					Intent intent1 = new Intent(this,EditorPersonalDataActivity.class);
					intent1.putExtra("editorTitle", "自我描述");
					intent1.putExtra("beforePageData",tv_description_me.getText().toString());
					// Self description uses RERUEST_JINGLI, and its result is written back to
					// tv_description_me.
					startActivityForResult(intent1, RERUEST_JINGLI);
				break;
		}
	}

	private void toggleEditModel() {

			// Trimming before the upload means a name made only of spaces becomes empty, and
			// UpPersonData then sends nothing. "  abc  " is sent as "abc".
			et_username.setText(et_username.getText().toString()
					.trim());
			closekey();
			// 上传数据
			UpPersonData();

		

	}

	/**
	 * Reached through EventCenter while registered; only an event with isUpdate() true reloads the
	 * profile from the server.
	 */
	public void onEvent(UpdateAlbumEvent updateAlbumEvent){
			if(updateAlbumEvent!=null){
				if(updateAlbumEvent.isUpdate()){
					getNewUserData();
				}
			}
	}

	/**
	 * 上传用户信息
	 */
	private void UpPersonData() {
		// Sending needs a loaded profile with a non-empty id and a non-empty name; if either is
		// missing the method returns without a request or message.
		if (informationEntity != null) {
			HashMap<String, Object> params = new HashMap<>();
			if (!TextUtil.isEmpty(informationEntity.getId())) {
				params.put("id", informationEntity.getId());
				if (!TextUtil.isEmpty(et_username.getText().toString())) {
					params.put("name", et_username.getText().toString());
					// Optional values are added only when non-empty, so a cleared signature or
					// description is left out of the request rather than sent as an empty string.
					if (sexint != null) {
						params.put("sex", sexint);
					}
					if (!TextUtil.isEmpty(tv_cheshengriqi.getText().toString())) {
						params.put("birthday", tv_cheshengriqi.getText().toString());
					}
					if (!TextUtil.isEmpty(tv_juzhudi.getText().toString())) {
						params.put("address", tv_juzhudi.getText().toString());
					}
					if (!TextUtil.isEmpty(tv_signature_of_personality.getText().toString())) {
						params.put("signature", tv_signature_of_personality.getText().toString());
					}
                    if (!TextUtil.isEmpty(tv_description_me.getText().toString())) {
                        params.put("introduction", tv_description_me.getText().toString());
                    }

					// The callback runs on success or failure; only a success response changes the
					// screen.
					OkhttpRequestManager.getInstance(Activity_PersonData_New.this).requestAsyn(APPFINAL.modifyTeacherPersonalCenter, 1, params, new ReqCallBack<String>() {
						@Override
						public void onReqSuccess(String result) {
							BaseDataEntity entity = JSON.parseObject(result,BaseDataEntity.class);

							JSONObject tempObject = JSON.parseObject(result.toString());
							// On code 1 the new name is posted as UpdateNiCheng so other
							// registered screens can refresh it, and the activity closes. Any
							// other code shows the server's "msg" text.
							if(entity.getCode()==1){
								SuperToastManager.makeText(Activity_PersonData_New.this, "保存成功",
										Toast.LENGTH_LONG).show();
								UpdateNiCheng updateNiCheng=new UpdateNiCheng();
								updateNiCheng.setNicheng(et_username.getText().toString());
								EventCenter.getInstance().post(updateNiCheng);
								finish();
							}else{
								SuperToastManager.makeText(Activity_PersonData_New.this,tempObject.get("msg").toString(),
										Toast.LENGTH_LONG).show();
							}
						}

						@Override
						public void onReqFailed(String errorMsg) {

						}
					});

				}
			}
		}
	}


    @Override
	public void initView() {
            //句子段落左右对齐
            Util.textAlignment(textView3,textView3.getText().toString(),1,3);
            Util.textAlignment(textView4,textView4.getText().toString(),1,3);
            Util.textAlignment(tv_tedian_title,tv_tedian_title.getText().toString(),1,3);

		// Registration must match the unregister in onDestroy; onEvent is reached only while the
		// activity is registered.
		EventCenter.getInstance().register(Activity_PersonData_New.this);
		sharedPreUtils = new SharedPreUtils(this);

		dialogHelper=new DialogHelper(this);
		dialogHelper.initProgressDialog("", false);
		c = Calendar.getInstance();
		// The load is asynchronous, so Control runs and the views stay in their layout defaults
		// until the response fills them in.
		getNewUserData();

		Control();
	}

	@Override
	public void initUtils() {
	}

	@Override
	public void Control() {

		// The listener is attached here, after getNewUserData has sent its request.
		rg_sex.setOnCheckedChangeListener(this);
		rl_xingbie.setOnClickListener(this);
		rl_yonghuming.setOnClickListener(this);
		rl_signature_of_personality.setOnClickListener(this);
		rl_jiaoxuetedian.setOnClickListener(this);
        rl_description_me.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		// The injected fields are null until ButterKnife.inject runs, so it must follow inflating
		// the layout and come before any use in initView.
		setContentView(R.layout.activity_persondata);
		ButterKnife.inject(this);
	}

	/**
	 * Looks up the teacher profile by the user name stored in SharedPreUtils. A code of 1 with
	 * data replaces informationEntity and refreshes the views; a failed request shows "查询失败".
	 */
	private void getNewUserData() {
		HashMap<String, Object> params = new HashMap<>();
		// The server lookup key is the user name stored under "talretix_ruanko_user_name".
		params.put("userName", new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
		CLog.i(TAG,APPFINAL.searchTeacherPersonalCenter+"/"+(new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name")));
		OkhttpRequestManager.getInstance(this).requestAsyn(
				APPFINAL.searchTeacherPersonalCenter,
				0, params,new ReqCallBack<String>() {
					


					@Override
					public void onReqSuccess(String result) {
						TeacherBaseEntity entity = JSON.parseObject(result,TeacherBaseEntity.class);
						if(entity.getCode()==1 && entity.getData()!=null){
							informationEntity =entity.getData();
							// Saves the server's teacher id under "talretix_teacher_id" each time
							// the profile loads, so the stored value follows the latest response.
							sharedPreUtils.putSharedPreString("talretix_teacher_id", informationEntity.getId());
							showTeacherInfo();
						}
						Log.i(TAG, "response ----->" + result.toString());
					}

					@Override
					public void onReqFailed(String error) {
						showToast("查询失败");
					}


				});

	}
/**
 * 填充数据
 */
	private void showTeacherInfo() {
		if(informationEntity !=null){
			if(!TextUtil.isEmpty(informationEntity.getTeacherName())){
				tv_yonghuming.setText(informationEntity.getTeacherName());
				et_username.setText(informationEntity.getTeacherName());
				et_username.setSelection(informationEntity.getTeacherName().length());
			}
			// Sex 0 selects woman, and any other non-null value selects man; sexint takes the
			// server value so an unchanged sex is still uploaded.
			if(informationEntity.getSex()!=null){
				sexint = informationEntity.getSex();
				if(informationEntity.getSex()==0){
					rb_woman.setChecked(true);
					showManIcon(rb_man, false);
					showWoManIcon(rb_woman, true);
				}else{
					rb_man.setChecked(true);
					showManIcon(rb_man, true);
					showWoManIcon(rb_woman, false);
				}
			}
			if(!TextUtil.isEmpty(informationEntity.getSignature())){
				tv_signature_of_personality.setText(informationEntity.getSignature());
			}
			// The count is shown as a number followed by "张"; a null count leaves the previous
			// text in place.
			if(informationEntity.getPhotoSize()!=null){
                tempPhotoSize=informationEntity.getPhotoSize();
                tv_tedian.setText(informationEntity.getPhotoSize()+"张");
			}
			if(!TextUtil.isEmpty(informationEntity.getIntroduction())){
				tv_description_me.setText(informationEntity.getIntroduction());
			}
			// A birthday of 0 is treated as unset and leaves the field blank; any other value is
			// formatted as yyyy-MM-dd.
			if(informationEntity.getBirthday()!=0){
				tv_cheshengriqi.setText(DateTimeFormatUtil.getDefault(informationEntity.getBirthday(),"yyyy-MM-dd"));
			}
			if(!TextUtil.isEmpty(informationEntity.getAddress())){
				tv_juzhudi.setText(informationEntity.getAddress());
			}

		}
	}


	/**
	 *   选中的显示图片设置 男
	 */
	public void showManIcon(RadioButton btn, boolean istrue) {
		// Both drawables are loaded on every call, but only the one matching istrue is used.
		Drawable drawableTrue = getResources().getDrawable(
				R.drawable.icon_selected_man);
		Drawable drawableFalse = getResources().getDrawable(
				R.drawable.icon_unselected_man);

		if (istrue) {
			// setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to
			// the drawable's minimum width and height first.
			drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(),
					drawableTrue.getMinimumHeight());
			btn.setCompoundDrawables(drawableTrue, null, null, null);
		} else {
			drawableFalse.setBounds(0, 0, drawableFalse.getMinimumWidth(),
					drawableFalse.getMinimumHeight());
			btn.setCompoundDrawables(drawableFalse, null, null, null);
		}
	}

	/**
	 *   选中的显示图片设置 女
	 */
	public void showWoManIcon(RadioButton btn, boolean istrue) {
		// Same as showManIcon, using the woman icons for rb_woman.
		Drawable drawableTrue = getResources().getDrawable(
				R.drawable.icon_selected_woman);
		Drawable drawableFalse = getResources().getDrawable(
				R.drawable.icon_unselected_woman);

		if (istrue) {
			drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(),
					drawableTrue.getMinimumHeight());
			btn.setCompoundDrawables(drawableTrue, null, null, null);
		} else {
			drawableFalse.setBounds(0, 0, drawableFalse.getMinimumWidth(),
					drawableFalse.getMinimumHeight());
			btn.setCompoundDrawables(drawableFalse, null, null, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as back-out cancels, leave the fields as they were.
		// Inside this branch data is read without a null check.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
				case REQUEST_ADDRESS:
					tv_juzhudi.setText(data.getStringExtra("address"));
					break;
				// The editor sends its text under "editorData"; an empty result clears the field,
				// so the next save leaves the signature out.
				case RERUEST_INTRODUCE_MYSELF://个人签名返回结果
					String introduceMyselfString = data.getStringExtra("editorData");
					if(!TextUtil.isEmpty(introduceMyselfString)){
						tv_signature_of_personality.setText(introduceMyselfString);
					}else{
						tv_signature_of_personality.setText("");
					}

					break;
				case RERUEST_TEDIAN://教学特点返回结果

					String teDianString= data.getStringExtra("editorData");

					if(!TextUtil.isEmpty(teDianString)){
						tv_tedian.setText(teDianString);
					}else{
						tv_tedian.setText("");
					}

					break;
				case RERUEST_JINGLI://自我描述返回结果
					String jingLiString= data.getStringExtra("editorData");
					if(!TextUtil.isEmpty(jingLiString)){
						tv_description_me.setText(jingLiString);
					}else{
						tv_description_me.setText("");
					}
					break;

			}
		}
	}

	@Override
	public void closekey() {
		// peekDecorView returns null before the window has a decor view, and then there is nothing
		// to hide.
		View view = Activity_PersonData_New.this.getWindow().peekDecorView();
		if (view != null) {
			// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(
					"input_method");
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	@Override
	protected void onDestroy() {
		// Unregistering here ends the EventCenter registration begun in initView, so no later
		// UpdateAlbumEvent reaches this destroyed activity.
		super.onDestroy();
		KeyBoardUtils.closeKeybord(Activity_PersonData_New.this);
		EventCenter.getInstance().unregister(Activity_PersonData_New.this);
	}
	
}
