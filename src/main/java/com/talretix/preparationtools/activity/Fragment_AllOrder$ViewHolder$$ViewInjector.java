/*
 * Binds the twelve views of one list row into Fragment_AllOrder.ViewHolder, and clears them again.
 * inject runs when the ViewHolder constructor calls ButterKnife.inject with the row's root view.
 * For each field it finds the view by its id through the Finder, casts it to the field's declared
 * type and assigns it. reset sets the same twelve fields back to null. Every id is looked up as
 * required, so a row layout that lacks any of them fails inside inject rather than leaving a null
 * field behind.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class Fragment_AllOrder$ViewHolder$$ViewInjector<T extends com.talretix.preparationtools.activity.Fragment_AllOrder.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The string passed with each id names the target field, so a failed lookup or cast reports
    // which binding broke.
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'iv_top_right'");
    target.iv_top_right = finder.castView(view, R.id.iv_top_right, "field 'iv_top_right'");
    view = finder.findRequiredView(source, R.id.iv_middle_res, "field 'iv_middle_res'");
    target.iv_middle_res = finder.castView(view, R.id.iv_middle_res, "field 'iv_middle_res'");
    view = finder.findRequiredView(source, R.id.tv_middle_title, "field 'tv_middle_title'");
    target.tv_middle_title = finder.castView(view, R.id.tv_middle_title, "field 'tv_middle_title'");
    view = finder.findRequiredView(source, R.id.tv_middle_trade_time, "field 'tv_middle_trade_time'");
    target.tv_middle_trade_time = finder.castView(view, R.id.tv_middle_trade_time, "field 'tv_middle_trade_time'");
    view = finder.findRequiredView(source, R.id.rl_middle, "field 'rl_middle'");
    target.rl_middle = finder.castView(view, R.id.rl_middle, "field 'rl_middle'");
    view = finder.findRequiredView(source, R.id.tv_bottom_realmoney, "field 'tv_bottom_realmoney'");
    target.tv_bottom_realmoney = finder.castView(view, R.id.tv_bottom_realmoney, "field 'tv_bottom_realmoney'");
    view = finder.findRequiredView(source, R.id.tv_bottom_comment, "field 'tv_bottom_comment'");
    target.tv_bottom_comment = finder.castView(view, R.id.tv_bottom_comment, "field 'tv_bottom_comment'");
    view = finder.findRequiredView(source, R.id.tv_bottom_share, "field 'tv_bottom_share'");
    target.tv_bottom_share = finder.castView(view, R.id.tv_bottom_share, "field 'tv_bottom_share'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // rl_all_item_onclick is the row body; the adapter routes its click listener to onItemClick.
    view = finder.findRequiredView(source, R.id.rl_all_item_onclick, "field 'rl_all_item_onclick'");
    target.rl_all_item_onclick = finder.castView(view, R.id.rl_all_item_onclick, "field 'rl_all_item_onclick'");
  }

  /**
   * Drops all twelve references in the same order that inject binds them.
   */
  @Override public void reset(T target) {
    target.tv_top_title = null;
    target.iv_top_right = null;
    target.iv_middle_res = null;
    target.tv_middle_title = null;
    target.tv_middle_trade_time = null;
    target.rl_middle = null;
    target.tv_bottom_realmoney = null;
    target.tv_bottom_comment = null;
    target.tv_bottom_share = null;
    target.rl_bottom = null;
    target.tv_type = null;
    target.rl_all_item_onclick = null;
  }
}
