/*
 * Fills one list, below a header row, with PinDao items built from a HuoQuHuiYuanLieBiaoResult,
 * and opens Activity_Channel_Detail for a tapped item. onCreate binds the views and registers with
 * EventBus and WatchListener; init then sets up the header, presenter and adapter and calls
 * getVips, and the presenter answers through onVipSuccess, onVipError or onVipFailure.
 * onVipSuccess rebuilds mDatas in place and stores the result, which the click handler requires.
 * Pull-to-refresh repeats getVips under the isLoading guard, and updateCount closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.VipGuideAdapter_;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;
import com.talretix.preparationtools.entity.PinDao;
import com.talretix.preparationtools.entity.PinDaoHuiYuan;
import com.talretix.preparationtools.mvp.presenters.VipPresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.IVipView;
import com.talretix.preparationtools.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VipGuideActivity_ extends BaseToolBarActivity implements IVipView, WatchListener.UpdateWatchListener {

    @InjectView(R.id.listview_channel)
    ListView listview;
    VipPresenterImpl mVipPresenterImpl;
    /**
     * This is the same list object the adapter received in init; onVipSuccess clears and refills
     * it rather than replacing it, so notifyDataSetChanged shows the new content.
     */
    protected List<PinDao> mDatas;
    private VipGuideAdapter_ mAdapter;
    /**
     * Holds the last result from onVipSuccess; it is null until the first success, and the click
     * handler ignores taps while it is null.
     */
    HuoQuHuiYuanLieBiaoResult huiYuanLieBiaoResult;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
int currentPage = 1;
    int meiYeShuLiang;

    boolean isLoading = false;
    /**
     * Text inside the header row; onVipSuccess hides it when the result has PinDaoHuiYuan entries
     * and shows it when there are none.
     */
    TextView tv_buy_more_channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        WatchListener.getInstance().addListener(this);
        init();
        initSwipeRefreshLayout();

        initCtrol();
    }

    private void initCtrol() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(huiYuanLieBiaoResult==null){
                    return;
                }
                int index=0;
                // Positions count the header row, so a tap at position 3 reads mDatas.get(2).
                if(huiYuanLieBiaoResult.getPinDaoHuiYuanList().size()>0){
                    index=position-1;
                }else{
                    index=position-1;
                }
                // the header view sits at position 0 and has no entry in mDatas
                if(index<0){
                    return;
                }
                Intent i=new Intent(VipGuideActivity_.this,Activity_Channel_Detail.class);
                // Passes the tapped PinDao's id and name under the keys pinDaoId and
                // pinDaoMingCheng.
                i.putExtra("pinDaoId",mDatas.get(index).getPinDaoId());
                i.putExtra("pinDaoMingCheng",mDatas.get(index).getPinDaoMingCheng());
                startActivity(i);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        // The spinner cycles through the four colours and uses the default size; with scaling on,
        // its pull ends 150 pixels from the top.
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setProgressViewEndTarget(true,150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isLoading stops overlapping refreshes; onVipSuccess, onVipError and onVipFailure
                // reset it.
                if (!isLoading) {
                    isLoading = true;
                    getVips();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WatchListener.getInstance().removeListener(this);
    }

    /**
     * EventBus.register throws for a subscriber that has no onEvent method, so this empty handler
     * keeps registration working; a CloseEvent changes nothing here.
     */
    public void onEvent(VipSucceedActivity.CloseEvent event) {
    }

    protected void init() {
        mDatas = new ArrayList<>();

        // Inflated without a parent because addHeaderView attaches it; tv_buy_more_channel is
        // looked up first so that onVipSuccess can toggle it.
        View container = LayoutInflater.from(this).inflate(R.layout.channel_title, null);
        tv_buy_more_channel = (TextView) container.findViewById(R.id.tv_buy_more_channel);


        mVipPresenterImpl = new VipPresenterImpl(this);
        mAdapter = new VipGuideAdapter_(this, mDatas);
        // The header goes in before setAdapter, which older platform versions require, and it
        // shifts every list position one above its mDatas index.
        listview.addHeaderView(container);
        listview.setAdapter(mAdapter);
        getVips();
    }

    @Override
    protected int getTitleText() {
        return R.string.vip;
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
        // setRefreshing(false) runs only when a pull started the load; the flag is cleared either
        // way so the next pull can load again.
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isLoading = false;
    }

    int count;

    @Override
    public void onVipEmpty() {

    }

    @Override
    public void onVipSuccess(HuoQuHuiYuanLieBiaoResult result) {
        huiYuanLieBiaoResult=result;
        mDatas.clear();
        // Each PinDaoHuiYuan is copied field by field into a new PinDao marked with
        // setPinDaoHuiYuan(true), so both kinds of entry share one list type.
        if(result.getPinDaoHuiYuanList().size()>0){
            count = result.getPinDaoHuiYuanList().size();

            tv_buy_more_channel.setVisibility(View.GONE);
            List<PinDaoHuiYuan> pinDaoHuiYuanList = result.getPinDaoHuiYuanList();
            for(int i=0;i<pinDaoHuiYuanList.size();i++){
                PinDao pinDao=new PinDao();
                // Only the last copied item gets a count: with three entries, the item at i = 2
                // gets setHuiYuanCount(3) and the others keep the PinDao default.
                if(i==pinDaoHuiYuanList.size()-1){
                    pinDao.setHuiYuanCount(i+1);
                }
                pinDao.setUrl(pinDaoHuiYuanList.get(i).getUrl());
                pinDao.setPinDaoFengMianUrl(pinDaoHuiYuanList.get(i).getPinDaoFengMianUrl());
                pinDao.setPinDaoId(pinDaoHuiYuanList.get(i).getPinDaoId());
                pinDao.setPinDaoMingCheng(pinDaoHuiYuanList.get(i).getPinDaoMingCheng());
                pinDao.setShanChuBiaoZhi(pinDaoHuiYuanList.get(i).getShanChuBiaoZhi());
                pinDao.setPinDaoHuiYuan(true);
                pinDao.setGuoQiShiJian(pinDaoHuiYuanList.get(i).getGuoQiShiJian());
                if(!TextUtil.isEmpty(pinDaoHuiYuanList.get(i).getGouMaiQiXian())){
                    pinDao.setGouMaiQiXian(pinDaoHuiYuanList.get(i).getGouMaiQiXian());
                }
                mDatas.add(pinDao);
            }
        }else{
            tv_buy_more_channel.setVisibility(View.VISIBLE);
        }

        if(result.getWeiGouMaiPinDaoList().size()>0){
            mDatas.addAll(result.getWeiGouMaiPinDaoList());
        }

        mAdapter.notifyDataSetChanged();

        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isLoading = false;
    }

    @Override
    public void onVipFailure(Throwable e) {
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isLoading = false;
    }

    @Override
    public void getVips() {
        mVipPresenterImpl.getVips();
    }



    @Override
    public void updateCount(int c) {
        // Any count update from WatchListener closes this screen; the value c is not used.
        finish();
    }

    @Override
    public void update() {

    }
}
