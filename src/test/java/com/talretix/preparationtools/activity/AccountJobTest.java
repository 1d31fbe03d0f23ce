/*
 * Drives the account screens as a user would: each test opens an entry screen, types into its
 * fields, taps its buttons and uses host.follow to reach the next screen. Results are checked in
 * three places: the toasts shown, the requests and state the backend recorded, and the signed-in
 * user that MyApplication holds. WeChat, Weibo and QQ accounts are set on the SDK classes before a
 * test taps their buttons and are cleared after each test. Verification codes are read from the
 * backend's state once the app has asked for them.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.johnpersano.supertoasts.SuperToast;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.models.User;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from their entry screens: register, forgot password, third-party sign-in with
 * its phone binding, and settings. A sent code is read as a run reads it, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends JobTest {

	/** The device between tests: no signed-in WeChat, Weibo or QQ. */
	@After
	public void cleanUp() {
		// These accounts are static, so without clearing them a later test would start signed in
		// to an SDK account it never set.
		WXAPIFactory.clearAccount();
		SsoHandler.setAccount(null);
		Tencent.clearAccount();
	}

	@Test
	public void registeringMakesAnAccountThatLogsIn() {
		Activity regist = openFromLogin(R.id.btn_register);
		assertTrue(regist instanceof Activity_Regist);
		type(regist, R.id.et_regist_phone, "13900000009");
		// The code is requested before anything else is typed; sentCode then waits for the backend
		// to have made one for this phone.
		regist.findViewById(R.id.btn_regist_code).performClick();
		String code = sentCode("13900000009");
		type(regist, R.id.et_regist_password, "abc12345");
		type(regist, R.id.et_regist_password_again, "abc12345");

		// A wrong code goes in first, and otherThan always gives a different six-digit string, so
		// the refusal path runs before the real code is tried.
		type(regist, R.id.et_regist_code, otherThan(code));
		regist.findViewById(R.id.btn_regist).performClick();
		assertTrue(shows("验证码错误"));
		// A refused code must leave the user on this screen, so no new screen may open within half
		// a second.
		assertNull("a wrong code is refused", host.follow(500));

		// This is the same screen with the same typed passwords; only the code changes.
		type(regist, R.id.et_regist_code, code);
		regist.findViewById(R.id.btn_regist).performClick();
		assertMainTabsFor("13900000009");
	}

	@Test
	public void aPasswordLoginOpensTheMainTabsOnce() {
		// Both of the login's later answers (the third-party id and the cookie login) succeed.
		Instrumentation.ActivityMonitor mainTabs = new Instrumentation.ActivityMonitor(MainActivity.class.getName(), null, false);
		// The monitor is registered before logIn so that every start of MainActivity is counted,
		// including any caused by late answers; it does not block the start.
		InstrumentationRegistry.getInstrumentation().addMonitor(mainTabs);
		logIn("13800000001", "secret-1");
		// Exactly one hit is required, even though logIn itself already checks that later screens
		// only bring back the same main tabs.
		assertEquals("the login starts the main tabs once", 1, mainTabs.getHits());
	}

	@Test
	public void aForgottenPasswordIsResetByPhone() {
		Activity forget = openFromLogin(R.id.btn_forgetpwd);
		// Forgot-password runs through four screens: choose by phone, enter the phone, check the
		// code, then set the new password.
		forget.findViewById(R.id.rl_findbyphone).performClick();
		Activity find = host.follow(2000);
		type(find, R.id.ed_findhint, "13800000003");
		find.findViewById(R.id.rl_phone_next).performClick();
		Activity check = host.follow(3000);
		assertTrue(check instanceof Activity_FVericode);
		String code = sentCode("13800000003");

		type(check, R.id.ed_vercode, otherThan(code));
		check.findViewById(R.id.rl_ver_next).performClick();
		assertTrue(shows("验证码错误"));
		type(check, R.id.ed_vercode, code);
		check.findViewById(R.id.rl_ver_next).performClick();
		// The right code opens the screen for the new password, whose two fields are given the
		// same text.
		Activity set = host.follow(3000);
		type(set, R.id.ed_pd1, "newpass-3");
		type(set, R.id.ed_pd2, "newpass-3");
		set.findViewById(R.id.rl_pd_com).performClick();
		Activity login = host.follow(3000);
		assertTrue("the reset leads to login", login instanceof LoginActivity);

		// Logging in with the new password shows that the reset reached the backend, not only the
		// screens.
		type(login, R.id.ed_user, "13800000003");
		type(login, R.id.ed_pwd, "newpass-3");
		login.findViewById(R.id.btn_login).performClick();
		assertMainTabsFor("13800000003");
	}

	@Test
	public void aNewWeChatAccountBindsAPhoneAndSignsIn() {
		// Sets the WeChat account the SDK reports: two ids, a nickname, sex 2 and an avatar link.
		WXAPIFactory.setAccount("oWX0001", "uWX0001", "赵老师", 2, "http://img.cdn.example/avatar/wx0001.png");
		Activity wechat = openFromLogin(R.id.iv_wx_login);
		assertTrue(wechat instanceof WXEntryActivity);
		// The wait ends only on a third-party login request carrying this account's id, so an
		// earlier request to the same path cannot end it.
		assertTrue(host.waitFor(8000, () -> backend.last("/marketGateway/diSanFangDengLuNew") != null
				&& "oWX0001".equals(backend.last("/marketGateway/diSanFangDengLuNew").p("yingSheId"))));
		assertEquals("赵老师", backend.last("/marketGateway/diSanFangDengLuNew").p("niCheng"));
		assertTrue("WeChat's screen closes once it has answered", wechat.isFinishing());

		// Login screens that open in between are skipped until some other screen comes.
		Activity bind = host.follow(3000);
		while (bind instanceof LoginActivity) {
			bind = host.follow(3000);
		}
		assertTrue("a new account has no phone yet", bind instanceof Activity_BindPhoneAndPassWrod);
		type(bind, R.id.ed_phone, "13900000010");
		bind.findViewById(R.id.btn_phone).performClick();
		type(bind, R.id.ed_code, sentCode("13900000010"));
		type(bind, R.id.ed_password, "abc12345");
		type(bind, R.id.ed_sure_password, "abc12345");
		bind.findViewById(R.id.tv_reg).performClick();
		assertMainTabsFor("13900000010");
		// The nickname WeChat gave ends up on the signed-in user.
		assertEquals("赵老师", MyApplication.getInstance().getUser_2().getNiCheng());
	}

	@Test
	public void aWomansWeChatAccountSignsInAsAWoman() {
		WXAPIFactory.setAccount("oWX0002", "uWX0002", "钱老师", 2, "http://img.cdn.example/avatar/wx0002.png");
		openFromLogin(R.id.iv_wx_login);
		assertTrue(host.waitFor(8000, () -> backend.last("/marketGateway/diSanFangDengLuNew") != null
				&& "oWX0002".equals(backend.last("/marketGateway/diSanFangDengLuNew").p("yingSheId"))));
		assertEquals("WeChat's sex 2 is a woman, xingBie 0", "0", backend.last("/marketGateway/diSanFangDengLuNew").p("xingBie"));
	}

	@Test
	public void aReleasedWeiboAccountIsBoundAgainByPhone() {
		// This Weibo user has only an id, a screen name and gender "f"; the button's answer opens
		// the rebinding screen directly.
		User weibo = new User();
		weibo.id = "5002";
		weibo.screen_name = "李老师微博";
		weibo.gender = "f";
		SsoHandler.setAccount(weibo);
		Activity rebind = openFromLogin(R.id.iv_wb_login);
		assertTrue("a released binding answers -7", rebind instanceof Activity_ReBindPhone);

		// Rebinding uses an existing phone and its password, and the sign-in ends on that phone's
		// account.
		type(rebind, R.id.et_phone, "13800000002");
		rebind.findViewById(R.id.btn_yanzhengma).performClick();
		type(rebind, R.id.et_yanzhengma, sentCode("13800000002"));
		type(rebind, R.id.et_password, "secret-2");
		type(rebind, R.id.et_password_again, "secret-2");
		rebind.findViewById(R.id.btn_sure_bind).performClick();
		assertMainTabsFor("13800000002");
	}

	@Test
	public void aBoundQQAccountWhoseProfileHasNoGenderSignsIn() {
		// 王老师's bound QQ (third_bindings), whose QQ profile gives no gender.
		Tencent.setAccount("QQOPENID10001", "王老师的QQ", null, "http://img.cdn.example/avatar/qq10001.png");
		// Login is opened here instead of through openFromLogin, because that helper would use up
		// the next screen, which assertMainTabsFor must follow itself.
		Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		host.step(200);
		login.findViewById(R.id.iv_qq_login).performClick();
		// The QQ account is already bound, so the tap leads to the main tabs with no binding
		// screen to fill.
		assertMainTabsFor("13800000001");
		assertEquals("no gender is sent as not a man", "0", backend.last("/marketGateway/diSanFangDengLuNew").p("xingBie"));
	}

	@Test
	public void settingsChangeThePasswordAndLogOut() {
		Activity settings = settings();
		// Waits for the settings screen's version check to fill in its label.
		assertTrue(host.waitFor(3000, () -> "有新版本".equals(((TextView) settings.findViewById(R.id.tv_vision)).getText().toString())));

		settings.findViewById(R.id.rl_changepd).performClick();
		Activity change = host.follow(2000);
		type(change, R.id.et_old_pwd, "secret-9");
		type(change, R.id.et_new_pwd, "newpass-1");
		type(change, R.id.et_sure_pwd, "newpass-1");
		View ok = change.findViewById(R.id.ok);
		ok.performClick();
		// The wrong old password is refused with a toast, and the change screen stays open.
		assertTrue(shows("原密码错误"));
		// The second attempt waits until the screen has enabled the button again after the refused
		// one.
		assertTrue(host.waitFor(6000, ok::isEnabled));
		type(change, R.id.et_old_pwd, "secret-1");
		ok.performClick();
		assertTrue(shows("修改密码成功"));
		assertTrue("the change closes its screen", host.follow(3000) instanceof Activity_Setting);

		settings.findViewById(R.id.btn_logout).performClick();
		// Logging out returns to the main tabs, clears the signed-in user and sets the saved
		// password to an empty string rather than removing the key.
		assertTrue(host.follow(2000) instanceof MainActivity);
		assertNull(MyApplication.getInstance().getUser_2());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("loginstate", Context.MODE_PRIVATE).getString("pwd", null));

		// The changed password logs in, to the same user id as before.
		logIn("13800000001", "newpass-1");
		assertEquals("10001", MyApplication.getInstance().getUser_2().getYongHuId());
	}

	@Test
	public void settingsReadBackTheSwitchesTheToneAndTheBindings() {
		Activity settings = settings();
		settings.findViewById(R.id.rl_nitifi).performClick();
		Activity notify = host.follow(2000);
		assertTrue(host.waitFor(3000, () -> "全部通知".equals(text(notify, R.id.tv_no))));
		// btn_switch22 is the switch's first drawable and btn_switch11 the one after a tap; drawn
		// reads which resource each was made from.
		assertEquals(R.drawable.btn_switch22, drawn(notify, R.id.im_suanset));
		notify.findViewById(R.id.im_suanset).performClick();
		assertTrue(host.waitFor(3000, () -> drawn(notify, R.id.im_suanset) == R.drawable.btn_switch11));
		notify.findViewById(R.id.rl_resource_notisetting).performClick();
		Activity tones = host.follow(2000);
		ListView list = (ListView) tones.findViewById(R.id.lv_no);
		// getChildAt counts only the rows on screen, so index 3 is the fourth visible tone.
		list.getChildAt(3).performClick();
		// Choosing a tone closes the picker, and the notify screen then shows the new tone's name.
		assertTrue(host.follow(2000) == notify);
		assertTrue(host.waitFor(3000, () -> "免费".equals(text(notify, R.id.tv_no))));
		assertTrue(host.pressBack() == settings);
		// Reopened from settings, both the tone and the switch must read back, which shows both
		// were stored and not only shown.
		settings.findViewById(R.id.rl_nitifi).performClick();
		Activity again = host.follow(2000);
		assertTrue("the tone reads back as set", host.waitFor(3000, () -> "免费".equals(text(again, R.id.tv_no))));
		assertEquals("the switch reads back as set", R.drawable.btn_switch11, drawn(again, R.id.im_suanset));
		host.pressBack();

		settings.findViewById(R.id.rl_third_bind).performClick();
		Activity bindings = host.follow(2000);
		assertTrue(host.waitFor(3000, () -> "王老师的QQ".equals(text(bindings, R.id.tv_bind_qq))));
		assertEquals("13800000001", text(bindings, R.id.tv_bind_phone));
		// Tapping a bound row asks for confirmation, and btn_2 confirms the unbinding.
		bindings.findViewById(R.id.tv_bind_qq).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue("unbound, the row reads back so", host.waitFor(3000, () -> "未绑定".equals(text(bindings, R.id.tv_bind_qq))));
	}

	/** The settings screen as the Me tab opens it, logged in as 王老师. */
	private Activity settings() {
		// The settings entry is tapped on the Me tab of the main tabs that logIn returns.
		MainActivity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		host.step(300);
		main.findViewById(R.id.ll_setting).performClick();
		Activity settings = host.follow(2000);
		assertTrue(settings instanceof Activity_Setting);
		return settings;
	}

	private static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/** The drawable resource an image view shows. */
	private static int drawn(Activity screen, int view) {
		// Robolectric's shadow records the resource id a drawable was created from, which
		// identifies the image without comparing pixels.
		return shadowOf(((ImageView) screen.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	/** LoginActivity as the gated tabs open it, then the screen that one of its buttons opens. */
	private Activity openFromLogin(int button) {
		Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// A short step lets the login screen finish starting before the button is tapped.
		host.step(200);
		login.findViewById(button).performClick();
		// Returns whatever the button opens within 5 s, or null.
		return host.follow(5000);
	}

	/** The code the stand-in made for the account, as a run reads it off the stand-in's log. */
	private String sentCode(String account) {
		// Fails the test, instead of returning null, when no code appears within 3 s.
		assertTrue("a code is sent to " + account, host.waitFor(3000, () -> backend.state.lastCode(account) != null));
		return backend.state.lastCode(account);
	}

	private static String otherThan(String code) {
		// Gives a six-digit string that differs from the code: "123456" gives "000000", and
		// "000000" gives "000001".
		return code.equals("000000") ? "000001" : "000000";
	}

	private static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/** Follows the screens until the main tabs open, signed in to the account with that phone. */
	private void assertMainTabsFor(String phone) {
		// Screens before the main tabs, such as binding or login screens, are skipped; a null
		// follow ends the loop and fails the next check.
		Activity after = host.follow(8000);
		while (after != null && !(after instanceof MainActivity)) {
			after = host.follow(8000);
		}
		assertTrue("the main tabs open", after instanceof MainActivity);
		// The phone of the signed-in user tells which account the flow ended on.
		assertEquals(phone, MyApplication.getInstance().getUser_2().getShouJiHaoMa());
	}

	/** Whether a toast shows the text within 3 s: the platform's, or a SuperToast on the window. */
	private boolean shows(String text) {
		// Platform toasts are checked through Robolectric's record first; otherwise every window's
		// root view is searched, since a SuperToast appears as a view added to a window.
		return host.waitFor(3000, () -> {
			if (ShadowToast.showedToast(text)) {
				return true;
			}
			WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
			for (String name : windows.getViewRootNames()) {
				if (holds(windows.getRootView(name), text)) {
					return true;
				}
			}
			return false;
		});
	}

	private static boolean holds(View v, String text) {
		// Matches the whole trimmed text of one TextView, searching the view tree depth first.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (holds(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
