/*
 * Hosts a market screen with a radio-button title bar, a pager that cannot be swiped, and a menu
 * button that opens a dialog for sending a resource or a reward. onCreateView inflates and injects
 * the views and links the radio group to the pager. onActivityCreated, which runs later, creates
 * the reward child fragment and gives the pager a one-page adapter that serves it. Activity
 * results reach that child only while page 0 is showing. A JSON response handler opens a resource
 * detail screen for a returned id, and onResume and onPause report the page to the analytics
 * agent.
 */
package com.talretix.preparationtools.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_Select_RewardType;
import com.talretix.preparationtools.activity.Activity_SendResource;
import com.talretix.preparationtools.fragment.childfragment.FragmentMarketReward;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentMarket extends Fragment {

	private static final String TAG = "FragmentMarket";

	private int QR_RESULT = 22;

	View view;
	/**
	 * Records the page chosen through the radio group or setViewPagerCurrentItem: 0 for resources,
	 * 1 otherwise.
	 */
	public int position = 0;


	/**
	 * Page 0 of the pager; onActivityCreated replaces it with the instance the pager actually
	 * shows.
	 */
	FragmentMarketReward fragmentMarketReward;

	@InjectView(R.id.ibtn_market_rithtmenu)
	ImageButton ibtn_market_leftmenu;

	/**
	 * The dialog's buttons report back through onClickListener below, which picks the action by
	 * view id.
	 */
	@OnClick(R.id.ibtn_market_rithtmenu)
	public void leftmenuClick() {
		DialogHelper.marketDialog(getActivity(), onClickListener);
	}

	@InjectView(R.id.radio_group_title)
	RadioGroup radio_group_title;
	@InjectView(R.id.radio_xuanshang)
	RadioButton radio_xuanshang;
	@InjectView(R.id.radio_resours)
	RadioButton radio_resours;

	@InjectView(R.id.view_pager)
	ViewPagerWithoutScroll view_pager;
	@InjectView(R.id.rl_back)
	RelativeLayout rl_back;

	MarketViewPagerAdapter mAdapter;

	/**
	 * Any view id other than the two send buttons is ignored.
	 */
	DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		@Override
		public void onClick(View view) {
			if(view.getId() == R.id.btn_sendresource){
				Intent intent = new Intent(getActivity(),Activity_SendResource.class);
				startActivity(intent);
			}else if(view.getId() == R.id.btn_sendxuanshang){
				// The reward-type screen opens only when CheckLogin.checkLogin returns false;
				// otherwise nothing is started here.
				if (!CheckLogin.checkLogin(getActivity())) {
					Intent intent = new Intent(getActivity(),Activity_Select_RewardType.class);
					startActivity(intent);
				}
			}

		}
	};

	SaoMaoHuoQuResHandler saoMaoHuoQuResHandler = new SaoMaoHuoQuResHandler();
	/**
	 * Turns a JSON reply into navigation: code "1" with a non-empty id opens the resource detail
	 * screen, and any other code shows the server's message as a toast.
	 */
	public class SaoMaoHuoQuResHandler extends JsonHttpResponseHandler {


		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// optString returns an empty string for a missing key, so a reply without "code" takes
			// the toast branch instead of throwing.
			if (response.optString("code").equals("1")) {


				// On success with an empty id nothing visible happens.
				if (!TextUtil.isEmpty(response.optString("shiChangZiYuanId"))) {
					startActivity(new Intent(getActivity(),Activity_ResourceDetail_New_Two.class).putExtra("rid", response.optString("shiChangZiYuanId")));
				}

			} else {
				SuperToastManager.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			// Failures only reach the base handler, so the user sees no toast for them.
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same class name is passed to onPageEnd in onPause, so each start is paired with an
		// end.
		MobclickAgent.onPageStart(getClass().getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CLog.i(TAG, "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view; the
		// container only supplies layout parameters.
		view = inflater
				.inflate(R.layout.fragment_market_new, container, false);
		// The listener must be set after injection, because radio_group_title is null until this
		// call fills it.
		ButterKnife.inject(this, view);
		radio_group_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio_resours) {
					position = 0;
					view_pager.setCurrentItem(0);
				} else {
					position = 1;
					view_pager.setCurrentItem(1);
				}

			}
		});

		CLog.i(TAG, "onCreateView");
		return view;

	}

	/**
	 * While view_pager is still null, before onCreateView injects it, this does nothing and leaves
	 * position unchanged.
	 */
	public void setViewPagerCurrentItem(int whichFragment) {
		if (view_pager != null) {
			position = whichFragment;
			view_pager.setCurrentItem(whichFragment);
		}

	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		CLog.i(TAG, "onSaveInstanceState");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CLog.i(TAG, "onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.i(TAG, "onDestroy");
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		CLog.i(TAG, "onActivityCreated");

		// The child fragment is created here, after the views exist, and the adapter below hands
		// out this instance, or the one the pager restored. onActivityResult relies on it being
		// non-null, so a result arriving before this point would throw.
		fragmentMarketReward = new FragmentMarketReward();

		view_pager.setCanScroll(false);
		// The child fragment manager makes the pages belong to this fragment, so they are saved
		// and restored with it.
		mAdapter = new MarketViewPagerAdapter(getChildFragmentManager());
		view_pager.setAdapter(mAdapter);
		// After re-creation the pager keeps the restored page, so take the instance it will show.
		mAdapter.startUpdate(view_pager);
		// FragmentPagerAdapter first looks for a fragment already added under the pager's tag for
		// item 0 and calls getItem only if none exists; finishUpdate then commits the pending
		// transaction.
		fragmentMarketReward = (FragmentMarketReward) mAdapter.instantiateItem(view_pager, 0);
		mAdapter.finishUpdate(view_pager);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that arrive while any page other than 0 is current are not forwarded.
		if (view_pager.getCurrentItem() == 0) {
			fragmentMarketReward.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * An inner class so getItem can read the outer fragmentMarketReward; any position other than 0
	 * yields null, but getCount keeps the pager from asking for one.
	 */
	class MarketViewPagerAdapter extends FragmentPagerAdapter {

		public MarketViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return fragmentMarketReward;

			}
			return null;
		}

		@Override
		public int getCount() {
			return 1;
		}
	}

}
