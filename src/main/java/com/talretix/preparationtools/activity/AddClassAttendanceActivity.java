/*
 * Screen for creating or editing a classroom note for one lesson: it loads the lesson's listener
 * list and lets the user set a title, content, students and pictures under an 8-picture check. It
 * then sends the note either published or as a draft. Publishing and saving both compress the
 * pictures on a worker thread into imgFileList and post a message to mHandler, which checks that
 * haiZiIdsList is non-empty and picks the path by type. New notes go through publishAttendance,
 * updateQiNiu and publishMoments. Edited notes go through editAssessment, which first calls
 * bianJiqiNiuShangChuan when there are files and resumes after the upload; results from the title
 * editor, student picker, album and camera update the fields those requests read.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ClassAssessmentPicAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.easemob.utils.CommonUtils;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.HaiZiEntity;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.entity.KeciDetails;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.entity.SelectedChildEntity;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DataCleanManager;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ImageUtil;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.Util;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/*新建课堂评价*/
public class AddClassAttendanceActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the album
     * picker uses the literal 41 instead of a constant.
     */
    private static final int EDIT_ATTENDANCE_TITLE = 100;
    private static final int SELECTED_STUDENT = 101;//选择学生
    private static final int REQUEST_CAMERA_WITH_DATA = 103;
    @InjectView(R.id.rl_add_class_attendance_title)
    RelativeLayout rl_add_class_attendance_title;
    @InjectView(R.id.rl_add_class_attendance_select_student)
    RelativeLayout rl_add_class_attendance_select_student;
    @InjectView(R.id.tv_selected_student)
    TextView tv_selected_student;
    @InjectView(R.id.et_today_lecture)
    EditText et_today_lecture;
    @InjectView(R.id.iv_upload_pic)
    ImageView iv_upload_pic;
    @InjectView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    @InjectView(R.id.tv_add_class_attendance_title)
    TextView tv_add_class_attendance_title;
    @InjectView(R.id.tv_add_class_attendance_content)
    TextView tv_add_class_attendance_content;

    @InjectView(R.id.tv_publish)
    TextView tv_publish;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    private KeciDetails keciDetails;
    private String erpDaKeBiaoKeCiUuid;//课次id
    /**
     * Last result from SelectedStudentActivity; its child list is what refills haiZiIdsList.
     */
    private SelectedChildEntity selectedChildEntity;
    /**
     * Grade, section and subject labels read from the starting intent, sent unchanged as gradeStr,
     * sectionStr and subjectStr when a new note is saved.
     */
    private String gradeText, sectionText,
            subjectText;
    private String haiziId;
    private int type;//0为新建，1为编辑
    /**
     * The note being edited, read from the intent; showData fills the form from it and
     * editAssessment sends its id as classNoteId.
     */
    private KeTangPinLunListBean.DataBean classAttendanceBean;

    /**
     * Comma-joined form of the selected student ids. The list form below is what the requests send
     * as studentScheduleIdList, and what mHandler checks is non-empty before any request.
     */
    private String haiZiIds = "";
    private List<String> haiZiIdsList = new ArrayList<>();
    private ClassAssessmentPicAdapter mAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Replaced by a new list in the compression threads, then read by updateQiNiu or
     * bianJiqiNiuShangChuan.
     */
    private ArrayList<File> imgFileList = new ArrayList<>();// 待上传图片文件列表
    private ArrayList<String> imgFilePathList = new ArrayList<>();// 图片文件路径列表
    /**
     * Where the camera app is asked to write its photo. imgPath keeps the same path for
     * onActivityResult, since with EXTRA_OUTPUT the result intent need not carry the image.
     */
    private File cameraFile;
    private DialogHelper mDialog;
    private String imgPath;
    /**
     * Built in showData as each attachment id followed by a comma, e.g. ids 7 and 9 give "7,9,".
     */
    private String delImgId = "";// 已有图片id

    /**
     * Every picture the grid shows: attachments of the edited note carry their server id as
     * photoId, while pictures added from the album or camera carry an empty photoId. The
     * compression loops branch on that difference.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList = new ArrayList<>();// 本地及网络图片列表
    /**
     * Set from the upload response's data in bianJiqiNiuShangChuan and sent as imageUrls by the
     * edit request only when non-empty.
     */
    private String upTedaImageUrls;//课堂评价图片URL
    /**
     * data holds the raw listener list from the server; studentData keeps only the entries of type
     * "3" and is what the student picker receives.
     */
    private List<KeciTingKeMingDanBean.DataBean> data;
    private List<KeciTingKeMingDanBean.DataBean> studentData = new ArrayList<>();
    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread and
     * the compression threads post here to start requests and toasts from it. what 1 comes from
     * loadPicture and what 2 from savePicture.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Publishing an edited note goes through the update request with release 1.
                case 1://发布
                    // An empty haiZiIdsList closes the progress dialog opened by loadPicture and
                    // shows a toast instead of sending anything.
                    if (!haiZiIdsList.isEmpty()) {
                        if (type == 1) editAssessment(1);
                        else publishAttendance(1);
                    } else {
                        dismissProgress();
                        showToast("学生不能为空");
                    }
                    break;
                // A draft is sent with release 0 on both paths; a type other than 0 or 1 sends
                // nothing.
                case 2://保存草稿箱
                    if (!haiZiIdsList.isEmpty()) {
                        if (type == 0) publishAttendance(0);
                        else if (type == 1) {
                            editAssessment(0);
                        }

                    } else {
                        dismissProgress();
                        showToast("学生不能为空");
                    }
                    break;
            }
        }
    };
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Camera option: returns with a toast when no SD card is reported. Otherwise it
                // names the file from the current time in milliseconds plus ".jpg", in the app's
                // external pictures directory.
                case R.id.tv_take_pic:
                    // 拍照
                    if (!CommonUtils.isExitsSdcard()) {
                        String st = getResources().getString(R.string.sd_card_does_not_exist);
                        SuperToastManager.makeText(AddClassAttendanceActivity.this, st, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent_take_pic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraFile = new File(new File("" + getExternalFilesDir(Environment.DIRECTORY_PICTURES)), System.currentTimeMillis() + ".jpg");

                    imgPath = cameraFile.getPath();
                    mOutPutFileUri = Uri.fromFile(cameraFile);

                    intent_take_pic.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
                    startActivityForResult(intent_take_pic, REQUEST_CAMERA_WITH_DATA);

                    break;

                // Opens PhotoWallActivity with the extras it reads. The chosen paths come back
                // under "paths" to the 41 branch of onActivityResult, which applies the 8-picture
                // check.
                case R.id.tv_select_pic_from_album:
                    // 照片墙
                    Intent intent = new Intent(AddClassAttendanceActivity.this, PhotoWallActivity.class);
                    intent.putExtra("btnType", 1);
                    intent.putExtra("imgFilePathListSize", 0);
                    intent.putExtra("totalNum", 8);
                    startActivityForResult(intent, 41);
                    break;

            }
        }
    };
    private Uri mOutPutFileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addclassattendanceactivity);
        ButterKnife.inject(this);
        init();
        initCrol();
    }

    /**
     * Registers this activity as the click listener for the four tappable views; onClick routes by
     * view id.
     */
    private void initCrol() {
        rl_add_class_attendance_title.setOnClickListener(this);
        rl_add_class_attendance_select_student.setOnClickListener(this);
        iv_upload_pic.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
    }

    /**
     * Sets up the 3-column picture grid over imgAllFileList and reads the extras from the starting
     * intent. For any type other than 0 it sets the edit title and fills the form with showData.
     */
    private void init() {
        mAdapter = new ClassAssessmentPicAdapter(this, imgAllFileList);
        layoutManager = new GridLayoutManager(this, 3);
        recycler_pic.setLayoutManager(layoutManager);
        recycler_pic.setHasFixedSize(true);
        recycler_pic.setAdapter(mAdapter);
        gradeText = getIntent().getStringExtra("gradeText");
        sectionText = getIntent().getStringExtra("sectionText");
        subjectText = getIntent().getStringExtra("subjectText");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        // A missing type defaults to 0, so an intent without it opens a new note.
        type = getIntent().getIntExtra("type", 0);
        classAttendanceBean = (KeTangPinLunListBean.DataBean) getIntent().getSerializableExtra("classAttendanceBean");
        if (type == 0) setTitleText("新建课堂评价");
        else {
            setTitleText("编辑课堂评价");
            showData();
        }
        Util.textAlignment(tv_add_class_attendance_title, tv_add_class_attendance_title.getText().toString(), 1, 3);
        Util.textAlignment(tv_add_class_attendance_content, tv_add_class_attendance_content.getText().toString(), 1, 3);
        // 获取大课表课次听课名单
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_TINGKE_MINGDAN + "/" + erpDaKeBiaoKeCiUuid, 0, new HashMap<>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // On code 1 this keeps the type "3" entries in studentData and preselects the
                // first of them, adding its tssId to haiZiIdsList and showing its name. In edit
                // mode this response arrives after showData, so when the list has students the
                // label set there is replaced and that listener's id is added.
                KeciTingKeMingDanBean mKeciTingKeMingDanBean = JSON.parseObject(result, KeciTingKeMingDanBean.class);
                if (mKeciTingKeMingDanBean.getCode() == 1) {
                    data = mKeciTingKeMingDanBean.getData();
                    if (!data.isEmpty() && data.size() > 0) {
                        for (KeciTingKeMingDanBean.DataBean datum : data) {
                            //3代表学生
                            if (datum.getType().equals("3"))
                                studentData.add(datum);
                        }
                    }
                    // haiZiIdsList.add appends rather than replaces; the student picker's result
                    // later clears the list before refilling it.
                    if (studentData.size() > 0) {
                        haiZiIds = studentData.get(0).getTssId();
                        haiZiIdsList.add(studentData.get(0).getTssId());
                        tv_selected_student.setText(studentData.get(0).getName());
                    }

                }
            }

            // A failed request leaves studentData empty, so the picker gets no students and
            // publishing stops at mHandler's empty-student check unless an id was added elsewhere.
            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * Fills the form from classAttendanceBean: title and content when non-empty, with the cursor
     * placed after the content. The student label is the first name, with "等..." appended unless
     * there is exactly one student with a non-empty name; e.g. students A and B show "A等...".
     */
    private void showData() {
        if (classAttendanceBean != null) {
            if (!TextUtil.isEmpty(classAttendanceBean.getBiaoTi()))
                tv_title.setText(classAttendanceBean.getBiaoTi());
            if (!TextUtil.isEmpty(classAttendanceBean.getNeiRong())) {
                et_today_lecture.setText(classAttendanceBean.getNeiRong());
                et_today_lecture.setSelection(classAttendanceBean.getNeiRong().length());
            }
            if (classAttendanceBean.getStudentList() != null && classAttendanceBean.getStudentList().size() > 0) {
                if (classAttendanceBean.getStudentList().size() == 1 && !TextUtil.isEmpty(classAttendanceBean.getStudentList().get(0).getHaiZiXingMing())) {
                    tv_selected_student.setText(classAttendanceBean.getStudentList().get(0).getHaiZiXingMing());
                } else
                    tv_selected_student.setText(classAttendanceBean.getStudentList().get(0).getHaiZiXingMing() + "等...");
            }
            // Each attachment enters the grid with its server id as photoId, so the compression
            // loop later reads it by url and it is uploaded again together with the new pictures.
            if (classAttendanceBean.getFuJianList() != null) {
                for (com.talretix.preparationtools.entity.KeTangPinLunListBean.DataBean.FuJianListBean entity : classAttendanceBean.getFuJianList()) {
                    imgAllFileList.add(new PictureLocalAndNetBean(entity.getUrl(), entity.getId(), true));
                    delImgId += entity.getId() + ",";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish://发布
                loadPicture();
                break;

            // The default title text is not passed as editorTitle, so the editor opens empty for
            // it; the result comes back to the EDIT_ATTENDANCE_TITLE branch.
            case R.id.rl_add_class_attendance_title:
                Intent intentEditTitle = new Intent(this, EditClassAttendanceTitleActivity.class);
                if (!tv_title.getText().toString().equals("上课内容及表现"))
                    intentEditTitle.putExtra("editorTitle", tv_title.getText().toString());
                startActivityForResult(intentEditTitle, EDIT_ATTENDANCE_TITLE);
                break;
            case R.id.rl_add_class_attendance_select_student:
                // Hands the filtered studentData to the picker as a Serializable extra; the choice
                // comes back as a SelectedChildEntity.
                Intent intentSelectedStudent = new Intent(this, SelectedStudentActivity.class);
                intentSelectedStudent.putExtra("studentList", (Serializable) studentData);
                startActivityForResult(intentSelectedStudent, SELECTED_STUDENT);
                break;
            case R.id.iv_upload_pic://添加图片
                selectedLoadPic();
                break;
        }
    }

    /**
     * Called by mHandler for notes that are not edits; passes release 0 or 1 straight to
     * updateQiNiu.
     */
    private void publishAttendance(int type) {
        updateQiNiu(type);
    }

    /*加载图片*/
    private void loadPicture() {
        // Stops with a toast while the student label still reads "请选择". The picker's empty result
        // sets "请选择孩子" instead, so that case passes here and is stopped later by mHandler's
        // haiZiIdsList check.
        if (tv_selected_student.getText().toString().equals("请选择")) showToast("请选择!");
        else {
            // The progress dialog shown here is dismissed in the upload and save callbacks, or
            // when no student is chosen.
            showProgress("发布中", false);
            // With pictures, compression runs on a worker thread: imgFileList is replaced before
            // the loop and what 1 is sent only after it, so the handler reads the finished list.
            // Without pictures, imgFileList is left as it is and what 1 is sent at once.
            if (imgAllFileList.size() > 0) {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        imgFileList = new ArrayList<>();
                        for (int i = 0; i < imgAllFileList.size(); i++) {
                            // A non-empty photoId marks a picture already on the server: it is
                            // read through ImageUtils.GetImageInputStream from its url and
                            // compressed by ImageUtils into ImageUtils.basePath. Local paths go
                            // through ImageUtil.compressImage2 into ImageUtil.basePath. The file
                            // name is the text after the last "/", e.g. "pic/a1.jpg" gives
                            // "a1.jpg"; a path with no "/" is used whole, since lastIndexOf gives
                            // -1. A picture whose compression returns null is left out of the
                            // upload.
                            if (!TextUtil.isEmpty(imgAllFileList.get(i).getPhotoId())) {
                                String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
                                if (!TextUtil.isEmpty(imgAllFileList.get(i).getPhoto_url())) {

                                    File file = ImageUtils.compressImage(ImageUtils.GetImageInputStream(imgAllFileList.get(i).getPhoto_url()), ImageUtils.basePath, fileName);
                                    if (file != null) imgFileList.add(file);
                                }
                            } else {
                                String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
                                File file = ImageUtil.compressImage2(imgAllFileList.get(i).getPhoto_url(), ImageUtil.basePath, fileName);
                                if (file != null) imgFileList.add(file);
                            }
                        }
                        Message message = new Message();
                        message.what = 1;//发布
                        mHandler.sendMessage(message);
                    }
                };
                thread.start();
            } else {
                Message message = new Message();
                message.what = 1;//发布
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Uploads every compressed file in one multipart post under keys images[0], images[1] and so
     * on. A file that throws FileNotFoundException is printed and left out, while the rest are
     * still sent. With no files it goes straight to publishMoments with an empty string.
     */
    private void updateQiNiu(final int type) {
        if (imgFileList.size() > 0) {
            RequestParams params = new RequestParams();
            for (int i = 0; i < imgFileList.size(); i++) {
                try {
                    params.put("images[" + i + "]", imgFileList.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            SysooLin.i("批量上传照片:" + APPFINAL.publicUploadPic + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.publicUploadPic, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.e(TAG, response.toString());
                    BaseDataEntity entity = JSON.parseObject(response.toString(), BaseDataEntity.class);
                    if (entity.getCode() == 1) {
                        Log.e(TAG, response.toString());
                        if (!TextUtil.isEmpty(response.optString("data"))) {
                            publishMoments(response.optString("data"), type);
                        }
                    } else {
                        Log.e(TAG, response.toString());
                        dismissProgress();
                        showToast(entity.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
                    Toast.makeText(AddClassAttendanceActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    dismissProgress();
                }
            });
        } else {
            publishMoments("", type);
        }
    }

    /**
     * Posts the new note with the lesson id, title, content, stored user name, selected ids and
     * the three labels from the intent. imageUrls is added only when data is non-empty, and
     * release is sent as the text "0" or "1".
     */
    private void publishMoments(String data, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bigScheduleId",erpDaKeBiaoKeCiUuid);
        hashMap.put("headline",tv_title.getText().toString());
        hashMap.put("content",et_today_lecture.getText().toString());
        hashMap.put("userName",new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
        hashMap.put("classLink",2);
        if (!TextUtil.isEmpty(data))
            hashMap.put("imageUrls", data);
        hashMap.put("release", type+"");
        hashMap.put("gradeStr",gradeText);
        hashMap.put("subjectStr",subjectText);
        hashMap.put("sectionStr",sectionText);
        hashMap.put("studentScheduleIdList",haiZiIdsList);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.POST_ADD_KETANG_PINGLUN, 1, hashMap, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Only code "1" counts as saved: the compressed copies under ImageUtil.basePath
                // are removed and the screen closes. The progress dialog is dismissed in both
                // branches.
                String code = com.alibaba.fastjson.JSONObject.parseObject(result).getString("code");
                Log.e(TAG, "onReqSuccess: "+code);
                if (code.equals("1")) {
                    DataCleanManager.cleanCustomCache(ImageUtil.basePath);
                    showToast("保存成功");
                    finish();
                } else showToast("保存失败");
                dismissProgress();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The compressed copies are removed on failure too, so a retry rebuilds them from
                // imgAllFileList.
                DataCleanManager.cleanCustomCache(ImageUtil.basePath);
                dismissProgress();
                showToast("服务器错误");
            }
        });

    }

    /*保存到草稿箱*/
    private void savePicture() {
        // Draft path started from the toolbar's right text. Unlike loadPicture, it does not check
        // the student label and always runs the compression thread, even with no pictures, before
        // posting what 2.
        showProgress("保存到草稿箱中", false);
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                imgFileList = new ArrayList<>();
                for (int i = 0; i < imgAllFileList.size(); i++) {
                    if (!TextUtil.isEmpty(imgAllFileList.get(i).getPhotoId())) {
                        String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
                        if (!TextUtil.isEmpty(imgAllFileList.get(i).getPhoto_url())) {

                            File file = ImageUtils.compressImage(ImageUtils.GetImageInputStream(imgAllFileList.get(i).getPhoto_url()), ImageUtils.basePath, fileName);
                            if (file != null) imgFileList.add(file);
                        }
                    } else {
                        String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
                        File file = ImageUtil.compressImage2(imgAllFileList.get(i).getPhoto_url(), ImageUtil.basePath, fileName);
                        if (file != null) imgFileList.add(file);
                    }
                }
                Message message = new Message();
                message.what = 2;//保存草稿箱
                mHandler.sendMessage(message);
            }
        };
        thread.start();
    }

    /**
     * Hides the keyboard, creates the picture dialog once and reuses it, and shows the camera or
     * album choice handled by onClickListener.
     */
    private void selectedLoadPic() {
        KeyBoardUtils.closeKeybord(this);
        if (mDialog == null) {
            mDialog = new DialogHelper(this);
            mDialog.setOnClickListener(onClickListener);
        }
        mDialog.takePicture();
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        savePicture();
    }

    /*编辑课堂评价*/
    private void editAssessment(int release) {
        // Empty content stops the edit with a toast before any upload.
        if (TextUtil.isEmpty(et_today_lecture.getText().toString())) {
            dismissProgress();
            showToast("课堂评价内容不能为空！");
        } else {
            // The upload is asynchronous; its success callback calls this method again with an
            // empty file list once upTedaImageUrls is set. release is 1 to publish the note and 0
            // to keep it a draft.
            if (imgFileList.size() > 0) {
                bianJiqiNiuShangChuan(release);
                return;
            }
            // Sends the update with classNoteId from the edited note and imageUrls only when an
            // upload has set upTedaImageUrls. release goes as a number, unlike the text sent by
            // publishMoments.
            showProgressDialog("正在编辑评论");
            HashMap<String, Object> map = new HashMap<>();
            map.put("classNoteId", classAttendanceBean.getId());
            map.put("headline", tv_title.getText().toString());
            map.put("content", et_today_lecture.getText().toString());
            map.put("classLink", 2);
            if (!TextUtil.isEmpty(upTedaImageUrls))
                map.put("imageUrls", upTedaImageUrls);
            map.put("release", release);
            map.put("studentScheduleIdList", haiZiIdsList);
            OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.POST_UPDATE_KETANG_PINGLUN, 1, map, new ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    // The activity finishes only when the response code is 1.
                    String code = com.alibaba.fastjson.JSONObject.parseObject(result).getString("code");
                    if ("1".equals(code)) finish();
                    else showToast("保存失败");
                    dismissProgress();
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    dismissProgress();
                    showToast("服务器错误");
                }
            });
        }
    }

    /*编辑七牛上传*/
    private void bianJiqiNiuShangChuan(final int release) {
        // Same multipart upload as updateQiNiu, but the urls go into upTedaImageUrls rather than
        // straight into a request; with an empty imgFileList it does nothing.
        if (imgFileList.size() > 0) {
            showProgressDialog("图片上传中");
            RequestParams params = new RequestParams();
            for (int i = 0; i < imgFileList.size(); i++) {
                try {
                    params.put("images[" + i + "]", imgFileList.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            SysooLin.i("批量上传照片:" + APPFINAL.publicUploadPic + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.publicUploadPic, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.e(TAG, response.toString());
                    BaseDataEntity entity = JSON.parseObject(response.toString(), BaseDataEntity.class);
                    if (entity.getCode() == 1) {
                        if (!TextUtil.isEmpty(response.optString("data"))) {
                            upTedaImageUrls = response.optString("data");
                        }
                        dismissProgress();
                        // imgFileList is emptied before editAssessment is called again; otherwise
                        // that call would upload the same files once more instead of sending the
                        // update.
                        imgFileList = new ArrayList<>();
                        editAssessment(release);
                    } else {
                        Log.e(TAG, response.toString());
                        dismissProgress();
                        showToast(entity.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
                    Toast.makeText(AddClassAttendanceActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    dismissProgress();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker, editor or camera changes
        // nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<String> cacheFilePathList;
            switch (requestCode) {
                // imgFilePathList is cleared and refilled with just this batch, and the whole
                // batch is rejected when it would take the grid past 8. E.g. 6 shown plus 3 picked
                // is 9, so nothing is added, while 6 plus 2 adds both.
                case 41:
                    cacheFilePathList = data.getStringArrayListExtra("paths");
                    if (imgFilePathList == null) {
                        imgFilePathList = new ArrayList<>();
                    } else {
                        imgFilePathList.clear();
                    }

                    if (cacheFilePathList != null && cacheFilePathList.size() != 0)
                        imgFilePathList.addAll(cacheFilePathList);

                    if (imgAllFileList != null) {
                        // 添加图片之前先判断是否超过了8张
                        if (imgAllFileList.size() + imgFilePathList.size() > 8) {
                            showToast("不能超过8张");
                            break;
                        }
                        for (int i = 0; i < cacheFilePathList.size(); i++) {
                            imgAllFileList.add(new PictureLocalAndNetBean(cacheFilePathList.get(i), "", true));
                        }
                    }
                    if (imgAllFileList != null && imgAllFileList.size() != 0)
                        mAdapter.notifyDataSetChanged();
                    break;
                // An empty result resets the title to the default text, which the title click then
                // treats as no title.
                case EDIT_ATTENDANCE_TITLE:
                    String tempTitle = data.getStringExtra("editorData");
                    if (!TextUtil.isEmpty(tempTitle))
                        tv_title.setText(tempTitle);
                    else tv_title.setText("上课内容及表现");
                    break;
                case SELECTED_STUDENT:
                    // Rebuilds haiZiIdsList from the picked children and joins the same ids with
                    // commas and no trailing comma, e.g. ids x, y, z give "x,y,z". The label shows
                    // the first name, with "等..." when more than one child is picked.
                    selectedChildEntity = (SelectedChildEntity) data.getSerializableExtra("selectedChildEntity");
                    StringBuffer selectedChildId = new StringBuffer();
                    if (selectedChildEntity != null && selectedChildEntity.getChildList() != null && selectedChildEntity.getChildList().size() > 0) {
                        if (selectedChildEntity.getChildList().size() == 1)
                            tv_selected_student.setText(selectedChildEntity.getChildList().get(0).getStudentName());
                        else
                            tv_selected_student.setText(selectedChildEntity.getChildList().get(0).getStudentName() + "等...");
                        haiZiIdsList.clear();
                        for (int i = 0; i < selectedChildEntity.getChildList().size(); i++) {
                            haiZiIdsList.add(selectedChildEntity.getChildList().get(i).getHaiZiId());
                            if (i == (selectedChildEntity.getChildList().size() - 1))
                                selectedChildId.append(selectedChildEntity.getChildList().get(i).getHaiZiId());
                            else {
                                selectedChildId.append(selectedChildEntity.getChildList().get(i).getHaiZiId());
                                selectedChildId.append(",");
                            }
                        }
                    } else {
                        tv_selected_student.setText("请选择孩子");
                        haiZiIdsList.clear();
                    }
                    // If nothing was picked, this becomes "" and haiZiIdsList is emptied.
                    haiZiIds = selectedChildId.toString();
                    break;
                // Compresses the photo at imgPath via ImageUtils.saveBitmap and adds the result as
                // a local picture unless the grid already holds exactly 8. Any exception here
                // shows a toast and adds nothing.
                case REQUEST_CAMERA_WITH_DATA:
                    if (!TextUtil.isEmpty(imgPath)) {

                        SysooLin.i("imgPath = " + imgPath);

                        try {

                            String compressimgPath = ImageUtils.saveBitmap(this, imgPath);

                            if (!TextUtil.isEmpty(compressimgPath)) {

                                if (imgFilePathList == null) {
                                    imgFilePathList = new ArrayList<>();
                                } else {
                                    imgFilePathList.clear();
                                }
                                cacheFilePathList = new ArrayList<>();
                                cacheFilePathList.add(compressimgPath);

                                imgFilePathList.addAll(cacheFilePathList);

                                if (imgAllFileList != null) {
                                    // 添加图片之前先判断是否超过了8张
                                    if (imgAllFileList.size() == 8) {
                                        showToast("不能超过8张");
                                        break;
                                    }
                                    for (int i = 0; i < cacheFilePathList.size(); i++) {
                                        imgAllFileList.add(new PictureLocalAndNetBean(cacheFilePathList.get(i), "", true));
                                    }
                                }
                                if (imgAllFileList != null && imgAllFileList.size() != 0) {
                                    mAdapter.notifyDataSetChanged();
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

    /**
     * Toolbar hooks of BaseToolBarActivity: title resource, back icon and draft-save text; init
     * also calls setTitleText according to type.
     */
    @Override
    protected int getTitleText() {
        return R.string.add_new_classroom_assessment;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    /**
     * Returning 0 here and in getLeftText gives no resource id for the right icon and the left
     * text.
     */
    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.save_the_draft;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected int getRithtTextMargin() {
        return 25;
    }
}
