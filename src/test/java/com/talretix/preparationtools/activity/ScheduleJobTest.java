/*
 * Robolectric tests of the timetable tab, the lesson screen's attendance and rescheduling, class
 * notes and moments, timetable scheduling and the teacher recruitment form. Each test logs in,
 * opens or follows activities through host, drives clicks and dialogs, and then checks visible
 * texts, requests recorded by backend or rows in backend.state. The before field is set in the
 * @Before method, so asked only looks at requests made during the current test. Dates come from
 * LocalDate.now(), so the day cells, weekday boxes and date wheels the helpers touch all follow
 * the real current date. The helpers compute touch points on the month grid, find the page the
 * pager shows and walk dialogs, popups and list screens.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.service.LoadBaseDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Area;
import backend.Request;
import backend.ScheduleArea;
import backend.State;

import static backend.AppHost.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule jobs: the timetable tab, a lesson's attendance, rescheduling, timetable scheduling
 * and the teacher recruitment form. The stand-in's lessons are written for one day and moved onto
 * today when loaded, so "today" below is that day.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest extends JobTest {

	@Test
	public void timetableTabListsTodaysLessonsOfThisTeacherOnly() {
		MainActivity main = timetable("13800000001", "secret-1");
		// The wait is long because the tab loads the month before the day's lessons.
		assertTrue("today's lesson is listed", host.waitFor(8000, () -> visibleTexts(main).contains("三年级语文阅读")));
		List<String> texts = visibleTexts(main);
		assertTrue(texts.toString(), texts.contains("09:00-10:30"));
		// A lesson of another teacher on the same day and one of another month must both stay out.
		assertFalse("another teacher's lesson of today", texts.contains("五年级英语口语"));
		assertFalse("a lesson of another month", texts.contains("四年级英语阅读"));
		// The schedule request body must carry this teacher's account as ruankoUserName.
		assertTrue(backend.last("/schedule/v1/schedules").body.contains("\"ruankoUserName\":\"13800000001\""));
	}

	@Test
	public void aTapOnTheRightOfADayCellShowsThatDay() {
		MainActivity main = timetable("13800000001", "secret-1");
		// Waits for the first loads to settle, so the request count below covers only the tap.
		assertTrue(host.waitFor(8000, () -> visibleTexts(main).contains("三年级语文阅读") && backend.quiet(300)));
		int sent = backend.requests().size();
		// 0.75 taps the right quarter of today's cell, not its centre.
		tapToday(monthShown(main), 0.75f);
		assertTrue(host.waitFor(5000, () -> backend.requests().size() > sent && backend.quiet(300)));
		assertTrue("today's lesson is listed", visibleTexts(main).contains("09:00-10:30"));
	}

	@Test
	public void leavingTheTimetableBeforeTheDaysLessonsArriveIsNoFailure() {
		// This teacher has no lessons, so the day's answer sets the no-lesson text.
		MainActivity main = timetable("13800000002", "secret-2");
		// Waits for the month request and for quiet, so the next request counted is the day's.
		assertTrue(host.waitFor(8000, () -> asked("/schedule/v1/schedules") && backend.quiet(300)));
		int sent = backend.requests().size();
		tapToday(monthShown(main), 0.5f);
		// The app runs, one task at a time, until the tab has asked for the day's lessons; their answer waits.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long until = System.currentTimeMillis() + 8000;
		while (!askedForADay(sent) && System.currentTimeMillis() < until) {
			if (looper.isIdle()) {
				sleep(10);
			} else {
				looper.runOneTask();
			}
		}
		assertTrue("the tab asks for the day's lessons", askedForADay(sent));
		// Waits until backend has answered, so the answer is pending for a screen that is about to
		// close.
		while (!backend.quiet(300)) {
			sleep(50);
		}
		// The screen is closed before the step lets the answer be handled; the test passes as long
		// as nothing throws.
		host.close();
		host.step(300);
	}

	@Test
	public void attendanceMarkedOnTheLessonScreenReadsBackInItsList() {
		Activity lesson = firstStudentOf("keci-1000", "李四(13900000002)", R.id.keci_details_chuqin);

		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("确认出勤")));
		List<String> texts = visibleTexts(lesson);
		// visibleTexts keeps screen order, so a confirmed label between the two names belongs to
		// the first student, and the label after the second name is still pending.
		int zhangSan = texts.indexOf("张三(13900000001)"), liSi = texts.indexOf("李四(13900000002)");
		assertTrue(texts.toString(), zhangSan < liSi && texts.subList(zhangSan, liSi).contains("确认出勤"));
		assertTrue("the other student is still to confirm", texts.subList(liSi, texts.size()).contains("待确认"));
	}

	@Test
	public void theAttendanceDialogCountsTheStudentsTickedAfterARescheduleDialog() {
		// A third student, on leave (2), whom only the reschedule takes.
		backend.state.insert("lesson_students", Area.obj("tssId", "tss-9", "erpDaKeBiaoKeCiUuid", "keci-1000", "userId", "70003", "keCiZhuangTai", 2));
		logIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1000"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("王五(13900000003)")));
		// The first round ticks rows 0 and 1 for attendance and cancels; the second ticks row 2
		// for rescheduling and cancels. The last round ticks only row 0, and the dialog must count
		// one student, so ticks from earlier dialogs must not carry over.
		tickAndPress(lesson, R.id.keci_details_chuqin, 0, 1).findViewById(R.id.dialog_kebiao_details_cancel).performClick();
		tickAndPress(lesson, R.id.keci_details_tiaoke, 2).findViewById(R.id.dialog_kebiao_details_cancel).performClick();
		Dialog attendance = tickAndPress(lesson, R.id.keci_details_chuqin, 0);
		assertEquals("确认1人出勤", ((TextView) attendance.findViewById(R.id.dialog_kebiao_details_submit)).getText().toString());
	}

	@Test
	public void rescheduleMovesTheStudentIntoTheLessonPicked() {
		firstStudentOf("keci-1002", "王五(13900000003)", R.id.keci_details_tiaoke);
		// Confirming the reschedule opens TiaoKeV2Activity.
		Activity tiaoKe = host.follow(2000);
		assertTrue(tiaoKe instanceof TiaoKeV2Activity);
		assertTrue(host.waitFor(5000, () -> visibleTexts(tiaoKe).contains("102教室 一校区")));

		tiaoKe.findViewById(R.id.ll_tiaoke_time).performClick();
		Activity time = host.follow(2000);
		time.findViewById(R.id.ll_tiaoke_new_time).performClick();
		host.step(200);
		// Picks the day two days ahead; the slot list must then hold exactly one slot.
		pickDay(ShadowDialog.getLatestDialog(), LocalDate.now().plusDays(2));
		ListView slots = (ListView) time.findViewById(R.id.lv_teacher_time);
		assertTrue(host.waitFor(5000, () -> slots.getAdapter().getCount() == 1));
		// The click passes a null view at position 0.
		slots.performItemClick(null, 0, 0);
		time.findViewById(R.id.base_toolbar_right_text).performClick();
		// Confirming the time returns to the same reschedule screen instance.
		assertEquals(tiaoKe, host.follow(2000));

		pickSecondRoomAndConfirm(tiaoKe);
		assertTrue(host.waitFor(5000, () -> asked("/tiaoKeService/queRenTiaoKe")));
		// The check request carries the second room's id.
		assertTrue(backend.last("/tiaoKeService/passTime").body.contains("\"roomIdWd\":\"room-102\""));

		Activity moved = host.open(lessonScreen("keci-1003"));
		// The student is now listed in the other lesson, and the old lesson shows the
		// reschedule-confirmed label.
		assertTrue("the student sits in the new lesson", host.waitFor(5000, () -> visibleTexts(moved).contains("王五(13900000003)")));
		Activity old = host.open(lessonScreen("keci-1002"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(old).contains("确认调课")));
	}

	@Test
	public void rescheduleWithOnlyANewRoomAsksForTheTime() {
		firstStudentOf("keci-1002", "王五(13900000003)", R.id.keci_details_tiaoke);
		Activity tiaoKe = host.follow(2000);
		assertTrue(host.waitFor(5000, () -> visibleTexts(tiaoKe).contains("102教室 一校区")));
		pickSecondRoomAndConfirm(tiaoKe);
		host.step(500);
		// Without a time, confirming must send no check and leave the reschedule screen in front.
		assertFalse("nothing is checked before a time is picked", asked("/tiaoKeService/passTime"));
		assertEquals(tiaoKe, host.current());
	}

	@Test
	public void lessonInfoShowsTheExactTotalPrice() {
		JSONObject priced = backend.state.find("classes", "classScheduleId", "cs-1");
		// 33.33 × 3 must show as exactly 99.99, not a float result with trailing digits.
		priced.put("unitPrice", "33.33");
		priced.put("courseHour", 3);
		// A unit price of 0.00 must show as a bare 0.
		backend.state.find("classes", "classScheduleId", "cs-2").put("unitPrice", "0.00");
		logIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1000"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("99.99")));
		Activity free = host.open(lessonScreen("keci-1002"));
		// The null check keeps the wait polling while the view is absent instead of failing.
		assertTrue(host.waitFor(5000, () -> free.findViewById(R.id.tv_moenyj) != null
				&& "0".contentEquals(((TextView) free.findViewById(R.id.tv_moenyj)).getText())));
	}

	@Test
	public void classAssessmentGoesToTheStudentsAndPhotosChosen() {
		logIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1000"));
		// Waits for the detail request and for quiet before the toolbar menu is opened.
		assertTrue(host.waitFor(5000, () -> asked("/schedule/v1/schedule/detial") && backend.quiet(300)));
		lesson.findViewById(R.id.base_toolbar_right_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_classroom_assessment).performClick();
		Activity notes = host.follow(2000);
		notes.findViewById(R.id.tv_add_class_attendance).performClick();
		Activity add = host.follow(2000);
		assertTrue(host.waitFor(5000, () -> visibleTexts(add).contains("张三")));
		((EditText) add.findViewById(R.id.et_today_lecture)).setText("认真听讲");

		// With every student unticked in the picker, publishing sends nothing.
		pickStudent(add, -1);
		add.findViewById(R.id.tv_publish).performClick();
		host.step(500);
		assertFalse("no note for a student not chosen", asked("/classnote/v1/note/add"));
		// The progress dialog opened for publishing must be closed again.
		assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());

		// A draft for 李四, edited to add a photo.
		pickStudent(add, 1);
		// The toolbar's right text saves a draft and returns to the notes screen.
		add.findViewById(R.id.base_toolbar_right_text).performClick();
		assertEquals(notes, host.follow(5000));
		// The later fuJianList check reads this same object after the edit, so it sees the photo
		// the edit adds.
		JSONObject note = backend.state.find("class_notes", "neiRong", "认真听讲");
		// The edit screen gets the note parsed into its bean, type 1 and the lesson's uuid.
		Activity edit = host.open(new Intent(RuntimeEnvironment.getApplication(), AddClassAttendanceActivity.class)
				.putExtra("classAttendanceBean", JSON.parseObject(note.toJSONString(), KeTangPinLunListBean.DataBean.class))
				.putExtra("type", 1).putExtra("erpDaKeBiaoKeCiUuid", "keci-1000"));
		edit.findViewById(R.id.iv_upload_pic).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
		// Follows whatever the take-picture choice opens, so its result reaches the edit screen.
		host.follow(500);
		edit.findViewById(R.id.base_toolbar_right_text).performClick();
		assertEquals(notes, host.follow(8000));
		assertEquals("the photo is saved with the note", 1, note.getJSONArray("fuJianList").size());

		// The draft box, the draft, 更多 and 编辑, as the teacher goes; then 发布.
		int saved = backend.requests().size();
		notes.findViewById(R.id.base_toolbar_right_text).performClick();
		Activity drafts = host.follow(2000);
		RecyclerView list = (RecyclerView) drafts.findViewById(R.id.rv_draft_box);
		assertTrue(host.waitFor(5000, () -> list.getAdapter().getItemCount() > 0));
		host.step(200);
		list.findViewHolderForAdapterPosition(0).itemView.performClick();
		Activity detail = host.follow(2000);
		detail.findViewById(R.id.base_toolbar_right_text).performClick();
		host.step(200);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
		Activity again = host.follow(2000);
		assertTrue(again instanceof AddClassAttendanceActivity);
		((EditText) again.findViewById(R.id.et_today_lecture)).setText("认真听讲，积极发言");
		again.findViewById(R.id.tv_publish).performClick();
		assertEquals(drafts, host.follow(8000));
		// Exactly one note for the lesson, with the edited text and release "1", and no add
		// request since the count: publishing the draft updated it rather than adding a second
		// note.
		List<JSONObject> kept = backend.state.where("class_notes", "daKeCiId", "keci-1000");
		assertEquals("one note, the draft edited", 1, kept.size());
		assertEquals("认真听讲，积极发言", kept.get(0).getString("neiRong"));
		assertEquals("it is published", "1", kept.get(0).getString("release"));
		for (Request r : backend.requests().subList(saved, backend.requests().size())) {
			assertFalse("no note is added: " + r, r.url.contains("/classnote/v1/note/add"));
		}
	}

	@Test
	public void classMomentWithACameraPhotoIsPostedAndListed() {
		logIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1000"));
		assertTrue(host.waitFor(5000, () -> asked("/schedule/v1/schedule/detial") && backend.quiet(300)));
		lesson.findViewById(R.id.base_toolbar_right_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_moments).performClick();
		Activity moments = host.follow(2000);
		assertTrue(moments instanceof MomentsActivity);
		moments.findViewById(R.id.base_toolbar_right_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
		Activity editor = host.follow(3000);
		assertTrue(editor instanceof EditorMomentsActivity);
		((EditText) editor.findViewById(R.id.et_editor_data)).setText("课堂小实验");
		editor.findViewById(R.id.base_toolbar_right_text).performClick();
		assertEquals("the moment is posted with its photo and closes", moments, host.follow(8000));
		assertTrue(host.waitFor(5000, () -> visibleTexts(moments).contains("课堂小实验")));
		// The posted moment holds exactly one photo in tsp.
		assertEquals(1, backend.state.find("moments", "content", "课堂小实验").getJSONArray("tsp").size());
	}

	@Test
	public void nineClassMomentsAreListedDownToTheLast() {
		logIn("13800000001", "secret-1");
		for (int i = 1; i <= 9; i++) {
			// Nine moments of the same lesson and creator, each with an empty tsp, flag 1 and the
			// current time.
			backend.state.insert("moments", Area.obj("id", "moment-" + i, "erpDaKeCiId", "keci-1000", "yongHuMing", "13800000001",
					"content", "第" + i + "条", "courseType", 0, "tsp", new JSONArray(), "flag", 1, "user", Area.obj("name", "王老师"), "createTime", State.now()));
		}
		// As the lesson's 课堂动态 entry opens it.
		Activity moments = host.open(new Intent(RuntimeEnvironment.getApplication(), MomentsActivity.class).putExtra("erpDaKeCiId", "keci-1000"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(moments).contains("第9条")));
		((RecyclerView) moments.findViewById(R.id.recycler_view)).scrollToPosition(9);
		host.step(300);
		assertTrue(visibleTexts(moments).contains("第1条"));
	}

	@Test
	public void submittedTimetableShowsItsLessonsInTheTab() {
		MainActivity main = timetable("13800000002", "secret-2");
		assertTrue(host.waitFor(5000, () -> asked("/schedule/v1/schedules")));
		main.findViewById(R.id.tv_order).performClick();
		Activity paiKe = host.follow(5000);
		assertTrue(paiKe instanceof PaiKeActivity);
		assertTrue(host.waitFor(5000, () -> visibleTexts(paiKe).contains("启明学堂-东校区")));
		// Each choice waits for the request the previous one triggers, then steps so the next
		// drop-down has its entries.
		choose(paiKe, R.id.rv_xueduan_i_layout, "初中");
		assertTrue(host.waitFor(5000, () -> asked("/xueke/v1/grade")));
		host.step(300);
		choose(paiKe, R.id.rv_nianji_layout, "初一");
		choose(paiKe, R.id.rl_xueke_layout, "数学");
		assertTrue(host.waitFor(5000, () -> asked("/bespokeCourse/v1/marketCourse")));
		host.step(300);
		choose(paiKe, R.id.rl_kecheng_layout, "初一数学培优");
		paiKe.findViewById(R.id.iv_live_click).performClick();
		host.step(200);
		paiKe.findViewById(R.id.tv_banji_shengcheng).performClick();
		host.step(200);
		paiKe.findViewById(R.id.tv_setting_time).performClick();
		Activity setTime = host.follow(2000);
		// getValue runs from 1 for Monday to 7 for Sunday, so minus one indexes this array; on a
		// Wednesday (3) it taps index 2.
		int[] weekdays = {R.id.iv_one_check, R.id.iv_two_check, R.id.tv_three_check, R.id.iv_four_check,
				R.id.iv_five_check, R.id.iv_six_check, R.id.iv_seven_check};
		setTime.findViewById(weekdays[LocalDate.now().getDayOfWeek().getValue() - 1]).performClick();
		host.step(200);
		setTime.findViewById(R.id.base_toolbar_right_text).performClick();
		Activity info = host.follow(2000);
		assertTrue(info instanceof PaiKeInfoActivity);
		assertTrue(host.waitFor(5000, () -> info.findViewById(R.id.tv_commit).isShown()));
		info.findViewById(R.id.tv_commit).performClick();
		assertTrue(host.waitFor(5000, () -> visibleTexts(info).contains("已提交")));
		String sent = backend.last("/bespokeCourse/v1/teacher/schedule").body;
		// The submitted schedule must carry both company ids of the only teaching point.
		assertTrue("the only teaching point's company ids: " + sent, sent.contains("\"companyIdWd\":\"co-2\"") && sent.contains("\"companyIdErp\":\"erp-co-2\""));
		// The tab hears of the change (TiaoKeEvent) and refreshes its month page; EventBus only logs a handler that throws.
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Event")) {
			assertTrue("the timetable failed on the change: " + log.msg + " " + log.throwable, log.type < Log.ERROR);
		}

		Activity shown = host.pressBack();
		// Presses back until MainActivity is in front, or until nothing is shown.
		while (shown != null && !(shown instanceof MainActivity)) {
			shown = host.pressBack();
		}
		// The refreshed tab shows the new lesson with its source label and course name.
		assertTrue(host.waitFor(5000, () -> visibleTexts(main).contains("来自备课APP")));
		assertTrue(visibleTexts(main).contains("初一数学培优"));
	}

	@Test
	public void recruitmentFormSendsWhatWasEnteredAndReadsBackAsApplied() {
		// The app's start loads the dictionary that the pickers list.
		RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), LoadBaseDataService.class));
		host.startRequestedServices();
		MainActivity main = timetable("13800000003", "secret-3");
		main.findViewById(R.id.tv_order).performClick();
		Activity zhaoMu = host.follow(5000);
		assertTrue(zhaoMu instanceof TeacherZhaoMuActivity);
		zhaoMu.findViewById(R.id.btn_teacher_zhaomu_apply).performClick();
		Activity form = host.follow(2000);
		// The phone field comes pre-filled with the account.
		assertEquals("13800000003", ((EditText) form.findViewById(R.id.tv_phone)).getText().toString());
		((EditText) form.findViewById(R.id.tv_jiaoxuedian_name)).setText("张伟");
		((EditText) form.findViewById(R.id.tv_em_name)).setText("zhangwei@mail.example");
		((EditText) form.findViewById(R.id.tv_jiaoling_name)).setText("6");
		form.findViewById(R.id.btn_next).performClick();
		Activity two = host.follow(2000);
		((EditText) two.findViewById(R.id.et_form_xiaoqu)).setText("南山校区");
		((EditText) two.findViewById(R.id.et_form_zhuanye)).setText("数学与应用数学");
		pickFromList(two, R.id.tv_form_xueduan, R.id.lv_semester, "初中");
		pickFromList(two, R.id.tv_form_xueke, R.id.lv_subject_pick, "数学");
		pickFromList(two, R.id.tv_form_xueli, R.id.lv_degree, "本科");
		two.findViewById(R.id.btn_form_commit).performClick();
		assertEquals(zhaoMu, host.follow(5000));

		JSONObject sent = JSON.parseObject(backend.last("/wdteacher/v1/ApplyKoclaMingShi").body);
		assertEquals("张伟", sent.getString("xingMing"));
		assertEquals("13800000003", sent.getString("dianHua"));
		assertEquals("zhangwei@mail.example", sent.getString("emailAddress"));
		assertEquals("6", sent.getString("jiaoLing"));
		assertEquals("南山校区", sent.getString("xiaoQu"));
		// The picked entries are sent as numeric codes; both are expected to be 2.
		assertEquals(2, sent.getIntValue("xueDuan"));
		assertEquals(2, sent.getIntValue("xueKe"));
		zhaoMu.findViewById(R.id.btn_teacher_zhaomu_apply).performClick();
		Activity again = host.follow(2000);
		// Reopening the form must show the saved name, read back from the application.
		assertTrue("the form reads the application back",
				host.waitFor(5000, () -> "张伟".equals(((EditText) again.findViewById(R.id.tv_jiaoxuedian_name)).getText().toString())));
	}

	/** Picks the second room on the reschedule screen and confirms the reschedule. */
	private void pickSecondRoomAndConfirm(Activity tiaoKe) {
		tiaoKe.findViewById(R.id.ll_tiaoke_place).performClick();
		Activity place = host.follow(2000);
		ListView rooms = (ListView) place.findViewById(R.id.lv_classroom);
		// Exactly two rooms must be listed; index 1 is the second.
		assertTrue(host.waitFor(5000, () -> rooms.getAdapter().getCount() == 2));
		rooms.performItemClick(null, 1, 1);
		assertEquals(tiaoKe, host.follow(2000));
		tiaoKe.findViewById(R.id.tv_confirm_tiaoke).performClick();
		host.step(200);
		// btn_2 of the latest dialog confirms the reschedule.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
	}

	/** How many requests the stand-in had answered before this test. */
	private int before;

	@Before
	public void countRequests() {
		// Requests that earlier tests made stay in backend, so this count marks where the current
		// test starts.
		before = backend.requests().size();
	}

	/** Logs in and opens the timetable tab (课表). */
	/** Taps today's cell of the month shown, at that fraction of the cell's width. */
	private static void tapToday(View month, float across) {
		// Cells are counted from the first row of the month, Monday first. For a month starting on
		// a Wednesday (3), the 10th gives cell 3 - 1 + 10 - 1 = 11, which is column 4 of row 1.
		LocalDate today = LocalDate.now();
		int cell = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + today.getDayOfMonth() - 1;
		// The grid as MonthRiLiView lays it out: 20 px borders, seven columns, a row of weekdays on top.
		float width = (month.getWidth() - 40) / 7f;
		// x starts after the 20 px border and moves across the column by the given fraction. y
		// skips the weekday row, scaled from the view's width, and adds half a row to reach the
		// cell's vertical centre.
		float x = 20 + width * (cell % 7 + across), y = month.getWidth() * 92 / 750f * 9 / 10 + width * 9 / 10 * (cell / 7 + 0.5f);
		// A down and an up at the same point make the view see a tap.
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private MainActivity timetable(String account, String password) {
		MainActivity main = logIn(account, password);
		((RadioButton) main.findViewById(R.id.rb_index_market)).setChecked(true);
		host.step(300);
		return main;
	}

	/**
	 * Logs in, opens the lesson once its list shows the student, ticks the first student, presses
	 * the action and confirms it; returns the lesson screen.
	 */
	private Activity firstStudentOf(String uuid, String shownStudent, int action) {
		logIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen(uuid));
		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains(shownStudent)));
		RecyclerView students = (RecyclerView) lesson.findViewById(R.id.keci_details_cyclerview);
		// Ticks the first row's box and steps, so the action's dialog sees the tick.
		students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_keci_details_check).performClick();
		host.step(200);
		lesson.findViewById(action).performClick();
		host.step(200);
		// Confirms through the dialog's submit button; the screen opened next is left for the
		// caller to follow.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kebiao_details_submit).performClick();
		return lesson;
	}

	/** The month page that the timetable's pager shows. */
	private static View monthShown(MainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.mViewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The page shown is the child whose left edge equals the pager's scroll offset; if
			// none matches the test fails.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i).findViewById(R.id.month_rili_view);
			}
		}
		throw new AssertionError("no month page shown");
	}

	/** Clears the ticks on the lesson screen, ticks the rows, presses the action and returns the dialog it opens. */
	private Dialog tickAndPress(Activity lesson, int action, int... rows) {
		// Cancelling first clears the earlier ticks, so each call starts with none ticked.
		lesson.findViewById(R.id.keci_details_cancel).performClick();
		RecyclerView students = (RecyclerView) lesson.findViewById(R.id.keci_details_cyclerview);
		for (int row : rows) {
			// Stepping before each tick lets the list bind the row's view holder.
			host.step(200);
			students.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_keci_details_check).performClick();
		}
		host.step(200);
		lesson.findViewById(action).performClick();
		host.step(200);
		return ShadowDialog.getLatestDialog();
	}

	/** Opens the student picker, ticks the row (none for -1), saves and comes back. */
	private void pickStudent(Activity form, int row) {
		form.findViewById(R.id.rl_add_class_attendance_select_student).performClick();
		Activity picker = host.follow(2000);
		if (row >= 0) {
			((ListView) picker.findViewById(R.id.lv_selected_student)).performItemClick(null, row, row);
		}
		picker.findViewById(R.id.base_toolbar_right_text).performClick();
		assertEquals(form, host.follow(2000));
	}

	/** The lesson screen as a timetable row opens it (DayKebiaoAdapter). */
	private static Intent lessonScreen(String uuid) {
		// Reads the lesson as backend lists it and copies its fields into the extras a timetable
		// row passes.
		JSONObject l = backend.area(ScheduleArea.class).listed(uuid);
		return new Intent(RuntimeEnvironment.getApplication(), KeCiDetailsActivityV2.class)
				.putExtra("keCiId", l.getString("courseId"))
				.putExtra("erpDaKeBiaoKeCiUuid", uuid)
				.putExtra("dingDanLaiYuan", l.getIntValue("classSource"))
				.putExtra("yeWuLeiXing", l.getIntValue("pinKeLeiXing"))
				.putExtra("startTime", l.getLongValue("startTime"))
				.putExtra("classScheduleId", l.getString("classScheduleId"))
				.putExtra("startTimeString", l.getString("startTimeStr"));
	}
	/** Whether the stand-in has been asked, in this test, for a URL holding the text. */
	private boolean asked(String part) {
		List<Request> all = backend.requests();
		// Starts at before, so requests from earlier tests never count.
		for (Request r : all.subList(before, all.size())) {
			if (r.url.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the timetable tab has asked for one day's lessons since the stand-in had answered that many requests. */
	private boolean askedForADay(int from) {
		List<Request> all = backend.requests();
		for (Request r : all.subList(from, all.size())) {
			if (r.url.contains("/schedule/v1/schedules")) {
				JSONObject body = JSON.parseObject(r.body);
				// A day request has equal start and end times; Objects.equals also counts a body
				// lacking both.
				if (java.util.Objects.equals(body.getString("starTime"), body.getString("endTime"))) {
					return true;
				}
			}
		}
		return false;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupt fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}

	/** Taps a form field that opens a list screen, picks the entry with the name and comes back. */
	private void pickFromList(Activity form, int field, int list, String name) {
		form.findViewById(field).performClick();
		Activity picker = host.follow(2000);
		ListView entries = (ListView) picker.findViewById(list);
		for (int i = 0; i < entries.getAdapter().getCount(); i++) {
			// The adapter's items are compared to the name directly, so they must be strings; if
			// none matches, the test fails.
			if (name.equals(entries.getAdapter().getItem(i))) {
				entries.performItemClick(null, i, i);
				assertEquals(form, host.follow(2000));
				return;
			}
		}
		throw new AssertionError("no " + name + " to pick");
	}

	/** Opens one of PaiKeActivity's drop-downs and taps the entry with the name. */
	private void choose(Activity screen, int field, String name) {
		screen.findViewById(field).performClick();
		host.step(200);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.rv_pop_list);
		// Measuring and laying out the popup's list at 1000 × 2000 makes its rows exist as
		// children before the search; unlaid, it could have none.
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (name.equals(((TextView) row.findViewById(R.id.tv_pop_name)).getText().toString())) {
				row.findViewById(R.id.rl_click_item).performClick();
				host.step(200);
				return;
			}
		}
		throw new AssertionError("no " + name + " to choose");
	}

	/** Turns the date picker's year, month and day wheels to the day and confirms. */
	private void pickDay(Dialog picker, LocalDate day) {
		List<NumberPicker> wheels = new ArrayList<NumberPicker>();
		List<Button> buttons = new ArrayList<Button>();
		// Collected depth-first, so the first three wheels are taken as year, month and day in
		// that order.
		collect(picker.getWindow().getDecorView(), wheels, buttons);
		wheels.get(0).setValue(day.getYear());
		wheels.get(1).setValue(day.getMonthValue());
		wheels.get(2).setValue(day.getDayOfMonth());
		for (Button b : buttons) {
			// Every button with the confirm label is pressed.
			if ("确定".contentEquals(b.getText())) {
				b.performClick();
			}
		}
		host.step(200);
	}

	private static void collect(View v, List<NumberPicker> wheels, List<Button> buttons) {
		// A NumberPicker or Button is collected without descending into it; other view groups are
		// searched child by child.
		if (v instanceof NumberPicker) {
			wheels.add((NumberPicker) v);
		} else if (v instanceof Button) {
			buttons.add((Button) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
			}
		}
	}
}
