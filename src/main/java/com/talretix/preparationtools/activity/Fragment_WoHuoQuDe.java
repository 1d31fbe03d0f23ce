package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.talretix.preparationtools.fragment.Fragment_New_MyResource;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType_;
import com.talretix.preparationtools.interface_.MyResourceTagCallBackListener;
import com.talretix.preparationtools.popup.TagPopup;

/**
 * The "obtained by me" page of the my-resources screen: the resource list of
 * Fragment_New_MyResource, with a keyword search over it and the tag popup of the host. Its list
 * pages hide and show the title by flipping mIsTitleHide as the list is swiped.
 */
public class Fragment_WoHuoQuDe extends Fragment_New_MyResource {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** Whether the host's title is hidden; the list pages flip it. */
    public boolean mIsTitleHide = false;

    /** The tag filter of the host; made once the host exists. */
    public TagPopup tagPopup;

    public static Fragment_WoHuoQuDe newInstance(String param1, String param2) {
        Fragment_WoHuoQuDe fragment = new Fragment_WoHuoQuDe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (tagPopup == null && getActivity() instanceof MyResourceTagCallBackListener) {
            tagPopup = new TagPopup(getActivity(), (MyResourceTagCallBackListener) getActivity());
        }
    }

    /** Lists all the resources that match keyword, from the first page, with no filter. */
    public void searchAllRes(String keyword) {
        setSearchKeyWord(keyword, null, null, null, null, null, null, null);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof FragmentBaseResourceType_) {
                FragmentBaseResourceType_ list = (FragmentBaseResourceType_) child;
                list.setSouSuo(keyword);
                if (list.myResces != null) {
                    list.myResces.clear();
                }
                // Every source, subject, stage, grade, type and tag, from page 1.
                list.getDataForNet(null, null, null, null, null, "");
            }
        }
    }
}
