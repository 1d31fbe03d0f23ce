/*
 * Backend stand-in area, teacher profile: the Me tab's counts, personal data, avatar, photos, features, experiences.
 *
 * Tables: teacher_profiles (id = the teacher id the login hands out as ruankoUserId, yongHuId, and
 * the teacher fields: graduateSchool, major, education, teachingYear, sectionStr, subjectStr, avatar,
 * sex, birthday in ms, signature, introduction, address), teacher_photos (photoId, teacherId,
 * photo_url), teacher_features (featureId, teacherId, feature_title), teacher_experiences (id,
 * teacherId, startTime, endTime, experience) and pictures (the uploaded images, served back under
 * their path). The teacher's name is the user's niCheng and the avatar is also the user's touXiang,
 * so a saved name or a new avatar shows wherever the user is shown. The teacher API answers an int
 * code (1 success, 0 failure) with msg. The residence picker reads regions (id, name, parentId: 0
 * for a province, else the province of a city or the city of a district).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Map;

public class ProfileArea extends Area {

	private static final String TEACHER = "/talretix-api/wdteacher/v1/teacher";
	/** Where the app shows a teacher avatar from (MyAccountActivity puts this before the path). */
	private static final String AVATAR_HOST = "http://cdn.example/";

	public ProfileArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		on("/marketGateway/huoQuWoDeXiangQing", r -> {
			JSONObject u = state.userOf(r);
			if (u == null) {
				return fail("-1", "用户不存在");
			}
			String id = u.getString("yongHuId");
			JSONObject me = backend.area(AccountsArea.class).teacher(u);
			me.put("woFaBuZiYuanShu", String.valueOf(state.where("market_resources", "yongHuId", id).size()));
			me.put("woDeJingJiaShu", state.where("bids", "yongHuId", id).size());
			return ok("list", me);
		});
		on("/marketGateway/huoQuSheng", r -> ok("list", regions("0", "provinceID", "province")));
		on("/marketGateway/tongGuoProviceIDHuoQuShi", r -> ok("list", regions(r.p("provinceID"), "cityID", "city")));
		on("/marketGateway/tongGuoCityIDHuoQuQu", r -> ok("list", regions(r.p("cityID"), "areaID", "area")));
		// GET teacher/{userName}, teacher/{teacherId}/photos|features|experiences; teacher/{yongHuId}/kocalTeacherInfo
		// reads the recruitment application that the schedule area keeps.
		on(TEACHER, r -> {
			if ("kocalTeacherInfo".equals(r.segment(1))) {
				return backend.area(ScheduleArea.class).application(r.segment(0));
			}
			if (r.segments.size() == 1) {
				JSONObject u = state.userByAccount(r.segment(0));
				JSONObject t = u == null ? null : state.find("teacher_profiles", "yongHuId", u.getString("yongHuId"));
				return t == null ? teacherFail("没有该老师的信息") : teacherOk(teacher(t, u));
			}
			if (r.segments.size() != 2 || state.find("teacher_profiles", "id", r.segment(0)) == null) {
				return r.segments.size() == 2 ? teacherFail("没有该老师的信息") : null;
			}
			String tid = r.segment(0);
			switch (r.segment(1)) {
				case "photos":
					return teacherOk(obj("teachPhotoList", state.where("teacher_photos", "teacherId", tid)));
				case "features":
					return teacherOk(obj("teachFeatureList", state.where("teacher_features", "teacherId", tid)));
				case "experiences":
					return teacherOk(obj("teachExperienceList", state.where("teacher_experiences", "teacherId", tid)));
				default:
					return null;
			}
		});
		on(TEACHER + "/xinxi", r -> {
			JSONObject t = state.find("teacher_profiles", "id", r.p("id"));
			if (t == null) {
				return teacherFail("没有该老师的信息");
			}
			if (r.p("name", "").trim().isEmpty()) {
				return teacherFail("姓名不能为空");
			}
			Long birthday = null;
			if (r.p("birthday") != null) {
				try {
					birthday = new SimpleDateFormat("yyyy-MM-dd").parse(r.p("birthday")).getTime();
				} catch (ParseException e) {
					return teacherFail("出生日期有误");
				}
			}
			state.user(t.getString("yongHuId")).put("niCheng", r.p("name").trim());
			for (String f : new String[] {"education", "graduateSchool", "major", "sectionStr", "subjectStr", "address", "signature", "introduction"}) {
				if (r.p(f) != null) {
					t.put(f, r.p(f));
				}
			}
			if (r.p("teachingYear") != null) {
				t.put("teachingYear", Double.valueOf(r.p("teachingYear")));
			}
			if (r.p("sex") != null) {
				t.put("sex", r.i("sex", 1));
			}
			if (birthday != null) {
				t.put("birthday", birthday);
			}
			return teacherOk(null);
		});
		on("/talretix-api/public/v1/picture", r -> {
			StringBuilder paths = new StringBuilder();
			for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
				if (f.getKey().startsWith("images[") && f.getValue().length > 0) {
					String path = "upload/picture/" + state.nextId("P") + ".jpg";
					state.insert("pictures", obj("path", path, "content", Base64.getEncoder().encodeToString(f.getValue())));
					paths.append(paths.length() == 0 ? "" : ",").append(path);
				}
			}
			return paths.length() == 0 ? teacherFail("请选择图片") : teacherOk(paths.toString());
		});
		// The uploaded pictures, on whichever image host the app puts before their path.
		on("/upload/picture", r -> {
			JSONObject p = state.find("pictures", "path", "upload/picture/" + r.segment(0));
			return p == null ? null : Base64.getDecoder().decode(p.getString("content"));
		});
		on(TEACHER + "/avatar", r -> {
			JSONObject t = state.find("teacher_profiles", "id", r.p("id"));
			if (t == null || r.p("image", "").isEmpty()) {
				return teacherFail(t == null ? "没有该老师的信息" : "请选择图片");
			}
			t.put("avatar", r.p("image"));
			state.user(t.getString("yongHuId")).put("touXiang", AVATAR_HOST + r.p("image"));
			return teacherOk(null);
		});
		on(TEACHER + "/backgroundPicture", r -> {
			JSONObject t = state.find("teacher_profiles", "id", r.p("id"));
			if (t == null || r.p("image", "").isEmpty()) {
				return teacherFail(t == null ? "没有该老师的信息" : "请选择图片");
			}
			t.put("backgroundPicture", r.p("image"));
			return teacherOk(null);
		});
		on(TEACHER + "/photos", r -> {
			if (state.find("teacher_profiles", "id", r.p("tId")) == null || r.p("photoStr", "").isEmpty()) {
				return teacherFail("上传失败");
			}
			for (String path : r.p("photoStr").split(",")) {
				state.insert("teacher_photos", obj("photoId", state.nextId("F"), "teacherId", r.p("tId"), "photo_url", path.trim()));
			}
			return teacherOk(null);
		});
		on(TEACHER + "/photos/abrogate", r -> {
			int removed = 0;
			for (String id : r.p("photoIds", "").split(",")) {
				JSONObject p = state.find("teacher_photos", "photoId", id.trim());
				if (p != null && state.table("teacher_photos").remove(p)) {
					removed++;
				}
			}
			return removed == 0 ? teacherFail("照片不存在") : teacherOk(null);
		});
		on(TEACHER + "/feature", r -> {
			if (state.find("teacher_profiles", "id", r.p("teacherId")) == null || r.p("featureTitle", "").trim().isEmpty()) {
				return teacherFail("请输入教学特色");
			}
			state.insert("teacher_features", obj("featureId", state.nextId("T"), "teacherId", r.p("teacherId"), "feature_title", r.p("featureTitle").trim()));
			return teacherOk(null, "添加成功");
		});
		on(TEACHER + "/feature/abrogate", r -> remove("teacher_features", "featureId", r.p("id")));
		on(TEACHER + "/experience", r -> {
			if (state.find("teacher_profiles", "id", r.p("teacherId")) == null || r.p("experience", "").isEmpty()) {
				return teacherFail("请输入内容");
			}
			JSONObject e = r.p("id") == null ? null : state.find("teacher_experiences", "id", r.p("id"));
			if (r.p("id") != null && e == null) {
				return teacherFail("经历不存在");
			}
			if (e == null) {
				e = state.insert("teacher_experiences", obj("id", state.nextId("E"), "teacherId", r.p("teacherId")));
			}
			e.put("startTime", r.p("startTime"));
			e.put("endTime", r.p("endTime"));
			e.put("experience", r.p("experience"));
			return teacherOk(null);
		});
		on(TEACHER + "/experience/abrogate", r -> remove("teacher_experiences", "id", r.p("id")));
	}

	/** The teacher record the GET answers: the profile with the user's name and its photo count. */
	private JSONObject teacher(JSONObject t, JSONObject u) {
		JSONObject out = new JSONObject(true);
		out.putAll(t);
		out.remove("yongHuId");
		out.put("teacherName", u.getString("niCheng"));
		out.put("photoSize", state.where("teacher_photos", "teacherId", t.getString("id")).size());
		return out;
	}

	/** The regions within a parent (0: the provinces), each under the id and name fields given. */
	private JSONArray regions(String parentId, String idField, String nameField) {
		JSONArray out = new JSONArray();
		for (JSONObject g : state.where("regions", "parentId", parentId)) {
			out.add(obj(idField, g.getLong("id"), nameField, g.getString("name")));
		}
		return out;
	}

	private Object remove(String table, String idField, String id) {
		JSONObject found = state.find(table, idField, id);
		if (found == null) {
			return teacherFail("记录不存在");
		}
		state.table(table).remove(found);
		return teacherOk(null, "删除成功");
	}

	private static JSONObject teacherOk(Object data) {
		return teacherOk(data, "成功");
	}

	private static JSONObject teacherOk(Object data, String msg) {
		JSONObject o = obj("code", 1, "msg", msg);
		if (data != null) {
			o.put("data", data);
		}
		return o;
	}

	private static JSONObject teacherFail(String msg) {
		return obj("code", 0, "msg", msg);
	}
}
