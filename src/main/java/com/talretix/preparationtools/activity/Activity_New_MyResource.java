/*
 * Hosts the my-resource fragment and drives its toolbar. The right button switches between the
 * title and a search field, and a search action passes the typed text to the fragment. The
 * fragment, or a WatchListener update broadcast, switches the bar into edit mode with select-all
 * and cancel controls. Cancel or operationSuccess switches it back, clears the fragment's
 * selection and ends its tag mode. Every touch on the screen is also handed to the one registered
 * OnTouchForListener.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.Fragment_New_MyResource;
import com.talretix.preparationtools.interface_.ForbitViewpagerListener;
import com.talretix.preparationtools.interface_.OnTouchForListener;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 我的资源
 *
 */
public class Activity_New_MyResource extends BaseActivity implements ForbitViewpagerListener,WatchListener.UpdateWatchListener{


	private Fragment_New_MyResource fragment_new_myResource;
	private FragmentTransaction transaction;
	private RelativeLayout rl_container;
	TextView btn_center;
	TextView btn_right;
	ImageView img_cancle;
	RelativeLayout rl_back;
	TextView tv_left_cancle;
	TextView tv_right;
	public OnTouchForListener onTouchForListener;
	private EditText et_search_content;

	@Override
	public void initView() {
		WatchListener.getInstance().addListener(this);
		rl_container = (RelativeLayout) findViewById(R.id.rl_container);
		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		tv_right = (TextView) findViewById(R.id.tv_right);
		btn_center = (TextView) findViewById(R.id.btn_center);
		img_cancle = (ImageView) findViewById(R.id.img_cancle);
		tv_left_cancle = (TextView) findViewById(R.id.tv_left_cancle);
		btn_right = (TextView) findViewById(R.id.btn_right);
		et_search_content = (EditText) findViewById(R.id.et_search_content);

		// The fragment is added once here and kept in a field, because the select, exit and search
		// calls below all go through it.
		fragment_new_myResource = new Fragment_New_MyResource();
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.rl_container,fragment_new_myResource);
		transaction.commit();
		btn_center.setText(getResources().getString(R.string.my_resource));
	}



	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		img_cancle.setOnClickListener(this);
		tv_left_cancle.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		rl_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action searches; text that is empty after trimming returns
				// false so the event is not consumed, and every other action returns true.
				if(actionId==EditorInfo.IME_ACTION_SEARCH){
					if(TextUtil.isEmpty(et_search_content.getText().toString().trim())){
						return false;
					}
					searcherALL();
				}
				return true;
			}
		});
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_new_myresource);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			// The button's text doubles as its mode: empty means it shows the search icon and
			// opens the field, otherwise it shows the cancel label and closes it.
			if(TextUtil.isEmpty(btn_right.getText().toString())){
				btn_right.setBackground(null);
				btn_right.setText(getResources().getString(R.string.cancel));
				btn_center.setVisibility(View.GONE);
				et_search_content.setVisibility(View.VISIBLE);
			}else{
				btn_center.setVisibility(View.VISIBLE);
				et_search_content.setVisibility(View.GONE);
				btn_right.setText("");
				btn_right.setBackground(getResources().getDrawable(R.drawable.icon_searc_allorder_large));
				// Closing the field empties it and then runs a search with that emptied text.
				et_search_content.setText("");
				searcherALL();
			}
			break;
		case R.id.tv_right:
			allSelectd(true);
			break;
		case R.id.img_cancle:
			finish();
			closekey();
			break;
		case R.id.tv_left_cancle:
			canCel();
			break;
		case R.id.rl_back:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void registerMyTouchListener(OnTouchForListener onTouchForListener){
		this.onTouchForListener =onTouchForListener;
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The listener sees each event before normal dispatch but cannot consume it, since only
		// super's result is returned.
		if(onTouchForListener != null){
			onTouchForListener.myToucherEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}


	private void  canCel(){
		// Order of leaving edit mode: unselect everything, restore the normal bar, then let the
		// fragment leave its tag mode.
		allSelectd(false);
		setUiRest(false);
		exitBottonView();
	}


	/**
	 *  全选全不选
	 */
	private void allSelectd(boolean isAllSelect) {
		if(fragment_new_myResource !=null){
			fragment_new_myResource.allSelect(isAllSelect);
		}

	}


	/**
	 * true shows select-all and the left cancel and hides the search button and close icon; false
	 * reverses all four.
	 */
	private void setUiRest(boolean isEditMode) {
		if (isEditMode) {
			tv_right.setVisibility(View.VISIBLE);
			btn_right.setVisibility(View.GONE);
			img_cancle.setVisibility(View.GONE);
			tv_left_cancle.setVisibility(View.VISIBLE);
		} else {
			tv_right.setVisibility(View.GONE);
			btn_right.setVisibility(View.VISIBLE);
			img_cancle.setVisibility(View.VISIBLE);
			tv_left_cancle.setVisibility(View.GONE);
		}

	}

	/**
	 * 退出tag模块
	 */
	private void exitBottonView() {
		if(fragment_new_myResource !=null){
			fragment_new_myResource.exitTagDelSend();
		}
	}



	private void searcherALL() {
		closekey();
		// The untrimmed text is passed, so "  ab " is searched as typed even though
		// onEditorAction's empty check trims.
		fragment_new_myResource.searchAllRes(et_search_content.getText().toString());
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		WatchListener.getInstance().removeListener(this);
	}

	@Override
	public void forbitViewpager(int whicType) {
		setUiRest(true);
	}


	@Override
	public void operationSuccess(int whicType) {
		canCel();
	}


	@Override
	public void update() {
		// A WatchListener update broadcast also enters edit mode, while updateCount broadcasts are
		// ignored here.
		setUiRest(true);
	}


	@Override
	public void updateCount(int position) {

	}
	
	

}
