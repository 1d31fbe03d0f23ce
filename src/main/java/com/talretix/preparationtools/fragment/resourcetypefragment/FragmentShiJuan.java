/*
 * Sets the type name 试卷 through the constructor; newInstance stores laiYuan and param2 in the
 * arguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "试卷" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 试卷. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentShiJuan extends FragmentOneResourceType {

    /**
     * Argument-free and public so the page can be recreated with its type.
     */
    public FragmentShiJuan() {
        super("试卷");
    }

    public static FragmentShiJuan newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentShiJuan(), laiYuan, param2);
    }
}
