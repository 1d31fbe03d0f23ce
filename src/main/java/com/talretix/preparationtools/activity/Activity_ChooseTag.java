/*
 * Builds the option list for one choice screen from the intent extras and returns the tapped
 * entry. initView reads the extras and picks a Dictionary array and title by chooseType. It
 * narrows the subject or grade list by a school-stage string when one is given, drops the first
 * entry when SHOW_ALL is false, and then records where originValue sits. MyAdapter draws rows
 * straight from mDatas and selectPosition, which are both set before setAdapter and not changed
 * afterwards. The item listener converts list positions back to mDatas indexes by subtracting the
 * header rows.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;

import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic single-choice list. CHOOSE_TYPE picks one Dictionary list; the tapped string comes back
 * in CHOOSE_TYPE_RESULT with result code RESULT_OK. CHOOSE_ORIGIN_VALUE marks the entry that
 * is currently chosen.
 */
public class Activity_ChooseTag extends BaseActivity {

    @InjectView(R.id.rl_back_subject)
    RelativeLayout rl_back_subject;
    @InjectView(R.id.tv_center)
    TextView tv_center;
    @InjectView(R.id.lv_sub)
    ListView lv_sub;

    List<String> mDatas;
    /**
     * When the ISCHOOSE_DATAT_ extra is true, the title_notice view is added as a list header,
     * which shifts every click position by one.
     */
    public boolean ISCHOOSE_DATAT = false;


    public static final String CHOOSE_ORIGIN_VALUE = "CHOOSE_ORIGIN_VALUE";
    public static final String CHOOSE_TYPE = "CHOOSE_TYPE";
    /**
     * Codes passed in the CHOOSE_TYPE extra; any other value, including the default 0, matches no
     * branch in initView and leaves mDatas unassigned.
     */
    public static final int CHOOSE_JIAGE = 100;
    public static final int CHOOSE_XUEKE = 101;
    public static final int CHOOSE_XUEDUAN = 102;
    public static final int CHOOSE_NIANJI = 103;
    public static final int CHOOSE_ZIYUANLEIXING = 104;
    public static final int CHOOSE_ZIYUANLAIYUAN = 105;
    public static final int CHOOSE_DATE = 106;// 日期
    public static final String CHOOSE_TYPE_RESULT = "CHOOSE_TYPE_RESULT";
    /**
     * Extra holding the school-stage string used to narrow the subject and grade lists; an empty
     * or absent value means no narrowing.
     */
    public static final String CHOOSE_TYPE_XUEDUAN = "CHOOSE_TYPE_XUEDUAN";
    public static final String SHOW_ALL="SHOW_ALL";
    public static final String SHOW_XUE_XI_DAN="SHOW_XUE_XI_DAN";
    public static final String ISCHOOSE_DATAT_ = "ISCHOOSE_DATAT_";

    String originValue;
    int chooseType;
    /**
     * Holds at most one entry, under KEY_SELECT: the index of the first entry equal to
     * originValue. No entry means no row shows its mark.
     */
    Map<String, Integer> selectPosition;
    String KEY_SELECT = "KEY_SELECT";

    boolean showAll = true;// 显示全部，默认现实全部
    boolean showShowXueXiDan = true;// 显示学习单
    View mHeaderView;

    @OnClick(R.id.rl_back_subject)
    public void onClick() {
        finish();
    }

    @Override
    public void initView() {
        // Inflated even when it is not used; the header is added before setAdapter, which older
        // Android versions require for header views.
        mHeaderView=View.inflate(this,R.layout.title_notice,null);
        selectPosition = new HashMap<>();
        originValue = getIntent().getStringExtra(CHOOSE_ORIGIN_VALUE);
        chooseType = getIntent().getIntExtra(CHOOSE_TYPE, 0);
        showAll = getIntent().getBooleanExtra(SHOW_ALL, true);
        showShowXueXiDan = getIntent().getBooleanExtra(SHOW_XUE_XI_DAN,true);
        ISCHOOSE_DATAT = getIntent().getBooleanExtra(ISCHOOSE_DATAT_, false);
        if (ISCHOOSE_DATAT) {
            lv_sub.addHeaderView(mHeaderView);
        }


        if (chooseType == CHOOSE_JIAGE) {
            mDatas = Arrays.asList(Dictionary.JIA_GE);
            tv_center.setText("价格");


        } else if (chooseType == CHOOSE_XUEKE) {
            mDatas = Arrays.asList(Dictionary.XUE_KE);
            tv_center.setText("学科");
            String nianji = getIntent().getStringExtra(CHOOSE_TYPE_XUEDUAN);
            filterXueKeByXueduan(nianji);
        } else if (chooseType == CHOOSE_XUEDUAN) {
            mDatas = Arrays.asList(Dictionary.XUE_DUAN);
            tv_center.setText("学段");
        } else if (chooseType == CHOOSE_NIANJI) {
            mDatas = Arrays.asList(Dictionary.NIAN_JI);
            tv_center.setText("年级");
            String nianji = getIntent().getStringExtra(CHOOSE_TYPE_XUEDUAN);
            filterNianjiByXueduan(nianji);
        } else if (chooseType == CHOOSE_ZIYUANLEIXING) {
            mDatas = Arrays.asList(Dictionary.ZIYUAN_LEIXING);
            tv_center.setText("资源类型");
            if (showShowXueXiDan) {
                mDatas = Arrays.asList(Dictionary.ZIYUAN_LEIXING);
            }
        } else if (chooseType == CHOOSE_ZIYUANLAIYUAN) {
            mDatas = Arrays.asList(Dictionary.ZIYUAN_LAIYUAN);
            tv_center.setText("来源方式");
        } else if (chooseType == CHOOSE_DATE) {
            mDatas = Arrays.asList(Dictionary.DATE);
            tv_center.setText("阅卷时间");
        }


        // Arrays.asList gives a fixed-size list whose remove throws, so the list is copied first;
        // for example, [A, B, C] becomes [B, C] and every index shifts down by one.
        if (!showAll) {
            mDatas = new ArrayList<String>(mDatas);
            mDatas.remove(0);
        }


        CLog.i(TAG, "originValue=" + originValue);
        // Runs after filtering and removal, so the stored index refers to the rows actually shown.
        if (originValue != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (originValue.equals(mDatas.get(i))) {
                    selectPosition.put(KEY_SELECT, i);
                    break;
                }
            }
        }

        final MyAdapter adapter = new MyAdapter();
        lv_sub.setAdapter(adapter);

        lv_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                try {
                    // Subtracting getHeaderViewsCount turns a list position into an mDatas index.
                    // Tapping the header itself gives -1; the exception from get is caught and
                    // printed, and the screen stays open.
                    setResult(RESULT_OK, new Intent().putExtra(CHOOSE_TYPE_RESULT, adapter.getItem(position - lv_sub.getHeaderViewsCount())));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null mDatas shows an empty list instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public String getItem(int position) {

            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new item_sub view is inflated only when convertView is null,
            // and its two children are cached in a TagHolder tag for reuse.
            TagHolder holder = null;
            if (convertView == null) {
                holder = new TagHolder();
                convertView = View.inflate(getApplicationContext(), R.layout.item_sub, null);
                holder.tv_subname = (TextView) convertView.findViewById(R.id.tv_subname);
                holder.im_seb = (ImageView) convertView.findViewById(R.id.im_seb);
                convertView.setTag(holder);
            } else {
                holder = (TagHolder) convertView.getTag();
            }

            // Both branches set a color because a recycled row may still carry the previous row's
            // color; only the exact string 学习单 is shown in green.
            if (mDatas.get(position).equals("学习单")) {
                holder.tv_subname.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.tv_subname.setTextColor(getResources().getColor(R.color.textColor_gray));
            }

            // The null check comes first because comparing against an absent Integer would unbox
            // null; for example, KEY_SELECT=2 shows the mark only on row 2 and sets it to GONE
            // elsewhere.
            if (selectPosition.get(KEY_SELECT) != null && position == selectPosition.get(KEY_SELECT)) {
                holder.im_seb.setVisibility(View.VISIBLE);
            } else {
                holder.im_seb.setVisibility(View.GONE);
            }


            holder.tv_subname.setText(mDatas.get(position));
            return convertView;
        }
    }

    static class TagHolder {

        ImageView im_seb;
        TextView tv_subname;
    }

    private void filterNianjiByXueduan(String xueduan) {
        if (!TextUtil.isEmpty(xueduan)) {
            // Copying and then clearing yields an empty mutable list, so the later remove(0) for
            // SHOW_ALL still works. Each code from the stage lookup is parsed as an int, so a
            // non-numeric code throws NumberFormatException.
            mDatas = new ArrayList<String>(mDatas);
            mDatas.clear();
            String[] tempNianjis = Dictionary.getTempNianJiVelueByXueDuan(xueduan);
            for (String xuekeNamei : tempNianjis) {
                mDatas.add(Dictionary.getNianjiName(Integer.valueOf(Integer.parseInt(xuekeNamei))));
            }

        }
    }

    private void filterXueKeByXueduan(String xueduan) {
        if (!TextUtil.isEmpty(xueduan)) {
            // Same steps as the grade filter, using subject codes and names for the given stage.
            mDatas = new ArrayList<String>(mDatas);
            mDatas.clear();
            String[] tempXuekes = Dictionary.getTempXueKeVelueByXueDuan(xueduan);
            for (String xuekeNamei : tempXuekes) {
                mDatas.add(Dictionary.getXueKeName(Integer.valueOf(Integer.parseInt(xuekeNamei))));
            }

        }
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_subject);
        ButterKnife.inject(this);
    }

    /**
     * Left empty; clicks on the back row reach the no-argument onClick instead.
     */
    @Override
    public void onClick(View v) {

    }
}
