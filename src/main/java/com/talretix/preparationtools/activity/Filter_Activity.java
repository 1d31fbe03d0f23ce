/*
 * Shows a filter screen of four expandable groups (price, subject, stage and grade), each opening
 * a grid of choices, and returns the chosen labels to the caller. initData builds three structures
 * indexed 0 to 3 in that order: the header titles, the current selection per group, and a map from
 * header title to its choices. The adapter reads all three and reports taps back through
 * onGridItemClick. Picking a grade sets the matching stage, and picking a stage clears the grade
 * and narrows the grade choices. The confirm button sends all four selections back with RESULT_OK.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ExpandableListAdapter;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.view.AnimatedExpandableListView;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Filter_Activity extends BaseActivity implements ExpandableListAdapter.OnGridViewItemClick {

	private AnimatedExpandableListView mExpandablelistView;

    private List<String> listDataHeader;

    private HashMap<String, List<String>> listDataChild;
    private List<String> listDataSelected;
    private ExpandableListAdapter adapter;

    private String subject;
    private String grade;
    private String stages;
    private String price;

    private RelativeLayout rl_back_filter;
    private RelativeLayout rl_comfi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.filter_activity);
        mExpandablelistView = (AnimatedExpandableListView) findViewById(R.id.epListview);
        
        rl_back_filter = (RelativeLayout) findViewById(R.id.rl_back_filter);
        rl_comfi = (RelativeLayout) findViewById(R.id.rl_comfi);
        
        rl_back_filter.setOnClickListener(this);
        rl_comfi.setOnClickListener(this);
        
        mExpandablelistView.setGroupIndicator(null); // 隐藏Group指示器
        
        initData();
        adapter = new ExpandableListAdapter(this,
        		listDataHeader, listDataSelected,listDataChild );
        
        // setting list adapter
        mExpandablelistView.setAdapter(adapter);
        
        // First collapses the group recorded in expandedPosition, then toggles the tapped group.
        // Returning true tells ExpandableListView the click is handled, so its own expand/collapse
        // does not also run.
        mExpandablelistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // 先收起上一次展开的Group，再切换当前Group
                if (mExpandablelistView.isGroupExpanded(expandedPosition)) {
                	mExpandablelistView.collapseGroupWithAnimation(expandedPosition);
                }
                
                if (mExpandablelistView.isGroupExpanded(groupPosition)) {
                    mExpandablelistView.collapseGroupWithAnimation(groupPosition);
                    // After a collapse the record resets to 0, so the next click treats group 0
                    // (price) as the previously opened one.
                    expandedPosition = 0;
                }else {
                    mExpandablelistView.expandGroupWithAnimation(groupPosition);
                    expandedPosition = groupPosition;
                }
                return true;
            }
        });
    }
    
    /**
     * Defaults to 0, the price group, before any group has been opened.
     */
    private int expandedPosition; // 记录上一次展开的Group的position的值。
    
	@Override
	public void initView() {
		
	}

	@Override
	public void initUtils() {
		
	}
	

	@Override
	public void Control() {
		
	}


	private void initData(){

		// Subject, stage and grade arrive as int codes (default 0) and are turned into names
		// through Dictionary, while price arrives as a string. Any missing result becomes "", so
		// the selection list holds no null entries.
		price = getIntent().getStringExtra("price");
		subject = Dictionary.getXueKeName(getIntent().getIntExtra("subject", 0));
		stages = Dictionary.getXueDuanName(getIntent().getIntExtra("stages", 0));
		grade = Dictionary.getNianjiName(getIntent().getIntExtra("grade", 0));
		
		CLog.i(TAG, "price = "+price+",sub = "+subject+",sta = "+stages+",gra = "+grade);
		
		if (price == null) {
			price = "";
		}
		if (subject == null) {
			subject = "";
		}
		if (stages == null) {
			stages = "";
		}
		if (grade == null) {
			grade = "";
		}

		// listDataSelected and listDataHeader share one fixed order: 0 price, 1 subject, 2 stage,
		// 3 grade. onClick and onGridItemClick rely on these indexes.
		listDataSelected = new ArrayList<String>();
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		listDataSelected.add(price);
		listDataSelected.add(subject);
		listDataSelected.add(stages);
		listDataSelected.add(grade);

		// 设置大标题
		listDataHeader.add("价格");
		listDataHeader.add("学科");
		listDataHeader.add("学段");
		listDataHeader.add("年级");

		// 设置子标签
		List<String> tempjiage = new ArrayList<String>();
		tempjiage.add("少于50");
		tempjiage.add("50~100");
		tempjiage.add("100~200");
		tempjiage.add("200~300");
		tempjiage.add("300~400");
		tempjiage.add("400~500");
		tempjiage.add("500~600");
		tempjiage.add("600~700");
		tempjiage.add("大于700");

		List<String> tempxueke = Arrays.asList(Dictionary.XUE_KE);
		List<String> tempxueduan = Arrays.asList(Dictionary.XUE_DUAN);
		List<String> tempnainji = Arrays.asList(Dictionary.NIAN_JI);

		// Adding child data
		listDataChild.put(listDataHeader.get(0), tempjiage);
		listDataChild.put(listDataHeader.get(1), tempxueke);
		listDataChild.put(listDataHeader.get(2), tempxueduan);
		listDataChild.put(listDataHeader.get(3), tempnainji);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back_filter:
				this.finish();
				break;
			case R.id.rl_comfi:
				Intent intent = new Intent();
				// Subject, stage and grade go back as names, not the int codes read in initData,
				// under the same extra keys.
				intent.putExtra("price", listDataSelected.get(0));
				intent.putExtra("subject", listDataSelected.get(1));
				intent.putExtra("stages", listDataSelected.get(2));
				intent.putExtra("grade", listDataSelected.get(3));
				setResult(RESULT_OK, intent); 
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void setContentView() {
		
	}

	@Override
	public void onGridItemClick(int groupPosition, int gridPosition, String text) {
		mExpandablelistView.collapseGroupWithAnimation(groupPosition);
		if (!text.equals(listDataSelected.get(groupPosition))) {
			// The tapped label is stored first. Then a grade change (group 3) overwrites the stage
			// with Dictionary.isXueDuanInNianji(text), and a stage change (group 2) takes the
			// branch below.
			listDataSelected.set(groupPosition, text);
			
			String old_stage = listDataSelected.get(2);
			String old_grade = listDataSelected.get(3);
			// 如果改变的是年级，学段也随之改变
			if (groupPosition == 3) {	
				// 得到当前年级对应的学段，给学段赋值
				listDataSelected.set(2, Dictionary.isXueDuanInNianji(text));
			}
			// 如果改变的是学段
			if (groupPosition == 2) {
				// The grade is cleared and group 3's choices are replaced by
				// Dictionary.getNianjiByXueDuan(text). For example, after picking a stage the
				// selections read [price, subject, that stage, ""] until a grade is chosen.
				listDataSelected.set(3, "");
				// 得到当前学段对应的年级，用于更新适配器
				List<String> tempnainjis = Dictionary.getNianjiByXueDuan(text);
				listDataChild.put(listDataHeader.get(3), tempnainjis);
			}
			// A single refresh after all list edits, so the adapter redraws from the updated
			// selections and grade choices.
			adapter.notifyDataSetChanged();
		}
	}

}
