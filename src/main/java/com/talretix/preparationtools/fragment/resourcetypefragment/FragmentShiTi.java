/*
 * Hands the type name 试题 to FragmentOneResourceType; newInstance stores laiYuan and param2 in the
 * arguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "试题" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 试题. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentShiTi extends FragmentOneResourceType {

    /**
     * Public and argument-free, so a recreated page keeps its type.
     */
    public FragmentShiTi() {
        super("试题");
    }

    public static FragmentShiTi newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentShiTi(), laiYuan, param2);
    }
}
