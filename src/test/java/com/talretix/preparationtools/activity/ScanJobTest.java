/*
 * Drives the app under Robolectric from a login, or from a signed-out main screen, to the screen
 * that a scanned QR text or a heard sound code leads to. Each test then checks that screen's texts
 * and what the backend stored or was sent. Tests choose a bottom tab through its RadioButton and
 * step the host loop before tapping. The private scan helper primes the camera screen with a text
 * and follows a fixed chain of activities: camera, back to main, then the result screen. Every
 * scan therefore depends on the scanner closing back to MainActivity before the result screen
 * opens.
 */
package com.talretix.preparationtools.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.libra.sinvoice.SinVoiceRecognition;
import com.newzxing.QrCodeActivity;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import backend.AppHost;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code from the home and Discover tabs, and the sound-code parent lookup. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest extends JobTest {

	@Test
	public void vipCodeScannedFromTheHomeTabGrantsTheChannelOnce() {
		// Every test except the signed-out one uses this account; the backend knows it as user
		// 10001.
		MainActivity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_fist)).setChecked(true);
		// Gives the tab switch 200 ms of host time, so the tab's scan button exists before scan
		// looks it up.
		host.step(200);

		// A fresh code made of five ampersand-separated fields, with the code id last, opens the
		// success screen.
		Activity done = scan(main, R.id.rl_open_pindaoright_, "talretix&beike&0&pinDaoHuiYuan&EW20001");
		assertTrue(done instanceof VipSucceedActivity);
		// The expected validity end is today plus three months in yyyy-MM-dd. Calendar clamps the
		// day to the month's last day when the target month is shorter.
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, 3);
		String term = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
		assertTrue(AppHost.visibleTexts(done).contains("恭喜你成功开通语文频道，有效期" + term));
		// The grant must also appear as a stored channel_members row for user 10001 with channel
		// P1, not only as screen text.
		assertTrue(backend.state.where("channel_members", "yongHuId", "10001").stream().anyMatch(m -> "P1".equals(m.getString("pinDaoId"))));

		// Coming back to MainActivity matters because the second scan starts from the same tab's
		// button.
		assertTrue(host.pressBack() instanceof MainActivity);
		// The very same code text again: the backend now holds it as used, so the failure screen
		// opens.
		Activity again = scan(main, R.id.rl_open_pindaoright_, "talretix&beike&0&pinDaoHuiYuan&EW20001");
		assertTrue("a used code fails", again instanceof VipFailedActivity);
		assertTrue(AppHost.visibleTexts(again).contains("该会员二维码已被使用"));
	}

	@Test
	public void resourceLinksAndAFriendsCardScannedFromTheDiscoverTab() {
		MainActivity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_find)).setChecked(true);
		host.step(500);
		// A market resource link. The screen fills in asynchronously, so the test waits up to 5000
		// ms for the title and the price.
		Activity market = scan(main, R.id.rl_saoyisao, "http://share.company.example/detail?id=W8001&userId=10002&publicType=1&flag=1");
		assertTrue(host.waitFor(5000, () -> AppHost.visibleTexts(market).containsAll(Arrays.asList("背影 教案", "￥5.00"))));
		host.pressBack();
		// The same link shape with a resource id that is not on the market must still open and
		// show it as free.
		Activity own = scan(main, R.id.rl_saoyisao, "http://share.company.example/detail?id=W9104&userId=10002&publicType=1&flag=1");
		assertTrue("an own resource not on the market", host.waitFor(5000, () -> AppHost.visibleTexts(own).containsAll(Arrays.asList("《秋天的雨》阅读课教案", "免费"))));
		host.pressBack();

		// Without an id in the query, the link is treated as a user's card and opens
		// Activity_ScanCode.
		Activity card = scan(main, R.id.rl_saoyisao, "http://share.company.example/detail?userId=10002&flag=1");
		assertTrue(card instanceof Activity_ScanCode);
		card.findViewById(R.id.btn_add_friend).performClick();
		// Adding the friend opens a chat with the card owner's phone number, 13800000002, as the
		// chat user name.
		assertEquals("13800000002", ((ChatActivity) host.follow(2000)).toChatUsername);
	}

	@Test
	public void aTvLoginCodeScannedFromTheHomeTabLogsTheTvInWithThePasswordKeptOutOfTheUrl() {
		MainActivity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_fist)).setChecked(true);
		host.step(200);
		// A six-field code whose last field is the TV's id; it opens the TV login confirmation
		// screen.
		Activity tv = scan(main, R.id.rl_open_pindaoright_, "tv&1&0&1&20261217&TV-5b1f0c");
		assertTrue(tv instanceof _QRLogin_Activity);
		// The tv_logins row for that TV moves to zhuangTai "1" once the phone's scan is accepted.
		// Agreeing later moves it to "2".
		assertTrue("the scan is accepted", host.waitFor(5000, () -> "1".equals(backend.state.find("tv_logins", "dianShiId", "TV-5b1f0c").getString("zhuangTai"))));
		// find returns the recorded request whose URL holds this path, so the sent parameters can
		// be checked.
		Request scanned = find("/marketGateway/shouJiSaoMiaoErWeiMa");
		assertTrue("the stored password is sent", scanned.p("miMa") != null);
		// The password must travel as a request parameter while the request URL stays free of the
		// miMa key.
		assertFalse("but not in the URL: " + scanned.url, scanned.url.contains("miMa"));
		tv.findViewById(R.id.login).performClick();
		assertTrue("agreeing closes the screen", host.waitFor(5000, tv::isFinishing));
		assertEquals("2", backend.state.find("tv_logins", "dianShiId", "TV-5b1f0c").getString("zhuangTai"));
	}

	@Test
	public void parentIdHeardOnTheSoundScreenOpensThatParentsStudents() {
		// The permission is granted before login, so the sound screen can record without a prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		MainActivity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_find)).setChecked(true);
		host.step(500);
		// The Discover tab's sound button opens PengYiPengActivity.
		main.findViewById(R.id.rl_pengyipeng).performClick();
		Activity sound = host.follow(2000);
		assertTrue(sound instanceof PengYiPengActivity);

		// Feeds the digits 70001 to the recognizer as if heard; the app takes them as a parent id.
		SinVoiceRecognition.hear("70001");
		Activity detail = host.follow(5000);
		assertTrue(detail instanceof ActivityParentsAndChildrenDetail);
		assertTrue(AppHost.visibleTexts(detail).containsAll(java.util.Arrays.asList("李家长", "13900000001", "李小明", "李小红")));
		// The lookup the sound screen sends carries type=4 in its URL.
		assertTrue(find("/app/public2_1_0/sweepPageV2").url.contains("type=4"));
	}

	@Test
	public void aSignedOutOrShortScanFromTheHomeTabDoesNotCrash() {
		// Opens MainActivity directly, with no login, so the home tab runs with no user.
		MainActivity main = (MainActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		host.step(200);
		// Signed out, a valid VIP code leads to LoginActivity instead of redeeming the code.
		assertTrue("signed out, a VIP code asks for login", scan(main, R.id.rl_open_pindaoright_, "talretix&beike&0&pinDaoHuiYuan&EW20001") instanceof LoginActivity);
		assertTrue(host.pressBack() == main);
		// A three-field text is too short for any code type, so it is shown as plain text and does
		// not crash.
		assertTrue("a short code is shown as text", scan(main, R.id.rl_open_pindaoright_, "talretix&beike&0") instanceof _QRCodeResultActivity);
	}

	/** Taps a tab's scan button with the text in front of the camera; the screen it leads to. */
	private Activity scan(MainActivity main, int button, String text) {
		// Must come before the click, because the camera screen reads the primed text as soon as
		// it opens.
		QrCodeActivity.setNextScan(text);
		main.findViewById(button).performClick();
		// Each follow waits up to its timeout for the next activity. The camera screen comes
		// first, then the return to main, then whatever the scan opens.
		assertTrue(host.follow(1000) instanceof QrCodeActivity);
		assertTrue(host.follow(1000) == main);
		return host.follow(5000);
	}
}
