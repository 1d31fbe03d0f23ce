/*
 * Downloads a launch-screen image in the background and records where it was cached. The start
 * intent carries the image URL under TUPIANUIRL and a version number under BANBENHAO. When the URL
 * is non-empty, a worker thread asks Glide to download it at 500x500 and waits for the file. It
 * then saves the file's absolute path and the version in shared preferences and stops the service.
 */
package com.talretix.preparationtools.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.talretix.database.Constant;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class LoadIndexPicService extends Service {
    private SharedPreUtils sharedPreUtils;
    public LoadIndexPicService() {
    }

    /**
     * Overwritten on each start. The worker thread reads them when it runs, not when it is
     * created.
     */
    private String tuPianUrl;
    private int babenhao;
    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through startService; binding is not supported.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        sharedPreUtils = new SharedPreUtils(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent, because the default return value
        // below is sticky. That case just stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        tuPianUrl = intent.getStringExtra("TUPIANUIRL");
        // The version is -1 when the intent has no BANBENHAO extra.
        babenhao = intent.getIntExtra("BANBENHAO",-1);
        // With an empty URL nothing is downloaded and the service is not stopped here.
        if(!TextUtil.isEmpty(tuPianUrl)){
            loadShouYeTuPian();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadShouYeTuPian() {
        try {
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    FutureTarget<File> future = Glide.with(LoadIndexPicService.this)
                            .load(tuPianUrl)
                            .downloadOnly(500, 500);
                    try {
                        File cacheFile = future.get();//这个方法一定要放到子线程里面去执行
                        String path = cacheFile.getAbsolutePath();
                        // The path and version are written together, so the stored version always
                        // matches the stored image.
                        if(!TextUtil.isEmpty(path)){
                            sharedPreUtils.putSharedPreString(Constant.QIDONGYE,path);
                            sharedPreUtils.putSharedPreInt(Constant.QIDONGYEBANBENHAO, babenhao);
                        }
                        // The service stops itself on every outcome of the download: saved,
                        // interrupted or failed.
                        stopSelf();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        stopSelf();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        stopSelf();
                    }

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
