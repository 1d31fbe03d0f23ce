/*
 * Lets the user crop the image whose path arrives in the "imgPath" extra and returns the crop as a
 * file. initView decodes and shows the bitmap with a free aspect ratio. Tapping the OK view saves
 * the crop as a timestamp-named JPEG under ImageUtils.Imgpath and returns its absolute path as
 * "clipImageData" with RESULT_OK. An empty crop shows a too-small toast and closes with no result.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.ImageUtils;
import com.talretix.preparationtools.utils.cropperimage.CropImageView;

import java.io.File;
import java.io.IOException;

public class CroupImageActivity extends BaseActivity{

    CropImageView mCiView;
    TextView mTvOk;
    private String mImgPath;

    @Override
    public void initView() {

        mImgPath = getIntent().getStringExtra("imgPath");
        mCiView = (CropImageView)findViewById(R.id.ci_view);
        mTvOk = (TextView)findViewById(R.id.tv_ok);

        // A decode failure is only printed, so the crop view stays empty.
        try {
            Bitmap bitmap = ImageUtils.decodeFile(mImgPath);
            mCiView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mCiView.setFixedAspectRatio(false);
    }

    @Override
    protected int statusBackgroundColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        mTvOk.setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_croupimage_layout);
    }

    @Override
    public void onClick(View v) {

        // With no image path, the tap is ignored and the activity stays open.
        if (TextUtils.isEmpty(mImgPath)) return;

        if (mCiView.getCroppedImage() == null) {
            showToast("图片过小");
            finish();
        } else {
            Bitmap croppedImage = mCiView.getCroppedImage();
            File cacheFolder = new File(ImageUtils.Imgpath);
            // mkdirs creates any missing parent folders, and the file name uses the current time
            // in milliseconds.
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs();
            }
            File file =ImageUtils. notCompressImage(croppedImage, cacheFolder.getAbsolutePath(), System.currentTimeMillis()+".jpg");
            Intent intent=new Intent();
            intent.putExtra("clipImageData",  file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();


        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
