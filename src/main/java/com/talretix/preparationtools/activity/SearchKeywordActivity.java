/*
 * Hosts a keyword search that feeds one of two result lists, chosen by an int Intent extra: mode 1
 * uses the market-resource list and mode 2 the reward list. initView reads the extras, adds the
 * keyword fragment and a hidden list fragment in one transaction, then sets up the input field.
 * The button, the keyboard search key and a keyword picked in the keyword fragment all go through
 * searchJump. searchJump records the keyword, hands it with the Intent's filter values to the list
 * fragment, and swaps the keyword fragment out for the list. tempSearchKey is shared state holding
 * the last recorded keyword.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.fragment.Fragment_Search_KeyWrod;
import com.talretix.preparationtools.fragment.Fragment_ShiChangZiYuan;
import com.talretix.preparationtools.fragment.Fragment_XuanShang;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 搜索关键字 界面
 *
 */
public class SearchKeywordActivity extends BaseActivity implements Fragment_Search_KeyWrod.ReturnKeyWordListener{
	
	/**
	 * Intent extra key for the int search mode: 1 or 2 picks the list, and a missing extra leaves
	 * the mode at -1.
	 */
	public static String LIEBIAO_SEARCH_WAY="liebiao_search_way";//搜索的是哪一个列表
	
	/**
	 * ================ 直接搜索=================
	 */
	public static String XUEKE="XUEKE";
	/**
	 * Keys for String extras holding a subject or grade, which are handed to the market list when
	 * it is created.
	 */
	public static String NIANJI="NIANJI";
	
	/**
	 * ================ 搜索=================
	 */
	public static String XUEDUAN="XUEDUAN";
	/**
	 * Keys for Serializable filter extras read in initData; the two price keys carry Double values
	 * and the others Integer.
	 */
	public static String JAIGEQI="JAIGEQI";
	public static String NIANJI_="NIANJI_";
	public static String JAIGEZHI="JAIGEZHI";
	public static String ZIYUANLEIXING="ZIYUANLEIXING";
	/**
	 * 悬赏资源搜索
	 */
	public static String PAIXU="PAIXU";
	/**
	 * Like PAIXU, this Integer extra is read in every mode but passed only to the reward list.
	 */
	public static String XUEKEINTEGER="XUEKEINTEGER";
	
	
	@InjectView(R.id.rl_left)
	RelativeLayout rl_left;
	
	/**
	 * 搜索内容
	 */
	@InjectView(R.id.et_search_content)
	EditText et_search_content;
	
	@InjectView(R.id.tv_rignt)
	TextView tv_rignt;
	
	
	private FragmentTransaction transaction;
	private FragmentManager fragmentManager;
	/**
	 * 搜索关键字 界面
	 */
	private Fragment_Search_KeyWrod fragment_search_keyWrod;

	private	Fragment_ShiChangZiYuan fragment_shiChangZiYuan;
	
	private Fragment_XuanShang fragment_xuanShang;
	
	/**
	 * Compared with each new keyword so that the same keyword is not recorded to history twice in
	 * a row.
	 */
	private String tempSearchKey="nicaibudao";//临时搜索的key 用来判断出是否需要搜索
	
	/**
	 * Any value other than 1 or 2 creates no list fragment, so searches then only record keywords.
	 */
	private int WHICH_LIEBIAO_SEARCH=-1;//(1) 市场资源中的搜索  (2)悬赏中的搜索
	
	/**
	 * Only one of these is applied: a non-empty subject wins and the grade is then ignored.
	 */
	private String xueke,nainji;//市场资源中的 直接搜索 学科和年级 
	
	
	/**
	 * 查询学段
	 */
	private Integer xueduan_integer;
	
	/**
	 * 查询年级
	 */
	private Integer nianji_integer;
	/**
	 * 价格起
	 */
	private Double jaigeqi_integer;
	
	/**
	 * 价格止
	 */
	private Double jaigezhi_integer;
	/**
	 * 资源类型
	 */
	private Integer ziYuanLeiXing;
	/**
	 * 悬赏资源排序
	 */
	private Integer paixu_integer;
	
	/**
	 * These boxed filter fields stay null when their extra is absent, and they are passed to the
	 * list fragments as null.
	 */
	private Integer xueKe_integer;
	
	/**
	 * Closes the screen, then hides the soft keyboard.
	 */
	@OnClick(R.id.rl_left)
	public void back(){
		finish();
		closekey();
	}
	/**
	 * 搜索 （跳转到 列表界面）
	 */
	@OnClick(R.id.tv_rignt)
	public void search(){
		closekey();
		searchJump(et_search_content.getText().toString().trim(),false);
		
		
	}
	
	
	
	
	/**
	 * 输入不能为空
	 */
	private boolean noAllowEmptySearchContent(){
		boolean isEmpty=false;
		if(TextUtil.isEmpty(et_search_content.getText().toString().trim()) ){
			Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
			isEmpty= true;
		}
		return isEmpty;
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_search_keyword);

		// Runs after the layout is set so the annotated views exist when they are injected.
		ButterKnife.inject(this);
	}

	@Override
	public void initView() {
		
		// Order matters: initFragment reads the mode and uses the transaction that initData opens.
		initData();
		
		initFragment();
		
		initCtrol();
		
	}

	@Override
	public void initUtils() {
		
	}

	

	@Override
	public void Control() {
		
	}

	@Override
	public void onClick(View v) {
		
	}

	

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	
	
	private void initData() {
		
		WHICH_LIEBIAO_SEARCH =getIntent().getIntExtra(LIEBIAO_SEARCH_WAY,-1);
	
		fragmentManager = getSupportFragmentManager();
		// This single transaction is filled and committed in initFragment; it cannot be committed
		// a second time.
		transaction = fragmentManager.beginTransaction();
		xueke=getIntent().getStringExtra(XUEKE);
		nainji=getIntent().getStringExtra(NIANJI);
		
		// getSerializableExtra gives null for a missing key and the cast keeps it null; a value of
		// another type would throw ClassCastException here.
		xueduan_integer=(Integer) getIntent().getSerializableExtra(XUEDUAN);
		
		/**
		 * 查询年级
		 */
		 nianji_integer=(Integer) getIntent().getSerializableExtra(NIANJI_);
		/**
		 * 价格起
		 */
		 jaigeqi_integer=(Double) getIntent().getSerializableExtra(JAIGEQI);
		
		/**
		 * 价格止
		 */
		 jaigezhi_integer=(Double) getIntent().getSerializableExtra(JAIGEZHI);
		/**
		 * 资源类型
		 */
		 ziYuanLeiXing=(Integer) getIntent().getSerializableExtra(ZIYUANLEIXING);
		
		paixu_integer=(Integer) getIntent().getSerializableExtra(PAIXU);
		
		xueKe_integer=(Integer) getIntent().getSerializableExtra(XUEKEINTEGER);
		
		
		
	}
	
	
	private void initFragment() {
		// The keyword fragment is added first and stays visible; setInterface routes keywords
		// picked there back to keyWrod.
		fragment_search_keyWrod = Fragment_Search_KeyWrod.newInstance(WHICH_LIEBIAO_SEARCH,"");
		fragment_search_keyWrod.setInterface(this);
		transaction.add(R.id.framen_keyword_contain, fragment_search_keyWrod);
		if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==1){//市场搜索
			fragment_shiChangZiYuan = Fragment_ShiChangZiYuan.newInstance("", "");
			if(!TextUtil.isEmpty(xueke)){
				fragment_shiChangZiYuan.setSearchXueke(xueke);
			}else{
				if(!TextUtil.isEmpty(nainji)){
					fragment_shiChangZiYuan.setSearchNianji(nainji);
				}
			}
			// The list fragment is added and hidden in the same transaction, so searchJump later
			// only has to show it.
			transaction.add(R.id.framen_keyword_contain, fragment_shiChangZiYuan);
			transaction.hide(fragment_shiChangZiYuan);
			fragment_shiChangZiYuan.ISSEARCH=true;
		}
		else if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==2){//悬赏搜索
			fragment_xuanShang = Fragment_XuanShang.newInstance("", "");
			transaction.add(R.id.framen_keyword_contain, fragment_xuanShang);
			transaction.hide(fragment_xuanShang);
			fragment_xuanShang.ISSEARCH=true;
		}


		transaction.commit();
	}
	
	private void initCtrol() {
		//软键盘确认监听---
		et_search_content.setHint("搜索海量精品资源");
		et_search_content.setFilters(new InputFilter[] {FilterUtil.FILTER_EMOJI});
		// Returning false for empty input leaves the action unconsumed; every other action,
		// including non-search ones, is reported as handled.
		et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean isSearch=false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if(noAllowEmptySearchContent()){
						return isSearch;
					}
					closekey();
					searchJump(et_search_content.getText().toString().trim(),false);
				}
				return true;
			}
		});
		
		
	}
	/**
	 * 搜索跳转
	 */
	private void searchJump(String keyWord,boolean isRecentitly){
		//本地存一份 最近搜索的关键字记录
		if( !TextUtil.isEmpty(keyWord) && !isRecentitly) {//本身有最近搜索的不保存
			if(!tempSearchKey.equals(keyWord)){
				tempSearchKey=keyWord;
				fragment_search_keyWrod.localRecordsKeyWrod(keyWord);
			}
			
		}
		// The list fragment gets the keyword and filters on each search once it is added; while it
		// is still hidden, it is shown in place of the keyword fragment.
		if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==1){//市场搜索
			if(fragment_shiChangZiYuan.isAdded()){
				SysooLin.i("------>>已添加直接搜索");
				fragment_shiChangZiYuan.setSearchKeyWord(keyWord,xueduan_integer,nianji_integer,jaigeqi_integer,jaigezhi_integer,ziYuanLeiXing);
			}
			if(fragment_shiChangZiYuan.isHidden()){
				showOrHindFragment(fragment_shiChangZiYuan,fragment_search_keyWrod,fragment_search_keyWrod);
			}else{
				SysooLin.i("------>>已显示 keyWord = "+keyWord);
				if(!tempSearchKey.equals(keyWord)){
					tempSearchKey=keyWord;
					fragment_shiChangZiYuan.setSearchKeyWord(keyWord,xueduan_integer,nianji_integer,jaigeqi_integer,jaigezhi_integer,ziYuanLeiXing);
				}
				
			}
		}
		else if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==2){//悬赏搜索
			if(fragment_xuanShang.isAdded()){
				SysooLin.i("------>>已添加直接搜索");
				// The reward list additionally receives the sort order and the Integer subject.
				fragment_xuanShang.setSearchKeyWord(keyWord,xueduan_integer,nianji_integer,jaigeqi_integer,jaigezhi_integer,ziYuanLeiXing,paixu_integer,xueKe_integer);
			}
			if(fragment_xuanShang.isHidden()){
				showOrHindFragment(fragment_xuanShang,fragment_search_keyWrod,fragment_search_keyWrod);
			}else{
				SysooLin.i("------>>已显示");
				if(!tempSearchKey.equals(keyWord)){
					tempSearchKey=keyWord;
					fragment_xuanShang.setSearchKeyWord(keyWord,xueduan_integer,nianji_integer,jaigeqi_integer,jaigezhi_integer,ziYuanLeiXing,paixu_integer,xueKe_integer);
				}
			}
		}
		
		
	}
	/**
	 * Opens a new transaction each time. Mode 1 hides the second argument and mode 2 the third,
	 * while other modes change nothing; callers here pass the keyword fragment for both.
	 */
	public void showOrHindFragment( Fragment show,Fragment hide,Fragment hide2) {
		if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==1){//市场搜索
			getSupportFragmentManager()
					.beginTransaction()
					.show(show)
					.hide(hide)
					.commit();
		}
		else if(WHICH_LIEBIAO_SEARCH!=-1&&WHICH_LIEBIAO_SEARCH==2){//悬赏搜索
			getSupportFragmentManager().beginTransaction().show(show).hide(hide2).commit();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		fragment_search_keyWrod=null;
		fragment_shiChangZiYuan=null;
	}
	@Override
	public void keyWrod(String string) {
		et_search_content.setText(string);
		searchJump(string,false);
	}
}
