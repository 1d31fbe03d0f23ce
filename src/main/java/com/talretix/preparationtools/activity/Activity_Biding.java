/*
 * Lets the user place a bid on a bounty. The bounty id and bounty type come from the launching
 * intent, and the user id comes from the "loginstate" shared preferences. The user picks one of
 * their own resources through Activity_BidSelectPrice, started for a result, and its details are
 * shown here. The bid is then posted with the typed price and description. When the bounty type is
 * 8, the resource row is hidden, no resource is needed and a different endpoint is used. A server
 * code of "1" returns result 100 to the caller and closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Biding extends BaseActivity {
	private ImageView im_bidim;
	private RelativeLayout  rl_back_biding, rl_selebidres, rl_bidingsured;
	private LinearLayout ll_mb;
	private TextView tv_desbid, tv_sebb, tv_foldernameb, tv_gaozhongb,tv_nianjib,xuekeb;// 文件名称
	private EditText et_input_money;// 金钱
	private EditText et_maioshu;// 描述
	/**
	 * Stays null until a resource comes back from the selection screen, and Bid() checks it to
	 * require a selection.
	 */
	private MyResc myResc = null;
	/**
	 * The most digits lengthfilter allows after the decimal point.
	 */
	private static final int DECIMAL_DIGITS = 2;

	private String bountyId;
	private String marketResourceId;
	private String resourceTitle;
	private String description;
	private String resourceImg, userid;
	private int grade;
	private float price;
	private int type;
	private int stage;
	private int subject;
	/**
	 * Holds -1 when the launching intent lacks the extra; the value 8 changes the layout, the
	 * validation and the endpoint.
	 */
	private int xushangLeiXing;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_biding:
			finish();
			break;
		case R.id.rl_selebidres:
			Intent in = new Intent(this, Activity_BidSelectPrice.class);
			// The request code 112 must match the check in onActivityResult, or the selection is
			// ignored.
			startActivityForResult(in, 112);
			break;
		case R.id.rl_bidingsured:
			Bid();
			break;

		default:
			break;
		}

	}

	/**
	 * Sends the bid only after validation, and any failed check shows a toast and sends nothing.
	 * The price is sent as typed after trimming.
	 */
	private void Bid() {

		RequestParams params = new RequestParams();
		params.put("xuanShangId", bountyId);
		params.put("yongHuId", userid);
		params.put("woDeZiYuanId", marketResourceId);
		params.put("jiaGe", et_input_money.getText().toString().trim());
		// The trimmed text must be at least 10 characters, but the untrimmed text is what gets
		// sent.
		if (TextUtil.isEmpty(et_maioshu.getText().toString().trim()) || et_maioshu.getText().toString().trim().length() < 10) {
			SuperToastManager.makeText(this, getResources().getString(R.string.pleace_input_des), Toast.LENGTH_SHORT).show();
		} else {
			params.put("miaoShu", et_maioshu.getText().toString());

			// A resource is required unless the bounty type is 8, which hides the selection row.
			if (myResc == null && xushangLeiXing!=8) {
				SuperToastManager.makeText(this, getResources().getString(R.string.pleace_select_res), Toast.LENGTH_SHORT).show();
			} else {
				String url= "";
				if(xushangLeiXing==8){
					url = APPFINAL.yueJuanJingBiao;
				}else{
					url = APPFINAL.ziYuanJingBiao;
				}

				SysooLin.i(url+"?"+params.toString());
				MyApplication.ahc.post(url, params, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						CLog.i(TAG, response.toString());
						try {
							// The code is compared as a string; for any other code the server's
							// own message is shown. A missing key only prints the JSONException.
							if (response.getString("code").equals("1")) {
								SuperToastManager.makeText(Activity_Biding.this, "竞标成功", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent();
								// The result code 100, with an empty intent, tells the caller that
								// the bid succeeded.
								setResult(100, intent);
								finish();
							} else {
								SuperToastManager.makeText(Activity_Biding.this, response.getString("message"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
					}

				});

			}

		}

	}

	@Override
	public void initView() {
		// Must run before the type check at the end of this method, because xushangLeiXing is only
		// read from the intent here.
		initParams();
		rl_back_biding = (RelativeLayout) findViewById(R.id.rl_back_biding);
		rl_selebidres = (RelativeLayout) findViewById(R.id.rl_selebidres);
		tv_desbid = (TextView) findViewById(R.id.tv_desbid);
		tv_sebb = (TextView) findViewById(R.id.tv_sebb);
		tv_foldernameb = (TextView) findViewById(R.id.tv_foldernameb);
		tv_gaozhongb = (TextView) findViewById(R.id.tv_gaozhongb);
		tv_nianjib= (TextView)findViewById(R.id.tv_nianjib);
		xuekeb= (TextView)findViewById(R.id.xuekeb);
		ll_mb = (LinearLayout) findViewById(R.id.ll_mb);
		rl_bidingsured = (RelativeLayout) findViewById(R.id.rl_bidingsured);
		im_bidim = (ImageView) findViewById(R.id.im_bidim);
		et_input_money = (EditText) findViewById(R.id.et_input_money);
		et_maioshu = (EditText) findViewById(R.id.et_maioshu);
		// lengthfilter is a field initializer, so it is already set when initView runs.
		et_input_money.setFilters(new InputFilter[] { lengthfilter });
		// Drops emoji and caps the description at 300 characters.
		et_maioshu.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(300) });
		if(xushangLeiXing==8){
			rl_selebidres.setVisibility(View.GONE);
		}
	}
	private void initParams() {
		bountyId = getIntent().getStringExtra("xid");
		xushangLeiXing = getIntent().getIntExtra("xushangLeiXing", -1);
		userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("userId", "");
	}

	@Override
	public void initUtils() {
	}

	@Override
	public void Control() {
		// Relies on initView having assigned these views, or these calls would fail on null.
		rl_back_biding.setOnClickListener(this);
		rl_selebidres.setOnClickListener(this);
		rl_bidingsured.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_biding);
	}

	/**
	 * 输入框小数位数过滤
	 */
	InputFilter lengthfilter = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CLog.i(TAG, dest.toString() + ",  " + source.toString());
			// A deletion arrives as an empty source, and falling through to return null accepts it
			// unchanged.
			if ("".equals(source.toString())) {// 删除等特殊字符，直接返回

			} else {
				String dStr = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
				// The text as it would read after the edit is inspected, so the dot itself is never
				// restricted and a second dot is also accepted.
				String[] splitArray = dStr.split("\\.");
				// For example, inserting "5" at the end of "12.34" gives "12.345", which splits
				// into "12" and "345" for a diff of 1, so the insertion is rejected. Typing "12."
				// gives only one part, because split drops trailing empty strings, so it is
				// accepted.
				if (splitArray.length > 1) {
					String dotValue = splitArray[1];
					// Counts how many digits after the dot exceed DECIMAL_DIGITS.
					int diff = dotValue.length() - DECIMAL_DIGITS;
					if (diff > 0) {
						// The whole insertion is rejected when it would exceed the limit, and any
						// selected text it would replace is kept.
						return dest.subSequence(dstart, dend);
					}
				}
			}
			return null;
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked: any non-null data for request 112 is applied, and
		// missing extras fall back to -1 or null.
		if (data != null) {
			if (requestCode == 112) {
				grade = data.getIntExtra("grade", -1);
				price = data.getFloatExtra("price", -1);
				type = data.getIntExtra("type", -1);
				stage = data.getIntExtra("stage", -1);
				subject = data.getIntExtra("subject", -1);
				marketResourceId = data.getStringExtra("marketResourceId");
				System.out.println("zuo-----marketResourceId-2222-" + marketResourceId);
				resourceTitle = data.getStringExtra("resourceTitle");
				description = data.getStringExtra("description");
				resourceImg = data.getStringExtra("resourceImg");
				myResc = (MyResc) data.getSerializableExtra("myResces");
				
				// Shows the selected-resource block and hides the prompt; INVISIBLE keeps the
				// prompt's space in the layout.
				ll_mb.setVisibility(View.VISIBLE);
				tv_sebb.setVisibility(View.INVISIBLE);
				// Only a non-null description is parsed as HTML; otherwise the text is set to
				// null, which clears it.
				if (description != null) {
					tv_desbid.setText(Html.fromHtml(description));
				} else {
					tv_desbid.setText(description);
				}
				tv_foldernameb.setText(resourceTitle);
				
				String xueduan = (Dictionary.XueDuan(stage))+ "";
				String nianji = (Dictionary.NianJi(grade))+ "";
				String xueke = (Dictionary.XueKe(subject))+ "";
				// Each label is shown only when its dictionary text is non-empty and hidden
				// otherwise, so a stale label from an earlier selection does not remain.
				if (!TextUtil.isEmpty(xueduan)) {
					tv_gaozhongb.setText(xueduan);
					tv_gaozhongb.setVisibility(View.VISIBLE);
				}else {
					tv_gaozhongb.setVisibility(View.GONE);
				}
				if (!TextUtil.isEmpty(nianji)) {
					tv_nianjib.setText(nianji);
					tv_nianjib.setVisibility(View.VISIBLE);
				}else {
					tv_nianjib.setVisibility(View.GONE);
				}
				if (!TextUtil.isEmpty(xueke)) {
					xuekeb.setText(xueke);
					xuekeb.setVisibility(View.VISIBLE);
				}else {
					xuekeb.setVisibility(View.GONE);
				}

				// The image URL is encoded before loading, and the same icon serves as both the
				// placeholder and the error image.
				Picasso.with(Activity_Biding.this).load(URLHelper.encodedURL(resourceImg)).placeholder(R.drawable.icon_bidding)
						.error(R.drawable.icon_bidding).into(im_bidim);
			}
		}

	}

}
