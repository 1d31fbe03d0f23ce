/*
 * Collects filter choices for a resource listing, including resource source, and returns them to
 * the screen that launched it. initView maps int codes and a price array from the launching intent
 * to display strings with Dictionary and shows them, using 全部 where a code is -1. Row taps open
 * Activity_ChooseTag for a result, keyed by a CHOOSE_* code, and onActivityResult writes the
 * returned string into the matching field and label, resetting grade when it no longer fits the
 * stage. Confirm returns six strings with flag as the result code. Control depends on initView
 * having found the row views first.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.FragmentMarket;
import com.talretix.preparationtools.utils.Dictionary;

public class Activity_Filter2 extends BaseActivity {
	/**
	 * rl_resourcefrom and tv_sfrom add the source row to the five rows handled in the same way as
	 * the others.
	 */
	private RelativeLayout rl_back_filter, rl_price, rl_phaseofstudying,rl_resourcefrom ,rl_subject, rl_gride, rl_resourcetype, rl_comfi;
	private TextView tv_sp, tv_sb, tv_semester, tv_sgrade, tv_stype,tv_sfrom;

	/**
	 * Display strings for each criterion; confirm returns them unchanged, so null means nothing
	 * picked or no lookup result.
	 */
	private String price = null, subject = null, semester = null,grade = null, type = null, sourcefrom = null;
	/**
	 * Set from the launching intent with default 0; it becomes the result code passed to
	 * setResult.
	 */
	private int flag;

	@Override
	public void onClick(View v) {
		// Prepared for the chooser rows only; confirm may swap it for another intent.
		Intent intent = new Intent(this, Activity_ChooseTag.class);
		switch (v.getId()) {
		case R.id.rl_back_filter:
			finish();
			break;
		case R.id.rl_price:
			// The same CHOOSE_* value goes out as the mode extra and as the request code, so the
			// result comes back to the matching case in onActivityResult.
			requestCode = Activity_ChooseTag.CHOOSE_JIAGE;
			intent.putExtra("CHOOSE_TYPE", requestCode);			
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sp.getText().toString());			
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_subject:
			requestCode = Activity_ChooseTag.CHOOSE_XUEKE;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sb.getText().toString());			
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_phaseofstudying:
			requestCode = Activity_ChooseTag.CHOOSE_XUEDUAN;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_semester.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_gride:
			requestCode = Activity_ChooseTag.CHOOSE_NIANJI;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			// Passes the currently selected stage along, null when none has been set yet.
			intent.putExtra("CHOOSE_TYPE_XUEDUAN", semester);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sgrade.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_resourcetype:
			requestCode = Activity_ChooseTag.CHOOSE_ZIYUANLEIXING;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_stype.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_resourcefrom:
			requestCode = Activity_ChooseTag.CHOOSE_ZIYUANLAIYUAN;
			intent.putExtra("CHOOSE_TYPE", requestCode);
			// The source label's text, possibly 全部, becomes the chooser's starting value.
			intent.putExtra("CHOOSE_ORIGIN_VALUE", tv_sfrom.getText().toString());
			startActivityForResult(intent, requestCode);
			break;
		case R.id.rl_comfi:
			// Flags 1 and 2 get a fresh intent; any other flag keeps the chooser intent above,
			// which only serves as a data carrier for setResult.
			if (flag == 1) {
				intent = new Intent(this, FragmentMarket.class);
			}
			if (flag == 2) {
				intent = new Intent(this, Activity_New_MyResource.class);
			}
			if (flag == 3) {

			}
			intent.putExtra("price", price);
			intent.putExtra("subject", subject);
			intent.putExtra("stages", semester);
			intent.putExtra("grade", grade);
			intent.putExtra("type", type);
			// Unlike the other filter screen, the source selection is returned as well.
			intent.putExtra("from", sourcefrom);
			setResult(flag, intent);
			finish();
			break;

		}
	}

	/**
	 * Stores the last chooser code sent; onActivityResult's parameter shadows it.
	 */
	private int requestCode;

	@Override
	public void initView() {

		initParams();
		rl_back_filter = (RelativeLayout) findViewById(R.id.rl_back_filter);
		rl_price = (RelativeLayout) findViewById(R.id.rl_price);
		rl_phaseofstudying = (RelativeLayout) findViewById(R.id.rl_phaseofstudying);
		rl_subject = (RelativeLayout) findViewById(R.id.rl_subject);
		rl_gride = (RelativeLayout) findViewById(R.id.rl_gride);
		rl_resourcetype = (RelativeLayout) findViewById(R.id.rl_resourcetype);
		rl_resourcefrom = (RelativeLayout) findViewById(R.id.rl_resourcefrom);
		rl_comfi = (RelativeLayout) findViewById(R.id.rl_comfi);
		tv_sp = (TextView) findViewById(R.id.tv_sp1);
		tv_sb = (TextView) findViewById(R.id.tv_sb1);
		tv_semester = (TextView) findViewById(R.id.tv_semester1);
		tv_sgrade = (TextView) findViewById(R.id.tv_sgrade1);
		tv_stype = (TextView) findViewById(R.id.tv_stype1);
		tv_sfrom= (TextView) findViewById(R.id.tv_from);
		// Boxed from getIntExtra's primitive int, so these are never null and each if block below
		// executes; an absent extra becomes -1.
		Integer xueKe = getIntent().getIntExtra("subject", -1);
		Integer xueDuan = getIntent().getIntExtra("stages", -1);
		Integer nianJi = getIntent().getIntExtra("grade", -1);
		Integer ziYuanLeiXing = getIntent().getIntExtra("type", -1);
		Integer ziYuanLaiYuan = getIntent().getIntExtra("from", -1);
		String[] priceArray = getIntent().getStringArrayExtra("price");

		// No price array leaves price null and tv_sp showing whatever the layout defines.
		if (priceArray != null) {
			price = Dictionary.getJiaGeArea(priceArray);
			tv_sp.setText((price == null)?"全部":price);
		}

		if (xueKe != null) {
			// A code of -1 shows 全部 in the label, but the field still holds Dictionary's result
			// for -1, and confirm returns that; the blocks below behave the same.
			subject = Dictionary.XueKe(xueKe);
			tv_sb.setText((xueKe == -1)?"全部":subject);
		}

		if (xueDuan != null) {
			semester = Dictionary.XueDuan(xueDuan);
			tv_semester.setText((xueDuan == -1)?"全部":semester);
		}

		if (nianJi != null) {
			grade = Dictionary.NianJi(nianJi);
			tv_sgrade.setText((nianJi == -1)?"全部":grade);
		}

		if (ziYuanLeiXing != null) {
			type = Dictionary.ZiyuanLeixing(ziYuanLeiXing);
			tv_stype.setText((ziYuanLeiXing == -1)?"全部":type);
		}
		
		if (ziYuanLaiYuan != null) {
			// Same pattern for the source: ziYuanLaiYuan -1 shows 全部 while sourcefrom keeps
			// Dictionary.ZiyuanLaiyuan(-1).
			sourcefrom= Dictionary.ZiyuanLaiyuan(ziYuanLaiYuan);
			tv_sfrom.setText((ziYuanLaiYuan == -1)?"全部":sourcefrom);
		}
	}

	private void initParams() {
		flag = getIntent().getIntExtra("flag", 0);

	}

	@Override
	public void initUtils() {	}

	@Override
	public void Control() {
		// Relies on initView, since these row fields are null until it runs.
		rl_back_filter.setOnClickListener(this);
		rl_price.setOnClickListener(this);
		rl_subject.setOnClickListener(this);
		rl_phaseofstudying.setOnClickListener(this);
		rl_gride.setOnClickListener(this);
		rl_resourcetype.setOnClickListener(this);
		rl_resourcefrom.setOnClickListener(this);
		rl_comfi.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_filter2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the chooser closes without data, nothing changes; resultCode is ignored.
		if (data != null) {
			switch (requestCode) {
			case Activity_ChooseTag.CHOOSE_JIAGE:
				price = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sp.setText(price);
				break;
			case Activity_ChooseTag.CHOOSE_XUEKE:
				subject = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sb.setText(subject);
				break;
			case Activity_ChooseTag.CHOOSE_XUEDUAN:
				semester = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_semester.setText(semester);
				// The Boolean is checked for null before negation to avoid an unboxing exception;
				// a grade outside the new stage, or one that cannot be judged, is reset to null
				// with the label showing 全部.
				if (Dictionary.isNianjiInXuDuan(grade, semester)==null ||!Dictionary.isNianjiInXuDuan(grade, semester)){
					grade=null;
					tv_sgrade.setText("全部");
				}
				break;
			case Activity_ChooseTag.CHOOSE_NIANJI:
				grade = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sgrade.setText(grade);
				// The stage is always rederived from the grade here, even when the grade is 全部,
				// and the label falls back to 全部 when no stage is found.
				semester=Dictionary.getXuduanByNianji(grade);
				tv_semester.setText((semester==null)?"全部":semester);
				break;
			case Activity_ChooseTag.CHOOSE_ZIYUANLEIXING:
				type = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_stype.setText(type);
				break;
			case Activity_ChooseTag.CHOOSE_ZIYUANLAIYUAN:
				sourcefrom = data.getStringExtra("CHOOSE_TYPE_RESULT");
				tv_sfrom.setText(sourcefrom);
				break;
			}
		}
	}

}
