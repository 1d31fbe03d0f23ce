/*
 * Shows and edits a teacher's profile screen. On creation it binds the views, registers with
 * EventCenter and fetches the teacher's record by the stored user name; the success callback fills
 * the labels, caches the teacher id in shared preferences and seeds xw, tempSubject and
 * tempDegree. Row clicks open editor screens, and onActivityResult writes the returned values back
 * into the labels; the toolbar's right text button then sends whatever the labels hold to the
 * modify endpoint. Changing the avatar picks or shoots a photo, compresses it, uploads the file,
 * then sends the returned value with the cached teacher id to the avatar endpoint.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.easemob.utils.CommonUtils;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.TeacherBaseEntity;
import com.talretix.preparationtools.entity.TeacherInformationEntity;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.PeriodAndSubjectEvent;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.event.UpdateNiCheng;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.BitmapUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.Util;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 个人中心
 *
 */
public class MyAccountActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Static handle to the most recently created instance, assigned in init; onDestroy only
     * unregisters from EventCenter and does not touch it.
     */
    public static MyAccountActivity instance;

    /**
     * Education level as the number Dictionary.getXueLiValue maps the label to. It is set from the
     * server record or from the degree picker and turned back into a label by Dictionary.getXueLi
     * on save; while it is null, save leaves education out.
     */
    private Integer xw;

    /**
     * Filled by ButterKnife.inject in onCreate through the matching injector. The rl_ rows are
     * click targets wired in initCrol, and the tv_ labels hold the values that save reads back.
     */
    @InjectView(R.id.avatar)
    RoundedImageView iv_avatar;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.rl_biye_yuanxiao)
    RelativeLayout rl_biye_yuanxiao;
    @InjectView(R.id.rl_professional)
    RelativeLayout rl_professional;
    @InjectView(R.id.rl_degree)
    RelativeLayout rl_degree;
    @InjectView(R.id.rl_jiaolin)
    RelativeLayout rl_jiaolin;
    @InjectView(R.id.rl_teaching_experience)
    RelativeLayout rl_teaching_experience;
    @InjectView(R.id.rl_teaching_characteristics)
    RelativeLayout rl_teaching_characteristics;
    @InjectView(R.id.rl_teaching_discipline)
    RelativeLayout rl_teaching_discipline;
    @InjectView(R.id.tv_biye_yuanxiao)
    TextView tv_biye_yuanxiao;
    @InjectView(R.id.tv_teaching_discipline)
    TextView tv_teaching_discipline;
    @InjectView(R.id.tv_professional)
    TextView tv_professional;
    @InjectView(R.id.tv_jiaoling)
    TextView tv_jiaoling;
    @InjectView(R.id.tv_xueli)
    TextView tv_xueli;
    @InjectView(R.id.tv_left_jiaolin_two)
    TextView tv_left_jiaolin_two;

    /**
     * Teacher record from the last successful fetch; it is null until then, and every use checks
     * for null, so saving does nothing before the fetch succeeds.
     */
    TeacherInformationEntity informationEntity;

    PreparationModel2 model = new PreparationModel2(1);
    private SharedPreUtils sharedPreUtils;
    /**
     * Teaching years as last returned by the years editor, without the suffix; when the editor is
     * reopened, this value takes precedence over the server value.
     */
    private String tempEducationAge;

    /**
     * Request codes that onActivityResult switches on: the two picture codes are launched from the
     * dialog listener and the rest from row clicks. The experience, characteristics and discipline
     * rows use startActivity and have no code here.
     */
    private static final int REQUEST_PHOTO_PICKED_WITH_DATA = 3021;
    private static final int REQUEST_CAMERA_WITH_DATA = 3022;
    private static final int REQUEST_UNIVERSITY = 3023;
    private static final int REQUEST_PROFESSIONAL = 3024;
    private static final int REQUEST_XUELI = 3025;
    private static final int REQUSET_EDUCATION_AGE = 3026;


    /**
     * App-specific external pictures directory as a string, set in init; camera shots are written
     * under it.
     */
    public String basePicPath;
    private File cameraFile;

    private DialogHelper mDialog;
    /**
     * Uri of cameraFile, handed to the camera app as EXTRA_OUTPUT.
     */
    private Uri mOutPutFileUri;
    /**
     * Set to the camera's target file before launch; after a capture it is replaced by the
     * compressed copy's path.
     */
    private String imgPath;
    private LaoShiInfo userInfo;

    /**
     * Subject and stage last shown in the discipline label, passed to ActivityPeriod as extras and
     * re-derived whenever that label changes.
     */
    private String tempSubject = ""; // 倾向性科目
    private String tempDegree = ""; // 倾向性学段

    /**
     * inject must follow setContentView so the views exist. It must also come before init and
     * initCrol, which read tv_left_jiaolin_two's text and set listeners on the rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.inject(this);
        init();
        initCrol();
    }

    /**
     * Pairs with the register call in init, so this screen stops being an EventCenter subscriber
     * once destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    private void init() {
        basePicPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
        String temp = "";
        if (!TextUtil.isEmpty(tv_left_jiaolin_two.getText().toString())) {
            temp = tv_left_jiaolin_two.getText().toString();
        }
        Util.textAlignment(tv_left_jiaolin_two, tv_left_jiaolin_two.getText()
                .toString(), 1, 3);
        instance = this;
        sharedPreUtils = new SharedPreUtils(this);

        // Registration lets the onEvent methods below take PeriodAndSubjectEvent and UpdateNiCheng
        // posts; it happens before the fetch starts and is undone in onDestroy.
        EventCenter.getInstance().register(this);
        getNewUserData();
    }

    /**
     * 获取老师详情接口
     */
    private void getNewUserData() {
        HashMap<String, Object> params = new HashMap<>();
        // The teacher is looked up by the user name kept in shared preferences; this call passes 0
        // where the save and avatar calls pass 1.
        params.put("userName", new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
        CLog.i(TAG, APPFINAL.searchTeacherPersonalCenter + "/" + new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
        OkhttpRequestManager.getInstance(this)
                .requestAsyn(APPFINAL.searchTeacherPersonalCenter, 0, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        TeacherBaseEntity entity = JSON.parseObject(result, TeacherBaseEntity.class);
                        // A code of 1 with data counts as success. Any other answer shows the
                        // server message, if there is one, and leaves the labels with the layout's
                        // text.
                        if (entity.getCode() == 1 && entity.getData() != null) {
                            informationEntity = entity.getData();
                            // Caches the teacher id that updateAvatar reads back from preferences,
                            // so an avatar change needs this fetch to have succeeded at least
                            // once.
                            sharedPreUtils.putSharedPreString("talretix_teacher_id",
                                    informationEntity.getId());//老师id
                            showTeacherInfo();
                        } else {
                            if (!TextUtil.isEmpty(entity.getMsg())) {
                                showToast(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        showToast("查询失败");
                    }
                });
    }


    /**
     * 展示老师信息
     */
    private void showTeacherInfo() {
        // Each label is overwritten only when the record has a value for it, so missing fields
        // keep the layout's default text.
        if (informationEntity != null) {
            if (!TextUtil.isEmpty(informationEntity.getTeacherName())) {
                tv_name.setText(informationEntity.getTeacherName());
            }
            if (!TextUtil.isEmpty(informationEntity.getGraduateSchool())) {
                tv_biye_yuanxiao.setText(informationEntity.getGraduateSchool());
            }
            if (!TextUtil.isEmpty(informationEntity.getMajor())) {
                tv_professional.setText(informationEntity.getMajor());
            }
            if (informationEntity.getEducation() != null) {
                tv_xueli.setText(informationEntity.getEducation());
                // Keeps the numeric level in step with the label, so a save made without opening
                // the degree picker still sends education.
                xw = Dictionary.getXueLiValue(informationEntity.getEducation()); // 学历的枚举值
            }
            if (informationEntity.getTeachingYear() != null) {
                // The years value is parsed as a float and truncated, so text such as 3.0 or 3.7
                // shows as 3 plus the years suffix. UpPersonData strips that one-character suffix
                // again.
                tv_jiaoling.setText(Float.valueOf(Float.parseFloat(informationEntity.getTeachingYear() + "")).intValue() + "年");
            }
            if (informationEntity.getSectionStr() != null && informationEntity.getSubjectStr() != null) {
                // Stage and subject are joined with one space. UpPersonData and the
                // PeriodAndSubjectEvent handler split the label on that space, taking stage first
                // and subject second.
                tv_teaching_discipline.setText(informationEntity.getSectionStr() + " " + informationEntity.getSubjectStr());
                tempSubject = informationEntity.getSubjectStr();
                tempDegree = informationEntity.getSectionStr();
            }
            if (!TextUtil.isEmpty(informationEntity.getAvatar())) {
                // Loads the avatar asynchronously from a fixed base address plus the URL-encoded
                // name, resized to 100 by 100. A placeholder shows while loading and an error
                // image on failure.
                Picasso.with(this).load("http://cdn.example/" + URLHelper.encodedURL(informationEntity.getAvatar()))
                        .placeholder(R.drawable.icon_people).error(R.drawable.default_error).resize(100, 100).into(iv_avatar);
            }
        }
    }


    /**
     * Routes the seven row clicks to onClick; the avatar and profile actions use their own public
     * handlers instead.
     */
    private void initCrol() {
        rl_biye_yuanxiao.setOnClickListener(this);
        rl_professional.setOnClickListener(this);
        rl_degree.setOnClickListener(this);
        rl_jiaolin.setOnClickListener(this);
        rl_teaching_experience.setOnClickListener(this);
        rl_teaching_characteristics.setOnClickListener(this);
        rl_teaching_discipline.setOnClickListener(this);
    }

    @Override
    protected int getTitleText() {
        return R.string.personalcenter;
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
        return R.string.save;
    }

    /**
     * The right text button saves the labels' current values to the server.
     */
    @Override
    protected void onRightButtonTextClick(View v) {
        UpPersonData();
    }

    /**
     * 修改信息的接口
     */
    private void UpPersonData() {
        // Nothing is sent unless the record was fetched, has an id, and the name label is not
        // empty; each nested check returns silently otherwise.
        if (informationEntity != null) {
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtil.isEmpty(informationEntity.getId())) {
                params.put("id", informationEntity.getId());
                if (!TextUtil.isEmpty(tv_name.getText().toString())) {
                    params.put("name", tv_name.getText().toString());
                    if (xw != null) {
                        // Education is sent as the label Dictionary.getXueLi gives for xw, not as
                        // the text of tv_xueli.
                        params.put("education", Dictionary.getXueLi(xw));
                    }
                    // Other fields are added only when their label has text, so a label cleared in
                    // an editor leaves its key out instead of sending an empty value.
                    if (!TextUtil.isEmpty(tv_biye_yuanxiao.getText().toString())) {
                        params.put("graduateSchool", tv_biye_yuanxiao.getText().toString());
                    }
                    if (!TextUtil.isEmpty(tv_professional.getText().toString())) {
                        params.put("major", tv_professional.getText().toString());
                    }
                    if (!TextUtil.isEmpty(tv_jiaoling.getText().toString())) {
                        // Drops the last character, which is the years suffix added when the label
                        // was set: 5 plus the suffix is sent as 5.
                        params.put("teachingYear", tv_jiaoling.getText().toString().substring(0, tv_jiaoling.getText().toString().length() - 1));
                    }
                    if (!TextUtil.isEmpty(tv_teaching_discipline.getText().toString())) {
                        // The discipline label is split on spaces: the first piece is sent as
                        // sectionStr and the second as subjectStr, matching how showTeacherInfo
                        // joined them.
                        params.put("sectionStr", tv_teaching_discipline.getText().toString().split(" ")[0]);
                        params.put("subjectStr", tv_teaching_discipline.getText().toString().split(" ")[1]);
                    }

                    OkhttpRequestManager.getInstance(this)
                            .requestAsyn(APPFINAL.modifyTeacherPersonalCenter, 1, params, new ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    BaseDataEntity entity = JSON.parseObject(result, BaseDataEntity.class);
                                    // Code 1 means saved; any other code shows the server message.
                                    // informationEntity is not refreshed either way, so it keeps
                                    // the values from the fetch.
                                    if (entity.getCode() == 1) {
                                        SuperToastManager.makeText(MyAccountActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                    } else {
                                        SuperToastManager.makeText(MyAccountActivity.this, entity.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    SuperToastManager.makeText(MyAccountActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or editor leaves the labels as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {//更改头像
                // Album pick: the returned Uri is resolved to a file path and a downscaled preview
                // is decoded. A compressed copy is uploaded, and the preview is shown even when
                // compression fails.
                case REQUEST_PHOTO_PICKED_WITH_DATA:
                    Uri uri = data.getData();
                    String paths = BitmapUtil.getRealFilePath(this, uri);
                    if (!TextUtil.isEmpty(paths)) {
                        Bitmap photo = getBitmapFromFile(paths);
                        if (photo != null) {
                            //压缩，保存在指定文件夹中
                            String compressimgPath = "";
                            try {
                                // saveBitmap writes a compressed copy and returns its path. If it
                                // throws, the path stays empty and the upload below is skipped.
                                compressimgPath = ImageUtils.saveBitmap(this, paths);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "compress fail", Toast.LENGTH_SHORT)
                                        .show();
                            }
                            if (!TextUtil.isEmpty(compressimgPath)) {
                                upPicture(compressimgPath);
                            }
                            iv_avatar.setImageBitmap(photo);
                        }
                    }
                    break;

                case REQUEST_CAMERA_WITH_DATA://相机拍摄
                    // imgPath was set when the camera was launched, so it names the full-size
                    // shot. It is replaced by the compressed copy's path, which is decoded for
                    // display and uploaded. An exception shows the toast, and a copy that does not
                    // decode is skipped without a message.
                    if (!TextUtil.isEmpty(imgPath)) {
                        SysooLin.i("imgPath = " + imgPath);
                        try {
                            String compressimgPath = ImageUtils
                                    .saveBitmap(this, imgPath);
                            if (!TextUtil.isEmpty(compressimgPath)) {
                                imgPath = compressimgPath;
                                Bitmap mbitmap = BitmapFactory
                                        .decodeFile(imgPath);
                                if (mbitmap != null) {
                                    upPicture(imgPath);
                                    iv_avatar.setImageBitmap(mbitmap);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "compress fail",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case REQUEST_UNIVERSITY:
                    // Text editors return their value under editorData. An empty or missing value
                    // clears the label, which then drops that field from the next save.
                    String universityString = data.getStringExtra("editorData");
                    if (!TextUtil.isEmpty(universityString)) {
                        tv_biye_yuanxiao.setText(universityString);
                    } else {
                        tv_biye_yuanxiao.setText("");
                    }
                    break;

                case REQUEST_PROFESSIONAL:
                    String professionalString = data.getStringExtra("editorData");
                    if (!TextUtil.isEmpty(professionalString)) {
                        tv_professional.setText(professionalString);
                    } else {
                        tv_professional.setText("");
                    }
                    break;

                case REQUEST_XUELI:
                    // The degree picker returns its label under degree; xw is recomputed from it,
                    // so the saved level matches what is shown.
                    String degree = data.getStringExtra("degree");
                    xw = Dictionary.getXueLiValue(degree);
                    tv_xueli.setText(degree);
                    break;

                case REQUSET_EDUCATION_AGE:
                    String educationAgeString = data
                            .getStringExtra("editorData");
                    if (!TextUtil.isEmpty(educationAgeString)) {
                        // Keeps the raw years so that reopening the editor starts from them, and
                        // shows them with the suffix that save strips again.
                        tempEducationAge = educationAgeString;
                        tv_jiaoling.setText(educationAgeString + "年");
                    } else {
                        tv_jiaoling.setText("");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Decodes an image at a power-of-two reduction, so its larger side lands near 256 pixels. The
     * file is read twice, once for bounds and once for pixels. Returns null if the file cannot be
     * opened or decoded.
     */
    private Bitmap getBitmapFromFile(String path) {
        File f = new File(path);
        Bitmap b = null;
        int IMAGE_MAX_SIZE = 256;
        try {
            final BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // The exponent is the rounded base-2 log of the larger side over 256. A 1024 by 768
            // image gives exactly 2, scale 4, about 256 by 192. A 600-pixel side gives 1.23, which
            // rounds to 1, scale 2, about 300 pixels. Images of 256 or less keep scale 1.
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                scale = (int) Math.pow(
                        2,
                        (int) Math.round(Math.log(IMAGE_MAX_SIZE
                                / (double) Math.max(o.outHeight, o.outWidth))
                                / Math.log(0.5)));
            }

            final BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            FileInputStream fis1 = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis1, null, o2);
            fis1.close();
        } catch (IOException e) {
            // An IOException from either pass leaves b null, which the album handler treats as no
            // image.
            e.printStackTrace();
        }

        return b;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_degree://学历
                Intent intent_rl_degree = new Intent(this, Activity_Degree.class);
                // Passes the current education level under intent_rl_degree; it is null until the
                // fetch or an earlier pick sets it.
                intent_rl_degree.putExtra("intent_rl_degree", xw);
                startActivityForResult(intent_rl_degree, REQUEST_XUELI);
                break;

            case R.id.rl_jiaolin:// 教龄
                // Seeds the years editor with the last edited value if there is one, otherwise
                // with the server value. Both are truncated to whole years, so 4.0 is sent as 4;
                // with neither, no beforePageData extra is set.
                Intent intent = new Intent(this, EducationAgeActivity.class);
                // 临时教龄不为空则回传,否则回传原有教龄
                if (!TextUtil.isEmpty(tempEducationAge)) {
                    intent.putExtra("beforePageData",
                            (Float.valueOf(Float.parseFloat(tempEducationAge)).intValue()) + "");
                } else {
                    if (TextUtil.isEmpty(tempEducationAge) && informationEntity != null
                            && informationEntity.getTeachingYear() != null) {
                        intent.putExtra(
                                "beforePageData",
                                (Float.valueOf(Float.parseFloat(informationEntity
                                        .getTeachingYear() + "")).intValue())
                                        + "");
                    }
                }
                startActivityForResult(intent, REQUSET_EDUCATION_AGE);
                break;
            case R.id.rl_biye_yuanxiao:// 毕业院校
                // Both text rows open the same editor, told apart by the title extra and seeded
                // with the label's current text. Their results return under REQUEST_UNIVERSITY or
                // REQUEST_PROFESSIONAL.
                Intent intent_rl_biye_yuanxiao = new Intent(this,
                        EditorPersonalCenterActivity.class);
                intent_rl_biye_yuanxiao.putExtra("beforePageData", tv_biye_yuanxiao
                        .getText().toString());
                intent_rl_biye_yuanxiao.putExtra("editorTitle", "毕业院校");
                startActivityForResult(intent_rl_biye_yuanxiao,
                        REQUEST_UNIVERSITY);
                break;
            case R.id.rl_professional:// 所学专业
                Intent intent_rl_professional = new Intent(this,
                        EditorPersonalCenterActivity.class);
                intent_rl_professional.putExtra("beforePageData", tv_professional
                        .getText().toString());
                intent_rl_professional.putExtra("editorTitle", "所学专业");
                startActivityForResult(intent_rl_professional,
                        REQUEST_PROFESSIONAL);
                break;
            case R.id.rl_teaching_experience:// 教学经历
                // Experience and characteristics screens open without a request code, so nothing
                // on this screen updates when they close.
                Intent intent_teaching_experience = new Intent(this,
                        ComeUndergoActivity.class);
                startActivity(intent_teaching_experience);
                break;
            case R.id.rl_teaching_characteristics:// 教学特色
                Intent Intent_teaching_characteristics = new Intent(this,
                        Activity_teaching_characteristic.class);
                startActivity(Intent_teaching_characteristics);
                break;
            case R.id.rl_teaching_discipline:// 教学学科
                // Also opened without a request code; the discipline label changes only through
                // the PeriodAndSubjectEvent handler.
                Intent intent_teaching_discipline = new Intent(this, ActivityPeriod.class);
                intent_teaching_discipline.putExtra("tempSubject", tempSubject);
                intent_teaching_discipline.putExtra("tempDegree", tempDegree);
                startActivity(intent_teaching_discipline);
                break;
            default:
                break;
        }
    }

    /**
     * 更新了科目
     *
     * @param event
     */
    public void onEvent(PeriodAndSubjectEvent event) {
        // Expects stage and subject separated by a space, the format showTeacherInfo builds.
        // tempDegree and tempSubject are re-derived from the label, so the next discipline screen
        // receives the new pair.
        if (!TextUtil.isEmpty(event.getPeriodAndSubject())) {
            tv_teaching_discipline.setText(event.getPeriodAndSubject());
            tempSubject = tv_teaching_discipline.getText().toString().split(" ")[1];
            tempDegree = tv_teaching_discipline.getText().toString().split(" ")[0];
        }
    }

    /*
     *更新昵称
     */
    public void onEvent(UpdateNiCheng event) {
        // An empty nickname is ignored, and the current name stays.
        if (!TextUtil.isEmpty(event.getNicheng())) {
            tv_name.setText(event.getNicheng());
        }
    }

    /**
     * 更新用户信息
     *
     * @param view
     */
    public void onUpdateProfileClick(View view) {
        // Hands skipIntent the code 1002, which no case in onActivityResult matches.
        skipIntent(Activity_PersonData_New.class, null, 1002);
    }

    /**
     * Listener for the picture dialog built in onUpdateAvatarClick. The camera option needs
     * external storage and writes to a new file under basePicPath; the album option opens a
     * single-choice selector. Both results land in onActivityResult.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_take_pic:

                    String st = getResources().getString(R.string.sd_card_does_not_exist);
                    boolean sdCardExist = CommonUtils.isExitsSdcard();
                    if (!sdCardExist) {
                        SuperToastManager.makeText(MyAccountActivity.this, st, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent_take_pic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A millisecond timestamp names each shot, so separate captures get
                        // separate files.
                        cameraFile = new File(new File(basePicPath),
                                System.currentTimeMillis() + ".jpg");
                        // The result handler reads this path instead of the returned intent,
                        // because the camera writes the full image to the EXTRA_OUTPUT file.
                        imgPath = cameraFile.getPath();
                        mOutPutFileUri = Uri.fromFile(cameraFile);
                        intent_take_pic.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
                        startActivityForResult(intent_take_pic, REQUEST_CAMERA_WITH_DATA);
                    }
                    break;
                case R.id.tv_select_pic_from_album:

                    Intent intent = new Intent(MyAccountActivity.this, MultiImageSelectorActivity.class);
                    // 是否显示调用相机拍照
                    intent.putExtra("show_camera", false);
                    // 最大图片选择数量
                    intent.putExtra("max_select_count", 1);
                    // 设置模式: 单选
                    intent.putExtra("select_count_mode", 0);
                    startActivityForResult(intent, REQUEST_PHOTO_PICKED_WITH_DATA);
                    break;
            }
        }
    };

    /**
     * 编辑头像
     *
     * @param view
     */
    public void onUpdateAvatarClick(View view) {
        // Closes the keyboard, then builds the dialog on the first click and reuses it on later
        // ones.
        KeyBoardUtils.closeKeybord(this);
        if (mDialog == null) {
            mDialog = new DialogHelper(this);
            mDialog.setOnClickListener(onClickListener);
        }
        mDialog.takePicture();
    }

    /**
     * 上传图片
     */
    private void upPicture(String path) {
        // Wraps the one path in a list and sends it as the multipart field images[0]. A missing
        // file is logged and the post still goes out without that field.
        File file = new File(path);
        List<File> files = new ArrayList<File>();
        files.add(file);
        RequestParams params = new RequestParams();
        for (int i = 0; i < files.size(); i++) {
            try {
                params.put("images[" + i + "]", files.get(i));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        SysooLin.i("批量上传照片:" + APPFINAL.publicUploadPic + "?"
                + params.toString());

        // Posts through the shared async client held on MyApplication. On code 1 the response's
        // data string goes to updateAvatar, so an avatar change needs two requests: upload, then
        // avatar update.
        MyApplication.ahc.post(APPFINAL.publicUploadPic, params,
                new JsonHttpResponseHandler() {// 异步请求,通过hendle传递数据
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Log.e(TAG, response.toString());
                        BaseDataEntity entity = JSON.parseObject(response.toString(), BaseDataEntity.class);
                        if (entity.getCode() == 1) {
                            Log.e(TAG, response.toString());
                            // An empty data value skips the second request without a message.
                            if (!TextUtil.isEmpty(response.optString("data"))) {
                                updateAvatar(response.optString("data"));
                            }
                        } else {
                            Log.e(TAG, response.toString());
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        Toast.makeText(MyAccountActivity.this,
                                "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 修改用户头像
     *
     * @param photoStr
     */
    private void updateAvatar(String photoStr) {
        // Pairs the uploaded image value with the teacher id cached by getNewUserData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", new SharedPreUtils(this).getSharedPreString("talretix_teacher_id"));
        params.put("image", photoStr);

        OkhttpRequestManager.getInstance(this)
                .requestAsyn(APPFINAL.modifyTeacherAvatar, 1, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        Log.i(TAG, result);
                        BaseDataEntity entity = JSON.parseObject(result, BaseDataEntity.class);
                        if (entity.getCode() == 1) {// 成功
                            // On success, posts a PrepatationEvent flagged userInfoChanged for any
                            // registered listeners, then confirms with a toast.
                            PrepatationEvent event = new PrepatationEvent();
                            event.userInfoChanged = true;
                            EventCenter.getInstance().post(event);
                            Toast.makeText(MyAccountActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyAccountActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(MyAccountActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
