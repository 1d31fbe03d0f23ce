/*
 * Shows a paged grid for the resource id given in the arguments. Each cell has a nickname, a
 * formatted time and an avatar that opens a friend-detail screen. onActivityCreated sets up the
 * model, list and adapter and requests page 0. The pull-to-refresh listener either clears the list
 * and reloads page 0 or requests the next page worked out from the number of entries already
 * loaded. Responses are appended to praiseLists, which the adapter reads directly, and a short
 * page sets isLastPage so no further pages are requested.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.GetPariseResult;
import com.talretix.preparationtools.entity.PraiseList;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.pullrefreh.PullToRefreshLayout;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that contain this fragment must implement the
 * {@link ActivityResourceDetail_Fragment_3.OnFragment3InteractionListener} interface
 * to handle interaction events.
 * Use the {@link ActivityResourceDetail_Fragment_3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ActivityResourceDetail_Fragment_3 extends Fragment  implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Arguments key under which newInstance stores the resource id that onCreate reads into resId.
     */
    private static final String ARG_PARAM1 = "rid";
    private static final String ARG_PARAM2 = "param2";

    private OnFragment3InteractionListener mListener;

    PreparationModel2 model;
    private List<PraiseList> praiseLists;


    private GridAdapter gridAdapter;
    private String resId;
    private String mParam2;
    /**
     * Set when a page returns fewer than 20 entries and cleared on each refresh; while it is set,
     * onLoadMore asks for no more pages.
     */
    boolean isLastPage;

    PullToRefreshLayout mPullToRefreshLayout;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.gridView)
    GridView gridView;

    /**
     * The arguments bundle keeps both values across the fragment being re-created; onCreate reads
     * them back.
     */
    public static ActivityResourceDetail_Fragment_3 newInstance(String param1, String param2) {
        ActivityResourceDetail_Fragment_3 fragment = new ActivityResourceDetail_Fragment_3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page start here is matched by onPageEnd in onPause, so analytics time only the
        // resumed period.
        MobclickAgent.onPageStart(getClass().getName()); // 手动统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
    public ActivityResourceDetail_Fragment_3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_resourcedetail_3, container, false);
        // The fields must be injected before gridView is used on the next line.
        ButterKnife.inject(this, mRootView);
        gridView.setOnScrollListener(this);
        gridView.setOnItemClickListener(this);

        // The refresh layout is looked up by hand because it has no injected field.
        mPullToRefreshLayout= (PullToRefreshLayout) mRootView.findViewById(R.id.refresh_view);
        mPullToRefreshLayout.setOnRefreshListener(new ActivityResourceDetail_Fragment_3.MyListener());
        return mRootView;
    }

    public void onButtonPressed(Uri uri) {
        // The listener is null after onDetach, so presses made while detached are ignored.
        if (mListener != null) {
            mListener.onFragment3Interaction(uri);
        }
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The handlers below treat 20 entries as a full page.
        model = new PreparationModel2(20);

        // The list must exist before the first request, because the success callback appends to it
        // and the adapter counts it.
        praiseLists = new ArrayList<PraiseList>();


        gridAdapter = new GridAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
        progressBar.setVisibility(android.view.View.VISIBLE);

        getResourcePraise(0);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragment3InteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragment3InteractionListener {
        public void onFragment3Interaction(Uri uri);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Does the same as a pull refresh. The cleared list is shown only once the adapter is notified
     * when the response arrives.
     */
    public void refresh() {
        isLastPage = false;
        praiseLists.clear();
        getResourcePraise(0);
    }

    /**
     * currentpage is 0-based. The parsed GetPariseResult from processOriginDataFromServer is what
     * onRequestSuccess casts back.
     */
    private void getResourcePraise(int currentpage) {

        model.getResourcePraise(resId, currentpage, new MCacheRequest<BaseEntity<PraiseList>>(){

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
                // On failure both the refresh and load-more states are finished, whichever one
                // started the request.
                progressBar.setVisibility(View.GONE);
                mPullToRefreshLayout.refreshFinish(0);
                mPullToRefreshLayout.loadmoreFinish(0);
            }

            @Override
            public BaseEntity processOriginDataFromServer(JsonData originData) {
                return JSON.parseObject(originData.toString(),
                        GetPariseResult.class);
            }

            @Override
            public void onRequestSuccess(BaseEntity bseEntity) {
                progressBar.setVisibility(View.GONE);
                // Only code "1" appends entries; for example, a page of 13 sets isLastPage and is
                // still added.
                if(bseEntity.getCode().equals("1")){
                    if ((((GetPariseResult) bseEntity).getList().size() < 20))
                        isLastPage = true;
                    praiseLists.addAll(((GetPariseResult) bseEntity).getList());
                    gridAdapter.notifyDataSetChanged();
                }

                // The pull states are finished two seconds after every response, whatever the
                // server code. The Handler is bound to the looper of the thread running this
                // callback.
                Handler handler = new Handler()
                {
                    @Override
                    public void handleMessage(Message msg){
                        mPullToRefreshLayout.refreshFinish(0);
                        mPullToRefreshLayout.loadmoreFinish(0);
                    }
                };
                handler.sendEmptyMessageDelayed(0,2000);

            }
        });
    }


    /**
     * Holds a cell's three child views so getView looks them up only when it inflates a new cell.
     */
    static class ViewHolder{
        protected ImageView mIcon;
        protected TextView mName;
        protected TextView tv_time;
    }

    /**
     * Reads praiseLists directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class GridAdapter extends BaseAdapter{
        private Context mContext;
        private LayoutInflater mInflater;
        LinearLayout.LayoutParams params;
        public GridAdapter(Context mContext) {
            super();
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
        }

        @Override
        public int getCount() {
            return praiseLists.size();
        }

        @Override
        public PraiseList getItem(int position) {
            return praiseLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, because the entries have no id of their own in this
            // adapter.
            return position;
        }

        /**
         * Uses a ViewHolder to reduce View.findViewById calls.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled cells reuse the holder kept in their tag, and only new cells are inflated
            // and looked up.
            if(convertView==null){
                convertView = mInflater.inflate(R.layout.item_resdetail_gridview, null);
                viewHolder = new ViewHolder();
                viewHolder.mIcon = (ImageView) convertView.findViewById(R.id.grid_icon);
                viewHolder.mName = (TextView) convertView.findViewById(R.id.grid_name);
                viewHolder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mName.setText(praiseLists.get(position).getNiCheng());
            viewHolder.tv_time.setText(DateTimeFormatUtil.getDefault(praiseLists.get(position).getZanShiJian()));
            // The avatar URL is encoded before loading, and the default avatar shows while loading
            // and if loading fails.
            Picasso.with(mContext).load(URLHelper.encodedURL(praiseLists.get(position).getTouXiang())).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar)
                    .into(viewHolder.mIcon);
            // The listener is set again on each bind so a recycled cell opens the user at its
            // current position.
            viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class)
                            .putExtra("haoyouId",getItem(position).getYongHuId()));
                }
            });
            return convertView;
        }
    }
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Page 0 is requested after clearing, so the response fills the list from the start.
            isLastPage = false;
            praiseLists.clear();
            getResourcePraise(0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // On the last page no request is made and the load-more state is only finished, on the
            // UI thread.
            if (isLastPage){
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                });

            }else {
                // Next page from the count loaded: with 40 items, 40/20 = 2. Since the first
                // page is 0, 20 items gives page 1.
                getResourcePraise(praiseLists.size() / 20);
            }
        }
    }
}
