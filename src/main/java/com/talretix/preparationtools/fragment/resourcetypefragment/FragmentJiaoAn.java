/*
 * Fixes the type name 教案 in its constructor, and newInstance stores laiYuan and param2 through
 * withArguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "教案" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 教案. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentJiaoAn extends FragmentOneResourceType {

    /**
     * Public and argument-free so the page can be recreated by the system.
     */
    public FragmentJiaoAn() {
        super("教案");
    }

    public static FragmentJiaoAn newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentJiaoAn(), laiYuan, param2);
    }
}
