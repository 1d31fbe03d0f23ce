/*
 * Acts as the final splash page: tapping its image records in the "SHOW_GUAID" preferences that
 * the guide has been shown, opens MainActivity and finishes the hosting activity. The position is
 * passed in through newInstance and kept across saved state the same way as in
 * SplashItemFragment1. Drawables are unbound when the fragment is destroyed.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.MainActivity;
import com.talretix.preparationtools.utils.SharePreferenceUtil;
import com.talretix.preparationtools.utils.ViewUtils;

/**
 * SplashView的一项的fragment
 */
public class SplashItemFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Same key text as in SplashItemFragment1; each fragment writes to its own saved-state bundle,
     * so the two do not clash.
     */
    private static final String KEY_CONTENT = "SplashItemFragment2:Position";

    ImageView iv_image;

    private int mPosition;
    View root;

    public SplashItemFragment2() {
        // Required empty public constructor
    }

    public static SplashItemFragment2 newInstance(int position) {
        SplashItemFragment2 fragment = new SplashItemFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null
                && savedInstanceState.containsKey(KEY_CONTENT)) {
            mPosition = savedInstanceState.getInt(KEY_CONTENT);
        }

        root = inflater.inflate(R.layout.fragment_splash2,
                container, false);

        // findViewById runs here and again from onActivityCreated; each run finds the same image
        // and replaces its click listener, so the page keeps exactly one listener.
        findViewById();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.unbindDrawables(getView());
        System.gc();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT, mPosition);
    }

    /**
     * root must already be inflated, since the lookup goes through it.
     */
    protected void findViewById() {
        iv_image = (ImageView) root.findViewById(R.id.iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(
                        getActivity(), "SHOW_GUAID");
                // The flag is written before leaving, so it is stored even though this activity
                // finishes right after.
                sharePreferenceUtil.setBoolean("IS_SHOW_GUAID", true);
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host removes the splash pages from the back stack, so Back from
                // MainActivity does not return here.
                getActivity().finish();
            }
        });
    }

}
