/*
 * Robolectric tests that drive the messaging screens: chat, contacts search, groups, friend
 * requests, the friend circle and group notices. Each test logs in through logIn, opens or follows
 * activities with the shared host, clicks views and then checks the visible texts, the chat SDK's
 * local conversation or the requests recorded by backend. Several tests depend on the order of
 * their steps, for example ending one account's session before logging in as another, or returning
 * to the same contacts screen before searching it. The helpers at the end switch tabs, click list
 * rows, build chat intents, log out and write group applications straight into the chat database.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.db.DbOpenHelper;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.MyResc;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static backend.AppHost.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, contacts, groups, friends and the friend circle. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest extends JobTest {

	@Test
	public void aMessageSentInChatIsInTheRecipientsConversationWhenTheyLogIn() {
		// The sender's session. The message is typed and sent here, then the session ends so the
		// recipient can log in on the same app.
		logIn("13800000001", "secret-1");
		// As the friend's detail screen opens the chat (发送消息).
		Activity chat = host.open(chatWith("13800000002").putExtra("yongHuId", "10002"));
		assertTrue(visibleTexts(chat).contains("李老师"));
		((EditText) chat.findViewById(com.kocuiola.preols.R.id.chat_input)).setText("明天的公开课资料发你了");
		chat.findViewById(com.kocuiola.preols.R.id.chat_send).performClick();
		// The chat is closed before logging out, so the second login does not start with the
		// sender's chat in front.
		host.pressBack();
		logOut();

		// logIn returns the MainActivity, which later waits and clicks act on.
		MainActivity main = logIn("13800000002", "secret-2");
		showTab(main, R.id.rb_index_message);
		assertTrue(host.waitFor(3000, () -> visibleTexts(main).containsAll(Arrays.asList("王芳", "明天的公开课资料发你了"))));
		// The conversation is keyed by the sender's account name, not by the numeric user id. A
		// last message of direction RECEIVE with exactly one unread shows that it arrived from the
		// other side.
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation("13800000001");
		assertEquals(EMMessage.Direct.RECEIVE, conversation.getLastMessage().direct());
		assertEquals(1, conversation.getUnreadMsgCount());

		// The contacts search drops the friend whose remark (王芳) it misses and keeps it when it matches.
		main.findViewById(R.id.rl_contacts).performClick();
		// host.follow returns the activity that the click started, waiting up to the given
		// milliseconds.
		Activity contacts = host.follow(1000);
		assertTrue(host.waitFor(3000, () -> visibleTexts(contacts).contains("王芳")));
		EditText search = (EditText) contacts.findViewById(R.id.edit_search);
		// A character the friend's remark lacks must hide the row; the next character, which the
		// remark starts with, must bring the row back.
		search.setText("李");
		assertTrue(host.waitFor(1000, () -> !visibleTexts(contacts).contains("王芳")));
		search.setText("王");
		assertTrue(host.waitFor(1000, () -> visibleTexts(contacts).contains("王芳")));
	}

	@Test
	public void aPaperSentToAFriendShowsItsStateAndOpensThePaper() {
		logIn("13800000001", "secret-1");
		// A resource built by hand with type 4 and answer state 0, sent through the fragment's own
		// send method, so the chat renders it as a sent paper with the state label checked below.
		MyResc paper = new MyResc();
		paper.setWoDeZiYuanId("W2401");
		paper.setZiYuanLeiXing(4);
		paper.setZiYuanBiaoTi("期中测试卷");
		paper.setShiJuanDaTiZhuangTai(0);
		new ActivityShiJuan_Fragment4_DaiPiGai().sendMyMsgFriends(paper, "13800000002", null);

		Activity chat = host.open(chatWith("13800000002"));
		assertTrue(visibleTexts(chat).containsAll(Arrays.asList("试卷已发送", "待批改")));
		ListView messages = (ListView) chat.findViewById(com.kocuiola.preols.R.id.chat_message_list);
		// The row is built straight from the adapter at position 0 instead of being taken from the
		// list's children, so the click works before the list has laid itself out.
		messages.getAdapter().getView(0, null, messages).findViewById(R.id.rl_picture).performClick();
		assertTrue(host.follow(2000) instanceof MyResourceDetails_New);
	}

	@Test
	public void aCreatedGroupWithMembersIsListedAndItsChatOpens() {
		logIn("13800000001", "secret-1");
		// As the contacts' 群组 row opens it.
		Activity groups = host.open(new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class));
		host.step(300);
		groups.findViewById(R.id.iv_new_contact).performClick();
		// The new-contact icon opens a popup window; its create-group item is reached through the
		// application's latest popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_crate_group).performClick();
		NewGroupActivity newGroup = (NewGroupActivity) host.follow(1000);
		((EditText) newGroup.findViewById(R.id.edit_group_name)).setText("五年级数学组");
		// save is the button handler, called directly with a null view; it leads to the contact
		// picker followed next.
		newGroup.save(null);
		Activity pick = host.follow(1000);
		assertTrue(host.waitFor(3000, () -> visibleTexts(pick).contains("李老师")));
		// Ticks the first contact before the toolbar's right text confirms the pick.
		clickRow(pick, R.id.lv_group_pick_contacts, 0);
		pick.findViewById(R.id.base_toolbar_right_text).performClick();
		host.follow(1000).findViewById(R.id.btn_create).performClick();
		Activity listed = host.follow(3000);

		// The create request must name exactly the one picked member's account.
		assertEquals("13800000002", find("chuangJianQunByYongHuMing").p("chengYuanYongHuMings"));
		assertTrue(listed instanceof GroupsActivity && host.waitFor(3000, () -> visibleTexts(listed).contains("五年级数学组")));
		ListView list = (ListView) listed.findViewById(R.id.list);
		// The new group need not be row 0, so the rows are scanned by name and clickRow is called
		// for each match.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("五年级数学组".equals(((GroupInfo) list.getAdapter().getItem(i)).getMingCheng())) {
				clickRow(listed, R.id.list, i);
			}
		}
		Activity chat = host.follow(1000);
		assertTrue(chat instanceof ChatActivity && visibleTexts(chat).contains("五年级数学组"));
	}

	@Test
	public void anAcceptedRequestMakesTheUserAFriendInTheList() {
		MainActivity main = logIn("13800000001", "secret-1");
		showTab(main, R.id.rb_index_message);
		// This account starts with a pending friend request, shown on the message tab.
		assertTrue(host.waitFor(3000, () -> visibleTexts(main).contains("张老师请求加为好友")));
		main.findViewById(R.id.rl_newf).performClick();
		Activity newFriends = host.follow(1000);
		assertTrue(host.waitFor(3000, () -> visibleTexts(newFriends).contains("我是张老师，想加你为好友")));
		clickRow(newFriends, R.id.lv_apply_group, 0);
		Activity verify = host.follow(1000);
		// Gives the verification screen a second to load the requester before the accept button is
		// pressed.
		host.step(1000);
		verify.findViewById(R.id.bt_promise_verify).performClick();
		Activity chat = host.follow(2000);
		assertTrue(chat instanceof ChatActivity && visibleTexts(chat).contains("张老师"));

		// A fresh contacts screen loads after the acceptance, so both the earlier friend and the
		// new one must be listed.
		Activity contacts = host.open(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
		assertTrue(host.waitFor(3000, () -> visibleTexts(contacts).containsAll(Arrays.asList("李老师", "张老师"))));
	}

	@Test
	public void aUserWithoutFriendsOrGroupsIsOfferedToAddFriends() {
		// This account has neither friends nor groups, so the tab offers the add-friend entry and
		// hides the contacts header.
		MainActivity main = logIn("13800000003", "secret-3");
		showTab(main, R.id.rb_index_message);
		assertTrue(host.waitFor(3000, () -> visibleTexts(main).contains("添加好友")));
		assertFalse(visibleTexts(main).contains("通讯录"));
		main.findViewById(R.id.ll_noContacts).performClick();
		assertTrue(host.follow(1000) instanceof AddFriendActivity);
	}

	@Test
	public void theCircleListsAFriendsResourceAndClearsItsBadge() {
		MainActivity main = logIn("13800000001", "secret-1");
		showTab(main, R.id.rb_index_find);
		TextView badge = (TextView) main.findViewById(R.id.tv_newmessagenu);
		// The find tab's badge must show before the circle is opened.
		assertTrue(host.waitFor(3000, () -> badge.getVisibility() == View.VISIBLE));
		main.findViewById(R.id.rl_friend).performClick();
		Activity circle = host.follow(1000);
		assertTrue(host.waitFor(3000, () -> visibleTexts(circle).containsAll(Arrays.asList("李老师", "Colors 学习单"))));
		// Only the friend's resource is listed; a resource that is not that friend's must stay
		// out.
		assertFalse(visibleTexts(circle).contains("认识钟表 学习单"));

		host.pressBack();
		// Switching to another tab and back makes the find tab show its badge again, which must
		// now be hidden.
		showTab(main, R.id.rb_index_message);
		showTab(main, R.id.rb_index_find);
		assertTrue(host.waitFor(3000, () -> badge.getVisibility() == View.INVISIBLE));
	}

	@Test
	public void aRemarkAndADeleteMadeInTheFriendsDetailHoldInTheContactsSearch() {
		logIn("13800000002", "secret-2");
		Activity contacts = host.open(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
		assertTrue(host.waitFor(3000, () -> visibleTexts(contacts).contains("王芳")));
		ListView list = (ListView) contacts.findViewById(R.id.list);
		// The second laid-out child is clicked, with position and id both 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Activity detail = host.follow(1000);
		TextView remark = (TextView) detail.findViewById(R.id.btn_right);
		assertTrue(host.waitFor(3000, () -> "备注".equals(remark.getText().toString()) && visibleTexts(detail).contains("王芳")));
		remark.performClick();
		Activity edit = host.follow(1000);
		EditText field = (EditText) edit.findViewById(R.id.et_remark);
		field.setText("王主任");
		// The user goes home and comes back, as the system stops and starts the screen.
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(edit);
		system.callActivityOnStop(edit);
		system.callActivityOnRestart(edit);
		system.callActivityOnStart(edit);
		system.callActivityOnResume(edit);
		assertEquals("the typed remark is kept", "王主任", field.getText().toString());
		edit.findViewById(R.id.base_toolbar_right_text).performClick();
		// Saving returns to the same detail instance and back reaches the same contacts instance,
		// so the search below acts on the original list.
		assertSame(detail, host.follow(3000));
		assertSame(contacts, host.pressBack());
		EditText search = (EditText) contacts.findViewById(R.id.edit_search);
		search.setText("主任");
		host.step(300);
		assertTrue(visibleTexts(contacts).contains("王主任"));

		// Clearing the search restores the full list, so the second child is again the friend.
		search.setText("");
		host.step(300);
		list.performItemClick(list.getChildAt(1), 1, 1);
		Activity again = host.follow(1000);
		View delete = again.findViewById(R.id.rl_delefriend);
		assertTrue(host.waitFor(3000, () -> delete.getVisibility() == View.VISIBLE && visibleTexts(again).contains("王主任")));
		delete.performClick();
		// btn_2 of the latest dialog confirms the deletion.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertSame(contacts, host.follow(3000));
		search.setText("王");
		host.step(300);
		// After deletion a search that matches the remark must not show it.
		assertFalse(visibleTexts(contacts).contains("王主任"));
	}

	@Test
	public void aPullUpWhileAPageLoadsSkipsNoPageOfTheCircle() {
		MainActivity main = logIn("13800000001", "secret-1");
		showTab(main, R.id.rb_index_find);
		main.findViewById(R.id.rl_friend).performClick();
		Activity_FriendCircle circle = (Activity_FriendCircle) host.follow(1000);
		assertTrue(host.waitFor(3000, () -> visibleTexts(circle).contains("Colors 学习单")));
		// Two quick pulls: the second comes while the first one's page is loading.
		int sent = backend.requests().size();
		circle.onPullUpToRefresh(null);
		circle.onPullUpToRefresh(null);
		// Waits until new requests have arrived and backend has been quiet for 300 ms, so both
		// pulls have settled.
		assertTrue(host.waitFor(3000, () -> backend.requests().size() > sent && backend.quiet(300)));
		int again = backend.requests().size();
		circle.onPullUpToRefresh(null);
		assertTrue(host.waitFor(3000, () -> backend.requests().size() > again && backend.quiet(300)));
		// The opening load is page 1 and the two overlapping pulls together load page 2, so the
		// next pull asks for page 3; counting the second overlapping pull as its own page would
		// give 4.
		assertEquals("the next pull-up asks for page 3", "3", backend.last("/huoQuPengYouQuanLieBiao").p("dangQianYeMa"));
	}

	@Test
	public void theJoinApplicationOpensForANicknameWithAnEmoji() {
		// Sets user 10003's nickname in backend state before the login, so the join screen builds
		// its default reason from it.
		backend.state.user("10003").put("niCheng", "张老师\uD83C\uDF3B");
		logIn("13800000003", "secret-3");
		// As a found group's detail opens it.
		Activity join = host.open(new Intent(RuntimeEnvironment.getApplication(), _JoinGroupActivity.class).putExtra("GroupInfo", new GroupInfo()));
		EditText reason = (EditText) join.findViewById(R.id.et_join_resaon);
		// The default reason carries the nickname without the trailing emoji.
		assertEquals("大家好，我是张老师。加群学习，新人求罩。", reason.getText().toString());
		// The counter must equal the length of the reason actually shown, out of 50.
		assertTrue(visibleTexts(join).contains("(" + reason.length() + "/50字)"));
	}

	@Test
	public void deletingOneGroupNoticeKeepsTheSendersOtherNotice() {
		MainActivity main = logIn("13800000001", "secret-1");
		// Two applications from the same user to two groups, so deleting one notice cannot be
		// keyed on the sender alone.
		storeGroupApplication("13800000003", "Q2402", "初二数学教研组");
		storeGroupApplication("13800000003", "Q2403", "初二物理教研组");
		showTab(main, R.id.rb_index_message);
		main.findViewById(R.id.rl_qun_item).performClick();
		Activity notices = host.follow(1000);
		host.step(300);
		ListView list = (ListView) notices.findViewById(R.id.lv_group_message);
		assertEquals(2, list.getAdapter().getCount());
		// Deletes the first row's notice; btn_2 of the latest dialog confirms it.
		list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		host.step(300);
		assertEquals("the other notice from the same user stays", 1, list.getAdapter().getCount());
		assertTrue(visibleTexts(notices).contains("申请加入 初二物理教研组"));
	}

	/** Logs out as the settings screen's exit button does. */
	private void logOut() {
		((Activity_Setting) host.open(new Intent(RuntimeEnvironment.getApplication(), Activity_Setting.class))).logout();
		// Waits for the screen that logout opens.
		host.follow(2000);
	}

	/** Stores an application to join my group in the chat demo's invitation table, as its group listener would (the chat stand-in delivers none). */
	private static void storeGroupApplication(String from, String groupId, String groupName) {
		// Status is stored as the enum constant's name rather than its ordinal, and the time is
		// the current clock in milliseconds.
		ContentValues values = new ContentValues();
		values.put("username", from);
		values.put("groupid", groupId);
		values.put("groupname", groupName);
		values.put("reason", "想加入" + groupName);
		values.put("status", InviteMessage.InviteMessageStatus.BEAPPLYED.name());
		values.put("time", System.currentTimeMillis());
		DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("new_friends_msgs", null, values);
	}

	private static Intent chatWith(String userName) {
		// The chat is addressed by account name in the userId extra.
		return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", userName);
	}

	private void showTab(MainActivity main, int tab) {
		((RadioButton) main.findViewById(tab)).setChecked(true);
		host.step(300);
	}

	private static void clickRow(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		// The row view comes from the adapter and the position is passed as both position and id,
		// so rows not yet laid out can be clicked.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
