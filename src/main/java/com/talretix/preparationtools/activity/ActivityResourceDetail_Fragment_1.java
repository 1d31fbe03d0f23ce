/*
 * Shows a market resource's introduction in three text views. The data and the views can arrive in
 * either order: refresh stores the resource, onCreateView finds the views, and both call bind,
 * which draws only once both exist. onDestroyView drops the view references, so a later refresh
 * just stores the resource until the views are made again.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MarketList;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * The introduction tab of a market resource: its description, knowledge points and facts. The
 * screen hands the loaded resource in with refresh, also before the tab is shown.
 */
public class ActivityResourceDetail_Fragment_1 extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** For the host screen; the tab reports nothing yet. */
    public interface OnFragment1InteractionListener {
        void onFragment1Interaction(Uri uri);
    }

    private OnFragment1InteractionListener mListener;
    private MarketList mResource;
    private TextView tv_miaoshu;
    private TextView tv_zhishidian;
    private TextView tv_xinxi;

    public static ActivityResourceDetail_Fragment_1 newInstance(String param1, String param2) {
        ActivityResourceDetail_Fragment_1 fragment = new ActivityResourceDetail_Fragment_1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as listener only if it implements the interface; otherwise mListener
        // stays null.
        if (context instanceof OnFragment1InteractionListener) {
            mListener = (OnFragment1InteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_detail_intro, container, false);
        tv_miaoshu = (TextView) view.findViewById(R.id.tv_resource_intro_miaoshu);
        tv_zhishidian = (TextView) view.findViewById(R.id.tv_resource_intro_zhishidian);
        tv_xinxi = (TextView) view.findViewById(R.id.tv_resource_intro_xinxi);
        // This call draws a resource that refresh delivered before the views existed.
        bind();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind tests these null references. A refresh between onDestroyView and the next
        // onCreateView therefore only stores the resource and touches no view.
        tv_miaoshu = null;
        tv_zhishidian = null;
        tv_xinxi = null;
    }

    /** Shows resource; before the tab has its views it is kept and shown when they exist. */
    public void refresh(MarketList resource) {
        mResource = resource;
        bind();
    }

    private void bind() {
        // Only tv_miaoshu is checked, because all three views are set and cleared together.
        if (mResource == null || tv_miaoshu == null) {
            return;
        }
        // An empty description shows a placeholder text, while empty knowledge points leave their
        // line blank.
        tv_miaoshu.setText(TextUtil.isEmpty(mResource.getZiYuanMiaoShu()) ? "暂无简介" : mResource.getZiYuanMiaoShu());
        tv_zhishidian.setText(TextUtil.isEmpty(mResource.getZhiShiDianMingChengs()) ? "" : "知识点：" + mResource.getZhiShiDianMingChengs());
        // Each present text field adds a line ending in a newline, and the download count, when
        // present, comes last without one. trim removes the newline left over when the count is
        // missing; for example, only an uploader X gives "上传者：X".
        StringBuilder xinxi = new StringBuilder();
        if (!TextUtil.isEmpty(mResource.getNiCheng())) {
            xinxi.append("上传者：").append(mResource.getNiCheng()).append("\n");
        }
        if (!TextUtil.isEmpty(mResource.getChuangJianShiJian())) {
            xinxi.append("上传时间：").append(mResource.getChuangJianShiJian()).append("\n");
        }
        if (!TextUtil.isEmpty(mResource.getZiYuanDaXiao())) {
            xinxi.append("大小：").append(mResource.getZiYuanDaXiao()).append("\n");
        }
        // The count is tested for null, not emptiness, so a count of 0 is still shown.
        if (mResource.getXiaZaiShu() != null) {
            xinxi.append("获取次数：").append(mResource.getXiaZaiShu());
        }
        tv_xinxi.setText(xinxi.toString().trim());
    }
}
