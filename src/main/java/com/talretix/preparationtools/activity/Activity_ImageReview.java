/*
 * Shows a swipeable full-screen gallery of images passed in the launching Intent, either remote
 * URLs or local file paths depending on the "showLocalImage" extra. initView runs init, which
 * reads the extras and wires up the page counter, tap-to-close and the download button, and then
 * initViewPager, which builds an ImagePagerAdapter over whichever list is active and jumps to the
 * starting page. currentPosition is shared between the page listener and the download button, so a
 * download targets the page being viewed. The inner adapter loads each page with Glide using the
 * shared placeHolder drawable, which onDestroy releases.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.imagegallery.PaletteColorType;
import com.talretix.preparationtools.view.imageshow.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Activity_ImageReview extends BaseActivity
{
    /**
     * Bundle key under which onSaveInstanceState stores the HackyViewPager lock flag.
     */
    private static final String ISLOCKED_ARG = "isLocked";

    private ViewPager image_pager;
    private TextView page_number;

    /**
     * Index of the visible page; it starts at the "CurrentPosition" extra, is updated by
     * onPageSelected and is read by the download button.
     */
    private int currentPosition;
    private ImagePagerAdapter mAdapter;

    private ArrayList<String> imgsUrl;
    /**
     * Chooses which list drives the counter and the adapter: false uses imgsUrl, true uses
     * imgsUrlLoal.
     */
    private boolean showLocalImage = false;
    private ArrayList<String> imgsUrlLoal;
    private PaletteColorType mPaletteColorType;
    private Context context;
    private ImageView download;
    /**
     * Target path of the latest download, written by the download button before the task starts
     * and read by downLoadListener for its message.
     */
    private String filename;

    @Override
    protected int statusBackgroundColor()
    {
        return getResources().getColor(android.R.color.transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        // A window feature must be requested before any content is added, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the callback drops the drawable's link to the last view that drew it before the
        // field is released.
        placeHolder.setCallback(null);
        placeHolder = null;
    }

    private ArrayList<File> fileList;

    private void init()
    {
        context = this;
        // Context.getDrawable(int) exists from API 21 on; older versions fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            placeHolder = getDrawable(R.drawable.default_image);
        } else {
            placeHolder = getResources().getDrawable(R.drawable.default_image);
        }
        image_pager = (ViewPager)findViewById(R.id.image_pager);
        page_number = (TextView)findViewById(R.id.page_number);
        download = (ImageView)findViewById(R.id.download);
        image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                if (!showLocalImage) {
                    // The counter is one-based, so position 0 of five images reads "1/5".
                    page_number.setText(position + 1 + "/" + imgsUrl.size());
                } else {
                    page_number.setText(position + 1 + "/" + imgsUrlLoal.size());
                }
                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

        image_pager.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        //下载图片
        download.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Local images are already on the device, so only a toast is shown and nothing is
                // written.
                if (showLocalImage) {
                    SuperToastManager.makeText(Activity_ImageReview.this, getResources().getString(R.string.already_exit), Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the save path from Constants.filePath and the name
                    // FileUtil.getFileName derives from the current page's URL.
                    filename = Constants.filePath + "/" + FileUtil.getFileName(imgsUrl.get(currentPosition));
                    // The download runs on a new thread so the UI thread is not blocked; the run
                    // override only delegates to DownloadTask.
                    new Thread(new DownloadTask(downLoadListener, imgsUrl.get(currentPosition), filename) {
                        @Override
                        public void run()
                        {
                            super.run();
                        }
                    }).start();
                }
            }
        });

        // The extras are read after the listeners are attached; this is fine because the listeners
        // only use these fields when an event fires.
        imgsUrl = getIntent().getStringArrayListExtra("ImageUrl");
        imgsUrlLoal = getIntent().getStringArrayListExtra("localImgeArray");
        showLocalImage = getIntent().getBooleanExtra("showLocalImage", false);
        currentPosition = getIntent().getIntExtra("CurrentPosition", 0);
        mPaletteColorType = PaletteColorType.LIGHT_VIBRANT;

        // If the active list is null or empty, the activity finishes and init returns early,
        // skipping the counter setup below.
        if (!showLocalImage) {
            if (ListUtil.isEmpty(imgsUrl)) {
                finish();
                return;
            }
        } else {
            if (ListUtil.isEmpty(imgsUrlLoal)) {
                finish();
                return;
            }
        }
        // Initial counter text; onPageSelected replaces it as pages change.
        if (!showLocalImage) {
            page_number.setText(("1/" + imgsUrl.size()));
        } else {
            page_number.setText(("1/" + imgsUrlLoal.size()));
        }
    }

    /**
     * onDone reports the saved path held in filename; the progress and cancel callbacks do
     * nothing.
     */
    private DownLoadListener downLoadListener = new DownLoadListener()
    {
        @Override
        public void onDone(boolean success, int error)
        {
            SuperToastManager.makeText(Activity_ImageReview.this, "图片已存储在" + filename).show();

        }

        @Override
        public void onPercentUpdate(int percent)
        {

        }

        @Override
        public void onCancel()
        {

        }
    };

    /**
     * One drawable shared by every page as both the loading and the error image; it is set in init
     * and cleared in onDestroy.
     */
    Drawable placeHolder;

    @Override
    public void initView()
    {
        // init must run first because initViewPager needs the views and extras it loads.
        init();
        initViewPager();
    }

    @Override
    public void initUtils()
    {

    }

    @Override
    public void Control()
    {

    }

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_image_review);

    }

    private void initViewPager()
    {
        // This repeats init's emptiness check because init's finish() and return do not stop
        // initView from calling this method, so no adapter is set for an empty list.
        if (!showLocalImage) {
            if (imgsUrl != null && imgsUrl.size() != 0) {
                //预览网络图片
                mAdapter = new ImagePagerAdapter(imgsUrl, mPaletteColorType);
                image_pager.setAdapter(mAdapter);
                // Opens the pager on the image that was tapped to launch the screen.
                image_pager.setCurrentItem(currentPosition);
            }

        } else {
            if (imgsUrlLoal != null && imgsUrlLoal.size() != 0) {
                //预览本地图片
                mAdapter = new ImagePagerAdapter(imgsUrlLoal, mPaletteColorType);
                image_pager.setAdapter(mAdapter);
                image_pager.setCurrentItem(currentPosition);
            }
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Pager adapter over one list of image sources; each page is a freshly inflated
     * fullscreen_image layout.
     */
    class ImagePagerAdapter extends PagerAdapter
    {


        private List<String> mImages;
        private PaletteColorType mPaletteColorType;

        public ImagePagerAdapter(List<String> images, PaletteColorType paletteColorType)
        {
            this.mImages = images;
            this.mPaletteColorType = paletteColorType;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager)container).removeView((View)object);
        }

        @Override
        public int getCount()
        {

            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {

            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches pages.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            // Every call inflates a new view; destroyItem removes it again, so pages are not
            // recycled.
            View view = ((LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fullscreen_image, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.iv);
            final ProgressBar bar = (ProgressBar)view.findViewById(R.id.progressBar);
            //预览网络图片
            if (!showLocalImage) {
                // Remote URLs go through URLHelper.encodedURL; a null entry loads nothing into
                // that page.
                if (mImages.get(position) != null) {
                    Glide.with(Activity_ImageReview.this).load(URLHelper.encodedURL(mImages.get(position))).error(placeHolder).placeholder(placeHolder).into(imageView);
                }


            } else {
                //预览本地图片
                Glide.with(Activity_ImageReview.this).load(new File(mImages.get(position))).error(placeHolder).placeholder(placeHolder).into(imageView);
            }

            ((ViewPager)container).addView(view, 0);
            return view;
        }
    }
    /**
     * False before init runs or when the layout's pager is not a HackyViewPager, because the lock
     * flag exists only there.
     */
    private boolean isViewPagerActive() {
        return image_pager != null && image_pager instanceof HackyViewPager;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (isViewPagerActive()) {
            outState.putBoolean(ISLOCKED_ARG, ((HackyViewPager) image_pager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }
}
