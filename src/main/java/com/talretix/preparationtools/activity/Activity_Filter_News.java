/*
 * Shows five single-choice filter groups, seeds them from the launching Intent's extras, and
 * returns the chosen values as result extras. Each group uses its own grid adapter, and each
 * adapter's listener writes its pick into one shared ShaiXuanResult. The price value can also come
 * from a flow tag layout, which writes to the same field, so whichever fires last wins. onCreate
 * must look up the views before initData binds adapters to them, and initParams must fill mResult
 * before initData copies its values into each adapter's clickPosition. The toolbar's right button
 * resets every group to "全部" and stores that as the result without closing the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGridShaiXuanAdapterThree;
import com.talretix.preparationtools.adapter.SingleSelectTagAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ScrollViewWithGridView;
import com.talretix.preparationtools.view.singleselecttagview.FlowTagLayout;
import com.talretix.preparationtools.view.singleselecttagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资源筛选页面
 * 
 */

public class Activity_Filter_News extends BaseToolBarActivity {
	/**
	 * These five keys are used both to read the incoming selection in initParams and to write the
	 * outgoing result, so a caller reads its answer back under the same names it sent.
	 */
	public static String XUEKE_STR = "XUEKE_STR";
	public static String LEIXING_STR = "LEIXING_STR";
	public static String JIAGE_STR = "JIAGE_STR";

	public static String XUEDUAN_STR = "XUEDUAN_STR";
	public static String NIANJI_STR = "NIANJI_STR";

	/**
	 * Copies of the incoming extras; after initParams only jiage_str is read again, to preselect
	 * the flow tag.
	 */
	String xueke_str = "";
	String jiage_str = "";
	String leixing_str = "";
	String xueduan_str = "";
	String nianji_str = "";
	private ScrollViewWithGridView gridview_xueduan;
	private ScrollViewWithGridView gridview_nianji;
	private ScrollViewWithGridView gridview_xueke;
	private ScrollViewWithGridView rg_jiage;
	private ScrollViewWithGridView rg_leixing;
	private FlowTagLayout size_flow_layout_jiage;
	private SingleSelectTagAdapter<String> mSizeTagAdapter;
	private Button ok;
	private TextView clear;
	private TextView back;

	private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_nianji;
	private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueke;
	private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_jiage;
	private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_leixing;
	private MyGridShaiXuanAdapterThree myGridShaiXuanAdapter_xueduan;
	private List<String> nianjiList = new ArrayList<String>();
	private List<String> xuekeList = new ArrayList<String>();
	/**
	 * Single source of the current selection: the listeners write it, and the ok button and
	 * resetFilter read it.
	 */
	private ShaiXuanResult mResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_news);
		findView();
		initParams();
		initCtrol();
		initData();
	}

	/**
	 * getStringExtra returns null for an absent key, so a field whose extra was not sent becomes
	 * null here instead of keeping ShaiXuanResult's "全部" default.
	 */
	private void initParams() {
		mResult = new ShaiXuanResult();
		xueduan_str = getIntent().getStringExtra(XUEDUAN_STR);
		xueke_str = getIntent().getStringExtra(XUEKE_STR);
		nianji_str = getIntent().getStringExtra(NIANJI_STR);
		jiage_str = getIntent().getStringExtra(JIAGE_STR);
		leixing_str = getIntent().getStringExtra(LEIXING_STR);
		mResult.xueduan = xueduan_str;
		mResult.nianji = nianji_str;
		mResult.leixing = leixing_str;
		mResult.xueke = xueke_str;
		mResult.jiage = jiage_str;
	}

	private void findView() {
		rg_leixing = (ScrollViewWithGridView) findViewById(R.id.gridview_leixing);
		rg_jiage = (ScrollViewWithGridView) findViewById(R.id.gridview_jiage);
		gridview_xueke = (ScrollViewWithGridView) findViewById(R.id.gridview_xueke);
		gridview_nianji = (ScrollViewWithGridView) findViewById(R.id.gridview_nianji);
		gridview_xueduan = (ScrollViewWithGridView) findViewById(R.id.gridview_xueduan);
		// 价格 - 现在的筛选那展示是用tagFlow
		size_flow_layout_jiage = (FlowTagLayout) findViewById(R.id.size_flow_layout_jiage);
		ok = (Button) findViewById(R.id.ok);
		clear = (TextView) findViewById(R.id.tv_clear);
		back = (TextView) findViewById(R.id.tv_back);
	}

	@Override
	protected int getTitleText() {
		return R.string.filte;
	}

	@Override
	protected int getRightText() {
		return R.string.clear;
	}

	/**
	 * The toolbar's right button, whose label comes from getRightText, triggers the reset.
	 */
	@Override
	protected void onRightButtonTextClick(View v) {
		super.onRightButtonTextClick(v);
		resetFilter();
	}

	private void initCtrol() {

	}

	/**
	 * Each grid follows the same steps: create the adapter, set clickPosition from mResult so the
	 * incoming value shows as selected, attach a listener that writes back into mResult, fill it
	 * from a Dictionary array, then bind it to its view.
	 */
	private void initData() {
		myGridShaiXuanAdapter_leixing = new MyGridShaiXuanAdapterThree(this);
		myGridShaiXuanAdapter_leixing.clickPosition = mResult.leixing;
		myGridShaiXuanAdapter_leixing
				.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {

					@Override
					public void selectText(String xuanString) {
						mResult.leixing = xuanString;
					}
				});
		myGridShaiXuanAdapter_leixing.setRefresh(Arrays
				.asList(Dictionary.ZIYUAN_LEIXING));
		rg_leixing.setAdapter(myGridShaiXuanAdapter_leixing);

		myGridShaiXuanAdapter_jiage = new MyGridShaiXuanAdapterThree(this);
		myGridShaiXuanAdapter_jiage.clickPosition = mResult.jiage;
		myGridShaiXuanAdapter_jiage.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {

			@Override
			public void selectText(String xuanString) {
				mResult.jiage = xuanString;
			}
		});
		myGridShaiXuanAdapter_jiage.setRefresh(Arrays.asList(Dictionary.JIA_GE));
		rg_jiage.setAdapter(myGridShaiXuanAdapter_jiage);

		// 价格筛选，用tagFlow
		mSizeTagAdapter = new SingleSelectTagAdapter<String>(this);
		// 设置标签的选择模式
		size_flow_layout_jiage.setTagCheckedMode(1);
		size_flow_layout_jiage.setAdapter(mSizeTagAdapter);
		size_flow_layout_jiage
				.setOnTagSelectListener(new OnTagSelectListener() {

					@Override
					public void onItemSelect(FlowTagLayout parent,
							List<Integer> selectedList) {
						// An empty or null selection leaves mResult.jiage as it was. Otherwise the
						// texts of all selected items are joined with no separator; for example,
						// selected indices [2] yield exactly the text of item 2.
						if (selectedList != null && selectedList.size() > 0) {
							StringBuilder sb = new StringBuilder();
							for (int index : selectedList) {
								sb.append(parent.getAdapter().getItem(index));
							}
							mResult.jiage = sb.toString();
						}
					}
				});
		// The tag adapter must be filled before setChildSelect, so the incoming price text has a
		// tag to match.
		mSizeTagAdapter.onlyAddAll(Arrays.asList(Dictionary.JIA_GE));
		if (!TextUtil.isEmpty(jiage_str)) {
			size_flow_layout_jiage.setChildSelect(jiage_str);
		}
		myGridShaiXuanAdapter_xueke = new MyGridShaiXuanAdapterThree(this);
		myGridShaiXuanAdapter_xueke.clickPosition = mResult.xueke;
		myGridShaiXuanAdapter_xueke
				.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {

					@Override
					public void selectText(String xuanString) {
						mResult.xueke = xuanString;
					}
				});
		myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
		gridview_xueke.setAdapter(myGridShaiXuanAdapter_xueke);

		myGridShaiXuanAdapter_nianji = new MyGridShaiXuanAdapterThree(this);
		myGridShaiXuanAdapter_nianji.clickPosition = mResult.nianji;
		myGridShaiXuanAdapter_nianji
				.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {
					@Override
					public void selectText(String xuanString) {
						mResult.nianji = xuanString;
					}
				});
		myGridShaiXuanAdapter_nianji.setRefresh(Arrays.asList(Dictionary.NIAN_JI));
		gridview_nianji.setAdapter(myGridShaiXuanAdapter_nianji);

		final int[] lastClick = new int[1];
		final int[] currentClick = new int[1];
		lastClick[0] = -1;
		currentClick[0] = -2;
		myGridShaiXuanAdapter_xueduan = new MyGridShaiXuanAdapterThree(this);
		myGridShaiXuanAdapter_xueduan.clickPosition = mResult.xueduan;
		myGridShaiXuanAdapter_xueduan
				.setSelectTextListener(new MyGridShaiXuanAdapterThree.SelectTextListener() {

					@Override
					public void selectText(String xuanString) {
						mResult.xueduan = xuanString;
					}
				});
		myGridShaiXuanAdapter_xueduan.setRefresh(Arrays
				.asList(Dictionary.XUE_DUAN));
		gridview_xueduan.setAdapter(myGridShaiXuanAdapter_xueduan);
		// Hands back all five current values, including any null from initParams, under the same
		// keys, then closes with RESULT_OK.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent inent = new Intent();
				inent.putExtra(XUEKE_STR, mResult.xueke);
				inent.putExtra(LEIXING_STR, mResult.leixing);
				inent.putExtra(XUEDUAN_STR, mResult.xueduan);
				inent.putExtra(NIANJI_STR, mResult.nianji);
				inent.putExtra(JIAGE_STR, mResult.jiage);
				setResult(RESULT_OK, inent);
				finish();
			}
		});
		// 清除
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// 取消
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

	}

	/**
	 * Sets every adapter's highlight and every mResult field to "全部", redraws the grids, and moves
	 * the price flow layout to its first tag. The Intent set at the end is only delivered when the
	 * activity finishes, and a later tap on ok replaces it with the values current at that time.
	 */
	private void resetFilter() {
		String all = "全部";
		myGridShaiXuanAdapter_leixing.clickPosition = all;
		myGridShaiXuanAdapter_jiage.clickPosition = all;
		myGridShaiXuanAdapter_xueke.clickPosition = all;
		myGridShaiXuanAdapter_nianji.clickPosition = all;
		myGridShaiXuanAdapter_xueduan.clickPosition = all;
		myGridShaiXuanAdapter_xueke.notifyDataSetChanged();
		myGridShaiXuanAdapter_nianji.notifyDataSetChanged();
		myGridShaiXuanAdapter_xueduan.notifyDataSetChanged();
		myGridShaiXuanAdapter_leixing.notifyDataSetChanged();
		myGridShaiXuanAdapter_jiage.notifyDataSetChanged();
		mResult.xueke = all;
		mResult.jiage = all;
		mResult.leixing = all;
		mResult.xueduan = all;
		mResult.nianji = all;
		// Only the subject and grade lists are reloaded; the other three grids are just redrawn by
		// the notifyDataSetChanged calls above.
		myGridShaiXuanAdapter_xueke.setRefresh(Arrays.asList(Dictionary.XUE_KE));
		myGridShaiXuanAdapter_nianji.setRefresh(Arrays
				.asList(Dictionary.NIAN_JI));
		size_flow_layout_jiage.setChildSelect(0);
		Intent inent = new Intent();
		// Each assignment inside putExtra stores "全部" into mResult again and passes that value on
		// as the extra.
		inent.putExtra(XUEKE_STR, mResult.xueke = all);
		inent.putExtra(LEIXING_STR, mResult.leixing = all);
		inent.putExtra(XUEDUAN_STR, mResult.xueduan = all);
		inent.putExtra(NIANJI_STR, mResult.nianji = all);
		inent.putExtra(JIAGE_STR, mResult.jiage = all);
		setResult(RESULT_OK, inent);
	}
	/**
	 * Holds the five current choices, each starting as "全部" until initParams overwrites it.
	 */
	public static final class ShaiXuanResult{
		public String xueke ="全部";
		public String jiage = "全部";
		public String leixing = "全部";
		public String xueduan = "全部";
		public String nianji = "全部";
	}
}
