/*
 * Backend stand-in area, resources and papers: my resources and tags, opening a resource, answering
 * and marking papers, the test report of a marked paper.
 *
 * Tables:
 *   my_resources   (shared) a user's resources; content fields of their own (url, tuoZhanMing,
 *                  baiDuYunDocId, baiDuYunDocPageCount, shiTiNeiRong, ziYuanId naming a paper or a
 *                  study sheet), else the market record's with the same shiChangZiYuanId
 *   tags           biaoQianId, yongHuId, biaoQianMing
 *   resource_tags  woDeZiYuanId, biaoQianId
 *   papers         ziYuanId, shiChangZiYuanId (a market paper's content), name, totalTime, cePingId,
 *                  blocks [{paperBlocksName, questions [{exerciseId, type (0 single, 1 multiple,
 *                  2 true/false: objective; 3 written), typeName, score, content, answers ("A;C"), …}]}]
 *   paper_answers  one a my-resources paper once handed in: woDeZiYuanId, shiJuanDaTiZhuangTai
 *                  (1 pending marking, 2 marked), zuoDaRenId, kaiShiShiJian, zuoDaShiJian, piYueRenId,
 *                  piYueShiJian, daAn {exerciseId: {neiRong, tuPian, yuYin, yuYinShiJian, deFen, duiCuo,
 *                  piYueNeiRong}}; no record: not answered (0)
 *   study_sheets   xueXiDanId, shiChangZiYuanId, fengMian, muLu [{xueXiDanMuLuId, fuId, …, fuJian […]}]
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves marketGateway requests about a user's resources, tags and papers: each handler registered
 * in register() reads and writes tables in the inherited state and replies through ok or fail. A
 * resource field missing from the record is taken from the market_resources record with the same
 * shiChangZiYuanId, and a paper or study sheet is found by ziYuanId before falling back to that
 * market id. A paper's progress lives in a single paper_answers record. handIn refuses a paper
 * that already has one, scores its objective questions and stores it at state 2 when every
 * question is objective, else at 1. mark accepts only state 1 and moves it to 2. clear either
 * deletes the record or, for a marked paper with written questions, drops the written marks and
 * returns it to 1. Only state 2 yields the score and times of the test report, as JSON or as an
 * HTML page, with the score summed from the stored deFen values.
 */
public class PapersArea extends Area {

	private static final String G = "/marketGateway/";

	public PapersArea(BackendStandIn backend) {
		super(backend);
	}

	@Override
	protected void register() {
		// 15 my resources and tags
		on(G + "appHuoQuWoDeZiYuanLieBiao", this::myResources);
		on(G + "huoQuQoDeBiaoQian", r -> {
			JSONObject u = state.userOf(r);
			return u == null ? fail("-1", "用户不存在") : ok("list", tagsOf(u.getString("yongHuId")));
		});
		on(G + "tianJiaBiaoQian", r -> {
			JSONObject u = state.userOf(r);
			String name = r.p("biaoQianMing", "").trim();
			if (u == null || name.isEmpty()) {
				return fail("-1", u == null ? "用户不存在" : "标签名不能为空");
			}
			for (JSONObject t : tagsOf(u.getString("yongHuId"))) {
				if (name.equals(t.getString("biaoQianMing"))) {
					return fail("-1", "标签已存在");
				}
			}
			JSONObject t = state.insert("tags", obj("biaoQianId", state.nextId("T"), "yongHuId", u.getString("yongHuId"), "biaoQianMing", name));
			return ok("biaoQianId", t.getString("biaoQianId"));
		});
		on(G + "ziYuanFangRuBiaoQian", this::bindTags);
		on(G + "shanChuWoDeBiaoQian", r -> {
			JSONObject t = state.find("tags", "biaoQianId", r.p("biaoQianId"));
			if (t == null) {
				return fail("-1", "标签不存在");
			}
			state.table("tags").remove(t);
			state.table("resource_tags").removeAll(state.where("resource_tags", "biaoQianId", t.getString("biaoQianId")));
			return ok("message", "删除成功");
		});
		on(G + "shanChuZiYuan", this::deleteResources);
		// 12 the papers a marking bounty may be published for
		on(G + "huoQuWoDeShiTiShiJuanZiYuan", this::papersToMark);
		// 16 opening a resource
		on(G + "huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App", r -> detailAnswer(r, null));
		on(G + "huoQuWoDeShiTiZiYuanXiangQing", r -> detailAnswer(r, null));
		on(G + "huoQuWoDeShiPingZiYuanXiangQing", r -> detailAnswer(r, d -> {
			String url = d.getString("url");
			d.put("url", url == null ? new JSONArray() : Collections.singletonList(obj("url", url, "segment", Collections.singletonList(obj("url", url)))));
		}));
		on(G + "huoQuXueXiDanXiangQingChuLiH5App", this::studySheet);
		on(G + "huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App", r -> {
			JSONObject f = attachment(r.p("xueXiDanMuLuFuJianId"));
			if (f == null) {
				return fail("-1", "附件不存在");
			}
			return ok("list", Collections.singletonList(obj("fuJianId", f.getString("fuJianId"), "biaoTi", f.getString("biaoTi"),
					"tuoZhanMing", f.getString("tuoZhanMing"), "baiDuYunDocId", f.getString("baiDuYunDocId"),
					"baiDuYunDocPageCount", f.getInteger("baiDuYunDocPageCount"), "host", "BCEDOC", "token", "TOKEN-" + f.getString("baiDuYunDocId"))));
		});
		// 17, 18 answering and marking a paper
		on(G + "huoQuShiJuanQuZuoDaNew", r -> {
			JSONObject res = myResource(r.any("woDeZiYuanId") != null ? r.p("woDeZiYuanId") : r.segment(0));
			JSONObject paper = res == null ? null : paperOf(res);
			if (paper == null) {
				return fail("-2", "试卷不存在");
			}
			return paperAnswer(res, paper);
		});
		on(G + "baoCunShiJuanZuoDaMeiWenJianNew", this::handIn);
		on(G + "baoCunShiJuanZuoDaYouWenJianNew", this::handIn);
		on(G + "shiJuanPiGaiWanChengNew", this::mark);
		on(G + "shiJuanPiGaiWanChengFileNew", this::mark);
		on(G + "qingKongZuoDaYuPiGai", this::clear);
		on(G + "huoQuShiJuanFaSongRen", r -> {
			JSONObject res = myResource(r.p("woDeZiYuanId"));
			if (res == null) {
				return fail("-1", "资源不存在");
			}
			JSONObject sender = state.user(res.getString("faSongZheYongHuId"));
			if (sender == null) {
				return ok("isHuoQu", 1, "showFlag", 0);
			}
			return ok("isHuoQu", 0, "showFlag", 1, "faSongZheYongHuId", sender.getString("yongHuId"),
					"faSongZheYongHuNiCheng", sender.getString("niCheng"), "faSongZheYongHuTouXiang", sender.getString("touXiang"));
		});
		// 21 the test report of a marked paper
		on(G + "huoQuZiYuanCePingBaoGao", r -> {
			JSONObject res = myResource(r.p("woDeZiYuanId"));
			JSONObject paper = res == null ? null : paperOf(res);
			if (paper == null) {
				return fail("-1", "资源不存在");
			}
			JSONObject a = answersOf(res);
			if (a == null || a.getIntValue("shiJuanDaTiZhuangTai") != 2) {
				return fail("-1", "试卷还没有批改，暂无测评报告");
			}
			return ok("shiJuanBiaoTi", res.getString("ziYuanBiaoTi"), "deFen", score(paper, a), "zongFen", totalScore(paper),
					"cePingHaoShi", minutes(a), "cePingId", paper.getString("cePingId"));
		});
		on(G + "shiJuanCePingBaoGaoHtml", this::reportPage);
	}

	// ---- my resources and tags ---------------------------------------------------------------

	private JSONObject myResources(Request r) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		String laiYuan = r.p("ziYuanLaiYuan", "0");
		String keyword = r.p("guanJianZi", "").trim();
		List<String> tagIds = r.p("biaoQianIds") == null ? null : Arrays.asList(r.p("biaoQianIds").split(","));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject res : state.where("my_resources", "yongHuId", u.getString("yongHuId"))) {
			if (!matches(r, "leiXing", res, "ziYuanLeiXing") || !matches(r, "xueDuan", res, "xueDuan") || !matches(r, "xueKe", res, "xueKe")
					|| !matches(r, "nianJi", res, "nianJi")) {
				continue;
			}
			if (!"0".equals(laiYuan) && !laiYuan.equals(res.getString("ziYuanLaiYuan"))) {
				continue;
			}
			if (!keyword.isEmpty() && !String.valueOf(res.getString("ziYuanBiaoTi")).contains(keyword)) {
				continue;
			}
			if (tagIds != null && Collections.disjoint(tagIds, tagIdsOf(res.getString("woDeZiYuanId")))) {
				continue;
			}
			found.add(row(res));
		}
		return newestFirst(found, r, 20);
	}

	/** The user's papers in the answering state asked (shiTiShiJuanZhuangTai, 1: pending marking), newest first. */
	private Object papersToMark(Request r) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		String keyword = r.p("guanJianZi", "").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject res : state.where("my_resources", "yongHuId", u.getString("yongHuId"))) {
			JSONObject row = row(res);
			if (paperOf(res) != null && row.getIntValue("shiJuanDaTiZhuangTai") == r.i("shiTiShiJuanZhuangTai", 1)
					&& String.valueOf(res.getString("ziYuanBiaoTi")).contains(keyword)) {
				found.add(row);
			}
		}
		return newestFirst(found, r, 10);
	}

	/** The rows newest first, the page asked (dangQianYeMa, meiYeShuLiang: pageSize unless sent). */
	private JSONObject newestFirst(List<JSONObject> found, Request r, int pageSize) {
		Collections.sort(found, (a, b) -> String.valueOf(b.getString("chuangJianShiJian")).compareTo(String.valueOf(a.getString("chuangJianShiJian"))));
		return ok("list", page(found, r.i("dangQianYeMa", 1), r.i("meiYeShuLiang", pageSize)));
	}

	/** Whether the record's field is the value the request filters it by (0 or missing: any). */
	private static boolean matches(Request r, String param, JSONObject res, String field) {
		String want = r.p(param, "0");
		return "0".equals(want) || want.equals(res.getString(field));
	}

	/** A list row: the record, with a paper's answering state, answerer and marker. */
	private JSONObject row(JSONObject res) {
		JSONObject row = new JSONObject(true);
		row.putAll(res);
		row.remove("muLu");
		if (res.getIntValue("ziYuanLeiXing") == 4) {
			JSONObject a = answersOf(res);
			row.put("shiJuanDaTiZhuangTai", a == null ? 0 : a.getIntValue("shiJuanDaTiZhuangTai"));
			if (a != null) {
				row.put("shiJuanZuoDaRenId", a.getString("zuoDaRenId"));
				row.put("shiJuanZuoDaRenName", nickname(a.getString("zuoDaRenId")));
				row.put("shiJuanZuoDaShiJian", a.getString("zuoDaShiJian"));
				row.put("shiJuanPiYueRenId", a.getString("piYueRenId"));
				row.put("shiJuanPiYueRenName", nickname(a.getString("piYueRenId")));
				row.put("shiJuanPiYueShiJian", a.getString("piYueShiJian"));
			}
		}
		return row;
	}

	private List<JSONObject> tagsOf(String yongHuId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject t : state.where("tags", "yongHuId", yongHuId)) {
			out.add(obj("biaoQianId", t.getString("biaoQianId"), "biaoQianMing", t.getString("biaoQianMing")));
		}
		return out;
	}

	private List<String> tagIdsOf(String woDeZiYuanId) {
		List<String> out = new ArrayList<String>();
		for (JSONObject b : state.where("resource_tags", "woDeZiYuanId", woDeZiYuanId)) {
			out.add(b.getString("biaoQianId"));
		}
		return out;
	}

	private Object bindTags(Request r) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		String yongHuId = u.getString("yongHuId");
		List<String> tagIds = ids(r.p("biaoQianIds"));
		List<String> resIds = ids(r.p("woDeZiYuanIds"));
		if (tagIds.isEmpty() || resIds.isEmpty()) {
			return fail("-1", tagIds.isEmpty() ? "请选择标签" : "请选择资源");
		}
		for (String t : tagIds) {
			JSONObject tag = state.find("tags", "biaoQianId", t);
			if (tag == null || !yongHuId.equals(tag.getString("yongHuId"))) {
				return fail("-1", "标签不存在");
			}
		}
		for (String id : resIds) {
			JSONObject res = myResource(id);
			if (res == null || !yongHuId.equals(res.getString("yongHuId"))) {
				return fail("-1", "资源不存在");
			}
		}
		for (String id : resIds) {
			List<String> bound = tagIdsOf(id);
			for (String t : tagIds) {
				if (!bound.contains(t)) {
					state.insert("resource_tags", obj("woDeZiYuanId", id, "biaoQianId", t));
				}
			}
		}
		return ok("message", "添加成功");
	}

	private Object deleteResources(Request r) {
		JSONObject u = state.userOf(r);
		if (u == null) {
			return fail("-1", "用户不存在");
		}
		List<JSONObject> gone = new ArrayList<JSONObject>();
		for (String idAndType : ids(r.p("woDeZiYuanIdHeLeiXings"))) {
			String[] parts = idAndType.split("/");
			JSONObject res = myResource(parts[0]);
			if (res == null || !u.getString("yongHuId").equals(res.getString("yongHuId"))
					|| (parts.length > 1 && !parts[1].equals(res.getString("ziYuanLeiXing")))) {
				return fail("-1", "资源不存在");
			}
			gone.add(res);
		}
		if (gone.isEmpty()) {
			return fail("-1", "请选择资源");
		}
		for (JSONObject res : gone) {
			String id = res.getString("woDeZiYuanId");
			state.table("my_resources").remove(res);
			state.table("resource_tags").removeAll(state.where("resource_tags", "woDeZiYuanId", id));
			state.table("paper_answers").removeAll(state.where("paper_answers", "woDeZiYuanId", id));
		}
		return ok("message", "删除成功");
	}

	// ---- opening a resource ------------------------------------------------------------------

	private JSONObject myResource(String woDeZiYuanId) {
		return state.find("my_resources", "woDeZiYuanId", woDeZiYuanId);
	}

	/** The resource's own field, else its market record's (a got resource holds the market's content). */
	private Object content(JSONObject res, String field) {
		if (res.get(field) != null) {
			return res.get(field);
		}
		JSONObject m = state.find("market_resources", "shiChangZiYuanId", res.getString("shiChangZiYuanId"));
		return m == null ? null : m.get(field);
	}

	/** The detail of one's own resource (its id and user sent), or the failure the screens handle. */
	private Object detailAnswer(Request r, java.util.function.Consumer<JSONObject> adapt) {
		JSONObject res = myResource(r.p("woDeZiYuanId"));
		JSONObject u = state.userOf(r);
		if (res == null || (u != null && !u.getString("yongHuId").equals(res.getString("yongHuId")))) {
			return fail("-2", "资源不存在");
		}
		JSONObject d = detail(res);
		if (adapt != null) {
			adapt.accept(d);
		}
		return ok("list", Collections.singletonList(d), "shiChangZiYuanId", res.getString("shiChangZiYuanId"), "shiFouXuYaoGengXin", "0",
				"haoYouYiDuJiLuList", new JSONArray());
	}

	/** What the detail screens read of a resource (ResourceDetailfoJiaoAnInfo). */
	private JSONObject detail(JSONObject res) {
		JSONObject d = new JSONObject(true);
		d.put("woDeZiYuanId", res.getString("woDeZiYuanId"));
		d.put("ziYuanId", content(res, "ziYuanId"));
		d.put("biaoTi", res.getString("ziYuanBiaoTi"));
		d.put("miaoShu", content(res, "miaoShu"));
		d.put("tuoZhanMing", content(res, "tuoZhanMing"));
		d.put("url", content(res, "url"));
		d.put("daXiao", content(res, "daXiao"));
		d.put("ziYuanTuPian", content(res, "ziYuanTuPian"));
		d.put("chuangJianShiJian", res.getString("chuangJianShiJian"));
		d.put("ziYuanLaiYuan", laiYuan(res));
		d.put("xueDuan", res.getInteger("xueDuan"));
		d.put("nianJi", res.getInteger("nianJi"));
		d.put("xueKe", res.getInteger("xueKe"));
		d.put("leiXing", res.getInteger("ziYuanLeiXing"));
		d.put("liuLanRenShu", 0);
		d.put("faSongRenShu", 0);
		d.put("zhuangTai", 2);
		d.put("shiFouXiaJia", 0);
		d.put("zhiShiDianMingChengs", content(res, "zhiShiDianMingChengs"));
		d.put("shiTiNeiRong", content(res, "shiTiNeiRong"));
		d.put("baiDuYunDocId", content(res, "baiDuYunDocId"));
		d.put("baiDuYunDocPageCount", content(res, "baiDuYunDocPageCount"));
		Object zip = content(res, "shiFouZipH5BiaoZhi");
		d.put("shiFouZipH5BiaoZhi", zip == null ? 0 : zip);
		d.put("suoShuBiaoQianList", tagsOfResource(res.getString("woDeZiYuanId")));
		return d;
	}

	private static String laiYuan(JSONObject res) {
		return "1".equals(res.getString("ziYuanLaiYuan")) ? "原创" : "获取";
	}

	private List<JSONObject> tagsOfResource(String woDeZiYuanId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String id : tagIdsOf(woDeZiYuanId)) {
			JSONObject t = state.find("tags", "biaoQianId", id);
			if (t != null) {
				out.add(obj("biaoQianId", id, "biaoQianMingCheng", t.getString("biaoQianMing"), "mingCheng", t.getString("biaoQianMing")));
			}
		}
		return out;
	}

	private Object studySheet(Request r) {
		JSONObject res = myResource(r.p("woDeZiYuanId"));
		JSONObject u = state.userOf(r);
		if (res == null || (u != null && !u.getString("yongHuId").equals(res.getString("yongHuId")))) {
			return fail("-2", "资源不存在");
		}
		JSONObject sheet = contentRecord(res, "study_sheets", "xueXiDanId");
		JSONObject d = new JSONObject(true);
		d.put("xueXiDanId", sheet == null ? null : sheet.getString("xueXiDanId"));
		d.put("shiChangZiYuanId", res.getString("shiChangZiYuanId"));
		d.put("yongHuId", res.getString("yongHuId"));
		d.put("niCheng", nickname(res.getString("yongHuId")));
		d.put("biaoTi", res.getString("ziYuanBiaoTi"));
		d.put("miaoShu", content(res, "miaoShu"));
		d.put("fengMian", sheet == null ? content(res, "ziYuanTuPian") : sheet.getString("fengMian"));
		d.put("chuangJianShiJian", res.getString("chuangJianShiJian"));
		d.put("xueDuan", res.getIntValue("xueDuan"));
		d.put("nianJi", res.getIntValue("nianJi"));
		d.put("xueKe", res.getIntValue("xueKe"));
		d.put("leiXing", res.getIntValue("ziYuanLeiXing"));
		d.put("laiYuan", laiYuan(res));
		d.put("faSongRenShu", 0);
		d.put("yueDuRenShu", 0);
		d.put("shiFouXiaJia", 0);
		d.put("shiFouXuYaoGengXin", 0);
		d.put("muLu", sheet == null ? new JSONArray() : sheet.getJSONArray("muLu"));
		List<JSONObject> biaoQian = tagsOfResource(res.getString("woDeZiYuanId"));
		d.put("biaoQian", biaoQian);
		d.put("haoYouYiDuJiLuList", new JSONArray());
		return ok("list", Collections.singletonList(d));
	}

	/** A study sheet's attachment, by its id. */
	private JSONObject attachment(String fuJianId) {
		for (JSONObject sheet : state.rows("study_sheets")) {
			for (Object m : sheet.getJSONArray("muLu")) {
				for (Object f : ((JSONObject) m).getJSONArray("fuJian")) {
					if (((JSONObject) f).getString("fuJianId").equals(fuJianId)) {
						return (JSONObject) f;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The content record (a paper, a study sheet) of a resource: the one its ziYuanId names (its own
	 * or its market record's), else the one kept for its market resource (same shiChangZiYuanId).
	 */
	private JSONObject contentRecord(JSONObject res, String table, String idField) {
		Object id = content(res, "ziYuanId");
		JSONObject c = id == null ? null : state.find(table, idField, id);
		if (c == null && res.getString("shiChangZiYuanId") != null) {
			c = state.find(table, "shiChangZiYuanId", res.getString("shiChangZiYuanId"));
		}
		return c;
	}

	private String nickname(String yongHuId) {
		JSONObject u = state.user(yongHuId);
		return u == null ? null : u.getString("niCheng");
	}

	// ---- papers ------------------------------------------------------------------------------

	private JSONObject paperOf(JSONObject res) {
		return res.getIntValue("ziYuanLeiXing") == 4 ? contentRecord(res, "papers", "ziYuanId") : null;
	}

	private JSONObject answersOf(JSONObject res) {
		return state.find("paper_answers", "woDeZiYuanId", res.getString("woDeZiYuanId"));
	}

	private static List<JSONObject> questions(JSONObject paper) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object b : paper.getJSONArray("blocks")) {
			for (Object q : ((JSONObject) b).getJSONArray("questions")) {
				out.add((JSONObject) q);
			}
		}
		return out;
	}

	private static boolean objective(JSONObject q) {
		return q.getIntValue("type") <= 2;
	}

	private static BigDecimal totalScore(JSONObject paper) {
		BigDecimal t = BigDecimal.ZERO;
		for (JSONObject q : questions(paper)) {
			t = t.add(q.getBigDecimal("score"));
		}
		return t;
	}

	/** The paper's score: the sum of its questions' marks. */
	private static BigDecimal score(JSONObject paper, JSONObject answers) {
		BigDecimal s = BigDecimal.ZERO;
		for (JSONObject q : questions(paper)) {
			JSONObject a = answers.getJSONObject("daAn").getJSONObject(q.getString("exerciseId"));
			if (a != null && a.getBigDecimal("deFen") != null) {
				s = s.add(a.getBigDecimal("deFen"));
			}
		}
		return s.stripTrailingZeros().scale() <= 0 ? s.setScale(0) : s;
	}

	/** The paper with its questions and, once handed in, each question's answer and mark. */
	private JSONObject paperAnswer(JSONObject res, JSONObject paper) {
		JSONObject a = answersOf(res);
		int zhuangTai = a == null ? 0 : a.getIntValue("shiJuanDaTiZhuangTai");
		JSONObject d = detail(res);
		d.put("ziYuanId", paper.getString("ziYuanId"));
		d.put("shiJuanDaTiZhuangTai", zhuangTai);
		d.put("shiJuanDaSanZhuangTai", zhuangTai + 1);
		if (a != null) {
			d.put("shiJuanZuoDaRenId", a.getString("zuoDaRenId"));
			d.put("shiJuanZuoDaRenName", nickname(a.getString("zuoDaRenId")));
			d.put("shiJuanZuoDaShiJian", a.getString("zuoDaShiJian"));
		}
		if (zhuangTai == 2) {
			d.put("shiJuanZongDeFen", score(paper, a));
			String marker = a.getString("piYueRenId");
			d.put("shiJuanPiYueRenId", marker);
			d.put("shiJuanPiYueRenName", marker == null ? "系统判分" : nickname(marker));
			d.put("shiJuanPiYueShiJian", a.getString("piYueShiJian"));
			d.put("cePingId", paper.getString("cePingId"));
		}
		JSONArray blocks = new JSONArray();
		JSONArray paperBlocks = paper.getJSONArray("blocks");
		for (int i = 0; i < paperBlocks.size(); i++) {
			JSONObject b = paperBlocks.getJSONObject(i);
			JSONArray qs = new JSONArray();
			BigDecimal blockScore = BigDecimal.ZERO;
			BigDecimal blockMarks = BigDecimal.ZERO;
			for (Object o : b.getJSONArray("questions")) {
				JSONObject q = (JSONObject) o;
				JSONObject out = new JSONObject(true);
				out.putAll(q);
				out.put("keywords", q.getString("answers"));
				out.put("shiFouYouZiTi", "0");
				JSONObject given = a == null ? null : a.getJSONObject("daAn").getJSONObject(q.getString("exerciseId"));
				out.put("shiFouZuoDa", given == null ? 0 : 1);
				out.put("shiTiDeFen", given == null || given.get("deFen") == null ? 0 : given.getBigDecimal("deFen"));
				if (given != null) {
					out.put("shiTiZuoDaNeiRong", given.getString("neiRong"));
					out.put("shiTiZuoDaTuPian", given.getString("tuPian"));
					out.put("shiTiZuoDaYuYin", given.getString("yuYin"));
					out.put("shiTiZuoDaYuYinShiJian", given.getLongValue("yuYinShiJian"));
					out.put("shiTiPiYueNeiRong", given.getString("piYueNeiRong"));
					out.put("keGuanTiDuiCuo", given.getIntValue("duiCuo"));
					if (given.get("deFen") != null) {
						blockMarks = blockMarks.add(given.getBigDecimal("deFen"));
					}
				}
				blockScore = blockScore.add(q.getBigDecimal("score"));
				qs.add(out);
			}
			JSONObject block = obj("paperBlocksName", b.getString("paperBlocksName"), "totalScore", blockScore, "moKuaiDeFen", blockMarks);
			block.put(String.valueOf(i + 1), qs);
			blocks.add(block);
		}
		JSONObject shiJuanList = obj("result", "1", "message", "成功", "name", paper.getString("name"), "totalScore", totalScore(paper),
				"totalTime", paper.getIntValue("totalTime"), "audioPath", "", "list", blocks);
		return ok("list", Collections.singletonList(d), "shiChangZiYuanId", res.getString("shiChangZiYuanId"), "shiFouXuYaoGengXin", "0",
				"haoYouYiDuJiLuList", new JSONArray(), "shiJuanList", shiJuanList);
	}

	/**
	 * Hands a paper in (shiJuanZuoDaJsonStr: woDeZiYuanId, shiTiList [{exerciseId, type, sub
	 * [{ziTiDaAnNeiRong (a choice), ziTiZuoDaNeiRong (written), ziTiZuoDaYuYinShiJian}]}]; answer
	 * images and voice as files named exerciseId_image_n / exerciseId_voice_n). Objective questions
	 * are marked against the right answers; the paper is then pending marking, or marked when every
	 * question is objective.
	 */
	private Object handIn(Request r) {
		JSONObject sheet;
		try {
			sheet = JSON.parseObject(r.p("shiJuanZuoDaJsonStr"));
		} catch (RuntimeException e) {
			sheet = null;
		}
		if (sheet == null) {
			return fail("-1", "作答数据有误");
		}
		JSONObject res = myResource(sheet.getString("woDeZiYuanId"));
		JSONObject paper = res == null ? null : paperOf(res);
		if (paper == null) {
			return fail("-1", "试卷不存在");
		}
		if (answersOf(res) != null) {
			return fail("-1", "试卷已交，不能重复交卷");
		}
		Map<String, JSONObject> given = new LinkedHashMap<String, JSONObject>();
		JSONArray list = sheet.getJSONArray("shiTiList");
		for (int i = 0; list != null && i < list.size(); i++) {
			JSONObject t = list.getJSONObject(i);
			StringBuilder choice = new StringBuilder();
			StringBuilder text = new StringBuilder();
			long seconds = 0;
			JSONArray sub = t.getJSONArray("sub");
			for (int j = 0; sub != null && j < sub.size(); j++) {
				JSONObject s = sub.getJSONObject(j);
				append(choice, s.getString("ziTiDaAnNeiRong"));
				append(text, s.getString("ziTiZuoDaNeiRong"));
				seconds += s.getLongValue("ziTiZuoDaYuYinShiJian");
			}
			JSONObject a = new JSONObject(true);
			a.put("neiRong", choice.length() > 0 ? choice.toString() : text.toString());
			a.put("tuPian", files(r, sheet.getString("woDeZiYuanId"), t.getString("exerciseId"), "_image_"));
			a.put("yuYin", files(r, sheet.getString("woDeZiYuanId"), t.getString("exerciseId"), "_voice_"));
			a.put("yuYinShiJian", seconds);
			if (a.getString("neiRong").isEmpty() && a.getString("tuPian") == null && a.getString("yuYin") == null) {
				continue;
			}
			given.put(t.getString("exerciseId"), a);
		}
		if (given.isEmpty()) {
			return fail("-1", "你还没作答任何试题");
		}
		JSONObject daAn = new JSONObject(true);
		boolean allObjective = true;
		int objectiveCount = 0;
		int right = 0;
		for (JSONObject q : questions(paper)) {
			JSONObject a = given.remove(q.getString("exerciseId"));
			if (objective(q)) {
				objectiveCount++;
			} else {
				allObjective = false;
			}
			if (a == null) {
				continue;
			}
			if (objective(q)) {
				boolean ok = options(a.getString("neiRong")).equals(options(q.getString("answers")));
				a.put("duiCuo", ok ? 0 : 1);
				a.put("deFen", ok ? q.getBigDecimal("score") : BigDecimal.ZERO);
				right += ok ? 1 : 0;
			}
			daAn.put(q.getString("exerciseId"), a);
		}
		if (!given.isEmpty()) {
			return fail("-1", "试题不存在：" + given.keySet());
		}
		String now = State.now();
		int zhuangTai = allObjective ? 2 : 1;
		JSONObject record = obj("woDeZiYuanId", res.getString("woDeZiYuanId"), "shiJuanDaTiZhuangTai", zhuangTai, "zuoDaRenId", res.getString("yongHuId"),
				"kaiShiShiJian", startTime(r.p("shiJuanZuoDaKaiShiShiJian"), now), "zuoDaShiJian", now, "daAn", daAn);
		if (allObjective) {
			record.put("piYueShiJian", now);
		}
		state.insert("paper_answers", record);
		String zhengQueLv = objectiveCount == 0 ? "0%" : (right * 100 / objectiveCount) + "%";
		return ok("message", "交卷成功", "shiJuanDaTiZhuangTai", zhuangTai, "keGuanTiZhengQueLv", zhengQueLv,
				"keGuanTiJiBaiBaiFenBi", beaten(res, paper, record) + "%", "cePingId", allObjective ? paper.getString("cePingId") : null);
	}

	private static void append(StringBuilder b, String part) {
		if (part != null && !part.isEmpty() && !"null".equals(part)) {
			b.append(b.length() > 0 ? ";" : "").append(part);
		}
	}

	/** Options as a set, in order: "C;A" and "A;C" are the same answer. */
	private static List<String> options(String answer) {
		List<String> out = new ArrayList<String>();
		for (String s : String.valueOf(answer).toUpperCase().split("[;,；，\\s]+")) {
			if (!s.isEmpty() && !out.contains(s)) {
				out.add(s);
			}
		}
		Collections.sort(out);
		return out;
	}

	/** The addresses of the files sent for a question (its name and the kind), comma-joined, or null. */
	private static String files(Request r, String woDeZiYuanId, String exerciseId, String kind) {
		StringBuilder b = new StringBuilder();
		for (String name : r.files.keySet()) {
			if (name.startsWith(exerciseId + "_") && name.contains(kind)) {
				b.append(b.length() > 0 ? "," : "").append("http://files.company.example/answers/").append(woDeZiYuanId).append('/').append(name);
			}
		}
		return b.length() == 0 ? null : b.toString();
	}

	/** When answering began, as sent (a Timestamp's text), else the hand-in time. */
	private static String startTime(String sent, String otherwise) {
		try {
			return format().format(format().parse(sent));
		} catch (ParseException | RuntimeException e) {
			return otherwise;
		}
	}

	private static SimpleDateFormat format() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	/** Minutes from the start of answering to the hand-in. */
	private static long minutes(JSONObject answers) {
		try {
			long ms = format().parse(answers.getString("zuoDaShiJian")).getTime() - format().parse(answers.getString("kaiShiShiJian")).getTime();
			return Math.max(0, ms / 60000);
		} catch (ParseException | RuntimeException e) {
			return 0;
		}
	}

	/** The share (in percent) of the other answer sheets of the same paper that scored less. */
	private int beaten(JSONObject res, JSONObject paper, JSONObject record) {
		int others = 0;
		int lower = 0;
		BigDecimal mine = score(paper, record);
		for (JSONObject a : state.rows("paper_answers")) {
			JSONObject other = myResource(a.getString("woDeZiYuanId"));
			if (a == record || other == null || paperOf(other) != paper) {
				continue;
			}
			others++;
			lower += score(paper, a).compareTo(mine) < 0 ? 1 : 0;
		}
		return others == 0 ? 100 : lower * 100 / others;
	}

	/**
	 * Marks a paper pending marking (piYueJson: shiJuanId, shiTiList [{shiTiId, sub [{ziTiDeFen,
	 * ziTiPiYueNeiRong}]}]): each question sent gets the sum of its marks; the paper is marked by the
	 * marker, its score the sum of its questions' marks.
	 */
	private Object mark(Request r) {
		JSONObject res = myResource(r.p("woDeZiYuanId"));
		JSONObject paper = res == null ? null : paperOf(res);
		if (paper == null) {
			return fail("-1", "试卷不存在");
		}
		JSONObject a = answersOf(res);
		if (a == null || a.getIntValue("shiJuanDaTiZhuangTai") != 1) {
			return fail("-1", a == null ? "试卷还没有作答" : "试卷已批改");
		}
		JSONObject marker = state.user(r.p("piYueRenId"));
		if (marker == null) {
			return fail("-1", "批阅人不存在");
		}
		JSONObject piYue;
		try {
			piYue = JSON.parseObject(r.p("piYueJson"));
		} catch (RuntimeException e) {
			piYue = null;
		}
		if (piYue == null || !paper.getString("ziYuanId").equals(piYue.getString("shiJuanId"))) {
			return fail("-1", "批阅数据有误");
		}
		Map<String, JSONObject> marks = new LinkedHashMap<String, JSONObject>();
		JSONArray list = piYue.getJSONArray("shiTiList");
		for (int i = 0; list != null && i < list.size(); i++) {
			JSONObject t = list.getJSONObject(i);
			JSONObject q = null;
			for (JSONObject each : questions(paper)) {
				if (each.getString("exerciseId").equals(t.getString("shiTiId"))) {
					q = each;
				}
			}
			if (q == null) {
				return fail("-1", "试题不存在");
			}
			BigDecimal sum = BigDecimal.ZERO;
			StringBuilder words = new StringBuilder();
			JSONArray sub = t.getJSONArray("sub");
			for (int j = 0; sub != null && j < sub.size(); j++) {
				JSONObject s = sub.getJSONObject(j);
				sum = sum.add(s.getBigDecimal("ziTiDeFen") == null ? BigDecimal.ZERO : s.getBigDecimal("ziTiDeFen"));
				append(words, s.getString("ziTiPiYueNeiRong"));
			}
			if (sum.signum() < 0 || sum.compareTo(q.getBigDecimal("score")) > 0) {
				return fail("-1", "得分不能超过本题分值" + q.getBigDecimal("score").stripTrailingZeros().toPlainString() + "分");
			}
			marks.put(q.getString("exerciseId"), obj("deFen", sum, "piYueNeiRong", words.length() == 0 ? null : words.toString()));
		}
		JSONObject daAn = a.getJSONObject("daAn");
		for (JSONObject q : questions(paper)) {
			JSONObject m = marks.get(q.getString("exerciseId"));
			JSONObject given = daAn.getJSONObject(q.getString("exerciseId"));
			if (m != null) {
				if (given == null) {
					given = obj("neiRong", "");
					daAn.put(q.getString("exerciseId"), given);
				}
				given.putAll(m);
			} else if (given != null && given.get("deFen") == null) {
				given.put("deFen", BigDecimal.ZERO);
			}
		}
		a.put("shiJuanDaTiZhuangTai", 2);
		a.put("piYueRenId", marker.getString("yongHuId"));
		a.put("piYueShiJian", State.now());
		return ok("message", "批阅成功", "shiJuanZongDeFen", score(paper, a));
	}

	/**
	 * Clears a paper (qingKongBiaoZhi 0 or 2: the answers and marks, back to unanswered; 1: the
	 * marks, back to pending marking) and answers the state it is then in.
	 */
	private Object clear(Request r) {
		JSONObject res = myResource(r.p("woDeZiYuanId"));
		JSONObject paper = res == null ? null : paperOf(res);
		if (paper == null) {
			return fail("-1", "试卷不存在");
		}
		JSONObject a = answersOf(res);
		if (a == null) {
			return fail("-1", "试卷还没有作答");
		}
		int flag = r.i("qingKongBiaoZhi", -1);
		if (flag == 0 || flag == 2) {
			state.table("paper_answers").remove(a);
			return ok("message", "清空成功", "shiJuanDaTiZhuangTai", 0);
		}
		if (flag != 1) {
			return fail("-1", "请选择清空方式");
		}
		boolean hasWritten = false;
		for (JSONObject q : questions(paper)) {
			hasWritten |= !objective(q);
		}
		if (a.getIntValue("shiJuanDaTiZhuangTai") != 2 || !hasWritten) {
			return fail("-1", "没有可清空的批改记录");
		}
		for (JSONObject q : questions(paper)) {
			JSONObject given = a.getJSONObject("daAn").getJSONObject(q.getString("exerciseId"));
			if (given != null && !objective(q)) {
				given.remove("deFen");
				given.remove("piYueNeiRong");
			}
		}
		a.put("shiJuanDaTiZhuangTai", 1);
		a.remove("piYueRenId");
		a.remove("piYueShiJian");
		return ok("message", "清空成功", "shiJuanDaTiZhuangTai", 1);
	}

	/** The report page that TestReportActivity's web view loads: title, score, time and each question. */
	private Object reportPage(Request r) {
		JSONObject res = myResource(r.p("woDeZiYuanId"));
		JSONObject paper = res == null ? null : paperOf(res);
		if (paper == null) {
			return null;
		}
		JSONObject a = answersOf(res);
		StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>测评报告</title></head><body>");
		h.append("<h3>").append(esc(res.getString("ziYuanBiaoTi"))).append("</h3>");
		if (a == null || a.getIntValue("shiJuanDaTiZhuangTai") != 2) {
			return h.append("<p>试卷还没有批改，暂无测评报告。</p></body></html>").toString();
		}
		h.append("<p>得分：").append(score(paper, a).toPlainString()).append("分（满分").append(totalScore(paper).toPlainString()).append("分）</p>");
		h.append("<p>用时：").append(minutes(a)).append("分钟</p><table>");
		for (JSONObject q : questions(paper)) {
			JSONObject given = a.getJSONObject("daAn").getJSONObject(q.getString("exerciseId"));
			h.append("<tr><td>").append(esc(q.getString("typeName"))).append("</td><td>")
					.append(given == null || given.get("deFen") == null ? "0" : given.getBigDecimal("deFen").toPlainString())
					.append("/").append(q.getBigDecimal("score").toPlainString()).append("分</td></tr>");
		}
		if ("1".equals(r.p("isFenXiangChaKan"))) {
			h.append("</table><p>下载备课神器，一起来做题吧！</p></body></html>");
		} else {
			h.append("</table></body></html>");
		}
		return h.toString();
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
