/*
 * Edits a friend's remark name. onCreate reads the friend id, current remark and nickname from the
 * intent and prefills the text field. The toolbar's right button sends the trimmed text through
 * AsyModel with this activity as the HttpResponse callback. On success the server's message is
 * toasted, the text is returned under "remark" with RESULT_OK and the screen closes; on failure a
 * fixed toast appears and the screen stays open for another try.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.model.asyinterface.HttpResponse;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CleanableEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改备注名
 */
public class Activity_Remark extends BaseToolBarActivity implements HttpResponse {
    @InjectView(R.id.activity_remark)
    LinearLayout activity_remark;
    @InjectView(R.id.et_remark)
    CleanableEditText et_remark;

    private String beiZhuMing;
    private String niCheng;
    private String haoYouId;

    /**
     * Intent extra keys callers use to pass the friend id, existing remark and nickname.
     */
    public static String HAOYOUID = "haoyouId";
    public static String BEIZHUMING = "beiZhuMing";
    public static String NICHENG = "niCheng";

    private AsyModel asyModel = new AsyModel();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        ButterKnife.inject(this);
        // Only on create, so coming back to the screen keeps whatever was typed in the field.
        initparas();
        initDate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initparas() {
        haoYouId = getIntent().getStringExtra(HAOYOUID);
        beiZhuMing = getIntent().getStringExtra(BEIZHUMING);
        niCheng = getIntent().getStringExtra(NICHENG);
    }

    private void initDate() {
        // The remark wins over the nickname: with beiZhuMing null and niCheng "Tom" the field
        // shows "Tom"; with both empty it stays blank.
        if (!TextUtil.isEmpty(beiZhuMing)) {
            et_remark.setText(beiZhuMing);
        } else if (!TextUtil.isEmpty(niCheng)) {
            et_remark.setText(niCheng);
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.remark;
    }

    /*右边保存按钮--完成“修改备注名”的接口*/
    @Override
    protected int getRightText() {
        return R.string.complete;
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        // The text is trimmed before sending, and an empty field is sent as an empty string with
        // no local check.
        asyModel.xiuGaiHaoYouBeiZhuMing(haoYouId,et_remark.getText().toString().trim(),this);
    }

    @Override
    public void success(JSONObject jsonObject) throws JSONException {
        // optString yields an empty string when the response has no "message" key, so the toast
        // can be blank.
        Toast.makeText(Activity_Remark.this, new JSONObject(jsonObject.toString()).optString("message"), Toast.LENGTH_SHORT).show();
        // The result carries the field text without the trim applied to the request.
        setResult(RESULT_OK,new Intent().putExtra("remark",et_remark.getText().toString()));
        finish();
    }

    @Override
    public void fail(JSONObject jsonObject) {
        Toast.makeText(Activity_Remark.this, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
