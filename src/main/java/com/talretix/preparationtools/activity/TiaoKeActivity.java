/*
 * Screen that reschedules a lesson: it loads the lesson's details, lets the user pick a new time
 * and room on two child screens, then submits the change. getDate posts the keCiId from the
 * launching intent, and KeCiIDHandler fills the header labels, the student list and the contact
 * fields from the first returned item. onActivityResult stores the picked time (tempTime,
 * newKeCiId) and room (roomId). confirmTiaoke and confirmClasses read those fields, collect an
 * optional reason, and confirmTiaoKe posts them, falling back to the original time and room for
 * anything not changed. On success the screen posts a TiaoKeEvent and closes.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TiaoKeDetailsAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.KeciDetails;
import com.talretix.preparationtools.entity.SelectedStudentEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiDetailEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiEntity;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.TiaoKeEvent;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.LayoutAnimManeger;
import com.talretix.preparationtools.utils.NianJiXueKeUtil;
import com.talretix.preparationtools.utils.StringLinUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.Util;
import com.talretix.preparationtools.view.CircleImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class TiaoKeActivity extends BaseToolBarActivity {
	@InjectView(R.id.keci_details_subject)
	TextView keciDetailsSubject;
	@InjectView(R.id.keci_details_time)
	TextView keciDetailsTime;
	@InjectView(R.id.keci_details_address)
	TextView keciDetailsAddress;
	@InjectView(R.id.keci_details_student_news)
	TextView keciDetailsStudentNews;

	@InjectView(R.id.keci_details_teaching_way)
	TextView keci_details_teaching_way;

	@InjectView(R.id.keci_details_cyclerview)
	RecyclerView keciDetailsCyclerView;
	/**
	 * Holds the latest parsed detail response; it is replaced on every successful load.
	 */
	KeciDetails keciDetails;
	TiaoKeDetailsAdapter adapter;
	@InjectView(R.id.keci_details_quanxuan)
	ImageView keciDetailsQuanxuan;
	@InjectView(R.id.keci_details_select_num)
	TextView keciDetailsSelectNum;
	@InjectView(R.id.keci_details_student_select_view)
	View keciDetailsStudentSelectView;
	@InjectView(R.id.keci_details_order_num)
	TextView keciDetailsOrderNum;
	@InjectView(R.id.img_chuli_touxiang)
	CircleImageView imgChuliTouxiang;
	@InjectView(R.id.text_chuli_name)
	TextView textChuliName;
	@InjectView(R.id.ll_chuli_yuanyou_edittext)
	EditText llChuliYuanyouEdittext;
	@InjectView(R.id.text_chuli_num)
	TextView textChuliNum;
	@InjectView(R.id.ll_pop_layout)
	LinearLayout llPopLayout;
	@InjectView(R.id.keci_details_buttom_view)
	View keciDetailsButtomView;

	@InjectView(R.id.tv_confirm_tiaoke)
	TextView tv_confirm_tiaoke;

	@InjectView(R.id.progressbar)
	ProgressBar progressbar;

	@InjectView(R.id.textView14)
	TextView textView14;
	@InjectView(R.id.tv_subject)
	TextView tv_subject;
	@InjectView(R.id.tv_time)
	TextView tv_time;
	/**
	 * Backing list shared with the adapter by reference. It is cleared and refilled in place, so
	 * the adapter must only be notified, never rebuilt.
	 */
	List<KeciDetails.ListEntity> mList = new ArrayList<>();
	/**
	 * Set to 1 or 0 by the load handler depending on the order source and the first item's state.
	 */
	int selectedNumber = 0;
	private String selectedKeCiId;
	private String selectedDingDanId;
	private String jiaZhangId;// 家长id
	private String yongHuMing;// 用户名
	private String dianHua;// 电话
	private String touXiangUrl;
	/**
	 * The original slot in the form "date time:00". confirmTiaoKe sends it when no new time was
	 * picked.
	 */
	private String oldTime;// 旧时间
	private String originalTime;// 旧时间
	/**
	 * Raw string returned by the time picker. Space-separated token 0 is the date and token 2 is
	 * the time; both are reused on submit.
	 */
	private String tempTime = "";// 临时时间
	private String erpDaKeBiaoKeCiUuid;
	private String tiaoKeReason;
	private String keShi;
	private String originalPlace;
	private int state = 0;
	private int checkAll = 0;

	// 标识是否来自订单
	int dingDanLaiYuan;
	// 1学生主业  0家教主业
	int yeWuLeiXing;
	private boolean isGetDate = false;
	private boolean isShowBtn = false;
	private int keXuanNumber = 0;
	private String oldJiaoShiId;
	private String newKeCiId;

	private static final int RESULT_TIAOKE_TIME = 100;
	private static final int RESULT_CLASSROOM = 101;

	private String roomId;
	private String yuanJiaoShiId;
	private int attendanceNumber;
	private TiaoKeJiaoShiDetailEntity tiaoKeJiaoShiDetailEntity;
	private TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity;
	String keCiId;
	/**
	 * Replaced in initData by the intent extra. Its list decides which lesson entries appear and
	 * which child ids are submitted.
	 */
	private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();

	/**
	 * initData must run before the adapter is built, because the adapter takes yeWuLeiXing and
	 * dingDanLaiYuan from the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiaoke_details);
		ButterKnife.inject(this);
		initData();
		// The reason box rejects emoji and caps input at 200 characters, which matches the counter
		// text below.
		llChuliYuanyouEdittext.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(200) });
		llChuliYuanyouEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int num = s.length();
				// The counter shows the current length over the limit; for example, 37 characters
				// shows "37/200".
				textChuliNum.setText(num + "/200");
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		keciDetailsCyclerView.setLayoutManager(layoutManager);
		// isShowBtn is still false at this point. The load handler pushes the real value later
		// through setIsShowBtn.
		adapter = new TiaoKeDetailsAdapter(this, mList, yeWuLeiXing, dingDanLaiYuan, isShowBtn);
		keciDetailsCyclerView.setAdapter(adapter);
		getDate();
	}

	@Override
	protected int getTitleText() {
		return R.string.tiaoke;
	}

	@Override
	protected int getLeftIcon() {
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon() {
		return 0;
	}

	@Override
	protected int getRightText() {
		return 0;
	}

	@Override
	protected int getLeftText() {
		return 0;
	}

	/**
	 * Extras missing from the intent give -1 for the two type flags and 0 for state and checkAll.
	 * keCiId must be present, because getDate sends it as the only request key.
	 */
	private void initData() {
		Util.textAlignment(tv_time, tv_time.getText().toString(), 1, 3);
		Util.textAlignment(tv_subject, tv_subject.getText().toString(), 1, 3);
		Util.textAlignment(textView14, textView14.getText().toString(), 1, 3);
		Intent intent = getIntent();
		yeWuLeiXing = intent.getIntExtra("yeWuLeiXing", -1);// 1学生主业 0家教主业
		dingDanLaiYuan = intent.getIntExtra("dingDanLaiYuan", -1);// 是否来自订单
		keCiId = intent.getStringExtra("keCiId");
		selectedStudentEntity = (SelectedStudentEntity) intent.getSerializableExtra("newKeciDetails");
		erpDaKeBiaoKeCiUuid = intent.getStringExtra("erpDaKeBiaoKeCiUuid");
		state = intent.getIntExtra("state", 0);
		checkAll = intent.getIntExtra("checkAll", 0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Sets the window alpha back to 1 each time the screen resumes, so any lower alpha left in
		// the window attributes does not persist.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	KeCiIDHandler keCiIDHandler;

	/**
	 * 得到课次ID获取相关联课次加载数据
	 */
	void getDate() {
		RequestParams params = new RequestParams();
		params.put("keCiId", keCiId);
		CLog.i(TAG, APPFINAL.URL_KECI_XIANGQING + "?" + params.toString());
		// The handler is kept in a field as well as passed to the client. Its onSuccess fills the
		// screen and the shared list.
		MyApplication.ahc.post(APPFINAL.URL_KECI_XIANGQING, params, (keCiIDHandler = new KeCiIDHandler(this)));
	}

	@OnClick({ R.id.ll_chuli_call, R.id.ll_chuli_chat, R.id.ll_tiaoke_time, R.id.ll_tiaoke_place, R.id.keci_details_order_num })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_chuli_call:// 打电话
			// dianHua and yongHuMing are only filled by the load handler when yeWuLeiXing is 0 and
			// dingDanLaiYuan is 1.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dianHua));
			startActivity(intent);
			break;
		case R.id.ll_chuli_chat:// 聊天
			if (TextUtil.isEmpty(yongHuMing)) {
				showToast("缺少对方id");
				return;
			}
			Intent chatIntent = new Intent(this, ChatActivity.class);
			chatIntent.putExtra("userId", yongHuMing);
			startActivity(chatIntent);
			break;
		case R.id.ll_tiaoke_time:// 调整时间
			// The time picker gets the display string of the original slot and the selected
			// students; its answer returns through RESULT_TIAOKE_TIME.
			Intent intentTime = new Intent(this, TiaoKeTimeAdjustPlanActivity.class);
			intentTime.putExtra("originalTime", originalTime);
			intentTime.putExtra("keCiId", keCiId);
			intentTime.putExtra("keShi", keShi);
			intentTime.putExtra("newKeciDetails", selectedStudentEntity);
			intentTime.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
			startActivityForResult(intentTime, RESULT_TIAOKE_TIME);
			break;
		case R.id.ll_tiaoke_place:// 调整地点
			Intent intentPlace = new Intent(this, TiaoKePlaceActivity.class);
			// The place picker receives the address as currently shown, which may already hold a
			// previously picked room. newJiaoShiId is added only after a room was picked once.
			intentPlace.putExtra("originalPlace", keciDetailsAddress.getText().toString());
			intentPlace.putExtra("tiaoKeJiaoShiEntity", tiaoKeJiaoShiEntity);
			intentPlace.putExtra("keCiId", keCiId);
			intentPlace.putExtra("yuanJiaoShiId", yuanJiaoShiId);
			if (tiaoKeJiaoShiDetailEntity != null)
				intentPlace.putExtra("newJiaoShiId", tiaoKeJiaoShiDetailEntity.getJiaoShiId());
			startActivityForResult(intentPlace, RESULT_CLASSROOM);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case RESULT_TIAOKE_TIME:// 调整时间
			if (resultCode == RESULT_OK) {
				// The picker's string must have at least four space-separated tokens, and its
				// first token must split into three parts on "-". Month and day come from parts 1
				// and 2, and tokens 1 to 3 follow in the label.
				String tiaoKeTime = data.getStringExtra("tiaoKeTime");
				if (!TextUtil.isEmpty(tiaoKeTime)) {
					// The field is assigned here, before the local array of the same name is
					// declared. From the next line on, tempTime in this block refers to the array.
					tempTime = tiaoKeTime;
					String[] tempTime = tiaoKeTime.split(" ")[0].split("-");
					String months = tempTime[1];
					String day = tempTime[2];

					keciDetailsTime.setText(DateTimeFormatUtil.formatDates(months) + "月"
							+ DateTimeFormatUtil.formatDates(day) + "日 " + tiaoKeTime.split(" ")[1] + " "
							+ tiaoKeTime.split(" ")[2] + " " + tiaoKeTime.split(" ")[3]);
				}

				// These two are taken whenever the result is OK, even when no time string came
				// back; newKeCiId is sent as-is on submit.
				tiaoKeJiaoShiEntity = (TiaoKeJiaoShiEntity) data.getSerializableExtra("tiaoKeJiaoShiEntity");
				newKeCiId = data.getStringExtra("newKeCiId");
			}
			break;
		case RESULT_CLASSROOM:// 调整教室
			if (resultCode == RESULT_OK) {
				tiaoKeJiaoShiDetailEntity = (TiaoKeJiaoShiDetailEntity) data.getSerializableExtra("classroom");

				if (tiaoKeJiaoShiDetailEntity != null) {
					// Keeps the second space-separated part of the current address after the new
					// room name. When the address has no second part, nothing is kept after the
					// name.
					String[] addressParts = keciDetailsAddress.getText().toString().split(" ");
					keciDetailsAddress.setText(tiaoKeJiaoShiDetailEntity.getJiaoShiMing() + " "
							+ (addressParts.length > 1 ? addressParts[1] : ""));
					// Once set, this room id replaces the lesson's original room id when the
					// change is submitted.
					roomId = tiaoKeJiaoShiDetailEntity.getErpJiaoShiId();
				}
			}
			break;
		}
	}

	private class KeCiIDHandler extends JsonHttpResponseHandler {
		SoftReference<TiaoKeActivity> main;

		public KeCiIDHandler(TiaoKeActivity main) {
			this.main = new SoftReference<>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// The whole response is parsed into KeciDetails; code 1 marks a successful load here,
			// unlike the submit endpoint, which uses 0.
			keciDetails = JSON.parseObject(response.toString(), KeciDetails.class);
			mList.clear();
			isShowBtn = false;
			if (keciDetails.getCode() == 1) {
				isGetDate = true;
				if (keciDetails.getList().size() == 0) {
					keciDetailsStudentSelectView.setVisibility(View.GONE);
				} else {
					if (dingDanLaiYuan == 1) {
						// For orders, a lesson is selectable when shangKeBiaoZhi is 1 with
						// keCiZhuangTai 0 or 2, or when both shangKeBiaoZhi and tiaoKeBiaoZhi are
						// 0. Any selectable lesson turns the bottom controls on.
						for (int i = 0; i < keciDetails.getList().size(); i++) {
							if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 1
									&& (keciDetails.getList().get(i).getKeCiZhuangTai() == 0
											|| keciDetails.getList().get(i).getKeCiZhuangTai() == 2)) {
								keXuanNumber++;
								isShowBtn = true;
							} else if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 0
									&& keciDetails.getList().get(i).getTiaoKeBiaoZhi() == 0) {
								keXuanNumber++;
								isShowBtn = true;
							}

							keciDetails.getList().get(i).setIsChecked(false);
							if (keciDetails.getList().get(i).getKeCiZhuangTai() == 4 || keciDetails.getList().get(i).getKeCiZhuangTai() == 7) {
								attendanceNumber += 1;
							}
						}
						// Both yeWuLeiXing values show the controls when a lesson is selectable;
						// only 0 also preselects one. Any other value, including the default -1,
						// hides them.
						if (yeWuLeiXing == 1 && isShowBtn) {
							// 学生 来自订单 显示底部按钮
							keciDetailsStudentSelectView.setVisibility(View.VISIBLE);
							keciDetailsButtomView.setVisibility(View.VISIBLE);
						} else if (yeWuLeiXing == 0 && isShowBtn) {
							// 家教 来自订单 显示底部按钮
							keciDetailsStudentSelectView.setVisibility(View.VISIBLE);
							keciDetailsButtomView.setVisibility(View.VISIBLE);
							selectedNumber = 1;
						} else {
							keciDetailsButtomView.setVisibility(View.GONE);
							keciDetailsStudentSelectView.setVisibility(View.GONE);
						}
					} else {
						// 课程 来自课程 不显示底部按钮
						keciDetailsStudentSelectView.setVisibility(View.GONE);
						selectedNumber = 0;
						keciDetailsButtomView.setVisibility(View.GONE);
					}
					// Only the first item feeds the header, the original time and room, and the
					// contact fields.
					KeciDetails.ListEntity item = keciDetails.getList().get(0);
					String subjectStr = NianJiXueKeUtil.xueDuan("" + item.getXueDuan()) + " "
							+ NianJiXueKeUtil.nianJi("" + item.getNianJi()) + " "
							+ NianJiXueKeUtil.xueKe("" + item.getXueKe());
					// Each lookup may yield "不限", which is stripped out, leaving only its
					// surrounding spaces in the label.
					keciDetailsSubject.setText(subjectStr.replace("不限", ""));
					oldTime = item.getNianYueRi() + " " + item.getShiJian() + ":00";
					// confirmTiaoke compares against this exact prompt string to detect that no
					// time was picked, so the two literals must stay identical.
					keciDetailsTime.setText("请选择调课时间");
					keShi = item.getShiJianChangDu() + "课时";
					// The display form uses double spaces between date, weekday, time and length.
					// It only travels to the time picker and is never parsed here.
					originalTime = item.getNianYueRi() + "  " + StringLinUtils.numToXingqi(item.getXingQiJi() + "") + "  "
							+ item.getShiJian() + "  " + item.getShiJianChangDu() + "课时";
					oldJiaoShiId = item.getErpJiaoShiId();
					// An empty yuanJiaoShiId leaves the previous value in place rather than
					// clearing it.
					if (!TextUtil.isEmpty(item.getYuanJiaoShiId())) {
						yuanJiaoShiId =  item.getYuanJiaoShiId();
					}

					// originalPlace stays null when the address is empty; confirmTiaoke treats
					// null as "" when it compares the label.
					if (TextUtil.isEmpty(item.getDiDianNew())) {
						keciDetailsAddress.setText("");
					} else {
						keciDetailsAddress.setText(item.getDiDianNew());
						originalPlace = item.getDiDianNew();
					}

					if (!TextUtil.isEmpty(item.getShouKeLeiXingStr())) {
						keci_details_teaching_way.setText(item.getShouKeLeiXingStr());
					}
					if (yeWuLeiXing == 0 && dingDanLaiYuan == 1) {
						selectedKeCiId = item.getKeCiId();
						selectedDingDanId = item.getDingDanId();
						jiaZhangId = item.getYongHuId();
						yongHuMing = item.getYongHuMing();
						dianHua = item.getDianHua();
						touXiangUrl = item.getTouXiangUrl();
						selectedNumber = 1;
						// The avatar and name are shown only when the first lesson has status 0
						// and shangKeBiaoZhi 1; otherwise selectedNumber drops back to 0.
						if (item.getKeCiZhuangTai() == 0 && item.getShangKeBiaoZhi() == 1) {
							Picasso.with(TiaoKeActivity.this).load(touXiangUrl).placeholder(R.drawable.icon_demo2)
									.error(R.drawable.icon_demo2).into(imgChuliTouxiang);
							textChuliName.setText(item.getZhenShiXingMing());
							selectedNumber = 1;
						} else {
							selectedNumber = 0;
						}
					}
				}
				for (int i = 0; i < keciDetails.getList().size(); i++) {
					keciDetails.getList().get(i).setShowYuanYou(false);
				}
				// Keeps only the entries whose keCiId matches a selected student's entry. An entry
				// is added once for each matching selected entry.
				for (KeciDetails.ListEntity entity : keciDetails.getList()) {
					if (selectedStudentEntity.getmList().size() > 0) {
						for (KeciDetails.ListEntity listEntity : selectedStudentEntity.getmList()) {
							if (entity.getKeCiId().equals(listEntity.getKeCiId())) {
								mList.add(entity);
							}
						}
					}
				}
			}
			// This runs even when the code is not 1. In that case mList was already cleared, so
			// the list shows empty.
			adapter.setIsShowBtn(isShowBtn);// 是否显示底部按钮
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}
	}

	@Override
	public void onBackPressed() {
		// While the pop-up layout is flagged as shown, Back animates it away and keeps the screen
		// open.
		if (isShowPop) {
			isShowPop = false;
			LayoutAnimManeger.bottonHighLayout(this, llPopLayout);
		} else {
			finish();
		}
	}

	boolean isShowPop = false;

	private void confirmClasses() {
		// Answering yes opens a text dialog, and an empty reason there shows a toast without
		// submitting. Answering no submits with whatever tiaoKeReason already holds.
		DialogHelper.showComfirmTwo(TiaoKeActivity.this, "是否输入调课理由？", "", "是", "否", false,
				new DialogHelper.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == R.id.btn_1) {
							DialogHelper.commentTwoDialog(TiaoKeActivity.this, new DialogHelper.OnReplayResultListener() {
								@Override
								public void onEdittextResult(String content) {
									if (TextUtils.isEmpty(content)) {
										SuperToastManager.makeText(TiaoKeActivity.this, "请输入调课理由", Toast.LENGTH_LONG).show();
									} else {
										tiaoKeReason = content;
										confirmTiaoKe();
									}
								}
							});
						} else if (v.getId() == R.id.btn_2) {
							confirmTiaoKe();
						}
					}
				});
	}

	/**
	 * 拼接学生Id
	 */
	public void JoiningTogetherStudentId() {
		// Builds a comma-joined id list with a trailing comma and skips empty ids; for example,
		// ids a and b give "a,b,". An empty or null list leaves studentId as it was.
		if (selectedStudentEntity.getmList() != null && selectedStudentEntity.getmList().size() > 0) {
			StringBuffer stringBuffer = new StringBuffer();
			for (KeciDetails.ListEntity entity : selectedStudentEntity.getmList()) {
				if (!TextUtil.isEmpty(entity.getHaiZiId())) {
					stringBuffer.append(entity.getHaiZiId());
					stringBuffer.append(",");
				}
			}
			studentId = stringBuffer.toString();
		}
	}

	private String studentId;

	private void confirmTiaoKe() {
		progressbar.setVisibility(View.VISIBLE);
		JoiningTogetherStudentId();
		// Split before the check below. temp is only indexed when tempTime holds a picked value,
		// so an empty tempTime is never indexed.
		String temp[] = tempTime.split(" ");
		ConfirmTiaoKeHandler confirmTiaoKeHandler = new ConfirmTiaoKeHandler();
		RequestParams params = new RequestParams();
		params.put("oldKeCiId", keCiId);
		params.put("newKeCiId", newKeCiId);
		params.put("state", state);
		params.put("comment", tiaoKeReason);
		if (!TextUtil.isEmpty(studentId) && studentId.split(",").length > 0) {
			params.put("haiZiId", studentId);
			// Without a picked room, the lesson's original room id from the load is used. If that
			// is empty too, submission stops with a toast.
			if (TextUtil.isEmpty(roomId)) {
				roomId = oldJiaoShiId;
			}
			// no new time chosen: keep the original one
			if (TextUtil.isEmpty(tempTime) || "请选择调课时间".equals(tempTime)) {
				params.put("time", oldTime);
			} else {
				// Sends token 0 (the date) and token 2 (the time) of the picked string, then
				// appends seconds as ":00", matching the oldTime format.
				params.put("time", temp[0] + " " + temp[2] + ":00");
			}

			if (TextUtil.isEmpty(roomId)) {
				showToast("教室不能为空");
				progressbar.setVisibility(View.GONE);
			} else {
				params.put("roomId", roomId);
				params.put("checkAll", checkAll);
				// The current user's name from the application user object is sent along with the
				// change.
				params.put("ruanKoName", MyApplication.getInstance().getUser_2().getYongHuMing());
				CLog.i(TAG, APPFINAL.URL_QUEREN_TIAOKE + "?" + params.toString());
				MyApplication.ahc.post(APPFINAL.URL_QUEREN_TIAOKE, params, confirmTiaoKeHandler);
			}
		} else {
			progressbar.setVisibility(View.GONE);
			showToast("孩子ID不能为空");
		}
	}

	/**
	 * 确认调课的Handler
	 */
	private class ConfirmTiaoKeHandler extends JsonHttpResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			progressbar.setVisibility(View.GONE);
			// Code 0 means success for this endpoint. The event and finish happen only when data
			// is non-empty, and data is what the event carries as its keCiId.
			if (response.optInt("code") == 0) {
				showToast("调课成功");
				if (!TextUtil.isEmpty(response.optString("data"))) {
					TiaoKeEvent event = new TiaoKeEvent();
					event.setKeCiId(response.optString("data"));
					EventCenter.getInstance().post(event);
					finish();
				}
			} else {
				// On failure, the server's msg is shown only when present, and the progress bar
				// was already hidden above.
				if (!TextUtil.isEmpty(response.optString("msg"))) {
					showToast(response.optString("msg"));
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			progressbar.setVisibility(View.GONE);
		}
	}

	ConfirmKeCiHandler confirmKeCiHandler;
	LeaveHandler leaveHandler;
	TruancyHandler truancyHandler;

	/**
	 * 确认调课
	 */
	@OnClick(R.id.tv_confirm_tiaoke)
	public void confirmTiaoke() {
		// Submission is blocked only when both the time label still shows the prompt and the
		// address equals the original place. A change to either one lets it through.
		if ("请选择调课时间".equals(keciDetailsTime.getText().toString())
				&& keciDetailsAddress.getText().toString().equals(originalPlace == null ? "" : originalPlace)) {
			showToast("您还未做任何调整!");
		} else {
			confirmClasses();
		}
	}

	private class ConfirmKeCiHandler extends JsonHttpResponseHandler {
		SoftReference<TiaoKeActivity> main;

		public ConfirmKeCiHandler(TiaoKeActivity main) {
			this.main = new SoftReference<>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			dismissProgressDialog();
			int code = response.optInt("code");
			String msg = response.optString("message");
			// Code 1 means success. The handler then sets RESULT_OK, clears the selection count
			// and the select-all state, and reloads through getDate. The error text comes from the
			// "message" key.
			if (code == 1) {
				setResult(RESULT_OK);
				selectedNumber = 0;
				adapter.setSelectedNUm(0);
				keciDetailsQuanxuan.setSelected(false);
				getDate();
			} else {
				showToast(msg);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dismissProgressDialog();
		}
	}

	private class LeaveHandler extends JsonHttpResponseHandler {
		SoftReference<TiaoKeActivity> main;

		public LeaveHandler(TiaoKeActivity main) {
			this.main = new SoftReference<>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			dismissProgressDialog();
			int code = response.optInt("code");
			String msg = response.optString("message");
			// On success it also hides the pop-up layout before reloading, so isShowPop and the
			// animation stay in step.
			if (code == 1) {
				isShowPop = false;
				selectedNumber = 0;
				adapter.setSelectedNUm(0);
				LayoutAnimManeger.bottonHighLayout(TiaoKeActivity.this, llPopLayout);
				setResult(RESULT_OK);
				getDate();
			} else {
				showToast(msg);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dismissProgressDialog();
		}
	}

	private class TruancyHandler extends JsonHttpResponseHandler {
		SoftReference<TiaoKeActivity> main;

		public TruancyHandler(TiaoKeActivity main) {
			this.main = new SoftReference<>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			dismissProgressDialog();
			int code = response.optInt("code");
			String msg = response.optString("message");
			// Same success path as the leave handler: it hides the pop-up, resets the selection,
			// sets RESULT_OK and reloads the details.
			if (code == 1) {
				isShowPop = false;
				selectedNumber = 0;
				adapter.setSelectedNUm(0);
				LayoutAnimManeger.bottonHighLayout(TiaoKeActivity.this, llPopLayout);
				setResult(RESULT_OK);
				getDate();
			} else {
				showToast(msg);
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dismissProgressDialog();
		}
	}
}
