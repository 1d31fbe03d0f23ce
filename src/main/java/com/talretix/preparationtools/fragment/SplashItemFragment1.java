/*
 * Shows one full-screen splash image, chosen by position from four drawables. The position comes
 * from newInstance's arguments and is saved with the instance state, so a recreated page shows the
 * same image. On destroy, the view's drawables are passed to ViewUtils.unbindDrawables.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.ViewUtils;

/**
 * SplashView的一项的fragment
 */
public class SplashItemFragment1 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Saved-state key; its text is the same as SplashItemFragment2's key.
     */
    private static final String KEY_CONTENT = "SplashItemFragment2:Position";

    /**
     * Valid positions are 0 to 3; any other value throws ArrayIndexOutOfBoundsException in
     * onCreateView.
     */
    protected static final int[] CONTENT = new int[] { R.drawable.splash1,
            R.drawable.splash2, R.drawable.splash3, R.drawable.splash4 };

    int mPosition;

    public SplashItemFragment1() {
        // Required empty public constructor
    }

    public static SplashItemFragment1 newInstance(int position) {
        SplashItemFragment1 fragment = new SplashItemFragment1();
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

        // A saved position overrides the argument read in onCreate, e.g. after rotation.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(KEY_CONTENT)) {
            mPosition = savedInstanceState.getInt(KEY_CONTENT);
        }

        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        ImageView iv_image = (ImageView) root.findViewById(R.id.iv_image);
        iv_image.setImageResource(CONTENT[mPosition]);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.unbindDrawables(getView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT, mPosition);
    }

}
