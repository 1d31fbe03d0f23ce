/*
 * Robolectric job tests for the My resources screen and the paper workflow. They cover binding and
 * filtering by tag, searching after multi-select, the subject filter under all stages, opening a
 * lesson plan, answering a paper a friend sent, marking, clearing answers and the test report.
 * Most tests log in, open My resources from the Me tab through myResources, find a row by its
 * woDeZiYuanId with rowOf or openRow, then act on fragments found by class through fragment or
 * shown. Results are checked against visible texts and against the parameters of the last request
 * backend recorded for an endpoint. confirm presses a dialog's btn_2 wherever an action asks to
 * confirm.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.fragment.Fragment_New_MyResource;
import com.talretix.preparationtools.fragment.ShijuanJiedatiDaiPiGaiFragment;
import com.talretix.preparationtools.fragment.ShijuanJiedatiFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiMulFragment;
import com.talretix.preparationtools.fragment.ShijuanXuanzetiSingleFragment;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType_;
import com.talretix.preparationtools.service.LoadBaseDataService;
import com.talretix.preparationtools.utils.Dictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.AppHost;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My resources, opening a resource, answering and marking a paper, and its test report. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobTest extends JobTest {

	@Test
	public void aTagFilterListsTheResourceBoundToItAndNotAnother() {
		Activity resources = myResources();
		FragmentBaseResourceType_ list = listPage(resources);
		Activity seleTag = tagScreenFor(resources, list, "W1006");
		assertTrue(seleTag instanceof Activity_SeleTag);
		ListView tags = (ListView) seleTag.findViewById(R.id.lv_tag);
		// The tags load asynchronously and tagRow only sees laid-out children, so the test waits
		// until the row exists before ticking it.
		assertTrue("the user's tags are listed", host.waitFor(5000, () -> tagRow(tags, "公开课") != null));
		((CheckBox) tagRow(tags, "公开课").findViewById(R.id.im_seb)).setChecked(true);
		seleTag.findViewById(R.id.rl_seltagok).performClick();
		// The == check requires the very My resources instance to come back, not a new one.
		assertTrue("binding closes the tag screen", host.follow(5000) == resources);
		Request bind = backend.last("/ziYuanFangRuBiaoQian");
		// Both parameters are joined into one string so a single assertion checks them together:
		// tag T2 and resource W1006 give "T2 W1006".
		assertEquals("T2 W1006", bind.p("biaoQianIds") + " " + bind.p("woDeZiYuanIds"));

		Fragment_New_MyResource filters = fragment(resources, Fragment_New_MyResource.class);
		filters.getView().findViewById(R.id.ll_biaoqian).performClick();
		ListView choices = (ListView) filters.filter_Popup.popupWindow.getContentView().findViewById(R.id.lv_right);
		// A null view and id 0 still reach the list's item listener with the found position.
		// indexOf fails the test if the tag is not offered.
		choices.performItemClick(null, indexOf(choices, "公开课"), 0);
		assertTrue(host.waitFor(5000, () -> "T2".equals(backend.last("/appHuoQuWoDeZiYuanLieBiao").p("biaoQianIds"))));
		// The result of this waitFor is not asserted. It only gives the list time to shrink, and
		// the exact assertion after it reports what was actually listed.
		host.waitFor(3000, () -> ids(list).size() == 1);
		assertEquals("only the bound resource is listed", "[W1006]", ids(list).toString());
	}

	@Test
	public void aTagTickedBelowADeletedTagStaysTickedAndIsTheOneBound() {
		Activity resources = myResources();
		Activity seleTag = tagScreenFor(resources, listPage(resources), "W1006");
		ListView tags = (ListView) seleTag.findViewById(R.id.lv_tag);
		assertTrue("the user's tags are listed", host.waitFor(5000, () -> tagRow(tags, "公开课") != null));
		((CheckBox) tagRow(tags, "公开课").findViewById(R.id.im_seb)).setChecked(true);
		// Deleting a tag above the ticked one shifts the rows up. The test checks that the tick
		// follows the tag rather than the row position.
		tagRow(tags, "重点").findViewById(R.id.ll_delete).performClick(); // the tag above the ticked one
		confirm();
		assertTrue("the deleted tag leaves the list", host.waitFor(5000, () -> tagRow(tags, "重点") == null));
		// tagRow is looked up again after the deletion, so the check reads the row now holding the
		// ticked tag.
		assertTrue("公开课 stays ticked", ((CheckBox) tagRow(tags, "公开课").findViewById(R.id.im_seb)).isChecked());
		seleTag.findViewById(R.id.rl_seltagok).performClick();
		assertTrue("binding closes the tag screen", host.follow(5000) == resources);
		Request bind = backend.last("/ziYuanFangRuBiaoQian");
		assertEquals("T2 W1006", bind.p("biaoQianIds") + " " + bind.p("woDeZiYuanIds"));
	}

	@Test
	public void aSearchAfterLeavingMultiSelectListsEveryTypeThatMatches() {
		Activity resources = myResources();
		FragmentBaseResourceType_ list = listPage(resources);
		int row = rowOf(list, "W1004"); // a paper
		ListView rows = (ListView) list.getView().findViewById(R.id.lv_folder);
		// The long-click listener is called directly with a null view, so only the position and id
		// reach it. This puts the list into multi-select.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		// Leaving multi-select before searching is the case under test. btn_right then opens the
		// search field.
		resources.findViewById(R.id.tv_left_cancle).performClick();
		resources.findViewById(R.id.btn_right).performClick();
		EditText search = (EditText) resources.findViewById(R.id.et_search_content);
		search.setText("分数");
		// onEditorAction with IME_ACTION_SEARCH submits the search as the keyboard's search key
		// would.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(host.waitFor(5000, () -> "分数".equals(backend.last("/appHuoQuWoDeZiYuanLieBiao").p("guanJianZi"))));
		host.waitFor(3000, () -> ids(list).size() == 5);
		// The expected order is the order the reloaded list holds. All five matching types must
		// appear, not just one type left over from multi-select.
		assertEquals("the lesson plans, video, study sheet and slides titled 分数", "[W1009, W1006, W1005, W1002, W1001]", ids(list).toString());
	}

	@Test
	public void choosingAllStagesStillOffersEverySubjectToFilterBy() {
		// The app's start loads the dictionary, which names the stages, subjects and grades offered.
		Robolectric.buildService(LoadBaseDataService.class, new Intent()).create().startCommand(0, 1);
		assertTrue(host.waitFor(3000, () -> Dictionary.result != null));
		Activity resources = myResources();
		Fragment_New_MyResource filters = fragment(resources, Fragment_New_MyResource.class);
		filters.getView().findViewById(R.id.ll_filter).performClick();
		View panel = filters.filter_Popup.popupWindow.getContentView();
		ListView stages = (ListView) panel.findViewById(R.id.lv_left);
		stages.performItemClick(null, indexOf(stages, "小学"), 0);
		// Picking a specific stage first and then 全部 is the sequence under test. The subject list
		// must still offer 语文 afterwards, or indexOf fails.
		stages.performItemClick(null, indexOf(stages, "全部"), 0);
		ListView subjects = (ListView) panel.findViewById(R.id.lv_middle);
		subjects.performItemClick(null, indexOf(subjects, "语文"), 0);
		ListView grades = (ListView) panel.findViewById(R.id.listview_right);
		grades.performItemClick(null, indexOf(grades, "全部"), 0);
		// The subject picked must reach the list request as its xueKe parameter.
		assertTrue(host.waitFor(5000, () -> "1".equals(backend.last("/appHuoQuWoDeZiYuanLieBiao").p("xueKe"))));
	}

	@Test
	public void aLessonPlanOpensItsDocument() {
		Activity resources = myResources();
		FragmentBaseResourceType_ list = listPage(resources);
		int row = rowOf(list, "W1001");
		((ListView) list.getView().findViewById(R.id.lv_folder)).performItemClick(null, row, row);
		Activity doc = host.follow(5000);
		assertTrue(doc instanceof BaiDuDocShowActivity);
		assertEquals("W1001", backend.last("/huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App").p("woDeZiYuanId"));
		String shown = AppHost.visibleTexts(doc).toString();
		// Passing the shown texts as the message makes a failure print everything visible on the
		// document screen.
		assertTrue(shown, shown.contains("分数的初步认识教案") && shown.contains("doc-w1001.docx") && shown.contains("共3页"));
	}

	@Test
	public void aPaperAFriendSentIsAnsweredOnTheScreensReloadsPendingMarkingAndAsksThatFriendToMarkIt() {
		// The other account opens its W2004 so it can send it to its only friend.
		Activity liPaper = openRow(myResources(logIn("13800000002", "secret-2")), "W2004");
		liPaper.findViewById(R.id.iv_menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_resource).performClick();
		Activity contacts = host.follow(2000);
		ListView friends = (ListView) contacts.findViewById(R.id.lv_selectedcontacts);
		// Friend rows load asynchronously, so the test waits for at least one laid-out row.
		assertTrue(host.waitFor(3000, () -> friends.getChildCount() > 0));
		friends.getChildAt(0).findViewById(R.id.rl_select_contact).performClick(); // 王老师, 李老师's one friend
		contacts.findViewById(R.id.rl_sure).performClick();
		confirm();
		// last returns null until the send endpoint has been called, so this waits for the send to
		// be recorded.
		assertTrue(host.waitFor(3000, () -> backend.last("/appFaSongWoDeZiYuan") != null));

		// The receiver logs in through the login screen itself, as after a logout.
		Activity resources = myResources(logInAgain("13800000001", "secret-1"));
		// Index 0 is the newest row, the copy created by the send above.
		String copy = ids(listPage(resources)).get(0); // the newest: 李老师's copy of paper P1 (the paper W1004 holds)
		Activity details = openRow(resources, copy);
		ActivityShiJuan_Fragment4_Dati paper = shown(details, ActivityShiJuan_Fragment4_Dati.class);
		Button start = (Button) paper.getView().findViewById(R.id.btn_commit);
		// An unanswered paper's commit button reads 开始答题. After answering and going back, the same
		// button must read 交卷.
		assertEquals("开始答题", start.getText().toString());
		start.performClick();
		Activity questions = host.follow(3000);
		assertTrue(questions instanceof ShijuanDatiActivity);
		// step gives the question screen 300 ms to create its question fragments before they are
		// looked up.
		host.step(300);
		((RadioButton) fragment(questions, ShijuanXuanzetiSingleFragment.class).getView().findViewById(R.id.rb_C)).setChecked(true);
		// The multiple-choice fragment gets two ticks, which the sheet below must join as "A;C".
		View multiple = fragment(questions, ShijuanXuanzetiMulFragment.class).getView();
		((CheckBox) multiple.findViewById(R.id.cb_A)).setChecked(true);
		((CheckBox) multiple.findViewById(R.id.cb_C)).setChecked(true);
		((EditText) fragment(questions, ShijuanJiedatiFragment.class).getView().findViewById(R.id.ed_daan)).setText("3/8+2/8=5/8");
		// Back must return to the same details instance, so start still refers to its live button.
		assertTrue(host.pressBack() == details);
		assertEquals("交卷", start.getText().toString());
		start.performClick();
		// The hand-in asks for confirmation, and confirm presses its btn_2.
		confirm();

		// Handing in replaces the answering fragment. shownOrNull is polled until the
		// pending-marking fragment is resumed.
		assertTrue("the paper reloads pending marking", host.waitFor(5000, () -> shownOrNull(details, ActivityShiJuan_Fragment4_DaiPiGai.class) != null));
		// Choice answers are sent in ziTiDaAnNeiRong and the written answer in ziTiZuoDaNeiRong.
		// answer reads the first sub-answer of each question.
		JSONObject sent = JSON.parseObject(backend.last("/baoCunShiJuanZuoDaMeiWenJianNew").p("shiJuanZuoDaJsonStr"));
		assertEquals(copy, sent.getString("woDeZiYuanId"));
		assertEquals("C", answer(sent, "E101", "ziTiDaAnNeiRong"));
		assertEquals("A;C", answer(sent, "E102", "ziTiDaAnNeiRong"));
		assertEquals("3/8+2/8=5/8", answer(sent, "E103", "ziTiZuoDaNeiRong"));
		List<String> texts = AppHost.visibleTexts(details);
		assertTrue(texts.toString(), texts.contains("答题人：王老师") && texts.contains("批改"));
		details.findViewById(R.id.iv_menu).performClick();
		// The same TextView is read before and after the click, so the menu dialog must update its
		// own label in place.
		TextView mode = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_correction_mode);
		assertEquals("marking, the item leaves marking", "退出批改模式", mode.getText().toString());
		mode.performClick();
		assertEquals("reading, the item enters marking", "进入批改模式", mode.getText().toString());
		Button ask = (Button) shown(details, ActivityShiJuan_Fragment4_DaiPiGai.class).getView().findViewById(R.id.btn_commit);
		assertEquals("请老师阅卷", ask.getText().toString());
		ask.performClick();
		// Asking for marking first requests the paper's sender, and the dialog that follows must
		// name that sender.
		assertTrue("the sender is asked", host.waitFor(3000, () -> backend.last("/huoQuShiJuanFaSongRen") != null));
		host.step(300);
		assertEquals("李老师", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_nicheng)).getText().toString());
		// onBackPressed is called directly on the details screen instead of through host.
		details.onBackPressed();
		assertTrue(host.follow(2000) == resources);
		// list reads the row's model from the list page, and waitFor polls until its answering
		// state has been updated to 1.
		assertTrue("the list row shows the new state", host.waitFor(3000, () -> list(resources, copy).getShiJuanDaTiZhuangTai() == 1));
	}

	@Test
	public void marksSentFromTheMarkingScreenReloadAsMarkedWithTheirSum() {
		Activity details = markWrittenAnswerOfW1007("8");
		assertTrue("the paper reloads marked", host.waitFor(5000, () -> shownOrNull(details, ActivityShiJuan_Fragment4_YiPiGai.class) != null));
		JSONObject marks = JSON.parseObject(backend.last("/shiJuanPiGaiWanChengNew").p("piYueJson"));
		assertEquals("P2", marks.getString("shiJuanId"));
		assertEquals("10001", backend.last("/shiJuanPiGaiWanChengNew").p("piYueRenId"));
		List<String> texts = AppHost.visibleTexts(details);
		// The total adds the 5 the choice question got on hand-in to the 8 given here: 5 + 8 =
		// 13.0.
		assertTrue("5 for the choice marked on hand-in and the 8 sent: " + texts, texts.contains("得分：13.0分"));
		assertTrue(texts.toString(), texts.contains("批改人：王老师"));
	}

	@Test
	public void theMarkersCommentComesBackWhenTheWrittenAnswerIsReopenedAndIsSentWithTheMarks() {
		Activity details = openRow(myResources(), "W1007");
		ActivityShiJuan_Fragment4_DaiPiGai paper = shown(details, ActivityShiJuan_Fragment4_DaiPiGai.class);
		// tapAnswerCard(paper, 1, 0) taps the first number of the second block, which holds the
		// written answer.
		tapAnswerCard(paper, 1, 0);
		Activity questions = host.follow(3000);
		host.step(300);
		View marking = fragment(questions, ShijuanJiedatiDaiPiGaiFragment.class).getView();
		((EditText) marking.findViewById(R.id.ed_daan)).setText("步骤完整");
		((EditText) marking.findViewById(R.id.et_score)).setText("8");
		// Back returns to the same details screen so the answer card can be tapped again.
		assertTrue(host.pressBack() == details);
		tapAnswerCard(paper, 1, 0);
		Activity again = host.follow(3000);
		host.step(300);
		marking = fragment(again, ShijuanJiedatiDaiPiGaiFragment.class).getView();
		// The comment typed in the first visit must still fill the field on the second visit.
		assertEquals("步骤完整", ((EditText) marking.findViewById(R.id.ed_daan)).getText().toString());
		((EditText) marking.findViewById(R.id.et_score)).setText("9");
		// The mark is changed to 9 before finishing, and the comment must still be sent with the
		// marks.
		assertTrue(host.pressBack() == details);
		paper.getView().findViewById(R.id.btn_pigai).performClick();
		confirm();
		assertTrue(host.waitFor(5000, () -> backend.last("/shiJuanPiGaiWanChengNew") != null));
		String marks = backend.last("/shiJuanPiGaiWanChengNew").p("piYueJson");
		// The mark JSON is checked as raw text, so the comment may sit in any field of it.
		assertTrue(marks, marks.contains("步骤完整"));
	}

	@Test
	public void anAllObjectivePaperIsMarkedOnHandInAndAPartlyRightMultipleChoiceScoresNothing() {
		Activity details = openRow(myResources(), "W1011");
		ActivityShiJuan_Fragment4_Dati paper = shown(details, ActivityShiJuan_Fragment4_Dati.class);
		Button start = (Button) paper.getView().findViewById(R.id.btn_commit);
		start.performClick();
		Activity questions = host.follow(3000);
		host.step(300);
		((RadioButton) fragment(questions, ShijuanXuanzetiSingleFragment.class).getView().findViewById(R.id.rb_A)).setChecked(true);
		((CheckBox) fragment(questions, ShijuanXuanzetiMulFragment.class).getView().findViewById(R.id.cb_B)).setChecked(true);
		assertTrue(host.pressBack() == details);
		start.performClick();
		confirm();

		assertTrue("the paper reloads marked", host.waitFor(5000, () -> shownOrNull(details, ActivityShiJuan_Fragment4_YiPiGai.class) != null));
		List<String> texts = AppHost.visibleTexts(details);
		// The single choice A earns 10 and the partial B earns 0, so the total is 10 + 0 = 10.0.
		assertTrue("A is right (10), B alone of B;D is not: " + texts, texts.contains("得分：10.0分"));
	}

	@Test
	public void clearingAMarkedPapersAnswersReloadsItUnansweredAsTheReplyNames() {
		Activity details = openRow(myResources(), "W1008");
		shown(details, ActivityShiJuan_Fragment4_YiPiGai.class);
		details.findViewById(R.id.iv_menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_clear).performClick();
		Activity clear = host.follow(2000);
		assertTrue(clear instanceof Activity_Clear_Answers);
		// rl_1 picks a clear option, and the clear request must then carry qingKongBiaoZhi 0.
		clear.findViewById(R.id.rl_1).performClick();
		clear.findViewById(R.id.btn_right).performClick();
		confirm();
		// Confirming clears the answers and returns to the same details screen, which reloads with
		// the answering fragment.
		assertTrue(host.follow(3000) == details);
		assertEquals("0", backend.last("/qingKongZuoDaYuPiGai").p("qingKongBiaoZhi"));
		ActivityShiJuan_Fragment4_Dati paper = shown(details, ActivityShiJuan_Fragment4_Dati.class);
		assertEquals("开始答题", ((Button) paper.getView().findViewById(R.id.btn_commit)).getText().toString());
	}

	@Test
	public void theTestReportOfAMarkedPaperShowsItsScore() throws Exception {
		Activity resources = myResources();
		Activity details = openRow(resources, "W1008");
		shown(details, ActivityShiJuan_Fragment4_YiPiGai.class);
		details.findViewById(R.id.iv_menu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_chakan_cepingbaogao).performClick();
		Activity report = host.follow(3000);
		assertTrue(report instanceof TestReportActivity);
		// The report screen requests the report before it loads its page into the web view.
		assertTrue(host.waitFor(3000, () -> backend.last("/huoQuZiYuanCePingBaoGao") != null));
		String url = shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("http://api.company.example:8080/marketGateway/shiJuanCePingBaoGaoHtml?woDeZiYuanId=W1008&isFenXiangChaKan=0", url);
		// fetch reads the loaded address over a URL connection, so the score is checked in the
		// served page rather than in the web view.
		String page = fetch(url);
		assertTrue(page, page.contains("三年级口算小测") && page.contains("得分：10分（满分20分）"));
	}

	// ---- helpers -----------------------------------------------------------------------------

	/** Picks the resource in edit mode and opens the tag screen for it. */
	private Activity tagScreenFor(Activity resources, FragmentBaseResourceType_ list, String id) {
		// The long click puts the list into edit mode, and the item click then selects the row
		// before the tag button is used.
		int row = rowOf(list, id);
		ListView rows = (ListView) list.getView().findViewById(R.id.lv_folder);
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		rows.performItemClick(null, row, row);
		resources.findViewById(R.id.rl_tag_).performClick();
		// follow returns the screen that rl_tag_ opened, which callers check is the tag screen.
		return host.follow(2000);
	}

	/** Opens a row of the list in its detail screen. */
	private Activity openRow(Activity resources, String woDeZiYuanId) {
		FragmentBaseResourceType_ list = listPage(resources);
		// rowOf already adds the header count, so the click position matches the adapter's.
		int row = rowOf(list, woDeZiYuanId);
		((ListView) list.getView().findViewById(R.id.lv_folder)).performItemClick(null, row, row);
		Activity details = host.follow(3000);
		assertTrue(details instanceof MyResourceDetails_New);
		return details;
	}

	private <T extends Fragment> T shown(Activity a, Class<T> type) {
		// The fragment is polled by class until it is resumed with a view, then given 200 ms more
		// to finish loading before it is returned.
		assertTrue(type.getSimpleName() + " is shown", host.waitFor(5000, () -> shownOrNull(a, type) != null));
		host.step(200);
		return shownOrNull(a, type);
	}

	private static <T extends Fragment> T shownOrNull(Activity a, Class<T> type) {
		for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			// Only resumed fragments with a view count, so a fragment that is being replaced does
			// not match. Unlike fragment, only the top-level fragments are searched.
			if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** Opens the paper pending marking, gives its written answer the mark and finishes marking. */
	private Activity markWrittenAnswerOfW1007(String mark) {
		Activity details = openRow(myResources(), "W1007");
		// W1007 must open in its pending-marking fragment, or shown fails after 5000 ms.
		ActivityShiJuan_Fragment4_DaiPiGai paper = shown(details, ActivityShiJuan_Fragment4_DaiPiGai.class);
		tapAnswerCard(paper, 1, 0);
		Activity questions = host.follow(3000);
		assertTrue(questions instanceof ShijuanDatiActivity);
		host.step(300);
		((EditText) fragment(questions, ShijuanJiedatiDaiPiGaiFragment.class).getView().findViewById(R.id.et_score)).setText(mark);
		assertTrue(host.pressBack() == details);
		// btn_pigai finishes marking after confirm, and callers wait for the marked fragment
		// themselves.
		paper.getView().findViewById(R.id.btn_pigai).performClick();
		confirm();
		return details;
	}

	/** Taps a question's number on a paper's answer card (block, number in the block). */
	private static void tapAnswerCard(Fragment paper, int block, int number) {
		ListView card = (ListView) paper.getView().findViewById(R.id.list);
		// Adapter positions count list headers, so the block's row sits after them: block 1 with
		// one header is position 2.
		View row = card.getAdapter().getView(card.getHeaderViewsCount() + block, null, card);
		GridView numbers = (GridView) row.findViewById(R.id.gv_tihao);
		// Each number cell is built fresh from the grid's adapter, and its btn_tihao opens that
		// question.
		numbers.getAdapter().getView(number, null, numbers).findViewById(R.id.btn_tihao).performClick();
	}

	private static MyResc list(Activity resources, String woDeZiYuanId) {
		FragmentBaseResourceType_ list = listPage(resources);
		// myResces and ids share the same order. An id that is not listed gives index -1, which
		// get rejects.
		return list.myResces.get(ids(list).indexOf(woDeZiYuanId));
	}

	/** A field of the first sub-answer sent for a question. */
	private static String answer(JSONObject sheet, String exerciseId, String field) {
		// The question is matched by exerciseId, and only its first sub-answer is read. If the
		// question is missing, the test fails with the whole sheet in the message.
		for (Object o : sheet.getJSONArray("shiTiList")) {
			JSONObject t = (JSONObject) o;
			if (exerciseId.equals(t.getString("exerciseId"))) {
				return t.getJSONArray("sub").getJSONObject(0).getString(field);
			}
		}
		throw new AssertionError(exerciseId + " was not sent: " + sheet);
	}

	/** What a web view given the address would be served (through the proxy, as the app's calls are). */
	private static String fetch(String url) throws Exception {
		// try-with-resources closes the stream whether reading succeeds or throws.
		try (InputStream in = new URL(url).openStream()) {
			return new String(readAll(in), StandardCharsets.UTF_8);
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// With a non-empty buffer, read returns -1 only at end of stream, so the loop copies
		// everything in 4096-byte chunks.
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Logs in as 王老师 and opens My resources from the Me tab, its list loaded. */
	private Activity myResources() {
		// The fixed first account is the one whose resources most tests use.
		return myResources(logIn("13800000001", "secret-1"));
	}

	/** Another user logs in on the login screen (as after logging out); returns the main tabs it opens. */
	private Activity logInAgain(String account, String password) {
		Activity login = host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((EditText) login.findViewById(R.id.ed_user)).setText(account);
		((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// Logging in gets 8000 ms, the longest wait here, for the main tabs to open.
		return host.follow(8000);
	}

	/** Opens My resources from the main tabs' Me tab, its list loaded. */
	private Activity myResources(Activity main) {
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		// step gives the Me tab a second to load before its folder row is clicked.
		host.step(1000);
		// LoginActivity asks for the main tabs a second time once logged in; that start is not a screen of this job.
		while (shadowOf(main).getNextStartedActivityForResult() != null) {
			// Each extra start pending on main is popped, together with one start from the
			// application's queue, so follow below sees the My resources screen.
			shadowOf(main.getApplication()).getNextStartedActivity();
		}
		main.findViewById(R.id.rl_my_sourcefolder).performClick();
		Activity resources = host.follow(3000);
		assertTrue(resources instanceof Activity_New_MyResource);
		// Tests read myResces right away, so this waits until the first page of the list is
		// non-empty.
		assertTrue("the list loads", host.waitFor(5000, () -> !listPage(resources).myResces.isEmpty()));
		return resources;
	}

	private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
		// The copy grows while it is walked by index: each fragment's child fragments are
		// appended, giving a breadth-first search. The first fragment of the class is returned
		// whether or not it is resumed.
		List<Fragment> all = new ArrayList<Fragment>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
		for (int i = 0; i < all.size(); i++) {
			if (type.isInstance(all.get(i))) {
				return type.cast(all.get(i));
			}
			all.addAll(all.get(i).getChildFragmentManager().getFragments());
		}
		// describe adds the activity's state to the failure message when no fragment matches.
		throw new AssertionError("no " + type.getSimpleName() + " in " + AppHost.describe(a));
	}

	private static FragmentBaseResourceType_ listPage(Activity resources) {
		return fragment(resources, FragmentBaseResourceType_.class);
	}

	private static List<String> ids(FragmentBaseResourceType_ list) {
		List<String> ids = new ArrayList<String>();
		for (MyResc r : list.myResces) {
			// The ids keep the list's order, which rowOf and list rely on.
			ids.add(r.getWoDeZiYuanId());
		}
		return ids;
	}

	private static int rowOf(FragmentBaseResourceType_ list, String woDeZiYuanId) {
		// The row must be listed, or the test fails here with the missing id.
		int i = ids(list).indexOf(woDeZiYuanId);
		assertTrue(woDeZiYuanId + " is listed", i >= 0);
		// The header count is added so clicks reach the right item: index 3 with one header gives
		// position 4.
		return i + ((ListView) list.getView().findViewById(R.id.lv_folder)).getHeaderViewsCount();
	}

	private static View tagRow(ListView tags, String name) {
		// Only laid-out children are searched, so a tag scrolled out of view returns null. Rows
		// without a tv_subname are skipped.
		for (int i = 0; i < tags.getChildCount(); i++) {
			TextView t = (TextView) tags.getChildAt(i).findViewById(R.id.tv_subname);
			if (t != null && name.equals(t.getText().toString())) {
				return tags.getChildAt(i);
			}
		}
		return null;
	}

	private static int indexOf(ListView choices, String text) {
		for (int i = 0; i < choices.getAdapter().getCount(); i++) {
			// The adapter items are compared with the text by equals, so only String items can
			// match.
			if (text.equals(choices.getAdapter().getItem(i))) {
				return i;
			}
		}
		throw new AssertionError(text + " is not offered");
	}

	/** Presses the confirming button (btn_2) of the dialog now shown. */
	private void confirm() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull(d);
		// After the click, step gives the confirmed action 100 ms to run before the caller
		// continues.
		d.findViewById(R.id.btn_2).performClick();
		host.step(100);
	}
}
