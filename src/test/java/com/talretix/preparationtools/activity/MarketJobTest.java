/*
 * Exercises the market screens against the backend: the home tab for each study period, search,
 * resource detail with getting, likes and comments, channel VIP, previews and rankings. Tests open
 * activities by intent, act on views, and then wait either on shown text through
 * AppHost.visibleTexts or on the backend's request log and state rows such as balances, orders and
 * members. Purchases go through confirm, which waits for a dialog carrying the expected message
 * and presses btn_2. WeChat payment goes through payByWeChat, which runs the test's own step, such
 * as marking the order paid, before following screens to an expected class.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.service.LoadBaseDataService;
import com.talretix.preparationtools.utils.Dictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AppHost;
import backend.State;
import backend.WalletArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The market: home tab, search, a resource got from the balance, channel VIP, and paying through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobTest extends JobTest {

	@Test
	public void aSearchSentBeforeTheLastOneAnsweredShowsItsOwnResources() {
		// The main screen is opened without logging in, so search runs anonymously.
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		main.findViewById(R.id.et_search_content_).performClick();
		Activity search = host.follow(2000);
		// The search screen's initial list must be shown before typing, or the checks below could
		// see leftovers of that first load.
		assertTrue(host.waitFor(5000, () -> shows(search, "期中试卷")));
		EditText query = (EditText) search.findViewById(R.id.et_search_content);
		query.setText("分数");
		// Two searches are fired back to back with no wait between them, so the second is sent
		// before the first has answered.
		query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		query.setText("古诗");
		query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		// Only the later query's results may end up on screen, whichever answer arrives last.
		assertTrue("the later search is the one shown", host.waitFor(5000, () -> shows(search, "古诗两首 课件")));
		// The earlier query's resource must not be shown once the later one's results are up.
		assertFalse(shows(search, "分数的初步认识 教案"));
	}

	@Test
	public void homeTabShowsTheChannelsResourcesAndSubjectsOfThePeriodSent() {
		// The app's start loads the dictionary, which decides the subjects a period shows.
		Robolectric.buildService(LoadBaseDataService.class, new Intent()).create().startCommand(0, 1);
		assertTrue(host.waitFor(3000, () -> Dictionary.result != null));
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertTrue(host.waitFor(8000, () -> shows(main, "乘法口诀 动画视频")));
		// The default period shows its own channel and resource and none of the high-school ones.
		assertTrue(shows(main, "数学频道") && !shows(main, "高中理科频道") && !shows(main, "牛顿第一定律 课件"));
		assertTrue(AppHost.visibleTexts(main).contains("英语") && !AppHost.visibleTexts(main).contains("物理"));

		main.findViewById(R.id.rl_open_search_).performClick();
		Activity period = host.follow(2000);
		ListView periods = (ListView) period.findViewById(R.id.lv_learning_period);
		// The third period row (index 2) is clicked; the requests after it carry xueDuan=3.
		periods.performItemClick(periods.getChildAt(2), 2, 2);
		assertTrue(host.follow(2000) instanceof MainActivity);
		// The main screen is the same instance as before, now reloaded for the chosen period.
		assertTrue("高中 shows its own channels and resources", host.waitFor(8000, () -> shows(main, "牛顿第一定律 课件")));
		assertTrue(shows(main, "高中理科频道") && !shows(main, "数学频道") && !shows(main, "乘法口诀 动画视频"));
		assertTrue(backend.last("/huoQuSouSuoZiYuanIndexApp").body.contains("xueDuan=3"));
		assertTrue(AppHost.visibleTexts(main).contains("物理"));

		RecyclerView subjects = (RecyclerView) main.findViewById(R.id.recycler_xuekeleibie);
		for (int i = 0; i < subjects.getChildCount(); i++) {
			// Every subject row whose texts contain that subject is clicked; only one is expected
			// to match.
			if (texts(subjects.getChildAt(i)).contains("语文")) {
				subjects.getChildAt(i).performClick();
			}
		}
		Activity chinese = host.follow(2000);
		assertTrue("高中 语文 holds its own resources only", host.waitFor(5000, () -> shows(chinese, "文言文阅读 试题")));
		// Resources of that subject from other periods must not leak into the list.
		assertFalse(shows(chinese, "背影 教案") || shows(chinese, "古诗两首 课件"));
		// The list request itself must carry the period, not only the home request.
		assertTrue(backend.last("/huoQuShiChangZiYuanLieBiao").body.contains("xueDuan=3"));
	}

	@Test
	public void searchFindsTheResourcesWhoseTitleMatches() {
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		main.findViewById(R.id.et_search_content_).performClick();
		Activity search = host.follow(2000);
		assertTrue(host.waitFor(5000, () -> shows(search, "期中试卷")));
		((EditText) search.findViewById(R.id.et_search_content)).setText("分数");
		search.findViewById(R.id.tv_rignt).performClick();
		assertTrue(host.waitFor(5000, () -> shows(search, "分数的初步认识 教案")));
		assertTrue(shows(search, "分数应用题 专项练习") && !shows(search, "古诗两首 课件"));

		((EditText) search.findViewById(R.id.et_search_content)).setText("没有这个词");
		search.findViewById(R.id.tv_rignt).performClick();
		assertTrue("nothing matches: the empty state", host.waitFor(5000, () -> search.findViewById(R.id.emtpy_view).getVisibility() == View.VISIBLE));
		assertFalse(shows(search, "分数的初步认识 教案"));
	}

	@Test
	public void gettingAPricedResourceLowersTheBalanceAndShowsItGot() {
		logIn("13800000001", "secret-1");
		// ziYuanLeiXing 7 is passed with the id; the second open below passes the id alone.
		Activity detail = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class)
				.putExtra("rid", "R1004").putExtra("ziYuanLeiXing", 7));
		// The price label is the sign that the detail has loaded.
		assertTrue(host.waitFor(5000, () -> shows(detail, "￥8.80")));
		TextView huoqu = (TextView) detail.findViewById(R.id.tv_huoqu);
		huoqu.performClick();
		// Two dialogs come in order: the get confirmation, then the payment confirmation for 8.8.
		confirm("确认获取?");
		confirm("您将需要支付8.8，您确认继续吗？");
		// The get button's text turning to 查看 is how the detail shows the resource as got.
		assertTrue(host.waitFor(5000, () -> "查看".contentEquals(huoqu.getText())));
		// The user's balance is checked after 8.8 was paid from it.
		assertEquals("119.70", backend.state.balance("10001").toPlainString());
		assertNotNull(backend.state.find("my_resources", "shiChangZiYuanId", "R1004"));

		// A second detail opened with only the id must read the got state back from the backend.
		Activity again = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class).putExtra("rid", "R1004"));
		assertTrue("the detail now shows it got", host.waitFor(5000, () -> shows(again, "查看")));
	}

	@Test
	public void aLikeCountsOnceAndOnlyAResourceGotTakesComments() {
		logIn("13800000002", "secret-2");
		Activity detail = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class).putExtra("rid", "R1016"));
		assertTrue(host.waitFor(5000, () -> shows(detail, "认识钟表 学习单")));
		detail.findViewById(R.id.ll_zan).performClick();
		// The first like raises the shown count to 11.
		assertTrue(host.waitFor(3000, () -> "11".contentEquals(((TextView) detail.findViewById(R.id.tv_zan)).getText())));
		detail.findViewById(R.id.ll_zan).performClick();
		// A second like gets 1.5 s to act; neither the shown count nor the backend's zanShu may
		// move.
		host.step(1500);
		assertEquals("11", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
		assertEquals(11, backend.state.find("market_resources", "shiChangZiYuanId", "R1016").getIntValue("zanShu"));

		// comment returns false when the comment screen does not return to this detail, which is
		// how a refused comment is seen.
		assertFalse("not got yet: the comment is refused", comment(detail));
		// Back closes the comment screen left open by the refused attempt.
		host.pressBack();
		detail.findViewById(R.id.tv_huoqu).performClick();
		// This resource needs only the get confirmation, with no payment dialog.
		confirm("确认获取?");
		assertTrue(host.waitFor(3000, () -> shows(detail, "查看")));
		assertTrue("once got, the comment is taken", comment(detail));
		assertTrue(host.waitFor(3000, () -> shows(detail, "很实用的学习单")));
		// The comment count on the detail follows the new comment.
		assertTrue("the count follows", host.waitFor(3000, () -> "1".contentEquals(((TextView) detail.findViewById(R.id.tv_pinglun)).getText())));
	}

	/** Writes a comment from the detail; whether the comment screen closed with it taken. */
	private boolean comment(Activity detail) {
		detail.findViewById(R.id.ll_comment).performClick();
		Activity add = host.follow(2000);
		// The comment screen first checks whether the resource was got; the text is typed only
		// after that request was made.
		assertTrue(host.waitFor(3000, () -> backend.last("/shiFouGouMaiZiYuan") != null));
		((EditText) add.findViewById(R.id.et_comment)).setText("很实用的学习单");
		add.findViewById(R.id.btn_right).performClick();
		// True only when the followed screen is this same detail instance, meaning the comment
		// screen closed.
		return host.follow(4000) == detail;
	}

	@Test
	public void channelVipBoughtFromTheBalanceShowsAsBought() {
		logIn("13800000001", "secret-1");
		Activity list = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_Channel_List.class));
		assertTrue(host.waitFor(5000, () -> shows(list, "数学频道")));
		ListView channels = (ListView) list.findViewById(R.id.listview_channel);
		// Row 1 of the channel list is the channel the backend later records as P2.
		channels.performItemClick(channels.getChildAt(1), 1, 1);
		Activity detail = host.follow(2000);
		View buy = detail.findViewById(R.id.tv_channel_vip);
		assertTrue(host.waitFor(5000, () -> buy.getVisibility() == View.VISIBLE));
		buy.performClick();
		// The first dialog picks the term and is pressed by its 确定 text; the confirm dialog comes
		// after it.
		click(ShadowDialog.getLatestDialog(), "确定");
		confirm("确认购买?");
		// The buy button disappears once the membership is held.
		assertTrue(host.waitFor(5000, () -> buy.getVisibility() == View.GONE));
		assertEquals("116.50", backend.state.balance("10001").toPlainString());
		assertTrue(backend.last("/yongHuGouMaiChengWeiPinDaoHuiYuan").body.contains("pinDaoId=P2"));
		// The single order row for the user must point at P2.
		assertEquals("P2", backend.state.where("orders", "yongHuId", "10001").get(0).getString("pinDaoId"));

		Activity again = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_Channel_Detail.class).putExtra("pinDaoId", "P2"));
		// A member sees the membership term instead of the buy button.
		assertTrue("a member sees the term instead of the buy button", host.waitFor(5000, () -> shows(again, "会员期限：")));
		assertEquals(View.GONE, again.findViewById(R.id.tv_channel_vip).getVisibility());

		Activity science = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_Channel_Detail.class).putExtra("pinDaoId", "P4"));
		View buyYear = science.findViewById(R.id.tv_channel_vip);
		assertTrue(host.waitFor(5000, () -> buyYear.getVisibility() == View.VISIBLE));
		buyYear.performClick();
		// The rl4 row picks a term priced above the balance, so the dialog asks for a 63.5 top-up.
		ShadowDialog.getLatestDialog().findViewById(R.id.rl4_buy_vip).performClick();
		click(ShadowDialog.getLatestDialog(), "确定");
		confirm("确认购买?");
		confirm("余额不足，需要充值63.5，您确认继续吗？");
		// markPaid is applied to the first pay order before WeChat answers, so the follow ends on
		// the same science screen.
		assertTrue(payByWeChat(() -> backend.area(WalletArea.class).markPaid(backend.state.rows("pay_orders").get(0).getString("shangWuDingDanId")),
				Activity_Channel_Detail.class) == science);
		// Index 1, because the P2 membership bought earlier in this test is this user's first row.
		JSONObject member = backend.state.where("channel_members", "yongHuId", "10001").get(1);
		assertEquals("P4", member.getString("pinDaoId"));
		// Expiry and State.now() are compared as strings, which holds only for timestamps in one
		// fixed-width format.
		assertTrue("the year paid through WeChat is held", member.getString("guoQiShiJian").compareTo(State.now()) > 0);
		// The balance ends at 0.00, so it was spent before the WeChat top-up.
		assertEquals("0.00", backend.state.balance("10001").toPlainString());
	}

	@Test
	public void vipPaidThroughWeChatStaysUnpaid() {
		Activity vip = payForVip();
		assertTrue("the unpaid order returns to the VIP screen", vip instanceof VipDetailActivity);
		assertNotNull(backend.last("/shangWuDingDanShiFouChengGong"));
		// The order stays unpaid (zhiFuZhuangTai "0") because nothing marked it paid before WeChat
		// answered.
		assertEquals("0", backend.state.rows("pay_orders").get(0).getString("zhiFuZhuangTai"));
		assertEquals("0.00", backend.state.balance("10003").toPlainString());
	}

	@Test
	public void vipOrderMarkedPaidEndsInSuccess() {
		// The rl2 row's term leaves a 27.0 shortfall, and the order is marked paid before WeChat
		// answers.
		Activity vip = payForVip(R.id.rl2_buy_vip, "27.0", () -> backend.area(WalletArea.class).markPaid(backend.state.rows("pay_orders").get(0).getString("shangWuDingDanId")));
		assertTrue("a paid order opens the success screen", vip instanceof VipSucceedActivity);
		assertTrue(shows(vip, "语文频道") && shows(vip, "三个月"));
		assertEquals("0.00", backend.state.balance("10003").toPlainString());
		JSONObject member = backend.state.where("channel_members", "yongHuId", "10003").get(0);
		assertTrue(member.getString("guoQiShiJian").compareTo(State.now()) > 0);
		// The value 1 is the three-month term, matching the row picked.
		assertEquals("three months bought", 1, member.getIntValue("huiYuanGouMaiType"));
	}

	private Activity payForVip() {
		// The rl1 row leaves a 10.0 shortfall; the empty step leaves the order unpaid.
		return payForVip(R.id.rl1_buy_vip, "10.0", () -> {
		});
	}

	/** From a membership order's VIP screen with no balance: buy for the row's months, go to Activity_Pay, pay by WeChat. */
	private Activity payForVip(int row, String shortfall, Runnable beforeWeChatAnswers) {
		// This account holds no balance, which is why every VIP term here asks for a top-up.
		logIn("13800000003", "secret-3");
		Activity vip = host.open(new Intent(RuntimeEnvironment.getApplication(), VipDetailActivity.class)
				.putExtra("isPinDaoHuiYuan", true).putExtra("pinDaoId", "P1"));
		assertTrue(host.waitFor(5000, () -> shows(vip, "语文频道")));
		vip.findViewById(R.id.btn_buy).performClick();
		// Each dialog is read as the latest one at the moment it is used, since every step opens a
		// new dialog.
		ShadowDialog.getLatestDialog().findViewById(row).performClick();
		click(ShadowDialog.getLatestDialog(), "确定");
		confirm("确认购买?");
		confirm("余额不足，需要充值" + shortfall + "，您确认继续吗？");
		// Either screen is accepted, because the ending depends on whether the order was paid.
		return payByWeChat(beforeWeChatAnswers, VipDetailActivity.class, VipSucceedActivity.class);
	}

	/** On Activity_Pay: pays by WeChat, the test's step runs before WeChat answers, then the screens follow to one of the classes. */
	private Activity payByWeChat(Runnable beforeWeChatAnswers, Class<?>... to) {
		Activity pay = host.follow(2000);
		assertTrue(pay instanceof Activity_Pay);
		pay.findViewById(R.id.btn_pay_wechat).performClick();
		// The step runs only after a pay order row exists, so steps that read
		// rows("pay_orders").get(0) find one.
		assertTrue(host.waitFor(5000, () -> !backend.state.rows("pay_orders").isEmpty()));
		beforeWeChatAnswers.run();
		Activity next = host.follow(3000);
		// Screens are followed until one of the given classes starts; a null from follow ends the
		// loop and is returned.
		while (next != null && !Arrays.asList(to).contains(next.getClass())) {
			next = host.follow(3000);
		}
		return next;
	}

	/** Waits for the confirm dialog with the message and presses its confirm button. */
	private void confirm(String message) {
		// The dialog must be showing and its visible texts must contain the message exactly;
		// polling also waits out a dialog that has not opened yet.
		assertTrue("dialog " + message, host.waitFor(5000, () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message)));
		// btn_2 is the confirming button of these dialogs.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		// The step lets the click's effects run before the next dialog is looked for.
		host.step(200);
	}

	private void click(Dialog dialog, String text) {
		assertTrue(dialog.isShowing());
		// Nothing is clicked when no text matches; the caller's later waits then fail.
		clickText(dialog.getWindow().getDecorView(), text);
		host.step(200);
	}

	private static boolean clickText(View v, String text) {
		// The first TextView whose text equals the target in depth-first order is clicked, and its
		// performClick result ends the search.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v.performClick();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (clickText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean shows(Activity a, String text) {
		for (String t : AppHost.visibleTexts(a)) {
			// The match is a substring, so a longer line that contains the text counts.
			if (t.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		// Only the view's own visibility is checked; a visible TextView under a hidden parent is
		// still collected.
		if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
			out.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return out;
	}

	@Test
	public void previewsShowAVideoWithNoFileAndEveryQuestionAroundComments() {
		// Emptying R1007's url list gives a video resource with no file.
		backend.state.find("market_resources", "shiChangZiYuanId", "R1007").put("url", new ArrayList<Object>());
		// The question text holds conditional comments around and between its paragraphs; the test
		// checks that the text between two comments survives.
		backend.state.find("market_resources", "shiChangZiYuanId", "R1011").put("content", new JSONObject().fluentPut("content",
				"<!--[if gte mso 9]><xml></xml><![endif]--><p>1. 解释加点的词。</p><!--[if gte mso 9]><![endif]--><p>2. 翻译画线的句子。</p>"));
		logIn("13800000001", "secret-1");
		Activity video = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class).putExtra("rid", "R1007"));
		assertTrue(host.waitFor(5000, () -> shows(video, "乘法口诀 动画视频")));
		// The wait lasts until the backend reports quiet for 500 ms, so the preview's answer has
		// arrived before the tab is switched.
		assertTrue("the preview's answer has come", host.waitFor(5000, () -> backend.quiet(500)));
		// The comments tab is switched to while the preview without a file is shown.
		assertTrue(clickText(video.findViewById(R.id.slidingTabLayout), "评论"));
		host.step(500);
		host.pressBack();

		Activity question = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class).putExtra("rid", "R1011"));
		assertTrue(host.waitFor(5000, () -> shows(question, "2. 翻译画线的句子。")));
		assertTrue("the text between two comments stays", shows(question, "1. 解释加点的词。"));
	}

	@Test
	public void aResourceOfATypeWithNoPreviewOpensWithItsComments() {
		// 8 (阅卷) has no preview page of its own.
		backend.state.find("market_resources", "shiChangZiYuanId", "R1013").put("ziYuanLeiXing", 8);
		logIn("13800000001", "secret-1");
		Activity detail = host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_ResourceDetail_New_Two.class).putExtra("rid", "R1013"));
		assertTrue(host.waitFor(5000, () -> shows(detail, "三年级数学期中试卷")));
		assertTrue(clickText(detail.findViewById(R.id.slidingTabLayout), "评论"));
		// Page 1 of the pager is the comments page.
		assertTrue("the comments page shows", host.waitFor(3000, () -> ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem() == 1));
	}

	@Test
	public void theOtherRankingTappedWhileLoadingIsRequestedAndTheSpinnerEnds() {
		Activity ranking = host.open(new Intent(RuntimeEnvironment.getApplication(), ActivityRankingList.class).putExtra("xueDuan", 1));
		// The tab is tapped right after opening, while the first ranking is still loading.
		ranking.findViewById(R.id.tv_best_selling_ranking).performClick();
		assertTrue("the best-selling ranking is asked for", host.waitFor(5000, () -> backend.last("/appHuoQuPaiHangBangXiangQing") != null
				&& backend.last("/appHuoQuPaiHangBangXiangQing").body.contains("mianFeiBiaoZhi=1")));
		// The spinner must end even though two loads overlapped.
		assertTrue(host.waitFor(5000, () -> ranking.findViewById(R.id.progressBar).getVisibility() == View.GONE));
	}

	@Test
	public void aDictionaryWithNoEntriesLeavesTheHomeTabWorking() {
		backend.state.table("dictionary").clear();
		// The request count is taken before the service runs, so the wait below sees only the
		// dictionary's own request.
		int before = backend.requests().size();
		Robolectric.buildService(LoadBaseDataService.class, new Intent()).create().startCommand(0, 1);
		// A new request plus 300 ms of quiet marks the dictionary's answer as received.
		assertTrue("the dictionary's answer has come", host.waitFor(3000, () -> backend.requests().size() > before && backend.quiet(300)));
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertTrue(host.waitFor(8000, () -> shows(main, "乘法口诀 动画视频")));
		assertTrue(shows(main, "数学频道"));
	}
}
