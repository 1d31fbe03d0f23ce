/*
 * Fetches one resource's details with the current user's id, takes the playable address out of
 * nested JSON and sets it on a JCVideoPlayer. Any failure closes the screen with a toast. The
 * player library's static state is handled here too: back is offered to the player first, and all
 * videos are released when the screen pauses.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.MyVideo;
import com.talretix.preparationtools.entity.ShowResource;
import com.talretix.preparationtools.utils.SuperToastManager;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one of my video resources: "woDeZiYuanId" names it and "biaoti" is its title. The video's
 * address comes from the resource's details; the first segment is played.
 */
public class Activity_ShowVideo extends BaseToolBarActivity {

    private JCVideoPlayerStandard player;
    private String biaoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        biaoti = getIntent().getStringExtra("biaoti");
        setTitleText(biaoti == null ? "视频" : biaoti);
        player = (JCVideoPlayerStandard) findViewById(R.id.player_show_video);
        loadVideo(getIntent().getStringExtra("woDeZiYuanId"));
    }

    private void loadVideo(String woDeZiYuanId) {
        // The dialog is dismissed first in both callbacks, whichever way the request ends.
        showProgressDialog("");
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        MyApplication.ahc.post(APPFINAL.getMyVideo, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissProgressDialog();
                String url = videoUrl(response);
                // An answer without a usable address counts as a failure, so the user is not left
                // with an empty player.
                if (TextUtils.isEmpty(url)) {
                    SuperToastManager.makeText(Activity_ShowVideo.this, "获取视频失败").show();
                    finish();
                } else {
                    // A missing title is passed to the player as an empty string.
                    player.setUp(url, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, biaoti == null ? "" : biaoti);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissProgressDialog();
                SuperToastManager.makeText(Activity_ShowVideo.this, "网络异常").show();
                finish();
            }
        });
    }

    /** The first segment of the resource's video list, whose JSON is its "url"; null without one. */
    private static String videoUrl(JSONObject response) {
        try {
            // Any code other than "1" means there is no video. The object is parsed only after
            // this check.
            if (!"1".equals(response.optString("code"))) {
                return null;
            }
            ShowResource resource = JSON.parseObject(response.toString(), ShowResource.class);
            if (resource.getList() == null || resource.getList().isEmpty()) {
                return null;
            }
            // The first item's url field is itself a JSON array of videos, so it is parsed a
            // second time. The address is read from list[0].url, then videos[0].segment[0].url.
            List<MyVideo> videos = JSON.parseArray(resource.getList().get(0).getUrl(), MyVideo.class);
            // Each level is checked for null or empty, so a missing part returns null instead of
            // throwing.
            if (videos == null || videos.isEmpty() || videos.get(0).getSegment() == null
                    || videos.get(0).getSegment().isEmpty()) {
                return null;
            }
            return videos.get(0).getSegment().get(0).getUrl();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave full screen. Only when the player
        // does not consume it does the screen close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback once the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
