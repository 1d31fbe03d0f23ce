/*
 * Backend stand-in area, schedule: timetable, lessons and attendance, rescheduling, timetable scheduling, teacher recruitment.
 *
 * Tables (data/<table>.json):
 *   schedule_teachers  yongHuId, isTalretixMingShi (1 = 课啦名师), internetReserveCourse, allowLiveRadioFlag, organizationIds
 *   organisations      organizationId, organizationName ("机构-校区"), companyIdWd, companyIdErp, teachingMethods, …
 *   rooms              jiaoShiId (= roomIdWd), jiaoShiMing, address, organizationId, seatAmount, …
 *   sections, grades (sectionIdWd), subjects, courses (organizationId, sectionIdWd, gradeIdWd, subjectIdWd)
 *   classes            classScheduleId, className, yongHuId (the teacher), organizationId, courseName, texts, teachingType,
 *                      courseType, classSource, bespokeCourseType (1 = may reschedule), isAboutNetwork, unitPrice, batches
 *   lessons            erpDaKeBiaoKeCiUuid, classScheduleId, date (yyyy-MM-dd), startTimeStr, endTimeStr (HH:mm), roomId
 *   students, lesson_students (tssId, erpDaKeBiaoKeCiUuid, userId, keCiZhuangTai: 0 待确认, 1 出勤, 2 请假, 3 旷课, 6 调课)
 *   lesson_resources, class_notes (assessments), moments, teacher_ads, recruitment_applications
 *
 * The lessons' dates are written for DATA_DAY; when the table is loaded they move by whole days so
 * that DATA_DAY falls on today (the timetable always opens on today). Every answer is computed from
 * the shifted records, the request and the writes made since.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScheduleArea extends Area {

	/** The day for which the data's lesson dates are written. */
	static final LocalDate DATA_DAY = LocalDate.of(2026, 12, 14);

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter LOOSE_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** The lessons table last moved onto today (a reset loads a new one). */
	private JSONArray shifted;

	public ScheduleArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		// ---- 26 timetable ----
		on("/talretix-api/schedule/v1/schedules", this::schedules);
		on("/marketGateway/isTalretixMingShi", r -> {
			JSONObject u = state.user(r.p("yongHuId"));
			if (u == null) {
				return fail("0", "用户不存在");
			}
			JSONObject t = state.find("schedule_teachers", "yongHuId", u.getString("yongHuId"));
			return ok("isTalretixMingShi", t == null ? 0 : t.getIntValue("isTalretixMingShi"));
		});

		// ---- 27 a lesson ----
		on("/talretix-api/schedule/v1/schedule/detial", r -> {
			JSONObject l = lesson(r.segment(0));
			return l == null ? obj("code", 0, "msg", "课次不存在") : obj("code", 1, "msg", "成功", "data", detail(l));
		});
		on("/talretix-api/schedule/v1/listener", r -> {
			JSONObject l = lesson(r.segment(0));
			if (l == null) {
				return obj("code", 0, "msg", "课次不存在");
			}
			JSONArray data = new JSONArray();
			for (JSONObject seat : seats(l)) {
				JSONObject s = state.find("students", "userId", seat.getString("userId"));
				data.add(obj("tssId", seat.getString("tssId"), "userId", s.getString("userId"), "name", s.getString("name"), "type", "3",
						"keCiZhuangTai", seat.getIntValue("keCiZhuangTai"), "touXiangUrl", s.getString("touXiangUrl"),
						"ruankoUserName", s.getString("ruankoUserName"), "userPhone", s.getString("userPhone")));
			}
			return obj("code", 1, "msg", "成功", "data", data);
		});
		on("/talretix-api/schedule/v1/teacher/attendance/schedule", r -> mark(r, 1));
		on("/talretix-api/schedule/v1/teacher/leave/schedule", r -> mark(r, 2));
		on("/talretix-api/schedule/v1/teacher/absenteeism/schedule", r -> mark(r, 3));
		on("/talretix-api/schedule/v1/classSchedule", r -> {
			JSONObject l = lesson(r.segment(0));
			JSONObject me = state.userOf(r);
			if (l == null) {
				return obj("code", "0", "msg", "课次不存在");
			}
			if (me != null && !me.getString("yongHuId").equals(classOf(l).getString("yongHuId"))) {
				return obj("code", "0", "msg", "不是该课次的老师");
			}
			if (end(l) <= System.currentTimeMillis()) {
				return obj("code", "0", "msg", "课次已结束，不能删除");
			}
			state.table("lessons").remove(l);
			state.table("lesson_students").removeAll(seats(l));
			return obj("code", "1", "msg", "删除成功");
		});
		on("/marketGateway/chaKanKeBiaoZiYuanV2", r -> {
			JSONObject l = lesson(r.p("erpDaKeBiaoKeCiUuid"));
			if (l == null) {
				return fail("0", "课次不存在");
			}
			boolean teacher = classOf(l).getString("yongHuId").equals(r.p("yongHuId"));
			return ok("isTeacher", teacher ? 1 : 0, "keBiaoZiYuanList", state.where("lesson_resources", "erpDaKeBiaoKeCiUuid", uuid(l)));
		});
		on("/marketGateway/shanChuKeBiaoZiYuan", r -> {
			JSONObject l = lesson(r.p("erpDaKeBiaoKeCiUuid"));
			JSONObject teacher = l == null ? null : state.user(classOf(l).getString("yongHuId"));
			if (teacher == null || !teacher.getString("ruankoUserId").equals(r.p("laoShiRuankoId"))) {
				return fail("0", "不是该课次的老师");
			}
			for (JSONObject res : state.where("lesson_resources", "erpDaKeBiaoKeCiUuid", uuid(l))) {
				if (res.getString("woDeZiYuanId").equals(r.p("woDeZiYuanId"))) {
					state.table("lesson_resources").remove(res);
					return ok();
				}
			}
			return fail("0", "资源不存在");
		});
		on("/talretix-api/classnote/v1//note/find/schedule", r -> {
			JSONObject l = lesson(r.segment(0));
			if (l == null) {
				return obj("code", 0, "msg", "课次不存在");
			}
			JSONArray data = new JSONArray();
			for (JSONObject n : state.where("class_notes", "daKeCiId", uuid(l))) {
				if (n.getString("release").equals(r.segment(2))) {
					data.add(0, n);
				}
			}
			return obj("code", 1, "msg", "成功", "data", data);
		});
		on("/talretix-api/classnote/v1/note/add", r -> {
			JSONObject l = lesson(r.p("bigScheduleId"));
			JSONObject u = state.userByAccount(r.p("userName"));
			if (l == null || u == null || !u.getString("yongHuId").equals(classOf(l).getString("yongHuId"))) {
				return obj("code", "0", "msg", "不是该课次的老师");
			}
			JSONObject n = obj("id", state.nextId("note-"), "yongHuId", u.getString("yongHuId"), "daKeCiId", uuid(l),
					"xueDuan", r.p("sectionStr"), "nianJi", r.p("gradeStr"), "xueKe", r.p("subjectStr"), "classLink", r.p("classLink"));
			String problem = writeNote(n, r, l);
			if (problem != null) {
				return obj("code", "0", "msg", problem);
			}
			state.insert("class_notes", n);
			return obj("code", "1", "msg", "保存成功");
		});
		on("/talretix-api/classnote/v1/note/update", r -> {
			JSONObject n = state.find("class_notes", "id", r.p("classNoteId"));
			if (n == null) {
				return obj("code", "0", "msg", "课堂评价不存在");
			}
			String problem = writeNote(n, r, lesson(n.getString("daKeCiId")));
			return problem == null ? obj("code", "1", "msg", "修改成功") : obj("code", "0", "msg", problem);
		});
		on("/talretix-api/classnote/v1/note/publish", r -> {
			JSONObject n = state.find("class_notes", "id", r.segment(0));
			if (n == null) {
				return obj("code", "0", "msg", "课堂评价不存在");
			}
			n.put("release", "1");
			n.put("faBuShiJian", State.now());
			return obj("code", "1", "msg", "发布成功");
		});
		on("/talretix-api/classnote/v1/note/delete", r -> {
			JSONObject n = state.find("class_notes", "id", r.p("classNoteId"));
			if (n == null) {
				return obj("code", 0, "msg", "课堂评价不存在");
			}
			state.table("class_notes").remove(n);
			return obj("code", 1, "msg", "删除成功");
		});
		on("/talretix-api/class/v2/timescene", r -> "POST".equals(r.method) ? addMoment(r) : moments(r));
		on("/talretix-api/class/v2/timescene/abrogate", r -> {
			JSONObject m = state.find("moments", "id", r.p("id"));
			if (m == null) {
				return obj("code", 0, "msg", "动态不存在");
			}
			state.table("moments").remove(m);
			return obj("code", 1, "msg", "删除成功");
		});

		// ---- 28 rescheduling ----
		on("/talretix-api/room/v1//schedule/occupiedTime", r -> {
			JSONObject u = state.userByAccount(r.p("teacherUserName"));
			LocalDate day = day(r.p("time"));
			if (u == null || day == null) {
				return obj("code", 0, "msg", u == null ? "老师不存在" : "请选择日期");
			}
			JSONArray data = new JSONArray();
			for (JSONObject l : lessonsOf(u, day, day)) {
				JSONObject c = classOf(l);
				data.add(obj("erpDaKeBiaoKeCiUuid", uuid(l), "startTime", start(l), "endTime", end(l),
						"courseName", c.getString("courseName"), "className", c.getString("className")));
			}
			return obj("code", 1, "msg", data.isEmpty() ? "当天没有可调入的课次" : "成功", "data", data);
		});
		on("/talretix-api/room/v1/schedule/searchClass", r -> {
			JSONObject c = state.find("classes", "classScheduleId", r.p("classScheduleId"));
			if (c == null) {
				return obj("code", 1, "msg", "班级不存在");
			}
			JSONArray data = new JSONArray();
			for (JSONObject room : state.where("rooms", "organizationId", c.getString("organizationId"))) {
				data.add(obj("jiaoShiId", room.getString("jiaoShiId"), "jiaoShiMing", room.getString("jiaoShiMing"),
						"erpJiaoShiId", room.getString("erpJiaoShiId"), "roomIdErp", room.getString("roomIdErp"), "seatAmount", room.getIntValue("seatAmount")));
			}
			return obj("code", 0, "msg", "成功", "data", data);
		});
		on("/talretix-api/tiaoKeService/passTime", r -> {
			String problem = checkMove(r);
			return problem == null ? obj("code", "1", "msg", "判断通过") : obj("code", "0", "msg", problem);
		});
		on("/talretix-api/tiaoKeService/queRenTiaoKe", this::reschedule);

		// ---- 29 timetable scheduling ----
		on("/talretix-api/wdteacher/v1/teacher/bespoke", r -> {
			JSONObject t = scheduleTeacher(state.userOf(r));
			if (t == null) {
				return obj("code", 0, "msg", "请先登录");
			}
			return obj("code", 1, "msg", "成功", "data", obj("internetReserveCourse", t.getString("internetReserveCourse"),
					"isBind", t.getString("isBind"), "orgList", organisations(t)));
		});
		on("/talretix-api/wdteacher/v1/teacher/class", r -> {
			JSONObject t = scheduleTeacher(state.userOf(r));
			if (t == null) {
				return obj("code", 0, "msg", "请先登录");
			}
			JSONArray rooms = new JSONArray();
			for (Object o : t.getJSONArray("organizationIds")) {
				for (JSONObject room : state.where("rooms", "organizationId", o)) {
					rooms.add(obj("roomName", room.getString("jiaoShiMing"), "roomIdWd", room.getString("jiaoShiId")));
				}
			}
			return obj("code", 1, "msg", "成功", "data", obj("teacher", obj("allowLiveRadioFlag", t.getIntValue("allowLiveRadioFlag")),
					"orgList", organisations(t), "sectionList", state.table("sections"), "roomList", rooms, "subjectList", state.table("subjects")));
		});
		on("/talretix-api/xueke/v1/grade", r -> {
			String section = r.segment(r.segments.size() - 1);
			return obj("code", 1, "msg", "成功", "data", state.where("grades", "sectionIdWd", section));
		});
		on("/talretix-api/bespokeCourse/v1/marketCourse", r -> {
			JSONArray data = new JSONArray();
			for (JSONObject c : state.where("courses", "organizationId", r.p("organizationId"))) {
				if (c.getString("gradeIdWd").equals(r.p("gradeId")) && c.getString("sectionIdWd").equals(r.p("sectionId"))
						&& c.getString("subjectIdWd").equals(r.p("subjectId"))) {
					data.add(c);
				}
			}
			return obj("code", "1", "msg", "成功", "data", data);
		});
		on("/talretix-api/bespokeCourse/v1/teacher/schedule", this::scheduleClass);
		on("/talretix-api/bespokeCourse/v1/class", r -> {
			JSONObject c = state.find("classes", "batches", r.segment(0));
			if (c == null) {
				return obj("code", "0", "msg", "批次不存在");
			}
			c.put("erpSynced", true);
			return obj("code", "1", "msg", "同步成功");
		});

		// ---- 41 teacher recruitment ----
		on("/talretix-api/advertising/v1/getAllAdvertising", r -> obj("code", 1, "msg", "成功", "data", state.table("teacher_ads")));
		on("/talretix-api/wdteacher/v1/ApplyKoclaMingShi", this::apply);
		// The teacher API's other paths under teacher/ belong to the profile; this one answers the
		// recruitment application only (teacher/{yongHuId}/kocalTeacherInfo).
	}

	// ---- lessons ---------------------------------------------------------------------------------

	/** The lessons, their dates moved (once a load) so that DATA_DAY is today. */
	private List<JSONObject> lessons() {
		JSONArray t = state.table("lessons");
		if (t != shifted) {
			long days = ChronoUnit.DAYS.between(DATA_DAY, LocalDate.now());
			for (int i = 0; i < t.size(); i++) {
				JSONObject l = t.getJSONObject(i);
				l.put("date", LocalDate.parse(l.getString("date")).plusDays(days).format(DAY));
			}
			shifted = t;
		}
		return state.rows("lessons");
	}

	/** The lesson with the uuid, or null. */
	public JSONObject lesson(String uuid) {
		for (JSONObject l : lessons()) {
			if (uuid(l).equals(uuid)) {
				return l;
			}
		}
		return null;
	}

	/** A lesson as the timetable lists it (HuoQuKeBiaoBean), e.g. for opening its screen. */
	public JSONObject listed(String uuid) {
		return listed(lesson(uuid));
	}

	private static String uuid(JSONObject lesson) {
		return lesson.getString("erpDaKeBiaoKeCiUuid");
	}

	private JSONObject classOf(JSONObject lesson) {
		return state.find("classes", "classScheduleId", lesson.getString("classScheduleId"));
	}

	private List<JSONObject> seats(JSONObject lesson) {
		return state.where("lesson_students", "erpDaKeBiaoKeCiUuid", uuid(lesson));
	}

	/** PaikeSetTimeActivity sends hours before 10 with one digit ("3:29"). */
	private static long millis(LocalDate day, String hhmm) {
		return LocalDateTime.of(day, LocalTime.parse(hhmm.indexOf(':') == 1 ? "0" + hhmm : hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	private static long start(JSONObject l) {
		return millis(LocalDate.parse(l.getString("date")), l.getString("startTimeStr"));
	}

	private static long end(JSONObject l) {
		return millis(LocalDate.parse(l.getString("date")), l.getString("endTimeStr"));
	}

	/** A day sent as yyyy-MM-dd or yyyy-M-d; null when missing or not a date. */
	private static LocalDate day(String s) {
		if (s == null || s.trim().isEmpty()) {
			return null;
		}
		try {
			return LocalDate.parse(s.trim(), LOOSE_DAY);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The teacher's lessons from one day to another, both included, in time order. */
	private List<JSONObject> lessonsOf(JSONObject teacher, LocalDate from, LocalDate to) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject l : lessons()) {
			LocalDate d = LocalDate.parse(l.getString("date"));
			if (teacher.getString("yongHuId").equals(classOf(l).getString("yongHuId")) && !d.isBefore(from) && !d.isAfter(to)) {
				out.add(l);
			}
		}
		out.sort(Comparator.comparingLong(ScheduleArea::start));
		return out;
	}

	private JSONObject organisation(JSONObject cls) {
		return state.find("organisations", "organizationId", cls.getString("organizationId"));
	}

	private JSONObject room(String id) {
		return state.find("rooms", "jiaoShiId", id);
	}

	/** Students sitting in the lesson (not moved out) and those whose attendance is confirmed. */
	private int[] counts(JSONObject lesson) {
		int students = 0, confirmed = 0;
		for (JSONObject seat : seats(lesson)) {
			int s = seat.getIntValue("keCiZhuangTai");
			if (s != 6) {
				students++;
			}
			if (s == 1 || s == 2 || s == 3) {
				confirmed++;
			}
		}
		return new int[] {students, confirmed};
	}

	private JSONObject listed(JSONObject l) {
		JSONObject c = classOf(l);
		LocalDate d = LocalDate.parse(l.getString("date"));
		int lead = (d.withDayOfMonth(1).getDayOfWeek().getValue() + 6) % 7;
		int[] n = counts(l);
		JSONObject teacher = state.user(c.getString("yongHuId"));
		return obj("erpDaKeBiaoKeCiUuid", uuid(l), "classScheduleId", c.getString("classScheduleId"), "classId", c.getString("classScheduleId"),
				"className", c.getString("className"), "courseName", c.getString("courseName"), "courseId", c.getString("courseIdWd"),
				"organizationId", c.getString("organizationId"), "organizationName", organisation(c).getString("organizationName"),
				"jgJixoXueDian", organisation(c).getString("organizationName"), "laoShiXingMing", teacher.getString("xingMing"),
				"sectionText", c.getString("sectionText"), "gradeText", c.getString("gradeText"),
				"date", l.getString("date"), "dayOfMonth", d.getDayOfMonth(), "weekOfMonth", (d.getDayOfMonth() - 1 + lead) / 7 + 1,
				"dayOfWeek", d.getDayOfWeek().getValue() - 1, "startTimeStr", l.getString("startTimeStr"), "endTimeStr", l.getString("endTimeStr"),
				"startTime", start(l), "endTime", end(l), "classSource", c.getIntValue("classSource"), "pinKeLeiXing", c.getIntValue("courseType"),
				"teachingType", c.getIntValue("teachingType"), "scheduleType", l.getIntValue("scheduleType"),
				"isAboutNetWork", c.getIntValue("isAboutNetwork"), "courseHour", c.getIntValue("courseHour"),
				"studentCount", n[0], "statusCount", n[1], "jiaoShiMingCheng", room(l.getString("roomId")) == null ? "" : room(l.getString("roomId")).getString("jiaoShiMing"));
	}

	/**
	 * The timetable: the lessons of the teacher named by ruankoUserName between starTime and
	 * endTime (a month page sends its first and last day, a day sends the same day twice), as
	 * {day: [lesson, …]} in day and time order.
	 */
	private Object schedules(Request r) {
		JSONObject u = state.userByAccount(r.p("ruankoUserName"));
		if (u == null) {
			return obj("code", "0", "msg", "用户不存在");
		}
		LocalDate from = day(r.p("starTime")), to = day(r.p("endTime"));
		if (from == null || to == null) {
			return obj("code", "0", "msg", "请选择查询日期");
		}
		Map<String, JSONArray> days = new LinkedHashMap<String, JSONArray>();
		for (JSONObject l : lessonsOf(u, from, to)) {
			days.computeIfAbsent(l.getString("date"), k -> new JSONArray()).add(listed(l));
		}
		JSONObject data = new JSONObject(true);
		data.putAll(days);
		return obj("code", "1", "msg", "成功", "data", data);
	}

	/** NewSKeciDetalisBean's data. */
	private JSONObject detail(JSONObject l) {
		JSONObject c = classOf(l);
		LocalDate d = LocalDate.parse(l.getString("date"));
		JSONObject room = room(l.getString("roomId"));
		int count = 0, number = 0;
		for (JSONObject other : lessons()) {
			if (other.getString("classScheduleId").equals(c.getString("classScheduleId"))) {
				count++;
				if (start(other) <= start(l)) {
					number++;
				}
			}
		}
		return obj("className", c.getString("className"), "courseName", c.getString("courseName"), "classId", c.getString("classScheduleId"),
				"batches", c.getString("batches"), "gradeText", c.getString("gradeText"), "subjectText", c.getString("subjectText"),
				"sectionText", c.getString("sectionText"), "monthDay", d.getMonthValue() + "月" + d.getDayOfMonth() + "日",
				"dayOfWeek", d.getDayOfWeek().getValue() - 1, "startTime", l.getString("startTimeStr"), "endTime", l.getString("endTimeStr"),
				"startTimeStr", start(l), "endTimeStr", end(l), "courseHour", c.getIntValue("courseHour"), "classTime", c.getIntValue("courseHour"),
				"courseTime", c.getIntValue("courseTime"), "restTime", c.getIntValue("restTime"), "scheduleCount", "第" + number + "/" + count + "次课",
				"roomId", l.getString("roomId"), "roomName", room == null ? "" : room.getString("jiaoShiMing") + " " + room.getString("address"),
				"unitPrice", c.getString("unitPrice"), "ziYuanShu", state.where("lesson_resources", "erpDaKeBiaoKeCiUuid", uuid(l)).size(),
				"teachingType", c.getIntValue("teachingType"), "courseType", c.getIntValue("courseType"),
				"bespokeCourseType", c.getIntValue("bespokeCourseType"), "isAboutNetwork", c.getString("isAboutNetwork"),
				"url", c.getString("url"), "description", c.getString("description"), "isBargainPrice", "0");
	}

	/** The seats named by the comma-joined tssIds, all in one lesson (which is returned first), or null. */
	private List<JSONObject> seatsNamed(String tssIds) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		if (tssIds == null || tssIds.isEmpty()) {
			return null;
		}
		for (String id : tssIds.split(",")) {
			JSONObject seat = state.find("lesson_students", "tssId", id.trim());
			if (seat == null || !out.isEmpty() && !seat.getString("erpDaKeBiaoKeCiUuid").equals(out.get(0).getString("erpDaKeBiaoKeCiUuid"))) {
				return null;
			}
			out.add(seat);
		}
		return out;
	}

	/** Attendance (1), leave (2) or absence (3) for the chosen students of a lesson. */
	private Object mark(Request r, int keCiZhuangTai) {
		JSONObject l = lesson(r.p("erpDaKeBiaoKeCiUuid"));
		if (l == null) {
			return obj("code", "0", "msg", "课次不存在");
		}
		JSONObject teacher = state.userByAccount(r.p("teacherUserName"));
		String teacherId = classOf(l).getString("yongHuId");
		if (teacher == null || !teacher.getString("yongHuId").equals(teacherId) || !teacherId.equals(r.p("teacherRuanKoId"))) {
			return obj("code", "0", "msg", "不是该课次的老师");
		}
		List<JSONObject> chosen = seatsNamed(r.p("scheduleId"));
		if (chosen == null || chosen.isEmpty() || !chosen.get(0).getString("erpDaKeBiaoKeCiUuid").equals(uuid(l))) {
			return obj("code", "0", "msg", "请选择本课次的学生");
		}
		if (start(l) > System.currentTimeMillis()) {
			return obj("code", "0", "msg", "上课时间还没开始");
		}
		if (keCiZhuangTai != 1 && (r.p("remark") == null || r.p("remark").trim().isEmpty())) {
			return obj("code", "0", "msg", "请填写说明");
		}
		for (JSONObject seat : chosen) {
			if (seat.getIntValue("keCiZhuangTai") == 6) {
				return obj("code", "0", "msg", "学生已调课");
			}
		}
		for (JSONObject seat : chosen) {
			seat.put("keCiZhuangTai", keCiZhuangTai);
			seat.put("remark", r.p("remark"));
		}
		return obj("code", "1", "msg", "确认成功");
	}

	// ---- assessments and moments ------------------------------------------------------------------

	/** Fills a class note from an add or update request; returns what is wrong, or null. */
	private String writeNote(JSONObject n, Request r, JSONObject lesson) {
		if (r.p("content") == null || r.p("content").trim().isEmpty()) {
			return "课堂评价内容不能为空";
		}
		JSONArray students = new JSONArray();
		JSONArray ids = r.json == null ? null : r.json.getJSONArray("studentScheduleIdList");
		for (Object id : ids == null ? new JSONArray() : ids) {
			JSONObject seat = state.find("lesson_students", "tssId", id);
			if (seat == null || !seat.getString("erpDaKeBiaoKeCiUuid").equals(uuid(lesson))) {
				return "学生不在该课次";
			}
			JSONObject s = state.find("students", "userId", seat.getString("userId"));
			students.add(obj("haiZiId", s.getString("userId"), "haiZiXingMing", s.getString("name"), "biJiId", n.getString("id"), "jiaZhangId", ""));
		}
		JSONArray files = new JSONArray();
		String urls = r.p("imageUrls");
		for (String url : urls == null || urls.isEmpty() ? new String[0] : urls.split(",")) {
			files.add(obj("id", state.nextId("file-"), "url", url.trim()));
		}
		n.put("biaoTi", r.p("headline"));
		n.put("neiRong", r.p("content"));
		n.put("release", r.p("release", "0"));
		n.put("studentList", students);
		n.put("fuJianList", files);
		n.put("gengXinShiJian", State.now());
		if ("1".equals(n.getString("release"))) {
			n.put("faBuShiJian", State.now());
		}
		return null;
	}

	/** A class moment posted for a lesson (images are the uploaded pictures' paths, comma-joined). */
	private Object addMoment(Request r) {
		JSONObject u = state.userByAccount(r.p("userName"));
		JSONObject l = lesson(r.p("erpDaKeCiId"));
		if (u == null || l == null || !u.getString("yongHuId").equals(classOf(l).getString("yongHuId"))) {
			return obj("code", 0, "msg", "不是该课次的老师");
		}
		if (r.p("images") == null || r.p("images").isEmpty()) {
			return obj("code", 0, "msg", "请选择图片");
		}
		String id = state.nextId("moment-");
		JSONArray photos = new JSONArray();
		for (String url : r.p("images").split(",")) {
			photos.add(obj("id", state.nextId("photo-"), "timeSceneId", id, "photoUrl", url.trim()));
		}
		state.insert("moments", obj("id", id, "erpDaKeCiId", uuid(l), "yongHuMing", u.getString("yongHuMing"), "haiZiIds", r.p("haiZiIds"),
				"content", r.p("content"), "courseType", r.i("courseType", 0), "section", r.p("section"), "grade", r.p("grade"),
				"subject", r.p("subject"), "tsp", photos, "flag", 1, "name", u.getString("niCheng"), "avatar", u.getString("touXiang"),
				"user", obj("name", u.getString("niCheng"), "avatar", u.getString("touXiang")), "createTime", State.now()));
		return obj("code", 1, "msg", "发布成功");
	}

	/** timescene/{userName}/{lesson}/1/{page}/{size}: the lesson's moments, newest first, the page asked. */
	private Object moments(Request r) {
		JSONObject l = lesson(r.segment(1));
		if (state.userByAccount(r.segment(0)) == null || l == null) {
			return obj("code", 0, "msg", "课次不存在");
		}
		List<JSONObject> all = state.where("moments", "erpDaKeCiId", uuid(l));
		java.util.Collections.reverse(all);
		int page = 1, size = 10;
		try {
			page = Integer.parseInt(r.segment(3));
			size = Integer.parseInt(r.segment(4));
		} catch (RuntimeException keepDefaults) {
			// a page or size that is not a number reads as the first page of ten
		}
		return obj("code", 1, "msg", "成功", "data", obj("teachTimeScene", page(all, page, size)));
	}

	// ---- rescheduling ----------------------------------------------------------------------------

	private static long time(String s) {
		try {
			return LocalDateTime.parse(s, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/**
	 * The check before a reschedule: the teacher's students named by studentId may move to
	 * startTime–endTime in room roomIdWd. Returns what stands in the way, or null.
	 */
	private String checkMove(Request r) {
		JSONObject teacher = state.userByAccount(r.p("teacherUserName"));
		List<JSONObject> chosen = seatsNamed(r.p("studentId"));
		long from = time(r.p("startTime")), to = time(r.p("endTime"));
		if (teacher == null) {
			return "老师不存在";
		}
		if (chosen == null || chosen.isEmpty() || !teacher.getString("yongHuId").equals(classOf(lesson(chosen.get(0).getString("erpDaKeBiaoKeCiUuid"))).getString("yongHuId"))) {
			return "请选择本课次的学生";
		}
		if (from < 0 || to <= from) {
			return "请选择调课时间";
		}
		if (from < System.currentTimeMillis()) {
			return "不能调到已开始的时间";
		}
		JSONObject room = room(r.p("roomIdWd"));
		if (room == null) {
			return "教室不存在";
		}
		for (JSONObject l : lessons()) {
			boolean overlaps = start(l) < to && from < end(l);
			if (!overlaps) {
				continue;
			}
			if (room.getString("jiaoShiId").equals(l.getString("roomId")) && !teacher.getString("yongHuId").equals(classOf(l).getString("yongHuId"))) {
				return "该时间段教室已被占用";
			}
			for (JSONObject seat : seats(l)) {
				for (JSONObject c : chosen) {
					if (seat.getIntValue("keCiZhuangTai") != 6 && seat.getString("userId").equals(c.getString("userId"))) {
						return "该时间段学生已有课程";
					}
				}
			}
		}
		return null;
	}

	/** Moves the chosen students from the old lesson into the new one (the old seat reads 调课). */
	private Object reschedule(Request r) {
		JSONObject teacher = state.userByAccount(r.p("teacherUserName"));
		JSONObject old = lesson(r.p("oldErpDaKeBiaoKeCiUuid"));
		JSONObject to = lesson(r.p("newErpDaKeBiaoKeCiUuid"));
		if (teacher == null || old == null || to == null || old == to) {
			return obj("code", "0", "msg", "请选择新的课次");
		}
		String id = teacher.getString("yongHuId");
		if (!id.equals(classOf(old).getString("yongHuId")) || !id.equals(classOf(to).getString("yongHuId"))) {
			return obj("code", "0", "msg", "不是该课次的老师");
		}
		List<JSONObject> chosen = seatsNamed(r.p("studentId"));
		if (chosen == null || chosen.isEmpty() || !chosen.get(0).getString("erpDaKeBiaoKeCiUuid").equals(uuid(old))) {
			return obj("code", "0", "msg", "请选择本课次的学生");
		}
		for (JSONObject c : chosen) {
			if (c.getIntValue("keCiZhuangTai") == 6) {
				return obj("code", "0", "msg", "学生已调课");
			}
			for (JSONObject seat : seats(to)) {
				if (seat.getString("userId").equals(c.getString("userId")) && seat.getIntValue("keCiZhuangTai") != 6) {
					return obj("code", "0", "msg", "学生已在该课次");
				}
			}
		}
		for (JSONObject c : chosen) {
			c.put("keCiZhuangTai", 6);
			c.put("remark", r.p("reason"));
			state.insert("lesson_students", obj("tssId", state.nextId("tss-"), "erpDaKeBiaoKeCiUuid", uuid(to), "userId", c.getString("userId"),
					"keCiZhuangTai", 0, "fromTssId", c.getString("tssId")));
		}
		return obj("code", "1", "msg", "调课成功");
	}

	// ---- timetable scheduling --------------------------------------------------------------------

	private JSONObject scheduleTeacher(JSONObject user) {
		return user == null ? null : state.find("schedule_teachers", "yongHuId", user.getString("yongHuId"));
	}

	private JSONArray organisations(JSONObject scheduleTeacher) {
		JSONArray out = new JSONArray();
		for (Object id : scheduleTeacher.getJSONArray("organizationIds")) {
			out.add(state.find("organisations", "organizationId", id));
		}
		return out;
	}

	/**
	 * The sessions a scheduling request asks for: each day from courseTimeStart to courseTimeEnd
	 * whose weekday (1 = Monday … 7) is in classScheduleMap, every week (frequency 0) or every
	 * first, third … (1) or second, fourth … (2) week from the start, with its conflicts.
	 */
	private List<JSONObject> sessions(Request r, JSONObject teacher) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		LocalDate from = day(r.p("courseTimeStart")), to = day(r.p("courseTimeEnd"));
		JSONObject map = r.json == null ? null : r.json.getJSONObject("classScheduleMap");
		if (from == null || to == null || map == null) {
			return out;
		}
		int frequency = r.i("frequency", 0);
		JSONObject room = room(r.p("roomIdWd"));
		for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
			JSONObject times = map.getJSONObject(String.valueOf(d.getDayOfWeek().getValue()));
			long week = ChronoUnit.WEEKS.between(from.minusDays(from.getDayOfWeek().getValue() - 1), d);
			if (times == null || frequency == 1 && week % 2 != 0 || frequency == 2 && week % 2 != 1) {
				continue;
			}
			long start = millis(d, times.getString("starTime")), end = millis(d, times.getString("endTime"));
			String timeConflict = "0", roomConflict = "0";
			for (JSONObject l : lessons()) {
				if (start(l) < end && start < end(l)) {
					if (teacher.getString("yongHuId").equals(classOf(l).getString("yongHuId"))) {
						timeConflict = "1";
					}
					if (room != null && room.getString("jiaoShiId").equals(l.getString("roomId"))) {
						roomConflict = "1";
					}
				}
			}
			out.add(obj("dateTime", d.format(DAY), "starTime", times.getString("starTime"), "endTime", times.getString("endTime"),
					"dayOfWeek", d.getDayOfWeek().getValue(), "timeSum", Integer.parseInt(times.getString("timeSum")),
					"restTime", Integer.parseInt(times.getString("restTime")), "teacherName", teacher.getString("xingMing"),
					"roomName", room == null ? "" : room.getString("jiaoShiMing"), "teachingType", r.i("teachingType", 0),
					"timeConflict", timeConflict, "roomConflict", roomConflict));
		}
		return out;
	}

	/** commitType 0 checks the sessions asked for; 1 makes the class and its conflict-free lessons. */
	private Object scheduleClass(Request r) {
		JSONObject teacher = state.userByAccount(r.p("userName"));
		JSONObject t = scheduleTeacher(teacher);
		JSONObject course = state.find("courses", "courseIdWd", r.p("courseIdWd"));
		if (t == null || !"1".equals(t.getString("internetReserveCourse"))) {
			return obj("code", 0, "msg", "没有网约课权限");
		}
		if (course == null || !t.getJSONArray("organizationIds").contains(r.p("organizationId")) || !course.getString("organizationId").equals(r.p("organizationId"))) {
			return obj("code", 0, "msg", "课程不存在");
		}
		if (r.p("className") == null || r.p("className").trim().isEmpty()) {
			return obj("code", 0, "msg", "请填写班级名称");
		}
		for (JSONObject c : state.where("classes", "yongHuId", teacher.getString("yongHuId"))) {
			if (c.getString("className").equals(r.p("className").trim())) {
				return obj("code", 0, "msg", "班级名称已存在");
			}
		}
		if (r.i("teachingType", 0) == 0 && !"1".equals(r.p("isTemporaryRoom")) && room(r.p("roomIdWd")) == null) {
			return obj("code", 0, "msg", "请选择教室");
		}
		List<JSONObject> sessions = sessions(r, teacher);
		if (!"1".equals(r.p("commitType"))) {
			return obj("code", 1, "msg", "成功", "data", obj("classScheduleList", sessions));
		}
		JSONArray asked = r.json == null ? null : r.json.getJSONArray("classScheduleList");
		List<JSONObject> made = new ArrayList<JSONObject>();
		for (JSONObject s : sessions) {
			for (int i = 0; asked != null && i < asked.size(); i++) {
				JSONObject a = asked.getJSONObject(i);
				if (s.getString("dateTime").equals(a.getString("dateTime")) && s.getString("starTime").equals(a.getString("starTime"))) {
					if (!"0".equals(s.getString("timeConflict")) || !"0".equals(s.getString("roomConflict"))) {
						return obj("code", 0, "msg", s.getString("dateTime") + " " + s.getString("starTime") + " 有冲突");
					}
					made.add(s);
				}
			}
		}
		if (made.isEmpty()) {
			return obj("code", 0, "msg", "没有可提交的课次");
		}
		String id = state.nextId("cs-"), batches = state.nextId("b-");
		boolean free = "1".equals(r.p("isFree"));
		int hours = 0;
		for (JSONObject s : made) {
			hours += s.getIntValue("timeSum");
		}
		JSONObject s0 = made.get(0);
		state.insert("classes", obj("classScheduleId", id, "className", r.p("className").trim(), "batches", batches,
				"yongHuId", teacher.getString("yongHuId"), "organizationId", r.p("organizationId"), "courseIdWd", course.getString("courseIdWd"),
				"courseName", course.getString("courseName"), "sectionText", state.find("sections", "sectionIdWd", course.getString("sectionIdWd")).getString("sectionName"),
				"gradeText", r.p("gradeText"), "subjectText", r.p("subjectText"), "teachingType", r.i("teachingType", 0), "courseType", 0,
				"classSource", r.i("classSource", 1), "bespokeCourseType", 1, "isAboutNetwork", "1", "unitPrice", free ? "0" : course.getString("unitPrice"),
				"courseHour", s0.getIntValue("timeSum"), "courseTime", course.getIntValue("duration") * s0.getIntValue("timeSum"),
				"restTime", s0.getIntValue("restTime"), "url", "http://m.company.example/class/" + id, "description", "",
				"cycle", r.p("cycle"), "frequency", r.p("frequency"), "totalHours", hours, "erpSynced", false));
		for (JSONObject s : made) {
			state.insert("lessons", obj("erpDaKeBiaoKeCiUuid", state.nextId("keci-"), "classScheduleId", id, "date", s.getString("dateTime"),
					"startTimeStr", s.getString("starTime"), "endTimeStr", s.getString("endTime"),
					"roomId", "1".equals(r.p("teachingType")) ? "" : r.p("roomIdWd", ""), "scheduleType", 0));
		}
		return obj("code", 1, "msg", "提交成功", "data", obj("batches", batches, "url", "http://m.company.example/class/" + id,
				"courseName", course.getString("courseName"), "description", ""));
	}

	// ---- teacher recruitment ---------------------------------------------------------------------

	private static final List<String> REQUIRED = Arrays.asList("xingMing", "dianHua", "emailAddress", "jiaoLing", "xiaoQu", "xueDuan", "xueKe", "xueLi", "zhuanYe");

	/** An application to become a 课啦名师, kept (one a user, the newest) until it is reviewed. */
	private Object apply(Request r) {
		JSONObject u = state.user(r.p("yongHuId"));
		if (u == null || !u.getString("yongHuMing").equals(r.p("yongHuMing"))) {
			return obj("code", 0, "msg", "用户不存在");
		}
		JSONObject t = state.find("schedule_teachers", "yongHuId", u.getString("yongHuId"));
		if (t != null && t.getIntValue("isTalretixMingShi") == 1) {
			return obj("code", 0, "msg", "您已是课啦名师");
		}
		for (String field : REQUIRED) {
			if (r.p(field) == null || r.p(field).trim().isEmpty()) {
				return obj("code", 0, "msg", "资料不完整");
			}
		}
		if (!r.p("dianHua").matches("1\\d{10}") || !r.p("emailAddress").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || r.i("jiaoLing", -1) < 0) {
			return obj("code", 0, "msg", "手机号、邮箱或教龄格式不正确");
		}
		JSONObject a = state.find("recruitment_applications", "yongHuId", u.getString("yongHuId"));
		if (a == null) {
			a = state.insert("recruitment_applications", obj("id", state.nextId("apply-"), "yongHuId", u.getString("yongHuId")));
		}
		a.put("yongHuMing", u.getString("yongHuMing"));
		for (String field : Arrays.asList("xingMing", "dianHua", "emailAddress", "xiaoQu", "zhuanYe", "ziWoJieShao", "jiaoXueTeDian", "guoWangJingLi")) {
			a.put(field, r.p(field, ""));
		}
		for (String field : Arrays.asList("jiaoLing", "xueDuan", "xueKe", "xueLi")) {
			a.put(field, r.i(field, 0));
		}
		a.put("shenHeZhuangTai", "0");
		a.put("chuangJianShiJian", Instant.now().toEpochMilli());
		return obj("code", 1, "msg", "申请成功");
	}

	/** teacher/{yongHuId}/kocalTeacherInfo: the user's application, if any. */
	Object application(String yongHuId) {
		if (state.user(yongHuId) == null) {
			return obj("code", 0, "msg", "用户不存在");
		}
		JSONObject a = state.find("recruitment_applications", "yongHuId", yongHuId);
		return obj("code", 1, "msg", "成功", "data", obj("bkTalretixMingShiList", a == null ? null : JSON.parseObject(a.toJSONString())));
	}
}
