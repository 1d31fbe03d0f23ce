/*
 * Binds the seven annotated view fields of VipDetailActivity to views found by id in the given
 * source, and clears the same fields again on reset.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ExpandGridView;
import com.talretix.preparationtools.view.MyListView;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

public class VipDetailActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.VipDetailActivity>
    implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in the source and fails with an
   * error naming the field if it is absent, then castView casts the view to the field's declared
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.vip_icon, "field 'vip_icon'");
    target.vip_icon = finder.castView(view, R.id.vip_icon, "field 'vip_icon'");
    view = finder.findRequiredView(source, R.id.tv_vip_type, "field 'tv_vip_type'");
    target.tv_vip_type = finder.castView(view, R.id.tv_vip_type, "field 'tv_vip_type'");
    view = finder.findRequiredView(source, R.id.tv_vip_detail, "field 'tv_vip_detail'");
    target.tv_vip_detail = finder.castView(view, R.id.tv_vip_detail, "field 'tv_vip_detail'");
    view = finder.findRequiredView(source, R.id.rl_pindao_zhuanxiang, "field 'rl_pindao_zhuanxiang'");
    target.rl_pindao_zhuanxiang = finder.castView(view, R.id.rl_pindao_zhuanxiang, "field 'rl_pindao_zhuanxiang'");
    view = finder.findRequiredView(source, R.id.listview_vip, "field 'listview_vip'");
    target.listview_vip = finder.castView(view, R.id.listview_vip, "field 'listview_vip'");
    view = finder.findRequiredView(source, R.id.gridview2, "field 'gridview2'");
    target.gridview2 = finder.castView(view, R.id.gridview2, "field 'gridview2'");
  }

  /**
   * Sets exactly the fields that inject assigned back to null, so the target no longer keeps those
   * views.
   */
  @Override public void reset(T target) {
    target.btn_buy = null;
    target.vip_icon = null;
    target.tv_vip_type = null;
    target.tv_vip_detail = null;
    target.rl_pindao_zhuanxiang = null;
    target.listview_vip = null;
    target.gridview2 = null;
  }
}
