/*
 * Shows a preview of one video resource and lets the viewer play it, cut short unless playback is
 * unlimited. newInstance stores six values in the argument Bundle; onCreate reads them back,
 * onCreateView inflates the layout, injects the views and creates the response handler, and
 * onActivityCreated fills the uploader name and title, then posts the detail request. When a
 * successful response arrives, the handler stores the first list entry in listinfo, fills the date
 * and description, and calls playMeida to set up the player and the progress cut. playVideo and
 * stopVideo read listinfo, and updateState writes the on-screen view, so they depend on those
 * earlier steps.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.FolderTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import com.talretix.preparationtools.view.JCVideoPlayerPreview;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONObject;

public class Fragment_Market_Rescorce_ShiPin_Preview extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    /**
     * Set by updateState. The progress listener reads it on every callback, so a purchase lifts
     * the cut on a player that is already set up.
     */
    boolean isBuy;
    @InjectView(R.id.rl_upload_people)
    RelativeLayout rl_upload_people;
    @InjectView(R.id.player_list_video)
    JCVideoPlayerPreview player_list_video;
    /**
     * 资源ID
     */
    private String mParam1;
    /**
     * 上传老师名字
     */
    private String mParam2;
    /**
     * 可预览多少时长
     */
    private float mParam3;
    /**
     * 视频评论标题
     */
    private String mParam4;
    /**
     * 上传老师ID
     */
    private String mParam5;
    /**
     * When true, the message offers the whole video and the progress listener never cuts playback.
     */
    private boolean mParam6;
    private View view;
    @InjectView(R.id.tv_title)
    FolderTextView tv_title;
    @InjectView(R.id.tv_resource_preview_end)
    TextView tv_resource_preview_end;
    @InjectView(R.id.tv_transtor_name)
    TextView tv_transtor_name;
    @InjectView(R.id.tv_transtime)
    TextView tv_transtime;
    @InjectView(R.id.tv_video_preview_content)
    TextView tv_video_preview_content;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Created afresh in each onCreateView with a reference to this fragment.
     */
    private ShiPinJsonHttpResponseHandler shiPinJsonHttpResponseHandler;
    /**
     * First entry of the response list. It stays null until a response with code "1" and a
     * non-empty list arrives.
     */
    private ResourceDetailListInfo listinfo;
    private int currentDuration;
    boolean isFree;
    /**
     * Set to true when the server answers with code "-2". Nothing in this class sets it back to
     * false.
     */
    boolean error;

    public Fragment_Market_Rescorce_ShiPin_Preview() {
        // Required empty public constructor
    }

    /**
     * @param param1 资源ID
     * @param param2 上传老师名字
     * @param param3 可预览多少时长
     * @param param4 视频评论标题
     * @param param5 上传老师id
     * @param param6 个人是否是个人上架
     */
    public static Fragment_Market_Rescorce_ShiPin_Preview newInstance(String param1, String param2,
                                                                      float param3, String param4, String param5, boolean param6) {
        // The values travel in the argument Bundle so they survive the system recreating the
        // fragment through the empty constructor, and onCreate reads them back.
        Fragment_Market_Rescorce_ShiPin_Preview fragment = new Fragment_Market_Rescorce_ShiPin_Preview();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putFloat(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putBoolean(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every value keeps its default: null strings, 0 for mParam3 (treated as
        // no cut), and false for mParam6.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getFloat(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
            mParam5 = getArguments().getString(ARG_PARAM5);
            mParam6 = getArguments().getBoolean(ARG_PARAM6);
        }
    }


    @OnClick(R.id.rl_upload_people)
    public void skipAddFriendDetail() {
        // The uploader id is passed under the extra key "haoyouId". With a null or empty id the
        // click does nothing.
        if (!TextUtil.isEmpty(mParam5)) {
            startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", mParam5));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = View.inflate(getActivity(), R.layout.fragment_market_resource_shipin_preview, null);
        // Injection must follow inflation and come before any view field is used.
        ButterKnife.inject(this, view);
        shiPinJsonHttpResponseHandler = new ShiPinJsonHttpResponseHandler(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Name and title are only set when non-empty, and the title view is made visible only in
        // that case.
        if (!TextUtil.isEmpty(mParam2)) {
            tv_transtor_name.setText(mParam2);
        }
        if (!TextUtil.isEmpty(mParam4)) {
            tv_title.setText(mParam4);
            tv_title.setVisibility(View.VISIBLE);

        }
        // The request is asynchronous, so the date, description and player are filled later by the
        // handler.
        getData();

    }

    private void getData() {
        // The resource id is the only parameter. The full URL with its query string is logged
        // before posting.
        RequestParams params = new RequestParams();
        params.put("ziYuanId", mParam1);
        CLog.i(TAG, APPFINAL.appHuoQuShiPinZiYuanXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuShiPinZiYuanXiangQing, params, shiPinJsonHttpResponseHandler);
    }

    public void playMeida() {
        // Returns early when there is no URL or the URL list is empty. listinfo is only set by a
        // successful response, so calling this earlier throws a
        // null pointer exception.
        if (listinfo.getUrl() == null || listinfo.getUrl().isEmpty() || TextUtil.isEmpty(listinfo.getUrl().get(0).getUrl())) { //为空不走
            return;
        }
        // For example, with mParam6 and isBuy false and mParam3 = 30, the 20% message is shown;
        // with mParam3 = 0 the full-preview message is shown, as for owned content.
        if (mParam6 || isBuy) {
            tv_video_preview_content.setText("可免费预览全部资源~");
        } else {
            if (mParam3 > 0.0) {
                tv_video_preview_content.setText("可免费预览视频时长的20%~");
            } else {
                tv_video_preview_content.setText("可免费预览全部资源~");
            }
        }
        progressbar.setVisibility(View.GONE);
        // Only the first URL in the list is played.
        player_list_video.setUp(listinfo.getUrl().get(0).getUrl(), 0, listinfo.getBiaoTi());
        if (!TextUtil.isEmpty(listinfo.getZiYuanTuPian())) {
            Uri.decode(listinfo.getZiYuanTuPian());
            // The thumbnail is loaded from the picture string parsed as a URI.
            player_list_video.thumbImageView.setImageURI(Uri.parse(listinfo.getZiYuanTuPian()));
        }
        player_list_video.setOnProgressListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change. For example, with mParam3 = 30 and nothing
                // bought, progress 19 keeps playing, while progress 20 resets the bar to 0, seeks
                // the player to 0 and stops it.
                if (mParam6 || isBuy || mParam3 == 0) {
                } else {
                    // free preview stops at 20% of the video
                    if (progress >= 20) {
                        // A negative mParam3 passes the outer test but is not cut here.
                        if (mParam3 > 0) {
                            seekBar.setProgress(0);
                            player_list_video.seekToInAdvance(0);
                            player_list_video.stopVideo();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        player_list_video.setOnDurationListener(new JCVideoPlayerPreview.OnDurationListener() {
            @Override
            public void onDurationChanged(SeekBar seekBar, int currentDuration1, int duration) {
            }
        });
    }

    /**
     * The message changes at once, and because the progress listener reads isBuy when it fires,
     * playMeida need not run again. The call needs the views already injected.
     */
    public void updateState(boolean isBuied) {
        isBuy = isBuied;
        tv_video_preview_content.setText("可免费预览全部资源~");
    }


    /**
     * Applies the same URL guard as playMeida, then starts playback and switches the player to
     * full screen.
     */
    public void playVideo() {
        if (listinfo.getUrl() == null || listinfo.getUrl().isEmpty() || TextUtil.isEmpty(listinfo.getUrl().get(0).getUrl())) { //为空不走
            return;
        }
        player_list_video.startVideo();
        player_list_video.startWindowFullscreen();
    }

    /**
     * Stops only a player in the playing state; otherwise the call does nothing.
     */
    public void stopVideo() {
        if (listinfo.getUrl() == null || listinfo.getUrl().isEmpty() || TextUtil.isEmpty(listinfo.getUrl().get(0).getUrl())) { //为空不走
            return;
        }
        // 2: playing
        if (player_list_video.currentState == 2) {
            player_list_video.stopVideo();
        }
    }


    /**
     * Both main and the outer fields it uses (listinfo, error, playMeida) refer to one fragment,
     * because the fragment creates this handler with itself as the argument.
     */
    class ShiPinJsonHttpResponseHandler extends JsonHttpResponseHandler {
        private Fragment_Market_Rescorce_ShiPin_Preview main;

        public ShiPinJsonHttpResponseHandler(Fragment_Market_Rescorce_ShiPin_Preview fragment_market_rescorce_shipin_preview) {
            this.main = fragment_market_rescorce_shipin_preview;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // The progress bar is hidden whatever code the server returns.
            main.progressbar.setVisibility(View.GONE);
            // fastjson maps the whole body onto ResourceDetailResult, and the code is then
            // compared as a string.
            ResourceDetailResult resRet = JSON.parseObject(response.toString(), ResourceDetailResult.class);
            if (resRet.getCode().equals("1")) {
                if (!ListUtil.isEmpty(resRet.getList())) {
                    listinfo = resRet.getList().get(0);
                    // Keeps only the text before the first space of the creation time, so a value
                    // of the form "day-part time-part" shows just the day part.
                    main.tv_transtime.setText(listinfo.getChuangJianShiJian().split(" ")[0]);
                    // The description replaces any title set from mParam4 in onActivityCreated.
                    main.tv_title.setText(listinfo.getMiaoShu());
                    playMeida();
                }
            } else if (resRet.getCode().equals("-2")) {
                // A Toast exception is caught and printed, so it does not escape the callback.
                error = true;
                try {
                    Toast.makeText(MyApplication.getInstance(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Toast.makeText(MyApplication.getInstance(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Only hides the progress bar; no message is shown and listinfo keeps its previous
            // value.
            main.progressbar.setVisibility(View.GONE);
        }
    }
}
