/*
 * Lets the user submit a complaint text about one resource, whose id arrives as the "rid" intent
 * extra. Tapping the confirm area sends the text and that id to the complaint endpoint, and empty
 * text is rejected with a toast before any request is made. When the response "code" is "1", the
 * keyboard is hidden, a success toast is shown and finishiDelay is called with 1500. Any other
 * code shows the server's "message".
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Complaint extends BaseActivity {
	private RelativeLayout rl_back_complain;
	private RelativeLayout rl_complainsure;
	private EditText ed_complain;
	private String marketResourceId;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_complain);
	}

	@Override
	public void initView() {
		initParams();
		rl_back_complain = (RelativeLayout) findViewById(R.id.rl_back_complain);
		rl_complainsure = (RelativeLayout) findViewById(R.id.rl_complainsure);
		ed_complain = (EditText) findViewById(R.id.ed_complain);
	}
	@Override
	public void closekey() {
		// peekDecorView returns null when the window has no decor view yet. The check then skips
		// hiding the keyboard instead of asking for a window token from a missing view.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private void initParams() {
		// Read once and sent unchanged with every complaint from this screen.
		marketResourceId = getIntent().getStringExtra("rid");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_complain.setOnClickListener(this);
		rl_complainsure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_complain:
			finish();
			break;

		case R.id.rl_complainsure:
			upComplain(ed_complain.getText().toString());
			break;
		}

	}

	// 投诉
	// /market_gateway/complaintToMarketResources
	// comment 投诉内容
	// marketResourceId 资源id
	private void upComplain(String com) {
		// Only an empty string is rejected here; any other text is sent as typed.
		if (com.length() == 0) {
			SuperToastManager.makeText(Activity_Complaint.this, "投诉内容不能为空",
					Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			params.put("marketResourceId", marketResourceId);
			params.put("comment", com);
			MyApplication.ahc.post(APPFINAL.BaseUrl
					+ "/market_gateway/complaintToMarketResources", params,
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							try {
								// Success is the string "1". A missing "code", or a missing
								// "message" on any other code, throws JSONException, which is only
								// printed, so no toast appears.
								if (response.getString("code").equals("1")) {
									closekey();
									SuperToastManager.makeText(Activity_Complaint.this, "投诉成功",
											Toast.LENGTH_SHORT).show();
									finishiDelay(1500);
								}else{
									SuperToastManager.makeText(Activity_Complaint.this,response.getString("message") ,
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
						}
					});

		}
	}

}
