/*
 * Passes the type name 阅卷 up from the constructor; newInstance stores the source and param2 in the
 * arguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "阅卷" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 阅卷. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentYueJuan extends FragmentOneResourceType {

    /**
     * Public and argument-free so recreation keeps the type.
     */
    public FragmentYueJuan() {
        super("阅卷");
    }

    public static FragmentYueJuan newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentYueJuan(), laiYuan, param2);
    }
}
