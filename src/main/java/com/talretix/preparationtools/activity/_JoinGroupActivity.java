/*
 * Lets the user send a request to join a chat group through the Hyphenate SDK. onCreate reads the
 * GroupInfo extra and prefills an editable request message, with a live character counter capped
 * at 50. Tapping the toolbar's send text runs the applyJoinToGroup call on a worker thread. The
 * worker reports back through MHandle with message 1 on success or 2 on failure, and the handler
 * then hides the progress indicator and, on success, closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alexvasilkov.android.commons.utils.Views;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;

public class _JoinGroupActivity extends BaseToolBarActivity {


    private ViewHolder mViews;

    private  GroupInfo groupInfo;
    private String yanzheng;
    private String in_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);

        mViews = new ViewHolder(this);
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("GroupInfo");
        // Default request text built from the signed-in user's nickname from getUser_2(); the user
        // can edit it before sending.
        yanzheng = "大家好，我是"+MyApplication.getInstance().getUser_2().getNiCheng()+"。加群学习，新人求罩。";

        mViews.et_join_resaon.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
        // The LengthFilter caps the text at 50 characters, and TextView.setText also runs through
        // these filters, so a greeting longer than 50 is cut before it is shown.
        mViews.et_join_resaon.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(50)});
        mViews.et_join_resaon.setText(yanzheng);
        // Counter shows the current length over the 50 limit; for example, a 23-character greeting
        // gives "(23/50字)".
        in_total ="("+ mViews.et_join_resaon.getText().length()+"/50字)";
        mViews.tv_character_left_total.setText(in_total);
        mViews.et_join_resaon.setSelection(mViews.et_join_resaon.getText().length());
        mViews.et_join_resaon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed on every edit from the full text length, so deletions lower it and
                // the LengthFilter keeps it at 50 or below.
                in_total = "(" + charSequence.length() + "/50字)";
                mViews.tv_character_left_total.setText(in_total);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private Thread mThread;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mThread is set only once joinGroup has run; interrupt only signals the worker and does
        // not wait for it to end.
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    @Override
    protected int getLeftIcon() {
        return 0;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.send;
    }

    @Override
    protected int getTitleText() {
        return R.string.yanzheng;
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        joinGroup();
    }

    private void joinGroup() {
        showProgress("", false);
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance()
                            .groupManager()
                            .applyJoinToGroup(groupInfo.getQunId(), mViews.et_join_resaon.getText().toString());
                    // Results go through the handler because the toast, dismissProgress and finish
                    // must run on the main thread, not this worker.
                    mHandle.sendEmptyMessage(1);
                } catch (HyphenateException e) {
                    mHandle.sendEmptyMessage(2);
                }
            }
        });
        mThread.start();
    }

    private MHandle mHandle = new MHandle(this);

    /**
     * Static, so it reaches the activity only through mActivity; it is built during activity
     * construction with the no-argument Handler constructor, so messages are handled on the main
     * thread's looper.
     */
    private static class MHandle extends Handler {

        _JoinGroupActivity mActivity;

        MHandle(_JoinGroupActivity activity) {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                SuperToastManager.makeText(mActivity, "申请加入群成功，请等待验证").show();
                mActivity.dismissProgress();
                mActivity.finish();
            } else if (msg.what == 2) {
                SuperToastManager.makeText(mActivity, "申请加入群失败").show();
                mActivity.dismissProgress();
            }
        }
    }


    private class ViewHolder {
        private EditText et_join_resaon;
        private TextView tv_character_left_total;

        public ViewHolder(Activity rootView) {
            et_join_resaon = Views.find(rootView, R.id.et_join_resaon);
            tv_character_left_total = Views.find(rootView, R.id.tv_character_left_total);

        }
    }

}
