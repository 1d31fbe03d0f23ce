/*
 * Routes the text returned by a scan activity to a screen or a server request, all from
 * onActivityResult. A scanned URL that contains "detail" is routed by its query parameters: it
 * opens the signed-in user's own copy, or sends a POST whose handler picks the screen from the
 * response code, or opens the public detail screen. Other text is split on '&' and matched by
 * token position against membership, parent/student, chongZhiKa, tv, answer-sheet and numeric
 * resource formats. Text that yields fewer than two tokens is tried as QRCodeEntity JSON, then as
 * a web address. Membership requests go through mPresent, which answers through the IVipQrcodeView
 * callbacks; other requests use MyApplication.ahc or FileUpload with inline handlers. Fields such
 * as mErWeiMaId, parentId, chongZhiKaId, flagtwo and scanResultTwo carry parsed values from the
 * scan to the request methods and handlers, so each is set before the call that reads it.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.activity.ActivateSuccessActivity;
import com.talretix.preparationtools.activity.ActivityParentsAndChildrenDetail;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_ScanCode;
import com.talretix.preparationtools.activity.BaseActivity;
import com.talretix.preparationtools.activity.LoginActivity;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.activity.VipFailedActivity;
import com.talretix.preparationtools.activity.VipSucceedActivity;
import com.talretix.preparationtools.activity._QRCodeResultActivity;
import com.talretix.preparationtools.activity._QRLogin_Activity;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketList;
import com.talretix.preparationtools.entity.MarketResDetailInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.QRCodeEntity;
import com.talretix.preparationtools.entity.VipSuccessInfo;
import com.talretix.preparationtools.mvp.presenters.VipQrcodePresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipQrcodeView;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CustomProgressDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理扫一扫后的逻辑
 */
public class BaseQrcodeFragment extends Fragment implements IVipQrcodeView {

    /**
     * Starts as this base class's name, and onCreate replaces it with the runtime subclass's
     * simple name, so log lines name the concrete fragment.
     */
    protected String TAG = BaseQrcodeFragment.class.getSimpleName();

    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog, so each
     * show after a dismiss builds a new dialog.
     */
    private CustomProgressDialog pd = null;

    protected VipQrcodePresenterImpl mPresent;
    protected String mErWeiMaId;

    /**
     * Request code that the scan activity must be started with; onActivityResult ignores results
     * that carry any other code.
     */
    protected int QR_RESULT = 26;

    protected String  parentId;
    protected String  studentId;
    protected String chongZhiKaId;

    /**
     * Starts empty so that parentAndStudentInfo leaves out the relationship key unless the
     * huoQuParentWitnRelationship branch has filled it.
     */
    protected String  relationship= "";

    /**
     * Returns the support Fragment default, which is null, so this base class has no layout of its
     * own and subclasses supply the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Evaluated at runtime, so a subclass instance reports its own class name rather than
        // BaseQrcodeFragment.
        TAG = getClass().getSimpleName();
        // The presenter gets this fragment as its view, so membership results come back through
        // vipViaQrcode's callbacks further down.
        mPresent = new VipQrcodePresenterImpl(this);
       // Built once here and reused by every jiHuoChongZhiKa call, so a scan result must not be
       // handled before onCreate has run.
       jiHuoChongZhiKaHandler = new JiHuoChongZhiKaHandler(this);
    }



    /**
     * Returns false, which tells any caller that forwards key events that the event was not
     * consumed; subclasses can override it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onBackPressed() {

    }


    /**
     * The title is applied only when the dialog is created. A second call while pd still exists
     * shows the old message again, so dismiss first to change the text.
     */
    public void showProgressDialog(String title) {
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(getActivity());
            pd.setMessage(title);
        }
        pd.setCanceledOnTouchOutside(true);
        pd.show();
    }

    /**
     * Clearing pd after dismissing makes the next showProgressDialog create a fresh dialog that
     * takes its new title.
     */
    public void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void clearMemery() {

    }

    /**
     * studentID query parameter from the flag branch. ResourceDetailJsonHttpResponseHandler reads
     * it later and passes it on when it opens MyResourceDetails_New.
     */
    public String getStudentId;
    /**
     * flag query parameter from the same branch; the response handler compares it with "0" to
     * choose between the user's own copy and the public screen.
     */
    public String flagtwo;
    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no intent, so nothing is parsed.
        if (data == null) return;
        if (requestCode == QR_RESULT) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            // Kept in a field because the asynchronous response handler parses its query
            // parameters again after this method has returned.
            scanResultTwo = scanResult;
            /*************************************新扫码跳转规则*********************************/
            if (!TextUtil.isEmpty(scanResult)&&scanResult.contains("detail")){
                // This branch runs for a signed-in user whose yongHuId equals the userId
                // parameter, on a URL with no flag, and opens that user's own copy. For example,
                // ".../detail?id=7&userId=u1&resType=2" scanned by u1 opens MyResourceDetails_New
                // with type "2" and WoDeZiYuanId "7".
                if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getYongHuId() != null && MyApplication.getInstance().getUser_2().getYongHuId().equals(Uri.parse(scanResult).getQueryParameter("userId")) && TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("flag"))) {
                    if (!TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("resType"))){
                        MyResc myResc = new MyResc();
                        myResc.setWoDeZiYuanId(Uri.parse(scanResult).getQueryParameter("id"));
                        // resType must be numeric. Integer.parseInt throws NumberFormatException
                        // otherwise, and nothing in this method catches it.
                        myResc.setZiYuanLeiXing(Integer.parseInt(Uri.parse(scanResult).getQueryParameter("resType")));
                        startActivity(new Intent(getActivity(),MyResourceDetails_New.class)
                                .putExtra("type", Uri.parse(scanResult).getQueryParameter("resType"))
                                .putExtra("yongHuId",Uri.parse(scanResult).getQueryParameter("userId"))
                                .putExtra("myResces", myResc));
                    }else {

                        // Without resType, the type extra comes from the Dictionary value for
                        // "试卷", and ZiYuanLeiXing is set to 4 directly.
                        MyResc myResc = new MyResc();
                        myResc.setWoDeZiYuanId(Uri.parse(scanResult).getQueryParameter("id"));
                        myResc.setZiYuanLeiXing(4);
                        startActivity(new Intent(getActivity(),MyResourceDetails_New.class)
                                .putExtra("type", Dictionary.getZiyuanLeixingValue("试卷")+"")
                                .putExtra("yongHuId",Uri.parse(scanResult).getQueryParameter("userId"))
                                .putExtra("myResces", myResc));
                    }
                } else if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getYongHuId() != null && !TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("flag"))) {
                    if (!TextUtil.isEmpty(scanResult)&&scanResult.contains("detail")){
                        // A new handler is created for each request, and it reads flagtwo,
                        // getStudentId and scanResultTwo from this fragment when the response
                        // arrives.
                        resourceDetaildHandler = new ResourceDetailJsonHttpResponseHandler(this);
                        RequestParams params = new RequestParams();
                        if (MyApplication.getInstance().getUser_2() != null){
                            // saoMaYongHuId is the scanning user's id, sent next to the userId
                            // taken from the URL.
                            params.put("saoMaYongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
                        }
                        // Stored in fields rather than locals because the response handler needs
                        // them after this method returns.
                        flagtwo = Uri.parse(scanResult).getQueryParameter("flag");
                        getStudentId = Uri.parse(scanResult).getQueryParameter("studentID");
                        params.put("id",Uri.parse(scanResult).getQueryParameter("id"));
                        params.put("publicType",Uri.parse(scanResult).getQueryParameter("publicType"));
                        params.put("userId",Uri.parse(scanResult).getQueryParameter("userId"));
                        params.put("flag",flagtwo);
                        params.put("studentID",getStudentId);
                        String url = APPFINAL.saoMaHuoQuZiYuanXiangQing;
                        // Logs the full request as a URL with query string, built from the same
                        // params that are posted.
                        SysooLin.i(url + "?" + params.toString());
                        // The POST is asynchronous; navigation happens in
                        // ResourceDetailJsonHttpResponseHandler.onSuccess.
                        MyApplication.ahc.post(url, params, resourceDetaildHandler);
                    }
                }else {
                    // Reached when no user is signed in, or when a different user scans a URL
                    // without a flag. The query parameters go unchanged into
                    // Activity_ResourceDetail_New_Two's extras, and ziYuanLeiXing is added only
                    // when resType is present.
                    Intent intent = new Intent(getActivity(),Activity_ResourceDetail_New_Two.class);
                    if (!TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("resType"))){
                        intent.putExtra("ziYuanLeiXing", Integer.parseInt(Uri.parse(scanResult).getQueryParameter("resType")));
                    }
                    intent.putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE,true);
                    intent.putExtra(Activity_ResourceDetail_New_Two.NEWSCANCODERULE,true);
                    intent.putExtra(Activity_ResourceDetail_New_Two.ID_NEWSCANCODE,Uri.parse(scanResult).getQueryParameter("id"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.PUBLICTYPE_NEWSCANCODE,Uri.parse(scanResult).getQueryParameter("publicType"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.USRID_NEWSCANCODE, Uri.parse(scanResult).getQueryParameter("userId"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.WINDOWS_FLAG,Uri.parse(scanResult).getQueryParameter("flag"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.STUDENTID,Uri.parse(scanResult).getQueryParameter("studentID"));
                    startActivity(intent);
                }
            }else {
                // Non-URL codes are '&'-separated tokens, and the meaning depends on the position.
                // For example "talretix&beike&889&huiYuan&<id>" gives token 0 "talretix", token 1
                // "beike", token 3 the type and token 4 the code id. Each token is trimmed so that
                // stray spaces do not break the equals checks below.
                String[] strarray = scanResult.split("&");
                // Trims every token so that spaces around the separators do not break the equals
                // checks. For example, "talretix & beike" compares as "talretix" and "beike".
                for (int i = 0;i<strarray.length;i++){
                    strarray[i] = strarray[i].trim();
                }

                // The branches are tested in order and the first match wins. The length guards
                // ensure every index read in a branch exists, so "talretix&beike&x&huiYuan" with
                // four tokens skips the membership branches.
                if (strarray != null && strarray.length > 1) {
                    if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("beike") && strarray[3].equals("pinDaoHuiYuan")) {
                        // vipViaQrcode reads mErWeiMaId, so it has to be assigned before the call.
                        mErWeiMaId = strarray[4];
                        vipViaQrcode();
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("beike") && strarray[3].equals("huiYuan")) {
                        //兼容旧版会员二维码 talretix&beike&889&huiYuan&二维码id
                        mErWeiMaId = strarray[4];
                        vipViaQrcodeOld();
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuStudent")) {
                        // For "talretix&3&huoQuStudent&p1&s1", parentId becomes "p1" and studentId
                        // becomes "s1"; getStudentInfo sends both.
                        parentId = strarray[3];
                        studentId = strarray[4];
                        getStudentInfo();

                        //家长信息二维码
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuParent")) {
                        // Token 4 must equal today's date formatted as yyyy-MM-dd in the device's
                        // default time zone. A code made on an earlier day, or one with an empty
                        // date, gets only a toast and sends no request.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (TextUtil.isEmpty(strarray[4]) || !strarray[4].equals(sdf.format(new Date()))) {
                            Toast.makeText(getContext(), "二维码已失效", Toast.LENGTH_SHORT).show();
                        } else {
                            parentId = strarray[3];
                            parentAndStudentInfo();
                        }

                    } else if (strarray.length > 5 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuParentWitnRelationship")) {
                        // Same date check as the parent code, but the date is token 5, because
                        // token 4 here holds the relationship.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (TextUtil.isEmpty(strarray[5]) || !strarray[5].equals(sdf.format(new Date()))) {
                            Toast.makeText(getContext(), "二维码已失效", Toast.LENGTH_SHORT).show();
                        } else {
                            parentId = strarray[3];
                            relationship = strarray[4];
                            parentAndStudentInfo();
                        }

                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("one_backend") && strarray[3].equals("chongZhiKa")) {
                        //充值卡二维码
                        if (!TextUtils.isEmpty(strarray[4])) {
                            // chongZhiKaId must be set before jiHuoChongZhiKa reads it; an empty
                            // token 4 skips the request silently.
                            chongZhiKaId = strarray[4];
                            jiHuoChongZhiKa();
                        }
                    } else if (strarray[0].equals("tv")) {     //TV显示
                        if (strarray[1].equals("1")) {
                            if (!CheckLogin.checkLogin(getActivity())) {
                                // qrcode_login is always true here, because this block runs only
                                // when token 1 is "1". Token 2 equal to "0" means not expired, and
                                // any other value means expired.
                                boolean qrcode_login = strarray[1].equals("1") ? true : false;
                                boolean expire = strarray[2].equals("0") ? false : true;
                                QRCodeEntity qrCodeEntity = new QRCodeEntity();
                                qrCodeEntity.setExpire(expire);
                                qrCodeEntity.setQrcode_login(qrcode_login);
                                // Tokens 3 to 5 are read without a length check, so a tv login
                                // code needs at least six tokens, and the role must be an integer.
                                qrCodeEntity.setRole(Integer.parseInt(strarray[3]));
                                qrCodeEntity.setTime(strarray[4]);
                                qrCodeEntity.setUuid(strarray[5]);
                                // The entity is serialized to JSON, the same form the JSON branch
                                // below hands to _QRLogin_Activity under "result".
                                startActivity(new Intent(getActivity(), _QRLogin_Activity.class).putExtra("result", JSON.toJSONString(qrCodeEntity)));
                            }
                        } else {
                            // Any other tv code shows its raw text.
                            startActivity(new Intent(getActivity(), _QRCodeResultActivity.class).putExtra("result", scanResult.toString()));
                        }

                    } else if (scanResult.contains("kocla&beike&0&dati&") && strarray.length > 8) {
                        // The answer-sheet code is matched on its prefix in the whole string.
                        // Fields are then read by position: token 2 is the market resource id, 7
                        // is the own resource id, 8 is the answer state and 9, when present, is
                        // the owner user id.
                        String ziyuanId = strarray[7];
                        int ziyuanLeixing = Dictionary.getZiyuanLeixingValue("试卷");
                        String shiJuanDaTiZhuangTai = strarray[8];
                        // Token 9 is optional. When it is absent, yongHuid is null and the code
                        // always opens the market resource.
                        String yongHuid = strarray.length > 9 ? strarray[9] : null;
                        if (yongHuid != null && MyApplication.getInstance().getUser_2() != null && yongHuid.equals(MyApplication.getInstance().getUser_2().getYongHuId())) {
                            MyResc myResc = new MyResc();
                            myResc.setWoDeZiYuanId(ziyuanId);
                            // The answer state must be an integer string; Integer.valueOf throws
                            // on anything else.
                            myResc.setShiJuanDaTiZhuangTai(Integer.valueOf(shiJuanDaTiZhuangTai));
                            startActivity(new Intent(getActivity(), MyResourceDetails_New.class)
                                    .putExtra("type", Dictionary.getZiyuanLeixingValue("试卷") + "")
                                    .putExtra("yongHuId", yongHuid)
                                    .putExtra("myResces", myResc));
                        } else {
                            // When the scanner is not the owner, token 2 opens the market
                            // resource, and the owner id, which may be null, is passed as
                            // shiYongRenId.
                            String shiChangZiYuanId = strarray[2];
                            startActivity(new Intent(getActivity(), Activity_ResourceDetail_New_Two.class)
                                    .putExtra("rid", shiChangZiYuanId)
                                    .putExtra("shiYongRenId", yongHuid)
                                    .putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE,true)
                            );
                        }
                    } else {
                        // Fallback for codes that match none of the formats above: they count as
                        // resource codes only when tokens 0 and 1 both parse as integers.
                        // "12&34&abc" opens rid "abc", "12&34" opens the fixed rid literal, and
                        // "ab&cd" shows the raw text.
                        boolean isResource = true;
                        try {
                            Integer.parseInt(strarray[0]);
                            Integer.parseInt(strarray[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isResource = false;
                        }
                        if (isResource) {
                            if (strarray.length >= 3) {
                                startActivity(new Intent(getActivity(), Activity_ResourceDetail_New_Two.class)
                                        .putExtra("rid", strarray[2]));
                            } else {
                                startActivity(new Intent(getActivity(), Activity_ResourceDetail_New_Two.class)
                                        .putExtra("rid", "123456eef"));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), _QRCodeResultActivity.class).putExtra("result", scanResult));
                        }

                    }
                } else {
                    //处理多余的空格
                    String resultTmp = scanResult.trim();
                    // Reached when splitting gave one token, that is, text with no '&' between
                    // non-empty parts.
                    try {
                        // Non-JSON text makes parseObject throw, and the catch below then treats
                        // the text as a possible web address.
                        QRCodeEntity data2 = JSON.parseObject(resultTmp, QRCodeEntity.class);
                        if (data2.isQrcode_login()) {
                            //二维码为登录相关
                            if (!CheckLogin.checkLogin(getActivity()))
                                startActivity(new Intent(getActivity(), _QRLogin_Activity.class).putExtra("result", resultTmp));
                        } else {
                            //非登录相关
                            startActivity(new Intent(getActivity(), _QRCodeResultActivity.class).putExtra("result", resultTmp));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only text that RegularUtil.isURL accepts is opened in a browser;
                        // anything else is shown as raw text.
                        if (RegularUtil.isURL(resultTmp)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            if (!resultTmp.startsWith("http://") && !resultTmp.startsWith("https://")) {
                                resultTmp = "http://" + resultTmp;
                            }
                            Uri content_url = Uri.parse(resultTmp.trim());
                            intent.setData(content_url);
                            // When no installed app handles the VIEW intent, startActivity throws,
                            // and the untrimmed scanResult is shown instead.
                            try {
                                startActivity(intent);
                            } catch (Exception e1) {
                                startActivity(new Intent(getActivity(), _QRCodeResultActivity.class).putExtra("result", scanResult));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), _QRCodeResultActivity.class).putExtra("result", resultTmp));
                        }
                    }

                }
            }

        }

    }

    /**
     * Handles the POST from the flag branch. Its navigation depends on the outer fields flagtwo,
     * getStudentId and scanResultTwo as they are when the response arrives.
     */
    private class ResourceDetailJsonHttpResponseHandler extends JsonHttpResponseHandler {
        BaseQrcodeFragment  main;

        public ResourceDetailJsonHttpResponseHandler(BaseQrcodeFragment  main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            if (main != null) {
                try {
                    SysooLin.i(response.toString());
                    // getString throws JSONException when "code" is missing, and the catch below
                    // then shows nothing. The own-copy path needs code "1", a non-empty
                    // woDeZiYuanId and flagtwo equal to "0".
                    if (response.getString("code").equals("1")&&response.has("woDeZiYuanId")&&flagtwo.equals("0")&&!TextUtil.isEmpty(response.getString("woDeZiYuanId"))){
                        // A user who signed out while the request was pending is sent to
                        // LoginActivity instead.
                        if (MyApplication.getInstance().getUser_2() == null){
                            startActivity(new Intent(main.getContext(), LoginActivity.class));
                        }else {

                            Intent intent = new Intent(main.getContext(),MyResourceDetails_New.class);
                            MyResc myResc = new MyResc();
                            myResc.setWoDeZiYuanId(response.getString("woDeZiYuanId"));
                            intent.putExtra("myResces",myResc);
                            intent.putExtra("type","4");
                            intent.putExtra("flag",flagtwo);
                            intent.putExtra("studentID",getStudentId);
                            startActivity(intent);
                        }
                    }else if (response.getString("code").equals("1")){
                        //成功
                        Intent intent = new Intent(main.getContext(),Activity_ResourceDetail_New_Two.class);
                        // The URL parameters in this block come from scanResultTwo, the scanned
                        // URL that onActivityResult kept; a later scan overwrites it.
                        if (!TextUtil.isEmpty(Uri.parse(scanResultTwo).getQueryParameter("resType"))){
                            intent.putExtra("ziYuanLeiXing", Integer.parseInt(Uri.parse(scanResultTwo).getQueryParameter("resType")));
                            Log.e(TAG, "onActivityResult: 5" );
                        }
                        intent.putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE,true);
                        intent.putExtra(Activity_ResourceDetail_New_Two.NEWSCANCODERULE,true);
                        intent.putExtra(Activity_ResourceDetail_New_Two.ID_NEWSCANCODE,Uri.parse(scanResultTwo).getQueryParameter("id"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.PUBLICTYPE_NEWSCANCODE,Uri.parse(scanResultTwo).getQueryParameter("publicType"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.USRID_NEWSCANCODE, Uri.parse(scanResultTwo).getQueryParameter("userId"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.WINDOWS_FLAG,Uri.parse(scanResultTwo).getQueryParameter("flag"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.STUDENTID,Uri.parse(scanResultTwo).getQueryParameter("studentID"));
                        // flag and studentID are also saved to shared preferences under the keys
                        // "flag" and "studentid", so screens that do not get the intent can read
                        // them.
                        SharedPreUtils share = new SharedPreUtils(main.getContext());
                        share.putSharedPreString("flag",Uri.parse(scanResultTwo).getQueryParameter("flag"));
                        share.putSharedPreString("studentid",Uri.parse(scanResultTwo).getQueryParameter("studentID"));
                        startActivity(intent);
                        Log.e(TAG, "onActivityResult: 6" );
                    }else if (response.getString("code").equals("-3")){
                        if(response.optString("message").equals("资源已下架")){
                            SuperToastManager.makeText(main.getContext(),"该资源已下架",Toast.LENGTH_SHORT).show();
                        }else{
                            startActivity(new Intent(main.getContext(),Activity_ScanCode.class).putExtra("yongHuId",response.optString("shiYongRenId")).putExtra("yongHuMing",response.optString("shiYongRenYongHuMing")).putExtra("niCheng",response.optString("shiYongRenNiCheng")).putExtra("beiZhuMing",response.optString("beiZhuMing")).putExtra("shiYongRenTouXiang",response.optString("shiYongRenTouXiang")).putExtra("isHaoYou",response.optInt("isHaoYou")).putExtra("message",response.optString("message")));
                        }
                    }else {
                        //失败
                        SuperToastManager.makeText(main.getContext(),response.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only calls super, so a failed request gives the user no feedback from this handler.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    public String scanResultTwo;

    private ResourceDetailJsonHttpResponseHandler resourceDetaildHandler;
    MarketList resourceInfo;
    JiHuoChongZhiKaHandler jiHuoChongZhiKaHandler;
    private MarketResDetailInfo marketResDetailInfo;

    /**
     * 激活充值卡
     */
    private void jiHuoChongZhiKa() {
        RequestParams rp = new RequestParams();
        rp.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
        rp.put("chongZhiKaId", chongZhiKaId);
        MyApplication.ahc.post(APPFINAL.URL_JIHUO_CHONGZHIKA, rp, jiHuoChongZhiKaHandler);

    }

    /**
     * Handles the jiHuoChongZhiKa POST: code "1" opens ActivateSuccessActivity with the orderMoney
     * and keYongJinE strings, and any other code shows the server message.
     */
    private class JiHuoChongZhiKaHandler extends JsonHttpResponseHandler{

        SoftReference<BaseQrcodeFragment> main;

        public JiHuoChongZhiKaHandler(BaseQrcodeFragment  fragment) {
            this.main = new SoftReference<BaseQrcodeFragment> (fragment);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // optString gives "" for a missing key, so a response without a code takes the toast
            // branch.
            String code = response.optString("code");
            String msg = response.optString("message");
            if("1".equals(code)){
                startActivity(new Intent(getActivity(), ActivateSuccessActivity.class)
                        .putExtra("orderMoney",response.optString("orderMoney"))
                        .putExtra("keYongJinE",response.optString("keYongJinE")));
            } else {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Network failures show a fixed toast.
            Toast.makeText(getContext(), "激活失败", Toast.LENGTH_SHORT).show();
        }
    }

    /*************************************会员卡逻辑********************************************/

    @Override
    public void vipViaQrcode() {
        // Sends the signed-in user's id with the mErWeiMaId taken from token 4. Results return
        // through onVipCodeSuccess, onVipCodeError or onVipCodeFailure.
        mPresent.vipViaQrcode(MyApplication.getInstance().getUser_2().getYongHuId(), mErWeiMaId);
    }

    @Override
    public void vipViaQrcodeOld() {
        // The older code format goes to the presenter's Old call, whose results come back through
        // the Old callbacks.
        mPresent.vipViaQrcodeOld(MyApplication.getInstance().getUser_2().getYongHuId(), mErWeiMaId);
    }

    /**
     * The cast is unconditional here, so the host activity must be a BaseActivity whenever the
     * presenter calls showLoading.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showProgress("", true);
    }

    /**
     * An error from the server hides the progress and opens VipFailedActivity with the message.
     */
    @Override
    public void onVipCodeError(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
        getActivity().startActivity(new Intent(getActivity(), VipFailedActivity.class).putExtra("Message", message));
    }

    @Override
    public void onVipCodeSuccess(VipSuccessInfo resulst) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
        // The new format passes PinDaoMingCheng as VipName; the Old success below passes
        // HuiYuanMingCheng instead.
        getActivity().startActivity(new Intent(getActivity(), VipSucceedActivity.class).putExtra("VipName", resulst.getPinDaoMingCheng()).putExtra("VipTime", resulst.getHuiYuanQiXian()).putExtra("VipViaQrcode", true));
    }

    /**
     * A network failure keeps the progress visible and changes its text, passing 1000 to
     * changeProgressText, rather than dismissing it.
     */
    @Override
    public void onVipCodeFailure(Throwable throwable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeProgressText("网络异常", 1000);
        }
    }

    /**
     * Same handling as onVipCodeError, for codes in the older format.
     */
    @Override
    public void onVipCodeErrorOld(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
        getActivity().startActivity(new Intent(getActivity(), VipFailedActivity.class).putExtra("Message", message));
    }

    /**
     * Same as onVipCodeSuccess, except that VipName comes from getHuiYuanMingCheng.
     */
    @Override
    public void onVipCodeSuccessOld(VipSuccessInfo resulst) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
        getActivity().startActivity(new Intent(getActivity(), VipSucceedActivity.class).putExtra("VipName", resulst.getHuiYuanMingCheng()).putExtra("VipTime", resulst.getHuiYuanQiXian()).putExtra("VipViaQrcode", true));
    }

    /**
     * Same handling as onVipCodeFailure, for codes in the older format.
     */
    @Override
    public void onVipCodeFailureOld(Throwable throwable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeProgressText("网络异常", 1000);
        }
    }

    /*************************************家长逻辑********************************************/

    private void getStudentInfo() {
        // Sends the signed-in user's yongHuMing with parentId and studentId from the scan;
        // getUser_2() must not be null.
        Map<Object, Object> kocladata = new HashMap<>();
        kocladata.put("ruankuUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        kocladata.put("parentId", parentId);
        kocladata.put("studentId", studentId);
        // Goes through FileUpload with the application cookie store rather than MyApplication.ahc.
        // Its callback parses the body into ParentAndStudentInfo.
        FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata, APPFINAL.URL_STUDENTS_INFO, new FileUploadCallBack() {

            @Override
            public void onSucceed(CookieStore cookies, String response) {
                CLog.i(TAG, response);
                ParentAndStudentInfo result = JSON.parseObject(response, ParentAndStudentInfo.class);
                // Code 0 means success and opens the detail screen; any other code shows the
                // server's msg in a long toast.
                if (result.getCode() == 0) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).dismissProgress();
                    }
                    getActivity().startActivity(new Intent(getActivity(), ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", result));
                } else {
                    CLog.i(TAG, "onError");
                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            // Both onError and onFailed show the same fixed toast; only the log line differs.
            @Override
            public void onError(int errorCode, Exception exception) {
                CLog.i(TAG, "onError");
                Toast.makeText(getActivity(), "扫码失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int errorCode) {
                CLog.i(TAG, "onFailed");
                Toast.makeText(getActivity(), "扫码失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void parentAndStudentInfo() {
        // Builds the request for either parent code: type is always 3, and relationship is added
        // only when it is non-empty.
        Map<Object, Object> kocladata = new HashMap<>();
        kocladata.put("ruankuUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        kocladata.put("parentId", parentId);
        if (!TextUtil.isEmpty(relationship)) {
            kocladata.put("relationship", relationship);
        }
        kocladata.put("type", 3);

        FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata, APPFINAL.URL_PARENTS_STUDENTS_INFO, new FileUploadCallBack() {

            @Override
            public void onSucceed(CookieStore cookies, String response) {
                CLog.i(TAG, response);
                ParentAndStudentInfo result = JSON.parseObject(response, ParentAndStudentInfo.class);
                if (result.getCode() == 0) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).dismissProgress();
                    }
                    // relationship is also passed as an extra, and it is "" when the code had
                    // none.
                    getActivity().startActivity(new Intent(getActivity(), ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", result).putExtra("relationship",relationship));
                } else {
                    CLog.i(TAG, "onError");
                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            // As in getStudentInfo, transport errors and failures get the same fixed toast.
            @Override
            public void onError(int errorCode, Exception exception) {
                CLog.i(TAG, "onError");
                Toast.makeText(getActivity(), "扫码失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int errorCode) {
                CLog.i(TAG, "onFailed");
                Toast.makeText(getActivity(), "扫码失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Presenter callback: shows the error through the host's progress text instead of dismissing
     * the progress.
     */
    @Override
    public void onGetDataError(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeProgressText("获取失败", 1000);
        }
    }

    /**
     * Opens the same detail screen as the FileUpload paths, but without the relationship extra.
     */
    @Override
    public void onGetDataSuccess(ParentAndStudentInfo resulst) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
        getActivity().startActivity(new Intent(getActivity(), ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", resulst));
    }

    /**
     * A network failure keeps the progress visible and changes its text, as in onVipCodeFailure.
     */
    @Override
    public void onGetDataFailure(Throwable throwable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).changeProgressText("网络异常", 1000);
        }
    }
}
