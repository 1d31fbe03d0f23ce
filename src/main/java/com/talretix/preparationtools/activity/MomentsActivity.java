/*
 * Shows a paged list of moments for the ERP timetable id passed in the intent, and lets the user
 * start a new moment from a camera shot or an album pick. getData builds a URL from the user name,
 * that id, the page number and the page size, and its callback fills mList, which MomentsAdapter
 * displays. onResume and pull-to-refresh reset pageNum to 1, while scrolling to the last item
 * schedules the next page; the isLoadMore flag blocks further scheduling until a response clears
 * it. Captured or picked image paths are gathered in imgFilePathList and sent to
 * EditorMomentsActivity with the values read in init.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MomentsAdapter;
import com.talretix.preparationtools.adapter.util.SpacesItemDecoration;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.easemob.utils.CommonUtils;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.MomentEntity;
import com.talretix.preparationtools.entity.MomentInfoEntity;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MomentsActivity extends BaseToolBarActivity {

    /**
     * Routes the camera result in onActivityResult; the album pick uses the literal 41, so the two
     * codes must stay distinct.
     */
    private static final int REQUEST_CAMERA_WITH_DATA = 3022;

    private DialogHelper mDialog;
    /**
     * Path of the file the camera writes to, replaced by the compressed copy's path once the
     * capture returns.
     */
    private String imgPath;
    private Uri mOutPutFileUri;
    private File cameraFile;
    /**
     * String form of the app-specific external pictures directory, built by concatenation in init;
     * camera files are created under it.
     */
    public String basePicPath;

    private int yeWuLeiXing;
    private String gradeText;
    private String sectionText;
    private String subjectText;
    //erp大课表ID
    private String erpDaKeCiId;

    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recycler_view;
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private LinearLayoutManager layoutManager;
    /**
     * Page index sent in the URL, starting at 1; when it is 1, the success callback clears mList
     * before adding, so the load replaces the list instead of appending.
     */
    private int pageNum = 1;
    /**
     * Page size sent as the last URL segment.
     */
    private static final int PAGESIZE = 10;
    /**
     * Gap passed to SpacesItemDecoration between list items.
     */
    private int spacingInPixels = 20;
    private Handler handler = new Handler();
    /**
     * Set when the scroll listener schedules a next-page load and cleared by either getData
     * callback, so only one scroll-triggered load can be pending at a time.
     */
    private boolean isLoadMore = false;
    private boolean isLoading = false;
    /**
     * 精彩瞬间数据
     */
    private List<MomentInfoEntity> mList = new ArrayList<>();
    private MomentsAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must run before init, initRefresh and initCrol, because all three use
        // the injected views. initCrol also needs the adapter and layout manager that init
        // creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moments_activity);
        ButterKnife.inject(this);
        init();
        initRefresh();
        initCrol();
    }

    private void init() {
        basePicPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
        gradeText = getIntent().getStringExtra("gradeText");
        sectionText = getIntent().getStringExtra("sectionText");
        subjectText = getIntent().getStringExtra("subjectText");
        erpDaKeCiId = getIntent().getStringExtra("erpDaKeCiId");
        // Defaults to 0 when the extra is missing.
        yeWuLeiXing = getIntent().getIntExtra("yeWuLeiXing",0);

        // The adapter starts empty; the first rows arrive from the getData call in onResume.
        mAdapter = new MomentsAdapter(this, mList);
        layoutManager = new LinearLayoutManager(this);
        /*创建并设置Adapter*/
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recycler_view.setAdapter(mAdapter);


    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Moves the spinner's resting position to 150 pixels, with scaling enabled.
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);

    }

    private void initCrol() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The check passes when the final item is visible: with 10 items, the last visible
                // position 9 gives 9 + 1 == 10.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        // The one-second delay runs on the Handler created with the activity, so
                        // the load and the list update happen on the main thread.
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // pageNum is increased before getData so the URL asks for the next
                                // page; since the value is no longer 1, the results are appended
                                // to the list.
                                pageNum++;
                                getData();
                                isLoading = false;
                            }
                        }, 1000);
                    }
                }
            }
        });


        //      下拉刷新监听
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Resetting to page 1 makes the success callback clear mList, so a refresh
                // replaces earlier pages instead of adding to them.
                pageNum = 1;
                isLoading = true;
                //获取页面数据
                getData();
            }
        });

        mAdapter.setOnDeleteItemListener(new MomentsAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(final int position) {

                // The adapter's position indexes mList directly. An item without an id only
                // produces a toast and is never sent for deletion.
                if (TextUtil.isEmpty(mList.get(position).getId())) {
                    showToast("精彩瞬间ID为空");
                } else {
                    // Only tv_save triggers the request. The final position captured when the
                    // dialog opened is the one deleted.
                    DialogHelper.showDelete(MomentsActivity.this, "", "", "", "", false, new DialogHelper.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_cancel:
                                    break;
                                case R.id.tv_save:
                                    deleteMoments(position, mList.get(position).getId());
                                    break;
                            }
                        }
                    });
                }


            }
        });

        mAdapter.setOnJumpKeCiDetailListener(new MomentsAdapter.OnJumpKeCiDetailListener() {
            @Override
            public void JumpDetail(int position) {
                Intent intent = new Intent(MomentsActivity.this, KeCiDetailsActivityV2.class);
                finish();
            }
        });

    }

    //重写该方法
    @Override
    protected void onResume() {
        // Reloads from page 1 every time the activity comes to the foreground, which includes
        // right after onCreate and on return from the editor.
        super.onResume();
        pageNum = 1;
        getData();
    }


    /**
     * 获取精彩瞬间内容
     */
    private void getData() {

        // Stops before any progress dialog or request when the timetable id is missing.
        if (TextUtil.isEmpty(erpDaKeCiId)) {
            showToast("ERP大课表ID不能为空");
            return;
        }

        // The blocking progress dialog is shown only when the refresh spinner isn't already
        // running and the activity isn't finishing, so the two indicators never show together.
        if (!swipeRefreshLayout.isRefreshing() && !isFinishing()) {
            showProgress("加载中...", false);
        } else {
            dismissProgress();
        }

        // The request needs a stored user, because the user name is one of the URL segments.
        if (MyApplication.getInstance().getUser_2() != null) {

            HashMap<String, Object> params = new HashMap<String, Object>();
            // Segments are user name, timetable id, a fixed 1, page and page size; for example,
            // page 2 gives .../user/id/1/2/10. All query data travels in the path, which is why
            // params stays empty.
            String tempURL = APPFINAL.searchMoments + "/"
                    + MyApplication.getInstance().getUser_2().getYongHuMing() + "/"
                    + erpDaKeCiId + "/"
                    + 1 + "/"
                    + pageNum + "/"
                    + PAGESIZE;
            OkhttpRequestManager.getInstance(this).requestAsyn(tempURL, 0, params, new ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    dismissProgress();
                    // Clearing only on page 1 lets each later page append to the ones already
                    // shown.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                    // Clearing isLoadMore re-enables the scroll listener's next-page trigger.
                    isLoadMore = false;

                    // A code other than 1 leaves mList and the adapter untouched, but the
                    // empty-state view below is still updated from the current list.
                    MomentEntity entity = JSON.parseObject(result, MomentEntity.class);
                    if (entity.getCode() == 1) {
                        // A null or empty page adds nothing, and the rows already loaded stay.
                        if (entity.getData() != null && entity.getData().getTeachTimeScene() != null && entity.getData().getTeachTimeScene().size() > 0) {
                            mList.addAll(entity.getData().getTeachTimeScene());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    // The empty-state layout appears only when the whole list is empty, not when
                    // just the latest page came back empty.
                    if (mList.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    dismissProgress();
                    // On failure, the list keeps what it already had, so earlier pages stay
                    // visible and only the indicators and flags are reset.
                    if (mList.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                    isLoadMore = false;
                    showToast("服务器错误");
                }
            });
        }



    }


    @Override
    protected void onRightButtonIconClick(View view) {
        super.onRightButtonTextClick(view);
        // The dialog is built once and reused, with the shared onClickListener field handling its
        // buttons.
        if (mDialog == null) {
            mDialog = new DialogHelper(this);
            mDialog.setOnClickListener(onClickListener);
        }
        mDialog.takePicture();
    }

    /**
     * Handles the two choices of the picture dialog: capture with the camera, or pick from the
     * album.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_take_pic:
                    // Stops the camera path with a toast when no SD card is reported.
                    if (!CommonUtils.isExitsSdcard()) {
                        String st = getResources().getString(R.string.sd_card_does_not_exist);
                        SuperToastManager.makeText(MomentsActivity.this, st, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent_take_pic = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // Naming the file after the current time in milliseconds gives each capture a
                    // new file.
                    cameraFile = new File(new File(basePicPath), System
                            .currentTimeMillis() + ".jpg");
                    imgPath = cameraFile.getPath();
                    mOutPutFileUri = Uri.fromFile(cameraFile);

                    // The camera app writes the full image to this file, which is why the camera
                    // branch of onActivityResult reads imgPath and ignores the returned intent.
                    intent_take_pic.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
                    startActivityForResult(intent_take_pic, REQUEST_CAMERA_WITH_DATA);
                    break;
                case R.id.tv_select_pic_from_album:
                    // The picker result comes back under request code 41, where the "paths" extra
                    // is read.
                    Intent intent =
                            new Intent(MomentsActivity.this, PhotoWallActivity.class);
                    intent.putExtra("btnType", 1);
                    intent.putExtra("ifHide", 1);
                    intent.putExtra("imgFilePathListSize", 0);
                    intent.putExtra("totalNum", 9);
                    startActivityForResult(intent, 41);
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Reused buffer of image paths: it is filled just before jumpEditorMomentsActivity and cleared
     * right after, so each launch carries only the current selection.
     */
    private ArrayList<String> imgFilePathList = new ArrayList<String>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 41:  //相册
                    // Even a null or empty "paths" list still opens the editor, just with no
                    // images.
                    ArrayList<String> cacheFilePathList = data
                            .getStringArrayListExtra("paths");

                    if (imgFilePathList == null) {
                        imgFilePathList = new ArrayList<String>();
                    } else {
                        imgFilePathList.clear();
                    }
                    if (cacheFilePathList != null && cacheFilePathList.size() != 0) {
                        imgFilePathList.addAll(cacheFilePathList);
                    }
                    jumpEditorMomentsActivity();
                    imgFilePathList.clear();

                    break;

                case REQUEST_CAMERA_WITH_DATA://自定义拍照
                    // 发送照片
                    if (!TextUtil.isEmpty(imgPath)) {
                        SysooLin.i("imgPath = " + imgPath);

                        try {
                            // saveBitmap returns the path of a compressed copy. An empty result
                            // skips the editor silently, and an exception shows a toast instead.
                            String compressimgPath = ImageUtils.saveBitmap(this, imgPath);
                            if (!TextUtil.isEmpty(compressimgPath)) {
                                imgPath = compressimgPath;
                                imgFilePathList.add(imgPath);
                                jumpEditorMomentsActivity();
                                imgFilePathList.clear();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "compress fail", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }

        }

    }

    /**
     * 精彩瞬间编辑界面
     */
    private void jumpEditorMomentsActivity() {
        // Forwards every value read in init, plus the image paths, so the editor works on the same
        // timetable id and yeWuLeiXing.
        Intent intent = new Intent(MomentsActivity.this, EditorMomentsActivity.class);
        intent.putStringArrayListExtra("imgFilePathList", imgFilePathList);
        intent.putExtra("gradeText", gradeText);
        intent.putExtra("sectionText", sectionText);
        intent.putExtra("subjectText", subjectText);
        intent.putExtra("erpDaKeCiId", erpDaKeCiId);
        intent.putExtra("yeWuLeiXing", yeWuLeiXing);
        Log.e(TAG, "课程类型: " + yeWuLeiXing);
        startActivity(intent);
    }


    private void deleteMoments(final int position, String id) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        // Unlike getData, the id goes in params and the request type argument is 1.
        params.put("id", id);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.deleteMoments, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                BaseDataEntity entity = JSON.parseObject(result, BaseDataEntity.class);
                if (entity.getCode() == 1) {
                    showToast(entity.getMsg());
                    // The local list changes only on code 1, by the position captured when delete
                    // was tapped; any other code just shows the server's message.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getMsg());
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast("服务器错误");

            }
        });
    }


    /**
     * Title resource for the toolbar supplied by BaseToolBarActivity.
     */
    @Override
    protected int getTitleText() {
        return R.string.moments;
    }


    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    /**
     * Right-hand toolbar icon; its clicks arrive in onRightButtonIconClick, which opens the
     * picture dialog.
     */
    @Override
    protected int getRightIcon() {
        return R.drawable.add_moments;
    }

    /**
     * Returns 0 for both text hooks, which is not a valid resource id, so only icons are supplied
     * for the toolbar sides.
     */
    @Override
    protected int getRightText() {
        return 0;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }


}
