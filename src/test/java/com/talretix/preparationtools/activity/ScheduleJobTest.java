package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.ScheduleArea;

import static backend.AppHost.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The schedule jobs: the timetable tab (26), a lesson's attendance (27), rescheduling (28),
 * timetable scheduling (29) and the teacher recruitment form (41). The stand-in's lessons are
 * written for one day and moved onto today when loaded, so "today" below is that day.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest extends JobTest {

	@Test
	public void timetableTabListsTodaysLessonsOfThisTeacherOnly() {
		MainActivity main = timetable("13800000001", "secret-1");
		assertTrue("today's lesson is listed", host.waitFor(8000, () -> visibleTexts(main).contains("三年级语文阅读")));
		List<String> texts = visibleTexts(main);
		assertTrue(texts.toString(), texts.contains("09:00-10:30"));
		assertFalse("another teacher's lesson of today", texts.contains("初一数学培优"));
		assertFalse("a lesson of another month", texts.contains("四年级英语阅读"));
		assertTrue(find("/schedule/v1/schedules").body.contains("\"ruankoUserName\":\"13800000001\""));
	}

	@Test
	public void attendanceMarkedOnTheLessonScreenReadsBackInItsList() {
		signIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1000"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("李四(13900000002)")));
		RecyclerView students = (RecyclerView) lesson.findViewById(R.id.keci_details_cyclerview);
		students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_keci_details_check).performClick();
		host.step(200);
		lesson.findViewById(R.id.keci_details_chuqin).performClick();
		host.step(200);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kebiao_details_submit).performClick();

		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("确认出勤")));
		List<String> texts = visibleTexts(lesson);
		int zhangSan = texts.indexOf("张三(13900000001)"), liSi = texts.indexOf("李四(13900000002)");
		assertTrue(texts.toString(), zhangSan < liSi && texts.subList(zhangSan, liSi).contains("确认出勤"));
		assertTrue("the other student is still to confirm", texts.subList(liSi, texts.size()).contains("待确认"));
	}

	@Test
	public void rescheduleMovesTheStudentIntoTheLessonPicked() {
		signIn("13800000001", "secret-1");
		Activity lesson = host.open(lessonScreen("keci-1002"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(lesson).contains("王五(13900000003)")));
		RecyclerView students = (RecyclerView) lesson.findViewById(R.id.keci_details_cyclerview);
		students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_keci_details_check).performClick();
		host.step(200);
		lesson.findViewById(R.id.keci_details_tiaoke).performClick();
		host.step(200);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kebiao_details_submit).performClick();
		Activity tiaoKe = host.follow(2000);
		assertTrue(tiaoKe instanceof TiaoKeV2Activity);
		assertTrue(host.waitFor(5000, () -> visibleTexts(tiaoKe).contains("102教室 一校区")));

		tiaoKe.findViewById(R.id.ll_tiaoke_time).performClick();
		Activity time = host.follow(2000);
		time.findViewById(R.id.ll_tiaoke_new_time).performClick();
		host.step(200);
		pickDay(ShadowDialog.getLatestDialog(), LocalDate.now().plusDays(2));
		ListView slots = (ListView) time.findViewById(R.id.lv_teacher_time);
		assertTrue(host.waitFor(5000, () -> slots.getAdapter().getCount() == 1));
		slots.performItemClick(null, 0, 0);
		time.findViewById(R.id.base_toolbar_right_text).performClick();
		assertEquals(tiaoKe, host.follow(2000));

		tiaoKe.findViewById(R.id.ll_tiaoke_place).performClick();
		Activity place = host.follow(2000);
		ListView rooms = (ListView) place.findViewById(R.id.lv_classroom);
		assertTrue(host.waitFor(5000, () -> rooms.getAdapter().getCount() == 2));
		rooms.performItemClick(null, 1, 1);
		assertEquals(tiaoKe, host.follow(2000));
		tiaoKe.findViewById(R.id.tv_confirm_tiaoke).performClick();
		host.step(200);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue(host.waitFor(5000, () -> backend.last("/tiaoKeService/queRenTiaoKe") != null));
		assertTrue(find("/tiaoKeService/passTime").body.contains("\"roomIdWd\":\"room-102\""));

		Activity moved = host.open(lessonScreen("keci-1003"));
		assertTrue("the student sits in the new lesson", host.waitFor(5000, () -> visibleTexts(moved).contains("王五(13900000003)")));
		Activity old = host.open(lessonScreen("keci-1002"));
		assertTrue(host.waitFor(5000, () -> visibleTexts(old).contains("确认调课")));
	}

	/** Logs in and waits until the login has opened the main tabs again (LoginActivity does so once the ids are back). */
	private MainActivity signIn(String account, String password) {
		MainActivity main = logIn(account, password);
		host.waitFor(5000, () -> backend.last("/centerTalretix/huoQuYonhuId") != null);
		Activity again = host.follow(1000);
		return again instanceof MainActivity ? (MainActivity) again : main;
	}

	/** Logs in and opens the timetable tab (课表). */
	private MainActivity timetable(String account, String password) {
		MainActivity main = signIn(account, password);
		((RadioButton) main.findViewById(R.id.rb_index_market)).setChecked(true);
		host.step(300);
		return main;
	}

	/** The lesson screen as a timetable row opens it (DayKebiaoAdapter). */
	private static Intent lessonScreen(String uuid) {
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
	/** Turns the date picker's year, month and day wheels to the day and confirms. */
	private void pickDay(Dialog picker, LocalDate day) {
		List<NumberPicker> wheels = new ArrayList<NumberPicker>();
		List<Button> buttons = new ArrayList<Button>();
		collect(picker.getWindow().getDecorView(), wheels, buttons);
		wheels.get(0).setValue(day.getYear());
		wheels.get(1).setValue(day.getMonthValue());
		wheels.get(2).setValue(day.getDayOfMonth());
		for (Button b : buttons) {
			if ("确定".contentEquals(b.getText())) {
				b.performClick();
			}
		}
		host.step(200);
	}

	private static void collect(View v, List<NumberPicker> wheels, List<Button> buttons) {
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
