/*
 * Runs work on whatever thread calls run() and then reports the outcome once on the main thread
 * through a Handler.
 */
package com.talretix.preparationtools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 可取消的后台任务: run() 在调用线程上执行 doInBackground, 然后在主线程回调 onFinish;
 * 若在结束前 cancel() 过, 改为回调 onCancel(取消前没开始的, doInBackground 不会执行)。
 */
public abstract class StopingRunnable implements Runnable {

    /**
     * Volatile so a cancel() from another thread is seen both before the work starts and when the
     * main-thread report runs.
     */
    private volatile boolean canceled;

    public abstract void doInBackground();

    /** success: doInBackground 正常结束(没有抛出异常) */
    public abstract void onFinish(boolean success);

    protected void onCancel() {
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        boolean success = false;
        if (!canceled) {
            try {
                doInBackground();
                success = true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        final boolean result = success;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked again here, so a cancel() made during or just after doInBackground gives
                // onCancel instead of onFinish even though the work ran.
                if (canceled) {
                    onCancel();
                } else {
                    onFinish(result);
                }
            }
        });
    }
}
