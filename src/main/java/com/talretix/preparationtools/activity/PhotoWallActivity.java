/*
 * Shows a grid of local photos for the user to select from, returning the chosen file paths to the
 * caller through setResult under "paths". The grid first shows the 100 most recently modified jpg,
 * jpeg and png images from MediaStore, newest first. Back navigation opens PhotoAlbumActivity, and
 * that activity returns here through onNewIntent, where code 100 switches to a folder's images and
 * code 200 returns to the recent list. Selection state lives in the adapter's SparseBooleanArray,
 * keyed by grid position into list. The extras btnType, totalNum and ifHide set the button labels,
 * selection limit and bottom-bar visibility.
 */
package com.talretix.preparationtools.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.PhotoWallAdapter;
import com.talretix.preparationtools.event.BackEvent;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.utils.morephoto.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地相册界面
 */
public class PhotoWallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView and cleared in onDestroy; onClick uses it to finish this screen together
     * with PhotoAlbumActivity.
     */
    public static PhotoWallActivity instance = null;
    private GridView mPhotoWall;
    private PhotoWallAdapter adapter;
    private ArrayList<String> list;
    /**
     * 发送
     */
    private LinearLayout photo_wall_layout_btn;
    /**
     * 预览
     */
    private TextView photo_wall_yulan;
    /**
     * 保存
     */
    private TextView photo_wall_save;
    private TextView photo_wall_number;
    /**
     * Defaults to 8 when the caller supplies no "totalNum" extra; it is passed to the adapter with
     * the label that shows the count.
     */
    int totalNum;
    /**
     * currentFolder and isLatest record what the grid shows, so onNewIntent can skip reloading the
     * same content.
     */
    private String currentFolder = null;
    private boolean isLatest = true;// 显示是否为最近的图片
    @InjectView(R.id.topbar_right_btn)
    TextView confirmBtn;// 确定、取消
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private TextView titleTV;// 标题
    @InjectView(R.id.topbar_left_btn)
    ImageButton backBtn;// 返回按钮

    int btnType = 0;// 1上传，其他保存
    private int ifHide = 0;// 1隐藏底部布局,0显示底部布局
    /**
     * Only the first backAction sends the recent-image count and first image to the album screen.
     */
    private boolean firstIn = true;// 是否是第一次返回相册

    @Override
    public void initView() {
        ButterKnife.inject(this);
        EventCenter.getInstance().register(this);
        instance = this;
        // initData must run before ifHide and btnType are read below, or the defaults of 0 would
        // always apply.
        initData();
        titleTV = (TextView) findViewById(R.id.topbar_title_tv);
        photo_wall_layout_btn = (LinearLayout) findViewById(R.id.photo_wall_layout_btn);
        photo_wall_yulan = (TextView) findViewById(R.id.photo_wall_yulan);
        photo_wall_save = (TextView) findViewById(R.id.photo_wall_save);
        photo_wall_number = (TextView) findViewById(R.id.photo_wall_number);
        photo_wall_yulan.setOnClickListener(this);
        photo_wall_layout_btn.setOnClickListener(this);
        titleTV.setText(R.string.recent_pic);
        // With ifHide 1, the bottom bar is hidden and the top-right button returns the selection;
        // otherwise it cancels by finishing.
        if (ifHide == 1){
            ll_bottom.setVisibility(View.GONE);
            confirmBtn.setText(R.string.sure);
        }else{
            ll_bottom.setVisibility(View.VISIBLE);
            confirmBtn.setText(R.string.cancle);
        }
        if (btnType == 1) {
            photo_wall_save.setText("上传");

        } else {
            photo_wall_save.setText("保存");
        }
        backBtn.setVisibility(View.VISIBLE);
        mPhotoWall = (GridView) findViewById(R.id.photo_wall_grid);
        // A null result (no matching images, or no cursor) becomes an empty list, because the
        // adapter and updateView change this same list.
        list = getLatestImagePaths(100);
        if (list == null) {
            list = new ArrayList<String>();
        }
        // The number of images the caller already has goes to the adapter; the default is 0.
        int page = getIntent().getIntExtra("imgFilePathListSize", 0);
        adapter = new PhotoWallAdapter(this, list, page, ifHide, totalNum, photo_wall_number);
        mPhotoWall.setAdapter(adapter);
    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ifHide == 1){
                    ArrayList<String> paths = getSelectImagePaths();
                    Intent intent = PhotoWallActivity.this.getIntent();
                    // An empty selection shows a toast and keeps the screen open instead of
                    // returning an empty result.
                    if (paths != null && paths.size() != 0) {
                        intent.putStringArrayListExtra("paths", paths);
                        // The selected paths go back on the original intent.
                        PhotoWallActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("没图片");
                    }
                }else {
                    finish();
                }

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backAction();
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.photo_wall);
    }

    private void initData(){
        btnType = getIntent().getIntExtra("btnType", 0);
        totalNum = getIntent().getIntExtra("totalNum", 8);
        ifHide  = getIntent().getIntExtra("ifHide", 0);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Back is consumed and routed to the album screen instead of finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void onClick(View v) {
        // The selection is computed once; both buttons need at least one selected image to act.
        ArrayList<String> paths = getSelectImagePaths();
        switch (v.getId()) {
            case R.id.photo_wall_yulan:
                if (paths != null && paths.size() != 0) {
                    Intent intent = new Intent(this,
                            ViewPagerActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("ifHide", ifHide);
                    intent.putExtra("isShowLocal", true);
                    intent.putStringArrayListExtra("urlList", paths);

                    startActivity(intent);
                }
                break;
            case R.id.photo_wall_layout_btn:
                Intent intent = getIntent();
                if (paths != null && paths.size() != 0) {
                    intent.putStringArrayListExtra("paths", paths);
                    setResult(RESULT_OK, intent);
                    // Finishing both screens sends the user straight back to the caller with the
                    // result already set.
                    if (PhotoAlbumActivity.instance != null)
                        PhotoAlbumActivity.instance.finish();
                    if (instance != null) {
                        instance.finish();
                    }
                    this.finish();
                } else {
                    showToast("没图片");
                }

                break;
        }
    }

    /**
     * 返回相册布局
     */
    private void backAction() {
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        // REORDER_TO_FRONT brings an existing PhotoAlbumActivity forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (firstIn) {
            if (list != null && list.size() > 0) {
                intent.putExtra("latest_count", list.size());
                intent.putExtra("latest_first_img", list.get(0));
            }
            firstIn = false;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * 根据文件夹或最近图片更新图片集合和标题 code 100为文件夹，200为最近list
     */
    private void updateView(int code, String folderPath) {
        // List and selection are cleared first so that old selected positions do not mark images
        // in the new content.
        list.clear();
        adapter.clearSelectionMap();
        adapter.notifyDataSetChanged();
        if (code == 100) {
            int lastSeparator = folderPath.lastIndexOf(File.separator);
            // The title is the last path segment; for example, "/sdcard/DCIM/Camera" gives
            // "Camera".
            String folderName = folderPath.substring(lastSeparator + 1);
            titleTV.setText(folderName);
            adapter.setTempFolder(folderPath);
            ArrayList<String> folderImages = getAllImagePathsByFolder(folderPath);
            if (folderImages != null) {
                list.addAll(folderImages);
            }
        } else if (code == 200) {
            titleTV.setText(R.string.recent_pic);
            adapter.setTempFolder("");
            ArrayList<String> latestImages = getLatestImagePaths(100);
            if (latestImages != null) {
                list.addAll(latestImages);
            }
        }
        // The selected count is refreshed after the selection map has been cleared.
        adapter.setSelectedNum();// 更新下选择数量
        if (list.size() > 0) {
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    /**
     * 获取指定文件夹下的所有图片
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        File folder = new File(folderPath);
        String[] allFileNames = folder.list();
        ArrayList<String> imageFilePaths = null;
        // Returns null for a missing, unreadable or empty folder, but an empty list if the folder
        // holds no images.
        if (allFileNames == null || allFileNames.length == 0) {
            return null;
        }
        imageFilePaths = new ArrayList<String>();
        // Names are added in the reverse of the order File.list returns, and only those
        // Utility.isImage accepts.
        for (int i = allFileNames.length - 1; i >= 0; i--) {
            if (Utility.isImage(allFileNames[i])) {
                imageFilePaths.add(folderPath + File.separator
                        + allFileNames[i]);
            }
        }

        return imageFilePaths;
    }

    public void onEvent(BackEvent event) {
        if (event.isBack()) {
            this.finish();
        }
    }

    /**
     * 获取相册照片绝对路径
     */
    private ArrayList<String> getLatestImagePaths(int maxCount) {

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // 按类型过滤照片
        String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
        // 只查询路径字段
        String key_DATA = MediaStore.Images.Media.DATA;

        ContentResolver mContentResolver = getContentResolver();
        // 只取jpg、jpeg、png，按修改时间排序
        Cursor cursor = mContentResolver.query(mImageUri, new String[]{key_DATA},
                key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or "
                        + key_MIME_TYPE + "=?", new String[]{"image/jpg",
                        "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> latestImagePaths = null;
        if (cursor != null) {
            // 定位到最后一条数据
            if (cursor.moveToLast()) {
                latestImagePaths = new ArrayList<String>();
                do {
                    String path = cursor.getString(0);

                    latestImagePaths.add(path);

                } while (latestImagePaths.size() < maxCount && cursor.moveToPrevious());

            }
            cursor.close();
        }
        // Null when there is no cursor or no matching row.
        return latestImagePaths;
    }


    /**
     * 遍历选择的图
     */
    public ArrayList<String> getSelectImagePaths() {
        ArrayList<String> selectedImageList = null;

        SparseBooleanArray map = adapter.getSelectionMap();
        // Returns null when nothing was ever recorded; if the map holds only false entries, an
        // empty list is returned instead.
        if (map.size() == 0)
            return null;
        else
            selectedImageList = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {

            // Positions absent from the map read as false, so only positions marked true are
            // returned, in grid order.
            if (map.get(i)) {
                selectedImageList.add(list.get(i));
            }
        }


        return selectedImageList;
    }

    /**
     * 根据传入的code切换到文件夹图片或最近图片
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        // A missing "code" extra gives -1, which changes nothing.
        int code = intent.getIntExtra("code", -1);
        String folderPath = null;
        if (code == 100) {
            folderPath = intent.getStringExtra("folderPath");// 点击的文件夹的文件夹地址
            // A folder is reloaded when the recent list is showing or when the folder differs from
            // the one shown.
            if (isLatest || (folderPath != null && !folderPath.equals(currentFolder))) {
                currentFolder = folderPath;
                updateView(100, currentFolder);
                isLatest = false;
            }
        } else if (code == 200) {
            if (!isLatest) {
                updateView(200, null);
                isLatest = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops BackEvent delivery, and clearing instance stops onClick from
        // reaching a destroyed screen.
        EventCenter.getInstance().unregister(this);
        if (instance != null) {
            instance = null;
        }
    }
}
