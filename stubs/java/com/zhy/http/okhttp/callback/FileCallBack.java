/*
 * Stand-in for okhttputils' FileCallBack (com.zhy.http.okhttp.callback): writes the response body
 * to destFileDir/destFileName (making the folder if needed), reporting progress on the main thread,
 * and answers the file.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {

	private final String destFileDir;
	private final String destFileName;

	public FileCallBack(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	@Override
	public File parseNetworkResponse(Response response, final int id) throws Exception {
		ResponseBody body = response.body();
		final long total = body.contentLength();
		File dir = new File(destFileDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, destFileName);
		InputStream in = body.byteStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			long sum = 0;
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
				sum += len;
				if (total > 0) {
					final float progress = sum * 1.0f / total;
					OkHttpUtils.getInstance().runOnMain(new Runnable() {
						@Override
						public void run() {
							inProgress(progress, total, id);
						}
					});
				}
			}
		} finally {
			out.close();
			in.close();
		}
		return file;
	}
}
