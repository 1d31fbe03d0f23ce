/*
 * Gives the type name 视频 to the superclass, and newInstance fills the arguments through
 * withArguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "视频" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 视频. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentShiPin extends FragmentOneResourceType {

    /**
     * The type comes from this constructor, so recreation keeps it.
     */
    public FragmentShiPin() {
        super("视频");
    }

    public static FragmentShiPin newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentShiPin(), laiYuan, param2);
    }
}
