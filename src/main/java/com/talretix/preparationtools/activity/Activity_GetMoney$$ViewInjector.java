/*
 * Binds the views of Activity_GetMoney for Butter Knife. inject looks up each required view by id
 * in the source, casts it into the matching field of the target, and for three of those views
 * attaches a click listener that calls back(), rl_ok() or showBankCardList() on the target. reset
 * clears the same eight fields, so inject has to run after the layout holding all these ids is in
 * place.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * Generic over T so the same injector also serves subclasses of Activity_GetMoney; the fields it
 * writes must not be private in the target.
 */
public class Activity_GetMoney$$ViewInjector<T extends Activity_GetMoney> implements ButterKnife.Injector<T> {

				// Generated code from Butter Knife. Do not modify!
			
				@Override
				public void inject(ButterKnife.Finder finder, final T target, Object source) {
				
				View view;
				// findRequiredView throws, with the description string in its message, when the id
				// is absent, so a layout missing this view stops injection at this point.
				view = finder.findRequiredView(source, R.id.rl_back_getmoney, "field 'rl_back_getmoney' and method 'back'");
				target.rl_back_getmoney = (RelativeLayout) finder.castView(view, R.id.rl_back_getmoney, "field 'rl_back_getmoney'");
				// DebouncingOnClickListener drops a further click that arrives before the first
				// one has been handled, so one quick double tap calls back() only once.
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override public void doClick(View p0
						) {


				
					  target.back();

				}});
				view = finder.findRequiredView(source, R.id.rl_ok, "field 'rl_ok' and method 'rl_ok'");
				target.rl_ok = (RelativeLayout) finder.castView(view, R.id.rl_ok, "field 'rl_ok'");
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override public void doClick(View p0
						) {


				
					  target.rl_ok();

				}});
				// Display-only fields are bound without a listener; only the three views named in
				// @OnClick methods get one.
				view = finder.findRequiredView(source, R.id.tv_bank_cart_type, "field 'tv_bank_cart_type'");
				target.tv_bank_cart_type = (TextView) finder.castView(view, R.id.tv_bank_cart_type, "field 'tv_bank_cart_type'");
				
				view = finder.findRequiredView(source, R.id.tv_bank_cart_account, "field 'tv_bank_cart_account'");
				target.tv_bank_cart_account = (TextView) finder.castView(view, R.id.tv_bank_cart_account, "field 'tv_bank_cart_account'");
				
				view = finder.findRequiredView(source, R.id.ll_add_bank_cart, "field 'll_add_bank_cart' and method 'showBankCardList'");
				target.ll_add_bank_cart = (LinearLayout) finder.castView(view, R.id.ll_add_bank_cart, "field 'll_add_bank_cart'");
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override public void doClick(View p0
						) {


				
					  target.showBankCardList();

				}});
				view = finder.findRequiredView(source, R.id.ll_exist_bankcart, "field 'll_exist_bankcart'");
				target.ll_exist_bankcart = (LinearLayout) finder.castView(view, R.id.ll_exist_bankcart, "field 'll_exist_bankcart'");
				
				view = finder.findRequiredView(source, R.id.ll_empty_bankcard, "field 'll_empty_bankcard'");
				target.ll_empty_bankcard = (LinearLayout) finder.castView(view, R.id.ll_empty_bankcard, "field 'll_empty_bankcard'");
				
				view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
				target.et_money = (EditText) finder.castView(view, R.id.et_money, "field 'et_money'");
				
				}
			
				/**
				 * Nulls exactly the fields inject set, so the target no longer holds view
				 * references after reset.
				 */
				@Override
				public void reset(T target) {
					
					target.rl_back_getmoney = null;
					target.rl_ok = null;
					target.tv_bank_cart_type = null;
					target.tv_bank_cart_account = null;
					target.ll_add_bank_cart = null;
					target.ll_exist_bankcart = null;
					target.ll_empty_bankcard = null;
					target.et_money = null;
					
				}
			}
