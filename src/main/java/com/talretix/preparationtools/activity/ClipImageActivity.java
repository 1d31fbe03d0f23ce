/*
 * Crops one image file and saves the crop as JPEG. A caller chains ClipOptions from prepare() and
 * then calls startForResult; the options travel as four extras and are rebuilt by createFromBundle
 * in onCreate. There they set the crop frame's aspect and name the file to decode. Only a saved
 * crop sets a result, and that result echoes the same extras back.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.clipimageview.ClipImageLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：按 ClipOptions 给的宽高比裁剪 inputPath 的图片，写到 outputPath，
 * 并在返回结果里带回这些选项（调用方用 ClipOptions.createFromBundle 读出 outputPath）。
 */
public class ClipImageActivity extends Activity implements View.OnClickListener {

    private ClipOptions mOptions;
    private ClipImageLayout mClipImageLayout;

    public static ClipOptions prepare() {
        return new ClipOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimageactivitylayout);
        mOptions = ClipOptions.createFromBundle(getIntent());
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        // The float cast keeps fractional ratios: aspectX 4 and aspectY 3 give 1.333, not 1.
        mClipImageLayout.setAspect((float) mOptions.aspectX / mOptions.aspectY);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // A null path, or a file that cannot be decoded, leaves the layout empty, and rl_operation
        // is hidden instead.
        Bitmap bitmap = mOptions.inputPath == null ? null : BitmapFactory.decodeFile(mOptions.inputPath);
        if (bitmap != null) {
            mClipImageLayout.setClipImageDrawable(bitmap);
        } else {
            findViewById(R.id.rl_operation).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view skips the save and finishes with no result set, which the caller
        // receives as RESULT_CANCELED.
        if (v.getId() == R.id.tv_sure) {
            Bitmap clipped = mClipImageLayout.clip();
            // With no crop the screen stays open and nothing is written.
            if (clipped == null) {
                return;
            }
            try {
                // An output path that cannot be opened throws FileNotFoundException, which is an
                // IOException, so the toast shows and the screen stays open for another try.
                FileOutputStream out = new FileOutputStream(mOptions.outputPath);
                // JPEG at quality 90, whatever extension outputPath has.
                clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException e) {
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // All four options come back, so the caller can run createFromBundle on the result
            // intent and read getOutputPath.
            setResult(RESULT_OK, mOptions.toIntent(new Intent()));
        }
        finish();
    }

    /** 裁剪选项：宽高比、原图路径和输出路径。 */
    public static class ClipOptions {
        /**
         * 1:1 is the default, both here and in createFromBundle when an extra is missing.
         */
        private int aspectX = 1;
        private int aspectY = 1;
        private String inputPath;
        private String outputPath;

        public ClipOptions aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public ClipOptions aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public ClipOptions inputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public ClipOptions outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public String getOutputPath() {
            return outputPath;
        }

        public void startForResult(Activity activity, int requestCode) {
            activity.startActivityForResult(toIntent(new Intent(activity, ClipImageActivity.class)), requestCode);
        }

        /**
         * The four keys written here must stay identical to the ones createFromBundle reads.
         */
        Intent toIntent(Intent intent) {
            return intent.putExtra("aspectX", aspectX).putExtra("aspectY", aspectY)
                    .putExtra("inputPath", inputPath).putExtra("outputPath", outputPath);
        }

        public static ClipOptions createFromBundle(Intent data) {
            return new ClipOptions().aspectX(data.getIntExtra("aspectX", 1)).aspectY(data.getIntExtra("aspectY", 1))
                    .inputPath(data.getStringExtra("inputPath")).outputPath(data.getStringExtra("outputPath"));
        }
    }
}
