/*
 * Lets the user type a tag name and submits it to the server's add-tag endpoint for the current
 * user. The confirm click reads the text field and passes it to save. save rejects an empty name
 * with a toast and otherwise posts the request through the shared response handler. That handler
 * reaches the activity only through a soft reference. On a success code it announces the change on
 * two event buses and closes the screen; otherwise it shows the server message or a failure toast.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talretix.database.MyDataBaseHelp;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.TagEvent;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CreatTag extends BaseActivity {

	private RelativeLayout rl_back_creat;
	private EditText ed_creattag;
	private RelativeLayout rl_selcreat;
	private MyDataBaseHelp database;
	private String userid;
	/**
	 * One handler instance serves every submit click, so repeated clicks reuse it. It is built at
	 * field initialisation, so it exists before any click can arrive.
	 */
	CreateTagJsonHttpResponseHandler createTagJsonHttpResponseHandler = new CreateTagJsonHttpResponseHandler(this);
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_creat:
			finish();
			break;
		case R.id.rl_selcreat:
			String tag = ed_creattag.getText().toString();
			save(tag);
			break;

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the field is cleared here; the handler already handed to post is untouched, which
		// is why it checks its reference before every use of the activity.
		createTagJsonHttpResponseHandler = null;
		System.gc();
	}

	private void save(final String tag) {

		// TextUtils.isEmpty treats both null and "" as empty; a name made only of spaces is not
		// empty and is sent as is.
		if (TextUtils.isEmpty(tag)) {
			SuperToastManager.makeText(this, "标签名不能为空", Toast.LENGTH_SHORT)
			.show();
		} else {
			RequestParams params=new RequestParams();
			// The user id comes from the application-wide user object, not from the userid field
			// read out of preferences.
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			params.put("biaoQianMing", tag);
			Log.i("test", "tag url = " + APPFINAL.addTag + "?" + params.toString());
			MyApplication.ahc.post(APPFINAL.addTag, params, createTagJsonHttpResponseHandler);
		}

		
	}

	@Override
	public void initView() {
		initParams();

		database = new MyDataBaseHelp(this);
		rl_back_creat = (RelativeLayout) findViewById(R.id.rl_back_creat);
		ed_creattag = (EditText) findViewById(R.id.ed_creattag);
		rl_selcreat = (RelativeLayout) findViewById(R.id.rl_selcreat);
		
	}

	private void initParams() {
		SharedPreferences spf = getSharedPreferences("loginstate",
				Context.MODE_PRIVATE);

		userid = spf.getString("userId", "");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_creat.setOnClickListener(this);
		rl_selcreat.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_creatag);
	}
	
	private static final class CreateTagJsonHttpResponseHandler extends JsonHttpResponseHandler {
		
		/**
		 * A soft reference keeps the pending request from holding the activity strongly reachable;
		 * get() returns null once it is cleared, and each callback checks for that before touching
		 * the UI.
		 */
		private SoftReference<Activity_CreatTag> main;

		public CreateTagJsonHttpResponseHandler(Activity_CreatTag main) {
			this.main = new SoftReference<Activity_CreatTag>(main);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			if (main.get() != null) {
				try {
					
					// getString throws JSONException when "code" is absent, which lands in the
					// catch and shows nothing; only the string "1" counts as success, and a
					// numeric 1 is also read back as "1".
					if(response.getString("code").equals("1")){
						SuperToastManager.makeText(main.get(), "添加成功", Toast.LENGTH_SHORT).show();
						TagEvent tagEvent=new TagEvent();
						// Both the EventCenter and the default EventBus are notified, so listeners
						// on either bus can refresh their tag lists before this screen finishes.
						EventCenter.getInstance().post(tagEvent);
						EventBus.getDefault().post("fresh_tag_list");
						main.get().finish();
						
						
					}else{
						// Any other code shows the server's "message"; if that key is missing,
						// getString throws and no toast appears.
						SuperToastManager.makeText(main.get(), response.getString("message"), Toast.LENGTH_SHORT).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			// Called by the library when the request fails; the toast is shown only while the
			// activity is still referenced.
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (main.get() != null) {
				SuperToastManager.makeText(main.get(), "添加失败", Toast.LENGTH_SHORT).show();
			}
		}
		
	}

}
