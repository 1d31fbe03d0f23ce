/*
 * Downloads one HTTP URL into a file and reports progress and the outcome through a
 * DownLoadListener. run picks the thread: called on the main looper thread it starts a new thread,
 * and anywhere else it downloads on the caller's thread. download opens the connection, checks the
 * status code and free space, and streams the body in 8 KB blocks while reporting percentages. It
 * ends in done or cancelled, and every listener call passes through deliver. canceled is volatile
 * so that a cancel made on another thread is seen by the copying loop.
 */
package com.talretix.preparationtools.utils.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 把 url 下载到 path。
 * <p>
 * 结果码(DownLoadListener.onDone 的第二个参数): 1 下载成功; 2 链接错误(链接不合法或服务器答了
 * 200 以外的状态码); 3 下载失败(传输中断等); 4 存储空间不足。成功时第一个参数为 true。
 * 进度以 0-100 的百分比报告, 只在变化时报告。cancel() 之后停止传输, 回调 onCancel 而不回调 onDone。
 * <p>
 * 在带消息循环的主线程上 run(例如经 Handler.post)时, 传输改在后台线程进行; 在其他线程上 run 时,
 * 传输在该线程上。回调总是回到主线程。
 */
public class DownloadTask implements Runnable {

    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_URL_ERROR = 2;
    private static final int RESULT_FAILED = 3;
    private static final int RESULT_NO_SPACE = 4;

    private static final int TIMEOUT = 30 * 1000;

    private final DownLoadListener listener;
    private final String url;
    private final String path;
    private volatile boolean canceled;
    /**
     * Set on each run. It stays null when there is no main looper, and callbacks then run directly
     * on the download thread.
     */
    private Handler callbackHandler;

    public DownloadTask(DownLoadListener listener, String url, String path) {
        this.listener = listener;
        this.url = url;
        this.path = path;
    }

    /** 停止下载; 传输中的任务随后回调 onCancel */
    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            callbackHandler = new Handler(mainLooper);
        }
        if (mainLooper != null && Looper.myLooper() == mainLooper) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }, "DownloadTask").start();
        } else {
            download();
        }
    }

    private void download() {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            URL u;
            try {
                u = new URL(url);
            } catch (MalformedURLException e) {
                done(false, RESULT_URL_ERROR);
                return;
            }
            URLConnection uc = u.openConnection();
            if (!(uc instanceof HttpURLConnection)) {
                done(false, RESULT_URL_ERROR);
                return;
            }
            conn = (HttpURLConnection) uc;
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // getResponseCode connects and sends the request. Any status other than 200, including
            // other success codes such as 206, is reported as a URL error.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                done(false, RESULT_URL_ERROR);
                return;
            }
            // -1 when the server sends no length or the length doesn't fit an int. In that case
            // the space check is skipped and only the final 100 is reported.
            long total = conn.getContentLength();
            File file = new File(path);
            // getAbsoluteFile gives even a bare file name a parent directory to create and
            // measure.
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Space is checked only when both the length and the directory are known; a full disk
            // found later shows up as an IOException instead.
            if (total > 0 && dir != null && dir.exists() && dir.getUsableSpace() < total) {
                done(false, RESULT_NO_SPACE);
                return;
            }
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long received = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Cancel is checked after each read, so the block just read is dropped and the
                // transfer stops within one block.
                if (canceled) {
                    break;
                }
                out.write(buffer, 0, len);
                received += len;
                if (total > 0) {
                    // Example: 20000 bytes read in 8192-byte blocks report 40, 81 and 100. Nothing
                    // is sent for a block that leaves the percentage unchanged.
                    int percent = (int) (received * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        percent(percent);
                    }
                }
            }
            if (canceled) {
                closeQuietly(out);
                out = null;
                cancelled();
                return;
            }
            out.flush();
            // Sends 100 when the loop didn't, for example for an unknown length or a body shorter
            // than announced.
            if (lastPercent != 100) {
                percent(100);
            }
            // Closed before done so that the file is complete when the listener hears of success.
            // out is set to null so that finally doesn't close it a second time.
            closeQuietly(out);
            out = null;
            done(true, RESULT_SUCCESS);
        } catch (IOException e) {
            e.printStackTrace();
            // A read that fails after cancel was set is reported as a cancel, not as a failure.
            if (canceled) {
                cancelled();
            } else {
                done(false, isNoSpace(e) ? RESULT_NO_SPACE : RESULT_FAILED);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static boolean isNoSpace(IOException e) {
        String msg = e.getMessage();
        // The out-of-space case is recognised only by text in the exception message, either the
        // errno name or the system's wording.
        return msg != null && (msg.contains("ENOSPC") || msg.contains("No space left"));
    }

    private void percent(final int percent) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPercentUpdate(percent);
                }
            }
        });
    }

    private void done(final boolean success, final int code) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDone(success, code);
                }
            }
        });
    }

    private void cancelled() {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private void deliver(Runnable r) {
        // One Handler queue serves every callback, so the listener sees them on the main thread in
        // the order they were sent.
        if (callbackHandler != null) {
            callbackHandler.post(r);
        } else {
            r.run();
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
