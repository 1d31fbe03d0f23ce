/*
 * Collects free-text feedback and posts it to the feedback endpoint. setContentView inflates the
 * layout and loads the stored user id, initView finds the views and hooks the text watcher, and
 * Control registers the two click targets. A tap on the submit area reads the text, hides the
 * keyboard and calls upAdvice, which closes the screen only when the server answers with code "1".
 * While the user types, onTextChanged caps the input at 200 characters and keeps the counter view
 * up to date.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own TextWatcher so the length check runs inside the activity, where it can reach
 * the EditText and the counter view.
 */
public class Activity_Advice extends BaseActivity  implements TextWatcher{


    private RelativeLayout rl_back_advice;
    private EditText ed_advice;
    private TextView tv_numb;
    private RelativeLayout rl_upadvice;
    /**
     * Holds the text captured at submit time, not the live contents of the field.
     */
    private String advice;
    /**
     * Holds the latest text seen by onTextChanged, cut back to 200 characters when it runs over.
     */
    private String strTotal="";
    /**
     * Read from the "loginstate" preferences in setContentView and set to an empty string when no
     * "userId" is stored there.
     */
    private String userid;
    @Override
    public void initView() {
        // The findViewById lookups need the layout from setContentView to be in place first, or
        // they return null.
        rl_back_advice = (RelativeLayout) findViewById(R.id.rl_back_advice);
        ed_advice = (EditText) findViewById(R.id.ed_advice);
        // Drops emoji as they are typed, so the count and the upload only ever see text that
        // passes FilterUtil.FILTER_EMOJI.
        ed_advice.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
        ed_advice.addTextChangedListener(this);
        tv_numb = (TextView) findViewById(R.id.tv_numb);
        rl_upadvice = (RelativeLayout) findViewById(R.id.rl_upadvice);


    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_back_advice:
                finish();
            break;
            // Empty text never reaches the server; it only shows a toast, and the keyboard stays
            // open.
            case R.id.rl_upadvice:
                advice = ed_advice.getText().toString();
                if(advice.length()!=0){
                    closekey();
                    upAdvice(advice);
                }else{
                    SuperToastManager.makeText(Activity_Advice.this,"请输入反馈内容",Toast.LENGTH_SHORT).show();
                }
            break;
        }

    }

    /**
     * Sends the user id, the text and a source value fixed at "0". Success is judged by the JSON
     * "code" field, not by the HTTP status.
     */
    private void upAdvice(final String advice) {

        RequestParams params = new RequestParams();
        params.put("yongHuId",userid);
        params.put("fanKuiNeiRong",advice);
        params.put("fanKuiLaiYuan","0");

        Log.i("test", APPFINAL.addFeedBack+"?"+params.toString());
        MyApplication.ahc.post(APPFINAL.addFeedBack, params, new JsonHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("zuo----------"+userid+"   "+advice+"   "+response.toString());
                try {
                    // The screen closes only on code "1". Any other code shows a toast and leaves
                    // the text in place so it can be sent again.
                    if(response.getString("code").equals("1")){
                        SuperToastManager.makeText(Activity_Advice.this,"反馈成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        SuperToastManager.makeText(Activity_Advice.this,"反馈失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A transport or HTTP failure passes only to the library default, with no toast and no
            // retry.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });

    }

    //数据准备
    @Override
    public void initUtils() {

    }

    //事件监听
    @Override
    public void Control() {
        rl_back_advice.setOnClickListener(this);
        rl_upadvice.setOnClickListener(this);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_advice);
        SharedPreferences read_user = getSharedPreferences("loginstate", MODE_PRIVATE);
        userid = read_user.getString("userId", "");

    }

    @Override
    public void closekey() {
        // peekDecorView returns null before the window's decor view exists, so the check skips
        // hiding the keyboard in that case.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Example: pasting 205 characters takes the first branch, and setText with the first 200
        // runs this method again. That second pass takes the else branch and sets the counter to
        // 200.
        strTotal = charSequence.toString();
        if (strTotal.length() > 200) {
            SuperToastManager.makeText(this, "字数已达限制", Toast.LENGTH_LONG).show();
            strTotal = strTotal.substring(0, 200);
            ed_advice.setText(strTotal);
        }
        else {
            // The counter shows the number of characters used, not the number left.
            tv_numb.setText(strTotal.length()+"");
        }

    }
}
