/*
 * Drives the bounty market, bids, orders and sharing through their screens, logged in as seeded
 * users. logIn is overridden to load the dictionary data first and to return the main screen on
 * top. The helpers find list rows by their shown text and tap them as ListView item clicks. Checks
 * combine what the screens show, the requests the backend recorded, and backend state such as
 * balances, resource rows and chat conversations.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.service.LoadBaseDataService;
import com.talretix.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bounties, bids and orders from the Me tab, and sending a resource to a friend. */
@RunWith(RobolectricTestRunner.class)
public class BountyJobTest extends JobTest {

	@Test
	public void aPublishedBountyIsPaidFromTheBalanceAndListedInMyBounties() {
		// The bounty form is filled through pickers: each row opens a text or list screen, and
		// each helper checks that the form comes back before the next row.
		Activity main = logIn("13800000001", "secret-1");
		Activity reward = openFromMe(main, R.id.rl_my_reward);
		reward.findViewById(R.id.base_toolbar_right_text).performClick();
		host.follow(2000).findViewById(R.id.rl_reward_type_resource).performClick();
		Activity form = host.follow(2000);

		type(form, R.id.rl_sendtitle, R.id.ed_retitle, "求一份四年级数学教案", R.id.rl_com);
		type(form, R.id.rl_senddesrip, R.id.ed_redes, "需要《角的度量》两课时教案，含练习", R.id.rl_comdes);
		choose(form, R.id.rl_sendtype, "教案");
		// The price picker is tapped by hand, since it is neither a text picker nor a list picker.
		form.findViewById(R.id.rl_sendprice).performClick();
		host.follow(2000).findViewById(R.id.rl_shiyuan).performClick();
		assertEquals(form, host.follow(2000));
		choose(form, R.id.rl_send_grade, "四年级");
		choose(form, R.id.rl_sendsubject, "数学");
		form.findViewById(R.id.rl_comsendre).performClick();

		// Submitting opens the new bounty's detail, where the owner is offered cancelling it.
		Activity detail = host.follow(8000);
		assertTrue(detail instanceof Activity_BidingDetail);
		assertTrue(host.waitFor(3000, () -> AppHost.visibleTexts(detail).contains("取消悬赏")));
		assertTrue(AppHost.visibleTexts(detail).contains("求一份四年级数学教案"));
		// By the time the detail shows, the publish has already been charged to user 10001's
		// balance.
		assertEquals(new BigDecimal("118.50"), backend.state.balance("10001"));

		// Two backs leave the detail and the list, so the list is opened and loaded again.
		host.pressBack();
		host.pressBack();
		Activity again = openFromMe(main, R.id.rl_my_reward);
		assertTrue(host.waitFor(3000, () -> AppHost.visibleTexts(again).contains("求一份四年级数学教案")));
		assertTrue(AppHost.visibleTexts(again).contains("悬赏中"));

		// 阅卷悬赏: only the paper pending marking (W1007) is offered
		again.findViewById(R.id.base_toolbar_right_text).performClick();
		host.follow(2000).findViewById(R.id.rl_reward_type_yuejuan).performClick();
		ListView papers = (ListView) host.follow(2000).findViewById(R.id.lv_marketmsg);
		assertTrue(host.waitFor(3000, () -> row(papers, "三年级数学期中测试") != null));
		// The footer is left out of the count, so exactly one paper is offered.
		assertEquals(1, papers.getCount() - papers.getFooterViewsCount());
		click(row(papers, "三年级数学期中测试"));
		Activity marking = host.follow(2000);
		((EditText) marking.findViewById(R.id.et_zuoda_reward_title)).setText("批改期中测试的解答题");
		((EditText) marking.findViewById(R.id.et_zuoda_reward_neirong)).setText("按评分标准给分，写上批语");
		((EditText) marking.findViewById(R.id.et_zuoda_reward_jiage)).setText("5");
		// The marking bounty is sent from its own form, which closes on success.
		marking.findViewById(R.id.btn_zuoda_reward_send).performClick();
		assertTrue(host.waitFor(3000, marking::isFinishing));
		assertEquals("W1007", backend.last("/faBuYueJuanXuanShang").p("woDeZiYuanId"));
		// The typed price of 5 comes off the balance: it was 118.50 after the first bounty and is
		// 113.50 now.
		assertEquals(new BigDecimal("113.50"), backend.state.balance("10001"));
		host.pressBack();
		Activity listed = openFromMe(main, R.id.rl_my_reward);
		// When reopened, my bounties list the marking bounty as well.
		assertTrue(host.waitFor(3000, () -> AppHost.visibleTexts(listed).contains("批改期中测试的解答题")));
	}

	@Test
	public void aBidAppearsInTheDetailAndTheOwnersPickMarksItWonAndPaysTheBidder() {
		// The bidder logs in and reaches the open bounties from the Find tab.
		Activity main = logIn("13800000002", "secret-2");
		((RadioButton) main.findViewById(R.id.rb_index_find)).setChecked(true);
		host.step(200);
		main.findViewById(R.id.rl_xuanshang).performClick();
		Activity market = host.follow(2000);
		ListView open = (ListView) market.findViewById(R.id.lv_marketmsg);
		assertTrue(host.waitFor(3000, () -> row(open, "求一份三年级语文阅读课教案") != null));
		click(row(open, "求一份三年级语文阅读课教案"));
		Activity detail = host.follow(2000);
		assertTrue(host.waitFor(3000, () -> AppHost.visibleTexts(detail).contains("竞标")));
		detail.findViewById(R.id.rl_bid).performClick();
		Activity bid = host.follow(2000);
		// The bid offers one of the bidder's own resources, picked on a separate screen that
		// returns to the bid form.
		bid.findViewById(R.id.rl_selebidres).performClick();
		Activity mine = host.follow(2000);
		ListView resources = list(mine, R.id.lv_bidseleprice);
		assertTrue(host.waitFor(3000, () -> row(resources, "《秋天的雨》阅读课教案") != null));
		click(row(resources, "《秋天的雨》阅读课教案"));
		assertEquals(bid, host.follow(2000));
		((EditText) bid.findViewById(R.id.et_input_money)).setText("6.5");
		((EditText) bid.findViewById(R.id.et_maioshu)).setText("这份教案有完整的板书设计和课后练习");
		bid.findViewById(R.id.rl_bidingsured).performClick();
		assertEquals(detail, host.follow(3000));
		// The amount reaches the backend exactly as typed, not formatted.
		assertEquals("the typed amount goes with the bid", "6.5", backend.last("/ziYuanJingBiao").p("jiaGe"));
		ListView bids = list(detail, R.id.lv_bid);
		assertTrue(host.waitFor(3000, () -> row(bids, "李老师") != null && AppHost.visibleTexts(detail).contains("取消竞标")));
		// The detail then shows the same amount with two decimals.
		assertTrue("the bid shows its amount", texts(row(bids, "李老师")).contains("¥6.50"));

		// The owner logs in on a new login screen in order to pick the bid.
		Activity owner = logInAgain("13800000001", "secret-1");
		Activity reward = openFromMe(owner, R.id.rl_my_reward);
		assertTrue(host.waitFor(3000, () -> row(list(reward, R.id.lv_myreward), "求一份三年级语文阅读课教案") != null));
		click(row(list(reward, R.id.lv_myreward), "求一份三年级语文阅读课教案"));
		ListView ownersBids = list(host.follow(2000), R.id.lv_bid);
		assertTrue(host.waitFor(3000, () -> row(ownersBids, "李老师") != null));
		// Tapping the bid's state and confirming with btn_2 picks that bid.
		row(ownersBids, "李老师").findViewById(R.id.tv_jingbiao_state).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue(host.waitFor(3000, () -> row(ownersBids, "李老师") != null && texts(row(ownersBids, "李老师")).contains("已中标")));
		// Picking the bid pays the bidder, whose balance the backend holds.
		assertEquals(new BigDecimal("28.00"), backend.state.balance("10002"));
	}

	@Test
	public void theOrderTabsListTheirKindsAndADeletedOrderIsGone() {
		Activity main = logIn("13800000002", "secret-2");
		Activity orders = openFromMe(main, R.id.rl_order);
		// Pages are found by fragment class, and this first wait gives the orders time to load
		// before the other pages are read.
		assertTrue(host.waitFor(3000, () -> texts(page(orders, Fragment_Huiyuan.class)).contains("数学频道")));
		List<String> all = texts(page(orders, Fragment_AllOrder.class));
		assertTrue(all.contains("牛顿第一定律 课件") && all.contains("数学频道"));
		// The purchases page does not list the channel membership.
		assertFalse(texts(page(orders, Fragment_GouMai.class)).contains("数学频道"));

		View membership = page(orders, Fragment_Huiyuan.class);
		assertTrue(texts(membership).contains("会员") && !texts(membership).contains("牛顿第一定律 课件"));
		// Tapping a membership order opens the channel's VIP detail and passes along its channel
		// id.
		membership.findViewById(R.id.rl_all_item_onclick).performClick();
		Activity vip = host.follow(2000);
		assertTrue(vip instanceof VipDetailActivity);
		assertEquals("P2", vip.getIntent().getStringExtra("pinDaoId"));
		host.pressBack();

		// Deleting from the purchases page asks for confirmation, and btn_2 confirms it.
		page(orders, Fragment_GouMai.class).findViewById(R.id.iv_top_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue(host.waitFor(3000, () -> !texts(page(orders, Fragment_GouMai.class)).contains("牛顿第一定律 课件")));
		host.pressBack();
		// Reopening shows the delete reached the backend, because the order is now missing from
		// all orders too.
		Activity reopened = openFromMe(main, R.id.rl_order);
		assertTrue(host.waitFor(3000, () -> texts(page(reopened, Fragment_AllOrder.class)).contains("数学频道")));
		assertFalse(texts(page(reopened, Fragment_AllOrder.class)).contains("牛顿第一定律 课件"));
	}

	/**
	 * Opened as MyResourceDetails_New's menu opens it; the friend list is the friends area's
	 * (huoQuHaoYouLieBiaoBeiKe and its friendships, from the messages part).
	 */
	@Test
	public void aResourceSentToAFriendBecomesAChatMessageToThem() {
		logIn("13800000001", "secret-1");
		// The chosen resource is built by hand and passed in the list extra "myResces".
		MyResc lessonPlan = new MyResc();
		lessonPlan.setWoDeZiYuanId("W9101");
		lessonPlan.setZiYuanBiaoTi("三年级语文《秋天的雨》教案");
		lessonPlan.setZiYuanLaiYuan(1);
		ArrayList<MyResc> chosen = new ArrayList<MyResc>();
		chosen.add(lessonPlan);
		Activity contacts = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_SelectedContacts.class).putExtra("myResces", chosen));
		ListView friends = (ListView) contacts.findViewById(R.id.lv_selectedcontacts);
		assertTrue(host.waitFor(3000, () -> row(friends, "李老师") != null));
		// Checks one friend, sends, and confirms the dialog with btn_2.
		row(friends, "李老师").findViewById(R.id.rl_select_contact).performClick();
		contacts.findViewById(R.id.rl_sure).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();

		// The conversation is keyed by the friend's account name and exists once the message has
		// been sent.
		assertTrue(host.waitFor(6000, () -> EMClient.getInstance().chatManager().getConversation("13800000002") != null));
		EMMessage sent = EMClient.getInstance().chatManager().getConversation("13800000002").getLastMessage();
		assertEquals("W9101", sent.getStringAttribute("woDeZiYuanId", null));
		assertEquals("三年级语文《秋天的雨》教案", ((EMTextMessageBody) sent.getBody()).getMessage());
		// woDeZiYuanIdNew names a copy of the resource that the backend made for the friend, user
		// 10002.
		String copy = sent.getStringAttribute("woDeZiYuanIdNew", null);
		assertEquals("10002", backend.state.find("my_resources", "woDeZiYuanId", copy).getString("yongHuId"));
	}

	/** A refresh after a search that found nothing lists the bids again without the empty notice. */
	@Test
	public void myBidsComeBackWithoutTheEmptyNoticeWhenARefreshFollowsAnEmptySearch() {
		Activity main = logIn("13800000001", "secret-1");
		Activity bids = openFromMe(main, R.id.rl_my_bid);
		ListView rows = list(bids, R.id.lv_mybid);
		assertTrue(host.waitFor(3000, () -> row(rows, "求七年级数学有理数课件") != null));
		EditText search = (EditText) bids.findViewById(R.id.edit_query);
		// A search with no match empties the list and shows the empty notice.
		search.setText("期末复习");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.waitFor(3000, () -> row(rows, "求七年级数学有理数课件") == null && AppHost.visibleTexts(bids).contains("暂无竞标")));
		((PullToRefreshListView) bids.findViewById(R.id.lv_mybid)).setRefreshing();
		// After setRefreshing starts a refresh as a pull would, the rows must return and the
		// notice must be hidden again.
		assertTrue(host.waitFor(3000, () -> row(rows, "求七年级数学有理数课件") != null));
		assertFalse(AppHost.visibleTexts(bids).contains("暂无竞标"));
	}

	/** Opened as Activity_FriendCircle opens it; the checked friend receives the invitation. */
	@Test
	public void anInvitationToPublishReachesTheCheckedFriend() {
		logIn("13800000001", "secret-1");
		// The screen is opened directly with an intent, the way the friend circle opens it.
		Activity invite = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_InviteFabu.class));
		ListView friends = list(invite, R.id.lv_list);
		assertTrue(host.waitFor(3000, () -> row(friends, "李老师") != null));
		click(row(friends, "李老师"));
		invite.findViewById(R.id.btn_right).performClick();
		// The screen finishes as soon as send is tapped.
		assertTrue(invite.isFinishing());

		// Logging in as the friend loads their conversations; the last message from the inviter
		// must be a received one carrying the invitation text.
		logInAgain("13800000002", "secret-2");
		EMConversation received = EMClient.getInstance().chatManager().getConversation("13800000001");
		assertTrue("the friend has a conversation with the inviter", received != null);
		assertEquals(EMMessage.Direct.RECEIVE, received.getLastMessage().direct());
		assertEquals(invite.getString(R.string.invitation_fabu_text), ((EMTextMessageBody) received.getLastMessage().getBody()).getMessage());
	}

	// ---- helpers -------------------------------------------------------------------------------

	/**
	 * Logs in with the dictionary loaded, as the launch screen's service loads it. LoginActivity
	 * opens the main tabs once for each of its two logins (marketGateway and the 微师 site), so the
	 * second main screen is the one on top.
	 */
	@Override
	protected MainActivity logIn(String account, String password) {
		// Runs the dictionary service synchronously through Robolectric, with create and then one
		// start command, so the dictionary is loaded before the login.
		Robolectric.buildService(LoadBaseDataService.class, new Intent()).create().startCommand(0, 1);
		MainActivity main = super.logIn(account, password);
		// A second MainActivity that comes within 3 s is the one on top; if none comes, the first
		// is returned.
		Activity second = host.follow(3000);
		return second instanceof MainActivity ? (MainActivity) second : main;
	}

	/** Another user logs in on the login screen (as after logging out); returns the main tabs it opens. */
	private MainActivity logInAgain(String account, String password) {
		// Unlike logIn there is no step before typing; the login screen is used as soon as it
		// opens.
		Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((EditText) login.findViewById(R.id.ed_user)).setText(account);
		((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		Activity main = host.follow(8000);
		Activity second = host.follow(3000);
		// Takes the second main screen when one comes, and otherwise the first screen that was
		// followed.
		return (MainActivity) (second instanceof MainActivity ? second : main);
	}

	/** Shows the Me tab and taps one of its entries; returns the screen it opens. */
	private Activity openFromMe(Activity main, int entry) {
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		// A short step lets the tab switch settle before its entry is tapped.
		host.step(200);
		main.findViewById(entry).performClick();
		return host.follow(2000);
	}

	/** Opens a text picker from the form, types the text and confirms it. */
	private void type(Activity form, int row, int field, String text, int confirm) {
		form.findViewById(row).performClick();
		Activity picker = host.follow(2000);
		((EditText) picker.findViewById(field)).setText(text);
		picker.findViewById(confirm).performClick();
		// Each picker must hand control back to the form it was opened from.
		assertEquals(form, host.follow(2000));
	}

	/** Opens a list picker (Activity_ChooseTag) from the form and picks the entry. */
	private void choose(Activity form, int row, String entry) {
		form.findViewById(row).performClick();
		Activity picker = host.follow(2000);
		click(row((ListView) picker.findViewById(R.id.lv_sub), entry));
		assertEquals(form, host.follow(2000));
	}

	private static ListView list(Activity a, int id) {
		// The id names a PullToRefreshListView, and its inner ListView holds the rows.
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** The list's shown row holding the text, or null. */
	private static View row(ListView list, String text) {
		// Only attached rows are searched, so a row scrolled out of view is not found.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static void click(View row) {
		ListView list = (ListView) row.getParent();
		// The adapter position, headers included, and its item id make the click reach onItemClick
		// as a tap would.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The view of the order page of that kind. */
	private static View page(Activity orders, Class<? extends Fragment> kind) {
		for (Fragment f : ((Activity_AllOrder) orders).getSupportFragmentManager().getFragments()) {
			// The class must match exactly, so a subclass of the kind is not taken.
			if (f.getClass() == kind) {
				return f.getView();
			}
		}
		throw new AssertionError("no page " + kind.getSimpleName());
	}

	/** The texts the view and its visible children show. */
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// A hidden view hides its whole subtree; TextViews with no text add nothing, and texts are
		// trimmed.
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString().trim());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}
