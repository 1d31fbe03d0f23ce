/*
 * Drives the app's start-up paths through Robolectric, using the host and backend inherited from
 * JobTest: the launch screen and first-run guide into the main tabs, the launch ad and update
 * download, a failed download, the guide after recreation, and login followed by auto-login. Each
 * test opens a screen and moves time forward with host.step, host.follow or host.waitFor. It then
 * checks what the app left behind in SharedPreferences, notifications, files and the requests the
 * backend recorded. MyApplication.isUpdata is set before a screen opens whenever the update dialog
 * is expected.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talretix.database.Constant;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.fragment.NewFragmentMe;
import com.talretix.preparationtools.fragment.SplashItemFragment2;
import com.talretix.preparationtools.service.LoginService;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import backend.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher, the first-run guide, the launch ad and the update, the main tabs, and
 * login with its auto-login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTest {

	@Test
	public void firstRunGoesThroughTheGuideToTheMainTabsAndUpdatesTheApp() throws Exception {
		// Set before launch so that the update check runs once the main tabs open.
		MyApplication.isUpdata = true;
		Activity index = host.launch();
		assertTrue(index instanceof IndexActivity);

		// The launch screen waits before moving on, so follow is given up to 6000 ms to see the
		// next screen.
		Activity guide = host.follow(6000);
		assertTrue("the guide opens after the launch screen", guide instanceof SplashActivity);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		// Pages 1 to 3 are turned one at a time, with a 100 ms step after each so the pager
		// settles; lastGuidePage can then find the SplashItemFragment2 page.
		for (int page = 1; page <= 3; page++) {
			pager.setCurrentItem(page);
			host.step(100);
		}
		lastGuidePage((SplashActivity) guide).findViewById(R.id.iv_image).performClick();

		Activity main = host.follow(1000);
		assertTrue("the last guide page opens the main tabs", main instanceof MainActivity);
		// Both flags must be stored by the time the main tabs show; the default false makes a
		// missing key fail.
		assertTrue(prefs("splash").getBoolean("splashed", false));
		assertTrue(prefs("SHOW_GUAID").getBoolean("IS_SHOW_GUAID", false));
		assertEquals(View.VISIBLE, main.findViewById(R.id.rb_index_fist).getVisibility());

		// the launch ad for this app and device, newest first, is kept for the next start
		SharedPreferences saved = prefs("SaveInfo");
		// waitFor returns whether the condition held within 5000 ms; the stored ad version must
		// reach 2 and the stored path must then name an existing file.
		assertTrue(host.waitFor(5000, () -> saved.getInt(Constant.QIDONGYEBANBENHAO, 0) == 2));
		assertTrue(new File(saved.getString(Constant.QIDONGYE, "")).isFile());

		// version 1.0 is told of 1.1; its package is downloaded and reported
		host.waitFor(3000, () -> ShadowDialog.getLatestDialog() != null);
		Dialog update = ShadowDialog.getLatestDialog();
		// The dialog text must include the change note that the backend holds for version 1.1.
		assertTrue(((TextView) update.findViewById(R.id.alert_message)).getText().toString().contains("按年级筛选"));
		update.findViewById(R.id.btn_update).performClick();
		NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Completion is recognised by a notification whose EXTRA_TEXT equals the completion
		// string; it is polled for up to 8000 ms.
		assertTrue("the download is reported", host.waitFor(8000, () -> shadowOf(notes).getAllNotifications().stream()
				.anyMatch(n -> "下载完成".equals(String.valueOf(n.extras.get(Notification.EXTRA_TEXT))))));
		// The downloaded bytes must equal the served package exactly, and the file is saved under
		// the app's own name, not the name in the URL.
		assertArrayEquals(Files.readAllBytes(new File(BackendStandIn.SHIPPED_DATA, "files/v.company.example/download/beikeshenqi-1.1.apk").toPath()),
				Files.readAllBytes(FileUtil.updateFile.toPath()));
		assertEquals("备课神器.apk", FileUtil.updateFile.getName());
	}

	@Test
	public void aFailedUpdateDownloadTakesItsProgressNoticeAway() {
		// Points the 1.1 version row at a file the backend cannot serve, so the download fails.
		backend.state.find("app_versions", "banBenHao", "1.1").put("xiaZaiDiZhi", "http://v.company.example/download/beikeshenqi-1.1-gone.apk");
		MyApplication.isUpdata = true;
		host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertTrue(host.waitFor(3000, () -> ShadowDialog.getLatestDialog() != null));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
		// Waits until the backend has seen the request for the missing file before checking the
		// notices.
		assertTrue(host.waitFor(8000, () -> backend.last("beikeshenqi-1.1-gone.apk") != null));
		NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notification must be gone, the progress notice included.
		assertTrue("no download notice stays", host.waitFor(5000, () -> shadowOf(notes).getAllNotifications().isEmpty()));
	}

	@Test
	public void theGuideTurnsToItsLastPageAfterBeingRecreated() {
		// setup() creates, starts and resumes the activity; recreate() then rebuilds it, so the
		// pager looked up next belongs to the new instance.
		ActivityController<SplashActivity> guide = Robolectric.buildActivity(SplashActivity.class).setup();
		guide.recreate();
		ViewPager pager = (ViewPager) guide.get().findViewById(R.id.pager);
		for (int page = 1; page <= 3; page++) {
			pager.setCurrentItem(page);
			host.step(100);
		}
		assertNotNull(lastGuidePage(guide.get()));
		// The activity was built outside host, so it is taken through pause, stop and destroy
		// here.
		guide.pause().stop().destroy();
	}

	@Test
	public void loginChecksThePasswordAndAutoLoginReadsItBack() throws Exception {
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		host.step(200);
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		Activity login = host.follow(1000);
		// Checking the Me tab while logged out opens LoginActivity instead of the tab.
		assertTrue("a gated tab asks for login", login instanceof LoginActivity);

		// With both fields empty, the button shows a toast and goes no further.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.ed_user)).setText("13800000001");
		((EditText) login.findViewById(R.id.ed_pwd)).setText("secret-2");
		login.findViewById(R.id.btn_login).performClick();
		// follow returns null when no new screen opens within 3000 ms, which shows the wrong
		// password keeps the login screen.
		assertNull("a wrong password stays on the login screen", host.follow(3000));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// The default of true means the check passes only if islogin was written as false.
		assertFalse(prefs("loginstate").getBoolean("islogin", true));

		((EditText) login.findViewById(R.id.ed_pwd)).setText("secret-1");
		((EditText) login.findViewById(R.id.ed_pwd)).setText("secret-1");
		login.findViewById(R.id.btn_login).performClick();
		Activity after = host.follow(8000);
		assertTrue("login opens the main tabs", after instanceof MainActivity);
		((RadioButton) after.findViewById(R.id.rb_index_me)).setChecked(true);
		host.step(200);
		assertTrue("once logged in, the gated tab shows its page", shown((MainActivity) after, NewFragmentMe.class));

		Request dengLu = backend.last("/marketGateway/dengLu");
		// The first login sends the account in the URL query; the auto-login below sends it in the
		// request body.
		assertTrue(dengLu.url.contains("yongHuMing=13800000001") && dengLu.url.contains("miMa=secret-1"));
		assertEquals("10001", MyApplication.getInstance().getUser_2().getYongHuId());
		SharedPreferences state = prefs("loginstate");
		// The password is stored encrypted with AESEncryptor under MyApplication.seed, and
		// decrypting it must give back the typed password.
		assertEquals("secret-1", AESEncryptor.decrypt(MyApplication.seed, state.getString("pwd", null)));

		// The request count is taken first so the wait below accepts only a dengLu call made after
		// this point: the index of the latest one must be at least the old count.
		int before = backend.requests().size();
		// Starts LoginService directly with an empty intent, no flags and start id 1.
		Robolectric.buildService(LoginService.class, new Intent()).create().startCommand(0, 1);
		assertTrue("auto-login asks dengLu", host.waitFor(5000, () -> backend.requests().indexOf(backend.last("/marketGateway/dengLu")) >= before));
		Request auto = backend.last("/marketGateway/dengLu");
		assertTrue("auto-login sends the stored account", auto.body.contains("yongHuMing=13800000001") && auto.body.contains("miMa=secret-1"));
	}

	/**
	 * Returns the visibility of the first attached fragment of the given class, and false when
	 * none is attached.
	 */
	private static boolean shown(MainActivity main, Class<?> page) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (page.isInstance(f)) {
				return f.isVisible();
			}
		}
		return false;
	}

	/**
	 * Throws an AssertionError when the last guide fragment is absent, so the caller fails at that
	 * point.
	 */
	private static View lastGuidePage(SplashActivity guide) {
		for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
			if (f instanceof SplashItemFragment2) {
				return f.getView();
			}
		}
		throw new AssertionError("the last guide page is not shown");
	}

	/**
	 * Every preference file named in these tests is opened in MODE_PRIVATE on the test
	 * application.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
