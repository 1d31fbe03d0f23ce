/*
 * Backend stand-in area, scanning: resource links, VIP and recharge-card codes, parent and student codes, TV login, the sound-code lookup.
 *
 * Tables of this area (data/<table>.json):
 *   vip_codes         erWeiMaId, pinDaoId, pinDaoMingCheng (as printed on the code; the market area's
 *                     market_channels name wins), huiYuanGouMaiType (0 one month, 1 three, 2 six,
 *                     3 twelve), shiYongZhuangTai ("0" unused, "1" used), shiYongRenId, shiYongShiJian
 *   recharge_cards    chongZhiKaId, jinE, shiYongZhuangTai, shiYongRenId, shiYongShiJian
 *   parents           parentId, parentName, phone
 *   parent_students   studentId, parentId, orgId, stuName
 *   student_lessons   studentId, orgId, banJiMingCheng, xingQi (weekdays "1,3,5", 1 = Monday), startTime, endTime
 *   attendance_scans  studentId, orgId, parentId, riQi, shiJian, ruankuUserName, type (written here)
 *   tv_logins         dianShiId, guoQiShiJian, zhuangTai ("0" shown, "1" scanned, "2" logged in,
 *                     "3" refused), shouJiId, yongHuId (or diSanFangLeiXing and diSanFangId)
 * A VIP code's membership goes into the shared channel_members (yongHuId, pinDaoId, huiYuanGouMaiType,
 * kaiShiShiJian, guoQiShiJian), which the market area reads; a recharge card raises the balance
 * through State.changeBalance. Resource links point at my_resources and market_resources.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.AESEncryptor;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScanArea extends Area {

	private static final int[] VIP_MONTHS = {1, 3, 6, 12};

	public ScanArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		on("/marketGateway/saoMaHuoQuZiYuanXiangQing", this::resourceLink);
		on("/marketGateway/yongHuSaoMaChengWeiPinDaoHuiYuan", r -> vipCode(r, "pinDaoMingCheng"));
		on("/marketGateway/yongHuSaoMaChengWeiHuiYuan", r -> vipCode(r, "huiYuanMingCheng"));
		on("/onehour_gateway/yongHuSaoMaJiHuoTalretixChongZhiKa", this::rechargeCard);
		on("/app/public2_1_0/sweepPageV2", this::parentLookup);
		on("/app/public2_1_0/studentSweep2", this::studentLookup);
		on("/app/public2_1_0/sweep2", this::confirmAttendance);
		on("/marketGateway/shouJiSaoMiaoErWeiMa", this::tvScanned);
		on("/marketGateway/shouJiTongYiDengLuHuoQuXiao", this::tvAgreed);
	}

	// ---- resource links ----------------------------------------------------------------------

	/**
	 * A shared resource link: id is the sharer's own resource (woDeZiYuanId), userId the sharer. A
	 * link with no id is the sharer's card (-3 with the card and user name, the scanner's friend
	 * status); a resource whose market original is taken down is -3 资源已下架. Otherwise the
	 * market-detail shape (price 0 for a resource not on the market), with the scanner's own copy
	 * (woDeZiYuanId) when the scanner already has it.
	 */
	private Object resourceLink(Request r) {
		JSONObject owner = state.user(r.p("userId"));
		if (owner == null) {
			return fail("-1", "用户不存在");
		}
		String scanner = r.p("saoMaYongHuId");
		if (r.p("id", "").isEmpty()) {
			JSONObject friendship = friendship(scanner, owner.getString("yongHuId"));
			return obj("code", "-3", "message", "扫描到" + owner.getString("niCheng") + "的名片", "shiYongRenId", owner.getString("yongHuId"),
					"shiYongRenYongHuMing", owner.getString("yongHuMing"), "shiYongRenNiCheng", owner.getString("niCheng"), "beiZhuMing", friendship == null ? "" : friendship.getString("beiZhuMing"),
					"shiYongRenTouXiang", owner.getString("touXiang"), "isHaoYou", friendship == null ? 0 : 1);
		}
		JSONObject shared = null;
		for (JSONObject m : state.where("my_resources", "woDeZiYuanId", r.p("id"))) {
			if (owner.getString("yongHuId").equals(m.getString("yongHuId"))) {
				shared = m;
			}
		}
		if (shared == null) {
			return fail("-2", "资源不存在");
		}
		String marketId = shared.getString("shiChangZiYuanId");
		JSONObject market = marketId == null ? null : state.find("market_resources", "shiChangZiYuanId", marketId);
		if (marketId != null && (market == null || "1".equals(market.getString("shiFouXiaJia")))) {
			return fail("-3", "资源已下架");
		}
		JSONObject copy = null;
		for (JSONObject m : state.where("my_resources", "yongHuId", scanner)) {
			if (m == shared || (marketId != null && marketId.equals(m.getString("shiChangZiYuanId")))) {
				copy = m;
			}
		}
		JSONObject detail = new JSONObject(true);
		detail.putAll(market != null ? market : shared);
		if (market == null) {
			detail.put("yongHuId", owner.getString("yongHuId"));
			detail.put("niCheng", owner.getString("niCheng"));
			detail.putAll(obj("ziYuanJiaGe", 0, "jiaGe", 0, "ziYuanMiaoShu", shared.getString("miaoShu"), "zanShu", 0, "pingLunShu", 0, "xiaZaiShu", 0, "shiFouXiaJia", 0, "touXiang", owner.getString("touXiang")));
		}
		detail.put("shiFouHuoQuGuo", copy == null ? "0" : "1");
		return ok("list", new Object[] {detail}, "woDeZiYuanId", copy == null ? "" : copy.getString("woDeZiYuanId"),
				"shiYongRenId", owner.getString("yongHuId"), "shiYongRenNiCheng", owner.getString("niCheng"), "shiYongRenTouXiang", owner.getString("touXiang"));
	}

	/** The user's friendship with another (the messages area's friendships: yongHuId, haoYouId, beiZhuMing), or null. */
	private JSONObject friendship(String yongHuId, String haoYouId) {
		for (JSONObject f : state.where("friendships", "yongHuId", yongHuId)) {
			if (haoYouId.equals(f.getString("haoYouId"))) {
				return f;
			}
		}
		return null;
	}

	// ---- VIP codes and recharge cards --------------------------------------------------------

	/**
	 * A single-use VIP code makes the user a member of its channel for its term (added to an
	 * unexpired membership); the answer names the channel under the field that the format reads.
	 */
	private Object vipCode(Request r, String nameField) throws ParseException {
		JSONObject u = state.user(r.p("yongHuId"));
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		JSONObject code = state.find("vip_codes", "erWeiMaId", r.p("erWeiMaId"));
		if (code == null) {
			return fail("-2", "无效的会员二维码");
		}
		if ("1".equals(code.getString("shiYongZhuangTai"))) {
			return fail("-3", "该会员二维码已被使用");
		}
		String yongHuId = u.getString("yongHuId");
		String pinDaoId = code.getString("pinDaoId");
		JSONObject member = null;
		for (JSONObject m : state.where("channel_members", "yongHuId", yongHuId)) {
			if (pinDaoId.equals(m.getString("pinDaoId"))) {
				member = m;
			}
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = State.now();
		Calendar end = Calendar.getInstance();
		if (member == null) {
			member = state.insert("channel_members", obj("yongHuId", yongHuId, "pinDaoId", pinDaoId));
		}
		if (member.getString("guoQiShiJian") != null && member.getString("guoQiShiJian").compareTo(now) > 0) {
			end.setTime(f.parse(member.getString("guoQiShiJian")));
		} else {
			member.put("kaiShiShiJian", now);
		}
		end.add(Calendar.MONTH, VIP_MONTHS[code.getIntValue("huiYuanGouMaiType")]);
		member.put("huiYuanGouMaiType", code.getIntValue("huiYuanGouMaiType"));
		member.put("guoQiShiJian", f.format(end.getTime()));
		code.put("shiYongZhuangTai", "1");
		code.put("shiYongRenId", yongHuId);
		code.put("shiYongShiJian", now);
		JSONObject channel = state.find("market_channels", "pinDaoId", pinDaoId);
		return ok(nameField, channel != null ? channel.getString("pinDaoMingCheng") : code.getString("pinDaoMingCheng"),
				"huiYuanQiXian", member.getString("guoQiShiJian").substring(0, 10));
	}

	/** A single-use recharge card adds its amount to the balance of the user named. */
	private Object rechargeCard(Request r) {
		JSONObject u = state.userByAccount(r.p("yongHuMing"));
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		JSONObject card = state.find("recharge_cards", "chongZhiKaId", r.p("chongZhiKaId"));
		if (card == null) {
			return fail("-2", "充值卡不存在");
		}
		if ("1".equals(card.getString("shiYongZhuangTai"))) {
			return fail("-3", "该充值卡已被使用");
		}
		BigDecimal amount = new BigDecimal(card.getString("jinE")).setScale(2, BigDecimal.ROUND_HALF_UP);
		state.changeBalance(u.getString("yongHuId"), amount, "充值", "充值卡 " + card.getString("chongZhiKaId"));
		card.put("shiYongZhuangTai", "1");
		card.put("shiYongRenId", u.getString("yongHuId"));
		card.put("shiYongShiJian", State.now());
		return ok("orderMoney", amount.toPlainString(), "keYongJinE", state.balance(u.getString("yongHuId")).setScale(2).toPlainString());
	}

	// ---- parents, students and attendance ----------------------------------------------------

	/**
	 * A parent and their students with today's lessons (type 3: a teacher scanned the parent's
	 * code; 4: heard by sound). A parent with a single student is signed in at once, as the app
	 * then tells the user without another request.
	 */
	private Object parentLookup(Request r) {
		JSONObject parent = state.find("parents", "parentId", r.p("parentId"));
		if (parent == null) {
			return obj("code", 1, "msg", "未找到该家长信息");
		}
		List<JSONObject> students = state.where("parent_students", "parentId", parent.getString("parentId"));
		if (students.size() == 1) {
			attend(students.get(0), r);
		}
		return parentAnswer(parent, students);
	}

	/** One student of a parent (the parent's code for that student); the student is signed in. */
	private Object studentLookup(Request r) {
		JSONObject parent = state.find("parents", "parentId", r.p("parentId"));
		JSONObject student = state.find("parent_students", "studentId", r.p("studentId"));
		if (parent == null || student == null || !parent.getString("parentId").equals(student.getString("parentId"))) {
			return obj("code", 1, "msg", "未找到该学生信息");
		}
		attend(student, r);
		return parentAnswer(parent, Arrays.asList(student));
	}

	/** Signs in the students chosen ("S1,S2,", each with its teaching point in orgId). */
	private Object confirmAttendance(Request r) {
		List<String> ids = Arrays.asList(r.p("studentId", "").split(","));
		List<String> orgs = Arrays.asList(r.p("orgId", "").split(","));
		for (String id : ids) {
			JSONObject s = state.find("parent_students", "studentId", id);
			if (s == null || !orgs.contains(s.getString("orgId"))) {
				return obj("code", 1, "msg", "未找到该学生信息");
			}
		}
		for (String id : ids) {
			attend(state.find("parent_students", "studentId", id), r);
		}
		return obj("code", 0, "msg", "考勤成功");
	}

	private JSONObject parentAnswer(JSONObject parent, List<JSONObject> students) {
		String today = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
		JSONArray list = new JSONArray();
		for (JSONObject s : students) {
			JSONArray keCi = new JSONArray();
			for (JSONObject l : state.where("student_lessons", "studentId", s.getString("studentId"))) {
				if (Arrays.asList(l.getString("xingQi").split(",")).contains(today)) {
					keCi.add(obj("startTime", l.getString("startTime"), "endTime", l.getString("endTime"), "banJiMingCheng", l.getString("banJiMingCheng")));
				}
			}
			list.add(obj("studentId", s.getString("studentId"), "orgId", s.getString("orgId"), "stuName", s.getString("stuName"), "keCi", keCi));
		}
		return obj("code", 0, "msg", "成功", "data", obj("parentName", parent.getString("parentName"), "phone", parent.getString("phone"), "student", list));
	}

	/** Records the student's attendance today, once a day. */
	private void attend(JSONObject student, Request r) {
		String now = State.now();
		for (JSONObject a : state.where("attendance_scans", "studentId", student.getString("studentId"))) {
			if (now.startsWith(a.getString("riQi"))) {
				return;
			}
		}
		state.insert("attendance_scans", obj("studentId", student.getString("studentId"), "orgId", student.getString("orgId"), "parentId", student.getString("parentId"),
				"riQi", now.substring(0, 10), "shiJian", now.substring(11), "ruankuUserName", r.p("ruankuUserName"), "type", r.p("type")));
	}

	// ---- TV login ----------------------------------------------------------------------------

	/**
	 * A phone scanned the TV's login code: the TV's session must be shown and unexpired, and the
	 * phone's user known (user name with the stored encrypted password, or a third-party account in
	 * extra).
	 */
	private Object tvScanned(Request r) throws ParseException {
		JSONObject tv = state.find("tv_logins", "dianShiId", r.p("dianShiId"));
		if (tv == null) {
			return fail("-6", "二维码无效");
		}
		if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tv.getString("guoQiShiJian")).before(new Date())) {
			return fail("-7", "二维码已过期");
		}
		if (r.p("yongHuMing") != null) {
			JSONObject u = state.userByAccount(r.p("yongHuMing"));
			if (u == null || !u.getString("miMa").equals(decrypt(r.p("miMa")))) {
				return fail("-2", "账号或密码错误");
			}
			tv.put("yongHuId", u.getString("yongHuId"));
		} else if (r.p("extra") != null) {
			JSONObject extra = JSON.parseObject(new String(Base64.getMimeDecoder().decode(r.p("extra")), StandardCharsets.UTF_8));
			tv.put("diSanFangLeiXing", extra.getString("diSanFangLeiXing"));
			tv.put("diSanFangId", extra.getString("id"));
		} else {
			return fail("-5", "请先登录");
		}
		tv.put("zhuangTai", "1");
		tv.put("shouJiId", r.p("shouJiId"));
		return ok();
	}

	/** The phone that scanned the code agrees (1) or refuses (2); the TV is then logged in or not. */
	private Object tvAgreed(Request r) {
		JSONObject tv = state.find("tv_logins", "dianShiId", r.p("dianShiId"));
		if (tv == null || !"1".equals(tv.getString("zhuangTai")) || !String.valueOf(tv.getString("shouJiId")).equals(r.p("shouJiId"))) {
			return fail("-1", "请先扫描电视上的二维码");
		}
		tv.put("zhuangTai", "1".equals(r.p("shiFouTongYi")) ? "2" : "3");
		return ok();
	}

	/** The password that the app stores encrypted with its seed, or null if it isn't one. */
	private static String decrypt(String miMa) {
		try {
			return AESEncryptor.decrypt(MyApplication.seed, miMa);
		} catch (Exception notEncrypted) {
			return null;
		}
	}
}
