/*
 * Lets a user write a short text post with up to nine pictures and publish it for a class.
 * onCreate reads the intent extras and builds the picture grid, then requests a roster for
 * erpDaKeCiId that fills the comma-joined keCiId and haiZiIds. It then wires the character counter
 * and the grid clicks. Pictures come from the camera or from PhotoWallActivity through
 * onActivityResult and are kept in imgAllFileList, which ends with an add-picture item while it
 * holds fewer than nine. Publishing compresses the pictures on a worker thread, hands control to
 * mHandler, uploads them in one request, and sends the returned urls with the text to addMoments.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.EditorMomentsPicDetailAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.easemob.utils.CommonUtils;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ImageUtil;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.NianJiXueKeUtil;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.gestureview.Ex1ImageViewSampleActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 编辑朋友圈
 */

public class EditorMomentsActivity extends BaseToolBarActivity {

    /**
     * These fields are assigned directly by the generated injector during ButterKnife.inject, so
     * they cannot be private.
     */
    @InjectView(R.id.et_editor_data)
    EditText et_editor_data;
    @InjectView(R.id.tv_number)
    TextView tv_number;

    @InjectView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    /**
     * Adapter over imgAllFileList; that same list object is changed in place and
     * notifyDataSetChanged is called afterwards.
     */
    private EditorMomentsPicDetailAdapter mAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Starts as the imgFilePathList extra, then each picker or camera result replaces its contents
     * with only the latest batch; imgAllFileList holds every picture.
     */
    private ArrayList<String> imgFilePathList;

    private String gradeText;
    private String sectionText;
    private String subjectText;
    /**
     * keCiId and haiZiIds start empty and are built up by the roster request; publishMoments falls
     * back to TeacherKeCIId while keCiId is empty.
     */
    private String keCiId = "";
    private String haiZiIds = "";
    private String erpDaKeCiId;
    /**
     * Read from the intent with a default of 0 and sent as courseType.
     */
    private int yeWuLeiXing;

    List<KeciTingKeMingDanBean.DataBean> mStudentList = new ArrayList<>();

    /**
     * tssId of the last roster entry whose type is not "3"; it stays null until the roster request
     * succeeds with such an entry.
     */
    String TeacherKeCIId;
    private DialogHelper mDialog;
    private File cameraFile;
    /**
     * String form of the app's external pictures directory; camera files are created under it.
     */
    public String basePicPath;
    private Uri mOutPutFileUri;
    /**
     * Request code for the camera intent, matched in onActivityResult; the album picker uses 0x29.
     */
    private static final int REQUEST_CAMERA_WITH_DATA = 3022;


    /**
     * Path of the file the camera is told to write, replaced by the compressed copy's path once
     * the result arrives.
     */
    private String imgPath;
    /**
     * Grid data: the picked pictures followed, while there are fewer than nine, by one add-picture
     * item whose photoId is FIRST_PHONE_ID. Code that adds pictures removes that last item first
     * and appends it again afterwards.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList = new ArrayList<PictureLocalAndNetBean>();

    /**
     * 标志：列表中"添加图片"按钮项的 photoId
     */
    public static final String FIRST_PHONE_ID = "first_phone_id";
    /**
     * Compressed files ready for upload; rebuilt by the worker thread in uploadImage and read by
     * upPicture.
     */
    private ArrayList<File> imgFileList = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_moments_activity);
        // Must run after setContentView so the views exist, and before initData, which uses
        // recycler_view_pic.
        ButterKnife.inject(this);
        // Order matters: initData creates mAdapter, which initCrol then gives a click listener.
        initData();
        initNetParms();
        initCrol();
    }

    private void initData() {

        gradeText = getIntent().getStringExtra("gradeText");
        sectionText = getIntent().getStringExtra("sectionText");
        subjectText = getIntent().getStringExtra("subjectText");

        basePicPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";

        erpDaKeCiId = getIntent().getStringExtra("erpDaKeCiId");

        yeWuLeiXing = getIntent().getIntExtra("yeWuLeiXing", 0);
        Log.e(TAG, "课程类型: " + yeWuLeiXing);
        imgFilePathList = getIntent().getStringArrayListExtra("imgFilePathList");

        // Each passed-in path becomes a picture item. For example, 3 paths give 3 items plus the
        // add-picture item below, while 9 paths give 9 items and no add-picture item.
        if (imgFilePathList != null && imgFilePathList.size() > 0) {

            for (int i = 0; i < imgFilePathList.size(); i++) {
                imgAllFileList.add(new PictureLocalAndNetBean(imgFilePathList.get(i), "", true));
            }

        }

        // The add-picture item is added only when there is room, so the grid does not offer it
        // next to nine passed-in pictures.
        if (imgFilePathList == null || imgFilePathList.size() < 9) {
            PictureLocalAndNetBean bean2 = new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false);

            imgAllFileList.add(bean2);
        }
        mAdapter = new EditorMomentsPicDetailAdapter(this, imgAllFileList);
        // Four columns, so up to nine pictures, or fewer plus the add item, fill at most three
        // rows.
        layoutManager = new GridLayoutManager(this, 4);
        recycler_view_pic.setLayoutManager(layoutManager);
        recycler_view_pic.setHasFixedSize(true);
        recycler_view_pic.setAdapter(mAdapter);
    }

    private void initNetParms() {
        // Fetches the roster by appending erpDaKeCiId to the path. The callback fills
        // mStudentList, TeacherKeCIId, keCiId and haiZiIds, which publishMoments reads later. The
        // request is asynchronous, so a publish before it returns sees the initial values.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_TINGKE_MINGDAN + "/" + erpDaKeCiId, 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                KeciTingKeMingDanBean mKeciTingKeMingDanBean = JSON.parseObject(result, KeciTingKeMingDanBean.class);
                // Code 1 is treated as success; any other code leaves the fields untouched.
                if (mKeciTingKeMingDanBean.getCode() == 1) {
                    List<KeciTingKeMingDanBean.DataBean> data = mKeciTingKeMingDanBean.getData();
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // Entries of type "3" are kept as students; every other entry
                            // overwrites TeacherKeCIId, so the last one wins.
                            if (data.get(i).getType().equals("3")) {
                                mStudentList.add(data.get(i));
                            } else {
                                TeacherKeCIId = data.get(i).getTssId();
                            }
                        }

                        // Joins the ids with commas and no trailing comma. Students with tssId 11
                        // and 12 and userId 5 and 6 give keCiId "11,12" and haiZiIds "5,6". The
                        // values are appended to whatever the fields already hold.
                        for (int i = 0; i < mStudentList.size(); i++) {
                            if (i == mStudentList.size() - 1) {
                                keCiId = keCiId + mStudentList.get(i).getTssId();
                                haiZiIds = haiZiIds + mStudentList.get(i).getUserId();
                            } else {
                                keCiId = keCiId + mStudentList.get(i).getTssId() + ",";
                                haiZiIds = haiZiIds + mStudentList.get(i).getUserId() + ",";
                            }
                        }
                    }

                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });

    }

    private void initCrol() {
        et_editor_data.addTextChangedListener(new TextWatcher() {
            // Remembers the text object seen before each change; afterTextChanged measures it to
            // keep the post at 100 characters.
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_editor_data.getSelectionStart();
                editEnd = et_editor_data.getSelectionEnd();
                // Over 100 characters, the character before the cursor through the selection end
                // is deleted, the text is set again and the cursor is restored. The toast shows
                // only when the length is exactly 101, that is, on the first character past the
                // limit.
                if (temp.length() > 100) {
                    if (temp.length() == 101) {
                        showToast("你输入的字数已经超过了限制！");
                    }
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_editor_data.setText(s);
                    et_editor_data.setSelection(tempSelection);
                }
                // Shows how many characters remain; for example, 37 typed gives 63.
                tv_number.setText(100 - temp.length() + "");
            }
        });


        mAdapter.setOnItemClickListener(new EditorMomentsPicDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click on the add-picture item opens the picture dialog, which is created once
                // and reused; a click on any other item opens the viewer.
                if (!TextUtil.isEmpty(imgAllFileList.get(position).getPhotoId()) && imgAllFileList.get(position).getPhotoId().equals(FIRST_PHONE_ID)) {
                    if (mDialog == null) {
                        mDialog = new DialogHelper(EditorMomentsActivity.this);
                        mDialog.setOnClickListener(onClickListener);
                    }
                    mDialog.takePicture();

                } else {
                    // Passes every item's photo_url, each followed by a comma, together with the
                    // clicked position as the index into that list.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (PictureLocalAndNetBean bean : imgAllFileList) {
                        stringBuffer.append(bean.getPhoto_url());
                        stringBuffer.append(",");

                    }

                    Intent intent = new Intent(EditorMomentsActivity.this, Ex1ImageViewSampleActivity.class);
                    intent.putExtra("ImageAddress", stringBuffer.toString());
                    intent.putExtra("currentImage", position);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Handles the two choices of the picture dialog: taking a picture with the camera or picking
     * from the album.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.tv_take_pic://拍照
                    // Without external storage the camera is not started.
                    if (!CommonUtils.isExitsSdcard()) {
                        String st = getResources().getString(
                                R.string.sd_card_does_not_exist);
                        SuperToastManager.makeText(EditorMomentsActivity.this, st,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent_take_pic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The file is named by the current time in milliseconds. imgPath and the
                    // output uri both point at it, and onActivityResult later reads the picture
                    // through imgPath.
                    cameraFile = new File(new File(basePicPath),
                            System.currentTimeMillis() + ".jpg");

                    imgPath = cameraFile.getPath();

                    mOutPutFileUri = Uri.fromFile(cameraFile);

                    intent_take_pic.putExtra(MediaStore.EXTRA_OUTPUT,
                            mOutPutFileUri);

                    startActivityForResult(intent_take_pic, REQUEST_CAMERA_WITH_DATA);

                    break;

                case R.id.tv_select_pic_from_album://从相册中选择
                    Intent intent = new Intent(EditorMomentsActivity.this, PhotoWallActivity.class);
                    intent.putExtra("btnType", 1);
                    intent.putExtra("ifHide", 1);
                    // The picker is told how many pictures already exist, leaving out the trailing
                    // add-picture item, with 9 as the total; for example, 3 pictures plus the add
                    // item send 3.
                    if (imgAllFileList.size() == 0) {
                        intent.putExtra("imgFilePathListSize", 0);
                    } else {
                        intent.putExtra("imgFilePathListSize", imgAllFileList.size() - 1);//之前添加图片个数
                    }

                    intent.putExtra("totalNum", 9);
                    startActivityForResult(intent, 0x29);
                    break;
            }
        }
    };

    /**
     * Publishing starts with the upload; the progress dialog stays open until a response path
     * dismisses it.
     */
    @Override
    protected void onRightButtonTextClick(View v) {
        super.onRightButtonTextClick(v);
        showProgress("发布中...", false);
        uploadImage();
    }

    /**
     * Called only after an upload that returns a non-empty url string. keCiId falls back to
     * TeacherKeCIId when no students were found, and haiZiIds is sent only when it is non-empty.
     */
    private void publishMoments(String imgURL) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", MyApplication.getInstance().getUser_2().getYongHuMing());
        if (!TextUtil.isEmpty(keCiId)) {
            params.put("keCiId", keCiId);
        } else {
            params.put("keCiId", TeacherKeCIId);
        }
        if (!TextUtil.isEmpty(haiZiIds)) {
            params.put("haiZiIds", haiZiIds);
        }


        params.put("erpDaKeCiId", erpDaKeCiId);
        params.put("type", 1);
        // An empty url string stops here: the dialog closes and nothing is posted.
        if (TextUtil.isEmpty(imgURL)) {
            showToast("没有选择图片");
            dismissProgress();
        } else {
            params.put("images", imgURL);
            if (!TextUtil.isEmpty(et_editor_data.getText().toString())) {
                params.put("content", et_editor_data.getText().toString());
            }
            params.put("type", 1);
            // Grade, section and subject are read again from the intent. Each is sent only when
            // non-empty, and grade only when NianJiXueKeUtil.nianJi gives a non-empty result for
            // it.
            gradeText = getIntent().getStringExtra("gradeText");
            sectionText = getIntent().getStringExtra("sectionText");
            subjectText = getIntent().getStringExtra("subjectText");
            if (!TextUtil.isEmpty(sectionText)) {
                params.put("section", sectionText);
            }
            if (!TextUtil.isEmpty(subjectText)) {
                params.put("subject", subjectText);
            }
            if (!TextUtil.isEmpty(NianJiXueKeUtil.nianJi(gradeText))) {
                params.put("grade", gradeText);
            }
            Log.e(TAG, "publishMoments: " + yeWuLeiXing);
            params.put("courseType", yeWuLeiXing);

            // Code 1 shows a success toast and closes the screen; other codes show the server
            // message and keep the screen open with the text intact.
            OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.addMoments, 1, params, new ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    dismissProgress();
                    BaseDataEntity entity = JSON.parseObject(result, BaseDataEntity.class);
                    if (entity.getCode() == 1) {
                        showToast("发布成功");
                        finish();
                    } else {
                        showToast(entity.getMsg());
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    dismissProgress();
                    showToast("服务器错误");
                }
            });

        }

    }

    private void uploadImage() {
        // Compression runs off the main thread. Its results go to imgFileList, and message 1 hands
        // control back to mHandler, which calls upPicture.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                imgFileList = new ArrayList<File>();
                for (int i = 0; i < imgAllFileList.size(); i++) {
                    // The file name is the text after the last slash, so /a/b/c.jpg gives c.jpg.
                    // Items for which compressImage2 returns null are left out of the upload.
                    String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
                    File photoFile = ImageUtil.compressImage2(imgAllFileList.get(i).getPhoto_url(), ImageUtil.basePath, fileName);
                    if (photoFile != null) {
                        imgFileList.add(photoFile);
                    }
                }
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };

        thread.start();

    }

    /**
     * 批量上传图片
     */
    private void upPicture() {
        final RequestParams params = new RequestParams();
        // Each file becomes part images[i], such as images[0] and images[1]. A file that cannot be
        // opened is skipped with a printed stack trace, which leaves a gap in the indexes.
        for (int i = 0; i < imgFileList.size(); i++) {
            try {
                params.put("images[" + i + "]", imgFileList.get(i));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        SysooLin.i("批量上传照片:" + APPFINAL.publicUploadPic + "?" + params.toString());

        // Posted through the shared client MyApplication.ahc. Every outcome closes the progress
        // dialog except a success that carries urls, where publishMoments takes over.
        MyApplication.ahc.post(APPFINAL.publicUploadPic, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Log.e(TAG, response.toString());
                        BaseDataEntity entity = JSON.parseObject(response.toString(), BaseDataEntity.class);
                        if (entity.getCode() == 1) {
                            Log.e(TAG, response.toString());
                            // The data field holds the uploaded image urls. When it is empty,
                            // the progress dialog is closed and nothing is posted.
                            if (!TextUtil.isEmpty(response.optString("data"))) {
                                publishMoments(response.optString("data"));
                            } else {
                                dismissProgress();
                            }
                        } else {
                            Log.e(TAG, response.toString());
                            dismissProgress();
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        dismissProgress();
                        Toast.makeText(EditorMomentsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Bound to the thread that created the activity; only what 1 is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    upPicture();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker or camera, leaves the grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //多选
                case 0x29:
                    // imgFilePathList is reused here to hold only this batch.
                    ArrayList<String> cacheFilePathList = data.getStringArrayListExtra("paths");
                    if (imgFilePathList == null) {
                        imgFilePathList = new ArrayList<String>();
                    } else {
                        imgFilePathList.clear();
                    }

                    if (cacheFilePathList != null && cacheFilePathList.size() != 0) {
                        imgFilePathList.addAll(cacheFilePathList);
                    }

                    if (imgAllFileList != null) {
                        // Adds the current pictures, not counting the add item, to the size of the
                        // new batch. For example, 5 pictures plus 5 new ones make 10, which is
                        // refused, and nothing is added.
                        if (imgAllFileList.size() - 1 + imgFilePathList.size() > 9) {
                            showToast( "不能超过9张");
                        } else {
                            // Removes the trailing add-picture item, appends the batch, and puts
                            // the add item back unless the grid now holds nine.
                            imgAllFileList.remove(imgAllFileList.size() - 1);
                            for (int i = 0; i < cacheFilePathList.size(); i++) {
                                imgAllFileList.add(new PictureLocalAndNetBean(cacheFilePathList.get(i), "", true));
                            }

                            if (imgAllFileList.size() != 9) {
                                imgAllFileList.add(new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false));
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    break;

                case REQUEST_CAMERA_WITH_DATA://拍照
                    // The camera result is read from imgPath, which was set when the camera was
                    // started, not from data.
                    if (!TextUtil.isEmpty(imgPath)) {
                        SysooLin.i("imgPath = " + imgPath);
                        try {
                            // saveBitmap's result replaces imgPath. An empty result adds nothing,
                            // and an exception shows a toast.
                            String compressimgPath = ImageUtils.saveBitmap(this, imgPath);
                            if (!TextUtil.isEmpty(compressimgPath)) {
                                imgPath = compressimgPath;

                                if (imgFilePathList == null) {
                                    imgFilePathList = new ArrayList<String>();
                                } else {
                                    imgFilePathList.clear();
                                }
                                imgFilePathList.add(imgPath);

                                if (imgAllFileList != null) {
                                    // One new picture is accepted while the pictures plus one stay
                                    // at most nine. For example, 8 pictures plus the add item give
                                    // 9 - 1 + 1 = 9, which is accepted and leaves no add item.
                                    if (imgAllFileList.size() - 1 + 1 > 9) {
                                        showToast("不能超过9张");
                                    } else {
                                        imgAllFileList.remove(imgAllFileList.size() - 1);

                                        imgAllFileList.add(new PictureLocalAndNetBean(imgPath, "", true));

                                        if (imgAllFileList.size() != 9) {
                                            PictureLocalAndNetBean bean2 = new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false);

                                            imgAllFileList.add(bean2);
                                        }

                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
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

    @Override
    public void onBackPressed() {
        // With text typed, back asks for confirmation: the button with id btn_1 keeps the screen
        // and any other button closes it. With no text, back closes the screen at once.
        if (!TextUtil.isEmpty(et_editor_data.getText().toString())) {
            DialogHelper.showComfirm(this, "提示", "您尚未发布，是否返回上一页？", "取消", "确定", new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() != R.id.btn_1) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected int getTitleText() {
        // Toolbar settings returned to the base class: a title, a back icon, the publish text on
        // the right, and 0 for the right icon and left text.
        return R.string.editor_moments;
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
        return R.string.publish;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }
}
