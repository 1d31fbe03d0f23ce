package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.os.Bundle;

import com.talretix.preparationtools.utils.Dictionary;

/**
 * The "教案" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 教案. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentJiaoAn extends FragmentBaseResourceType {

    private static final String ARG_LAIYUAN = "laiYuan";

    public static FragmentJiaoAn newInstance(int laiYuan, String param2) {
        FragmentJiaoAn fragment = new FragmentJiaoAn();
        Bundle args = new Bundle();
        args.putInt(ARG_LAIYUAN, laiYuan);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_LAIYUAN)) {
            ziYuanLaiYuan = getArguments().getInt(ARG_LAIYUAN);
        }
        // The type codes come with the server's base data; an unknown name lists every type (-1).
        Integer leiXing = Dictionary.getZiyuanLeixingValue("教案");
        ziYuanLeiXing = leiXing == null ? -1 : leiXing;
    }
}
