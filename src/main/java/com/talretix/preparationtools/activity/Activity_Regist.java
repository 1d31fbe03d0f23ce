/*
 * Registration screen that hosts a paging view whose only page is the phone-registration fragment.
 * setContentView inflates and injects the layout, reads the user id and bind flag from the intent
 * and builds the fragment list. initView gives the pager an adapter that reads that list, so the
 * list must already be filled. Control registers this activity as the radio group's listener,
 * which selects pages by checked button.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import java.util.ArrayList;

/**
 * 注册Activity
 */
public class Activity_Regist extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.rl_back_gegist)
    RelativeLayout rl_back_gegist;

    @InjectView(R.id.vp_register)
    ViewPagerWithoutScroll vp_register;

    @InjectView(R.id.rg_register_phone_or_mail)
    RadioGroup rg_register_phone_or_mail;

    public static int YOUXIANGZHUCEHUOSHOUJI = 112;

    public static String USERNAME = "username";
    public static String PASSWARD = "passward";

    private ArrayList<Fragment> fragmentlist;

    private Fragment_Regist_Phone fragment_Regist_Phone;

    /**
     * Replaced in setContentView by the intent extra, which is null when the caller did not supply
     * "yongHuId".
     */
    private String yongHuId = "";
    private boolean isBind = false;

    @InjectView(R.id.ib_back)
    ImageButton ib_back;

    @OnClick(R.id.ib_back)
    public void back() {
        finish();
    }

    @Override
    public void initView() {
        // The adapter reads fragmentlist for its count and pages, so initFragment must have run
        // before this line.
        vp_register.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        vp_register.setCanScroll(false);

    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        rg_register_phone_or_mail.setOnCheckedChangeListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_regist);
        ButterKnife.inject(this);
        yongHuId = getIntent().getStringExtra("yongHuId");
        // Defaults to false when the intent has no "isBind" extra.
        isBind = getIntent().getBooleanExtra("isBind", false);
        initFragment();
    }

    @Override
    protected int statusBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    private void initFragment() {
        // Creates the phone page from the id and bind flag taken from the intent and makes it the
        // single entry of the page list, so the pager's count is 1.
        fragment_Regist_Phone = fragment_Regist_Phone.newInstance(yongHuId, isBind);
        fragmentlist = new ArrayList<Fragment>();
        fragmentlist.add(fragment_Regist_Phone);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the phone button has a case; checking any other button in the group leaves the
        // current page as it is.
        switch (checkedId) {
            case R.id.btn_register_phone:
                vp_register.setCurrentItem(0);
                break;
        }
    }

    /**
     * Serves the fragments from fragmentlist by position; as a state adapter it may destroy pages
     * that are off screen and keep only their saved state.
     */
    class MyFragmentAdapter extends FragmentStatePagerAdapter {

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating one; the pager asks for it only
            // when it holds no fragment for that position.
            return fragmentlist.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }
    }

}
