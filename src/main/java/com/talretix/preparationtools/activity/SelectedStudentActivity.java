/*
 * Lets the user pick students from a list passed in the intent. An attendance roster under
 * "studentList" is used first, its entries converted to HaiZiEntity; otherwise the children of a
 * ClassAttendanceBean are used. Tapping a row toggles that entry's selected flag. Save returns a
 * SelectedChildEntity holding the checked entries with RESULT_OK.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.SelectedStudentAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ClassAttendanceBean;
import com.talretix.preparationtools.entity.HaiZiEntity;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.SelectedChildEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectedStudentActivity extends BaseToolBarActivity{


    /**
     * Filled by ButterKnife.inject in onCreate, so it is null before that call.
     */
    @InjectView(R.id.lv_selected_student)
    ListView lv_selected_student;

    private List<HaiZiEntity> mList;
    private SelectedChildEntity selectedChildEntity;
    private SelectedStudentAdapter mAdapter;
    private ClassAttendanceBean classAttendanceBean;
    /**
     * Collects the selected entries when save is pressed. It is filled only on save, just before
     * the activity finishes.
     */
    private List<HaiZiEntity> tempList;
    private List<KeciTingKeMingDanBean.DataBean> studentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectedstudentactivity);
        // Must follow setContentView so that the injector can find the list view. initData then
        // needs the field to attach the adapter, and initCrol relies on mAdapter existing.
        ButterKnife.inject(this);
        initData();
        initCrol();
    }

    private void initCrol() {
        lv_selected_student.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag lives on the shared entity, so the adapter picks up the change once it
                // is notified.
                if (mList.get(position).isSelected()){
                    mList.get(position).setSelected(false);
                }else{
                    mList.get(position).setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {

        studentList = (List<KeciTingKeMingDanBean.DataBean>) getIntent().getSerializableExtra("studentList");
        classAttendanceBean = (ClassAttendanceBean) getIntent().getSerializableExtra("classAttendanceBean");
        mList = new ArrayList<>();
        tempList = new ArrayList<>();

        if (studentList!=null) {
            // A single student is preselected so that save returns them without a tap. With two or
            // more, every entry starts unselected.
            if (studentList.size()==1){
                for (KeciTingKeMingDanBean.DataBean entity : studentList) {
                    HaiZiEntity haiZiEntity = new HaiZiEntity();
                    haiZiEntity.setStudentName(entity.getName());
                    haiZiEntity.setHaiZiId(entity.getTssId());
                    haiZiEntity.setSelected(true);
                    mList.add(haiZiEntity);
                }
            }else{
                for (KeciTingKeMingDanBean.DataBean entity : studentList) {
                    HaiZiEntity haiZiEntity = new HaiZiEntity();
                    haiZiEntity.setStudentName(entity.getName());
                    haiZiEntity.setHaiZiId(entity.getTssId());
                    haiZiEntity.setSelected(false);
                    mList.add(haiZiEntity);
                }
            }

        } else if (classAttendanceBean !=null && classAttendanceBean.getHaiZiList()!=null) {
            if (classAttendanceBean.getHaiZiList().size()==1){
                for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
                    entity.setSelected(true);
                    mList.add(entity);
                }
            }else{
                for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
                    entity.setSelected(false);
                    mList.add(entity);
                }
            }

        }
        // The adapter is given mList itself, so toggles made in the click listener appear after
        // notifyDataSetChanged.
        mAdapter = new SelectedStudentAdapter(this,mList);
        lv_selected_student.setAdapter(mAdapter);
    }

    @Override
    protected int getTitleText() {
        return R.string.selected_student;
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
        return R.string.save;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        for (HaiZiEntity entity : mList) {
            if (entity.isSelected()){
                tempList.add(entity);
            }
        }
        selectedChildEntity = new SelectedChildEntity();
        // If nothing is selected, the child list is left unset, and the caller still receives an
        // empty SelectedChildEntity with RESULT_OK.
        if (tempList.size()>0){
            selectedChildEntity.setChildList(tempList);
        }
        Intent intent = new Intent();
        intent.putExtra("selectedChildEntity",selectedChildEntity);
        setResult(RESULT_OK,intent);
        finish();
    }
}
