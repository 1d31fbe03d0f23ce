/*
 * Shows a list of image paths from the intent in a swipeable full-screen pager, starting at the
 * given position. isShowLocal decides between SDCardImageLoader for local files and Glide. The
 * activity and SamplePagerAdapter share the same urlList object. The delete row in the popup built
 * by initPop removes an entry, attaches the adapter again to rebuild the pages, and sets RESULT_OK
 * with the remaining paths. del_position follows the selected page and total follows the list
 * size, so the delete handler knows which entry to remove and where to scroll.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseChannelActivity;
import com.talretix.preparationtools.utils.morephoto.SDCardImageLoader;
import com.talretix.preparationtools.view.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 本地大图展示
 */
public class ViewPagerActivity extends BaseChannelActivity implements View.OnClickListener{

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.ll_Top_Back)
    LinearLayout ll_Top_Back;
    @InjectView(R.id.tv_select_pic)
    TextView tv_select_pic;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @InjectView(R.id.ll_Top_Event)
    LinearLayout ll_Top_Event;


    /**
     * Bundle key for the pager's locked state, read in onCreate.
     */
    private static final String ISLOCKED_ARG = "isLocked";
    private ArrayList<String> urlList = new ArrayList<>();
    private SDCardImageLoader loader;
    /**
     * Start page from the intent; initData copies it into del_position.
     */
    int position;
    SamplePagerAdapter adapter;

    /**
     * Index of the page shown now; onPageSelected updates it and the delete action uses it.
     */
    int del_position = 0;
    /**
     * Image count before each deletion. The delete handler compares del_position with total - 1 to
     * detect the last page, then decrements it.
     */
    int total;
    public PopupWindow popupWindow;

    /**
     * isShowFengmian controls the visibility of two popup rows and defaults to true when the extra
     * is absent.
     */
    boolean isShowFengmian=false;
    boolean isShowLocal=false;
    /**
     * Value passed as selectCount; a nonzero value shows the confirm label with that count.
     */
    private Integer selectedPic;
    /**
     * 0 shows the bottom bar; any other value hides it.
     */
    private Integer ifHide=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        // Runs after setContentView so the injector can find the five annotated views.
        ButterKnife.inject(this);

        // On recreation only, the saved isLocked value, false if absent, is applied to the pager
        // cast to HackyViewPager.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }
        initView();
        initData() ;
    }

    private void initView() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        urlList = intent.getStringArrayListExtra("urlList");
        isShowFengmian=intent.getBooleanExtra("isShowFengmian",true);
        isShowLocal=intent.getBooleanExtra("isShowLocal",false);
        selectedPic = intent.getIntExtra("selectCount", 0);
        ifHide=intent.getIntExtra("ifHide",0);

        // The top event bar is hidden here and not shown again anywhere in this class.
        ll_Top_Event.setVisibility(View.GONE);

        if(ifHide==0){
            rl_bottom.setVisibility(View.VISIBLE);
        }else{
            rl_bottom.setVisibility(View.GONE);
        }

    }

    private void initData() {


        if(selectedPic!=0){
            // Example: a selectCount of 3 shows "确定(3)".
            tv_select_pic.setText("确定" + "(" + selectedPic + ")");
            tv_select_pic.setVisibility(View.VISIBLE);

        }
        initPop();//初始化


        // del_position starts at the opening page, so a delete before any swipe removes the image
        // shown first.
        del_position = position;
        total = urlList.size();

        adapter = new SamplePagerAdapter(urlList);
        mViewPager.setAdapter(adapter);
        // Selected after setAdapter, because the pager has no pages to select before that.
        mViewPager.setCurrentItem(position);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                del_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_Top_Back.setOnClickListener(this);
        tv_select_pic.setOnClickListener(this);
    }


    private void initPop() {

        popupWindow = new PopupWindow(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.pop_picture, null);


        popupWindow.setContentView(mMenuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimBottom);


        LinearLayout ll_set_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_set_pic);
        LinearLayout ll_del_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_del_pic);
        LinearLayout ll_canle_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_canle_pic);
        LinearLayout ll_set_xingxiangzhao= (LinearLayout) mMenuView.findViewById(R.id.ll_set_xingxiangzhao);

        if(isShowFengmian){
            ll_set_pic.setVisibility(View.VISIBLE);
        }else{
            ll_set_pic.setVisibility(View.GONE);
        }

        if(isShowFengmian){
            ll_set_xingxiangzhao.setVisibility(View.VISIBLE);
        }else{
            ll_set_xingxiangzhao.setVisibility(View.GONE);
        }

        ll_set_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_del_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is nothing to remove, so only a toast appears.
                if(urlList.size()==0){
                    Toast.makeText(ViewPagerActivity.this,"没图了",Toast.LENGTH_SHORT).show();
                }else {
                    Log.d("ll_del_pic", del_position + "    " + urlList.size() + "   " + total);
                    popupWindow.dismiss();
                    // With one image left the list is cleared instead of being shortened by index.
                    if (total == 1) {
                        urlList.clear();
                    } else {
                        urlList.remove(del_position);

                    }
                    // Setting the same adapter again makes the pager rebuild its pages from the
                    // shortened list.
                    mViewPager.setAdapter(adapter);

                    if (del_position == 0) {
                        // 不用滚动
                        if (urlList.size() == 0) {

                        }
                    } else if (del_position == total - 1) { // 滚动到前一位
                        // Example: with total 2 and the second page deleted, one image is left;
                        // the pager moves to index 0 and del_position is reset to 0, so the next
                        // delete removes that last image.
                        mViewPager.setCurrentItem(del_position - 1);
                        //解决最后一张,以及只剩一张但是end随之滚动的效果
                        if (urlList.size() == 1) {
                            del_position = 0;
                        }
                    } else { // 滚动到后一位
                        // After a middle deletion the same index holds the next image; deleting
                        // index 1 of 3, for example, shows what was index 2.
                        mViewPager.setCurrentItem(del_position);
                    }
                    // Brings total back in line with the list size.
                    total--;
                    Intent intent = new Intent();
                    // Each deletion replaces the pending result with the current list, so the
                    // caller gets the remaining paths when this screen finishes.
                    intent.putStringArrayListExtra("paths", urlList);
                    //当ll_del_pic被点击时，一定是在查看图片
                    intent.putExtra("LookPic",true);
                    ViewPagerActivity.this.setResult(RESULT_OK,intent);

                }



            }
        });
        ll_canle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();



            }
        });




    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Top_Back:
                // The back row closes the screen and delivers any result set by deletions.
                finish();


                break;

            default:
                break;
        }

    }

    class SamplePagerAdapter extends PagerAdapter {
        /**
         * The same list object the activity passes in, so removals made by the activity change
         * getCount.
         */
        private ArrayList<String> urlList;

        public SamplePagerAdapter(ArrayList<String> urlList) {
            this.urlList = urlList;
            // Builds the activity's loader, sized to the screen width and height from
            // MyApplication.
            loader = new SDCardImageLoader(MyApplication.getInstance().getScreenW(),MyApplication.getInstance().getScreenH());
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Transition names exist only from Lollipop on; each page gets "image" plus its index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                photoView.setTransitionName("image" + position);
            }

            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT);
            if (isShowLocal) {
                photoView.setTag(urlList.get(position));
                //防止imageview随着listview滚动而发生变化
                loader.loadImage(3, urlList.get(position), photoView);
            }else{
                // Otherwise Glide loads the path, with default_image shown while loading and on
                // error.
                Glide.with(ViewPagerActivity.this).load(urlList.get(position)).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(photoView);
            }

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned; isViewFromObject matches it by
            // identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup if it exists, so it does not outlive this activity.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }
}
