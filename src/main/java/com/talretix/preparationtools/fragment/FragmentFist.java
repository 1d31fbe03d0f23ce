/*
 * Hosts the home tab's search bar above a container that switches between two child fragments,
 * FragmentFistMain for the main content and FragmentFirstSearch for results. initView adds both
 * through the child fragment manager, with the search child hidden. A search starts from the
 * button or the keyboard's search action and passes the query to the search child. The child
 * reports back through onFragmentInteraction, which shows the results when there are some and
 * hides the progress bar; showFirst switches back to the main child.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.childfragment.FragmentFirstSearch;
import com.talretix.preparationtools.fragment.childfragment.FragmentFistMain;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SuperToastManager;

public class FragmentFist extends BaseFragment implements FragmentFirstSearch.OnFragmentInteractionListener {

    private View view;
    DialogHelper dialogHelper;
    FragmentFistMain firstMain;
    FragmentFirstSearch firstSearch;
    /**
     * Static, so it is shared by every instance and visible to other classes.
     * onFragmentInteraction sets it when results are shown, and showFirst clears it.
     */
    public static boolean isShowSearch = false;

    private static final String TAG = "FragmentFist";
    /**
     * Per-instance search-mode flag, set by onFragmentInteraction and cleared by goBack; showFirst
     * does not change it.
     */
    private boolean isInSearch;

    public FragmentFist() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_first_new_2, container, false);
        // Injection must come before initView and initData, which use the injected fields.
        ButterKnife.inject(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        query.clearFocus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @InjectView(R.id.btn_center)
    TextView btn_center;

    @InjectView(R.id.query)
    EditText query;

    @InjectView(R.id.btn_search)
    Button btn_search;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;


    private void initView() {
        btn_center.setText("备课神器");
        dialogHelper = new DialogHelper(getActivity());
        dialogHelper.initProgressDialog("", false);
        query.clearFocus();
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    handled = true;
                }
                return handled;

            }
        });

        firstMain = new FragmentFistMain();
        firstSearch = new FragmentFirstSearch();
        // Gives the search child a reference to this fragment.
        firstSearch.setParentFragment(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both children share fl_container: the main child replaces whatever is there, and the
        // search child is added on top and then hidden.
        transaction.replace(R.id.fl_container, firstMain);
        transaction.add(R.id.fl_container, firstSearch);
        transaction.hide(firstSearch);
        // The whole transaction goes on the back stack under FragmentFistMain's simple name.
        transaction.addToBackStack(FragmentFistMain.class.getSimpleName());
        transaction.commit();
    }

    public void showFirst() {
        isShowSearch = false;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(firstMain).hide(firstSearch);
        transaction.commit();
    }

    public void refresh() {
        // Needs onCreateView to have run, since firstMain is created in initView.
        firstMain.refresh();
    }

    @OnClick(R.id.titlebar)
    public void back() {

    }

    @OnClick(R.id.btn_search)
    public void search() {
        // An empty query only shows a toast, and no search runs.
        if (TextUtils.isEmpty(query.getText().toString())) {
            SuperToastManager.makeText(getActivity(), "请输入资源名", Toast.LENGTH_LONG).show();
        } else {
            KeyBoardUtils.closeKeybord(query, getActivity());
            // The progress bar shown here is hidden again in onFragmentInteraction once the child
            // reports back.
            progressBar.setVisibility(View.VISIBLE);
            // Passes the text with 0 as the second argument. The field is cleared only after the
            // text has been read.
            firstSearch.onSearch(query.getText().toString(), 0);
            query.setText(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onFragmentInteraction(FragmentFirstSearch.SearchResultCode resultCode) {
        // Only NOTEMPTY switches the container to the results child. Any other code leaves the
        // visible child unchanged and marks search mode off.
        if (resultCode == FragmentFirstSearch.SearchResultCode.NOTEMPTY) {
            isShowSearch = true;
            // This uses getChildFragmentManager, as showFirst does for the same child fragments.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(firstSearch).hide(firstMain);
            transaction.commit();
            setIsInSearch(true);
        } else {
            setIsInSearch(false);
        }
        // Runs in both branches, so every reported result ends the progress display.
        progressBar.setVisibility(View.GONE);
    }

    @InjectView(R.id.titlebar)
    View titlebar;

    /**
     * Clears only the search-mode flag and does not change which child is shown.
     */
    public void goBack() {
        setIsInSearch(false);

    }


    public boolean isInSearch() {
        return isInSearch;
    }

    public void setIsInSearch(boolean isInSearch) {
        this.isInSearch = isInSearch;
    }
}
