/*
 * Reads every value from the intent and fills the text views and the video player once, in
 * onCreate. The player is set up only when the url is not empty; otherwise a toast reports the
 * empty address. Back goes to the player first, and leaving the foreground releases all videos.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays a teacher's advertisement video "shipinUrl" under its title "titile", with the teacher's
 * name, stage and subject ("xueke") and introduction ("miaoshu").
 */
public class TeacherGuangGaoPalyerActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_guanggao_player);
        String titile = getIntent().getStringExtra("titile");
        setTitleText(TextUtils.isEmpty(titile) ? "名师风采" : titile);
        String name = getIntent().getStringExtra("name");
        // A null name or subject becomes empty, and the two are always joined with one space.
        String xueke = getIntent().getStringExtra("xueke");
        ((TextView) findViewById(R.id.tv_guanggao_player_teacher)).setText(
                (name == null ? "" : name) + " " + (xueke == null ? "" : xueke));
        String miaoshu = getIntent().getStringExtra("miaoshu");
        ((TextView) findViewById(R.id.tv_guanggao_player_miaoshu)).setText(miaoshu == null ? "" : miaoshu);
        String url = getIntent().getStringExtra("shipinUrl");
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空");
        } else {
            ((JCVideoPlayerStandard) findViewById(R.id.player_guanggao)).setUp(url,
                    JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, titile == null ? "" : titile);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, the screen stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen pauses, so a video does not keep playing behind
        // another screen.
        JCVideoPlayer.releaseAllVideos();
    }
}
