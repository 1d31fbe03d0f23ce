/*
 * Builds the about screen: app name with version, two fixed images, and a title and body fetched
 * from the server. initView finds the views, fills the fixed parts, wires the clicks and starts
 * getdata, whose response fills tv_titleus and tv_info. Tapping dianhua opens the dialer with the
 * service number, and rl_left closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.VserionNameUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AboutUs  extends BaseActivity implements View.OnClickListener  {

	private RelativeLayout rl_left;

	private TextView tv_info;

	private TextView tv_center;

	private TextView tv_titleus;

	private TextView tv_logo;

	/**
	 * logo flag
	 */
	private ImageView iv_logo;

	private Drawable mDrwable1;

	private Drawable mDrwable2;

	/**
	 * title and info keep their earlier value when the response lacks biaoTi or neiRong, so on a
	 * first load a missing key sets the text view to null.
	 */
	private String title;

	private String info;

	private LinearLayout dianhua;

	private ImageView im_erweima;

	private void initCtrol() {
		dianhua.setOnClickListener(this);
		rl_left.setOnClickListener(this);
	}

	@Override
	public void initView() {
		rl_left = (RelativeLayout) findViewById(R.id.rl_left);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_titleus = (TextView) findViewById(R.id.tv_titleus);
		tv_logo = (TextView) findViewById(R.id.tv_logo);
		dianhua = (LinearLayout) findViewById(R.id.dianhua);
		// The version from VserionNameUtil follows the app name after one space.
		tv_logo.setText(getResources().getString(R.string.app_name)
				+ " "
				+ VserionNameUtil
						.getVersionName2(Activity_AboutUs.this));
		iv_logo = (ImageView) findViewById(R.id.iv_logo);
		im_erweima = (ImageView) findViewById(R.id.im_erweima);

		mDrwable1 = getResources().getDrawable(R.drawable.icon_erewima_logo);

		mDrwable2 = getResources().getDrawable(R.drawable.about_us);

		iv_logo.setImageDrawable(mDrwable2);
		im_erweima.setImageDrawable(mDrwable1);

		tv_center.setText(getResources().getString(
				R.string.activity_about_us));

		// Clicks are wired before the request starts; the text views are filled later, when the
		// response arrives.
		initCtrol();
		getdata();
	}

	private void getdata() {
		MyApplication.ahc.post(APPFINAL.aboutUs, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				System.out.println("tutu = " + response.toString());
				// A response without a "list" key changes nothing on screen.
				if (response.has("list")) {
					try {
						// Only the first element of "list" is used; an empty array throws
						// JSONException at getJSONObject(0), which is caught and leaves both text
						// views unchanged.
						JSONObject j = response.getJSONArray("list").getJSONObject(
								0);
						if (j.has("biaoTi")) {
							title = j.getString("biaoTi");
						}
						if (j.has("neiRong")) {
							info = j.getString("neiRong");
						}
						tv_titleus.setText(title);
						tv_info.setText(info);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		});
	}

	@Override
	public void setContentView() {
		this.setContentView(R.layout.activity_aboutus);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}


	@Override
	public void onClick(View v) {
		Intent intentb;
		switch (v.getId()) {
			case R.id.dianhua:

				try{
					// ACTION_DIAL opens the dialer with the number filled in and leaves placing
					// the call to the user; any exception, such as no app for the intent, is
					// caught and shown as a toast.
					intentb = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.service_phone)));
					startActivity(intentb);
				}catch(Exception e){
					e.printStackTrace();
					SuperToastManager.makeText(Activity_AboutUs.this,"打开电话出错").show();
				}
				break;

			case R.id.rl_left:
				finish();
				break;

			default:
				break;
		}
	}

}
