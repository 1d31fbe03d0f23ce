/*
 * Runs the Me tab's profile and wallet jobs end to end for a logged-in user. These cover profile
 * edits and the avatar, teaching features and photos, balance, recharge, withdrawal, pay-password
 * lockout and reset, transfers to another user and to an ERP account, and the paged transaction
 * records. Each test reaches its screen through fromMeTab, which logs in, lets every following
 * screen open and taps a Me tab row; wallet and withdrawalScreen build on it. Assertions read both
 * the screens and backend.state, whose balances and rows decide whether each money move happened.
 * typePin relies on the pay-password dialog being the latest dialog shown.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.JiaoYiJiLuBean;
import com.talretix.preparationtools.entity.TeachingExperienceList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import backend.WalletArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, profile and wallet jobs, each from the Me tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest extends JobTest {

	/**
	 * The pay password accepted for account 13800000001; the wrong guesses in these tests are
	 * other six-digit strings.
	 */
	private static final String PIN = "246810";

	@Test
	public void profileEditsAndCameraAvatarReadBack() {
		Activity account = fromMeTab("13800000001", "secret-1", R.id.rl_me);
		assertTrue(account instanceof MyAccountActivity);
		// The account screen fills from the server after it opens, so the school field is polled
		// instead of read at once.
		assertTrue(host.waitFor(3000, () -> "北京师范大学".equals(text(account, R.id.tv_biye_yuanxiao))));

		clickText(account, "更多个人资料");
		Activity data = host.follow(2000);
		assertTrue(data instanceof Activity_PersonData_New);
		assertTrue(host.waitFor(3000, () -> "用心教好每一节课".equals(text(data, R.id.tv_signature_of_personality))));
		((EditText) data.findViewById(R.id.et_username)).setText("王芳芳");
		((RadioButton) data.findViewById(R.id.rb_man)).setChecked(true);
		// The residence picker runs as three list screens, province, city and district; backTo
		// then waits until the data screen is current again.
		data.findViewById(R.id.rl_juzhudi).performClick();
		pick(host.follow(2000), R.id.lv_province, "广东省");
		pick(host.follow(2000), R.id.lv_list, "广州市");
		pick(host.follow(2000), R.id.lv_list, "天河区");
		assertTrue(backTo(data, 3000));
		assertEquals("广东省 广州市 天河区", text(data, R.id.tv_juzhudi));
		data.findViewById(R.id.rl_edit).performClick();
		// Saving finishes the data screen, so the next screen followed is the account screen
		// beneath it.
		assertTrue("saved, it closes", host.follow(3000) == account);

		// Reopening the data screen shows that the edits were stored and not just displayed.
		clickText(account, "更多个人资料");
		Activity again = host.follow(2000);
		assertTrue(host.waitFor(3000, () -> "王芳芳".equals(((EditText) again.findViewById(R.id.et_username)).getText().toString())));
		assertTrue(((RadioButton) again.findViewById(R.id.rb_man)).isChecked());
		assertEquals("广东省 广州市 天河区", text(again, R.id.tv_juzhudi));
		host.pressBack();

		clickText(account, "头像");
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
		// Lets the screen opened by the camera option run before the upload is awaited.
		host.follow(500);
		assertTrue("the camera's picture is uploaded and set as the avatar",
				host.waitFor(5000, () -> backend.last("/teacher/avatar") != null));
		// The avatar path is read from the stored profile row and must appear in the upload body;
		// the path doubles as the assertion message.
		String avatar = backend.state.find("teacher_profiles", "id", "30001").getString("avatar");
		assertTrue(avatar, backend.last("/teacher/avatar").body.contains(avatar));
		assertTrue("the Me tab reloads this user with the new avatar",
				host.waitFor(3000, () -> MyApplication.getInstance().getUser_2().getTouXiangUrl().endsWith(avatar)));
		assertEquals("王芳芳", MyApplication.getInstance().getUser_2().getNiCheng());
	}

	@Test
	public void teachingFeaturesAddedAndDeletedReadBack() {
		Activity account = fromMeTab("13800000001", "secret-1", R.id.rl_me);
		account.findViewById(R.id.rl_teaching_characteristics).performClick();
		Activity features = host.follow(2000);
		ListView list = (ListView) features.findViewById(R.id.lv_teaching_characteristic);
		// The seeded user starts with one feature, so the count goes from 1 to 2 after adding and
		// back to 1 after deleting.
		assertTrue(host.waitFor(3000, () -> list.getCount() == 1));
		features.findViewById(R.id.tv_add_characteristic).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.et_characteristic_inputting)).setText("分层作业");
		add.findViewById(R.id.tv_save).performClick();
		assertTrue(host.waitFor(3000, () -> list.getCount() == 2));
		// getView builds a fresh row for position 0 so its delete icon can be clicked; btn_2 in
		// the dialog that follows confirms, as the count dropping to 1 shows.
		list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue(host.waitFor(3000, () -> list.getCount() == 1));

		host.pressBack();
		account.findViewById(R.id.rl_teaching_characteristics).performClick();
		ListView reread = (ListView) host.follow(2000).findViewById(R.id.lv_teaching_characteristic);
		assertTrue(host.waitFor(3000, () -> reread.getCount() == 1));
		// The feature left is the added one, so the seeded feature was the one at row 0.
		assertEquals("分层作业", ((TeachingExperienceList) reread.getAdapter().getItem(0)).getFeature_title());
	}

	@Test
	public void walletShowsThisUsersBalance() {
		Activity wallet = wallet("13800000001", "secret-1");
		// The wallet shows the amount with a currency sign, while the balance screen shows the
		// same 128.50 without one.
		assertEquals("￥128.50", text(wallet, R.id.tv_balance));
		// mimaOk is a static flag on the wallet class, read directly rather than through a screen.
		assertTrue("the pay password is set", TalreTixWalletActivity.mimaOk);
		wallet.findViewById(R.id.ll_wallet_yue).performClick();
		assertEquals("128.50", text(host.follow(2000), R.id.tv_zongJinE));
	}

	@Test
	public void rechargeStaysUnpaidUntilThePaymentIsMarkedPaid() {
		Activity wallet = wallet("13800000001", "secret-1");
		wallet.findViewById(R.id.ll_wallet_chongzhi).performClick();
		Activity recharge = host.follow(2000);
		((EditText) recharge.findViewById(R.id.et_money)).setText("20");
		// Submitting the amount opens Activity_Pay.
		recharge.findViewById(R.id.rl_surec).performClick();
		Activity pay = host.follow(2000);
		assertTrue(pay instanceof Activity_Pay);
		pay.findViewById(R.id.btn_pay_wechat).performClick();
		// backTo allows up to 10000 ms for the unpaid result to close both the pay and recharge
		// screens.
		assertTrue("WeChat pay answers unpaid, the server agrees, and the screens close", backTo(wallet, 10000));
		assertEquals(new BigDecimal("128.50"), backend.state.balance("10001"));

		String order = backend.state.where("pay_orders", "yongHuId", "10001").get(0).getString("shangWuDingDanId");
		// markPaid settles the order the recharge created; reopening the wallet must then show
		// 128.50 + 20 = 148.50, with a recharge as the newest record.
		assertTrue(backend.area(WalletArea.class).markPaid(order));
		host.pressBack();
		// A null account skips login and reuses the session that is already open.
		Activity reopened = fromMeTab(null, null, R.id.rl_purse);
		assertTrue(host.waitFor(3000, () -> "￥148.50".equals(text(reopened, R.id.tv_balance))));
		assertEquals("充值", lastRecord("10001"));
	}

	@Test
	public void withdrawalTakesTheRightPayPasswordOnly() {
		Activity tiXian = withdrawalScreen();
		((EditText) tiXian.findViewById(R.id.et_tixianjine)).setText("10");
		tiXian.findViewById(R.id.btn_next).performClick();
		typePin("111111");
		// A wrong pin brings up the error dialog with its forget-password link, and the balance
		// stays at 128.50.
		assertTrue("a wrong password offers a retry", host.waitFor(3000, () -> shown(R.id.tv_forget_psw)));
		assertEquals(new BigDecimal("128.50"), backend.state.balance("10001"));

		// Retry brings the pin dialog back as the latest dialog, which typePin then fills.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_retry).performClick();
		typePin(PIN);
		// A successful withdrawal opens a fresh MeTiXianActivity; 128.50 − 10 leaves 118.50.
		Activity next = host.follow(3000);
		assertTrue(next instanceof MeTiXianActivity);
		assertEquals(new BigDecimal("118.50"), backend.state.balance("10001"));
		assertEquals("提现", lastRecord("10001"));

		assertEquals("the new screen offers the balance left", "当前金额118.50", ((EditText) next.findViewById(R.id.et_tixianjine)).getHint().toString());
		assertTrue(host.waitFor(3000, () -> "中国工商银行(0123)".equals(text(next, R.id.tv_yinhang))));
		((EditText) next.findViewById(R.id.et_tixianjine)).setText("10");
		next.findViewById(R.id.btn_next).performClick();
		typePin(PIN);
		assertTrue("a second withdrawal goes through", host.follow(3000) instanceof MeTiXianActivity);
		// A second 10 is taken: 118.50 − 10 = 108.50.
		assertEquals(new BigDecimal("108.50"), backend.state.balance("10001"));
	}

	@Test
	public void threeWrongPayPasswordsLockPayingUntilAResetByPhone() {
		Activity tiXian = withdrawalScreen();
		((EditText) tiXian.findViewById(R.id.et_tixianjine)).setText("10");
		// Three wrong pins are tried, 111110, 111111 and 111112; before the second and third,
		// retry clears the previous error dialog.
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				ShadowDialog.getLatestDialog().findViewById(R.id.tv_retry).performClick();
			}
			tiXian.findViewById(R.id.btn_next).performClick();
			typePin("11111" + i);
			host.waitFor(3000, () -> shown(R.id.tv_retry));
		}
		// After the third wrong pin the error dialog has no forget-password link, which is how the
		// lock shows.
		assertFalse("the third wrong one locks paying", shown(R.id.tv_forget_psw));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_retry).performClick();
		tiXian.findViewById(R.id.btn_next).performClick();
		typePin(PIN);
		// While locked, the right pin still gets the error dialog, and the balance stays at
		// 128.50.
		assertTrue("even the right one is refused now", host.waitFor(3000, () -> shown(R.id.tv_retry) && !shown(R.id.tv_forget_psw)));
		assertEquals(new BigDecimal("128.50"), backend.state.balance("10001"));

		ShadowDialog.getLatestDialog().findViewById(R.id.tv_retry).performClick();
		Activity wallet = host.pressBack();
		Activity payManager = fromPopup(wallet, R.id.item_zhifuguanli);
		payManager.findViewById(R.id.ll_wangjimima).performClick();
		Activity testPhone = host.follow(2000);
		testPhone.findViewById(R.id.tv_getAuthCode).performClick();
		// Polls until the backend has recorded a code for the number, then types that same code.
		assertTrue(host.waitFor(3000, () -> backend.state.lastCode("13800000001") != null));
		((EditText) testPhone.findViewById(R.id.et_msgCode)).setText(backend.state.lastCode("13800000001"));
		testPhone.findViewById(R.id.btn_next).performClick();
		Activity set = host.follow(3000);
		assertTrue(set instanceof SetPayPswActivity);
		// The new pin is entered twice, as the first entry and the confirmation.
		enterNewPin(set, "975310");
		assertTrue("the reset reports back and closes the phone check", backTo(payManager, 3000));

		host.pressBack();
		// Reuses the wallet that is already open instead of logging in again.
		Activity again = withdrawalScreen(wallet);
		((EditText) again.findViewById(R.id.et_tixianjine)).setText("10");
		again.findViewById(R.id.btn_next).performClick();
		typePin("975310");
		assertTrue(host.follow(3000) instanceof MeTiXianActivity);
		// The new pin is accepted and the lock is gone: 128.50 − 10 = 118.50.
		assertEquals(new BigDecimal("118.50"), backend.state.balance("10001"));
	}

	@Test
	public void transferMovesTheAmountToTheOtherUser() {
		Activity wallet = wallet("13800000001", "secret-1");
		wallet.findViewById(R.id.ll_wallet_zhuanzhang).performClick();
		Activity transfer = host.follow(2000);
		ListView payees = (ListView) transfer.findViewById(R.id.listview);
		// Two rows are expected: the recent payee at position 0 and the friend at position 1,
		// whose row view must contain the friends heading.
		assertTrue("the recent payee and the friend are listed", host.waitFor(3000, () -> payees.getCount() == 2));
		assertNotNull("the friend is under 我的朋友", find(payees.getAdapter().getView(1, null, payees), "我的朋友"));
		// A null view with position 1 selects the friend.
		payees.performItemClick(null, 1, 0);
		Activity details = host.follow(2000);
		assertEquals("李老师", text(details, R.id.tv_name));
		((EditText) details.findViewById(R.id.et_jine)).setText("5");
		details.findViewById(R.id.btn_ok).performClick();
		typePin(PIN);
		// A completed transfer opens the chat with the payee.
		assertTrue("the chat with the payee opens", host.follow(3000) instanceof com.hyphenate.chatuidemo.ui.ChatActivity);

		// The sender drops 128.50 − 5 = 123.50 and the receiver rises by 5 to 25.00; the
		// receiver's newest record is the incoming transfer.
		assertEquals(new BigDecimal("123.50"), backend.state.balance("10001"));
		assertEquals(new BigDecimal("25.00"), backend.state.balance("10002"));
		assertEquals("收到转账", lastRecord("10002"));
		EMMessage sent = EMClient.getInstance().chatManager().getConversation("13800000002").getLastMessage();
		// The chat message carries the amount formatted with two decimals.
		assertEquals("5.00", sent.getStringAttribute("transactionMoney", null));
	}

	@Test
	public void erpTransferChangesBothBalances() {
		Activity wallet = wallet("13800000001", "secret-1");
		wallet.findViewById(R.id.ll_wallet_zhuanchu).performClick();
		Activity toErp = host.follow(3000);
		assertTrue(toErp instanceof MoneyToErpActivity);
		// The first ERP student is preselected.
		assertEquals("一小-王小明", text(toErp, R.id.tv_my_agency));
		((EditText) toErp.findViewById(R.id.et_toerp_money)).setText("8");
		toErp.findViewById(R.id.btn_sure).performClick();
		typePin(PIN);
		assertTrue(host.follow(3000) instanceof MoneyToErpDeTail);
		// The user drops 128.50 − 8 = 120.50, and student S1001 rises by 8 to 58.00, from the
		// 50.00 the next test shows untouched.
		assertEquals(new BigDecimal("120.50"), backend.state.balance("10001"));
		assertEquals("58.00", backend.state.find("erp_students", "studentId", "S1001").getString("balance"));
	}

	@Test
	public void erpTransferGoesToThePickedStudentInACommaLocale() {
		// The German locale writes decimals with a comma; the stored balances must still come out
		// as 8.00 and 120.50. The old default is restored in finally so later tests are
		// unaffected.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity wallet = wallet("13800000001", "secret-1");
			wallet.findViewById(R.id.ll_wallet_zhuanchu).performClick();
			Activity toErp = host.follow(3000);
			toErp.findViewById(R.id.rl_choice_account).performClick();
			ListView students = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
					.getContentView().findViewById(R.id.select_student_listview);
			// Position 1 in the popup list is the second student, S1002.
			students.performItemClick(null, 1, 0);
			assertEquals("二中-王小红", text(toErp, R.id.tv_my_agency));
			// the user leaves the app for a moment and comes back
			toErp.getWindow().getDecorView().dispatchWindowFocusChanged(false);
			toErp.getWindow().getDecorView().dispatchWindowFocusChanged(true);
			assertEquals("二中-王小红", text(toErp, R.id.tv_my_agency));
			((EditText) toErp.findViewById(R.id.et_toerp_money)).setText("8");
			toErp.findViewById(R.id.btn_sure).performClick();
			typePin(PIN);
			assertTrue(host.follow(3000) instanceof MoneyToErpDeTail);
			assertEquals(new BigDecimal("120.50"), backend.state.balance("10001"));
			// S1002 goes from 0 to 8.00 while S1001 keeps its 50.00.
			assertEquals("8.00", backend.state.find("erp_students", "studentId", "S1002").getString("balance"));
			assertEquals("50.00", backend.state.find("erp_students", "studentId", "S1001").getString("balance"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void aUserWithNoErpAccountIsToldSo() {
		// The second account has no ERP account; the transfer-in row shows a dialog instead, and
		// follow returning null within 500 ms shows that no screen opened.
		Activity wallet = wallet("13800000002", "secret-2");
		wallet.findViewById(R.id.ll_wallet_zhuanru).performClick();
		assertTrue(host.waitFor(3000, () -> shown(R.id.alert_message)));
		assertEquals("转入提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		assertTrue("no ERP screen opens", host.follow(500) == null);
	}

	@Test
	public void recordsListNewestFirstByPages() {
		// Eleven debits of 1.00 make eleven records, one more than the first page shows.
		for (int i = 1; i <= 11; i++) {
			backend.state.changeBalance("10001", new BigDecimal("-1.00"), "购买资源", "资源" + i);
		}
		Activity wallet = wallet("13800000001", "secret-1");
		Activity records = fromPopup(wallet, R.id.item_jiaoyijilu);
		ListView list = (ListView) records.findViewById(R.id.listview);
		// rows leaves out header and footer views, so exactly 10 data rows are on the first page.
		assertTrue(host.waitFor(3000, () -> rows(list) == 10));
		// Position 1 is the first data row because position 0 is the list header; the newest
		// record comes first.
		assertEquals("资源11", ((JiaoYiJiLuBean.JiaoYiItem) list.getAdapter().getItem(1)).getShuoMing());
		// The last adapter position is the footer holding the load-more text; clickText climbs to
		// its clickable parent.
		clickText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "查看更多");
		assertTrue("the next page holds the oldest one", host.waitFor(3000, () -> rows(list) == 11));
		assertEquals("资源1", ((JiaoYiJiLuBean.JiaoYiItem) list.getAdapter().getItem(11)).getShuoMing());
	}

	@Test
	public void aNewPayPasswordIsTheOneChecked() {
		// The third account has no pay password, so tapping the balance asks to set one, and
		// dialog_del_friend_sure accepts that.
		Activity wallet = wallet("13800000003", "secret-3");
		assertFalse(TalreTixWalletActivity.mimaOk);
		wallet.findViewById(R.id.ll_wallet_yue).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_del_friend_sure).performClick();
		Activity set = host.follow(2000);
		enterNewPin(set, "135790");
		// The request count is taken before returning, so the wait below needs a fresh request
		// after the wallet is current as well as mimaOk.
		int asked = backend.requests().size();
		assertTrue(backTo(wallet, 3000));
		assertTrue("the wallet reads the password as set", host.waitFor(2000, () -> backend.requests().size() > asked && TalreTixWalletActivity.mimaOk));

		fromPopup(wallet, R.id.item_zhifuguanli).findViewById(R.id.ll_xiugaimima).performClick();
		Activity change = host.follow(2000);
		EditText pin = (EditText) change.findViewById(R.id.psw_input);
		// 246810 is the first account's pin and is wrong here; a refused pin clears the field and
		// keeps the title.
		pin.setText("246810");
		change.findViewById(R.id.btn_tijiao).performClick();
		host.step(1000);
		assertEquals("the old one is refused", "", pin.getText().toString());
		assertFalse(text(change, R.id.tv_title).startsWith("请设置"));
		pin.setText("135790");
		change.findViewById(R.id.btn_tijiao).performClick();
		// The right pin moves the screen on to the step whose title starts with the set-password
		// prompt.
		assertTrue(host.waitFor(3000, () -> text(change, R.id.tv_title).startsWith("请设置")));
	}

	@Test
	public void aPhotoDeletedFromTheLastPageLeavesTheOtherDeletable() {
		// Adds a second photo for teacher 30001; the grid then shows three cells, one more than
		// there are photos, as the upload test also sees.
		backend.state.insert("teacher_photos", new com.alibaba.fastjson.JSONObject()
				.fluentPut("photoId", "F1002").fluentPut("teacherId", "30001").fluentPut("photo_url", "upload/picture/class-2.jpg"));
		Activity account = fromMeTab("13800000001", "secret-1", R.id.rl_me);
		clickText(account, "更多个人资料");
		host.follow(2000).findViewById(R.id.rl_jiaoxuetedian).performClick();
		RecyclerView grid = (RecyclerView) host.follow(2000).findViewById(R.id.recyclerview_photo);
		assertTrue(host.waitFor(3000, () -> grid.getAdapter().getItemCount() == 3));
		// Position 2 is the last photo, so the viewer opens on the last page.
		grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_photo_layout).performClick();
		Activity viewer = host.follow(2000);
		assertTrue(viewer instanceof PicViewPagerActivity);
		// the second photo is deleted, then the first one, which the viewer shows next
		for (int left = 1; left >= 0; left--) {
			// The loop variable is copied into a final local so the lambda can read it; the stored
			// photos fall to 1 and then to 0.
			final int photos = left;
			viewer.findViewById(R.id.ll_Top_Event).performClick();
			// The top bar opens a popup whose delete item removes the photo being shown.
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_del_pic).performClick();
			assertTrue(host.waitFor(3000, () -> backend.state.where("teacher_photos", "teacherId", "30001").size() == photos));
		}
	}

	// ---- helpers ------------------------------------------------------------------------------

	/** Logs in (when an account is given), shows the Me tab and taps one of its rows. */
	private Activity fromMeTab(String account, String password, int row) {
		// A null account skips logIn and keeps whatever session is open.
		if (account != null) {
			logIn(account, password);
			// the login may have asked for more than one screen; let them all open
			while (host.follow(300) != null) {
			}
		}
		// After the loop, the current screen must be the main tabs, since the Me tab button is
		// looked up on it.
		Activity main = host.current();
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		host.step(300);
		main.findViewById(row).performClick();
		return host.follow(2000);
	}

	private Activity wallet(String account, String password) {
		Activity wallet = fromMeTab(account, password, R.id.rl_purse);
		assertTrue(wallet instanceof TalreTixWalletActivity);
		// Waits for the balance request and for the text to carry the currency sign; the result is
		// not checked here, so callers assert amounts themselves.
		host.waitFor(3000, () -> backend.last("/centerTalretix/woDeYuE") != null && text(wallet, R.id.tv_balance).startsWith("￥"));
		return wallet;
	}

	private Activity withdrawalScreen() {
		return withdrawalScreen(wallet("13800000001", "secret-1"));
	}

	private Activity withdrawalScreen(Activity wallet) {
		wallet.findViewById(R.id.ll_wallet_yue).performClick();
		host.follow(2000).findViewById(R.id.btn_tixian).performClick();
		Activity tiXian = host.follow(2000);
		assertTrue(tiXian instanceof MeTiXianActivity);
		assertTrue("the bound card is shown", host.waitFor(3000, () -> "中国工商银行(0123)".equals(text(tiXian, R.id.tv_yinhang))));
		return tiXian;
	}

	/** Waits for the list to show the name and taps its row. */
	private void pick(Activity a, int listId, String name) {
		ListView list = (ListView) a.findViewById(listId);
		// Rows load asynchronously; the first row containing a view whose text equals the name is
		// clicked, and fail is called when none does.
		host.waitFor(3000, () -> list.getCount() > 0);
		for (int i = 0; i < list.getCount(); i++) {
			if (find(list.getAdapter().getView(i, null, list), name) != null) {
				list.performItemClick(null, i, 0);
				return;
			}
		}
		fail("no row " + name);
	}

	/** Types a pin into the pay-password dialog that is showing. */
	private void typePin(String pin) {
		// Setting all six digits submits the pin without a button press, and the 100 ms step lets
		// that submission run.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.psw_input)).setText(pin);
		host.step(100);
	}

	/** Enters a new pay password twice on SetPayPswActivity. */
	private void enterNewPin(Activity set, String pin) {
		// The first pass enters the pin and the second confirms it.
		for (int i = 0; i < 2; i++) {
			((EditText) set.findViewById(R.id.psw_input)).setText(pin);
			set.findViewById(R.id.btn_tijiao).performClick();
		}
	}

	/** Follows the screens until the given one is current again. */
	private boolean backTo(Activity screen, long maxMillis) {
		// Calls follow in 100 ms slices, so 3000 ms allows up to 30 calls, and stops early once
		// the screen is current.
		for (long t = 0; t < maxMillis && host.current() != screen; t += 100) {
			host.follow(100);
		}
		return host.current() == screen;
	}

	/**
	 * False when there is no latest dialog, when it has been dismissed, or when the view is
	 * missing or not VISIBLE.
	 */
	private static boolean shown(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && d.findViewById(id) != null && d.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the clickable view that holds the text. */
	private static void clickText(Activity a, String text) {
		clickText(a.getWindow().getDecorView(), text);
	}

	/**
	 * Climbs from the view holding the text to its nearest clickable ancestor; the top parent is
	 * not a View, so the climb ends in null and the assertion fails.
	 */
	private static void clickText(View root, String text) {
		View v = find(root, text);
		while (v != null && !v.isClickable()) {
			v = v.getParent() instanceof View ? (View) v.getParent() : null;
		}
		assertNotNull("nothing to click for " + text, v);
		v.performClick();
	}

	/**
	 * Depth-first search in child order; only an exact text match counts, and the first match
	 * wins.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps an item of the wallet's top-right menu. */
	private Activity fromPopup(Activity wallet, int item) {
		// The toolbar's right icon opens the popup menu, which is then the latest popup window.
		wallet.findViewById(R.id.base_toolbar_right_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
		return host.follow(2000);
	}

	/** The list's rows, without its header and footer. */
	private static int rows(ListView list) {
		// For example, 10 data rows with one header and one footer give an adapter count of 12,
		// and rows returns 10.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The kind of the user's newest transaction record. */
	private static String lastRecord(String yongHuId) {
		// Records are returned in insertion order, so the last one is the newest; an empty list
		// makes get throw.
		List<com.alibaba.fastjson.JSONObject> mine = backend.state.where("transactions", "yongHuId", yongHuId);
		return mine.get(mine.size() - 1).getString("caoZuoLeiXingStr");
	}

	@Test
	public void aPhotoPickedOnTheWallIsUploadedToTheProfilePhotos() throws IOException {
		Activity account = fromMeTab("13800000001", "secret-1", R.id.rl_me);
		clickText(account, "更多个人资料");
		host.follow(2000).findViewById(R.id.rl_jiaoxuetedian).performClick();
		Activity album = host.follow(2000);
		RecyclerView grid = (RecyclerView) album.findViewById(R.id.recyclerview_photo);
		// One seeded photo plus the extra cell makes two items.
		assertTrue(host.waitFor(3000, () -> grid.getAdapter().getItemCount() == 2));
		// a picture the camera app left on the device
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_0001.jpg");
		photo.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Position 0 is the extra cell, and it opens the photo wall.
		grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_photo_layout).performClick();
		Activity wall = host.follow(2000);
		GridView pictures = (GridView) wall.findViewById(R.id.photo_wall_grid);
		assertEquals("the wall lists the device's newest picture first", photo.getAbsolutePath(), pictures.getAdapter().getItem(0));
		// Tapping the picture selects it, and the wall's button sends the choice back to the album
		// screen.
		pictures.getAdapter().getView(0, null, pictures).performClick();
		wall.findViewById(R.id.photo_wall_layout_btn).performClick();
		assertEquals(album, host.follow(2000));
		assertTrue("uploaded, it reads back in the photos", host.waitFor(5000, () -> grid.getAdapter().getItemCount() == 3));
		// Two stored photos: the seeded one and the upload.
		assertEquals(2, backend.state.where("teacher_photos", "teacherId", "30001").size());
	}
}
