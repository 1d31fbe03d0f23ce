/*
 * Lets the user pick a replacement classroom from a list and returns the picked entry to the
 * caller. initData fills mData either from a TiaoKeJiaoShiEntity passed in the intent or, when
 * that is absent or empty, from an asynchronous request in queryClassroom. Both paths run the same
 * marking pass over mData using newJiaoShiId and yuanJiaoShiId. A tap, handled in initCorl, leaves
 * only that entry selected and finishes with RESULT_OK and the entry under the "classroom" extra.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TiaoKeClassroomAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiDetailEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiEntity;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TiaoKePlaceActivity extends BaseToolBarActivity{

    @InjectView(R.id.tv_original_classroom)
    TextView tv_original_classroom;
    @InjectView(R.id.lv_classroom)
    ListView lv_classroom;
    private String yuanJiaoShiId;//原教室id
    private String newJiaoShiId;//新教室id
    /**
     * Created in initData on both paths around the same mData list, so changes to mData reach the
     * list view only through notifyDataSetChanged or the adapter's own calls.
     */
    private TiaoKeClassroomAdapter mAdapter;
    // 数据信息
    private List<TiaoKeJiaoShiDetailEntity> mData;
    private TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity;
    private String classScheduleId;
    private String keCiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_classroom);
        ButterKnife.inject(this);
        initData();
        initCorl();
    }

    private void initCorl() {
        lv_classroom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped entry's flag, then the loop clears the flag at every other
                // index, so at most one entry is selected when the result is sent.
                if(mData.get(position)!=null && mData.get(position).isSelected()){
                    mData.get(position).setSelected(false);
                }else{
                    mData.get(position).setSelected(true);
                }
                int i = 0;
                for(TiaoKeJiaoShiDetailEntity entity : mData){
                    if(i!=position)
                        entity.setSelected(false);
                    i++;
                }
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The tapped entry is returned whatever its flag ended as, so tapping an already
                // selected entry still sends it back.
                intent.putExtra("classroom",mData.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    private void initData() {
        mData = new ArrayList<>();

        // Only the text before the first space is shown; for example "A101 East" shows "A101".
        if(!TextUtil.isEmpty(getIntent().getStringExtra("originalPlace")))
            tv_original_classroom.setText(getIntent().getStringExtra("originalPlace").split(" ")[0]);
        yuanJiaoShiId = getIntent().getStringExtra("yuanJiaoShiId");
        newJiaoShiId = getIntent().getStringExtra("newJiaoShiId");
        tiaoKeJiaoShiEntity = (TiaoKeJiaoShiEntity) getIntent().getSerializableExtra("tiaoKeJiaoShiEntity");
        classScheduleId = getIntent().getStringExtra("classScheduleId");

        // Data handed in by the caller avoids a network request; only a null entity or a null or
        // empty data list falls through to queryClassroom.
        if(tiaoKeJiaoShiEntity!=null && tiaoKeJiaoShiEntity.getData()!=null && !tiaoKeJiaoShiEntity.getData().isEmpty()){
            mData.addAll(tiaoKeJiaoShiEntity.getData());
            mAdapter = new TiaoKeClassroomAdapter
                    (this, mData);
            lv_classroom.setAdapter(mAdapter);
            // i is the index of entity, used for the adapter calls. With newJiaoShiId "B" and
            // yuanJiaoShiId "A" over ids [A, B], index 0 gets showDefaultClassroom(0) and index 1
            // gets updateItem(1); with newJiaoShiId empty, index 0 gets both calls and index 1
            // none.
            int i = 0;
            for(TiaoKeJiaoShiDetailEntity entity : mData){
                if(!TextUtil.isEmpty(newJiaoShiId) && newJiaoShiId.equals(entity.getJiaoShiId())){
                    mAdapter.updateItem(i);
                }else if(TextUtil.isEmpty(newJiaoShiId)){
                    if(!TextUtil.isEmpty(yuanJiaoShiId) && yuanJiaoShiId.equals(entity.getJiaoShiId())){
                        mAdapter.showDefaultClassroom(i);
                        mAdapter.updateItem(i);
                    }
                }else{
                    if(!TextUtil.isEmpty(yuanJiaoShiId) && yuanJiaoShiId.equals(entity.getJiaoShiId())){
                        mAdapter.showDefaultClassroom(i);
                    }
                }
                i++;
            }
        }else{
            // The adapter is attached to the empty mData first so the request callback can fill
            // that same list and notify it.
            mAdapter = new TiaoKeClassroomAdapter
                    (this, mData);
            lv_classroom.setAdapter(mAdapter);
            queryClassroom();
        }
    }

    private void queryClassroom() {
        // Only classScheduleId is sent; it is null when the intent carried no such extra.
        HashMap<String, Object> pams = new HashMap<String, Object>();
        pams.put("classScheduleId",classScheduleId);
        Log.e(TAG, "queryClassroom: "+classScheduleId );
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.QUERY_CLASS_ROOM,1,pams,new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // mData is emptied before the response is checked, so a non-zero code or missing
                // data leaves the list with no entries.
                mData.clear();
                TiaoKeJiaoShiEntity tempTiaoKeJiaoShiEntity = JSON.parseObject(result, TiaoKeJiaoShiEntity.class);
                // Code 0 is the success case; any other code, or an empty data list, shows the
                // response's msg as a toast when msg is not empty.
                if(tempTiaoKeJiaoShiEntity!=null && tempTiaoKeJiaoShiEntity.getCode()==0){
                    if(tempTiaoKeJiaoShiEntity.getData()!=null && !tempTiaoKeJiaoShiEntity.getData().isEmpty()){
                        mData.addAll(tempTiaoKeJiaoShiEntity.getData());
                        mAdapter.notifyDataSetChanged();
                        // Same marking pass as in initData, run after the adapter is told about
                        // the new entries.
                        int i = 0;
                        for(TiaoKeJiaoShiDetailEntity entity : mData){
                            if(!TextUtil.isEmpty(newJiaoShiId) && newJiaoShiId.equals(entity.getJiaoShiId())){
                                mAdapter.updateItem(i);
                            }else if(TextUtil.isEmpty(newJiaoShiId)){
                                if(!TextUtil.isEmpty(yuanJiaoShiId) && yuanJiaoShiId.equals(entity.getJiaoShiId())){
                                    mAdapter.showDefaultClassroom(i);
                                    mAdapter.updateItem(i);
                                }
                            }else{
                                if(!TextUtil.isEmpty(yuanJiaoShiId) && yuanJiaoShiId.equals(entity.getJiaoShiId())){
                                    mAdapter.showDefaultClassroom(i);
                                }
                            }
                            i++;
                        }
                    }else if(!TextUtil.isEmpty(tempTiaoKeJiaoShiEntity.getMsg())){
                        showToast(tempTiaoKeJiaoShiEntity.getMsg());
                    }
                }else if(tempTiaoKeJiaoShiEntity!=null && !TextUtil.isEmpty(tempTiaoKeJiaoShiEntity.getMsg())){
                    showToast(tempTiaoKeJiaoShiEntity.getMsg());
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * Resource ids for the toolbar hooks of BaseToolBarActivity: a title string and a back icon on
     * the left, with 0 returned for the left text, right text and right icon.
     */
    @Override
    protected int getTitleText() {
        return R.string.modify_the_classroom;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightText() {
        return 0;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

}
