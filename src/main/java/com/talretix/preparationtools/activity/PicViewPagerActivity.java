/*
 * Shows a swipeable full-screen gallery of pictures passed in by the caller, plus a bottom popup
 * menu that acts on the page now on screen. The activity and its pager adapter share one list, so
 * removing an entry changes the page count, and the adapter is set again to rebuild the pages. The
 * menu can delete a picture in one of two ways. One only edits the list and returns the remaining
 * items and the removed ids as the result. The other asks the server to delete the picture. The
 * set-cover action saves the current picture, crops it to 16:9 in ClipImageActivity, compresses
 * it, uploads it, and then sends the returned image value to the album-cover endpoint.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseChannelActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.UpdateAlbumEvent;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.HackyViewPager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class PicViewPagerActivity extends BaseChannelActivity implements View.OnClickListener {
    /**
     * Index of the page on screen. The page listener and the delete code keep it up to date, and
     * every menu action reads the picture at this index.
     */
    int del_position = 0;
    @InjectView(R.id.download_image)
    ImageView download_image;
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Comma-joined photo ids removed in list-only mode. After two deletions it holds "12,15", and
     * it is returned to the caller in the result intent.
     */
    private String delId = "";
    /**
     * The same list object is handed to SamplePagerAdapter, so any change made here also changes
     * what the adapter reports.
     */
    private ArrayList<PictureLocalAndNetBean> urlList = new ArrayList<>();
    boolean isShowDelete = false;
    boolean isShowFengmian = false;
    SamplePagerAdapter adapter;
    /**
     * Built once in initPop. The top-bar button and a long press on any page both open it.
     */
    public PopupWindow popupWindow;//提示框
    PicViewPagerActivity base;
    /**
     * The list size as it was before the latest deletion. The delete code compares against it to
     * tell whether the removed page was the last one, and lowers it by one after each removal.
     */
    int total;
    @InjectView(R.id.ll_Top_Back)
    LinearLayout ll_Top_Back;
    @InjectView(R.id.ll_Top_Event)
    LinearLayout ll_Top_Event;
    @InjectView(R.id.ll_BaseTitle)
    LinearLayout ll_BaseTitle;
    @InjectView(R.id.tv_Top_Title)
    TextView tv_Top_Title;
    @InjectView(R.id.iv_Top_Event)
    ImageView iv_Top_Event;
    int position;
    /**
     * Chooses the delete mode. 0 means list-only removal, and any other value sends a server
     * request.
     */
    int type = -1;
    /**
     * ARGB colour with alpha 0x22, a faint translucent black that is used for the status bar.
     */
    int COLOR_DEFAULT = Color.parseColor("#22000000");
    private static final String ISLOCKED_ARG = "isLocked";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view_pager);
        ButterKnife.inject(this);
        if (savedInstanceState != null) {
            // Restores the pager's swipe lock. The cast only works if the layout's view_pager is a
            // HackyViewPager.
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }

        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(COLOR_DEFAULT);
        }

        initView();
    }

    private void initView() {
        base = this;
        final Intent intent = getIntent();
        // The index arrives before the first entry is dropped below, and it is used as-is on the
        // shortened list.
        position = intent.getIntExtra("position", 0);
        urlList = (ArrayList<PictureLocalAndNetBean>) intent.getSerializableExtra("urlList");
        // The caller's list starts with an extra default entry, which is removed so that the page
        // indexes line up with real pictures.
        urlList.remove(0);//删除默认添加
        isShowDelete = intent.getBooleanExtra("isShowDelect", false);
        isShowFengmian = intent.getBooleanExtra("isShowFengmian", true);
        type = intent.getIntExtra("type", -1);
        // Must run after isShowFengmian is read, because initPop uses that flag to show or hide
        // the set-cover row.
        initPop();
        del_position = position;

        total = urlList.size();
        // Title counts from 1. With position 2 and five pictures it reads "3/5".
        setTitleText(position + 1 + "/" + urlList.size());

        adapter = new SamplePagerAdapter(urlList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // Keeps del_position and the title in step with swipes, so menu actions always target the
        // visible page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                del_position = position;
                setTitleText(del_position + 1 + "/" + urlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ll_Top_Back.setOnClickListener(this);
        ll_Top_Event.setOnClickListener(this);
    }

    private void setTitleText(String str) {
        tv_Top_Title.setText("" + str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Top_Back:
                finish();
                break;
            case R.id.ll_Top_Event:
                // The title view is used only as a window token, and the popup is placed at the
                // bottom of the screen.
                popupWindow.showAtLocation(tv_Top_Title, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending crop-launch or failure message, so none is handled after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    Bitmap showBitmap;
    File tempFile;
    Uri uri;
    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread.
     * Message 1 means the cover bitmap was written to tempFile, and message 2 means writing it
     * failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // tempFile must already be set by the Glide callback before message 1 is sent.
                    String mDemoPath = tempFile.getAbsolutePath();
                    File cacheFolder = new File(ImageUtils.Imgpath);
                    String mOutputPath = new File(cacheFolder.getAbsolutePath(), "chosen.jpg").getPath();
                    // Crops to a 16:9 ratio into chosen.jpg in the image cache folder. The result
                    // returns with request code 2028 to onActivityResult.
                    ClipImageActivity.prepare().aspectX(16).aspectY(9)
                            .inputPath(mDemoPath).
                            outputPath(mOutputPath)
                            .startForResult(PicViewPagerActivity.this, 2028);
                    break;
                case 2:
                    Toast.makeText(PicViewPagerActivity.this, "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    Uri uriCopy;
    private static final int DOWNLOADCODE = 133;
    private static final int XINGXIANGCODE = 134;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled crops do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == DOWNLOADCODE) {
                // The cropped image path comes back under the "clipImageData" extra. If decoding
                // throws, bitmap stays null and is still passed to compressImage.
                String tempAbsolutePath = data.getStringExtra("clipImageData");
                Bitmap bitmap = null;
                try {
                    bitmap = ImageUtils.decodeFile(tempAbsolutePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File cacheFolder = new File(ImageUtils.Imgpath);
                if (!cacheFolder.exists()) {
                    cacheFolder.mkdirs();
                }
                // Writes the compressed copy as fmclip.jpg, creating the cache folder first if
                // needed, and then uploads it.
                File file = ImageUtils.compressImage(bitmap, cacheFolder.getAbsolutePath(), "fmclip.jpg");
                upPicture(file);
            } else if (requestCode == 2028 || requestCode == 2029) {
                // ClipImageActivity returns its options, including the output path, in the result
                // bundle.
                ClipImageActivity.ClipOptions option = ClipImageActivity.ClipOptions.createFromBundle(data);
                String path = option.getOutputPath();
                if (path != null) {
                    File cacheFolder = new File(ImageUtils.Imgpath);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // Compresses back into chosen.jpg, the same name the cropper wrote to, so the
                    // cropped file is replaced by the compressed one.
                    File file = ImageUtils.compressImage(bitmap, cacheFolder.getAbsolutePath(), "chosen.jpg");
                    upPicture(file);
                }
            }
        }
    }


    private void upPicture(File file) {
        showProgress("\u8bbe\u7f6e\u4e2d", false);
        // The upload is built as a list, so each file becomes a multipart part named images[0],
        // images[1] and so on. Here there is exactly one.
        List<File> tempFiles = new ArrayList<File>();
        tempFiles.add(file);
        RequestParams params = new RequestParams();
        for (int i = 0; i < tempFiles.size(); i++) {
            try {
                params.put("images[" + i + "]", tempFiles.get(i));
            } catch (FileNotFoundException e) {
                // A file that cannot be opened is skipped, and the request is sent without it.
                e.printStackTrace();
            }
        }
        SysooLin.i("\u6279\u91cf\u4e0a\u4f20\u7167\u7247:" + APPFINAL.publicUploadPic + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.publicUploadPic, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissProgress();
                BaseDataEntity baseDataEntity = JSON.parseObject(response.toString(), BaseDataEntity.class);
                // A code of 1 is treated as success. The "data" string returned by the server is
                // passed on only when it is non-empty.
                if (baseDataEntity.getCode() == 1) {
                    if (!TextUtil.isEmpty(response.optString("data"))) {
                        upBackgroudPic(response.optString("data"));

                    }
                } else {
                    Toast.makeText(PicViewPagerActivity.this, baseDataEntity.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                dismissProgress();
                Toast.makeText(PicViewPagerActivity.this, "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both remaining failure overloads route to the JSONObject variant, so every
                // failure dismisses the progress dialog and shows the same toast.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

        });
    }

    /**
     * Second step of setting the cover: sends the stored teacher id and the uploaded image value
     * to the album-cover endpoint. Unlike the other requests, it shows no progress dialog.
     */
    private void upBackgroudPic(String str) {
        HashMap<String, Object> params = new HashMap<>();
        SharedPreUtils sharedPreUtils = new SharedPreUtils(this);
        // The id is read from shared preferences under the "talretix_teacher_id" key.
        params.put("id", sharedPreUtils.getSharedPreString("talretix_teacher_id"));
        params.put("image", str);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.settingTeacherAlbum,
                1, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        BaseDataEntity baseDataEntity = JSON.parseObject(result, BaseDataEntity.class);
                        if (baseDataEntity.getCode() == 1) {
                            Toast.makeText(PicViewPagerActivity.this, "\u8bbe\u7f6e\u5c01\u9762\u7167\u7247\u6210\u529f", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PicViewPagerActivity.this, baseDataEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(PicViewPagerActivity.this, "\u670d\u52a1\u5668\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initPop() {
        popupWindow = new PopupWindow(this);
        // The menu layout supplies five rows: the set-cover container, set-cover, a third row with
        // no listener attached here, delete and cancel.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.pop_picture, null);
        popupWindow.setContentView(mMenuView);
        popupWindow.setWidth(ViewPager.LayoutParams.MATCH_PARENT);//宽
        popupWindow.setHeight(ViewPager.LayoutParams.WRAP_CONTENT);//高
        popupWindow.setFocusable(true);
        // A non-null background is what lets a focusable PopupWindow close on an outside touch or
        // the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimBottom);//设置动画
        LinearLayout ll_set_layout = (LinearLayout) mMenuView.findViewById(R.id.ll_set_layout);
        LinearLayout ll_set_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_set_pic);
        LinearLayout ll_set_xingxiangzhao = (LinearLayout) mMenuView.findViewById(R.id.ll_set_xingxiangzhao);
        LinearLayout ll_del_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_del_pic);
        LinearLayout ll_canle_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_canle_pic);
        if (isShowFengmian) {
            ll_set_layout.setVisibility(View.VISIBLE);
        } else {
            ll_set_layout.setVisibility(View.GONE);
        }
        ll_set_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions check for an empty list first, because once every picture is
                // deleted, del_position no longer points at an entry.
                if (urlList.size() == 0) {
                    Toast.makeText(PicViewPagerActivity.this, "\u6ca1\u56fe\u4e86", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    // Loads the full picture for the current page as a Bitmap. The URL is built
                    // from a fixed base address plus the entry's photo_url and then encoded.
                    Glide.with(base)
                            .load(URLHelper.encodedURL("http://img.cdn.example/" + urlList.get(del_position).getPhoto_url()))
                            .asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            showBitmap = resource;
                            File cacheFolder = new File(ImageUtils.Imgpath);
                            if (!cacheFolder.exists()) {
                                cacheFolder.mkdirs();
                            }
                            // The bitmap is saved without compression as fm.jpg in the cache
                            // folder, and the handler is told whether the write returned a file.
                            uri = Uri.fromFile(cacheFolder).buildUpon().appendPath("fm.jpg").build();
                            File file = ImageUtils.notCompressImage(resource, cacheFolder.getAbsolutePath(), "fm.jpg");
                            tempFile = file;
                            if (file != null) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }

                        }
                    });
                }
            }
        });
        ll_del_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlList.size() == 0) {
                    Toast.makeText(PicViewPagerActivity.this, "\u6ca1\u56fe\u4e86", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    if (type == 0) {
                        // Only entries with a photo id are recorded, so pictures without an id are
                        // removed silently.
                        if (!TextUtil.isEmpty(urlList.get(del_position).getPhotoId())) {
                            if (TextUtil.isEmpty(delId)) {
                                delId = urlList.get(del_position).getPhotoId();
                            } else {
                                delId = delId + "," + urlList.get(del_position).getPhotoId();
                            }
                        }
                        // When the list had one entry, it is cleared instead of removing an index.
                        if (total == 1) {
                            urlList.clear();
                        } else {
                            urlList.remove(del_position);
                        }
                        // Setting the adapter again rebuilds every page from the shortened list
                        // and puts the pager back on page 0.
                        mViewPager.setAdapter(adapter);
                        // After the reset the pager is already on page 0, so no page-change event
                        // fires and the title has to be set here.
                        if (del_position == 0) {//第一页
                            if (urlList.size() == 0) {
                                setTitleText("\u56fe\u7247");
                            } else {
                                setTitleText("\u56fe\u7247 1/" + urlList.size());
                            }
                        } else if (del_position == total - 1) {
                            // 如果删除的最后一个，在设置viewpager的position调到最后一个
                            mViewPager.setCurrentItem(del_position - 1);
                            // A page-change event fires only if the target differs from page 0.
                            // Deleting index 1 of two lands on page 0, so the title and
                            // del_position are set by hand.
                            if (urlList.size() == 1) {
                                setTitleText("\u56fe\u7247 1/1");
                                del_position = 0;
                            }
                        } else {
                            // The next picture has moved into the deleted index, so the pager
                            // returns to the same index and the listener updates the title.
                            mViewPager.setCurrentItem(del_position);
                        }
                        total--;
                        // Rewritten after every deletion with the remaining list, the LookPic flag
                        // and all ids removed so far, so the caller sees the total effect when the
                        // screen closes.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("paths", urlList);
                        intent.putExtra("LookPic", true);
                        intent.putExtra("delId", delId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);

                    } else {
                        delPicture(urlList.get(del_position).getPhotoId(), del_position);
                    }

                }
            }
        });
        ll_canle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Asks the server to delete one photo id. The pager is changed only after a reply with code 1,
     * and any other reply leaves the list untouched.
     */
    private void delPicture(String photoId, final int mPosition) {
        showProgress("\u5220\u9664\u4e2d", false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("photoIds", photoId);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.deleteTeacherAlbum,
                1, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        dismissProgress();
                        BaseDataEntity baseDataEntity = JSON.parseObject(result, BaseDataEntity.class);
                        if (baseDataEntity.getCode() == 1) {
                            UpdateAlbumEvent event = new UpdateAlbumEvent();
                            event.setUpdate(true);
                            // Sends an UpdateAlbumEvent through EventCenter so that other
                            // listeners know the album changed.
                            EventCenter.getInstance().post(event);
                            if (total == 1) {
                                urlList.clear();
                            } else {
                                // Uses del_position, the page still on screen, rather than the
                                // mPosition argument.
                                urlList.remove(del_position);
                            }
                            mViewPager.setAdapter(adapter);
                            if (del_position == 0) {//第一页
                            } else if (del_position == total - 1) {
                                // When the last picture is deleted, the target becomes the new
                                // last index. With total 3 and del_position 2, the pager moves to
                                // 1 and the title reads "2/2".
                                del_position = del_position - 1;
                                mViewPager.setCurrentItem(del_position);
                            } else {
                                mViewPager.setCurrentItem(del_position);
                            }
                            total--;
                        } else {
                            Toast.makeText(PicViewPagerActivity.this, baseDataEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissProgress();
                        Toast.makeText(PicViewPagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds one zoomable PhotoView per page. Because it reads the shared list directly, getCount
     * follows every removal made by the activity.
     */
    class SamplePagerAdapter extends PagerAdapter {
        ArrayList<PictureLocalAndNetBean> urlList;

        public SamplePagerAdapter(ArrayList<PictureLocalAndNetBean> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Local and remote entries load from the same address, and local ones also carry their
            // photo_url as the view tag.
            if (urlList.get(position).isLocal()) {//本地路径
                photoView.setTag(urlList.get(position).getPhoto_url());
                // The default image is shown while loading and also if the load fails.
                Picasso.with(base)
                        .load("http://img.cdn.example/" + urlList.get(position).getPhoto_url())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(photoView);


            } else {//网络路径
                Picasso.with(base)
                        .load("http://img.cdn.example/" + urlList.get(position).getPhoto_url())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(photoView);
            }
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    popupWindow.showAtLocation(tv_Top_Title, Gravity.BOTTOM, 0, 0);
                    // Returning false leaves the long press unconsumed after the menu is shown.
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it can be removed directly. isViewFromObject
            // relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}
