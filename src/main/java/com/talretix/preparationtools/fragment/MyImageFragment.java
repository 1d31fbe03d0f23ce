/*
 * Shows one image inside a zoomable image view, with the image location passed in through the
 * fragment arguments. newInstance stores the string under ARG_PARAM1, and onCreate reads it back
 * into mParam1. onCreateView then inflates the layout, binds zoomimageview through ButterKnife and
 * calls initDate, which hands the location to Picasso. The binding must come first, because
 * Picasso loads into the zoomimageview field.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.ZoomImageView;
import com.squareup.picasso.Picasso;

public class MyImageFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    private View mRootView;

    @InjectView(R.id.zoomimageview)
    ZoomImageView zoomimageview;


    public MyImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * The value travels in the arguments so that it is still there when the framework recreates
     * the fragment and restores its arguments.
     */
    public static MyImageFragment newInstance(String param1) {
        MyImageFragment fragment = new MyImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_imagezoom, container, false);
        ButterKnife.inject(this, mRootView);

        initDate();
        return mRootView;
    }

    private void initDate() {
        // When TextUtil.isEmpty accepts mParam1, no request is made and the view keeps what the
        // layout gives it.
        if(!TextUtil.isEmpty(mParam1)){

            try {
                Picasso.with(getContext())
                        .load(URLHelper.encodedURL(mParam1))
                        .error(R.drawable.default_image)
                        .placeholder(R.drawable.default_image)
                        .into(zoomimageview);
            } catch (Exception e) {
                // Only exceptions thrown while building the request land here. A failed download
                // is handled by Picasso asynchronously and shows default_image instead.
                e.printStackTrace();
            }
        }
    }


}
