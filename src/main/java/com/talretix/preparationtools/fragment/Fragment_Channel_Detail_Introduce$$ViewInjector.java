/*
 * Binds five views of the channel introduction layout into the fragment's fields through
 * ButterKnife's Finder. Every lookup uses findRequiredView, so a layout missing any of these ids
 * fails at injection instead of leaving a null field. No click listeners are attached here. reset
 * nulls the same five fields.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class Fragment_Channel_Detail_Introduce$$ViewInjector<T extends com.talretix.preparationtools.fragment.Fragment_Channel_Detail_Introduce> implements ButterKnife.Injector<T> {

  /**
   * Each field is found and then cast to its declared type; a view of the wrong type fails in
   * castView, and the description string names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    
    View view;
    view = finder.findRequiredView(source, R.id.tv_channel_miaoshu, "field 'tv_channel_miaoshu'");
    target.tv_channel_miaoshu = finder.castView(view, R.id.tv_channel_miaoshu, "field 'tv_channel_miaoshu'");
    view = finder.findRequiredView(source, R.id.rl_buy_vip, "field 'rl_buy_vip'");
    target.rl_buy_vip = finder.castView(view, R.id.rl_buy_vip, "field 'rl_buy_vip'");
    view = finder.findRequiredView(source, R.id.tv_channel_price, "field 'tv_channel_price'");
    target.tv_channel_price = finder.castView(view, R.id.tv_channel_price, "field 'tv_channel_price'");
    view = finder.findRequiredView(source, R.id.tv_channel_daoqi, "field 'tv_channel_daoqi'");
    target.tv_channel_daoqi = finder.castView(view, R.id.tv_channel_daoqi, "field 'tv_channel_daoqi'");
    view = finder.findRequiredView(source, R.id.rl_channel_free, "field 'rl_channel_free'");
    target.rl_channel_free = finder.castView(view, R.id.rl_channel_free, "field 'rl_channel_free'");
  }

  /**
   * Clears exactly the fields inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.tv_channel_miaoshu = null;
    target.rl_buy_vip = null;
    target.tv_channel_price = null;
    target.tv_channel_daoqi = null;
    target.rl_channel_free = null;
  }
}
