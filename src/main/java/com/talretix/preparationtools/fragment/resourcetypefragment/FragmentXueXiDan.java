/*
 * Its constructor fixes the type name 学习单, and newInstance puts laiYuan and param2 in the
 * arguments via withArguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "学习单" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 学习单. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentXueXiDan extends FragmentOneResourceType {

    /**
     * No arguments needed, so the page can be recreated with the same type.
     */
    public FragmentXueXiDan() {
        super("学习单");
    }

    public static FragmentXueXiDan newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentXueXiDan(), laiYuan, param2);
    }
}
