/*
 * Passes the type name 课件 up from its constructor; newInstance fills the arguments through
 * withArguments.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

/**
 * The "课件" page of my obtained resources: the resource list of FragmentBaseResourceType
 * limited to 课件. laiYuan is the resource source to list (ziYuanLaiYuan).
 */
public class FragmentKeJian extends FragmentOneResourceType {

    /**
     * A no-argument constructor lets the page be recreated with the same type.
     */
    public FragmentKeJian() {
        super("课件");
    }

    public static FragmentKeJian newInstance(int laiYuan, String param2) {
        return withArguments(new FragmentKeJian(), laiYuan, param2);
    }
}
