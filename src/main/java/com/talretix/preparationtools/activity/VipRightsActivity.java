/*
 * Reuses VipGuideActivity's data and presenter setup with its own layout and title. A tap sends
 * the item at that position of the parent's mDatas to VipBuyActivity under the VipDetail key.
 * onCreate first runs the parent's whole onCreate, including its layout, binding, EventBus
 * registration and init. It then sets activity_vip_rights, binds the views to it and calls init
 * once more.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.VipGuideAdapter1_;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;

import java.util.HashMap;
import java.util.List;

public class VipRightsActivity extends VipGuideActivity {
    @InjectView(R.id.listview)
    ListView listview;
    VipGuideAdapter1_ mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_rights);
        ButterKnife.inject(this);
        init();
    }


    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int getTitleText() {
        return R.string.title_activity_vip_rights;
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
    public void onVipSuccess(HuoQuHuiYuanLieBiaoResult result) {
    }

    /**
     * mAdapter here is this class's field, not the parent's, so the item is read from the data
     * list that the parent's list shows.
     */
    @Override
    public void onItemClick(int position) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        // The parent's init adds no header, so the tap position indexes mDatas directly.
        extras.put("VipDetail", getDatas().get(position));
        skipIntent(VipBuyActivity.class, extras, false);
    }

    @Override
    public List<HuiYuanInfo> getDatas() {
        return mDatas;
    }
}
