/*
 * Shows a keyword panel with two tag rows: recent searches, stored in shared preferences as one
 * comma-joined string under "recently_search", and hot keywords fetched through the presenter.
 * After onCreateView inflates and binds the layout, onActivityCreated loads history and builds the
 * presenter, wires tag clicks, then requests hot keywords, which arrive in
 * souSuoByKeywordsSuccess. A tap on a tag in either row hides the keyboard and hands its text to
 * the listener given through setInterface. The host calls localRecordsKeyWrod to push a searched
 * word to the front of the history, keeping tagList and the first tag row in step.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HotKeyWordEntity;
import com.talretix.preparationtools.mvp.presenters.ISearchKeyword_PresenterImpl;
import com.talretix.preparationtools.mvp.view.ISearchKeywordInteractorView;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Search_KeyWrod extends BaseFragment implements ISearchKeywordInteractorView {
    @InjectView(R.id.imgbtn_delete)
    ImageButton imgbtn_delete;
    @InjectView(R.id.tagcontainerLayout1)
    TagContainerLayout tagcontainerLayout1;
    @InjectView(R.id.rl_recently_search)
    RelativeLayout rlRecentlySearch;
    @InjectView(R.id.tagcontainerLayout2)
    TagContainerLayout tagcontainerLayout2;
    @InjectView(R.id.tv_empty_search)
    TextView tv_empty_search;
    @InjectView(R.id.ll_hotkeyworld)
    LinearLayout ll_hotkeyworld;
    private List<String> listHotKeyWord = new ArrayList<String>();
    /**
     * Stays null until setInterface is called, and both tag click handlers dereference it.
     */
    private ReturnKeyWordListener returnKeyWordListener;
    private SharedPreUtils sharedPreUtils;

    /**
     * Mirrors tagcontainerLayout1 position for position; the index-based removals below rely on
     * that match.
     */
    private List<String> tagList;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read from the arguments and 0 when none were given; the value 2 hides the hot-keyword block.
     */
    private int WHICH_LIEBIAO_SEARCH;

    private String mParam2;
    private ISearchKeyword_PresenterImpl iSearchKeyword_PresenterImpl;

    /**
     * Storing an empty string makes the next initData take its empty branch and show the hint.
     */
    @OnClick(R.id.imgbtn_delete)
    public void delRecentlySearch() {
        tagcontainerLayout1.removeAllTags();
        tagList.clear();
        tv_empty_search.setVisibility(View.VISIBLE);
        sharedPreUtils.putSharedPreString("recently_search", "");
        imgbtn_delete.setVisibility(View.GONE);
    }

    /**
     * Values go into the arguments bundle so they survive when the framework re-creates the
     * fragment through the empty constructor.
     */
    public static Fragment_Search_KeyWrod newInstance(int WHICH_LIEBIAO_SEARCH, String param2) {
        Fragment_Search_KeyWrod fragment = new Fragment_Search_KeyWrod();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, WHICH_LIEBIAO_SEARCH);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Search_KeyWrod() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            WHICH_LIEBIAO_SEARCH = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_keywrod, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created in initData, so it must run before the request below.
        initData();
        initCtrol();
        iSearchKeyword_PresenterImpl.souSuoByKeywords();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void initData() {
        iSearchKeyword_PresenterImpl = new ISearchKeyword_PresenterImpl(this);
        sharedPreUtils = new SharedPreUtils(getActivity());
        tagList = new ArrayList<>();


        String tagStrList = sharedPreUtils.getSharedPreString("recently_search");
        // A stored "a,b,c" becomes tagList [a, b, c] in saved order, newest first.
        if (!TextUtil.isEmpty(tagStrList)) {
            for (int i = 0; i < tagStrList.split(",").length; i++) {
                tagList.add(tagStrList.split(",")[i]);
            }
            tagcontainerLayout1.setTags(tagList);
            tv_empty_search.setVisibility(View.GONE);
            imgbtn_delete.setVisibility(View.VISIBLE);
        } else {
            tv_empty_search.setVisibility(View.VISIBLE);
            imgbtn_delete.setVisibility(View.GONE);
        }
        // Only the block is hidden; the hot-keyword request still runs.
        if (WHICH_LIEBIAO_SEARCH == 2) {
            ll_hotkeyworld.setVisibility(View.GONE);

        }
    }

    private void initCtrol() {
        tagcontainerLayout1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                KeyBoardUtils.closeKeybord(getActivity());
                returnKeyWordListener.keyWrod(text);


            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });


        tagcontainerLayout2.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                KeyBoardUtils.closeKeybord(getActivity());
                returnKeyWordListener.keyWrod(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });

    }

    /**
     * Ignores blank input. An existing match is removed first, so the word moves rather than
     * repeats: history [a, b, c] with "b" becomes [a, c], then [b, a, c].
     */
    public void localRecordsKeyWrod(String searcheKeyWord) {
        if (TextUtil.isEmpty(searcheKeyWord.trim())) {
            return;
        }

        int i = 0;
        for (String tags : tagList) {
            if (searcheKeyWord.trim().equals(tags)) {
                tagcontainerLayout1.removeTag(i);
                tagList.remove(i);
                break;
            }
            i++;
        }
        tagcontainerLayout1.addTag(searcheKeyWord.trim(), 0);
        tagList.add(0, searcheKeyWord.trim());
        tv_empty_search.setVisibility(View.GONE);
        imgbtn_delete.setVisibility(View.VISIBLE);
        // At most one word was added, so one removal from the end brings an eleventh entry back to
        // ten.
        if (tagList.size() > 10) {
            tagcontainerLayout1.removeTag(tagList.size() - 1);
            tagList.remove(tagList.size() - 1);
        }
        // [b, a, c] joins to "b,a,c," and the substring drops the trailing comma. The list is
        // non-empty here, so the string is never empty.
        String tags = "";
        for (String tag : tagList) {
            tags = tags + tag + ",";
        }
        sharedPreUtils.putSharedPreString("recently_search", tags.substring(0, tags.length() - 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    public interface ReturnKeyWordListener {
        public void keyWrod(String keyWord);
    }

    @Override
    public void souSuoByKeywordsSuccess(JSONObject response) {
        try {
            HotKeyWordEntity hotKeyWordEntityBaseEntity = JSON.parseObject(response.toString(), HotKeyWordEntity.class);
            // Guards against a response arriving after onDestroyView has reset the bound views.
            if (tagcontainerLayout2 != null) {
                tagcontainerLayout2.removeAllTags();
            }
            listHotKeyWord.clear();
            for (HotKeyWordEntity.ListBean ListBeanEntity : hotKeyWordEntityBaseEntity.getList()) {
                if (!TextUtil.isEmpty(ListBeanEntity.getGuanJianZi())) {
                    listHotKeyWord.add(ListBeanEntity.getGuanJianZi());
                }
            }
            tagcontainerLayout2.setTags(listHotKeyWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void souSuoByKeywordsFail(JSONObject response) {

    }

    /**
     * Must be called before the user can tap a tag.
     */
    public void setInterface(ReturnKeyWordListener returnKeyWordListener) {
        this.returnKeyWordListener = returnKeyWordListener;
    }

}
