/*
 * Lets the user pick a bank from a list loaded from the server and returns the choice to the
 * caller. onCreate sets the layout, finds the list, and starts a POST with no parameters behind a
 * progress dialog. onOk parses the JSON and binds each entry's name and icon to a row. Tapping a
 * row returns the bank name under the extra "SelectYinHang" with RESULT_OK and closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonLvAdapter;
import com.talretix.preparationtools.adapter.CommonLvViewHolder;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.YingHangIconBean;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;

/**
 * 选择银行
 */
public class SelectBlankActivity extends BaseToolBarActivity{

	ListView list_yinhang;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_select_yinhang);

		list_yinhang = (ListView) findViewById(R.id.list_yinhang);

		// Must come after findViewById, because the response callback sets the adapter on
		// list_yinhang.
		getDataForNet();
	}

	
	@Override
	protected int getTitleText() {
		return R.string.select_bank;
	}

	
	private void getDataForNet() {
		showProgressDialog("");
		NetUtils.doPost(this, APPFINAL.URL_HUOQUYINHANGMINGTUBIAOLIST, null, new HttpCallBack() {

			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}

			@Override
			public void onOk(String t) {
				SysooLin.i("获取银行名图标>>>" + t);

				// An empty or malformed body makes result null or throws here; the dialog is
				// closed in both cases.
				YingHangIconBean result;
				try {
					result = JSON.parseObject(t, YingHangIconBean.class);
				} catch (Exception e) {
					dismissProgressDialog();
					return;
				}
				// A null result, a missing list or an empty list leaves the ListView without an
				// adapter, so no rows appear.
				if (result != null && result.getList() != null && result.getList().size() != 0) {
					list_yinhang.setAdapter(new CommonLvAdapter<YingHangIconBean.ListEntity>(SelectBlankActivity.this, result.getList(), R.layout.item_yinhang) {

						@Override
						public void convert(CommonLvViewHolder holder, final YingHangIconBean.ListEntity bean, int position) {
							holder.setText(R.id.text_yinhang, bean.getBankName());

							// The same icon serves as the placeholder while loading and as the
							// image for a failed or missing URL.
							Glide.with(SelectBlankActivity.this).load(bean.getImgUrl()).placeholder(R.drawable.icon_empty).error(R.drawable.icon_empty).into((ImageView) holder.getView(R.id.img_yinhang));

							holder.setOnClickListener(R.id.ll_line, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.putExtra("SelectYinHang", bean.getBankName());
									SelectBlankActivity.this.setResult(RESULT_OK, intent);
									SelectBlankActivity.this.finish();
								}
							});
						}
					});
				}
				dismissProgressDialog();

			}

			@Override
			public void onFail(String t, Throwable e) {
				// A failure only closes the dialog; the screen stays open with an empty list.
				dismissProgressDialog();
			}
		});
	}

}
