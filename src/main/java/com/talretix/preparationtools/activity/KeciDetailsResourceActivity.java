/*
 * Shows the resource list of one course slot, keyed by erpDaKeBiaoKeCiUuid from the launching
 * intent, and opens each item by its type. onCreate binds views, builds the adapter, fetches the
 * list and registers item clicks; refresh, delete, rename and onRestart reload it. Voice items go
 * through getTypeUrl, then a cached or downloaded file on external storage, then initMediaplayer,
 * with the bottom player bar driven by palyerTaype and a Timer feeding handleProgress. Document
 * items go through openFile, the JiaoAn response handler, openFileDetail and broswer, which may
 * download via DownloadTask with progress shown through mHandler.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.KeciDetailsResourceAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.ChaKanKeciResourceBean;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.interface_.DialogTapeNameLisenner;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.view.CircleProgressBar;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.apache.http.Header;

/**
 *  课程详情界面
 */
public class KeciDetailsResourceActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, KeciDetailsResourceAdapter.OnPalayerLisenner, AdapterView.OnItemClickListener {
    public static final int CHOOSE_SOURCE_REQUEST = 0x65;
    public static final int CHOOSE_SOURCE_RESULT = 0x66;
    @InjectView(R.id.img_empty)
    ImageView imgEmpty;
    @InjectView(R.id.tv_empty_msg)
    TextView tvEmptyMsg;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.lv_list)
    ListView listView;
    @InjectView(R.id.iv_player_layout_dissmiss)
    RelativeLayout ivPlayerLayoutDissmiss;
    @InjectView(R.id.iv_resource_player)
    ImageView ivResourcePlayer;
    @InjectView(R.id.tv_play_name)
    TextView tvPlayName;
    @InjectView(R.id.tv_play_time)
    TextView tvPlayTime;
    @InjectView(R.id.rl_palyer_layout)
    RelativeLayout rlPalyerLayout;
    /**
     * Playback ring, driven by handleProgress as a 0–100 percentage and hidden again by
     * initTaPeZhuangTai.
     */
    @InjectView(R.id.custom_progress4)
    CircleProgressBar customProgress4;


    private KeciDetailsResourceAdapter myAdapter;
    /**
     * The adapter is given this same list object, so reloads must clear and refill it in place for
     * notifyDataSetChanged to show the new rows.
     */
    private List<ChaKanKeciResourceBean.KeBiaoZiYuanBean> mList = new ArrayList();
    private View footerLayout;
    private String erpDaKeBiaoKeCiUuid;
    private String playTitile;

    private RelativeLayout rl_loding,rl_complete_loading;
    /**
     * Guards onRefresh against overlapping loads; onRefresh sets it and both getDataForNet
     * callbacks clear it.
     */
    private boolean isLoding=false;
    /**
     * Every DownloadTask started by download() is kept here so onDestroy can cancel it.
     */
    private List<DownloadTask> mDownloadTask=new ArrayList<DownloadTask>();
    private boolean  isTaype=false;
    /**
     * Caches resource id to audio URL, so replaying an item skips the detail request in
     * getTypeUrl.
     */
    private HashMap<String,String> taypeMap = new HashMap();
    private   MyTimerTask mTimerTask;
    private String tapeUrl;
    private Timer timer;
    /**
     * onPrepared sets 1, the play button toggles 1 and 2, and completion, track switching and
     * dismiss return it to 0.
     */
    int palyerTaype=0;//0没有播放 ，1播放，2暂停

    private  MediaPlayer mediaPlayer;
    private String filePath;
    private DialogHelper mDialogHeleper;
    /**
     * Local path last handed to initMediaplayer; the play button re-prepares the player from this
     * path when state is 0.
     */
    private String mFileTapeUrl;
    /**
     * The task scheduled on each playback start; dismiss cancels it.
     */
    private MyTimerTask mTimerTask1;
    /**
     * 定时更新进度条
     */
    public class MyTimerTask extends TimerTask {
        /**
         * Runs on the Timer's background thread, so it only posts a message; it skips updates
         * while the user is pressing the progress ring.
         */
        @Override
        public void run() {
            if(mediaPlayer != null && mediaPlayer.isPlaying()
                    &&  !customProgress4.isPressed()){
                handleProgress.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Created without a Looper argument during activity construction, so it handles messages on
     * the main thread and may touch views.
     */
    Handler handleProgress = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer != null) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                // Percentage of the track played, e.g. position 45000 ms of duration 180000 ms
                // gives 25; a result of 0 leaves the ring unchanged.
                int num = (int)(100*(double)position/duration);
                if(num > 0){
                    customProgress4.setProgress(num);
                }
            }
        };
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keci_details_activity);
        // Views must be bound before initView, and initParms must run before getDataForNet because
        // the request sends the uuid; initView creates myAdapter, which the success callback
        // notifies.
        ButterKnife.inject(this);
        initParms();
        initView();
        getDataForNet();
        initLisenner();
    }

    private void initParms() {
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
    }

    private void initLisenner() {
        listView.setOnItemClickListener(this);
    }

    private void initMediaplayer(String filePath) {
        // Recorded before preparing, so the play button reuses this path even if prepare fails
        // below.
        mFileTapeUrl=filePath;
        // Releasing the previous player first keeps at most one MediaPlayer held by this activity.
        if(mediaPlayer!=null)
        {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            // Prepared synchronously here only to read the duration for display; playback itself
            // starts from the play button.
            mediaPlayer.prepare();
            int duration=mediaPlayer.getDuration();
            // mm:ss formatting, e.g. 125300 ms gives 125 s, 2 minutes and 5 seconds, shown as
            // "02:05".
            int seconds = duration / 1000;
            int minute=seconds / 60;
            int second=seconds %60;
            String fenzhong=""+minute;
            String miao=""+second;
            if(fenzhong.length()==1)
            {
                fenzhong="0"+fenzhong;
            }
            if(miao.length()==1)
            {
                miao="0"+miao;
            }
            tvPlayTime.setText(fenzhong+":"+miao);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, releases and nulls the player; callers reset palyerTaype and the UI themselves.
     */
    private void destoryMusic() {
        if(mediaPlayer!=null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }


    private void stopMucic() {
        if(mediaPlayer!=null&&mediaPlayer.isPlaying())
        {
         mediaPlayer.stop();
        }
    }

    @Override
    protected void onRightButtonIconClick(View view) {
        super.onRightButtonIconClick(view);
       // Opens the group chat (chatType 1) for this course slot; keCiName is forwarded from the
       // launching intent, or an empty string when absent.
       Intent intent=new Intent(KeciDetailsResourceActivity.this, ChatActivity.class);
        intent.putExtra("chatType",1);
        intent.putExtra("yongHuId", Constants.KECI_MESSAGE_TUANKU_ID);
        intent.putExtra("userId", "tbckvhsoig");
        intent.putExtra("keCiId", erpDaKeBiaoKeCiUuid);
        String keCiName = getIntent().getStringExtra("keCiName");
        if(!TextUtil.isEmpty(keCiName)){
            intent.putExtra("keCiName", keCiName);
        }else{
            intent.putExtra("keCiName", "");
        }
        startActivity(intent);
    }

    private void getDataForNet() {
        // Progress dialog shown here is dismissed in both callbacks.
        showProgressDialog("数据加载中");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        mParams.put("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.CHA_KAN_KE_CI_ZIYUAN, 2, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                dismissProgressDialog();
                isLoding=false;
                final ChaKanKeciResourceBean data = JSONObject.parseObject(result, ChaKanKeciResourceBean.class);
                // Cleared before checking the response code, so a non-success reply leaves no
                // stale rows behind the empty view.
                mList.clear();
                // Only code "1" with a non-empty list shows the list; every other outcome,
                // including request failure, shows the empty layout.
                if (data.getCode().equals("1")) {
                    if (data.getKeBiaoZiYuanList() != null && data.getKeBiaoZiYuanList().size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        mList.addAll(data.getKeBiaoZiYuanList());
                        myAdapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                isLoding=false;
                listView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                dismissProgressDialog();
            }
        });
    }

    private void initView() {
        // Horizontal progress dialog used by mHandler while broswer downloads a document.
        downloadProgress=new DialogHelper(this);
        downloadProgress.intiProgressHorizontal(false);

        footerLayout = View.inflate(this, R.layout.listview_footer, null);
        rl_complete_loading = (RelativeLayout)footerLayout.findViewById(R.id.rl_complete_loading);
        rl_loding = (RelativeLayout)footerLayout.findViewById(R.id.rl_loding);
        // The footer row sits after the data rows, so its position equals mList.size();
        // onItemClick returns early for it.
        listView.addFooterView(footerLayout);
        myAdapter = new KeciDetailsResourceAdapter(this, mList);
        // The adapter calls back into onPalyer, onDeleteRefish and onTapeNameEditLisenner on this
        // activity.
        myAdapter.setmOnPalayerLisenner(this);
        listView.setAdapter(myAdapter);
    }


    @Override
    protected int getTitleText() {
        return R.string.kebiao_keci_resource_title;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.add_moments;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }


    @Override
    public void onBackPressed() {
        // Finishes directly instead of delegating to the base class.
        finish();
    }

   @Override
    public void onRefresh() {
        // Skips the call while a load is in flight, so a delete that succeeds during a load does
        // not start a second request.
        if(!isLoding)
        {
            isLoding=true;
            getDataForNet();
        }
    }

    @Override
    public void onPalyer(String titile, String woDeZiYuanId) {
        isTaype=true;
        // An active or paused track is released and the bar reset before fetching the new one, so
        // two tracks cannot play at once.
        if(mediaPlayer!=null&&(mediaPlayer.isPlaying()||palyerTaype==1||palyerTaype==2))
        {
           destoryMusic();
            initTaPeZhuangTai();
        }
        getTypeUrl(titile,woDeZiYuanId);

    }

    @Override
    public void onDeleteRefish(final String ziyuanID, final String erpDaKeBiaoKeCiUuid, final String laoshiId) {
        // Created lazily and shared by the delete and rename dialogs.
        if (mDialogHeleper == null) {
            mDialogHeleper = new DialogHelper(this);
        }
        mDialogHeleper.createDeleteZiyuanDialogi(KeciDetailsResourceActivity.this, new ICallBack() {
            @Override
            public void confirm() {
                HashMap<String, Object> mPasms = new HashMap();
                mPasms.put("woDeZiYuanId", ziyuanID);
                mPasms.put("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                mPasms.put("laoShiRuankoId", laoshiId);
                OkhttpRequestManager.getInstance(KeciDetailsResourceActivity.this).requestAsyn(APPFINAL.DELETE_KECI_RESOURCE, 2, mPasms, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // Reloads through onRefresh, so the list reflects the deletion.
                        onRefresh();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        //失败
                        Toast.makeText(KeciDetailsResourceActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onTapeNameEditLisenner(final String wodeZiYuanId, String ziyuanName) {
        if (mDialogHeleper == null) {
            mDialogHeleper = new DialogHelper(this);
        }
        mDialogHeleper.createTapeNameDialog(KeciDetailsResourceActivity.this, new DialogTapeNameLisenner() {
            @Override
            public void setTapeNameLisenner(String tapeName) {
                postUpdateResourceName(tapeName, wodeZiYuanId);
            }
        }, false, ziyuanName);

    }

    /**
     * Unlike the list request, the code here is read as an int and compared with 1.
     */
    private void postUpdateResourceName(String tapeName, String id) {
        HashMap<String, Object> parms = new HashMap();
        parms.put("id", id);
        parms.put("biaoTi", tapeName);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.UPDATE_MY_RESOURCE_INFO, 1, parms, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                BaseDataEntity data = JSONObject.parseObject(result, BaseDataEntity.class);
                if (data.getCode() == 1) {
                    final Dialog tapeNameSuccessDialog = mDialogHeleper.createTapeNameSuccessDialog(KeciDetailsResourceActivity.this);
                    // The success dialog closes itself after 3000 ms; the list is reloaded
                    // directly, without the isLoding guard.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tapeNameSuccessDialog.dismiss();
                        }
                    }, 3000);
                    getDataForNet();
                } else {
                    showToast("修改失败");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast("修改失败");
            }
        });
    }

       private void getTypeUrl(final String titile, final String woDeZiYuanId) {
           // The play button stays disabled until a local file is ready: downLoadFileOrchachFile
           // re-enables it for a cached file, or the download's onResponse does.
           ivResourcePlayer.setEnabled(false);
           // A cached URL skips the network round trip.
           if(  taypeMap.size()>0 && taypeMap.get(woDeZiYuanId)!=null  )
           {
            tapeUrl = taypeMap.get(woDeZiYuanId);
            tvPlayName.setText(titile);
            downLoadFileOrchachFile(woDeZiYuanId);
           }
           else{
           HashMap<String, Object> mParms = new HashMap();
           mParms.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
           mParms.put("woDeZiYuanId", woDeZiYuanId);
           OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, 2, mParms, new ReqCallBack<String>() {
               @Override
               public void onReqSuccess(String result) {
                   JSONObject jsonResut = com.alibaba.fastjson.JSONObject.parseObject(result);
                   if(jsonResut.getString("code").equals("1"))
                   {
                       ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(result, ResourceDetailfoJiaoAnResult.class);
                        // Only the first detail entry's URL is used; an empty URL or a code other
                        // than "1" leaves the button disabled and no track loaded.
                        tapeUrl=resRet.getList().get(0).getUrl();
                       if(!TextUtil.isEmpty(tapeUrl))
                       {
                           tvPlayName.setText(titile);
                           // Cached only after a non-empty URL is confirmed, so failed lookups are
                           // retried next time.
                           taypeMap.put(woDeZiYuanId,tapeUrl);
                           downLoadFileOrchachFile(woDeZiYuanId);
                       }

                   }

               }

               @Override
               public void onReqFailed(String errorMsg) {

               }
           });
          }
               }

    private void downLoadFileOrchachFile(String woDeZiYuanId) {
        // The bar appears before the file is ready; during a download tvPlayTime shows the
        // percentage.
        rlPalyerLayout.setVisibility(View.VISIBLE);
        // The audio file is stored directly under the external storage root, named by the resource
        // id alone.
        boolean isFindfile = findFile(woDeZiYuanId);
        if (isFindfile) {
            ivResourcePlayer.setEnabled(true);
            initMediaplayer(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+woDeZiYuanId);
        } else {
            downloadaVoiceRecordFile(tapeUrl, woDeZiYuanId);
        }
    }

    /**
     * Exact-name scan of the storage root's listing; an unreadable directory (null listing) counts
     * as not found and leads to a download.
     */
    private boolean findFile(String fileName) {
        boolean isFind = false;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }
        for (File i : files) {
            if (i.getName().equals(fileName)) {
                isFind = true;
                break;
            }
        }
        return isFind;
    }


    @OnClick({R.id.iv_player_layout_dissmiss, R.id.iv_resource_player, R.id.rl_palyer_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_player_layout_dissmiss:
                // Active or paused: release the player, zero and hide the bar, stop the progress
                // task and return to state 0; otherwise just hide and release.
                if(palyerTaype!=0)
                {
                    destoryMusic();
                    rlPalyerLayout.setVisibility(View.GONE);
                    customProgress4.setProgress(0);
                    if(timer!=null&&mTimerTask1!=null){
                        mTimerTask1.cancel();
                    }
                    ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
                    palyerTaype = 0;

                }
                else{
                    rlPalyerLayout.setVisibility(View.GONE);
                    destoryMusic();
                }
                break;
            case R.id.iv_resource_player:
                // State 0 replays from the remembered local file; if none was loaded, the click
                // does nothing.
                if(palyerTaype==0)
                {
                    if (!TextUtil.isEmpty(mFileTapeUrl))
                    {
                        try
                        {
                            // The player is reset and prepared again from mFileTapeUrl rather than
                            // reusing the one prepared in initMediaplayer.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mFileTapeUrl);
                            mediaPlayer.prepare();
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    showToast("播放地址错误");
                                    return true;
                                }
                            });
                            // Playback and progress start in this callback: the ring is set to a
                            // 0–100 scale and the task runs every 1000 ms after a 1000 ms delay.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    customProgress4.setVisibility(View.VISIBLE);
                                    customProgress4.setMax(100);
                                    customProgress4.setProgress(0);
                                    palyerTaype = 1;
                                    mediaPlayer.start();
                                    timer = new Timer(true);
                                    mTimerTask1 = new MyTimerTask();
                                    timer.schedule(mTimerTask1, 1000, 1000);
                                    ivResourcePlayer.setImageResource(R.drawable.icon_stop_sound_recording);
                                }
                            });
                            // Completion returns the bar to state 0 so the next click replays from
                            // the start.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    initTaPeZhuangTai();
                                }
                            });
                            mediaPlayer.setLooping(false);
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                else if (palyerTaype == 1) {
                    mediaPlayer.pause();
                    palyerTaype = 2;
                    ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
                } else if (palyerTaype == 2) {
                    mediaPlayer.start();
                    palyerTaype = 1;
                    ivResourcePlayer.setImageResource(R.drawable.icon_stop_sound_recording);
                }
                break;
        }
    }

    private void initTaPeZhuangTai() {
        // Marks the ring as full, then hides it, and returns the button to its play icon and state
        // 0.
        customProgress4.setProgress(100);
        palyerTaype = 0;
        ivResourcePlayer.setImageResource(R.drawable.icon_play_sound_recording);
        customProgress4.setVisibility(View.GONE);
    }

    private void downloadaVoiceRecordFile(String url, String fileName) {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Rejects names whose resolved path escapes the storage root (see isInsideDir).
        if (!isInsideDir(dir, dir + "/" + fileName)) {
            return;
        }

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a 0–1 fraction, e.g. 0.42 displays 42%.
                        tvPlayTime.setText("正在下载" + (int) (progress * 100) + "%");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // initMediaplayer then replaces the download text with the track's
                        // duration.
                        ivResourcePlayer.setEnabled(true);
                        initMediaplayer(file.getAbsolutePath());
                    }
                });
    }

    /*************************点击播放***********************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Positions at or past mList.size() belong to the footer row and are ignored.
        if (position >= mList.size()) {
            return;
        }
        //判断是否是音档
        if (mList.get(position).getIsVoiceRecord().equals("1") && (mList.get(position).getZiYuanLeiXing() == 2)) {
            // Voice records take precedence over type, so both of the first two branches lead to
            // the player.
            onPalyer(mList.get(position).getZiYuanMingCheng(), mList.get(position).getWoDeZiYuanId());
        } else if (mList.get(position).getIsVoiceRecord().equals("1")) {
            onPalyer(mList.get(position).getZiYuanMingCheng(), mList.get(position).getWoDeZiYuanId());
        } else if (mList.get(position).getZiYuanLeiXing() == 1 || (mList.get(position).getZiYuanLeiXing() == 7 && !mList.get(position).getIsVoiceRecord().equals("1"))) {
            openFile(mList.get(position).getWoDeZiYuanId());
        } else if (mList.get(position).getZiYuanLeiXing() == 2) {
            openVideo(mList.get(position).getWoDeZiYuanId());

        } else {
            Intent intent = new Intent(this, MyResourceDetails_New.class);
            intent.putExtra("title", mList.get(position).getZiYuanMingCheng());
            intent.putExtra("type", mList.get(position).getZiYuanLeiXing() + "");
            intent.putExtra("resourceId", mList.get(position).getWoDeZiYuanId() + "");
            MyResc myResc = new MyResc();
            myResc.setWoDeZiYuanId(mList.get(position).getWoDeZiYuanId() + "");
            myResc.setZiYuanBiaoTi(mList.get(position).getZiYuanMingCheng());
            intent.putExtra("myResces", myResc);
            startActivity(intent);
        }

    }

    /**
     * The response is handled asynchronously by shipinHandler.
     */
    private void openVideo(String woDeZiYuanId) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        Log.v("url", "getMyPaper url = " + APPFINAL.getMyVideo + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMyVideo, params, shipinHandler);
    }

    /**
     * Uses the same detail endpoint as getTypeUrl, but its response goes to
     * jiaoAnJsonHttpResponseHandler, which stores the first entry in listFileInfo and calls
     * openFileDetail.
     */
    private void openFile(String woDeZiYuanId) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        CLog.i("", APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params, jiaoAnJsonHttpResponseHandler);
    }

    /**
     * Precedence: zipped H5 flag 1, then a BaiDuYunDocId, then an image URL, and otherwise a
     * download or open through broswer.
     */
    private void openFileDetail() {
        if (listFileInfo == null) {
            return;
        }
        if (TextUtil.isEmpty(listFileInfo.getUrl())) {
            Toast.makeText(this, getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset on every call, so a previous zipped H5 item does not affect this one.
        isH5ZipH5BiaoZhi = false;
        if (listFileInfo.getShiFouZipH5BiaoZhi() == 1) {// 解压的是zip压缩的h5文件
            isH5ZipH5BiaoZhi = true;
            broswer(listFileInfo.getUrl(), listFileInfo.getBiaoTi() + "." + listFileInfo.getTuoZhanMing());
        } else if (!TextUtil.isEmpty(listFileInfo.getBaiDuYunDocId())) {
            SysooLin.i("pagecount = " + listFileInfo.getBaiDuYunDocPageCount());
            Intent intent = new Intent(this,BaiDuDocShowActivity.class);
            intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO,listFileInfo);
            startActivity(intent);
        } else if (FileUtil.isImage(listFileInfo.getUrl())) {// 图片
            if (!TextUtil.isEmpty(listFileInfo.getUrl())) {
                ArrayList<String> imgsUrl = new ArrayList<String>();
                imgsUrl.add(listFileInfo.getUrl());
                Intent i = new Intent();
                // The image viewer receives a single-URL list starting at index 0.
                i.putStringArrayListExtra("ImageUrl", imgsUrl);
                i.putExtra("CurrentPosition", 0);
                i.setClass(this, Activity_ImageReview.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        } else {
            broswer(listFileInfo.getUrl(), listFileInfo.getBiaoTi() + "." + listFileInfo.getTuoZhanMing());
        }

    }

    private void broswer(String url, String filename) {
        // A missing extension concatenates as "null", e.g. "Lesson.null"; it is replaced with the
        // extension found in the URL, so ".../a.pdf" gives "Lesson.pdf".
        if (filename.endsWith("null")) {
            String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
            filename = filename.replace("null", fileExtenstion);
        }
        // Checks whether any app can view this extension before doing any file work.
        boolean hasIntent = IntentHelper.isIntentAvailable(this, Intent.ACTION_VIEW, listFileInfo.getTuoZhanMing());
        if (hasIntent) {
            // Both the target file and, for zipped H5, the extraction directory named by the title
            // must resolve inside Constants.filePath.
            if (!isInsideDir(Constants.filePath, Constants.filePath + "/" + filename)
                    || (isH5ZipH5BiaoZhi && !isInsideDir(Constants.filePath, Constants.filePath + "/" + listFileInfo.getBiaoTi()))) {
                Toast.makeText(this, getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
                return;
            }
            mFilepath = Constants.filePath + "/" + filename;
            File f = new File(mFilepath);
            // An existing file is reused: a zipped H5 is opened from its extracted directory,
            // anything else is opened directly, and a missing file is downloaded.
            if (f.exists()) {
                if (isH5ZipH5BiaoZhi) {// 解压的是zip压缩的h5文件
                    openZipOrRarPath = Constants.filePath + "/" + listFileInfo.getBiaoTi();
                    refreshFileList(openZipOrRarPath);
                } else {
                    open(mFilepath);
                }
            } else {
                mHandler.sendEmptyMessage(PROGRESS_SHOW);
                download(url, filename);
            }
        } else {
            String msg = "没有可以打开该类型资源的应用！";
            DialogHelper.showComfirm(this, "", msg, "取消", "确定", null);
        }
    }

    private void open(String mFilepath) {

    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * check; any IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator keeps a sibling such as "/sdcard0x" from matching base
            // "/sdcard0"; a path equal to the base itself also fails.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Holds the activity and writes the parsed first entry into its listFileInfo before calling
     * openFileDetail.
     */
    private final class JiaoAnJsonHttpResponseHandler extends JsonHttpResponseHandler {
        private KeciDetailsResourceActivity main;

        public JiaoAnJsonHttpResponseHandler(KeciDetailsResourceActivity main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                if (main != null) {
                    ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(response.toString(), ResourceDetailfoJiaoAnResult.class);
                    // A code other than "1" shows the server's message; parse failures are caught
                    // and printed.
                    if (resRet.getCode().equals("1")) {
                        if (!ListUtil.isEmpty(resRet.getList())) {
                            main.listFileInfo = resRet.getList().get(0);
                            openFileDetail();
                        }
                    } else {
                        if (resRet.getCode().equals("-2")) {
                        }
                        SuperToastManager.makeText(main, resRet.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    ShiPinJsonHttpResponseHandler shipinHandler = new ShiPinJsonHttpResponseHandler(this);

    private class ShiPinJsonHttpResponseHandler extends JsonHttpResponseHandler {
        /**
         * The constructor argument is not kept; the handler reaches the activity through the
         * inner-class outer instance.
         */
        public ShiPinJsonHttpResponseHandler(KeciDetailsResourceActivity main) {

        }

        @Override
        public void onSuccess(int statusCode, org.apache.http.Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            ResourceDetailResult resRet = JSON.parseObject(response.toString(), ResourceDetailResult.class);
            // On code "1" it opens Activity_ShowVideo with the first entry's id and title;
            // otherwise it shows the server message using the application context.
            if (resRet.getCode().equals("1")) {
                if (!ListUtil.isEmpty(resRet.getList())) {
                    listinfo = resRet.getList().get(0);
                    // 启动Activity
                    Intent intent = new Intent(KeciDetailsResourceActivity.this, Activity_ShowVideo.class);
                    intent.putExtra("woDeZiYuanId", listinfo.getWoDeZiYuanId());
                    intent.putExtra("biaoti", listinfo.getBiaoTi());
                    startActivity(intent);
                }
            } else {
                if (resRet.getCode().equals("-2")) {
                }
                try {
                    Toast.makeText(MyApplication.getInstance(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

        }


    }
    private ResourceDetailListInfo listinfo;
    private boolean isH5ZipH5BiaoZhi = false;
    public String mFilepath;
    /**
     * What codes for mHandler: show the download dialog, update it with the percentage in arg1,
     * and hide and zero it.
     */
    private static final int PROGRESS_SHOW = 0;

    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;

    /**
     * Bound to the looper of the constructing thread, the main thread, so download callbacks from
     * the worker thread can update the dialog through it.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {
                downloadProgress.dismiss();
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };
    /**
     * Set by the JiaoAn response handler and read by openFileDetail, broswer and the download's
     * onDone.
     */
    public ResourceDetailfoJiaoAnInfo listFileInfo;
    DialogHelper downloadProgress;


    public String openZipOrRarPath = "";
    /**
     * Static, so it keeps entries across activity instances; refreshFileList appends each file
     * path it visits.
     */
    private static ArrayList filelist = new ArrayList();

    /**
     * Depth-first walk of the extracted directory; when a file named exactly "index.html" is
     * found, it is opened with IntentHelper and the scan of that directory stops.
     */
    public void refreshFileList(String strPath) {

        File dir = new File(strPath);

        File[] files = dir.listFiles();

        if (files != null) {

            for (int i = 0; i < files.length; i++) {

                if (files[i].isDirectory()) {

                    refreshFileList(files[i].getAbsolutePath());

                } else {
                    File tempFile = files[i];
                    String strFileName = files[i].getAbsolutePath().toLowerCase();
                    filelist.add(files[i].getAbsolutePath());
                    if (tempFile.getName().equals("index.html")) {
                        IntentHelper.openFile(this,new File(files[i].getAbsolutePath()));
                        return;
                    }
                }
            }
        }
    }

    private void download(final String url, final String fileName) {
        // Full path under Constants.filePath; it matches mFilepath, which broswer sets just before
        // calling this.
        final String filename = Constants.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {
            @Override
            public void onDone(boolean success, int error) {
                // Each outcome hides the progress dialog first: code 3 deletes the partial file
                // and reports failure, 2 reports a bad link, 4 reports insufficient storage, and
                // anything else opens or extracts the file.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    if (error == 3) {
                        SuperToastManager.makeText(KeciDetailsResourceActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                        return;
                    } else if (error == 2) {
                        SuperToastManager.makeText(KeciDetailsResourceActivity.this, "下载链接错误", Toast.LENGTH_LONG).show();
                        return;
                    } else if (error == 4) {
                        SuperToastManager.makeText(KeciDetailsResourceActivity.this, "存储空间不足", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (isH5ZipH5BiaoZhi) {// 解压的是zip压缩的h5文件
                        try {
                            openZipOrRarPath = Constants.filePath + "/" + listFileInfo.getBiaoTi();
                            // A zipped H5 package is extracted into a directory named by the
                            // resource title beside the archive.
                            ExtractFile ef = new ExtractFile(KeciDetailsResourceActivity.this, mFilepath, Constants.filePath + "/" + listFileInfo.getBiaoTi());
                            ef.exec();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        open(mFilepath);
                    }
                }

            }

            @Override
            public void onPercentUpdate(int percent) {
                // Runs on the download thread, so the percentage goes through mHandler as arg1.
                if (mHandler != null)
                    mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS,
                            percent, 0));

            }

            @Override
            public void onCancel() {
                // A cancelled download leaves no partial file behind.
                FileUtils.deleteFile(filename);
            }
        }, url, filename);
        mDownloadTask.add(task);
        // Each task runs on its own thread and is recorded first so onDestroy can cancel it.
        new Thread(task).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels downloads and releases the player, then drops pending mHandler messages so no
        // dialog update runs after destruction.
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        destoryMusic();
        mDownloadTask.clear();
        mHandler.removeCallbacksAndMessages(null);
        downloadProgress=null;
        shipinHandler=null;
        jiaoAnJsonHttpResponseHandler=null;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user returns from another screen, such as chat or a viewer, so the
        // list reflects changes made there.
        getDataForNet();
    }

    /**
     * Field initializer, so the handler exists before openFile can first run.
     */
    JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);

}
