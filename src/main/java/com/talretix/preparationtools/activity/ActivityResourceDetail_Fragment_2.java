/*
 * Shows the paged comment list for one market resource, identified by the "rid" argument, and lets
 * a logged-in user reply to a comment. getResourceComment posts the resource id, a page number and
 * a page size of 10 to the comment-list endpoint; its handler replaces or appends entries in
 * commentList, which MarketCommentAdapter reads directly, then hides the progress bar and toggles
 * the empty-state view. Scrolling until the footer row is visible schedules the next page after
 * one second, while pullDownToRefresh, the public refresh and a finished reply all restart from
 * page 1. Scroll loads are gated by isLoading and pull refreshes by isRefreshing, both cleared
 * when a response arrives. The host activity must implement OnFragment2InteractionListener and may
 * implement SetCoverChannelListener to learn when a request ends.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.Comment;
import com.talretix.preparationtools.entity.CommentList;
import com.talretix.preparationtools.entity.ReplyList;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ReplyTagHandler;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.linkbuilder.Link;
import com.talretix.preparationtools.view.ScrollViewWithListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragment2InteractionListener} interface
 * to handle interaction events.
 * Use the {@link ActivityResourceDetail_Fragment_2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ActivityResourceDetail_Fragment_2 extends Fragment implements OnRelpyListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "rid";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    /**
     * Root of fragment_resourcedetail_2; ButterKnife binds the annotated views against it.
     */
    private View mRootView;
    /**
     * Kept from onAttach as a fallback context for reply toasts when getActivity returns null.
     */
    private Activity mActivity;
    @InjectView(R.id.lv_list)
    RecyclerView lv_list;
    private RelativeLayout rl_complete_loading;
    private RelativeLayout rl_loding;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private List<CommentList> commentList;
    /**
     * Page last requested; onSuccess compares it with 1 to decide between replacing and appending
     * the list.
     */
    private int currentPage = 1;
    MarketCommentAdapter mAdapter;
    /**
     * Counts responses that held fewer than 10 comments; pullDownToRefresh and the public refresh
     * reset it to 0.
     */
    int kidding = 0;
    String pingLunRenId;
    String neiRong;
    String beiPingLunRenId;
    private String resId;
    private OnFragment2InteractionListener mListener;
    /**
     * Reply parameters shared across replies: each onReplay overwrites the three ids and the
     * dialog callback adds neiRong just before sending, so an earlier reply's values are replaced,
     * not merged.
     */
    final Map<String, String> datas = new HashMap<String, String>();
    PreparationModel2 model;
    private SetCoverChannelListener setCoverChannelListener;
    private Handler handler = new Handler();
    private LinearLayoutManager layoutManager;

    /**
     * View types returned by getItemViewType; whenever the list is non-empty the footer is the
     * single last row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;  // pull up to load more data

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1
     * @param param2
     * @return A new instance of fragment ActivityResourceDetail_Fragment_2.
     */
    public static ActivityResourceDetail_Fragment_2 newInstance(String param1, String param2) {
        // param1 is stored under "rid" and becomes resId in onCreate, which is sent as
        // shiChangZiYuanId on every comment request.
        ActivityResourceDetail_Fragment_2 fragment = new ActivityResourceDetail_Fragment_2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    public ActivityResourceDetail_Fragment_2() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments resId stays null.
        if (getArguments() != null) {
            resId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_resourcedetail_2, container, false);
        // Fills lv_list, progressBar and ll_no_data through the generated injector;
        // onActivityCreated uses them, so this must run first.
        ButterKnife.inject(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the adapter because MarketCommentAdapter.getItemCount reads its size and
        // would throw on null.
        commentList = new ArrayList<>();
        model = new PreparationModel2(1);
        // rl_complete_loading and rl_loding come from this separately inflated footer layout, not
        // from the RecyclerView's own footer row.
        footerLayout = View.inflate(getActivity(), R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout) footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout) footerLayout.findViewById(R.id.rl_loding);
        mAdapter = new MarketCommentAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        //设置管理器
        lv_list.setLayoutManager(layoutManager);
        //设置适配器
        lv_list.setAdapter(mAdapter);
        progressBar.setVisibility(View.VISIBLE);
        // The first request asks for page 0 while currentPage is still 1, so onSuccess treats the
        // response as a first page and clears the list before adding.
        getResourceComment(0);
        initCrol();

    }

    private void initCrol() {
        NestedScrollView nestedScrollView = new NestedScrollView(getActivity());
        nestedScrollView.setNestedScrollingEnabled(false);
        lv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked example: with 10 comments getItemCount is 11, so the check passes once
                // position 10, the footer, is visible. With an empty list the count is 0, and
                // findLastVisibleItemPosition returns -1 when nothing is laid out, so -1 + 1 also
                // matches.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    // isLoading is set before the delayed post so further scroll events during the
                    // 1000 ms wait do not queue more loads.
                    if (!isLoading) {
                        isLoading = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onLoad1();
                                // Cleared right after onLoad1 starts the request; the response
                                // handlers clear it again when the reply arrives.
                                isLoading = false;
                            }
                        }, 1000);
                    }

                }
            }
        });
    }


    /**
     * Gates scroll-triggered paging; set in onScrolled and onLoad1, cleared in the runnable and
     * both response handlers.
     */
    boolean isLoading = false;
    /**
     * Gates pullDownToRefresh only; cleared by either response handler.
     */
    boolean isRefreshing = false;

    private void onLoad1() {
        isLoading = true;
        // Advances the page before requesting, so a page greater than 1 makes onSuccess append
        // instead of replace.
        currentPage++;
        getResourceComment(currentPage);

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragment2Interaction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement OnFragment2InteractionListener makes attach fail with a
        // rethrown ClassCastException carrying a readable message.
        try {
            mListener = (OnFragment2InteractionListener) activity;
            mActivity = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Optional: when the host implements SetCoverChannelListener it is told to stop refreshing
        // after every request.
        if (activity instanceof SetCoverChannelListener) {
            setCoverChannelListener = (SetCoverChannelListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach onButtonPressed becomes a no-op.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragment2InteractionListener {
        void onFragment2Interaction(Uri uri);
    }

    public void pullDownToRefresh() {
        if (!isRefreshing) {
            isRefreshing = true;
            // Resets paging to the first page so onSuccess clears the list instead of appending.
            currentPage = 1;
            kidding = 0;
            getResourceComment(currentPage);
        }
    }

    /**
     * 监听回复接口的方法，进行回复操作
     *
     * @param pingLunId
     * @param pingLunRenId
     * @param beiPingLunRenId
     */
    @Override
    public void onReplay(final int position, String pingLunId, String pingLunRenId, String beiPingLunRenId) {
        // 判断是否是游客
        if (checkLogin()) return;
        // Current user's id goes in pingLunRenId and the comment author in beiPingLunRenId, as
        // passed by the adapters' reply clicks.
        datas.put("pingLunId", pingLunId);
        datas.put("pingLunRenId", pingLunRenId);
        datas.put("beiPingLunRenId", beiPingLunRenId);
        // The request is only sent from the dialog callback, after the user enters text.
        DialogHelper.commentDialog(getActivity(), new DialogHelper.OnReplayResultListener() {
            @Override
            public void onEdittextResult(String result) {
                // Empty or null input shows a toast and sends nothing.
                if (TextUtils.isEmpty(result)) {
                    SuperToastManager.makeText(getActivity(), "请输入回复内容", Toast.LENGTH_LONG).show();
                } else {
                    datas.put("neiRong", result);
                    model.huiFuPingLun(datas, new MCacheRequest<BaseEntity>() {

                        @Override
                        public void onRequestSuccess(BaseEntity data) {
                            // Code "1" means success; any other code shows the failure toast but
                            // the list is still reloaded below.
                            if (data.getCode().equals("1")) {
                                SuperToastManager.makeText(getActivity() == null ? mActivity : getActivity(), "回复成功", Toast.LENGTH_LONG).show();
                            } else {
                                SuperToastManager.makeText(getActivity() == null ? mActivity : getActivity(), "回复失败", Toast.LENGTH_LONG).show();
                            }
                            // The position is not used; page 1 is reloaded so the new reply
                            // appears.
                            refresh(position);
                        }

                        @Override
                        public void onRequestFail(FailData failData) {
                            // On failure only the superclass handling runs: no toast and no
                            // reload.
                            super.onRequestFail(failData);
                        }

                        @Override
                        public BaseEntity processOriginDataFromServer(JsonData rawData) {
                            // Converts the raw server JSON into a BaseEntity with fastjson for
                            // onRequestSuccess.
                            return JSON.parseObject(rawData.toString(), BaseEntity.class);
                        }
                    });
                }
            }
        });
    }


    /**
     * 检查是否登录：true，未登录，已跳转登录页；false，已登录
     *
     * @return
     */
    private boolean checkLogin() {
        // 判断是否是游客
        if (MyApplication.getInstance().getUser_2() == null) {
            // No logged-in user: guest mode is flagged, the login screen opened and true returned
            // so onReplay stops.
            MyApplication.isGuestMode = true;
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 回复完成需要刷新
     *
     * @param prePosition
     */
    private void refresh(int prePosition) {
        // Reloads from page 1 without resetting kidding, unlike the public refresh.
        currentPage = 1;
        getResourceComment(currentPage);
    }

    /**
     * 供外调用的刷新
     */
    public void refresh() {
        currentPage = 1;
        kidding = 0;
        getResourceComment(currentPage);
    }

    /**
     * 请求该资源的评论
     *
     * @param dangQianYeMa
     */
    private void getResourceComment(int dangQianYeMa) {
        // Builds one page request; the page size of 10 must match the threshold onSuccess uses to
        // detect the last page.
        RequestParams requestParams = new RequestParams();
        requestParams.put("shiChangZiYuanId", resId);
        requestParams.put("dangQianYeMa", dangQianYeMa);
        requestParams.put("meiYeShuLiang", 10);
        // Logs the endpoint with its full query string.
        SysooLin.i(APPFINAL.resourceCommentList + "?" + requestParams.toString());
        MyApplication.ahc.post(APPFINAL.resourceCommentList, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Both gating flags are cleared on every HTTP success, even when the body's code
                // is not "1".
                isLoading = false;
                isRefreshing = false;
                progressBar.setVisibility(View.GONE);
                // Lets the host stop its pull-to-refresh indicator.
                if (setCoverChannelListener != null) {
                    setCoverChannelListener.stopRefresh();
                }
                try {
                    System.out.println("kankan comment list = " + response.toString());
                    // getString throws JSONException when "code" is absent; the catch then only
                    // updates the empty-state view.
                    if (response.getString("code").equals("1")) {
                        Comment comment = JSON.parseObject(response.toString(), Comment.class);
                        // Example: a page of 7 comments is below 10, so isHideFooter is set and
                        // the footer hides on its next bind; a full page of 10 leaves it visible
                        // and the next scroll asks for the following page.
                        if (comment.getList().size() < 10) {
                            kidding++;
                            isHideFooter = true;
                        }
                        // currentPage 1 means the first page, so old entries are dropped before
                        // adding.
                        if (currentPage == 1) {
                            commentList.clear();
                        }
                        commentList.addAll(comment.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    // Shown whenever no comments are held, whatever the response code.
                    if (commentList.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    if (commentList.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failed request keeps comments already shown and only updates the empty view
                // and flags.
                if (commentList.size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                }
                isLoading = false;
                isRefreshing = false;
                progressBar.setVisibility(View.GONE);
                if (setCoverChannelListener != null) {
                    setCoverChannelListener.stopRefresh();
                }
            }
        });
    }

    /**
     * 回复列表adapter
     */
    class ReplayAdapter extends BaseAdapter {
        /**
         * Read when the adapter is built, so construction needs the fragment attached to
         * resources.
         */
        String reply = getResources().getString(R.string.reply);
        List<ReplyList> mDatas = new ArrayList<>();

        public ReplayAdapter() {
        }

        /**
         * Replaces all rows with the given replies; null leaves the list empty.
         */
        public void refresh(List<ReplyList> datas) {
            mDatas.clear();
            if (datas != null) mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public ReplyList getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReplayHolder holder;
            // Inflates once per row view and stores the holder in the tag so recycled views skip
            // findViewById.
            if (convertView == null) {
                holder = new ReplayHolder();
                convertView = View.inflate(getActivity(), R.layout.item_reply, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ReplayHolder) convertView.getTag();
            }
            String mh = "：";
            holder.tv_content.setText(getItem(position).getPingLunRenNiCheng() + "回复" + getItem(position).getBeiPingLunRenNiCheng() + mh + getItem(position).getHuiFuNeiRong());

            ArrayList<Link> links = new ArrayList<Link>();

            Link link1 = new Link(getItem(position).getPingLunRenNiCheng());
            link1.setTextColor(Color.parseColor("#48AACD"));
            link1.setHighlightAlpha(0.4f);
            link1.setUnderlined(false);
            link1.setOnClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {

                }
            });


            Link link2 = new Link("回复");
            link2.setUnderlined(false);
            link2.setTextColor(Color.parseColor("#565656"));


            Link link3 = new Link(getItem(position).getBeiPingLunRenNiCheng());
            link3.setTextColor(Color.parseColor("#48AACD"));
            link3.setHighlightAlpha(0.4f);
            link3.setUnderlined(false);

            link3.setOnClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {

                }
            });

            // Both nicknames are wrapped in a custom reply tag; Html.fromHtml hands unknown tags
            // to the ReplyTagHandler passed below.
            String html = "<reply><font size=\"5\" color=\"#48AACD\">" + getItem(position).getPingLunRenNiCheng() + "</font></reply>"
                    + "<font size=\"5\" color=\"#565656\">回复</font>"
                    + "<reply><font size=\"5\" color=\"#48AACD\">" + getItem(position).getBeiPingLunRenNiCheng() + "</font></reply>"
                    + "<font size=\"5\" color=\"#888888\">：" + "</font>"
                    + "<font size=\"5\" color=\"#888888\">" + getItem(position).getHuiFuNeiRong() + "</font>";
            // Replaces the plain text set earlier in this method with the styled HTML version.
            holder.tv_content.setText(Html.fromHtml(html, null, new ReplyTagHandler()));

            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }
    }

    class ReplayHolder {
        TextView tv_content;
    }

    /**
     * ListView adapter over the same commentList, binding the same item layout that
     * MarketCommentAdapter uses for comment rows.
     */
    class MyAdapter extends BaseAdapter {

        Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Null-safe count, so the adapter reports 0 before commentList is created.
            return commentList == null ? 0 : commentList.size();
        }

        @Override
        public CommentList getItem(int position) {
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(context, R.layout.item_comment_detail, null);
                holder.tv_rdcinfo = (TextView) convertView.findViewById(R.id.tv_rdcinfo);
                holder.tv_rdcname = (TextView) convertView.findViewById(R.id.tv_rdcname);
                holder.tv_rdctime = (TextView) convertView.findViewById(R.id.tv_rdctime);
                holder.im_head = (ImageView) convertView.findViewById(R.id.im_head);
                holder.rb_rate = (RatingBar) convertView.findViewById(R.id.rb_rate);
                holder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
                holder.tv_resouce_total_score = (TextView) convertView.findViewById(R.id.tv_resouce_total_score);

                holder.listView = (ScrollViewWithListView) convertView.findViewById(R.id.lv_list);
                holder.adapter = new ReplayAdapter();
                holder.listView.setAdapter(holder.adapter);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Hides the nested reply list when a comment has no replies; refresh still runs so a
            // recycled row drops its previous replies.
            if (getItem(position).getHuiFu() == null || getItem(position).getHuiFu().size() == 0) {
                holder.listView.setVisibility(View.GONE);
            } else {
                holder.listView.setVisibility(View.VISIBLE);

            }
            holder.adapter.refresh(getItem(position).getHuiFu());

            holder.tv_rdcinfo.setText(commentList.get(position).getPingLunNeiRong());
            holder.tv_rdcname.setText(commentList.get(position).getNiCheng());
            holder.tv_rdctime.setText(DateTimeFormatUtil.getDefaultTwo(commentList.get(position).getPingLunShiJian()));
            // Score text gets a "分" suffix; an empty score shows blank text.
            if (!TextUtil.isEmpty(commentList.get(position).getZongPingFen())) {
                holder.tv_resouce_total_score.setText(commentList.get(position).getZongPingFen() + "分");
            } else {
                holder.tv_resouce_total_score.setText("");
            }

            Picasso.with(context).load(URLHelper.encodedURL(commentList.get(position).getTouXiang())).error(R.drawable.icon_people).placeholder(R.drawable.icon_people).into(holder.im_head);
            // INVISIBLE keeps the rating bar's space in the row when there is no score.
            if (commentList.get(position).getZongPingFen() == null) {
                holder.rb_rate.setVisibility(View.INVISIBLE);
            } else {
                holder.rb_rate.setVisibility(View.VISIBLE);
                holder.rb_rate.setRating(DecimalFormatUtil.formatPingfen(commentList.get(position).getZongPingFen()));
            }


            holder.im_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", getItem(position).getPingLunRenId()));
                }
            });
            holder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replies only when CheckLogin.checkLogin returns false, passing the current
                    // user's id and the comment author's id.
                    if (!CheckLogin.checkLogin(getActivity()))
                        onReplay(position, getItem(position).getPingLunId(), MyApplication.getInstance().getUser_2().getYongHuId(), getItem(position).getPingLunRenId());
                }
            });

            return convertView;
        }
    }

    class MyHolder {
        TextView tv_rdcinfo;
        TextView tv_rdcname;
        TextView tv_rdctime;
        ImageView im_head;
        RatingBar rb_rate;
        TextView tv_reply;
        TextView tv_resouce_total_score;
        ScrollViewWithListView listView;
        ReplayAdapter adapter;
    }


    /**
     * The adapter set on lv_list: one row per comment plus a trailing footer row.
     */
    class MarketCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;

        public MarketCommentAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_ITEM) {
                // The item view is inflated without a parent while the footer uses the parent with
                // attach false, so only the footer gets layout params from its parent.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_detail, null);

                holder = new MyViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.market_comment_item_layout, parent, false);
                holder = new FootViewHolder(view);
            }
            // Only the two view types from getItemViewType reach here, so the holder is never left
            // null.
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


            // Comment rows read commentList at the adapter position, which is always below its
            // size because only the last position is the footer.
            if (holder instanceof MyViewHolder) {

                if (commentList.get(position).getHuiFu() == null || commentList.get(position).getHuiFu().size() == 0) {
                    ((MyViewHolder) holder).listView.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).listView.setVisibility(View.VISIBLE);
                }
                ((MyViewHolder) holder).adapter.refresh(commentList.get(position).getHuiFu());
                ((MyViewHolder) holder).tv_rdcinfo.setText(commentList.get(position).getPingLunNeiRong());
                ((MyViewHolder) holder).tv_rdcname.setText(commentList.get(position).getNiCheng());
                ((MyViewHolder) holder).tv_rdctime.setText(DateTimeFormatUtil.getDefaultTwo(commentList.get(position).getPingLunShiJian()));
                if (!TextUtil.isEmpty(commentList.get(position).getZongPingFen())) {
                    ((MyViewHolder) holder).tv_resouce_total_score.setText(commentList.get(position).getZongPingFen() + "分");
                } else {
                    ((MyViewHolder) holder).tv_resouce_total_score.setText("");
                }

                Picasso.with(mContext).load(URLHelper.encodedURL(commentList.get(position).getTouXiang())).error(R.drawable.icon_people).placeholder(R.drawable.icon_people).into(((MyViewHolder) holder).im_head);

                // The rating is only set when a score exists; this branch does not change the
                // rating bar's visibility.
                if (commentList.get(position).getZongPingFen() != null) {

                    ((MyViewHolder) holder).rb_rate.setRating(DecimalFormatUtil.formatPingfen(commentList.get(position).getZongPingFen()));
                }
                ((MyViewHolder) holder).im_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", commentList.get(position).getPingLunRenId()));
                    }
                });
                ((MyViewHolder) holder).tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reply flow as the ListView adapter: a logged-in user opens the
                        // reply dialog through onReplay.
                        if (!CheckLogin.checkLogin(getActivity()))
                            onReplay(position, commentList.get(position).getPingLunId(), MyApplication.getInstance().getUser_2().getYongHuId(), commentList.get(position).getPingLunRenId());
                    }
                });

            } else if (holder instanceof FootViewHolder) {
                // Once isHideFooter is true the footer is hidden; this method never makes it
                // visible again.
                if (isHideFooter) {
                    ((FootViewHolder) holder).ll_footer_item.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Example: with 3 comments getItemCount is 4, so position 3 is the footer and
            // positions 0 to 2 are comments.
            return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // An empty list has no footer row, so an empty result shows nothing but the no-data
            // view.
            return commentList.size() == 0 ? 0 : commentList.size() + 1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_rdcinfo;
            TextView tv_rdcname;
            TextView tv_rdctime;
            ImageView im_head;
            RatingBar rb_rate;
            TextView tv_reply;
            TextView tv_resouce_total_score;
            ScrollViewWithListView listView;
            ReplayAdapter adapter;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_rdcinfo = (TextView) itemView.findViewById(R.id.tv_rdcinfo);
                tv_rdcname = (TextView) itemView.findViewById(R.id.tv_rdcname);
                tv_rdctime = (TextView) itemView.findViewById(R.id.tv_rdctime);
                im_head = (ImageView) itemView.findViewById(R.id.im_head);
                rb_rate = (RatingBar) itemView.findViewById(R.id.rb_rate);
                tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
                tv_resouce_total_score = (TextView) itemView.findViewById(R.id.tv_resouce_total_score);

                // The nested list inside the item layout, a separate view from the fragment's own
                // lv_list; each holder owns its ReplayAdapter.
                listView = (ScrollViewWithListView) itemView.findViewById(R.id.lv_list);
                adapter = new ReplayAdapter();
                listView.setAdapter(adapter);

            }
        }

        class FootViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_footer_item;

            /**
             * The footer holder keeps only the layout that onBindViewHolder hides.
             */
            public FootViewHolder(View view) {
                super(view);
                ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);
            }
        }
    }

    /**
     * Set by onSuccess when a page returns fewer than 10 comments; read when the footer row is
     * bound.
     */
    boolean isHideFooter;
    private View footerLayout;

    /**
     * Optional host callback that onSuccess and onFailure call once a comment request finishes.
     */
    public interface SetCoverChannelListener {
        void stopRefresh();
    }
}
