/*
 * Runs the "my resource" screen: a title bar with search and selection controls above a pager
 * whose adapter reports one page, the shared Fragment_WoHuoQuDe instance. initView must run before
 * Control, because Control attaches listeners to views that initView looks up. Title-bar clicks
 * and the keyboard search action either switch the bar into search mode, pass the search text to
 * the fragment, or enter and leave a selection mode whose buttons setUiRest swaps. The fragment
 * reports back through forbitViewpager and operationSuccess, and currentPage decides whether
 * select-all and cancel reach it. EventBus registration in initView pairs with unregistration in
 * onDestroy, and onEvent reloads the fragment's tag list.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.dialog.ResourceMarketShaiXuanDialog;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.interface_.ForbitViewpagerListener;
import com.talretix.preparationtools.interface_.MyResourceTagCallBackListener;
import com.talretix.preparationtools.interface_.OnTouchForListener;
import com.talretix.preparationtools.popup.TagPopup;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Acts as its own click, radio, page-change and fragment callback listener, so every callback
 * below shares the fields of one instance.
 */
public class Activity_MyResource extends BaseActivity
        implements ForbitViewpagerListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener,MyResourceTagCallBackListener {

    private ResourceMarketShaiXuanDialog mShaiXuanDialog;
    TextView tv_left_cancle, tv_right;
    TextView btn_center, btn_right;
    ImageView img_cancle;
    FrameLayout fl_container;
    private EditText et_search_content;
    private ViewPagerWithoutScroll viewPager;
    private MyFragmentAdapter mAdapter;
    View view_title;
    private Fragment_WoHuoQuDe fragmentWoHuoQuDe;
    /**
     * Index of the visible page, written by onCheckedChanged and onPageSelected; allSelectd and
     * exitBottonView only forward to the fragment when it is 0.
     */
    private int currentPage = 0;
    RelativeLayout rl_back;
    TagPopup tagPopup;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myresource_temp);
    }

    @Override
    public void initView() {
        view_title = findViewById(R.id.view_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_right = (TextView) findViewById(R.id.tv_right);
        btn_center = (TextView) findViewById(R.id.btn_center);
        img_cancle = (ImageView) findViewById(R.id.img_cancle);
        tv_left_cancle = (TextView) findViewById(R.id.tv_left_cancle);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        btn_right = (TextView) findViewById(R.id.btn_right);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        viewPager = (ViewPagerWithoutScroll) findViewById(R.id.view_pager);
        // Must run before the adapter is built, since getItem(0) returns the fragment that
        // intitDate assigns, and after btn_center is found, since it sets that view's text.
        intitDate();
        mAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setCanScroll(false);
        viewPager.setCurrentItem(0);
        // Registered here and released in onDestroy; while registered, String events posted to the
        // default bus reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        viewPager.addOnPageChangeListener(this);
        img_cancle.setOnClickListener(this);
        tv_left_cancle.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_center.setOnClickListener(this);
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for a blank query (for example "   " trims to empty) leaves the
                // action unconsumed; a non-blank query is searched and true is returned, as it is
                // for every other action id.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (TextUtil.isEmpty(et_search_content.getText().toString().trim())) {
                            return false;
                        } else {
                            searcherALL();
                        }
                        break;
                }
                return true;
            }

        });

    }

    private void intitDate() {
        btn_center.setText(getResources().getString(R.string.my_resource));
        // FragmentPagerAdapter stores page 0 under the tag "android:switcher:<pager id>:0", so
        // after the activity is recreated the existing fragment is reused instead of creating a
        // second instance with newInstance(null, null).
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        fragmentWoHuoQuDe = restored instanceof Fragment_WoHuoQuDe
                ? (Fragment_WoHuoQuDe) restored : Fragment_WoHuoQuDe.newInstance(null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                // btn_right starts with no text, so the first tap turns it into a labelled search
                // button, hides the title and shows the input; later taps find text and run the
                // search.
                if (TextUtil.isEmpty(btn_right.getText().toString())) {
                    btn_right.setBackground(null);
                    btn_right.setText(getResources().getString(R.string.search));
                    btn_center.setVisibility(View.GONE);
                    et_search_content.setVisibility(View.VISIBLE);
                } else {
                    searcherALL();
                }
                break;
            case R.id.tv_right:
                allSelectd(true);
                break;
            case R.id.img_cancle:
                finish();
                closekey();
                break;
            case R.id.tv_left_cancle:
                canCel();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard, then passes the untrimmed text; the keyboard path rejects blank input
     * first, but the button path does not.
     */
    private void searcherALL() {
        closekey();
        fragmentWoHuoQuDe.searchAllRes(et_search_content.getText().toString());
    }

    /**
     * 判断Pop的显示隐藏，并切换bt图片
     */
    boolean isShow = false;

    /**
     * Each call shows the popup and flips isShow, so the first call sets an up arrow and the
     * second a down arrow, alternating from then on.
     */
    private void popShowAndPicSwitch() {
        tagPopup.showPop(view_title);

        isShow = !isShow;
        if (isShow) {
            Drawable img = getResources().getDrawable(R.drawable.icon_arrow_up_myresource);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            btn_center.setCompoundDrawables(null, null, img, null);
            btn_center.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_2));
            isShow = true;
        } else {
            Drawable img = getResources().getDrawable(R.drawable.icon_arrow_dow_myresource);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            btn_center.setCompoundDrawables(null, null, img, null);
            btn_center.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_2));
            isShow = false;
        }

    }

    /**
     * 取消部分操作
     */
    private void canCel() {
        // Clears selection, restores the normal title bar, then collapses the fragment's send and
        // delete view.
        allSelectd(false);
        setUiRest(false);
        exitBottonView();
    }

    /**
     * 收起当前Fragment 发送资源，删除资源的View
     *
     */
    private void exitBottonView() {
        if (currentPage == 0) {
            // The null check matters after onDestroy clears the field.
            if(fragmentWoHuoQuDe != null){
                fragmentWoHuoQuDe.exitTagDelSend();
            }
        } else if (currentPage == 1) {
        }
    }

    /**
     * 全选 全不选 选中 当前的Fragment
     *
     * @param isAllSelect
     */
    private void allSelectd(boolean isAllSelect) {
        if (currentPage == 0) {
            // Forwards only for page 0, and only while the fragment reference still exists.
            if(fragmentWoHuoQuDe != null){
                fragmentWoHuoQuDe.allSelect(isAllSelect);
            }
        } else if (currentPage == 1) {
        }
    }

    /**
     * 切换为选择操作时的界面UI
     *
     * @param whicType
     */
    @Override
    public void forbitViewpager(int whicType) {
        // whicType is ignored; any request switches the title bar into selection mode.
        setUiRest(true);
    }

    /**
     * 根据是否处于选择操作，切换或恢复界面UI
     *
     * @param isEditMode
     */
    private void setUiRest(boolean isEditMode) {
        // Edit mode shows select-all and cancel and hides search and close; false restores the
        // exact opposite visibility.
        if (isEditMode) {
            tv_right.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.GONE);
            img_cancle.setVisibility(View.GONE);
            tv_left_cancle.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
            btn_right.setVisibility(View.VISIBLE);
            img_cancle.setVisibility(View.VISIBLE);
            tv_left_cancle.setVisibility(View.GONE);
        }
    }

    /**
     * 当操作成功回调后，恢复界面UI
     *
     * @param whicType
     */
    @Override
    public void operationSuccess(int whicType) {
        // A successful operation leaves selection mode the same way the cancel button does.
        canCel();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps currentPage in step with the pager when a radio button is chosen; onPageSelected
        // also updates it for other page changes.
        switch (checkedId) {
            case R.id.radio_wohuoqude:
                currentPage = 0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_wochuajiande:
                currentPage = 1;
                viewPager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // 创建适配器
    class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        // 重写函数，返回Fragment
        @Override
        public Fragment getItem(int position) {
            // Returns the single instance held by the activity; FragmentPagerAdapter calls this
            // only when the fragment manager lacks the page's tagged fragment.
            switch (position) {
                case 0:
                   return fragmentWoHuoQuDe;
                case 1:
                	return null;
                default:
                    return null;
            }
        }

        // 重写函数，返回加载Fragment的数量
        @Override
        public int getCount() {
            // With a count of 1, the pager only ever asks for position 0.
            return 1;
        }
    }

    @Override
    public void selecTags(List<MyTagsInfo> tags) {
    }

    @Override
    public void compeleteMultFilter() {
    }

    /**
     * Any returned result, whatever its codes, ends selection mode through canCel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SysooLin.i("requestCode = " + requestCode);
        canCel();
        SysooLin.i("");
    }

    /**
     * 收到刷新标签的通知时，重新获取标签列表
     *
     * @param refreshtag
     */
    public void onEvent(String refreshtag) {
        SysooLin.i("refreshtag");
        // Only the "fresh_tag_list" string triggers a reload; other String events are logged and
        // ignored.
        if ("fresh_tag_list".equals(refreshtag)) {
            fragmentWoHuoQuDe.tagPopup.getDataForNet();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so later calls hit the null checks in allSelectd and
        // exitBottonView.
        fragmentWoHuoQuDe = null;
        // Balances the registration in initView so the bus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    // 将触摸事件转发给注册的监听
    public OnTouchForListener onTouchForListener;

    /**
     * Holds one listener; a later registration replaces the earlier one.
     */
    public void registerMyTouchListener(OnTouchForListener onTouchForListener) {
        this.onTouchForListener = onTouchForListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees every touch before normal dispatch, but its result is not used, so it
        // cannot consume the event.
        if (onTouchForListener != null) {
            onTouchForListener.myToucherEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
