/*
 * newInstance stores its two strings in the arguments, param1 under its own key and param2 under
 * the inherited ARG_PARAM2; the list itself comes from the superclass.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.os.Bundle;

/**
 * The resource list page of Fragment_New_MyResource: every resource of the user, filtered by what
 * the parent page sets.
 */
public class FragmentNewMyResoruce extends FragmentBaseResourceType_ {

    private static final String ARG_PARAM1 = "param1";

    public static FragmentNewMyResoruce newInstance(String param1, String param2) {
        FragmentNewMyResoruce fragment = new FragmentNewMyResoruce();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here stay with the fragment when it is recreated.
        fragment.setArguments(args);
        return fragment;
    }
}
