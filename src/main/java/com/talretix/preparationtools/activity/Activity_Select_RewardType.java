/*
 * Offers two reward kinds as tappable rows. A tap opens the matching screen and closes this one,
 * so going back from that screen skips the chooser.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * Picks the kind of reward to publish: a reward for a wanted resource (Activity_SendReward) or a
 * reward for marking one of my papers (Activity_Paper_Wait_Correction, which lists the papers
 * waiting to be marked).
 */
public class Activity_Select_RewardType extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reward_type);
        setTitleText("发布悬赏");
        // The activity itself listens for both rows. onClick tells them apart by id and ignores
        // any other view.
        findViewById(R.id.rl_reward_type_resource).setOnClickListener(this);
        findViewById(R.id.rl_reward_type_yuejuan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_reward_type_resource) {
            startActivity(new Intent(this, Activity_SendReward.class));
            finish();
        } else if (v.getId() == R.id.rl_reward_type_yuejuan) {
            startActivity(new Intent(this, Activity_Paper_Wait_Correction.class));
            finish();
        }
    }
}
