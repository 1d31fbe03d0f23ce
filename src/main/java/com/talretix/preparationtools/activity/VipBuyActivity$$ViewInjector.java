/*
 * Binds VipBuyActivity's six @InjectView fields in the form ButterKnife's Injector interface
 * expects. inject looks up each id through the finder as a required view, then casts it to the
 * field's declared type, passing the field name as a description. reset nulls the same six fields,
 * so the two lists must stay in step when a field is added or removed.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ExpandGridView;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

public class VipBuyActivity$$ViewInjector<T extends VipBuyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = (Button) finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.vip_icon, "field 'vip_icon'");
    target.vip_icon = (RoundedImageView) finder.castView(view, R.id.vip_icon, "field 'vip_icon'");
    view = finder.findRequiredView(source, R.id.tv_vip_name, "field 'tv_vip_name'");
    target.tv_vip_name = (TextView) finder.castView(view, R.id.tv_vip_name, "field 'tv_vip_name'");
    view = finder.findRequiredView(source, R.id.tv_vip_detail, "field 'tv_vip_detail'");
    target.tv_vip_detail = (TextView) finder.castView(view, R.id.tv_vip_detail, "field 'tv_vip_detail'");
    view = finder.findRequiredView(source, R.id.gridview1, "field 'gridview1'");
    target.gridview1 = (ExpandGridView) finder.castView(view, R.id.gridview1, "field 'gridview1'");
    view = finder.findRequiredView(source, R.id.gridview2, "field 'gridview2'");
    target.gridview2 = (ExpandGridView) finder.castView(view, R.id.gridview2, "field 'gridview2'");
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.btn_buy = null;
    target.vip_icon = null;
    target.tv_vip_name = null;
    target.tv_vip_detail = null;
    target.gridview1 = null;
    target.gridview2 = null;
  }
}
