/*
 * Shows one parent's details and their children, taken from the serialized "parentAndStudentInfo"
 * and "relationship" extras, and lets the parent confirm attendance for several children at once.
 * onCreate runs initView, initData and initCtol in that order. initView reads the extras and finds
 * the views, initData builds the header and fills studentInfoList, and initCtol wires the row and
 * confirm handlers that depend on both. With exactly one child, the screen reports success and
 * closes itself after five seconds. With two or more, a confirm button is shown; tapping it
 * collects the selected children into studentIds and orgIds, and EnsureKaoQin then sends them to
 * the server.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.ParentAndStudentAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TalretixBaseInfo;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.CookieStore;

public class ActivityParentsAndChildrenDetail extends BaseToolBarActivity {

    ListView listview;
    TextView tv_no_child_info;
    View include_ensure;
    TextView tv_ensure;
    View view;
    /**
     * Deserialized from the Intent in initView; both initData and the confirm handler read its
     * student list.
     */
    ParentAndStudentInfo info;
    String relationship;
    /**
     * Backing list for the adapter. It holds the same StudentInfo objects as info's student list,
     * and because of the header, ListView position p maps to index p - 1 here.
     */
    List<ParentAndStudentInfo.ParentsInfo.StudentInfo> studentInfoList;
    ParentAndStudentAdapter adapter;
    RoundedImageView imageView;
    TextView tv_parent_name;
    TextView tv_relationship;
    TextView tv_parent_tel;
    /**
     * Comma-terminated id lists built by the confirm click handler and read by EnsureKaoQin; they
     * only reflect the current selection right after that handler has run.
     */
    String studentIds;
    String orgIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_children_detail);

        initView();
        initData();
        initCtol();
    }
    @Override
    protected int getTitleText() {
        return R.string.student_detail_information;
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
    protected int getLeftText() {
        return 0;
    }

    private void initCtol() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the parent header view
                if (position == 0) {
                    return;
                }
                // Only children with at least one course entry can be selected; tapping any other
                // child shows a toast saying attendance can't be confirmed without courses. The
                // header takes position 0, so row position 3 is studentInfoList index 2.
                if (studentInfoList.get(position-1).getKeCi() != null && studentInfoList.get(position-1).getKeCi().size() > 0) {
                    if (position == 0) {
                    } else {
                        // setSelect receives the index in studentInfoList, not the ListView
                        // position.
                        adapter.setSelect(position - 1);
                    }

                } else {
                    showToast("暂无课程，无法进行出勤确认!");
                }
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer orgId = new StringBuffer();
                // With no children, nothing is sent and no message is shown.
                if (info.getData().getStudent() != null && info.getData().getStudent().size() > 0) {
                    for (int i = 0; i < info.getData().getStudent().size(); i++) {

                        // Each selected child's id and org id are appended with a trailing comma.
                        // For example, selected children A (org 7) and B (org 9) give studentIds
                        // "A,B," and orgIds "7,9,". A child with an empty id or org id is left out
                        // of that one string, so the two strings can list different numbers of
                        // entries.
                        if (info.getData().getStudent().get(i).isItemSelect()) {
                            if (!TextUtil.isEmpty(info.getData().getStudent().get(i).getStudentId())) {
                                stringBuffer.append(info.getData().getStudent().get(i).getStudentId()).append(",");

                            }
                            if (!TextUtil.isEmpty(info.getData().getStudent().get(i).getOrgId())) {
                                orgId.append(info.getData().getStudent().get(i).getOrgId()).append(",");

                            }
                        }
                    }
                    studentIds = stringBuffer.toString();
                    orgIds = orgId.toString();
                    EnsureKaoQin();
                }

            }
        });
    }

    private void initView() {
        // relationship may be absent, in which case initData hides its label.
        info = (ParentAndStudentInfo) getIntent().getSerializableExtra("parentAndStudentInfo");
        relationship = getIntent().getStringExtra("relationship");
        Log.d("ParentAndStudentInfo", info.getMsg() + "------"
                + info.getData().toString());
        listview = (ListView) findViewById(R.id.listview);
        include_ensure = findViewById(R.id.include_ensure);
        // The confirm button sits inside the included layout, so it is looked up on include_ensure
        // rather than on the activity.
        tv_ensure = (TextView) include_ensure
                .findViewById(R.id.tv_ensure);
        tv_no_child_info = (TextView) findViewById(R.id.tv_no_child_info);


    }


    private void initData() {
        studentInfoList = new ArrayList<ParentAndStudentInfo.ParentsInfo.StudentInfo>();
        adapter = new ParentAndStudentAdapter(this,studentInfoList);
        // The header is built only when data is present; otherwise the list stays empty and the
        // confirm bar is hidden.
        if (info != null && info.getData() != null) {
            view = LayoutInflater.from(this).inflate(R.layout.parents_childre_head_detail, null);
            imageView = (RoundedImageView) view.findViewById(R.id.iv);
            tv_parent_name = (TextView) view.findViewById(R.id.tv_parent_name);
            tv_relationship = (TextView) view.findViewById(R.id.tv_relationship);
            tv_parent_tel = (TextView) view.findViewById(R.id.tv_parent_tel);
            if (!TextUtil.isEmpty(info.getData().getParentName())) {
                tv_parent_name.setText(info.getData().getParentName());
            }
            if (!TextUtil.isEmpty(info.getData().getPhone())) {
                tv_parent_tel.setText(info.getData().getPhone());
            }
            if (!TextUtil.isEmpty(relationship)) {
                tv_relationship.setText("委托接送人：" + relationship);
                tv_relationship.setVisibility(View.VISIBLE);
            } else {
                tv_relationship.setVisibility(View.GONE);

            }
            // Zero children shows the empty notice. One child needs no selection, so the confirm
            // bar stays hidden. Two or more children show the confirm bar.
            if (info.getData().getStudent() == null || info.getData().getStudent().size() == 0) {
                tv_no_child_info.setVisibility(View.VISIBLE);
                include_ensure.setVisibility(View.GONE);

            } else if (info.getData().getStudent() != null && info.getData().getStudent().size() == 1) {
                studentInfoList.addAll(info.getData().getStudent());
                include_ensure.setVisibility(View.GONE);
                tv_no_child_info.setVisibility(View.GONE);
            } else if (info.getData().getStudent() != null && info.getData().getStudent().size() > 1) {
                studentInfoList.addAll(info.getData().getStudent());
                include_ensure.setVisibility(View.VISIBLE);
                tv_no_child_info.setVisibility(View.GONE);
            }

            // Adding the header before setAdapter makes it row 0, which the item click handler
            // relies on when it subtracts one.
            listview.addHeaderView(view);
        } else {
            include_ensure.setVisibility(View.GONE);
        }
        listview.setAdapter(adapter);
        // A single child is treated as already confirmed: a toast reports success and a Timer
        // closes the screen after 5000 ms.
        if (info != null && info.getData() != null && info.getData().getStudent() != null && info.getData().getStudent().size() == 1) {
            Toast.makeText(this,"考勤成功！",Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread, so finish is posted
                    // back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            },5000);

        }
    }


    private void EnsureKaoQin() {
        // Empty studentIds means no child was selected, and empty orgIds means none of the
        // selected children had an org id. Either case only shows a toast and sends nothing.
        if (TextUtil.isEmpty(studentIds)) {
            Toast.makeText(this, "请选择需要确认的孩子", Toast.LENGTH_SHORT).show();
        } else if (TextUtil.isEmpty(orgIds)) {
            Toast.makeText(this, "教学点不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Map<Object, Object> kocladata = new HashMap<>();
            kocladata.put("studentId", studentIds);
            kocladata.put("orgId", orgIds);

            // The request carries the comma-joined ids, a fixed type of 3 and the logged-in user's
            // name from MyApplication. It is sent with the shared application cookie store.
            kocladata.put("type", 3);
            kocladata.put("ruankuUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
            FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata, APPFINAL.URL_XUANZE_XUESHENG_QUEDING_KAOQIN, new FileUploadCallBack() {
                @Override
                public void onSucceed(CookieStore cookies, String response) {
                    CLog.i(TAG, response);
                    TalretixBaseInfo result = JSON.parseObject(response, TalretixBaseInfo.class);
                    // Code 0 means the server accepted the confirmation, and the screen closes.
                    // Any other code shows the server's message and keeps the screen open for
                    // another try.
                    if (result.getCode() == 0) {
                        showToast("确认考勤成功");
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                }

                @Override
                public void onError(int errorCode, Exception e) {
                    // Exceptions and failed responses both show the same failure toast and leave
                    // the selection in place.
                    CLog.i(TAG, "onError");
                    SuperToastManager.makeText(ActivityParentsAndChildrenDetail.this, "确认考勤失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailed(int errorCode) {
                    CLog.i(TAG, "onFailed");
                    SuperToastManager.makeText(ActivityParentsAndChildrenDetail.this, "确认考勤失败", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
