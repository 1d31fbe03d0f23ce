/*
 * Base activity that gives subclasses a translucent status bar on KitKat and later, restores saved
 * instance state after setup, and offers one progress dialog at a time. showProgress builds the
 * dialog and keeps its message and progress views in fields, the changeProgressText overloads edit
 * those views, and dismissProgress closes the dialog and drops its reference. onDestroy tears down
 * in order: the keyboard, pending handler work, the dialog, then the content view's drawables.
 */
package com.talretix.preparationtools.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alexvasilkov.android.commons.state.InstanceStateManager;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.ViewUtils;

public abstract class BaseChannelActivity extends AppCompatActivity  {
    /**
     * Runs the delayed dismiss posted by changeProgressText; it is created in onCreate and set to
     * null in onDestroy.
     */
    Handler mHandler;

    /**
     * Non-null only from showProgress until dismissProgress; mMessage and mProgressBar belong to
     * the view this dialog shows.
     */
    Dialog mDialog;
    TextView mMessage;
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new BaseActivity.BaseHandler();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 应该在所有初始化之后进行状态恢复
        InstanceStateManager.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeKeybord(this);
        // Pending delayed dismiss runnables are removed before the handler is dropped, so none of
        // them runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        dismissProgress();
        ViewUtils.unbindDrawables(findViewById(android.R.id.content));
        System.gc();
    }

    /** 显示指示进度条 */
    @SuppressWarnings("ResourceType")
    public void showProgress(String msg, boolean canceledOnTouchOutside) {
        // If a dialog is already showing, nothing happens, so a second call neither replaces it
        // nor shows the new msg. An empty or null msg hides the message view and leaves only the
        // progress bar.
        if (mDialog == null || !mDialog.isShowing()) {
            View mView = LayoutInflater.from(this).inflate(R.layout.dialog_progerss, null);
            mMessage = (TextView) mView.findViewById(android.R.id.message);
            mProgressBar = (ProgressBar) mView.findViewById(android.R.id.progress);
            if (!TextUtils.isEmpty(msg)) {
                mMessage.setText(msg);
            } else {
                mMessage.setVisibility(View.GONE);
            }

            mDialog = new Dialog(this, R.style.progressDialogStyle);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.gravity = Gravity.CENTER;
            mDialog.setContentView(mView, lps);
            Window window = mDialog.getWindow();
            // Zero offsets and WRAP_CONTENT size the window to its content, and
            // onWindowAttributesChanged hands the edited attributes back to the dialog.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = 0;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.onWindowAttributesChanged(wl);
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            mDialog.show();
        }
    }

    /** 关闭进度条 */
    public void dismissProgress() {
        // The reference is cleared only when the dialog was showing, so the next showProgress
        // builds a new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /** 显示加载对话框 */
    public void showProgressDialog(String msg) {
        showProgress(msg, false);
    }

    /** 关闭加载对话框 */
    public void dismissProgressDialog() {
        dismissProgress();
    }

    /** 修改进度文字 */
    public void changeProgressText(String msg, boolean hideProgress) {
        // This edits the views built by showProgress, so that call must come first. For example,
        // ("Saved", true) hides the spinner and shows Saved, while an empty msg hides the text and
        // leaves the spinner as it is.
        if (!TextUtils.isEmpty(msg)) {
            if (hideProgress) {
                mProgressBar.setVisibility(View.GONE);
            }
            mMessage.setText(msg);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
        }
    }

    /** post关闭进度条 */
    public void changeProgressText(String msg, long hideDelay) {
        if (!TextUtils.isEmpty(msg)) {
            mProgressBar.setVisibility(View.GONE);
            mMessage.setText(msg);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
        }
        // The dismiss is posted whatever msg is: ("Done", 2000) shows Done without the spinner and
        // closes the dialog two seconds later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        }, hideDelay);
    }
}
