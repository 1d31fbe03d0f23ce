/*
 * Plays a video attachment fetched by id. initParams reads the attachment id, a preview flag and a
 * title. initView wires the back button and calls getData, which posts to one of two endpoints
 * depending on the flag. VideoJsonHttpResponseHandler checks for code "1", parses
 * FujianShiPinResultInfo and hands the first segment URL to playMeida, which sets up the
 * JCVideoPlayerStandard. Missing data, another code, a parse error or a network failure shows a
 * toast and finishes. showVideoView is a separate VideoView path that lazily builds an MVideoView
 * with a MediaController. onDestroy releases both the library's videos and the MediaPlayer kept
 * from that path.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.FujianShiPinInfo;
import com.talretix.preparationtools.entity.FujianShiPinResultInfo;
import com.talretix.preparationtools.entity.MyVideo;
import com.talretix.preparationtools.entity.VideoUrl;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.MVideoView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附件--视频播放
 *
 */
@SuppressWarnings("deprecation")
public class Activity_Fujian_Shiping extends BaseActivity {

    private MVideoView videoView;
    private MediaController mController;
    private ImageView iv_back;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Must run before getData below, which reads the id and the preview flag.
        initParams();
        player_list_video = (JCVideoPlayerStandard) findViewById(R.id.player_list_video);
        rl_open_file = (RelativeLayout) findViewById(R.id.rl_open_file);
        dialogherlper = new DialogHelper(this);
        // Used by showVideoView; getData shows its own progress through showProgress instead.
        dialogherlper.initProgressDialog("", false);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only when backPress returns false, so the player gets the
                // first chance to handle the back press.
                if (!JCVideoPlayer.backPress()) {
                    finish();
                }
            }
        });
        getData();
    }

    /**
     * 保存intent发过来的数据
     */
    private void initParams() {
        xueXiDanMuLuFuJianId = getIntent().getStringExtra("xueXiDanMuLuFuJianId");
        // Defaults to false, which selects the full attachment endpoint rather than the preview
        // one.
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        biaoti = getIntent().getStringExtra("biaoti");
    }

    @Override
    protected int statusBackgroundColor() {
        // Makes the status bar area transparent over the player.
        return getResources().getColor(android.R.color.transparent);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the library's players first, then the MediaPlayer captured in onPrepared,
        // nulling it so it is not released twice.
        JCVideoPlayer.releaseAllVideos();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_fujian_shiping);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_mydb:
                finish();
                break;
            default:
                break;
        }
    }



    private String xueXiDanMuLuFuJianId;
    private DialogHelper dialogherlper;
    private JCVideoPlayerStandard player_list_video;
    private RelativeLayout rl_open_file;
    private String biaoti;
    boolean isPreview;

    /**
     * One handler instance is created with the activity and reused by getData.
     */
    VideoJsonHttpResponseHandler videoJsonHttpResponseHandler=new VideoJsonHttpResponseHandler();

    /**
     * 获取url
     */
    private void getData() {
        // Dismissed in playMeida once a URL has been extracted.
        showProgress("", false);
        RequestParams params = new RequestParams();
        String url = "";
        // The flag chooses both the parameter name and the endpoint, so the same id is sent under
        // a different key for previews.
        if (isPreview) {
            //是试听
            params.put("shiChangXueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
            url = APPFINAL.appHuoQuShiChangXueXiDanMuLuFuJianXiangQing;
        } else {
            params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
            url = APPFINAL.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App;
        }
        CLog.i(TAG, url + "?" + params.toString());
        MyApplication.ahc.post(url, params, videoJsonHttpResponseHandler);
    }


    private final class VideoJsonHttpResponseHandler extends JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, org.apache.http.Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            CLog.i("Activity_Fujian_Shiping", response.toString());
            try {
                // getString throws JSONException when "code" is absent, which lands in the catch
                // below and closes the screen.
                if (response.getString("code").equals("1")) {
                    FujianShiPinResultInfo showResource = JSON.parseObject(response.toString(), FujianShiPinResultInfo.class);
                    // The checks short-circuit left to right, so each get(0) further on runs only
                    // after its list was found non-empty.
                    if (showResource.getList().isEmpty() || showResource.getList().get(0).getUrl().isEmpty()
                            || showResource.getList().get(0).getUrl().get(0).getSegment().isEmpty()) {
                        SuperToastManager.makeText(Activity_Fujian_Shiping.this, "获取资源失败", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Plays only the first segment of the first URL of the first item; empty
                        // inner lists are handled above.
                        String url = showResource.getList().get(0).getUrl().get(0).getSegment().get(0).getUrl();
                        CLog.i(TAG, "视频url-->" + url);
                        playMeida(url);
                    }
                } else {
                    SuperToastManager.makeText(Activity_Fujian_Shiping.this, response.getString("message")).show();
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                SuperToastManager.makeText(Activity_Fujian_Shiping.this, "解析出错").show();
                finish();
            }

        }

        /**
         * Handles failures whose body parsed as JSON; the overload below handles plain-text bodies
         * in the same way.
         */
        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            CLog.i(TAG, "获取失败");
            SuperToastManager.makeText(Activity_Fujian_Shiping.this, "网络异常").show();
            finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            CLog.i(TAG, "获取失败");
            SuperToastManager.makeText(Activity_Fujian_Shiping.this, "网络异常").show();
            finish();
        }

    }

    /**
     * 视频
     */
    public void playMeida(String url) {
        // The dialog is dismissed even when the URL is empty, in which case the player is left
        // without a source.
        dismissProgress();
        if (!TextUtil.isEmpty(url)) {
            player_list_video.setUp(url, 0, biaoti);
        }
    }

    /**
     * Set in showVideoView's onPrepared and released in onDestroy.
     */
    MediaPlayer mMediaPlayer;

    public void showVideoView(String videoUrl) {
        // Shown on every call and dismissed by either the prepared or the error listener.
        dialogherlper.showProgress();
        // The first call builds the view, controller and listeners; later calls reuse them and
        // only pause current playback before swapping the URI.
        if (videoView == null) {
            videoView = (MVideoView) findViewById(R.id.video);
            rl_open_file.setBackgroundColor(Color.BLACK);
            mController = new MediaController(Activity_Fujian_Shiping.this);
            videoView.setMediaController(mController);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    dialogherlper.dismissProgressDialog();
                    mp.start();
                    // Kept so that onDestroy can release it.
                    mMediaPlayer = mp;
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    dialogherlper.dismissProgressDialog();
                    // Returning false lets VideoView fall back to its default error handling after
                    // the dialog is closed.
                    return false;
                }
            });
            // Raises the video view above its sibling views inside the parent layout.
            videoView.bringToFront();
        } else {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }

        // Setting the URI starts preparation; playback begins in onPrepared.
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

}
