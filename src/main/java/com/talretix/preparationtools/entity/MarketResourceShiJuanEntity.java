/*
 * Turns a JSON response into a code, a message, a list of resource entries and a nested paper held
 * as ShiJuanTiMuList, where the paper is a list of modules and each module is a list of
 * ShiJuanTiMuInfo questions. parseObject reads the top-level fields first. It then fills
 * shiJuanList twice: once by fastjson bean mapping, then again by walking the same text by hand
 * with org.json. The hand-built result replaces the first one only when that pass finishes. Inside
 * "list", each module keeps its questions under its own 1-based position as the key.
 */
package com.talretix.preparationtools.entity;

import com.alibaba.fastjson.JSON;

import in.srain.cube.request.JsonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketResourceShiJuanEntity implements Serializable{

	private String code;
	private List<ResourceDetailfoJiaoAnInfo> list;
	private ShiJuanTiMuList shiJuanList;
	private String message;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public ShiJuanTiMuList getShiJuanList() {
		return shiJuanList;
	}

	public void setShiJuanList(ShiJuanTiMuList shiJuanList) {
		this.shiJuanList = shiJuanList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public List<ResourceDetailfoJiaoAnInfo> getList() {
		return list;
	}

	public void setList(List<ResourceDetailfoJiaoAnInfo> list) {
		this.list = list;
	}

	public MarketResourceShiJuanEntity parseObject(JsonData rawData) throws JSONException  {
		setCode(rawData.optString("code"));
		setMessage(rawData.optString("message"));
		// The "list" text is read as a string and handed whole to fastjson, so entries map by
		// property name onto ResourceDetailfoJiaoAnInfo.
		setList(JSON.parseArray(rawData.optString("list"),ResourceDetailfoJiaoAnInfo.class));

		// This first mapping is what remains if the manual pass below throws a JSONException part
		// way, because setShiJuanList is only reached at the end of that pass.
		if (rawData.has("shiJuanList")) {
			setShiJuanList(JSON.parseObject(rawData.optString("shiJuanList"), ShiJuanTiMuList.class));

		}

		//模块试题
		try {
			if (rawData.has("shiJuanList")) {
				// The same "shiJuanList" text is parsed again so that fields can be read one by
				// one with defaults: optString gives "" and optInt gives 0 for absent keys.
				JSONObject shijuanlist = new JSONObject(rawData.optString("shiJuanList"));
				ShiJuanTiMuList shiJuanList = new ShiJuanTiMuList();
				shiJuanList.setResult(shijuanlist.optString("result"));
				shiJuanList.setMessage(shijuanlist.optString("message"));
				shiJuanList.setName(shijuanlist.optString("name"));
				shiJuanList.setTotalScore(shijuanlist.optInt("totalScore"));
				shiJuanList.setTotalTime(shijuanlist.optInt("totalTime"));
				shiJuanList.setAudioPath(shijuanlist.optString("audioPath"));//音频地址

				// A missing "list" makes optString return "", and the JSONArray constructor throws
				// JSONException on that text; the catch at the end then keeps the fastjson result.
				JSONArray array = new JSONArray(shijuanlist.optString("list"));
				List<ShiJuanTiMuListDetail> list =null;

				// With zero modules, list stays null and the loop never runs, so the paper gets a
				// null list rather than an empty one.
				if (array!=null&&array.length()!=0){
					list=new ArrayList<>();
				}

				for (int i = 0,j=array.length(); i < j; i++) {
					// Each module entry must be a JSON object, or the cast throws
					// ClassCastException, which the JSONException catch does not handle.
					JSONObject item = (JSONObject) array.get(i);
					// 每个模块的试题以 "1"、"2"… 为键存放
					JSONArray xuanxiangarrays = new JSONArray(item.optString((i+1)+""));
					List<ShiJuanTiMuInfo> xuanxiangs = new ArrayList<ShiJuanTiMuInfo>();
					ShiJuanTiMuListDetail detail = new ShiJuanTiMuListDetail();
					for (int i1 = 0,j1=xuanxiangarrays.length(); i1 < j1; i1++) {
						JSONObject xuanxiangobj = (JSONObject) xuanxiangarrays.get(i1);
						ShiJuanTiMuInfo xuanxiang = new ShiJuanTiMuInfo();
						xuanxiang.setExplain(xuanxiangobj.optString("explain"));
						xuanxiang.setExerciseId(xuanxiangobj.optString("exerciseId"));
						xuanxiang.setShiFouYouZiTi(xuanxiangobj.optString("shiFouYouZiTi"));
						xuanxiang.setKeywords(xuanxiangobj.optString("keywords"));
						xuanxiang.setAnswers(xuanxiangobj.optString("answers"));
						xuanxiang.setKnowseriesnames(xuanxiangobj.optString("knowseriesnames"));
						xuanxiang.setContent(xuanxiangobj.optString("content"));
						xuanxiang.setTypeName(xuanxiangobj.optString("typeName"));
						xuanxiang.setShiTiZuoDaNeiRong(xuanxiangobj.optString("shiTiZuoDaNeiRong"));
						xuanxiang.setType(xuanxiangobj.optInt("type"));
						xuanxiang.setScore(xuanxiangobj.optDouble("score"));
						// This field gets its own try, so a bad sub-question list loses only this
						// field and keeps the rest of the question and the paper.
						try {
							xuanxiang.setCompoundProblemAnswerVoList(JSON.parseArray(xuanxiangobj.optString("compoundProblemAnswerVoList"), SubTopicListEntity.class));
						}catch (Exception e){
							e.printStackTrace();
						}
						xuanxiang.setShiTiZuoDaTuPian(xuanxiangobj.optString("shiTiZuoDaTuPian"));
						xuanxiang.setShiTiZuoDaYuYin(xuanxiangobj.optString("shiTiZuoDaYuYin"));
						xuanxiang.setShiTiPiYueNeiRong(xuanxiangobj.optString("shiTiPiYueNeiRong"));
						xuanxiang.setShiTiPiYueTuPian(xuanxiangobj.optString("shiTiPiYueTuPian"));
						xuanxiang.setShiTiPiYueYuYin(xuanxiangobj.optString("shiTiPiYueYuYin"));
						xuanxiang.setShiTiDeFen(xuanxiangobj.optDouble("shiTiDeFen"));
						xuanxiang.setShiTiZuoDaYuYinShiJian(xuanxiangobj.optLong("shiTiZuoDaYuYinShiJian"));
						xuanxiang.setShiTiPiYueYuYinShiJian(xuanxiangobj.optLong("shiTiPiYueYuYinShiJian"));
						xuanxiang.setKeGuanTiDuiCuo(xuanxiangobj.optInt("keGuanTiDuiCuo"));
						xuanxiang.setShiFouZuoDa(xuanxiangobj.optInt("shiFouZuoDa"));
						xuanxiangs.add(xuanxiang);
					}
					detail.setXuanXiang(xuanxiangs);
					// The index is 0-based while the question key is 1-based: the module at i = 0
					// gets index "0" and its questions come from key "1".
					detail.setIndex(""+i);
					detail.setPaperBlocksName(item.optString("paperBlocksName"));
					detail.setMoKuaiDeFen(item.optDouble("moKuaiDeFen"));
					detail.setTotalScore(item.optDouble("totalScore"));//模块总分数
					list.add(detail);
				}
				shiJuanList.setList(list);
				// This replaces the fastjson-mapped paper from the first pass.
				setShiJuanList(shiJuanList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns this in every case that does not throw, so the code, message and resource list
		// are set even when the paper could not be parsed.
		return this;
	}

	/**
	 * Paper-level data. The manual pass in parseObject sets result, message, name, totalScore,
	 * totalTime, audioPath and list, but never fileType or exerciseCount.
	 */
	public static class ShiJuanTiMuList implements Serializable{
		private int fileType;
		private String exerciseCount;
		private int totalTime;
		private int totalScore;
		private List<ShiJuanTiMuListDetail> list;
		private String name;
		private String message;
		private String result;
		private String audioPath;//音频地址

		public String getResult() {
			return result;
		}
		public void setResult(String result) {
			this.result = result;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public List<ShiJuanTiMuListDetail> getList() {
			return list;
		}

		public void setList(List<ShiJuanTiMuListDetail> list) {
			this.list = list;
		}

		public void parseShiJuanList(List<ShiJuanTiMuInfo> shiJuanTiMuList) {
			for (ShiJuanTiMuInfo info : shiJuanTiMuList) {
			}
		}

		public String getExerciseCount() {
			return exerciseCount;
		}

		public void setExerciseCount(String exerciseCount) {
			this.exerciseCount = exerciseCount;
		}

		public int getTotalTime() {
			return totalTime;
		}

		public void setTotalTime(int totalTime) {
			this.totalTime = totalTime;
		}

		public int getTotalScore() {
			return totalScore;
		}

		public void setTotalScore(int totalScore) {
			this.totalScore = totalScore;
		}

		public int getFileType() {
			return fileType;
		}

		public void setFileType(int fileType) {
			this.fileType = fileType;
		}

		public String getAudioPath() {
			return audioPath;
		}

		public void setAudioPath(String audioPath) {
			this.audioPath = audioPath;
		}
	}

}
