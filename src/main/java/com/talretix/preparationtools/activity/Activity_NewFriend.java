/*
 * Shows the signed-in user's incoming friend requests as a paged list fetched from the server, ten
 * rows per page. onResume and pull-to-refresh clear mInfos and request page 1, and scrolling to
 * the last row requests the next page. One shared response handler appends each page to mInfos and
 * redraws the adapter. A row is deleted after a confirm dialog, or when a WatchListener
 * updateCount broadcast names its position, and it leaves the list only after the server answers.
 * A WatchListener update broadcast or a matching FinishEvent from EventBus closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alexvasilkov.android.commons.utils.Views;
import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.NewFriendsMsgAdapter_;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.NewFriendInfos;
import com.talretix.preparationtools.entity.NewHuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.event.FinishEvent;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_NewFriend extends BaseToolBarActivity implements NewFriendsMsgAdapter_.OnDeleteClickListener, AdapterView.OnItemClickListener, WatchListener.UpdateWatchListener {

    ListView lv_apply_group;
    private ViewHolder mViews;
    private NewFriendsMsgAdapter_ mAdapter;
    private Dialog deleteConfirm;
    int delPosition;
    SwipeRefreshLayout rfl_new_friend;
    /**
     * Page number sent with each list request; 1 is the first page, loadData raises it and resume
     * and refresh reset it to 1.
     */
    int dangQianYeMa = 1;
    int meiYeShuLiang = 10;
    /**
     * Rows of all loaded pages in server order; the adapter is built over this list, and both
     * response handlers change it.
     */
    List<NewFriendInfos> mInfos = new ArrayList<NewFriendInfos>();
    NewHaoYouJsonHttpResponseHandler newHaoYouHandler;
    DeleteItemHandler deleteItemHandler;
    private static final int REFRESH_NEWFRIEND_AND_APPLY = 0x20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_group);
        // Created once, so every list request made by this activity reports to the same handler
        // instance.
        newHaoYouHandler = new NewHaoYouJsonHttpResponseHandler(Activity_NewFriend.this);
        deleteItemHandler = new DeleteItemHandler(Activity_NewFriend.this);
        WatchListener.getInstance().addListener(this);
        // Must follow setContentView, because ViewHolder looks its views up in the inflated layout
        // and makes this activity the list's item click listener.
        mViews = new ViewHolder(Activity_NewFriend.this);
        lv_apply_group = (ListView) findViewById(R.id.lv_apply_group);
        rfl_new_friend = (SwipeRefreshLayout) findViewById(R.id.rfl_new_friend);
        // Paired with the unregister in onDestroy; onEvent below receives the FinishEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new adapter is bound on every resume, over the same mInfos list the handlers add to
        // and remove from.
        mAdapter = new NewFriendsMsgAdapter_(Activity_NewFriend.this, mInfos);
        lv_apply_group.setAdapter(mAdapter);

        // Each return to the screen, including back from the verify screen started in onItemClick,
        // drops the loaded rows and starts again from page 1.
        mInfos.clear();
        dangQianYeMa = 1;
        getNewFriendList();
        initCrol();
    }

    private void initCrol() {
        lv_apply_group.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // More is loaded only once scrolling has stopped and the last row is visible; with
                // 10 rows getCount() - 1 is 9, so the next page is requested once row 9 is on
                // screen.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        rfl_new_friend.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        rfl_new_friend.setSize(SwipeRefreshLayout.DEFAULT);
        rfl_new_friend.setProgressViewEndTarget(true, 150);
        rfl_new_friend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing before the request makes page 1 replace the list instead of being
                // appended to the rows already shown.
                mInfos.clear();
                dangQianYeMa = 1;
                getNewFriendList();
            }
        });
    }

    private void loadData() {
        // The page is advanced before the request, so after page 1 the next call asks for page 2
        // and its rows are appended.
        dangQianYeMa++;
        getNewFriendList();
    }

    private void getNewFriendList() {
        RequestParams params = new RequestParams();
        params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
        params.put("dangQianYeMa", dangQianYeMa);
        params.put("meiYeShuLiang", meiYeShuLiang);

        SysooLin.i(APPFINAL.xinDePengYouLieBiaoByZhongXinKuServer + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.xinDePengYouLieBiaoByZhongXinKuServer, params, newHaoYouHandler);

    }

    /**
     * Handles every page reply: it appends the page's rows to mInfos, stops the pull-to-refresh
     * spinner and redraws the list.
     */
    private class NewHaoYouJsonHttpResponseHandler extends JsonHttpResponseHandler {

        final String deleteFailed = Activity_NewFriend.this.getResources().getString(R.string.Delete_failed);
        //		SoftReference对象创建当时，还要依靠外界实例的引用
        SoftReference<Activity_NewFriend> main;

        public NewHaoYouJsonHttpResponseHandler(Activity_NewFriend main) {
            this.main = new SoftReference<Activity_NewFriend>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            // fastjson maps the whole reply onto NewHuoQuYongHuXiangQingResult, whose data list is
            // this page of requests.
            NewHuoQuYongHuXiangQingResult result = JSON.parseObject(response.toString(), NewHuoQuYongHuXiangQingResult.class);
            List<NewFriendInfos> tempList = result.getData();
            //获取请求信息不为空 添加到数组中
            if (tempList.size() > 0) {
                mInfos.addAll(tempList);
            }
            // Runs whether or not the page had rows, so an empty last page still ends the refresh.
            rfl_new_friend.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // No rows are added on failure; the spinner stops and a load-failed toast is shown.
            rfl_new_friend.setRefreshing(false);
            mAdapter.notifyDataSetChanged();
            showToast("加载失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing at destroy time is dismissed so its window does not outlive the
        // activity.
        if (deleteConfirm != null && deleteConfirm.isShowing()) {
            deleteConfirm.dismiss();
            deleteConfirm = null;
        }

        // Both unregistrations pair with onCreate, so neither the WatchListener singleton nor
        // EventBus keeps calling this destroyed activity.
        WatchListener.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(FinishEvent finishEvent) {
        // Only a FinishEvent whose mFinishActivityName equals the simple name Activity_NewFriend
        // closes this screen.
        if (Activity_NewFriend.class.getSimpleName().equals(finishEvent.mFinishActivityName)) {
            finish();
        }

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
    protected int getTitleText() {
        return R.string.new_friend;
    }

    @Override
    public void onDelete(View v, final int position) {
        // position is final so the listener deletes the row tapped when the dialog opened; the
        // dialog is kept in deleteConfirm for onDestroy.
        deleteConfirm = DialogHelper.showComfirm(Activity_NewFriend.this, "", "确定删除",
                "取消", "确认", new DialogHelper.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any button other than btn_1 sends the delete; btn_1 sends nothing.
                if (v.getId() != R.id.btn_1) {
                    deleteItem(position);
                }
            }
        });
    }

    /**
     * 监听回调
     */

    @Override
    public void update() {
        finish();
    }

    @Override
    public void updateCount(int position) {

        // A WatchListener updateCount broadcast deletes the row at that position with no confirm
        // dialog.
        deleteItem(position);
    }

    public void deleteItem(int position)
    {
        // Each delete gets its own handler holding the row it will remove.
        delPosition = position;
        DeleteItemHandler handler = new DeleteItemHandler(Activity_NewFriend.this);
        // The row object itself is kept, so the reply removes that row even if rows moved while
        // the request was pending; an index outside mInfos throws IndexOutOfBoundsException here.
        handler.delInfo = mInfos.get(position);
        RequestParams params = new RequestParams();
        params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
        params.put("liaoTianHaoYouShenQingId", "" + mInfos.get(position).getLiaoTianHaoYouShenQingId());   //新主键id
        MyApplication.ahc.post(APPFINAL.shanChuHaoYouShenQingByZhongXinKuServer, params, handler);
    }

    private class DeleteItemHandler extends JsonHttpResponseHandler {
        SoftReference<Activity_NewFriend> main;
        NewFriendInfos delInfo;

        public DeleteItemHandler(Activity_NewFriend main) {
            this.main = new SoftReference<Activity_NewFriend>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // Code 0 means the server deleted the request. Only then is the row removed locally,
            // the stored row.
            if (response.optInt("code") == 0) {
                mInfos.remove(delInfo);
                if (mInfos.isEmpty()) {
                    mViews.tv_empty.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // Any other code leaves mInfos unchanged and shows a delete-failed toast.
                showToast("删除失败");
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            // A transport failure shows nothing, and the row stays.
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }

    }

    @Override
    public void onAvaterClick(View v, int position) {
        Intent intent = new Intent(Activity_NewFriend.this, Activity_AddFriendDetail.class);
        // The detail screen receives the tapped row's user id as haoyouId.
        intent.putExtra("haoyouId", mAdapter.getItem(position).getYongHuId());
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flag 0 opens the verify screen for result with request code 100, passing the position as
        // a String and the row as msg, which putExtra accepts only as Serializable or Parcelable;
        // other values open nothing.
        if (mAdapter.getItem(position).getHaoYouBiaoZhi() == 0) {
            startActivityForResult(new Intent(Activity_NewFriend.this, Activity_FriendVerify_Detail.class).putExtra("position", position + "").putExtra("msg", mAdapter.getItem(position)), 100);
        } else if (mAdapter.getItem(position).getHaoYouBiaoZhi() == 1) {

        }
    }


    private static final class ViewHolder {
        private ListView lv_apply_group;
        private TextView tv_empty;

        public ViewHolder(Activity_NewFriend activity) {
            lv_apply_group = Views.find(activity, R.id.lv_apply_group);
            lv_apply_group.setOnItemClickListener(activity);
            tv_empty = Views.find(activity, R.id.tv_empty);
        }

    }

}
