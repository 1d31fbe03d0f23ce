/*
 * Response wrapper for a resource detail request that fills itself from a JsonData payload.
 * parseObject copies the top-level code, message and two ids, then hands the list and shiTiList
 * strings to fastjson for binding. The shiJuanList string is parsed by hand with org.json. Each
 * block in its list becomes a ShiJuanTiMuListDetail whose questions are read field by field into
 * ShiJuanTiMuInfo objects. Errors in that paper section are printed and swallowed, so fields set
 * before them survive.
 */
package com.talretix.preparationtools.entity;

import com.alibaba.fastjson.JSON;

import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceDetailfoJiaoAnResult extends BaseInfo {

	private List<ResourceDetailfoJiaoAnInfo> list;

	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList;
	private String shiChangZiYuanId;

	private List<ShiJuanTiMuInfo> shiTiList;

	private String shiFouXuYaoGengXin;
	private ShiJuanTiMuList shiJuanList;

	public List<ResourceDetailfoJiaoAnInfo> getList() {
		return list;
	}

	public void setList(List<ResourceDetailfoJiaoAnInfo> list) {
		this.list = list;
	}

	public List<HaoYouYiDuJiLuList> getHaoYouYiDuJiLuList() {
		return haoYouYiDuJiLuList;
	}

	public void setHaoYouYiDuJiLuList(List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList) {
		this.haoYouYiDuJiLuList = haoYouYiDuJiLuList;
	}

	public String getShiChangZiYuanId() {
		return shiChangZiYuanId;
	}

	public void setShiChangZiYuanId(String shiChangZiYuanId) {
		this.shiChangZiYuanId = shiChangZiYuanId;
	}

	public List<ShiJuanTiMuInfo> getShiTiList() {
		return shiTiList;
	}

	public void setShiTiList(List<ShiJuanTiMuInfo> shiTiList) {
		this.shiTiList = shiTiList;
	}

	public String getShiFouXuYaoGengXin() {
		return shiFouXuYaoGengXin;
	}

	public void setShiFouXuYaoGengXin(String shiFouXuYaoGengXin) {
		this.shiFouXuYaoGengXin = shiFouXuYaoGengXin;
	}

	public ShiJuanTiMuList getShiJuanList() {
		return shiJuanList;
	}

	public void setShiJuanList(ShiJuanTiMuList shiJuanList) {
		this.shiJuanList = shiJuanList;
	}

	/**
	 * Fills and returns this same instance rather than building a new one.
	 */
	public ResourceDetailfoJiaoAnResult parseObject(JsonData rawData) throws JSONException {
		ResourceDetailfoJiaoAnResult result = this;
		result.setCode(rawData.optString("code"));
		result.setMessage(rawData.optString("message"));
		result.setShiFouXuYaoGengXin(rawData.optString("shiFouXuYaoGengXin"));
		result.setShiChangZiYuanId(rawData.optString("shiChangZiYuanId"));
		result.setList(JSON.parseArray(rawData.optString("list"), ResourceDetailfoJiaoAnInfo.class));
		// Set only when the key exists; otherwise shiTiList keeps its current value, which is null
		// on a fresh instance.
		if (rawData.has("shiTiList")) {
			result.setShiTiList(JSON.parseArray(rawData.optString("shiTiList"), ShiJuanTiMuInfo.class));
		}

		// Errors from here on stop only the paper section; code, message, list and the other
		// fields above are already set.
		try {
			if (rawData.has("shiJuanList")) {
				JSONObject shijuanlist = new JSONObject(rawData.optString("shiJuanList"));
				ShiJuanTiMuList shiJuanList = new ShiJuanTiMuList();
				shiJuanList.setResult(shijuanlist.optString("result"));
				shiJuanList.setMessage(shijuanlist.optString("message"));
				shiJuanList.setName(shijuanlist.optString("name"));
				shiJuanList.setTotalScore(shijuanlist.optInt("totalScore"));
				shiJuanList.setTotalTime(shijuanlist.optInt("totalTime"));
				shiJuanList.setAudioPath(shijuanlist.optString("audioPath"));

				// org.json optString returns an empty string for a missing key, and new JSONArray
				// on an empty string throws JSONException. So a paper with no list key jumps to
				// the catch, and shiJuanList is never attached.
				JSONArray array = new JSONArray(shijuanlist.optString("list"));

				// With an empty array, list stays null and the loop runs zero times, so the paper
				// ends up with a null list instead of an empty one.
				List<ShiJuanTiMuListDetail> list = null;
				if (array == null || array.length() == 0) {
				} else {
					list = new ArrayList<ShiJuanTiMuListDetail>();
				}
				int j = array.length();
				for (int i = 0; i < j; i++) {
					JSONObject item = (JSONObject) array.get(i);
					// Each block's questions sit under a key equal to its 1-based position: the
					// block at index 0 reads key "1", and the block at index 2 reads key "3".
					JSONArray xuanxiangarrays = new JSONArray(item.optString("" + (i + 1)));
					List<ShiJuanTiMuInfo> xuanxiangs = new ArrayList<ShiJuanTiMuInfo>();
					ShiJuanTiMuListDetail detail = new ShiJuanTiMuListDetail();
					int j1 = xuanxiangarrays.length();
					for (int i1 = 0; i1 < j1; i1++) {
						JSONObject xuanxiangobj = (JSONObject) xuanxiangarrays.get(i1);
						ShiJuanTiMuInfo xuanxiang = new ShiJuanTiMuInfo();
						// explain": " <p>【答案】C</p>
						// <p>【考点】生产关系的概念。</p>
						// <p><m
						// class = \"easyui-math-mathml\">C</m></p>",
						xuanxiang.setExplain(xuanxiangobj.optString("explain"));
						xuanxiang.setExerciseId(xuanxiangobj.optString("exerciseId"));
						xuanxiang.setShiFouYouZiTi(xuanxiangobj.optString("shiFouYouZiTi"));

						// "answers": "C"
						// "keywords": "C"
						xuanxiang.setKeywords(xuanxiangobj.optString("keywords"));
						// Absent string keys come back from optString as empty strings, and absent
						// int and long keys come back as 0.
						xuanxiang.setAnswers(xuanxiangobj.optString("answers"));
						xuanxiang.setKnowseriesnames(xuanxiangobj.optString("knowseriesnames"));

						// "content": "关于生产关系，下列表达式正确的是",
						xuanxiang.setContent(xuanxiangobj.optString("content"));
						// "typeName": "单选题"
						xuanxiang.setTypeName(xuanxiangobj.optString("typeName"));

						// "shiTiZuoDaNeiRong": " C",
						xuanxiang.setShiTiZuoDaNeiRong(xuanxiangobj.optString("shiTiZuoDaNeiRong"));
						// "type": 1,
						xuanxiang.setType(xuanxiangobj.optInt("type"));
						// "score": 5.0,
						xuanxiang.setScore(xuanxiangobj.optDouble("score"));

						// Parsed in its own try that catches every Exception, so a malformed
						// sub-list only leaves this question without it, and the remaining fields
						// still get set.
						try {
							xuanxiang.setCompoundProblemAnswerVoList(JSON.parseArray(
									xuanxiangobj.optString("compoundProblemAnswerVoList"), SubTopicListEntity.class));
						} catch (Exception e) {
							e.printStackTrace();
						}

						// "shiTiZuoDaTuPian": " C",
						xuanxiang.setShiTiZuoDaTuPian(xuanxiangobj.optString("shiTiZuoDaTuPian"));
						// "shiTiZuoDaYuYin": " C"
						xuanxiang.setShiTiZuoDaYuYin(xuanxiangobj.optString("shiTiZuoDaYuYin"));
						// "shiTiPiYueNeiRong": " C",
						xuanxiang.setShiTiPiYueNeiRong(xuanxiangobj.optString("shiTiPiYueNeiRong"));
						// "shiTiPiYueTuPian": "shenghuoyongdian/140417/B67FBA4578E62508DCE8B994D6F1C38F.png",
						xuanxiang.setShiTiPiYueTuPian(xuanxiangobj.optString("shiTiPiYueTuPian"));
						// "shiTiPiYueYuYin": "shenghuoyongdian/140417/B67FBA4578E62508DCE8B994D6F1C38F.png"
						xuanxiang.setShiTiPiYueYuYin(xuanxiangobj.optString("shiTiPiYueYuYin"));

						// "shiTiDeFen": 8.0,
						xuanxiang.setShiTiDeFen(xuanxiangobj.optDouble("shiTiDeFen"));
						// "shiTiZuoDaYuYinShiJian": 0,
						xuanxiang.setShiTiZuoDaYuYinShiJian(xuanxiangobj.optLong("shiTiZuoDaYuYinShiJian"));
						// "shiTiPiYueYuYinShiJian": 0,
						xuanxiang.setShiTiPiYueYuYinShiJian(xuanxiangobj.optLong("shiTiPiYueYuYinShiJian"));
						// "keGuanTiDuiCuo": 0 对 ,1 错
						xuanxiang.setKeGuanTiDuiCuo(xuanxiangobj.optInt("keGuanTiDuiCuo"));
						// "shiFouZuoDa": 0/1
						xuanxiang.setShiFouZuoDa(xuanxiangobj.optInt("shiFouZuoDa"));

						xuanxiangs.add(xuanxiang);
					}
					detail.setXuanXiang(xuanxiangs);
					// The index is the 0-based position as text, one less than the key the
					// questions came from: block 0 gets "0" although it read key "1".
					detail.setIndex("" + i);
					detail.setPaperBlocksName(item.optString("paperBlocksName"));
					// optDouble yields NaN when the key is missing, so these scores, like each
					// question's score above, can be NaN rather than 0.
					detail.setMoKuaiDeFen(item.optDouble("moKuaiDeFen"));
					detail.setTotalScore(item.optDouble("totalScore"));
					list.add(detail);

				}
				// The paper is attached only after every block parses; a failure midway leaves
				// result's earlier shiJuanList untouched.
				shiJuanList.setList(list);
				result.setShiJuanList(shiJuanList);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
