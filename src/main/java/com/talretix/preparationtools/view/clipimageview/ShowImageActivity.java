/*
 * Shows the image whose path arrives in the launching intent inside a clipping layout, then
 * returns the clipped result to the caller. onCreate sets the layout, binds the views, loads the
 * image and then wires both buttons, in that order, because initData and initCrol use the bound
 * fields. Cancel just finishes. Confirm saves the clip as a JPEG under ImageUtils.Imgpath and
 * returns that file's absolute path in the extra clipImageData with RESULT_OK. If the image cannot
 * be decoded, the button bar is hidden, so no clip can be confirmed.
 */
package com.talretix.preparationtools.view.clipimageview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseChannelActivity;
import com.talretix.preparationtools.utils.ImageUtils;

import java.io.File;
import java.io.IOException;

public class ShowImageActivity extends BaseChannelActivity implements View.OnClickListener {
    @InjectView(R.id.id_clipImageLayout)
    ClipImageLayout id_clipImageLayout;
    @InjectView(R.id.tv_cancel)
    TextView tv_cancel;
    @InjectView(R.id.tv_sure)
    TextView tv_sure;
    @InjectView(R.id.rl_operation)
    RelativeLayout rl_operation;
    /**
     * Read from the intent extra "path". It is null when the launcher did not supply that extra.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimageactivitylayout);
        ButterKnife.inject(this);
        initData();
        initCrol();
    }

    private void initCrol() {
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        Bitmap bitmap = null;
        try {
            // A failed decode is only logged. The bitmap then stays null and takes the hide branch
            // below.
            bitmap = ImageUtils.decodeFileTwo(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            id_clipImageLayout.setClipImageDrawable(bitmap);
        } else {
            // Nothing to crop, so hide the confirm/cancel bar
            rl_operation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.tv_sure:
                Bitmap bitmap = id_clipImageLayout.clip();
                // The target directory is created on demand, before the file is written into it.
                File file = new File(ImageUtils.Imgpath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is fixed, so every confirm writes to the same file in that
                // directory.
                File compressImage = ImageUtils.notCompressImage(bitmap, file.getAbsolutePath(), "tmepfm.jpg");
                Intent intent = new Intent();
                intent.putExtra("clipImageData", compressImage.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
