/*
 * Fetches one image over HTTP in the background and stores it in storedPath under the decimal hash
 * code of its URL. On success it then signals the handler from the main thread. Bytes go first to
 * a .tmp sibling, which is renamed into place only after the whole body is written, so the final
 * name never holds a partial file.
 */
package com.talretix.preparationtools.utils.imagedownload;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image into a folder, under the file name String.valueOf(source.hashCode()) (the
 * name HtmlTextUtil looks for), then sends an empty message to the handler so the text is parsed
 * again. A failed download leaves no file and sends nothing.
 */
public class ImageDownloader2 extends AsyncTask<Void, Void, Boolean> {

    /**
     * Used for both the connect and the read timeout, in milliseconds: 30 s each.
     */
    private static final int TIMEOUT = 30 * 1000;

    private final Handler handler;
    private final String storedPath;
    private final String source;

    public ImageDownloader2(Handler handler, String storedPath, String source) {
        this.handler = handler;
        this.storedPath = storedPath;
        this.source = source;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File dir = new File(storedPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // hashCode may be negative, giving names such as -1234 and -1234.tmp.
        File target = new File(dir, String.valueOf(source.hashCode()));
        File temp = new File(dir, target.getName() + ".tmp");
        HttpURLConnection conn = null;
        try {
            // A URL that is not http or https yields another connection type; the cast then throws
            // ClassCastException, which the catch below turns into false.
            conn = (HttpURLConnection) new URL(source).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // Any status other than 200 fails before the temp file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return temp.renameTo(target);
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
            temp.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success != null && success && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
