/*
 * Logs the current user into the Hyphenate chat client each time the service is started. It
 * reports the outcome three ways: the static LoginState, an EasemobEvent on EventBus, and a
 * SUCCEED or FAILED code sent to the ResultReceiver passed in the start intent under
 * OnActionListener. On success it also loads local groups and conversations, sets the user's nick
 * and avatar, and stops itself. Callers may also bind and reach the instance through
 * HuanxinServiceBinder.
 */
package com.talretix.preparationtools.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.entity.HuoQuQunLieBiaoResult2;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.event.EasemobEvent;
import com.talretix.preparationtools.model.datamodel.EasemobModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.TextUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * <h1>HuanxinService</h1>
 *
 * 环信服务
 */

public class HuanxinService extends Service {
    private final static String TAG = HuanxinService.class.getSimpleName();
    /**
     * Result codes passed to receiver.send. HuanxinResultReceiver copies them into Message.what.
     */
    public final static int SUCCEED = 100;
    public final static int FAILED = 101;

    /**
     * Bundle key that holds the error text on failure.
     */
    public final static String MESSAGE = "MESSAGE";
    public final static String LOGIN_RESULT = "LOGIN_RESULT";
    /**
     * Process-wide login state. It starts as LoginFailed, is Logining while a login is in flight,
     * and is set by the callbacks below.
     */
    public static RESULT LoginState = RESULT.LoginFailed;
    private HuanxinServiceBinder mBinder;

    /**
     * Replaced on every start. The callbacks read it when they fire, so only the most recent
     * starter's receiver gets the result.
     */
    private ResultReceiver receiver;

    public HuanxinService() {
        mBinder = new HuanxinServiceBinder();
    }

    public class HuanxinServiceBinder extends Binder {

        public HuanxinService getService() {
            return HuanxinService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        CLog.i(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();

        CLog.i(TAG, "onStartCommand");
        receiver = intent.getParcelableExtra("OnActionListener");
        HuanxinService.LoginState = RESULT.Logining;
        loginHuanxin();
        // With START_NOT_STICKY the system does not recreate the service after killing it, so an
        // interrupted login is not retried on its own.
        return START_NOT_STICKY;
    }

    @SuppressLint("DefaultLocale")
    public class PinyinComparator implements Comparator<User> {

        @Override
        @SuppressLint("DefaultLocale")
        public int compare(User o1, User o2) {
            String py1 = o1.getHeader();
            String py2 = o2.getHeader();
            if (isEmpty(py1) && isEmpty(py2))
                return 0;
            if (isEmpty(py1))
                return -1;
            if (isEmpty(py2))
                return 1;
            String str1 = "";
            String str2 = "";
            try {
                str1 = o1.getHeader().toUpperCase().substring(0, 1);
                str2 = o2.getHeader().toUpperCase().substring(0, 1);
            } catch (Exception e) {
                System.out.println("某个str为\" \" 空");
            }

            return str1.compareTo(str2);
        }

        private boolean isEmpty(String str) {
            return str == null || "".equals(str.trim());
        }

    }

    private void loginHuanxin() {
        CLog.i(TAG, "*****************登陆环信*****************");
        // With no current user nothing is attempted. LoginState stays Logining and no result is
        // sent.
        if (MyApplication.getInstance().getUser_2() == null) {
        } else {
            final String userid = MyApplication.getInstance().getUser_2().getYongHuMing();
            String niCheng = MyApplication.getInstance().getUser_2().getNiCheng();
            if (TextUtil.isEmpty(userid)) {
                return;
            } else {
                // Logs in with the user's name and a fixed password. The callback fires later,
                // outside this method.
                EMClient.getInstance().login(userid, "123456", new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        // The state is set before the steps that can throw. If a later step fails,
                        // LoginState stays LoginSucceed even though a false event and a FAILED
                        // result follow.
                        HuanxinService.LoginState = RESULT.LoginSucceed;
                        MyApplication.getInstance().setUserName(userid);
                        Log.e(TAG, "onSuccess: 环信登录成功");
                        try {
                            EventBus.getDefault().post(new EasemobEvent(true));
                            if (receiver != null) {
                                Bundle bundle = new Bundle();
                                // Success carries an empty bundle; only the code matters.
                                receiver.send(SUCCEED, bundle);
                            }
                            // ** manually load all local groups and conversations
                            boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                                    MyApplication.currentUserNick.trim());
                            // A failed push-nickname update is only logged and does not stop the
                            // login flow.
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }
                            MyApplication.HuanXinLoginOk = true;

                            // Loads locally stored groups and conversations into memory now that a
                            // user is logged in.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LaoShiInfo laoShiInfo = MyApplication.getInstance().getUser_2();
                            EaseUserUtils.setUser(EMClient.getInstance().getCurrentUser(), laoShiInfo.getNiCheng(), laoShiInfo.getTouXiang());
                            // The service stops itself only on this full success path. The error
                            // paths leave it running.
                            stopSelf();
                        } catch (Exception e) {
                            e.printStackTrace();
                            CLog.i(TAG, "*****************登陆环信Exception*****************");
                            EventBus.getDefault().post(new EasemobEvent(false));
                            if (receiver != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(MESSAGE, e.toString());
                                receiver.send(FAILED, bundle);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        CLog.i(TAG, "*****************登陆环信onProgress*****************");
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        CLog.i(TAG, "*****************登陆环信onError*****************");
                        EventBus.getDefault().post(new EasemobEvent(false));
                        // On an SDK error, the false event, the failed state and the SDK's message
                        // to the receiver all go out together.
                        HuanxinService.LoginState = RESULT.LoginFailed;
                        Log.e(TAG, "onError: " + code);
                        Log.e(TAG, "onError: " + message);
                        if (receiver != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(MESSAGE, message);
                            receiver.send(FAILED, bundle);
                        }
                    }
                });
            }


        }
    }

    /**
     * Requests the group list. When the response code is "1", each GroupInfo is filled from its
     * own fields: qunId becomes the username and group id, and mingCheng becomes the group name.
     * Each group is also marked not public, no invites and not members-only.
     */
    private void huoQuQunLieBiao() {
        EasemobModel model = new EasemobModel(1);
        final List<GroupInfo> grouplist = new ArrayList<GroupInfo>();
        model.huoQuQunLieBiao(new MCacheRequest<BaseInfo>() {
            @Override
            public BaseInfo processOriginDataFromServer(JsonData rawData) {
                return JSON.parseObject(rawData.toString(), HuoQuQunLieBiaoResult2.class);
            }

            @Override
            public void onRequestSuccess(BaseInfo data) {
                if (data.getCode().equals("1")) {
                    List<GroupInfo> list = ((HuoQuQunLieBiaoResult2) data).getList();
                    for (GroupInfo groupInfo : list) {
                        groupInfo.setUsername(groupInfo.getQunId());
                        groupInfo.setPublic(false);
                        groupInfo.setAllowInvites(false);
                        groupInfo.setGroupId(groupInfo.getQunId());
                        groupInfo.setGroupName(groupInfo.getMingCheng());
                        groupInfo.setMembersOnly(false);
                        groupInfo.setTouXiang(groupInfo.getTouXiang());
                    }
                    grouplist.addAll(((HuoQuQunLieBiaoResult2) data).getList());
                }
            }

            @Override
            public void onRequestFail(FailData failData) {

            }
        });
    }


    public String getStringById(int id) {
        return getResources().getString(id);
    }

    /**
     * Login states held in LoginState.
     */
    public enum RESULT {
        LoginSucceed,
        Logining,
        LoginFailed
    }
}
