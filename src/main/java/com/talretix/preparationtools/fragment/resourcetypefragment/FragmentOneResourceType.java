/*
 * Subclasses fix a type name in the constructor and put the source in the arguments; onCreate
 * turns the two into the superclass's ziYuanLaiYuan and ziYuanLeiXing fields, the name through
 * Dictionary's type lookup.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.os.Bundle;

import com.talretix.preparationtools.utils.Dictionary;

/**
 * A page of my obtained resources that lists one resource type: the resource list of
 * FragmentBaseResourceType limited to the type named by leiXingName (教案, 课件, ...).
 * laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentOneResourceType extends FragmentBaseResourceType {

    private static final String ARG_LAIYUAN = "laiYuan";

    /**
     * Comes from the subclass constructor, not the arguments, so a recreated page gets it again
     * from its no-argument constructor.
     */
    private final String leiXingName;

    protected FragmentOneResourceType(String leiXingName) {
        this.leiXingName = leiXingName;
    }

    /**
     * Generic in T so each subclass's newInstance returns its own type without a cast.
     */
    protected static <T extends FragmentOneResourceType> T withArguments(T fragment, int laiYuan, String param2) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAIYUAN, laiYuan);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check keeps the superclass's ziYuanLaiYuan when no source was passed,
        // since getInt would otherwise give 0.
        if (getArguments() != null && getArguments().containsKey(ARG_LAIYUAN)) {
            ziYuanLaiYuan = getArguments().getInt(ARG_LAIYUAN);
        }
        // The type codes come with the server's base data; an unknown name lists every type (-1).
        Integer leiXing = Dictionary.getZiyuanLeixingValue(leiXingName);
        ziYuanLeiXing = leiXing == null ? -1 : leiXing;
    }
}
