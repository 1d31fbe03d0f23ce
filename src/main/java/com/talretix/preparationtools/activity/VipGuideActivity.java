/*
 * Lists HuiYuanInfo entries through VipGuideAdapter and opens VipDetailActivity for a tapped item.
 * onCreate binds the views, registers with the default EventBus and calls init, which creates the
 * data list, presenter and adapter and then asks the presenter for entries through getVips. A
 * VipSucceedActivity.CloseEvent triggers getVips again, and the EventBus registration is undone in
 * onDestroy.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.VipGuideAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;
import com.talretix.preparationtools.mvp.presenters.VipPresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipGuideActivity extends BaseToolBarActivity implements IVipView, VipGuideAdapter.OnItemClickListener {

    @InjectView(R.id.listview)
    ListView listview;
    private VipGuideAdapter mAdapter;
    VipPresenterImpl mVipPresenterImpl;
    /**
     * Created empty in init and exposed through getDatas, which VipRightsActivity reads when an
     * item is tapped.
     */
    protected List<HuiYuanInfo> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_guide);
        ButterKnife.inject(this);
        // Registering before init lets a CloseEvent posted at any later point reach onEvent;
        // onDestroy unregisters so the bus stops holding this activity.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers by parameter type, so this runs for every VipSucceedActivity.CloseEvent
     * posted while the activity is registered.
     */
    public void onEvent(VipSucceedActivity.CloseEvent event) {
        //用户完成购买关闭引导页面，应该刷新当前会员信息
        getVips();
    }

    protected void init() {
        mDatas = new ArrayList<>();
        mVipPresenterImpl = new VipPresenterImpl(this);
        mAdapter = new VipGuideAdapter(this);
        listview.setAdapter(mAdapter);
        getVips();
    }

    @Override
    protected int getTitleText() {
        return R.string.title_activity_vip_guide;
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
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onVipError(String msg) {

    }

    @Override
    public void onVipEmpty() {

    }

    @Override
    public void onVipSuccess(HuoQuHuiYuanLieBiaoResult result) {

    }

    @Override
    public void onVipFailure(Throwable e) {

    }

    @Override
    public void getVips() {
        mVipPresenterImpl.getVips();
    }

    public List<HuiYuanInfo> getDatas() {
        return mDatas;
    }

    @Override
    public void onItemClick(int position) {
        HashMap<String, Object> extras = new HashMap<String, Object>();
        // Sends the adapter's item at the tapped position to VipDetailActivity under the key
        // VipDetail.
        extras.put("VipDetail", mAdapter.getItem(position));
        skipIntent(VipDetailActivity.class, extras, false);
    }
}
