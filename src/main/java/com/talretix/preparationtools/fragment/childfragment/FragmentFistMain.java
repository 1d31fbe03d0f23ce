/*
 * Home-screen fragment that shows an auto-paging ad banner as a list header, above a
 * pull-to-refresh list of featured teachers followed by featured resources laid out two per row. A
 * refresh runs once from onActivityCreated and again on each pull-down. It posts two requests
 * through the shared MyApplication.ahc client: one for the ads, whose success copies them into
 * adds and resizes the banner, and one for the home data, guarded by isloading, whose success
 * stores the teacher and resource lists that MyAdapter reads. The home-data handler ends the
 * pull-to-refresh state on both outcomes and hides the progress bar directly on failure or through
 * mHandler after success. Taps on rows, resource cards and banner pages open profile, detail, web
 * or search activities.
 */
package com.talretix.preparationtools.fragment.childfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.CBPageItemUpdateListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_PersonalAffairs;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_ShowAdvertis;
import com.talretix.preparationtools.activity.Activity_ZhuTi_Search;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ExcellentResourceInfo;
import com.talretix.preparationtools.entity.ExcellentTeacherInfo;
import com.talretix.preparationtools.entity.HuoQuGuangGaoInfo;
import com.talretix.preparationtools.entity.HuoQuGuangGaoResult;
import com.talretix.preparationtools.entity.ShouYeResultInfo;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.preparationtools.view.ScaleLayout;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.util.CLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Serves as the list's refresh listener and as the banner's page factory. lv_list and progressBar
 * are filled by the generated injector, so they stay null until ButterKnife.inject runs in
 * onCreateView.
 */
public class FragmentFistMain extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, CBPageItemUpdateListener {

    private static final String TAG = "FragmentFist";


    public FragmentFistMain() {
    }


    private View view;
    private float mAdsHeight;
    private float mAdsWidth;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lv_list;

    private View mHeader;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    ScaleLayout squareLayout1;

    private ArrayList<HuoQuGuangGaoInfo> viewInfos;


    /**
     * Inflates the list layout and, separately, the ad header with no parent. The header is
     * attached as a ListView header here, before initData sets the adapter in onActivityCreated,
     * and older ListView versions require addHeaderView to come before setAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_first_new, container, false);

        mHeader = inflater.inflate(R.layout.layout_advertisement, null);
        convenientBanner = (ConvenientBanner) mHeader.findViewById(R.id.convenientBanner);

        squareLayout1 = (ScaleLayout) mHeader.findViewById(R.id.squareLayout1);

        // The width is the first element of the array ViewUtils.measureView returns for the
        // header's ScaleLayout, and the height is fixed at 0.4 of it, so a measured width of 1000
        // gives 400.
        mAdsWidth = ViewUtils.measureView(squareLayout1)[0];
        mAdsHeight = 0.4F * mAdsWidth;

        // Injection must come before the lv_list calls below, because the field is null until
        // then. PULL_FROM_START allows only pull-down, which lands in onPullDownToRefresh.
        ButterKnife.inject(this, view);
        lv_list.setMode(com.talretix.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
        lv_list.setOnRefreshListener(this);

        lv_list.getRefreshableView().addHeaderView(mHeader);
        // Both handlers are created once per view creation and reused for every later request, so
        // each response reports back into this fragment instance.
        mainDataHandler = new MainDataJsonHttpResponseHandler(this);
        adHandler = new AdJsonHttpResponseHandler(this);

        // SDK_INT above LOLLIPOP (API 22 and up) uses Context.getDrawable, while API 21 and below
        // use the Resources overload. The numbered placeholders match the ZiYuanLeiXing codes 1 to
        // 5 and 7 checked in handleSource, and there is none for 6.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mPlaceHolder1 = getActivity().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getActivity().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getActivity().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getActivity().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getActivity().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getActivity().getDrawable(R.drawable.icon_kejian);
        }else{
            mPlaceHolder1 = getActivity().getResources().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getActivity().getResources().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getActivity().getResources().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getActivity().getResources().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getActivity().getResources().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getActivity().getResources().getDrawable(R.drawable.icon_kejian);
        }
        return view;
    }

    /**
     * Loading starts here rather than in onCreateView, after the header has been added, so the
     * adapter is set with the header already in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Paired with onResume: banner paging stops and the analytics page end is logged under the
     * same class name used for onPageStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * Restarts banner paging with 5000 as the turning interval on every resume, including the
     * first one, which comes before any ads have arrived.
     */
    @Override
    public void onResume() {
        super.onResume();
        convenientBanner.startTurning(5000);
        MobclickAgent.onPageStart(getClass().getName());
    }

    /**
     * Creates the adapter while the teacher and resource lists are still null, so getCount returns
     * 0 until the first home-data response arrives. The first refresh runs after that.
     */
    private void initData() {
        viewInfos = new ArrayList<>();
        mAdapter = new MyAdapter(getActivity());
        lv_list.setAdapter(mAdapter);
        refresh();
    }

    /**
     * Sends both requests back to back. The ad request has no guard, so every refresh sends one,
     * while getData skips its request if the previous one hasn't finished.
     */
    public void refresh() {
        getAdvertising();
        getData();
    }

    /**
     * isloading is set before posting. It is cleared by either home-data callback and also by the
     * ad handler's onFailure. The request carries an empty RequestParams.
     */
    private void getData() {
        if (!isloading) {
            isloading = true;
            RequestParams params = new RequestParams();
            CLog.i(TAG, APPFINAL.jiaZhangDuanShouYe);
            MyApplication.ahc.post(APPFINAL.jiaZhangDuanShouYe, params, mainDataHandler);
        }
    }

    /**
     * Runs the same refresh as startup. If home data is still loading, only the ad request goes
     * out, and the pull state ends when the earlier home-data request completes, since it uses the
     * same handler.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }

    /**
     * Left empty because with PULL_FROM_START the list never triggers a pull-up.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }


    /**
     * Backing list for the banner pages. It is cleared and refilled in place, so click handlers
     * that read adds.get(position) see the latest ads.
     */
    List<HuoQuGuangGaoInfo> adds = new ArrayList<>();

    /**
     * Posts leiXing=1 to the ad endpoint. adHandler updates the banner only when the response code
     * is "1".
     */
    public void getAdvertising() {
        RequestParams params = new RequestParams();
        params.put("leiXing", "1");
        MyApplication.ahc.post(APPFINAL.huoQuGuangGao, params, adHandler);
    }


    AdJsonHttpResponseHandler adHandler;


    ConvenientBanner convenientBanner;

    /**
     * Copies the new ads into adds instead of keeping the passed list, then tells the banner how
     * many pages to build; each page's view comes back through pageItemUpdate. With 3 ads the
     * banner gets an item size of 3 and the unfocused and focused indicator drawables.
     */
    private void initAnimCircleIndicator(List<HuoQuGuangGaoInfo> adds) {
        this.adds.clear();
        this.adds.addAll(adds);
        convenientBanner.setPageItemUpdateListener(this)
                .setItemSize(this.adds.size())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * Stops paging when the fragment is hidden; the shown case is left to the base class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds one banner page: a holder image that Picasso replaces with the ad picture, loaded
     * through the application context, plus a click handler. When adds is empty the page keeps the
     * holder image and gets no click handler.
     */
    @Override
    public ImageView pageItemUpdate(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.holder);
        if (!ListUtil.isEmpty(adds)) {
            Picasso.with(getActivity().getApplication())
                    .load(URLHelper.encodedURL(adds.get(position).getPictureUrl()))
                    .placeholder(R.drawable.holder)
                    .error(R.drawable.holder)
                    .into(imageView);
            // The listener reads adds at click time, not at build time, so it uses whatever list
            // is current when tapped.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump type picks the target. Null opens the web ad page only if a URL is
                    // present, and 0 does nothing. Type 1 always opens the web page. Any other
                    // type opens the search screen, which receives the title under "url" and
                    // "title", the ad URL under "biaoTiGuanJianZi", and the type itself.
                    if (adds.get(position).getTiaoZhuanLeiXing() == null) {
                        if (!TextUtil.isEmpty(adds.get(position).getURL())) {
                            Intent intent = new Intent(getActivity(), Activity_ShowAdvertis.class);
                            intent.putExtra("url", adds.get(position).getURL());
                            intent.putExtra("title", adds.get(position).getBiaoTi() + "");
                            startActivity(intent);
                        }
                    } else if (adds.get(position).getTiaoZhuanLeiXing() != 0) {

                        if (adds.get(position).getTiaoZhuanLeiXing() == 1) {

                            Intent intent = new Intent(getActivity(), Activity_ShowAdvertis.class);
                            intent.putExtra("url", adds.get(position).getURL());
                            intent.putExtra("title", adds.get(position).getBiaoTi() + "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), Activity_ZhuTi_Search.class);
                            intent.putExtra("url", adds.get(position).getBiaoTi());
                            intent.putExtra("title", adds.get(position).getBiaoTi() + "");
                            intent.putExtra("biaoTiGuanJianZi", adds.get(position).getURL() + "");
                            intent.putExtra("type", adds.get(position).getTiaoZhuanLeiXing());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        // FIT_XY stretches the picture to the page's bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    /**
     * Guards getData against overlapping home-data requests. It is package-visible so the response
     * handlers can clear it.
     */
    boolean isloading = false;

    /**
     * Parses the ad response with fastjson into HuoQuGuangGaoResult and passes the list to the
     * banner on code "1"; any other code changes nothing. The failure path also ends the list's
     * refresh state, hides the progress bar and clears isloading, the same flag the home-data
     * request uses.
     */
    private class AdJsonHttpResponseHandler extends JsonHttpResponseHandler {
        FragmentFistMain main;

        public AdJsonHttpResponseHandler(FragmentFistMain main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            if (main == null) return;
            CLog.i("FragmentFistMain", response.toString());
            HuoQuGuangGaoResult huoQuGuangGaoResult = JSON.parseObject(response.toString(), HuoQuGuangGaoResult.class);
            if (huoQuGuangGaoResult.getCode().equals("1")) {
                main.initAnimCircleIndicator(huoQuGuangGaoResult.getList());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main == null) return;
            main.lv_list.onRefreshComplete();
            main.progressBar.setVisibility(View.GONE);
            main.isloading = false;
        }
    }

    /**
     * Finishes a successful home-data load on the looper it is bound to: it hides the progress bar
     * and refreshes the adapter again. The fragment is held weakly, so a message handled after the
     * fragment has been collected does nothing.
     */
    private static class XHandlder extends Handler {
        WeakReference<FragmentFistMain> main;

        public XHandlder(FragmentFistMain main) {
            this.main = new WeakReference<FragmentFistMain>(main);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (main.get() == null) return;
            main.get().progressBar.setVisibility(View.GONE);
            main.get().mAdapter.notifyDataSetChanged();
        }
    }

    MainDataJsonHttpResponseHandler mainDataHandler;
    /**
     * Created in a field initializer, so the no-argument Handler constructor binds it to the
     * looper of the thread that constructs the fragment.
     */
    XHandlder mHandler = new XHandlder(this);

    MyAdapter mAdapter;

    /**
     * Per-type placeholder images for ZiYuanLeiXing codes 1 to 5 and 7, loaded once in
     * onCreateView.
     */
    private Drawable mPlaceHolder1;
    private Drawable mPlaceHolder2;
    private Drawable mPlaceHolder3;
    private Drawable mPlaceHolder4;
    private Drawable mPlaceHolder5;
    private Drawable mPlaceHolder7;
    /**
     * Scratch field shared by both cards of every resource row. A type code outside 1 to 5 and 7
     * leaves whatever value the previous card set.
     */
    Drawable placeHolder;

    /**
     * Static, so it reaches the fragment only through main. On success it clears isloading before
     * parsing, so the flag is reset whatever the response holds. Only the first element of the
     * result list is used, and its teacher and resource lists replace the fragment's.
     */
    private static class MainDataJsonHttpResponseHandler extends JsonHttpResponseHandler {
        FragmentFistMain main;


        public MainDataJsonHttpResponseHandler(FragmentFistMain main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            if (main == null) return;
            main.isloading = false;
            CLog.i(TAG, response.toString());
            ShouYeResultInfo resultInfo = JSON.parseObject(response.toString(), ShouYeResultInfo.class);
            if (resultInfo.getCode().equals("1")) {
                // When ListUtil.isEmpty reports the list empty, the lists from the previous load
                // stay in place. A code other than "1" shows the server message as a toast and
                // also keeps them.
                if (!ListUtil.isEmpty(resultInfo.getList())) {

                    main.youXiuJiaoShiList = resultInfo.getList().get(0).getYouXiuJiaoShiList();
                    main.youXiuZiYuanList = resultInfo.getList().get(0).getYouXiuZiYuanList();
                    main.mAdapter.notifyDataSetChanged();

                }
            } else {
                SuperToastManager.makeText(main.getActivity(), resultInfo.getMessage()).show();
            }
            // Progress hiding and a further adapter refresh are posted through mHandler, so they
            // happen after this callback returns. This runs whatever code the server sent.
            main.mHandler.sendEmptyMessage(0);
            // The pull-down indicator ends here, in the callback itself, for both result codes.
            main.lv_list.onRefreshComplete();

        }


        /**
         * On failure the lists are left unchanged, and the refresh state, progress bar and
         * isloading are reset directly rather than through mHandler.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main == null) return;
            main.isloading = false;

            main.lv_list.onRefreshComplete();
            main.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Both lists stay null until the first successful home-data response. The adapter reads these
     * fields directly, so replacing them and calling notifyDataSetChanged is how new data appears.
     */
    List<ExcellentTeacherInfo> youXiuJiaoShiList;//优秀教师列表
    List<ExcellentResourceInfo> youXiuZiYuanList;//优秀资源列表


    /**
     * Lists all teachers first, one per row, then resources two per row. For 3 teachers and 5
     * resources, getCount is 3 + 3: rows 0 to 2 are teachers, and rows 3 to 5 hold resources 0 and
     * 1, 2 and 3, and 4 alone.
     */
    class MyAdapter extends BaseAdapter implements View.OnClickListener {

        Context context;
        LayoutInflater inflater;
        Picasso p;

        public MyAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            p = Picasso.with(context.getApplicationContext());
        }

        /**
         * The values must stay 0 and 1, within getViewTypeCount's 2, so the ListView hands each
         * row a recycled view of the same layout.
         */
        class ViewType {
            final static int TEACHER = 0;
            final static int RESOURCE = 1;
        }

        @Override
        public void onClick(View v) {
        }


        /**
         * True for positions up to the last teacher index. With 3 teachers, positions 0, 1 and 2
         * are teacher rows and 3 is the first resource row.
         */
        private boolean isTeacherView(int position) {
            return position <= (youXiuJiaoShiList == null ? 0 : youXiuJiaoShiList.size() - 1);
        }

        /**
         * The first resource row is the one right after the last teacher, where the position
         * equals the teacher list size. It is the only resource row that shows its section header.
         */
        public boolean isFirstSourceView(int position) {
            return !isTeacherView(position) && position == youXiuJiaoShiList.size() - 1 + 1;
        }

        public int teacherCount() {
            return youXiuJiaoShiList == null ? 0 : youXiuJiaoShiList.size();
        }

        public int sourceCount() {
            // Dividing by 2.0 keeps the fraction so ceil rounds an odd count up: 5 resources give
            // ceil(2.5) = 3 rows, and 4 give 2.
            return youXiuZiYuanList == null ? 0 : (int) Math.ceil(youXiuZiYuanList.size() / 2.0);
        }


        /**
         * Maps a list row to the indices of its left and right resources. With 3 teachers, row 4
         * gives tmp 1 and indices 2 and 3. With 5 resources, row 5 gives tmp 2, left index 4 and
         * right -1, because index 5 is past the end.
         */
        public int[] sourceViewPositionToListDataPosition(int position) {
            int tmp = position - teacherCount();
            int[] result = new int[2];
            result[0] = tmp * 2;
            result[1] = tmp * 2 + 1 < youXiuZiYuanList.size() ? tmp * 2 + 1 : -1;
            return result;
        }

        @Override
        public int getCount() {
            return teacherCount() + sourceCount();
        }

        /**
         * Rows are served straight from the two lists, so getItem returns null and getItemId
         * returns 0 for every row.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return isTeacherView(position) ? ViewType.TEACHER : ViewType.RESOURCE;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row and builds its holder only when no recycled view is given. The holder
         * caches one layout's views plus click listeners created once, and each later bind only
         * updates their positions.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyHolder holder;
            if (convertView == null) {
                holder = new MyHolder();
                if (getItemViewType(position) == ViewType.TEACHER) {
                    convertView = inflater.inflate(R.layout.item_hot_teacher, null);
                } else {
                    convertView = inflater.inflate(R.layout.item_hot_source, null);
                }
                if (getItemViewType(position) == ViewType.TEACHER) {
                    holder.ll_header = convertView.findViewById(R.id.ll_header);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_school = (TextView) convertView.findViewById(R.id.tv_school);
                    holder.tv_source_num = (TextView) convertView.findViewById(R.id.tv_source_num);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

                    holder.iv_avatar = (RoundedImageView) convertView.findViewById(R.id.iv_avatar);
                    holder.rb_rate_teacher = (RatingBar) convertView.findViewById(R.id.rb_rate_teacher);
                    holder.convertViewClickListener = new ConvertViewClickListener(holder, context);
                } else {
                    holder.ll_header = convertView.findViewById(R.id.ll_header);
                    holder.include_left = (LinearLayout) convertView.findViewById(R.id.include_left);
                    holder.include_right = (LinearLayout) convertView.findViewById(R.id.include_right);

                    // Both halves of a resource row include the same card layout, so each lookup
                    // goes through include_left or include_right first to tell the duplicate ids
                    // apart.
                    holder.iv_resource = (SimpleTagImageView) convertView.findViewById(R.id.include_left).findViewById(R.id.iv_resource);
                    holder.tv_title = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_title);
                    holder.tv_tag1 = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_tag1);
                    holder.tv_tag2 = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_tag2);
                    holder.tv_tag3 = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_tag3);
                    holder.tv_download = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_download);
                    holder.tv_upload = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_upload);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_content);
                    holder.tv_pingfen = (TextView) convertView.findViewById(R.id.include_left).findViewById(R.id.tv_pingfen);

                    holder.iv_resource_ = (SimpleTagImageView) convertView.findViewById(R.id.include_right).findViewById(R.id.iv_resource);
                    holder.tv_title_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_title);
                    holder.tv_tag1_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_tag1);
                    holder.tv_tag2_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_tag2);
                    holder.tv_tag3_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_tag3);
                    holder.tv_download_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_download);
                    holder.tv_upload_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_upload);
                    holder.tv_content_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_content);
                    holder.tv_pingfen_ = (TextView) convertView.findViewById(R.id.include_right).findViewById(R.id.tv_pingfen);

                    holder.includeLeftClickListener = new IncludeLeftClickListener(holder, context);
                    holder.includeRightClickListener = new IncludeRightClickListener(holder, context);

                    // Two AvatarClickListener instances are needed because each remembers one
                    // side; handleSource assigns LEFT and RIGHT through setWhich.
                    holder.avatarClickListener1 = new AvatarClickListener(holder, context);
                    holder.avatarClickListener2 = new AvatarClickListener(holder, context);
                }
                // Storing the holder as the tag lets a recycled row skip all the findViewById
                // lookups above.
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            if (getItemViewType(position) == ViewType.TEACHER) {
                handleTeacher(position, convertView, holder);
            } else {
                handleSource(position, holder);
            }

            return convertView;
        }

        /**
         * Binds the left card from listPositions[0], which always exists, and the right card from
         * listPositions[1] unless it is -1, in which case the right container is hidden.
         */
        private void handleSource(int position, MyHolder holder) {
            int[] listPositions = sourceViewPositionToListDataPosition(position);
            /*
                1教案
                2视频
                3试题
                4试卷
                5学习单
                7课件
            */
            // left, pos: listPositions[0]
            holder.tv_title.setText(youXiuZiYuanList.get(listPositions[0]).getZiYuanBiaoTi());
            holder.tv_download.setText(youXiuZiYuanList.get(listPositions[0]).getXiaZaiShu() == null ? "0" : youXiuZiYuanList.get(listPositions[0]).getXiaZaiShu() + "");
            holder.tv_upload.setText(youXiuZiYuanList.get(listPositions[0]).getNiCheng() == null ? "" : youXiuZiYuanList.get(listPositions[0]).getNiCheng() + "");
            // Tag 1 joins the XueDuan and NianJi dictionary texts and strips every "全部"; if
            // nothing is left, the tag view is hidden. Tag 2 shows the NianJi text again on its
            // own.
            String biaoqian = Dictionary.XueDuan(youXiuZiYuanList.get(listPositions[0]).getXueDuan()) + Dictionary.NianJi(youXiuZiYuanList.get(listPositions[0]).getNianJi());
            biaoqian = biaoqian.replaceAll("全部", "");

            holder.tv_tag1.setText(biaoqian);
            if(TextUtil.isEmpty(biaoqian)){
                holder.tv_tag1.setVisibility(View.GONE);
            }
            holder.tv_tag2.setText(Dictionary.NianJi(youXiuZiYuanList.get(listPositions[0]).getNianJi()));
            holder.tv_tag3.setText(Dictionary.XueKe(youXiuZiYuanList.get(listPositions[0]).getXueKe()));
            holder.tv_pingfen.setText(DecimalFormatUtil.formatPingFen(youXiuZiYuanList.get(listPositions[0]).getPingFen()) + "分");
            if (!TextUtil.isEmpty(youXiuZiYuanList.get(listPositions[0]).getZiYuanMiaoShu()))
                holder.tv_content.setText(Html.fromHtml(youXiuZiYuanList.get(listPositions[0]).getZiYuanMiaoShu()));
            // The placeholder and the tag text follow the same type codes. For a code outside 1 to
            // 5 and 7, both keep what an earlier card left.
            if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 1) {
                placeHolder = mPlaceHolder1;
            } else if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 2) {
                placeHolder = mPlaceHolder2;
            } else if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 3) {
                placeHolder = mPlaceHolder3;
            } else if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 4) {
                placeHolder = mPlaceHolder4;
            } else if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 5) {
                placeHolder = mPlaceHolder5;
            } else if (youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing() == 7) {
                placeHolder = mPlaceHolder7;
            }

            if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==1){
                holder.iv_resource.setTagText("教案");
            }else if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==2){
                holder.iv_resource.setTagText("视频");
            }else if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==3){
                holder.iv_resource.setTagText("试题");
            }else if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==4){
                holder.iv_resource.setTagText("试卷");
            }else if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==5){
                holder.iv_resource.setTagText("学习单");
            }else if(youXiuZiYuanList.get(listPositions[0]).getZiYuanLeiXing()==7){
                holder.iv_resource.setTagText("课件");
            }

            // Picasso resizes the image to 150 by 150 and shows the type's placeholder while
            // loading and on error. Loading into a recycled view replaces that view's earlier
            // request.
            p
                    .load(URLHelper.encodedURL(youXiuZiYuanList.get(listPositions[0]).getZiYuanTuPianUrl()))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .resize(150, 150)
                    .into(holder.iv_resource);

            // right, pos: listPositions[1]
            if (listPositions[1] != -1) {
                // Made visible here because a recycled row may have hidden the right card for an
                // odd last item.
                holder.include_right.setVisibility(View.VISIBLE);
                holder.tv_title_.setText(youXiuZiYuanList.get(listPositions[1]).getZiYuanBiaoTi());
                holder.tv_download_.setText(youXiuZiYuanList.get(listPositions[1]).getXiaZaiShu() == null ? "0" : youXiuZiYuanList.get(listPositions[1]).getXiaZaiShu() + "");
                holder.tv_upload_.setText(youXiuZiYuanList.get(listPositions[1]).getNiCheng() == null ? "" : youXiuZiYuanList.get(listPositions[1]).getNiCheng() + "");
                String tag1 = Dictionary.XueDuan(youXiuZiYuanList.get(listPositions[1]).getXueDuan()) + Dictionary.NianJi(youXiuZiYuanList.get(listPositions[1]).getNianJi());
                tag1 = tag1.replaceAll("全部", "");
                holder.tv_tag1_.setText(tag1);
                if(TextUtil.isEmpty(tag1)){
                    holder.tv_tag1_.setVisibility(View.GONE);
                }
                holder.tv_tag2_.setText(Dictionary.NianJi(youXiuZiYuanList.get(listPositions[1]).getNianJi()));
                holder.tv_tag3_.setText(Dictionary.XueKe(youXiuZiYuanList.get(listPositions[1]).getXueKe()));
                holder.tv_content_.setText(Html.fromHtml(youXiuZiYuanList.get(listPositions[1]).getZiYuanMiaoShu()));
                holder.tv_pingfen_.setText(DecimalFormatUtil.formatPingFen(youXiuZiYuanList.get(listPositions[1]).getPingFen()) + "分");

                if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 1) {
                    placeHolder = mPlaceHolder1;
                } else if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 2) {
                    placeHolder = mPlaceHolder2;
                } else if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 3) {
                    placeHolder = mPlaceHolder3;
                } else if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 4) {
                    placeHolder = mPlaceHolder4;
                } else if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 5) {
                    placeHolder = mPlaceHolder5;
                } else if (youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing() == 7) {
                    placeHolder = mPlaceHolder7;
                }

                if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==1){
                    holder.iv_resource_.setTagText("教案");
                }else if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==2){
                    holder.iv_resource_.setTagText("视频");
                }else if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==3){
                    holder.iv_resource_.setTagText("试题");
                }else if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==4){
                    holder.iv_resource_.setTagText("试卷");
                }else if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==5){
                    holder.iv_resource_.setTagText("学习单");
                }else if(youXiuZiYuanList.get(listPositions[1]).getZiYuanLeiXing()==7){
                    holder.iv_resource_.setTagText("课件");
                }


                p
                        .load(URLHelper.encodedURL(youXiuZiYuanList.get(listPositions[1]).getZiYuanTuPianUrl()))
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .resize(150, 150)
                        .into(holder.iv_resource_);
            } else {
                // 隐藏右侧模块
                holder.include_right.setVisibility(View.GONE);
            }
            // Only the first resource row keeps its header; recycled rows must have it set both
            // ways.
            if (!isFirstSourceView(position)) {
                holder.ll_header.setVisibility(View.GONE);
            } else {
                holder.ll_header.setVisibility(View.VISIBLE);
            }

            // Image taps are routed through AvatarClickListener to the card containers, so tapping
            // a picture and tapping the rest of its card open the same detail screen.
            holder.avatarClickListener1.setWhich(AvatarClickListener.LEFT);
            holder.iv_resource.setOnClickListener(holder.avatarClickListener1);

            holder.avatarClickListener2.setWhich(AvatarClickListener.RIGHT);
            holder.iv_resource_.setOnClickListener(holder.avatarClickListener2);


            holder.includeLeftClickListener.setPosition(listPositions[0]);
            holder.include_left.setOnClickListener(holder.includeLeftClickListener);
            // For a lone last item this stores -1, but the right container is hidden then, so a
            // tap can't reach its listener.
            holder.includeRightClickListener.setPosition(listPositions[1]);
            holder.include_right.setOnClickListener(holder.includeRightClickListener);
        }

        /**
         * position indexes youXiuJiaoShiList directly because teacher rows come first. Only the
         * first teacher row shows the section header. A missing rating becomes 0 stars, and a
         * missing school or resource count becomes an empty string.
         */
        private void handleTeacher(int position, View convertView, MyHolder holder) {
            holder.tv_name.setText(youXiuJiaoShiList.get(position).getNiCheng());
            holder.tv_school.setText(youXiuJiaoShiList.get(position).getXiaoQu() == null ? "" : youXiuJiaoShiList.get(position).getXiaoQu());
            holder.tv_source_num.setText(youXiuJiaoShiList.get(position).getZiYuanZongShu() == null ? "" : youXiuJiaoShiList.get(position).getZiYuanZongShu() + "");
            holder.rb_rate_teacher.setRating(youXiuJiaoShiList.get(position).getPingFen() == null ? 0 : youXiuJiaoShiList.get(position).getPingFen().floatValue());
            if (position > 0) {
                holder.ll_header.setVisibility(View.GONE);
            } else {
                holder.ll_header.setVisibility(View.VISIBLE);
            }

            holder.convertViewClickListener.setPosition(position);
            convertView.setOnClickListener(holder.convertViewClickListener);


            if (!TextUtil.isEmpty(youXiuJiaoShiList.get(position).getZiWoJieShao()))
                holder.tv_content.setText(Html.fromHtml(youXiuJiaoShiList.get(position).getZiWoJieShao()));
            // The avatar is resized to 100 by 100, with the application's avatar placeholder shown
            // while loading and on error.
            p.load(URLHelper.encodedURL(youXiuJiaoShiList.get(position).getTouXiang()))
                    .placeholder(MyApplication.getInstance().getAvatarPlaceHolder())
                    .error(MyApplication.getInstance().getAvatarPlaceHolder())
                    .resize(100, 100)
                    .into(holder.iv_avatar);
        }


    }

    /**
     * One class serves both row layouts: a teacher row leaves the resource fields null and the
     * reverse, so a holder must only be used with the view type that built it. tv_content holds
     * the teacher's introduction or the left card's description.
     */
    private static class MyHolder {
        View ll_header;

        // teacher view
        TextView tv_name;
        TextView tv_school;
        TextView tv_source_num;
        TextView tv_content;
        RatingBar rb_rate_teacher;
        RoundedImageView iv_avatar;
        ConvertViewClickListener convertViewClickListener;

        // source view
        TextView tv_title, tv_tag1, tv_tag2, tv_tag3, tv_download, tv_upload, tv_pingfen;
        SimpleTagImageView iv_resource;

        TextView tv_content_;
        TextView tv_title_, tv_tag1_, tv_tag2_, tv_tag3_, tv_download_, tv_upload_, tv_pingfen_;
        SimpleTagImageView iv_resource_;
        LinearLayout include_left;
        LinearLayout include_right;
        IncludeLeftClickListener includeLeftClickListener;
        IncludeRightClickListener includeRightClickListener;
        AvatarClickListener avatarClickListener1;
        AvatarClickListener avatarClickListener2;
    }


    /**
     * One per teacher row, repositioned on every bind. A tap reads the teacher at the current
     * position and opens Activity_PersonalAffairs with the id, user name, nickname,
     * self-introduction and avatar URL as string extras.
     */
    private class ConvertViewClickListener implements View.OnClickListener {
        int position;
        MyHolder holder;
        Context context;

        public ConvertViewClickListener(MyHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle data = new Bundle();
            data.putString("userid", youXiuJiaoShiList.get(position).getYongHuId());
            data.putString("username", youXiuJiaoShiList.get(position).getYongHuMing());
            data.putString("NiCheng", youXiuJiaoShiList.get(position).getNiCheng());
            data.putString("signature", youXiuJiaoShiList.get(position).getZiWoJieShao());
            data.putString("avatar", youXiuJiaoShiList.get(position).getTouXiang());
            Intent intent = new Intent(context, Activity_PersonalAffairs.class);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    /**
     * Holds a resource list index, not a row position. A tap opens Activity_ResourceDetail_New_Two
     * with the resource's ShiChangZiYuanId as rid, plus its type.
     */
    private class IncludeLeftClickListener implements View.OnClickListener {

        int position;
        MyHolder holder;
        Context context;

        public IncludeLeftClickListener(MyHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            SysooLin.i("leixing = " + youXiuZiYuanList.get(position).getZiYuanLeiXing() + "0");
            startActivity(new Intent(context, Activity_ResourceDetail_New_Two.class)
                    .putExtra("rid", youXiuZiYuanList.get(position).getShiChangZiYuanId())
                    .putExtra("ziYuanLeiXing", youXiuZiYuanList.get(position).getZiYuanLeiXing() + 0));
        }
    }

    /**
     * Same as the left listener but set from listPositions[1], so each half of a row keeps its own
     * index.
     */
    private class IncludeRightClickListener implements View.OnClickListener {

        int position;
        MyHolder holder;
        Context context;

        public IncludeRightClickListener(MyHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            startActivity(new Intent(context, Activity_ResourceDetail_New_Two.class)
                    .putExtra("rid", youXiuZiYuanList.get(position).getShiChangZiYuanId())
                    .putExtra("ziYuanLeiXing", youXiuZiYuanList.get(position).getZiYuanLeiXing() + 0));
        }
    }

    /**
     * Forwards an image tap to the matching card container with performClick, so the container's
     * own listener handles it. which stays 0, LEFT, until setWhich runs.
     */
    private class AvatarClickListener implements View.OnClickListener {

        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        int which;

        MyHolder holder;
        Context context;

        public AvatarClickListener(MyHolder holder, Context context) {
            this.holder = holder;
            this.context = context;
        }

        public void setWhich(int i) {
            this.which = i;
        }

        @Override
        public void onClick(View v) {
            if (which == LEFT) {
                holder.include_left.performClick();
            } else {
                holder.include_right.performClick();
            }
        }
    }
}
