/*
 * Inflates a layout holding a RecyclerView and gives the list a vertical LinearLayoutManager;
 * newInstance takes no arguments, so every page starts alike.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.preparationtools.R;

/**
 * One page of a pager under a header that hides on scroll: a vertical list that scrolls as a
 * nested-scrolling child, so the header's behaviour sees its scrolling.
 */
public class ViewPagerFragment extends Fragment {

    public static ViewPagerFragment newInstance() {
        return new ViewPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.base_fragment_view_pager, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.base_view_pager_list);
        // A RecyclerView lays out no rows until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
