/*
 * Shows one classroom assessment passed in the intent and lets the user act on it through the
 * toolbar's right text. initData fills the title, time, content and a four-column picture grid
 * from the bean; when the bean is absent no view is filled and no adapter is set. The type extra
 * picks the menu. Unpublished items (0) get a dialog to publish, delete or edit, and published
 * ones get a delete confirmation. Publishing and deleting each send one asynchronous request keyed
 * by the bean's id, and each closes the screen when the response code is 1.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ClassAssessmentPicDetailTwoAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课堂评价详情
 */

public class ClassAttendanceDetailActivity extends BaseToolBarActivity {
    /**
     * 标题
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    /**
     * 时间
     */
    @InjectView(R.id.tv_time)
    TextView tv_time;
    /**
     * 内容
     */
    @InjectView(R.id.tv_content)
    TextView tv_content;
    /**
     * 图片列表
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * 课堂评价类型 0:未发布,1:已发布
     */
    private int type;
    /**
     * Created on the first right-text tap for an unpublished item and reused afterwards, so its
     * listener is attached only once.
     */
    private DialogHelper mDialog;
    /**
     * 课堂评价实体
     */
    private KeTangPinLunListBean.DataBean classAttendanceBean1;
    private String erpDaKeBiaoKeCiUuid;
    private String gradeText;
    private String sectionText;
    /**
     * 学科标签名称
     */
    private String subjectText;
    /**
     * 图片集合
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList = new ArrayList<>();
    private ClassAssessmentPicDetailTwoAdapter mAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Each child id is followed by a comma, so ids 5 and 8 give "5,8,".
     */
    private String haiZiIds = "";
    /**
     * File names after each URL's last '/', joined by commas with none after the last.
     */
    private String imagesStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classattendancedetailactivity);

        ButterKnife.inject(this);

        initData();
    }


    private void initData() {

        // Defaults to 0 when the extra is missing, so a caller that omits it gets the unpublished
        // title and menu.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitleText("未发布的评价");
        } else {
            setTitleText("我发布的评价");
        }
        // A missing extra gives null; then every view keeps its layout default and the picture
        // grid gets no adapter.
        classAttendanceBean1 = (KeTangPinLunListBean.DataBean) getIntent().getSerializableExtra("classAttendanceBean");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        gradeText = getIntent().getStringExtra("gradeText");
        sectionText = getIntent().getStringExtra("sectionText");
        subjectText = getIntent().getStringExtra("subjectText");


        if (classAttendanceBean1 != null) {
            if (!TextUtil.isEmpty(classAttendanceBean1.getBiaoTi())) {
                tv_title.setText(classAttendanceBean1.getBiaoTi());
            }
            // When students are attached, the first student's name prefixes the title, so name A
            // and title B show "A B". Without students, an empty title falls back to a fixed
            // default text.
            if (classAttendanceBean1.getStudentList() != null && classAttendanceBean1.getStudentList().size() > 0) {
                if (!TextUtil.isEmpty(classAttendanceBean1.getBiaoTi())) {
                    tv_title.setText(classAttendanceBean1.getStudentList().get(0).getHaiZiXingMing() + " " + classAttendanceBean1.getBiaoTi());
                } else {
                    tv_title.setText(classAttendanceBean1.getStudentList().get(0).getHaiZiXingMing());
                }
            } else {
                if (!TextUtil.isEmpty(classAttendanceBean1.getBiaoTi())) {
                    tv_title.setText(classAttendanceBean1.getBiaoTi());
                } else {
                    tv_title.setText("上课内容及表现");
                }
            }


            // The time is shown only when the update time is non-empty, formatted by
            // DateTimeFormatUtil.dateToStringTwo.
            if (!TextUtil.isEmpty(classAttendanceBean1.getGengXinShiJian())) {
                tv_time.setText(DateTimeFormatUtil.dateToStringTwo(classAttendanceBean1.getGengXinShiJian()));
            }

            if (!TextUtil.isEmpty(classAttendanceBean1.getNeiRong())) {
                tv_content.setText(classAttendanceBean1.getNeiRong());
            }

            // Each attachment becomes one grid entry with its URL and id, in list order.
            if (classAttendanceBean1.getFuJianList() != null) {
                List<KeTangPinLunListBean.DataBean.FuJianListBean> fuJianList = classAttendanceBean1.getFuJianList();
                for (int i = 0; i < fuJianList.size(); i++) {
                    imgAllFileList.add(new PictureLocalAndNetBean(fuJianList.get(i).getUrl(),
                            fuJianList.get(i).getId(), true));

                    // The last attachment gets no trailing comma, so URLs ending in a.jpg and
                    // b.jpg give "a.jpg,b.jpg". A URL without '/' contributes its whole text,
                    // because lastIndexOf returns -1 and substring then starts at 0.
                    if (i == fuJianList.size() - 1) {
                        imagesStr += fuJianList.get(i).getUrl().substring(fuJianList.get(i).getUrl().lastIndexOf("/") + 1);
                    } else {
                        imagesStr += fuJianList.get(i).getUrl().substring(fuJianList.get(i).getUrl().lastIndexOf("/") + 1) + ",";
                    }
                    Log.e(TAG, "initData: " + imagesStr);


                }
            }

            if (classAttendanceBean1.getStudentList() != null && classAttendanceBean1.getStudentList().size() > 0) {


                for (KeTangPinLunListBean.DataBean.StudentListBean entity : classAttendanceBean1.getStudentList()) {
                    haiZiIds += entity.getHaiZiId() + ",";
                }
            }

            mAdapter = new ClassAssessmentPicDetailTwoAdapter(this, imgAllFileList);
            // Four columns. setHasFixedSize tells the RecyclerView that adapter changes do not
            // alter its own size.
            layoutManager = new GridLayoutManager(this, 4);
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setHasFixedSize(true);
            recycler_view.setAdapter(mAdapter);
        }




    }


    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        // type 0 opens the edit dialog, whose clicks go to onClickListener for publish, delete and
        // edit. Any other type opens only a delete confirmation.
        if (type == 0) {
            if (mDialog == null) {
                mDialog = new DialogHelper(this);
                mDialog.setOnClickListener(onClickListener);
            }
            mDialog.editAttendance();
        } else {
            // Only the tv_delete id acts here; clicks on other views of the confirmation do
            // nothing.
            DialogHelper.deleteAttendance(this, new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_delete:
                            deleteAssessment();
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }

    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_publish:
                    //发布评价
                    publishAssessment();
                    break;
                case R.id.tv_delete:
                    deleteAssessment();
                    break;
                case R.id.tv_edit:
                    // Opens the editor with type 1 and the current bean, then finishes this
                    // screen, so going back from the editor does not land here.
                    Intent intent = new Intent(ClassAttendanceDetailActivity.this, AddClassAttendanceActivity.class);
                    intent.putExtra("classAttendanceBean", classAttendanceBean1);
                    intent.putExtra("type", 1);
                    intent.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                    intent.putExtra("gradeText", gradeText);
                    intent.putExtra("sectionText", sectionText);
                    intent.putExtra("subjectText", subjectText);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 发布评价
     */
    private void publishAssessment() {
        // Does nothing when there is no bean or its id is empty; no progress dialog is shown then.
        if (classAttendanceBean1 != null && !TextUtil.isEmpty(classAttendanceBean1.getId())) {
            showProgress("发布中", false);
            OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_ADD_CAOGAO_FABU_NOTE + "/" + classAttendanceBean1.getId(),
                    0, new HashMap<String, Object>(), new ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            dismissProgress();
                            // The code is read as text and compared with "1". Success closes the
                            // screen with a toast, and any other code shows the server's msg.
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("1")) {
                                ClassAttendanceDetailActivity.this.finish();
                                ClassAttendanceDetailActivity.this.showToast("发布成功");
                            } else {
                                showToast(msg);
                            }

                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            dismissProgress();
                            // Request failures show a fixed server-error toast instead of
                            // errorMsg.
                            showToast("服务器错误");
                        }
                    });
        }
    }

    /**
     * 删除评价
     */
    private void deleteAssessment() {
        if (classAttendanceBean1 == null) {
            return;
        }
        HashMap<String, Object> mParams = new HashMap<>();
        // The bean id is sent as the classNoteId parameter with method code 1. Unlike publishing,
        // the id is not checked for emptiness first.
        mParams.put("classNoteId", classAttendanceBean1.getId());
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.POST_DELETE_KETANG_PINGLUN,
                1, mParams, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // A code of 1 shows a confirmation toast and closes the screen; any other
                        // code shows the server's msg.
                        BaseDataEntity baseDataEntity = JSON.parseObject(result, BaseDataEntity.class);
                        dismissProgress();
                        if (baseDataEntity.getCode() == 1) {
                            showToast("删除成功");
                            finish();
                        } else {
                            showToast(baseDataEntity.getMsg());
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissProgress();
                        showToast("服务器错误");
                    }
                });
    }


    @Override
    protected int getTitleText() {
        return R.string.published_classroom_assessment;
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
        return R.string.more;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }
}
