/*
 * Lets a user write a comment on a resource and, when allowed, rate it with an overall score and
 * three sub-scores before posting. initView copies the resource id and type from the launching
 * Intent into requestDatas and registers rating listeners. It then asks the server whether the
 * user bought and already rated the resource, and the answer decides whether scores are shown and
 * sent. The three sub-ratings are averaged into rating1 and pushed to rb_rate, while pingjun
 * records whether rb_rate follows that average or is set by hand. comment() checks the text, adds
 * content and scores, and posts through PreparationModel2.
 */
package com.talretix.preparationtools.activity;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.ShiFouGouMaiZiYuanResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dip2PxUtil;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 评论页面
 */
public class Activity_AddComment extends BaseActivity
{

    @Override
    public void initUtils()
    {

    }

    @Override
    public void Control()
    {
    }

    /**
     * Holds the resource id from the launching Intent. shiFouGouMaiZiYuan reads it, so it must be
     * set before that call in initView.
     */
    String resId;

    @InjectView(R.id.rb_rate)
    RatingBar rb_rate;

    /**
     * The three sub-ratings whose average drives rb_rate. Each has a matching label among
     * tv_fenshu2 to tv_fenshu4.
     */
    @InjectView(R.id.rb_rate2)
    RatingBar rb_rate2;
    @InjectView(R.id.rb_rate3)
    RatingBar rb_rate3;
    @InjectView(R.id.rb_rate4)
    RatingBar rb_rate4;

    @InjectView(R.id.et_comment)
    EditText et_comment;

    @InjectView(R.id.tv_fenshu)
    TextView tv_fenshu;

    @InjectView(R.id.tv_fenshu2)
    TextView tv_fenshu2;
    @InjectView(R.id.tv_fenshu3)
    TextView tv_fenshu3;
    @InjectView(R.id.tv_fenshu4)
    TextView tv_fenshu4;

    @InjectView(R.id.btn_right)
    TextView btn_right;
    @InjectView(R.id.btn_center)
    TextView btn_center;

    @InjectView(R.id.rl_back)
    RelativeLayout rl_back;
    @InjectView(R.id.linearLayout1)
    RelativeLayout linearLayout1;
    @InjectView(R.id.linearLayout2)
    RelativeLayout linearLayout2;
    @InjectView(R.id.linearLayout3)
    RelativeLayout linearLayout3;
    @InjectView(R.id.linearLayout4)
    RelativeLayout linearLayout4;

    /**
     * Bound by the injector to rl_back clicks. Leaving here without setResult keeps the activity's
     * default RESULT_CANCELED.
     */
    @OnClick(R.id.rl_back)
    public void back()
    {

        finish();
    }

    @Override
    public void setContentView()
    {
        setContentView(R.layout.activity_addcomment);
        // Injection has to follow setContentView so the views exist, and et_comment must be
        // non-null for the filter below.
        ButterKnife.inject(this);
        // setFilters replaces the whole filter array, so FILTER_EMOJI becomes the only input
        // filter on et_comment.
        et_comment.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI });
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void initView()
    {
        btn_right.setText("发表");
        btn_center.setText("评论");
        // model and requestDatas are created once per screen and reused by every comment() call,
        // so any key put into the map stays there between attempts.
        model = new PreparationModel2(1);
        requestDatas = new HashMap<String, Object>();
        // A missing ziYuanLeiXing extra is sent as 0, and the same extra is read again later to
        // choose the rating mode.
        requestDatas.put("shiChangZiYuanId", getIntent().getStringExtra("shiChangZiYuanId"));
        resId = getIntent().getStringExtra("shiChangZiYuanId");
        requestDatas.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestDatas.put("ziYuanLeiXing", getIntent().getIntExtra("ziYuanLeiXing",0));

        // rating1 takes the overall bar's value. tv_fenshu shows it only while pingjun is false,
        // that is, while the overall score is set by hand rather than averaged.
        rb_rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {

                rating1 = rating;
                rating1 = DecimalFormatUtil.formatPingFenZhengScale1(rating1);
                if (!pingjun)
                {
                    tv_fenshu.setText("" + rating1);
                }
            }
        });

        // 总评分为三项细分评分的平均值
        rb_rate2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
                rating2 = rating;
                tv_fenshu2.setText("" + DecimalFormatUtil.formatPingFen(rating2));

                // Sub-ratings not yet set count as 0. For example, rating2 = 5 alone gives 5 / 3 ≈
                // 1.67, while 5, 4 and 3 give 12 / 3 = 4.0.
                rating1 = (rating2 + rating3 + rating4) / (float) 3;

                CLog.i(TAG, "(rating2 + rating3 + rating4) / (3.0f)  = (" + rating2 + "+" + rating3 + "+" + rating4 + ") / (3.0f) = "
                        + rating1);
                // The label is formatted from the raw average before rating1 is replaced by the
                // formatPingfen value that goes to the bar.
                tv_fenshu.setText("" + DecimalFormatUtil.formatPingFenZhengScale1(rating1));

                rating1 = DecimalFormatUtil.formatPingfen(rating1);

                // This setRating re-enters rb_rate's listener, which overwrites rating1 with the
                // bar's value. Because pingjun is set only afterwards, that listener can still
                // write tv_fenshu on the first sub-rating change.
                rb_rate.setRating(rating1);
                pingjun = true;
            }
        });

        rb_rate3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {

                // Same averaging as for rb_rate2; only the slot that is updated and its label
                // differ.
                rating3 = rating;
                tv_fenshu3.setText("" + DecimalFormatUtil.formatPingFen(rating3));

                rating1 = (rating2 + rating3 + rating4) / (float) 3;

                CLog.i(TAG, "(rating2 + rating3 + rating4) / (3.0f)  = (" + rating2 + "+" + rating3 + "+" + rating4 + ") / (3.0f) = "
                        + rating1);

                tv_fenshu.setText("" + DecimalFormatUtil.formatPingFenZhengScale1(rating1));

                rating1 = DecimalFormatUtil.formatPingfen(rating1);
                rb_rate.setRating(rating1);
                pingjun = true;
            }
        });

        rb_rate4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
        {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {

                // Same averaging again. The three listeners stay identical apart from their slot,
                // so rating1 comes out the same whichever bar changed last.
                rating4 = rating;
                tv_fenshu4.setText("" + DecimalFormatUtil.formatPingFen(rating4));

                rating1 = (rating2 + rating3 + rating4) / (float) 3;

                CLog.i(TAG, "(rating2 + rating3 + rating4) / (3.0f)  = (" + rating2 + "+" + rating3 + "+" + rating4 + ") / (3.0f) = "
                        + rating1);
                tv_fenshu.setText("" + DecimalFormatUtil.formatPingFenZhengScale1(rating1));

                rating1 = DecimalFormatUtil.formatPingfen(rating1);
                rb_rate.setRating(rating1);
                pingjun = true;
            }
        });
        // Runs after the listeners are registered, so the default ratings set in its response pass
        // through them.
        shiFouGouMaiZiYuan();

    }

    /**
     * Becomes true only when the server reports the resource bought and not yet rated. comment()
     * sends scores only then.
     */
    boolean mGouMaiZiYuan;

    private void shiFouGouMaiZiYuan()
    {
        // With no user, no request is made and mGouMaiZiYuan stays false.
        if (MyApplication.getInstance().getUser_2() != null)
        {
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            params.put("shiChangZiYuanId", resId);
            MyApplication.ahc.post(APPFINAL.shiFouGouMaiZiYuan, params, new JsonHttpResponseHandler()
            {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response)
                {
                    super.onSuccess(statusCode, headers, response);
                    CLog.i(TAG, response.toString());

                    ShiFouGouMaiZiYuanResult shiFouGouMaiZiYuanResult = JSON.parseObject(response.toString(), ShiFouGouMaiZiYuanResult.class);
                    // Only a code of "1" is acted on. Any other code leaves the rating views as
                    // laid out.
                    if (shiFouGouMaiZiYuanResult.getCode().equals("1"))
                    {
                        // Both flags come from the first entry of the returned list.
                        int shiFouGouMaiBiaoZhi = shiFouGouMaiZiYuanResult.getList().get(0).getShiFouGouMaiBiaoZhi();
                        int shiFouPingFenGuo = shiFouGouMaiZiYuanResult.getList().get(0).getShiFouPingFenGuo();

                        // 未购买或已评分过时不显示评分
                        if (shiFouGouMaiBiaoZhi == 0 || shiFouPingFenGuo == 1)
                        {
                            // The overall bar is hidden and no scores will be sent, but the
                            // comment text can still be posted.
                            mGouMaiZiYuan = false;
                            rb_rate.setVisibility(View.GONE);
                        }
                        else if (shiFouGouMaiBiaoZhi == 1)
                        {
                            // Reached only for a bought flag of 1 on a resource not yet rated. Any
                            // other bought value, such as 2, matches neither branch and leaves
                            // mGouMaiZiYuan false.
                            rb_rate.setVisibility(View.VISIBLE);
                            mGouMaiZiYuan = true;
                            rb_rate.setRating(5);
                            // Each sub-rating set to 5 updates its slot through its listener, so
                            // after all three the average is 15 / 3 = 5 and pingjun is true.
                            rb_rate2.setRating(5);
                            rb_rate3.setRating(5);
                            rb_rate4.setRating(5);
                            if (getIntent().getIntExtra("ziYuanLeiXing", 0) == 5)
                            {

                                // For type 5 pingjun stays true, so rb_rate is display-only and
                                // keeps following the average. The comment box is made 150 dp
                                // tall.
                                rb_rate.setVisibility(View.VISIBLE);
                                et_comment.setHeight(Dip2PxUtil.dip2px(Activity_AddComment.this, 150));
                                rb_rate.setIsIndicator(true);
                            }
                            else
                            {
                                rb_rate.setVisibility(View.VISIBLE);
                                // Other types make rb_rate a hand-set whole-star rating and clear
                                // pingjun so its listener labels tv_fenshu again. Any later
                                // sub-rating change overrides it and sets pingjun back to true.
                                rb_rate.setStepSize(1f);
                                pingjun = false;
                                rb_rate.setIsIndicator(false);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
                {
                    // Only the superclass handler runs, so mGouMaiZiYuan stays false and comments
                    // post without scores.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }
            });
        }
    }

    @OnClick(R.id.btn_right)
    public void comment()
    {
        // Only empty text is rejected. TextUtils.isEmpty checks length, so whitespace-only text
        // passes.
        if (TextUtils.isEmpty(et_comment.getText().toString()))
        {
            SuperToastManager.makeText(Activity_AddComment.this, "请输入你的评论", Toast.LENGTH_LONG).show();
        }
        else
        {

            // The button stays disabled for 3000 ms whatever the outcome, which blocks repeated
            // submissions while the request runs.
            btn_right.setEnabled(false);
            new Handler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    btn_right.setEnabled(true);
                }
            }, 3000);

            final DialogHelper progress = new DialogHelper(Activity_AddComment.this);
            progress.initProgressDialog("正在发表评论", false);
            progress.showProgress();

            // Ratings are rounded up to whole numbers, so 3.5 becomes 4 and 4.0 stays 4. They are
            // computed every time but added only when mGouMaiZiYuan is true.
            final int zongPingLun = (int) Math.ceil(rb_rate.getRating());
            int neiRongFengFuPingLun = (int) Math.ceil(rb_rate2.getRating());
            int jieGouQinXiPingLun = (int) Math.ceil(rb_rate3.getRating());
            int yiLiJiePingLun = (int) Math.ceil(rb_rate4.getRating());
            // neiRong is overwritten on each attempt, while score keys, once added, remain in the
            // map for later calls.
            requestDatas.put("neiRong", et_comment.getText().toString());
            if (mGouMaiZiYuan)
            {
                requestDatas.put("zongPingLun", zongPingLun);
                requestDatas.put("neiRongFengFuPingLun", neiRongFengFuPingLun);
                requestDatas.put("jieGouQinXiPingLun", jieGouQinXiPingLun);
                requestDatas.put("yiLiJiePingLun", yiLiJiePingLun);
            }
            model.pingLunZiYuan(requestDatas, new MCacheRequest<BaseEntity>()
            {

                @Override
                public BaseEntity processOriginDataFromServer(JsonData rawData)
                {
                    // The raw response is parsed into BaseEntity, whose code decides success in
                    // onRequestSuccess.
                    return JSON.parseObject(rawData.toString(), BaseEntity.class);
                }

                @Override
                public void onRequestFail(FailData failData)
                {
                    // The dialog closes at once and the failure toast follows after 1100 ms.
                    progress.dismissProgressDialog();
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SuperToastManager.makeText(Activity_AddComment.this, "评论失败", Toast.LENGTH_LONG).show();

                        }
                    }, 1100);
                }

                @Override
                public void onRequestSuccess(BaseEntity data)
                {

                    progress.dismissProgressDialog();
                    // On code "1" the toast shows at 1100 ms and the activity finishes at 1200 ms.
                    // RESULT_OK is set before finishing, so the caller receives it.
                    if (data.getCode().equals("1"))
                    {
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                SuperToastManager.makeText(Activity_AddComment.this, "评论成功", Toast.LENGTH_LONG).show();
                            }
                        }, 1100);

                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                finish();
                            }
                        }, 1200);
                    }
                    else
                    {
                        // Any other code shows the server's message and keeps the screen open for
                        // another attempt once the button is enabled again.
                        SuperToastManager.makeText(Activity_AddComment.this, data.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            });

        }
    }

    /**
     * rating1 holds the overall score, last written by whichever rating listener ran. rating2 to
     * rating4 hold the raw sub-ratings the average reads, and all start at 0.
     */
    float rating1;
    float rating2;
    float rating3;
    float rating4;
    /**
     * True while rb_rate mirrors the sub-rating average. False while it is set by hand, in which
     * case rb_rate's own listener updates tv_fenshu.
     */
    boolean pingjun;
    PreparationModel2 model;
    Map<String, Object> requestDatas;

}
