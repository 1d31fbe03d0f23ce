/*
 * Loads a document into a BDocView, taking its host, id, type, token and page count either from a
 * serialized resource object in the intent or from a presenter request keyed by an attachment id.
 * onCreate picks the path: with an empty attachment id it reads the resource object and loads at
 * once; otherwise it calls the presenter, and the success callback fills the same fields before
 * loading. Both paths end in toShowBaiDuDoc, which builds a BDocInfo from the fields, registers a
 * load listener and starts the load. The preview flag selects the presenter call and turns on page
 * preview.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.bdocreader.BDocInfo;
import com.baidu.bdocreader.BDocView;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.XueXiDanBaiDuXiangQin;
import com.talretix.preparationtools.mvp.presenters.IXueXiDanMuLuFuJianXiangQingPresenterImpl;
import com.talretix.preparationtools.mvp.view.IXueXiDanMuLuFuJianXiangQingView;
import com.talretix.preparationtools.utils.TextUtil;

import org.json.JSONObject;

public class BaiDuDocShowActivity extends BaseToolBarActivity implements IXueXiDanMuLuFuJianXiangQingView {

     /**
      * Intent extra keys; onCreate reads the resource object, attachment id, title and preview
      * flag under these names.
      */
     public static String RESOURCEDETAILFOJIAOANINFO = "resourceDetailfoJiaoAnInfo";
     public static String HOST = "host";
     public static String DOCID = "docId";
     public static String TOKEN = "token";
     public static String TOTALPAGE = "totalPage";
     public static String TUOZHANMING = "tuoZhanMing";
    public static String FUJIANID = "fuJianId";
    public static String TITLE = "title";
    public static String ISPREVIEW = "isPreview";//是否预览

    /**
     * Defaults for the document fields; both paths overwrite docId, docType and totalPage before
     * loading, but only the presenter path overwrites host and token.
     */
    String host = "BCEDOC";
    String docId = "doc-ghwqy8jayw4trpc";
    String docType = "pdf";

    String token = "TOKEN";

    int totalPage = 4;

    /**
     * Set only on the resource-object path; the presenter path passes its title to changeTitleText
     * and leaves this null.
     */
    String docTitle = null;
    String outputPath;
    String thisDocDir;
    /**
     * Static and never reassigned in this class, so every load starts at page 1.
     */
    private static int startPage = 1;
    private BDocView mDocView;
    private ProgressBar mProgress;
    private Handler mHandler;
    private IXueXiDanMuLuFuJianXiangQingPresenterImpl IXueXiDanMuLuFuJianXiangQingPresenterImpl;

    private String getFUJIANID;
    private String getBiaoti;
    private boolean isPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_baodudocshow);

        // Created here on the UI thread, so runnables posted to it from the load listener run on
        // that thread.
        mHandler = new Handler();
        mDocView = (BDocView) findViewById(R.id.dv_doc);
        mProgress = (ProgressBar) findViewById(R.id.progressBar);
        outputPath = getExternalFilesDir(null).getAbsolutePath();
        getFUJIANID = getIntent().getStringExtra(FUJIANID);
        getBiaoti = getIntent().getStringExtra(TITLE);

        isPreview = getIntent().getBooleanExtra(ISPREVIEW,false);

        // An empty attachment id selects the resource-object path; any non-empty id goes to the
        // presenter.
        if(TextUtil.isEmpty(getFUJIANID)){
            final ResourceDetailfoJiaoAnInfo resourceDetailfoJiaoAnInfo = (ResourceDetailfoJiaoAnInfo) getIntent().
                    getSerializableExtra(RESOURCEDETAILFOJIAOANINFO);
            // If the extra is absent, the first getter throws a NullPointerException; the catch
            // hides the progress bar so it does not spin forever.
            try {
                docId = resourceDetailfoJiaoAnInfo.getBaiDuYunDocId();
                // A missing page count is treated as a single page, so a null Integer becomes
                // totalPage 1 rather than being unboxed.
                if(resourceDetailfoJiaoAnInfo.getBaiDuYunDocPageCount()==null){
                    totalPage = 1;
                }else{
                    totalPage = resourceDetailfoJiaoAnInfo.getBaiDuYunDocPageCount();
                }
                docTitle = resourceDetailfoJiaoAnInfo.getBiaoTi();
                docType = resourceDetailfoJiaoAnInfo.getTuoZhanMing();
                thisDocDir = outputPath + "/" + docId;
                changeTitleText(resourceDetailfoJiaoAnInfo.getBiaoTi());
                toShowBaiDuDoc();
            } catch (Exception e) {
                e.printStackTrace();
                mProgress.setVisibility(View.GONE);
            }
        }else{
            // The presenter exists only on this path and reports back through the success and fail
            // callbacks below.
            IXueXiDanMuLuFuJianXiangQingPresenterImpl = new IXueXiDanMuLuFuJianXiangQingPresenterImpl(this);
            //获取学习单附件详情
            if(!TextUtil.isEmpty(getFUJIANID)){
                // Preview mode requests the preview details instead of the normal attachment
                // details.
                if(isPreview) {
                    //预览中获取预览详情
                    IXueXiDanMuLuFuJianXiangQingPresenterImpl.huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(getFUJIANID);
                }else{
                    IXueXiDanMuLuFuJianXiangQingPresenterImpl.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(getFUJIANID);
                }
            }
        }
    }

    @Override
    public void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response) {
        // Parses the response with fastjson; code "1" means success and only the first list entry
        // is used, otherwise the server message is shown as a toast.
        XueXiDanBaiDuXiangQin
                xueXiDanBaiDuXiangQin = JSON.parseObject(response.toString(), XueXiDanBaiDuXiangQin.class);
        if(xueXiDanBaiDuXiangQin.getCode().equals("1")){
            XueXiDanBaiDuXiangQin.ListBean listBean = xueXiDanBaiDuXiangQin.getList().get(0);
            host = listBean.getHost();
            docId = listBean.getBaiDuYunDocId();
            token = listBean.getToken();
            totalPage = listBean.getBaiDuYunDocPageCount();
            docType = listBean.getTuoZhanMing();
            // This per-document directory is rebuilt whenever docId changes.
            thisDocDir = outputPath + "/" + docId;
            changeTitleText(listBean.getBiaoTi());
            toShowBaiDuDoc();
        }else{
            Toast.makeText(this,xueXiDanBaiDuXiangQin.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response) {

    }

    private void toShowBaiDuDoc() {
        // All fields must be final by now; the builder reads their current values once.
        BDocInfo docInfo = new BDocInfo(host, docId, docType, token).setLocalFileDir("").setTotalPage(totalPage)
                .setDocTitle(docTitle).setStartPage(startPage);
        // In preview mode page preview is enabled with the full page count as its argument.
        if (isPreview) {
            docInfo.enablePagePreview(totalPage);
        }
        // Registered before loadDoc so that the load's callbacks reach this listener.
        mDocView.setOnDocLoadStateListener(new BDocView.OnDocLoadStateListener() {

            @Override
            public void onDocLoadComplete() {
                // 文档加载完成，隐藏进度条并显示文档
                Log.d("test", "onDocLoadComplete");
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mProgress.setVisibility(View.GONE);
                        // The doc view is made visible only on success; on failure just the
                        // progress bar is hidden.
                        mDocView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onDocLoadFailed(String extra) {
                Log.d("test", "onDocLoadFailed");
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mProgress.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onCurrentPageChanged(int currentPage) {
                Log.i("test", "currentPage = " + currentPage);
            }
        });

        mDocView.loadDoc(docInfo);
    }

}
