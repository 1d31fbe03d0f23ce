/*
 * Password-recovery menu offering a back button and two recovery choices, phone or email. Both
 * choices open Activity_PhoneFind, and the email one adds the extra "mail" set to true. The screen
 * subscribes to EventBus in initView and unsubscribes in onDestroy; while subscribed, a
 * ClosePdActivity event with isClose set closes it. Each tapped view stays unclickable for three
 * seconds to block repeated taps.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.event.ClosePdActivity;

import de.greenrobot.event.EventBus;

/*
 * 忘记密码
 */
public class Activity_ForgetPD extends BaseActivity {

	private RelativeLayout rl_back_fpd,rl_findbyphone,rl_findbyemail;
	@Override
	public void onClick(final View v) {
		//防止重复点击
		v.setClickable(false);
		// Disables the tapped view, then posts a task that re-enables it 3000 ms later; the click
		// is still handled at once by the switch below.
		Handler handler=new Handler();
		Runnable r=new Runnable() {

			public void run() {
				v.setClickable(true);
				}
			};
			handler.postDelayed(r,   3000);
			
		switch (v.getId()) {
		case R.id.rl_back_fpd:
			finish();
			break;
		case R.id.rl_findbyphone:
			Intent intent = new Intent(this,Activity_PhoneFind.class);
			startActivity(intent); 
			break;
		case R.id.rl_findbyemail:
			Intent intent_email = new Intent(this,Activity_PhoneFind.class);
			// Activity_PhoneFind tells the two recovery modes apart only by this boolean extra.
			intent_email.putExtra("mail", true);
			startActivity(intent_email); 
			break;
		default:
			break;
		}

	}

	@Override
	public void initView() {
		rl_back_fpd = (RelativeLayout) findViewById(R.id.rl_back_fpd);
		rl_findbyemail = (RelativeLayout) findViewById(R.id.rl_findbyemail);
		rl_findbyphone = (RelativeLayout) findViewById(R.id.rl_findbyphone);
		// 注册
        EventBus.getDefault().register(this);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_fpd.setOnClickListener(this);
		rl_findbyphone.setOnClickListener(this);
		rl_findbyemail.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_fogetpd);

	}
	/**
	 * EventBus finds this handler by the method name onEvent and the event type, so renaming it or
	 * changing its parameter stops delivery.
	 */
	public void onEvent(ClosePdActivity closeActivity) {
	        if (closeActivity.isClose) {
	            finish();
	        }
	    }
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Unregistering here pairs with the registration in initView, so a destroyed activity
	        // no longer receives events.
	        EventBus.getDefault().unregister(this);
	    }
	
}
