/*
 * Loads exercise or test data through PreparationModel2 and posts answer payloads
 * (baoCunShiJuanZuoDa, baoCunShiTiZuoDa) or piYue payloads (shiTiHuoShiJuanPiGaiWanCheng) as
 * multipart requests on MyApplication.ahc. The save and piYue methods walk a list of
 * DatiXiangqingInfo items, build a JSON string and a list of image and voice files, then pass both
 * to a posting method. That method picks one endpoint when files are attached and another when
 * none are. Load results return through ShiJuanMCacheRequest and upload results through nested
 * JsonHttpResponseHandler subclasses. The fields files, file, infoTwo and shiTiId are scratch
 * state that every save or piYue call rewrites.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.DaTiInfo;
import com.talretix.preparationtools.entity.DaiPiGaiEntity;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.RemMultTopicEntity;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.SubListEntity;
import com.talretix.preparationtools.entity.UploadFileInfo;
import com.talretix.preparationtools.entity.XuanXiangInfo;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.view.IShiJuanView;
import com.talretix.preparationtools.mvp.view.IShijuanBaseView;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IShiJuanPresenterImpl implements IShiJuanPresenter {
	/**
	 * Request code given to both upload handlers and matched in StringMCacheRequest's switch.
	 */
	private static final int BAO_CUN_SHI_JUAN_ZUO_DA = 0;
	/**
	 * Values for whichWaysCommit; the one-argument constructor leaves whichWaysCommit at 0, and
	 * since 0 differs from DATIYEMAINBAOCUNDAAN, upload results are sent to iShijuanBaseView.
	 */
	public static final int DATIYEMAINBAOCUNDAAN = 1,SHITIYEMIANBAOCUNDAAN=2;
	private static final String TAG = "IShiJuanPresenterImpl";
	UploadFileJsonHttpResponseHandler uploadFileJsonHttpResponseHandler;
	/**
	 * Holds the UploadFileInfo currently being filled; each one is added to files as soon as its
	 * name is set.
	 */
	UploadFileInfo file;
	/**
	 * Every constructor builds the model with 1, and each load call passes shiJuanMCacheRequest as
	 * its callback.
	 */
	PreparationModel2 model;
	/**
	 * The view this presenter and its nested handlers report to; set only by the constructors
	 * that take an IShiJuanView.
	 */
	IShiJuanView iShiJuanViewView;
	/**
	 * One callback object per presenter, shared by every load request, so all load results reach
	 * the same view methods.
	 */
	ShiJuanMCacheRequest shiJuanMCacheRequest;
	/**
	 * Picks the view that receives upload results: DATIYEMAINBAOCUNDAAN goes to
	 * iShiJuanViewView, any other value to iShijuanBaseView.
	 */
	public int whichWaysCommit = 0;
	/**
	 * Files for the current upload; each save or marking call starts a new list.
	 */
	List<UploadFileInfo> files;
	private XuanXiangInfo infoTwo;
	/**
	 * Exercise id of the file being built, copied from the current item before each file's id and
	 * name are set.
	 */
	private String shiTiId;
	public IShijuanBaseView iShijuanBaseView;

	/**
	 * Sets up the model, the load callback and an empty file list; whichWaysCommit keeps its
	 * default 0.
	 */
	public IShiJuanPresenterImpl(IShiJuanView iShiJuanViewView) {
		this.iShiJuanViewView = iShiJuanViewView;
		model = new PreparationModel2(1);
		shiJuanMCacheRequest = new ShiJuanMCacheRequest();
		files = new ArrayList<UploadFileInfo>();
	}

	public IShiJuanPresenterImpl(IShiJuanView iShiJuanViewView,int whichWaysCommit) {
		this.iShiJuanViewView = iShiJuanViewView;
		model = new PreparationModel2(1);
		shiJuanMCacheRequest = new ShiJuanMCacheRequest();
		files = new ArrayList<UploadFileInfo>();
		this.whichWaysCommit = whichWaysCommit;
	}
	/**
	 * This constructor leaves iShiJuanViewView unset, while the cache-request callbacks still
	 * report through that view.
	 */
	public IShiJuanPresenterImpl(IShijuanBaseView iShijuanBaseView,int whichWaysCommit) {
		this.iShijuanBaseView = iShijuanBaseView;
		model = new PreparationModel2(1);
		shiJuanMCacheRequest = new ShiJuanMCacheRequest();
		files = new ArrayList<UploadFileInfo>();
		this.whichWaysCommit = whichWaysCommit;
	}
	@Override
	public void huoQuShiTiHuoShiJuanQuZuoDa(String woDeZiYuanId,
			String yongHuId, int ziYuanLeiXing, int shiTiShiJuanZhuangTai,
			String xuanShangId) {
		// Only forwards to the model; the result arrives later through shiJuanMCacheRequest, not
		// as a return value.
		model.huoQuShiTiHuoShiJuanQuZuoDa(woDeZiYuanId, ziYuanLeiXing,
				shiTiShiJuanZhuangTai, xuanShangId, shiJuanMCacheRequest);

	}

	@Override
	public void huoQuShiTiHuoShiJuanQuZuoDa(String woDeZiYuanId) {
		model.huoQuShiTiHuoShiJuanQuZuoDa(woDeZiYuanId, shiJuanMCacheRequest);

	}

	@Override
	public void baoCunShiJuanZuoDa(String woDeZiYuanId,
			ArrayList<DatiXiangqingInfo> mDaans, String kaiShiZuoDaShiJian) {
		// A fresh list means files gathered by an earlier save or piYue call are not sent again.
		files = new ArrayList<UploadFileInfo>();
		DaTiInfo dati = new DaTiInfo();
		dati.setWoDeZiYuanId(woDeZiYuanId);
		// The total is fixed at 100 and does not depend on the items' own scores.
		dati.setTotalScore(100);
		// Cleared by the first item of type 3, whether or not it is checked; for example, item
		// types [0, 3, 1] give setShiFouKeGuanTiAll(0).
		boolean isAllKeGuanTi = true;
		List<XuanXiangInfo> shiTiListTwo = new ArrayList<XuanXiangInfo>();
		for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
			if (datiXiangqingInfo.getType() == 3 && isAllKeGuanTi) {
				isAllKeGuanTi = false;
			}
			// Only checked items enter the payload and contribute files, but unchecked items still
			// count toward isAllKeGuanTi.
			if(datiXiangqingInfo.isChecked()){
				infoTwo = new XuanXiangInfo();
				infoTwo.setScore(datiXiangqingInfo.getScore());
				infoTwo.setSub(datiXiangqingInfo.getMultList());
				infoTwo.setExerciseId(datiXiangqingInfo.getExerciseId());
				infoTwo.setType(datiXiangqingInfo.getType());
				infoTwo.setShiFouYouZiTi(datiXiangqingInfo.getShiFouYouZiTi());
				shiTiListTwo.add(infoTwo);
				// Each sub-entry of a checked item contributes its images and at most one voice
				// recording as upload files.
				if (!ListUtil.isEmpty(datiXiangqingInfo.getMultList())) {
					for (RemMultTopicEntity remMultTopicEntity : datiXiangqingInfo
							.getMultList()) {
	
						// Images are numbered from 1 within each sub-entry, so the counter
						// restarts for every sub-entry.
						int z = 1;
						// 图片
						for (String imgsPath : remMultTopicEntity.getmImgs()) {
	
							file = new UploadFileInfo();
							File imgFile = new File(imgsPath);
							shiTiId = datiXiangqingInfo.getExerciseId();
							file.setId(shiTiId);
							file.setFile(imgFile);
							// When ShiFouYouZiTi is "0", the name uses only the exercise id and
							// counter; any other value also adds the sub-entry's position.
							if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
								file.setFileName(UploadFileInfo.generateImageFileName(
									shiTiId, z));
							}else{
								file.setFileName(UploadFileInfo.generateImageFileNameTwo(
									shiTiId, remMultTopicEntity.getSubPosition(), z));
							}
	
							SysooLin.i("file.getFileName()"+file.getFileName());
							files.add(file);
							z++;
						}
	
						// 录音
						if (!TextUtil.isEmpty(remMultTopicEntity.getVoicePath())) {
	
							file = new UploadFileInfo();
							shiTiId = datiXiangqingInfo.getExerciseId();
							file.setId(shiTiId);
							String path = remMultTopicEntity.getVoicePath();
							file.setFile(new File(path));
							if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
								file.setFileName(UploadFileInfo.generateVoiceFileName(
									shiTiId, 1));
							}else{
								file.setFileName(UploadFileInfo.generateVoiceFileNameTwo(
									shiTiId, remMultTopicEntity.getSubPosition(),1));
							}
							files.add(file);
						}
	
					}
				}
			}
		}

		// The flag is 1 only when no item of type 3 was seen; otherwise it is 0.
		dati.setShiFouKeGuanTiAll(isAllKeGuanTi ? 1 : 0);
		dati.setShiTiListTwo(shiTiListTwo);
		String dataStrd = dati.toStringTwo();
			SysooLin.i("TAG------>>"+dati.toStringTwo());

		try {
			// Exceptions raised while building the request, such as FileNotFoundException from
			// RequestParams for a missing path, are logged here, and then no handler callback
			// fires.
			baoCunShiJuanZuoDa(dataStrd,files,new UploadFileJsonHttpResponseHandler(
					BAO_CUN_SHI_JUAN_ZUO_DA, this),kaiShiZuoDaShiJian);
		} catch (Exception e) {
			e.printStackTrace();
			SysooLin.i("UploadFileInfo");
		}
	
	}
	
	@Override
	public void baoCunShiTiZuoDa(String shiTiZuoDaJsonStr,List<UploadFileInfo> files ){
		try {
			// Uses the same handler and request code as the test save, so its results reach the
			// same view methods.
			baoCunShiTiZuoDa(shiTiZuoDaJsonStr, files, new UploadFileJsonHttpResponseHandler(
					BAO_CUN_SHI_JUAN_ZUO_DA, this));
		} catch (Exception e) {
			e.printStackTrace();
			SysooLin.i("UploadFileInfo");
		}
	}
	/**
	 * 上传试卷作答
	 * 
	 * @param shiJuanZuoDaJsonStr
	 * @param files
	 * @param handler
	 * @throws FileNotFoundException
	 */
	public void baoCunShiJuanZuoDa(String shiJuanZuoDaJsonStr,
								   List<UploadFileInfo> files, JsonHttpResponseHandler handler,
								   String kaiShiZuoDaShiJian) throws FileNotFoundException {
		String url;
		RequestParams params = new RequestParams();
		params.put("shiJuanZuoDaJsonStr", shiJuanZuoDaJsonStr);
		// The start time is sent only when it is non-empty; otherwise the request carries just the
		// JSON and the files.
		if (!TextUtil.isEmpty(kaiShiZuoDaShiJian)) {
			params.put("shiJuanZuoDaKaiShiShiJian", kaiShiZuoDaShiJian);
		}

		if (files != null) {
			for (UploadFileInfo file : files) {
				// Each file becomes a multipart part keyed by its generated file name, so that
				// name doubles as the form field name.
				params.put(file.getFileName(), file.getFile());
				SysooLin.i("file.getName() = " + file.getFileName());
				SysooLin.i("file.getId() = " + file.getId());
				SysooLin.i("file.getPath() = " + file.getFile().getPath());
			}
		}
		// Any attached file selects the YouWenJianNew endpoint, and an empty list selects
		// MeiWenJianNew; for example, two images give YouWenJianNew.
		if (files.size() > 0) {
			url = APPFINAL.baoCunShiJuanZuoDaYouWenJianNew;
		} else {
			url = APPFINAL.baoCunShiJuanZuoDaMeiWenJianNew;
		}
		SysooLin.i("++++++++++++++    " + url + "?" + params.toString());
		// The post is asynchronous; the outcome reaches the view only through the handler's
		// callbacks.
		MyApplication.ahc.post(url, params, handler);

	}

	/**
	 * 上传试题作答
	 * 
	 * @param shiJuanZuoDaJsonStr
	 * @param files
	 * @param handler
	 * @throws FileNotFoundException
	 */
	public void baoCunShiTiZuoDa(String shiJuanZuoDaJsonStr,
			List<UploadFileInfo> files, JsonHttpResponseHandler handler)
			throws FileNotFoundException {
		String url;
		RequestParams params = new RequestParams();
		params.put("shiJuanZuoDaJsonStr", shiJuanZuoDaJsonStr);

		if (files != null) {
			for (UploadFileInfo file : files) {
				params.put(file.getFileName(), file.getFile());
				SysooLin.i("file.getName() = " + file.getFileName());
				SysooLin.i("file.getId() = " + file.getId());
			}
		}
		// Same file-based endpoint choice, using the baoCunShiTiZuoDa URL pair instead.
		if(files.size()>0){
			url = APPFINAL.baoCunShiTiZuoDaYouWenJian;
		}else{
			url = APPFINAL.baoCunShiTiZuoDaMeiWenJian;
		}
		SysooLin.i("++++++++++++++    " + url + "?" + params.toString());
		MyApplication.ahc.post(url, params, handler);

	}

	@Override
	public void huoQuWoDeShiTiZiYuanWeiZuoDaXiangQing(String woDeZiYuanId) {
	}

	@Override
	public void huoQuWoDeShiTiZiYuanDaiPiYueXiangQing(String woDeZiYuanId) {
	}

	@Override
	public String huoQuWoDeShiTiZiYuanYiPiYueXiangQing(String woDeZiYuanId) {
		return null;
	}

	@Override
	public String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(String woDeZiYuanId) {
		// The reply comes back asynchronously through shiJuanMCacheRequest, so this method returns
		// null whatever the outcome.
		model.huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(woDeZiYuanId,
				shiJuanMCacheRequest);
		return null;
	}

	@Override
	public String huoQuWoDeShiJuanZiYuanYiPiYueXiangQing(String woDeZiYuanId) {
		return null;
	}

	@Override
	public String faBuYueJuanXuanShang(String yongHuId, String woDeZiYuanId,
			String biaoTi, String miaoShu, Double jiaGe, int yueJuanTianShu) {
		return null;
	}

	@Override
	public String huoQuXuanShangLeiXingLieBiao() {
		return null;
	}

	@Override
	public void shiTiHuoShiJuanPiGaiWanCheng(String woDeZiYuanId,
			String shiJuanId, ArrayList<DatiXiangqingInfo> mDaans,
			int zhiYuanLeiXing) {
		// A new list per call, so this request carries only files gathered from the current
		// mDaans.
		files = new ArrayList<UploadFileInfo>();
		DaiPiGaiEntity daiPiGaiEntity = new DaiPiGaiEntity();
		daiPiGaiEntity.setShiJuanId(shiJuanId);
		ArrayList<DaiPiGaiEntity.ShiTiListEntity> shiTiListEntities = new ArrayList<DaiPiGaiEntity.ShiTiListEntity>();
		for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
			DaiPiGaiEntity.ShiTiListEntity shiTiListEntity = new DaiPiGaiEntity.ShiTiListEntity();
			// An item enters the piYue JSON only if it is checked and its type is 0, 1 or 3.
			if (datiXiangqingInfo.getType() != 2
					&& (datiXiangqingInfo.getType() == 3
							|| datiXiangqingInfo.getType() == 0 || datiXiangqingInfo
							.getType() == 1) && datiXiangqingInfo.isChecked() ) {

				shiTiListEntity.setShiTiId(datiXiangqingInfo.getExerciseId());

				shiTiListEntity.setShiFouYouZiTi(datiXiangqingInfo.getShiFouYouZiTi());

				// One SubListEntity per sub-entry, carrying its position, score, voice time and
				// text.
				List<SubListEntity> sub = new ArrayList<SubListEntity>();
				for (RemMultTopicEntity remMultTopicEntity : datiXiangqingInfo
						.getMultList()) {
					SubListEntity subEntity = new SubListEntity();
					subEntity.setXiaoTiBianHao(remMultTopicEntity
							.getSubPosition());
					// For types 0 and 1, every sub-entry gets the item's whole getShiTiDeFne score
					// cast to float; type 3 uses each sub-entry's own score, with null read as 0.
					// For example, sub scores [2.5, null] become [2.5, 0].
					if (datiXiangqingInfo.getType() == 0
							|| datiXiangqingInfo.getType() == 1) {
						subEntity.setZiTiDeFen((float) datiXiangqingInfo
								.getShiTiDeFne());
					} else {
						if (remMultTopicEntity.getZiTiDeFen() != null) {
							subEntity.setZiTiDeFen(remMultTopicEntity
									.getZiTiDeFen());
						} else {
							subEntity.setZiTiDeFen(0f);
						}
					}

					// The voice time is set, as a string, only when it is positive; otherwise it
					// stays null, and JSON.toJSONString omits null fields by default.
					if (remMultTopicEntity
							.getRecord_sedond_waite_correct() > 0) {
						subEntity
								.setZiTiPiYueYuYinShiJian(remMultTopicEntity
										.getRecord_sedond_waite_correct() + "");
					}
					subEntity.setZiTiPiYueNeiRong(remMultTopicEntity
							.getZiTiPiYueNeiRong());
					sub.add(subEntity);
				}
				shiTiListEntity.setSub(sub);
				shiTiListEntities.add(shiTiListEntity);
			}

			// Files are gathered for every item that has sub-entries, even unchecked or type 2
			// ones, and they come from the _waite_correct image and voice paths rather than the
			// answer paths.
			if (!ListUtil.isEmpty(datiXiangqingInfo.getMultList())) {
				for (RemMultTopicEntity remMultTopicEntity : datiXiangqingInfo
						.getMultList()) {

					// The image counter restarts at 1 for each sub-entry, and names follow the
					// same ShiFouYouZiTi rule as in baoCunShiJuanZuoDa.
					int z = 1;
					// 图片
					for (String imgsPath : remMultTopicEntity
							.getmImgs_waite_correct()) {

						file = new UploadFileInfo();
						File imgFile = new File(imgsPath);
						shiTiId = datiXiangqingInfo.getExerciseId();
						file.setId(shiTiId);
						file.setFile(imgFile);
						if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
							file.setFileName(UploadFileInfo.generateImageFileName(
								shiTiId, z));
						}else{
							file.setFileName(UploadFileInfo.generateImageFileNameTwo(
								shiTiId, remMultTopicEntity.getSubPosition(), z));
						}

						SysooLin.i("file.getFileName()"+file.getFileName());
						files.add(file);
						z++;
					}

					// 录音
					if (!TextUtil.isEmpty(remMultTopicEntity
							.getVoicePath_waite_correct())) {

						file = new UploadFileInfo();
						shiTiId = datiXiangqingInfo.getExerciseId();
						file.setId(shiTiId);
						String path = remMultTopicEntity
								.getVoicePath_waite_correct();
						file.setFile(new File(path));
						if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
							file.setFileName(UploadFileInfo.generateVoiceFileName(
								shiTiId, 1));
						}else{
							file.setFileName(UploadFileInfo.generateVoiceFileNameTwo(
								shiTiId, remMultTopicEntity.getSubPosition(), 1));
						}
						files.add(file);
					}

				}
			}
		}
		daiPiGaiEntity.setShiTiList(shiTiListEntities);

		// fastjson serializes the entity through its getters into the piYueJson form value.
		String piYueJson = JSON.toJSONString(daiPiGaiEntity);
		SysooLin.i("file1" + piYueJson);
		for (UploadFileInfo file2 : files) {
			SysooLin.i("file2"+file2.getFileName());
		}

		try {

			// This handler reports only through iShiJuanViewView, whatever the value of
			// whichWaysCommit.
			shiTiHuoShiJuanPiGaiWanChengb(woDeZiYuanId, piYueJson, files, new ShiTiHuoShiJuanPiGaiJsonHttpResponseHandler());
		} catch (Exception e) {
			e.printStackTrace();
			SysooLin.i("UploadFileInfo");
		}
	}

	public void shiTiHuoShiJuanPiGaiWanChengb(String woDeZiYuanId,
			String piYueJson, List<UploadFileInfo> files, JsonHttpResponseHandler handler) {

			RequestParams params;
			String url;
			try {
				params = new RequestParams();
				params.put("woDeZiYuanId", woDeZiYuanId);
				params.put("piYueJson", piYueJson);
				// The piYueRenId value is the current user's id, taken from the application
				// singleton when the request is built.
				params.put("piYueRenId", MyApplication.getInstance().getUser_2() .getYongHuId());
				if (files != null) {
					for (UploadFileInfo file : files) {
						params.put(file.getFileName(), file.getFile());
						SysooLin.i("file.getName() = " + file.getFileName());
						SysooLin.i("file.getId() = " + file.getId());
					}
				}

				// Attached files select shiJuanPiGaiWanChengFileNew; no files select
				// shiJuanPiGaiWanChengNew.
				if (files.size() > 0) {
					url = APPFINAL.shiJuanPiGaiWanChengFileNew;
				} else {
					url = APPFINAL.shiJuanPiGaiWanChengNew;
				}
				SysooLin.i("------------>>" + url + "?" + params.toString());
				MyApplication.ahc.post(url, params, handler);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}


	}

	/**
	 * Reports through iShiJuanViewView only; JSON array and plain-string replies fall
	 * through to the library defaults.
	 */
	private final class ShiTiHuoShiJuanPiGaiJsonHttpResponseHandler extends
			JsonHttpResponseHandler {

		private int request;

		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			// The whole JSON object reaches the view as its string form.
			iShiJuanViewView.shiTiHuoShiJuanPiGaiResutl(response.toString());
			

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONArray response) {
			super.onSuccess(statusCode, headers, response);


		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			super.onSuccess(statusCode, headers, responseString);


		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			// JSON-object failures go to the view together with the status code, headers and
			// cause.
			iShiJuanViewView.shiTiHuoShiJuanPiGaiError(statusCode, headers, throwable, errorResponse);


		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			super.onFailure(statusCode, headers, responseString, throwable);


		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONArray errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);


		}

	}
	@Override
	public String qingKongZuoDaYuPiGai(String woDeZiYuanId, Integer qingKongBiaoZhi) {
		return null;
	}

	/**
	 * Routes upload results by reading whichWaysCommit on the presenter when the callback runs,
	 * not when the handler is created, so a change to that field during a request changes which
	 * view gets the result.
	 */
	private final class UploadFileJsonHttpResponseHandler extends
			JsonHttpResponseHandler {

		private IShiJuanPresenterImpl iShiJuanPresenter;
		private int request;

		UploadFileJsonHttpResponseHandler(int request, IShiJuanPresenterImpl iShiJuanPresenterImpl) {
			this.request = request;
			this.iShiJuanPresenter = iShiJuanPresenterImpl;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			// DATIYEMAINBAOCUNDAAN sends the reply to iShiJuanViewView; any other value sends it
			// to iShijuanBaseView.
			if (iShiJuanPresenter.whichWaysCommit == DATIYEMAINBAOCUNDAAN) {
				iShiJuanViewView.baoCunShiJuanZuoDaResult(response.toString());
			}else {
				iShijuanBaseView.baoCunShiJuanZuoDaResult(response.toString());
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONArray response) {
			// JSON array and plain-string replies go to the library defaults, so neither view is
			// told about them.
			super.onSuccess(statusCode, headers, response);


		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			super.onSuccess(statusCode, headers, responseString);


		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			// Failures follow the same routing as successes, passing the status code, headers,
			// cause and error body.
			if (iShiJuanPresenter.whichWaysCommit == DATIYEMAINBAOCUNDAAN) {
				iShiJuanViewView.baoCunShiJuanTiZuoDaError(statusCode, headers, throwable, errorResponse);
			}else {
				iShijuanBaseView.baoCunShiJuanTiZuoDaError(statusCode, headers, throwable, errorResponse);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			super.onFailure(statusCode, headers, responseString, throwable);


		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONArray errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);


		}

	}

	/**
	 * Passes the raw JSON text through as the result; on success only request code
	 * BAO_CUN_SHI_JUAN_ZUO_DA reaches the view, while every failure is reported to the load error
	 * method.
	 */
	private final class StringMCacheRequest extends MCacheRequest<String> {

		private int request;

		StringMCacheRequest(int request) {
			this.request = request;
		}

		@Override
		public void onRequestSuccess(String data) {
			switch (request) {
			case BAO_CUN_SHI_JUAN_ZUO_DA:
				iShiJuanViewView.baoCunShiJuanZuoDaResult(data);
				break;

			default:
				break;
			}
		}

		@Override
		public void onRequestFail(FailData failData) {
			iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(failData);
		}

		@Override
		public String processOriginDataFromServer(JsonData rawData) {
			// No parsing happens; the server JSON is handed to onRequestSuccess as text.
			return rawData.toString();
		}
	}

	/**
	 * Turns the model's load reply into a ResourceDetailfoJiaoAnResult and sends it to
	 * iShiJuanViewView.
	 */
	private final class ShiJuanMCacheRequest extends
			MCacheRequest<ResourceDetailfoJiaoAnResult> {

		@Override
		public void onRequestSuccess(ResourceDetailfoJiaoAnResult data) {
			iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(data);
		}

		@Override
		public void onRequestFail(FailData failData) {
			iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(failData);
		}

		@Override
		public ResourceDetailfoJiaoAnResult processOriginDataFromServer(
				JsonData rawData) {
			// When parseObject throws JSONException, the error is logged and null is returned as
			// the processed data.
			ResourceDetailfoJiaoAnResult detailfoJiaoAnResult = null;
			ResourceDetailfoJiaoAnResult resourceDetailfoJiaoAnResult = new ResourceDetailfoJiaoAnResult();
			try {
				detailfoJiaoAnResult = resourceDetailfoJiaoAnResult
						.parseObject(rawData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return detailfoJiaoAnResult;
		}
	}

}
