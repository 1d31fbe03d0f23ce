/*
 * Stand-in for the dalridor camera screen DalriDorActivity (net.bozho.dalridor), on its layout
 * com.dalridor.R.layout.activity_easy_camera. There is no camera here: the shutter button
 * (btn_picker_to_camera) "takes" the picture a run or test gave with setNextPicture(file) (copied),
 * or else a plain grey frame, and saves it as a JPEG under the app's pictures folder. The done
 * button (btn_apture_done) then finishes with RESULT_OK and the file's path under the extra
 * "RESULE_IMAGE_PATH"; the cancel button (btn_capture_cancel) drops a taken picture, or with none
 * finishes with RESULT_CANCELED.
 */
package net.bozho.dalridor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dalridor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DalriDorActivity extends Activity implements View.OnClickListener {

	/** Extra of the result Intent holding the picture's file path (the spelling is the library's). */
	private static final String RESULT_IMAGE_PATH = "RESULE_IMAGE_PATH";

	private static File sNextPicture;

	private View mShutter;
	private View mDone;
	private File mPicture;

	/** The next picture the camera takes is a copy of picture. */
	public static synchronized void setNextPicture(File picture) {
		sNextPicture = picture;
	}

	private static synchronized File takeNextPicture() {
		File picture = sNextPicture;
		sNextPicture = null;
		return picture;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_easy_camera);
		mShutter = findViewById(R.id.btn_picker_to_camera);
		mDone = findViewById(R.id.btn_apture_done);
		mShutter.setOnClickListener(this);
		mDone.setOnClickListener(this);
		findViewById(R.id.btn_capture_cancel).setOnClickListener(this);
		showTaken(false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_picker_to_camera) {
			takePicture();
		} else if (id == R.id.btn_apture_done) {
			if (mPicture != null) {
				Intent data = new Intent();
				data.putExtra(RESULT_IMAGE_PATH, mPicture.getAbsolutePath());
				setResult(RESULT_OK, data);
				finish();
			}
		} else if (id == R.id.btn_capture_cancel) {
			if (mPicture != null) {
				mPicture.delete();
				mPicture = null;
				showTaken(false);
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	private void showTaken(boolean taken) {
		mShutter.setVisibility(taken ? View.INVISIBLE : View.VISIBLE);
		mDone.setVisibility(taken ? View.VISIBLE : View.INVISIBLE);
	}

	private void takePicture() {
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = new File(getFilesDir(), "pictures");
		}
		if (!dir.isDirectory() && !dir.mkdirs()) {
			Toast.makeText(this, "无法保存照片", Toast.LENGTH_SHORT).show();
			return;
		}
		File out = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
		try {
			File given = takeNextPicture();
			if (given != null) {
				copy(given, out);
			} else {
				writePlainFrame(out);
			}
			mPicture = out;
			showTaken(true);
		} catch (IOException e) {
			out.delete();
			Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
		}
	}

	private static void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		try {
			OutputStream os = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					os.write(buffer, 0, n);
				}
			} finally {
				os.close();
			}
		} finally {
			in.close();
		}
	}

	/** What the absent sensor sees: a plain grey 640 x 480 frame. */
	private static void writePlainFrame(File to) throws IOException {
		Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		new Canvas(frame).drawColor(Color.GRAY);
		OutputStream os = new FileOutputStream(to);
		try {
			if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
				throw new IOException("JPEG encoding failed");
			}
		} finally {
			os.close();
			frame.recycle();
		}
	}
}
