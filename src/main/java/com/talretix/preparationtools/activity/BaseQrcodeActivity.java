package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketList;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.QRCodeEntity;
import com.talretix.preparationtools.entity.VipSuccessInfo;
import com.talretix.preparationtools.fragment.BaseQrcodeFragment;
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

@SuppressWarnings("deprecation")
public abstract class BaseQrcodeActivity extends BaseActivity implements IVipQrcodeView {

    /**
     * Starts as a fixed class name; onCreate replaces it with the runtime subclass's simple name,
     * so log lines name the concrete activity.
     */
    protected String TAG = BaseQrcodeFragment.class.getSimpleName();
    /**
     * Dialog owned by showProgressDialog and dismissProgressDialog; it is separate from the
     * progress UI that the callbacks below drive through BaseActivity's showProgress,
     * dismissProgress and changeProgressText.
     */
    private CustomProgressDialog pd = null;
    /**
     * Created in onCreate with this activity as its view, so it is null until then; vipViaQrcode
     * and vipViaQrcodeOld call through it.
     */
    protected VipQrcodePresenterImpl mPresent;
    /**
     * QR id taken from field [4] of a pinDaoHuiYuan or huiYuan scan, stored before vipViaQrcode or
     * vipViaQrcodeOld reads it.
     */
    protected String mErWeiMaId;
    /**
     * Request code the scanning screen's result must carry for onActivityResult to handle it.
     */
    protected int QR_RESULT = 26;
    protected int XUE_DUAN_RESULT = 30;

    // 新增扫码规则参数
    public String scanResultTwo;// 扫码结果
    /**
     * flag and studentID query values of the link that triggered the resource-detail POST. They
     * are set just before the request so ResourceDetailJsonHttpResponseHandler can read them, and
     * flagtwo is non-empty whenever that request is sent.
     */
    public String flagtwo;
    private ResourceDetailJsonHttpResponseHandler resourceDetaildHandler;
    MarketList resourceInfo;
    public String getStudentId;
    /**
     * Set from field [3] by the huoQuStudent, huoQuParent and huoQuParentWitnRelationship scans
     * before getStudentInfo or parentAndStudentInfo reads it.
     */
    protected String parentId;
    /**
     * Set only by the huoQuStudent scan, from field [4].
     */
    protected String studentId;
    //    扫码关系
    protected String relationship="";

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
        TAG = this.getClass().getSimpleName();
        // The presenter and the card handler are built here, so the scan branches that use them
        // rely on onCreate having run first.
        mPresent = new VipQrcodePresenterImpl(this);
        jiHuoChongZhiKaHandler = new JiHuoChongZhiKaHandler(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Empty and without super, so the back action does not finish the activity from here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showProgressDialog(String message) {
        // The message is applied only when a new dialog is created; while pd is non-null, later
        // calls just show it again with its first message. dismissProgressDialog clears pd, so the
        // next call builds a fresh dialog.
        if (pd == null) {
            pd = CustomProgressDialog.createDialog(this);
            pd.setMessage(message);
        }
        pd.setCanceledOnTouchOutside(true);
        pd.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    public void clearMemery() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (null != data &&requestCode == QR_RESULT) {
            // Only a result for request QR_RESULT with non-null data is handled; the scanned text
            // is read from the "result" extra.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            // Kept so ResourceDetailJsonHttpResponseHandler can reparse the query parameters of
            // this same link when the server answers.
            scanResultTwo = scanResult;
            SysooLin.i("scanResult" + scanResult);
            // Results containing "detail" are treated as links whose query parameters (id, userId,
            // flag, resType, publicType, studentID) choose the case; all other text goes to the
            // '&' format and JSON/URL handling below.
            if (!TextUtil.isEmpty(scanResult) && scanResult.contains("detail")) {
                Log.e(TAG, "onActivityResult: 1");
                // First case: a user is signed in, the link's userId equals that user's id, and
                // flag is absent or empty. The link points at the user's own resource, so the
                // detail screen opens directly without a server call.
                if ((MyApplication.getInstance().getUser_2() != null )&&(MyApplication.getInstance().getUser_2().getYongHuId() != null &&(MyApplication.getInstance().getUser_2().getYongHuId().equals(Uri.parse(scanResult).getQueryParameter("userId")))&&(TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("flag"))))) {

                    // When resType is present, it is parsed as an int for the resource type and
                    // also passed as the "type" extra; parseInt requires it to be numeric.
                    if (!TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("resType"))) {
                        //打开资源详情
                        MyResc myResc=new MyResc();
                        myResc.setWoDeZiYuanId(Uri.parse(scanResult).getQueryParameter("id"));
                        myResc.setZiYuanLeiXing(Integer.parseInt(Uri.parse(scanResult).getQueryParameter("resType")));
                        startActivity(new Intent(this, MyResourceDetails_New.class)
                                .putExtra("type", Uri.parse(scanResult).getQueryParameter("resType"))
                                .putExtra("yongHuId", Uri.parse(scanResult).getQueryParameter("userId"))
                                .putExtra("myResces", myResc));
                        Log.e(TAG, "onActivityResult: 2");

                    } else {
                        // Without resType, the type falls back to 4 on the MyResc and to the
                        // dictionary value for 试卷 on the "type" extra.
                        MyResc myResc=new MyResc();
                        myResc.setWoDeZiYuanId(Uri.parse(scanResult).getQueryParameter("id"));
                        myResc.setZiYuanLeiXing(4);
                        startActivity(new Intent(this, MyResourceDetails_New.class)
                                .putExtra("type", ""+Dictionary.getZiyuanLeixingValue("试卷"))
                                .putExtra("yongHuId", Uri.parse(scanResult).getQueryParameter("userId"))
                                .putExtra("myResces", myResc));
                        Log.e(TAG, "onActivityResult: 3");

                    }

                } else if ((MyApplication.getInstance().getUser_2() != null )&&(MyApplication.getInstance().getUser_2().getYongHuId() != null &&(!TextUtil.isEmpty(Uri.parse(scanResult).getQueryParameter("flag"))))){
                    // Second case: a signed-in user with an id and a non-empty flag. The detail is
                    // fetched from the server first, and ResourceDetailJsonHttpResponseHandler
                    // decides which screen opens.
                    if (!TextUtil.isEmpty(scanResult)) {//判断查看详情
                        if (scanResult.contains("detail")) {//判断路径是否合法  符合
                            resourceDetaildHandler = new ResourceDetailJsonHttpResponseHandler(this);
                            RequestParams params = new RequestParams();
                            if (MyApplication.getInstance().getUser_2() != null) {//判断条件是否有登录用户，有-返回值
                                params.put("saoMaYongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                            }
                            // flagtwo and getStudentId are stored before posting because the
                            // response handler reads them later.
                            flagtwo  =Uri.parse(scanResult).getQueryParameter("flag");
                            getStudentId = Uri.parse(scanResult).getQueryParameter("studentID");
                            params.put("id", Uri.parse(scanResult).getQueryParameter("id"));
                            params.put("publicType", Uri.parse(scanResult).getQueryParameter("publicType"));
                            params.put("userId", Uri.parse(scanResult).getQueryParameter("userId"));
                            params.put("flag",  flagtwo);
                            params.put("studentID", getStudentId);
                            String url = APPFINAL.saoMaHuoQuZiYuanXiangQing;
                            SysooLin.i(url + "?" + params.toString());
                            // Asynchronous: onActivityResult returns at once, and the reply
                            // arrives in resourceDetaildHandler.
                            MyApplication.ahc.post(url, params, resourceDetaildHandler);
                        }
                    }

                }else {
                    // Third case: no signed-in user (or one without an id), or a link for a
                    // different user with no flag. Nothing is fetched; the link's values go as
                    // extras to Activity_ResourceDetail_New_Two.
                    Log.e(TAG, "onActivityResult: 4");
                    Intent intent=new Intent(this, Activity_ResourceDetail_New_Two.class);
                    if (!TextUtil.isEmpty( Uri.parse(scanResult).getQueryParameter("resType"))){
                        // resType is optional here; when present it must parse as an int.
                        intent.putExtra("ziYuanLeiXing",Integer.parseInt(Uri.parse(scanResult).getQueryParameter("resType")));
                        Log.e(TAG, "onActivityResult: 5");
                    }
                    intent.putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE, true);
                    intent.putExtra(Activity_ResourceDetail_New_Two.NEWSCANCODERULE, true);
                    intent.putExtra(Activity_ResourceDetail_New_Two.ID_NEWSCANCODE,Uri.parse(scanResult).getQueryParameter("id"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.PUBLICTYPE_NEWSCANCODE,Uri.parse(scanResult).getQueryParameter("publicType"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.USRID_NEWSCANCODE,Uri.parse(scanResult).getQueryParameter("userId"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.WINDOWS_FLAG,Uri.parse(scanResult).getQueryParameter("flag"));
                    intent.putExtra(Activity_ResourceDetail_New_Two.STUDENTID,Uri.parse(scanResult).getQueryParameter("studentID"));
                    // flag and studentID are also saved under the "flag" and "studentid" keys in
                    // shared preferences.
                    SharedPreUtils share =new SharedPreUtils(this);
                    share.putSharedPreString("flag",Uri.parse(scanResult).getQueryParameter("flag"));
                    share.putSharedPreString("studentid",Uri.parse(scanResult).getQueryParameter("studentID"));
                    startActivity(intent);
                    Log.e(TAG, "onActivityResult: 6");
                }
            } else {
                // Non-link formats are '&'-separated, e.g. "talretix&3&huoQuStudent&P1&S1" becomes
                // ["talretix","3","huoQuStudent","P1","S1"]. Trimming lets padded fields still match.
                String[] strarray = scanResult.split("&");
                for (int i = 0; i < strarray.length; i++) {
                    strarray[i] = strarray[i].trim();
                }
                // split never returns null, and a result with no '&' gives length 1, which goes to
                // the JSON/URL handling. The "talretix&…" branches below check the length before
                // indexing [3], [4], [5] or beyond.
                if (null != strarray && strarray.length > 1) {
                    // The pinDaoHuiYuan and huiYuan scans share one layout,
                    // talretix&beike&…&kind&id, and field [2] is not checked. The id goes to
                    // mErWeiMaId, then the new or old VIP call runs.
                    if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("beike") && strarray[3].equals("pinDaoHuiYuan")) {
                        mErWeiMaId = strarray[4];
                        vipViaQrcode();
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("beike") && strarray[3].equals("huiYuan")) {//旧
                        mErWeiMaId = strarray[4];
                        vipViaQrcodeOld();
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuStudent")) {

                        //  用于家长与学生关系界面扫描
                        //    talretix&3&huoQuStudent&家长ID&学生ID
                        parentId = strarray[3];
                        // Both ids are stored for getStudentInfo, which reads them from the fields
                        // rather than from parameters.
                        studentId = strarray[4];
                        getStudentInfo();
                    } else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuParent")) {
                        //新扫码规则
                        //  获取parentId （scanResult.split("&")）
                        //    talretix&3&huoQuParent&家长ID&yyyy-MM-dd
                        Log.d("parentId", strarray[3]);

                        // The code is valid only on the day written in field [4]. It must equal
                        // today's date formatted as yyyy-MM-dd in the device's default time zone;
                        // for example, a code carrying yesterday's date shows the expired toast.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (!TextUtil.isEmpty(strarray[4]) && strarray[4].equals(sdf.format(new Date()))) {
                            parentId = strarray[3];
                            parentAndStudentInfo();
                        } else {
                            showToast("二维码已失效");
                        }
                    }
                    //带关系的扫码规则
                    else if (strarray.length > 5 && strarray[0].equals("talretix") && strarray[1].equals("3") && strarray[2].equals("huoQuParentWitnRelationship")) {
                        //    talretix&3&huoQuParentWitnRelationship&家长ID&关系&yyyy-MM-dd
                        Log.d("parentId", strarray[3]);

                        // The same same-day check applies, but the date sits in field [5] because
                        // field [4] carries the relationship, which is stored for
                        // parentAndStudentInfo to send.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        if (!TextUtil.isEmpty(strarray[5]) && strarray[5].equals(sdf.format(new Date()))) {
                            parentId = strarray[3];
                            relationship = strarray[4];
                            parentAndStudentInfo();
                        } else {
                            showToast("二维码已失效");
                        }
                    }/*充值卡*/else if (strarray.length > 4 && strarray[0].equals("talretix") && strarray[1].equals("one_backend") && strarray[3].equals("chongZhiKa")) {
                        // An empty card id in field [4] does nothing; otherwise the id is stored
                        // for jiHuoChongZhiKa to read.
                        if (!TextUtils.isEmpty(strarray[4])) {
                            chongZhiKaId = strarray[4];
                            jiHuoChongZhiKa();
                        }
                    }
                    /*电视端二维码*/
                    else if (strarray[0].equals("tv")) {
                        // TV codes whose field [1] is "1" become a QRCodeEntity built from fields
                        // [2] to [5] and open the QR login screen, but only when
                        // CheckLogin.checkLogin returns false. Other TV codes show the raw text in
                        // _QRCodeResultActivity.
                        if (strarray[1].equals("1")) {
                            if (!CheckLogin.checkLogin(this)) {
                                String result = scanResult;
                                boolean qrcode_login;
                                if (strarray[1].equals("1")) {
                                    qrcode_login = true;
                                } else {
                                    qrcode_login = false;
                                }
                                boolean expire;
                                // Only a literal "0" in field [2] means not expired; any other
                                // value sets expire.
                                if (strarray[2].equals("0")) {
                                    expire = false;
                                } else {
                                    expire = true;
                                }
                                QRCodeEntity qrCodeEntity = new QRCodeEntity();
                                qrCodeEntity.setExpire(expire);
                                qrCodeEntity.setQrcode_login(qrcode_login);
                                // Field [3] must be numeric for the role. The entity is then
                                // serialized with fastjson, so the login screen receives the same
                                // JSON form that the no-'&' path below passes on.
                                qrCodeEntity.setRole(Integer.parseInt(strarray[3]));
                                qrCodeEntity.setTime(strarray[4]);
                                qrCodeEntity.setUuid(strarray[5]);
                                result = JSON.toJSONString(qrCodeEntity);
                                startActivity(new Intent(this, _QRLogin_Activity.class).putExtra("result", result));
                            }
                        } else {
                            startActivity(new Intent(this, _QRCodeResultActivity.class).putExtra("result", scanResult.toString()));
                        }
                    }
                    /*商城试卷*/
                    else if (strarray.length > 8 && scanResult.contains("kocla&beike&0&dati&")) {
                        // Market paper and evaluation codes need at least nine fields because
                        // saoMaShiJuanTiaoZhuang reads [7] and [8]; the number passed selects
                        // which field becomes the market resource id.
                        saoMaShiJuanTiaoZhuang(strarray, 1);
                    }
                    /*商城测評*/
                    else if (strarray.length > 8 && scanResult.contains("talretix&beike&0&ceping&")) {
                        saoMaShiJuanTiaoZhuang(strarray, 2);
                    } else {
                        // Fallback: when fields [0] and [1] both parse as ints, the code is
                        // treated as a resource code; otherwise the raw text is shown. This branch
                        // always has at least two fields, so [0] and [1] exist.
                        boolean isResource;
                        try {
                            Integer.parseInt(strarray[0]);
                            Integer.parseInt(strarray[1]);
                            isResource = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            isResource = false;
                        }
                        if (isResource) {
                            // The resource id is field [2]. For example, "12&3&abc" opens rid
                            // "abc", while the two-field "12&3" opens the detail screen with the
                            // fixed rid literal below.
                            if (strarray.length >= 3) {
                                startActivity(new Intent(this, Activity_ResourceDetail_New_Two.class).putExtra("rid", strarray[2]));
                            } else {
                                startActivity(new Intent(this, Activity_ResourceDetail_New_Two.class).putExtra("rid", "123456eef"));
                            }
                        } else {
                            startActivity(new Intent(this, _QRCodeResultActivity.class).putExtra("result", scanResult));
                        }
                    }
                } else {
                    // No '&': the trimmed text is first read as QRCodeEntity JSON. Any exception,
                    // whether from parsing or from reading the parsed object, drops to the URL
                    // check in the catch block.
                    String resultTmp = scanResult.trim();
                    try {
                        QRCodeEntity qreCode = JSON.parseObject(resultTmp, QRCodeEntity.class);
                        // Login codes open _QRLogin_Activity only when CheckLogin.checkLogin
                        // returns false; other parsed codes go to the result screen.
                        if (qreCode.isQrcode_login()) {
                            if (!CheckLogin.checkLogin(this)) {
                                startActivity(new Intent(this, _QRLogin_Activity.class).putExtra("result", resultTmp));
                            }
                        } else {
                            startActivity(new Intent(this, _QRCodeResultActivity.class).putExtra("result", resultTmp));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (RegularUtil.isURL(resultTmp)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            if (!resultTmp.startsWith("http://") && !resultTmp.startsWith("https://")) {
                                resultTmp = "http://" + resultTmp;
                            }
                            Uri content_url = Uri.parse(resultTmp.trim());
                            intent.setData(content_url);
                            // If no app handles the view intent, startActivity throws, and the
                            // original scan text is shown in the result screen instead.
                            try {
                                startActivity(intent);
                            } catch (Exception e1) {
                                startActivity(new Intent(this, _QRCodeResultActivity.class).putExtra("result", scanResult));
                            }
                        } else {
                            startActivity(new Intent(this, _QRCodeResultActivity.class).putExtra("result", resultTmp));
                        }
                    }
                }
            }
        }
    }

    /**
     * Built in onCreate and reused for every card activation post.
     */
    JiHuoChongZhiKaHandler jiHuoChongZhiKaHandler;
    /**
     * Card id from field [4] of a chongZhiKa scan, stored before jiHuoChongZhiKa reads it.
     */
    private String chongZhiKaId;

    /** Opens login and answers true when nobody is signed in; the scan's action then stops. */
    private boolean openLoginWhenSignedOut() {
        if (MyApplication.getInstance().getUser_2() != null) {
            return false;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return true;
    }

    /**
     * Requires a signed-in user; without one, login opens instead. Card id
     * "chongZhiKaId" is read from the field set by the scan.
     */
    private void jiHuoChongZhiKa() {
        if (openLoginWhenSignedOut()) {
            return;
        }
        RequestParams params = new RequestParams();

        // The signed-in user's yongHuMing and the card id are posted through the shared async
        // client, and jiHuoChongZhiKaHandler handles the reply.
        params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
        params.put("chongZhiKaId", chongZhiKaId);
        MyApplication.ahc.post(APPFINAL.URL_JIHUO_CHONGZHIKA, params, jiHuoChongZhiKaHandler);
    }

    /**
     * Uses the parentId/studentId fields set by the huoQuStudent scan. Requires a signed-in user;
     * without one, login opens instead.
     */
    private void getStudentInfo() {
        if (openLoginWhenSignedOut()) {
            return;
        }
        // Parameters are the signed-in user's yongHuMing plus the scanned parent and student ids.
        // FileUpload receives them together with MyApplication.cookieStore and answers through the
        // callback below.
        Map<Object, Object> kocladata = new HashMap();
        kocladata.put("ruankuUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        kocladata.put("parentId", parentId);
        kocladata.put("studentId", studentId);

        CLog.i(TAG, APPFINAL.URL_STUDENTS_INFO + "?" + kocladata.toString());

        FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata, APPFINAL.URL_STUDENTS_INFO, new FileUploadCallBack() {
            @Override
            public void onSucceed(CookieStore cookies, String result) {
                CLog.i(TAG, result);
                // The body is parsed as ParentAndStudentInfo. Code 0 dismisses the BaseActivity
                // progress and opens the detail screen with the parsed object; any other code
                // shows the server's msg.
                ParentAndStudentInfo parentAndStudentInfo = JSON.parseObject(result, ParentAndStudentInfo.class);
                if (parentAndStudentInfo.getCode() == 0) {
                    if (BaseQrcodeActivity.this instanceof BaseActivity) {
                        dismissProgress();
                    }
                    startActivity(new Intent(BaseQrcodeActivity.this, ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", parentAndStudentInfo));
                } else {
                    CLog.i(TAG, "onError");
                    Toast.makeText(BaseQrcodeActivity.this, parentAndStudentInfo.getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(int responseCode, Exception ex) {
                CLog.i(TAG, "onError");
                Toast.makeText(BaseQrcodeActivity.this, "扫码失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int responseCode) {
                CLog.i(TAG, "onFailed");
                Toast.makeText(BaseQrcodeActivity.this, "扫码失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 各种试卷跳转去题和扫码解答
     *
     * @param strarray 扫码结果按 & 拆分后的字段
     * @param whichSaoma 1商城试卷 2商城测評
     */
    private void saoMaShiJuanTiaoZhuang(String[] strarray, int whichSaoma) {
        // The caller guarantees at least nine fields, so [7] (resource id) and [8] (answer state)
        // exist; [9] is optional.
        String ziyuanId = strarray[7];
        String shiJuanDaTiZhuangTai = strarray[8];
        String yongHuid;
        try {
            // An index past the end throws and is caught. For example, a nine-field code gets
            // yongHuid null.
            yongHuid = strarray[9];
        } catch (Exception e) {
            yongHuid = null;
            e.printStackTrace();
        }

        // The user's own resource opens only when the scanned user id matches the signed-in user,
        // so a null yongHuid never matches. The answer state goes along with it, and
        // Integer.valueOf requires it to be numeric.
        if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getYongHuId() != null &&
                MyApplication.getInstance().getUser_2().getYongHuId().equals(yongHuid)) {
            MyResc myResc = new MyResc();
            myResc.setWoDeZiYuanId(ziyuanId);
            myResc.setShiJuanDaTiZhuangTai(Integer.valueOf(shiJuanDaTiZhuangTai));
            startActivity(new Intent(BaseQrcodeActivity.this, MyResourceDetails_New.class)
                            .putExtra("type", "" + Dictionary.getZiyuanLeixingValue("试卷"))
                            .putExtra("yongHuId", yongHuid)
                            .putExtra("myResces", myResc));
        } else {
            // Otherwise the market page opens. The rid is field [2] for a paper (1) and the
            // resource id [7] for an evaluation (2); yongHuid, possibly null, goes along as
            // shiYongRenId.
            String shiChangZiYuanId = strarray[2];

            if (whichSaoma == 1) {//商城试卷
                shiChangZiYuanId = strarray[2];
            } else if (whichSaoma == 2) {//商城测试
                shiChangZiYuanId = ziyuanId;
            }

            startActivity(new Intent(this, Activity_ResourceDetail_New_Two.class)
                    .putExtra("rid", shiChangZiYuanId)
                    .putExtra("shiYongRenId", yongHuid)
                    .putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE, true));
        }
    }

    @Override
    public void vipViaQrcode() {
        // Requires a signed-in user; without one, login opens instead of the presenter call.
        if (openLoginWhenSignedOut()) {
            return;
        }
        mPresent.vipViaQrcode(MyApplication.getInstance().getUser_2().getYongHuId(), mErWeiMaId);
    }

    @Override
    public void vipViaQrcodeOld() {
        // Same flow as vipViaQrcode, but it calls the presenter's old method, which the huiYuan
        // scan uses.
        if (openLoginWhenSignedOut()) {
            return;
        }
        mPresent.vipViaQrcodeOld(MyApplication.getInstance().getUser_2().getYongHuId(), mErWeiMaId);
    }

    @Override
    public void showLoading() {
        // Uses BaseActivity's progress, which the callbacks below dismiss or relabel, not the pd
        // dialog.
        showProgress("", true);
    }

    @Override
    public void onVipCodeError(String message) {
        // The error and success callbacks close the progress before opening the result screen; the
        // failure callbacks keep it showing and change its text to the network-error message
        // instead.
        if (this instanceof BaseActivity) {
            dismissProgress();
        }
        startActivity(new Intent(BaseQrcodeActivity.this, VipFailedActivity.class).putExtra("Message", message));
    }

    @Override
    public void onVipCodeSuccess(VipSuccessInfo resulst) {
        if (this instanceof BaseActivity) {
            dismissProgress();
        }
        // The success screen gets the channel name from getPinDaoMingCheng; the old callback uses
        // getHuiYuanMingCheng instead, and both pass getHuiYuanQiXian as the term.
        startActivity(new Intent(BaseQrcodeActivity.this, VipSucceedActivity.class).putExtra("VipName", resulst.getPinDaoMingCheng()).putExtra("VipTime", resulst.getHuiYuanQiXian()).putExtra("VipViaQrcode", true));
    }

    @Override
    public void onVipCodeFailure(Throwable t) {
        if (this instanceof BaseActivity) {
            changeProgressText("网络异常", 1000);
        }
    }

    //旧
    @Override
    public void onVipCodeErrorOld(String message) {
        if (this instanceof BaseActivity) {
            dismissProgress();
        }
        startActivity(new Intent(BaseQrcodeActivity.this, VipFailedActivity.class).putExtra("Message", message));
    }

    //旧
    @Override
    public void onVipCodeSuccessOld(VipSuccessInfo resulst) {
        if (this instanceof BaseActivity) {
            dismissProgress();
        }
        startActivity(new Intent(BaseQrcodeActivity.this, VipSucceedActivity.class).putExtra("VipName", resulst.getHuiYuanMingCheng()).putExtra("VipTime", resulst.getHuiYuanQiXian()).putExtra("VipViaQrcode", true));
    }


    //旧
    @Override
    public void onVipCodeFailureOld(Throwable t) {
        if (this instanceof BaseActivity) {
            changeProgressText("网络异常", 1000);
        }
    }

    @Override
    public void parentAndStudentInfo() {
        if (openLoginWhenSignedOut()) {
            return;
        }
        // Sends the scanned parentId, the signed-in user's yongHuMing and type 3. relationship
        // starts as an empty string and only the huoQuParentWitnRelationship scan assigns it, so
        // it is added only once that scan has run.
        Map<Object, Object> kocladata = new HashMap();
        kocladata.put("parentId", parentId);
        kocladata.put("ruankuUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        if (!TextUtil.isEmpty(relationship)){
            kocladata.put("relationship",relationship);
        }
        kocladata.put("type", 3);
        FileUpload.doGetWithPutCookieTwo(MyApplication.cookieStore, kocladata, APPFINAL.URL_PARENTS_STUDENTS_INFO, new FileUploadCallBack() {
            @Override
            public void onSucceed(CookieStore cookies, String result) {
                CLog.i(TAG, result);
                ParentAndStudentInfo parentAndStudentInfo = JSON.parseObject(result, ParentAndStudentInfo.class);
                if (parentAndStudentInfo.getCode() == 0) {
                    if (BaseQrcodeActivity.this instanceof BaseActivity) {
                        dismissProgress();
                    }
                    // On code 0 the relationship is forwarded as well, and it stays empty when no
                    // relationship scan has set it.
                    startActivity(new Intent(BaseQrcodeActivity.this, ActivityParentsAndChildrenDetail.class)
                            .putExtra("parentAndStudentInfo", parentAndStudentInfo)
                            .putExtra("relationship",relationship));
                } else {
                    CLog.i(TAG, "onError");
                    Toast.makeText(BaseQrcodeActivity.this, parentAndStudentInfo.getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(int responseCode, Exception ex) {
                CLog.i(TAG, "onError");
                Toast.makeText(BaseQrcodeActivity.this, "扫码失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int responseCode) {
                CLog.i(TAG, "onFailed");
                Toast.makeText(BaseQrcodeActivity.this, "扫码失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onGetDataError(String message) {
        if (this instanceof BaseActivity) {
            // The data callbacks mirror the VIP ones: error and failure relabel the progress,
            // while success dismisses it and opens the parent/child detail screen.
            changeProgressText("获取失败", 1000);
        }
    }

    @Override
    public void onGetDataSuccess(ParentAndStudentInfo result) {
        if (this instanceof BaseActivity) {
            dismissProgress();
        }
        startActivity(new Intent(this, ActivityParentsAndChildrenDetail.class).putExtra("parentAndStudentInfo", result));
    }

    @Override
    public void onGetDataFailure(Throwable t) {
        if (this instanceof BaseActivity) {
            changeProgressText("网络异常", 1000);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 扫码获取资源详情的回调
     */
    private class ResourceDetailJsonHttpResponseHandler extends
            JsonHttpResponseHandler {

        /**
         * Strong reference to the activity, used as the Context for the screens it opens and for
         * its toasts.
         */
        BaseQrcodeActivity main;

        public ResourceDetailJsonHttpResponseHandler(
                BaseQrcodeActivity main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int responseCode, Header[] headers, JSONObject json) {
            super.onSuccess(responseCode, headers, json);
            // "code" is read with getString, so a reply without it throws JSONException, which is
            // caught and only printed.
            if (main != null) {

                try {
                    SysooLin.i(json.toString());
                    // Code "1" with a non-empty woDeZiYuanId and flagtwo "0" means the resource is
                    // already collected. flagtwo is non-null here because the POST is only sent
                    // when flag is non-empty.
                    if (json.getString("code").equals("1") && json.has("woDeZiYuanId")&&flagtwo.equals("0")&& !TextUtil.isEmpty(json.getString("woDeZiYuanId"))) { //资源已采集
                        //启动MyResourceDetails_New
                        if (MyApplication.getInstance().getUser_2() == null) {
                            // If no user is signed in by the time the reply arrives, login opens
                            // instead of the detail screen.
                            startActivity(new Intent(main, LoginActivity.class));
                        }
                            else {
                            Intent intent = new Intent(main, MyResourceDetails_New.class);
                            MyResc myResces = new MyResc();
                            myResces.setWoDeZiYuanId(json.getString("woDeZiYuanId"));
                            intent.putExtra("myResces", myResces);
                            intent.putExtra("type", "4");
                            intent.putExtra("flag",flagtwo);
                            intent.putExtra("studentID",getStudentId);
                            startActivity(intent);
                        }

                    } else if (json.getString("code").equals("1")) { //资源未采集
                        // Any other code "1" reply rebuilds, from the stored link in
                        // scanResultTwo, the same extras and preferences as the no-request case in
                        // onActivityResult.
                        Intent intent = new Intent(main, Activity_ResourceDetail_New_Two.class);
                        if (!TextUtil.isEmpty( Uri.parse(scanResultTwo).getQueryParameter("resType"))){
                            intent.putExtra("ziYuanLeiXing",Integer.parseInt(Uri.parse(scanResultTwo).getQueryParameter("resType")));
                            Log.e(TAG, "onActivityResult: 5");
                        }
                        intent.putExtra(Activity_ResourceDetail_New_Two.ISCODE_RESOURCE, true);
                        intent.putExtra(Activity_ResourceDetail_New_Two.NEWSCANCODERULE, true);
                        intent.putExtra(Activity_ResourceDetail_New_Two.ID_NEWSCANCODE,Uri.parse(scanResultTwo).getQueryParameter("id"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.PUBLICTYPE_NEWSCANCODE,Uri.parse(scanResultTwo).getQueryParameter("publicType"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.USRID_NEWSCANCODE,Uri.parse(scanResultTwo).getQueryParameter("userId"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.WINDOWS_FLAG,Uri.parse(scanResultTwo).getQueryParameter("flag"));
                        intent.putExtra(Activity_ResourceDetail_New_Two.STUDENTID,Uri.parse(scanResultTwo).getQueryParameter("studentID"));
                        SharedPreUtils share =new SharedPreUtils(main);
                        share.putSharedPreString("flag",Uri.parse(scanResultTwo).getQueryParameter("flag"));
                        share.putSharedPreString("studentid",Uri.parse(scanResultTwo).getQueryParameter("studentID"));
                        startActivity(intent);
                        Log.e(TAG, "onActivityResult: 6");
                    } else if (json.getString("code").equals("-3")) {
                        // Code "-3" shows a delisted toast when the message matches exactly;
                        // otherwise it opens Activity_ScanCode with the profile fields from the
                        // reply. optString and optInt give "" and 0 for missing fields.
                        if(json.optString("message").equals("资源已下架")){
                            main.showToast("该资源已下架");
                        }else{
                            startActivity(new Intent(main, Activity_ScanCode.class)
                                    .putExtra("yongHuId", json.optString("shiYongRenId"))
                                    .putExtra("yongHuMing", json.optString("shiYongRenYongHuMing"))
                                    .putExtra("niCheng", json.optString("shiYongRenNiCheng"))
                                    .putExtra("beiZhuMing", json.optString("beiZhuMing"))
                                    .putExtra("shiYongRenTouXiang", json.optString("shiYongRenTouXiang"))
                                    .putExtra("isHaoYou", json.optInt("isHaoYou"))
                                    .putExtra("message", json.optString("message")));
                        }
                    } else {
                        // Any other code shows the server message; a reply without "message"
                        // throws, and the exception is caught.
                        SuperToastManager.makeText(main, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(int responseCode, Header[] headers, Throwable throwable, JSONObject json) {
            // A failure only runs the base handler, with no toast or navigation.
            super.onFailure(responseCode, headers, throwable, json);

        }
    }



    private class JiHuoChongZhiKaHandler extends
            JsonHttpResponseHandler {
        SoftReference<BaseQrcodeActivity> main;

        public JiHuoChongZhiKaHandler(BaseQrcodeActivity main) {

            this.main = new SoftReference<BaseQrcodeActivity>(main);
        }

        @Override
        public void onSuccess(int responseCode, Header[] headers, JSONObject json) {
            super.onSuccess(responseCode, headers, json);
            // optString yields "" for missing fields, so a reply without a code goes to the toast
            // branch and shows msg, which may be empty.
            String code = json.optString("code");
            String msg = json.optString("message");
            if ("1".equals(code)){
                // Code "1" opens the success screen with orderMoney and keYongJinE passed as
                // strings from the reply.
                startActivity(new Intent(BaseQrcodeActivity.this, ActivateSuccessActivity.class)
                        .putExtra("orderMoney",json.optString("orderMoney"))
                        .putExtra("keYongJinE",json.optString("keYongJinE")));
            }else {
                showToast(msg);
            }

        }

        @Override
        public void onFailure(int responseCode, Header[] headers, Throwable throwable, JSONObject json) {
            super.onFailure(responseCode, headers, throwable, json);
            // Any failure reported to this handler shows a fixed activation-failed toast.
            showToast("激活失败");
        }
    }

}
