/*
 * Fills a contact row's ViewHolder with its avatar, name, header letter, phone, the three action
 * buttons and the divider, all looked up by id in the row's inflated view. inject runs once per
 * newly inflated row from the ViewHolder constructor, and recycled rows reuse the holder stored as
 * the view's tag. reset nulls all eight fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class Activity_MobilePhoneContact$ViewHolder$$ViewInjector<T extends Activity_MobilePhoneContact.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tv_header'");
    target.tv_header = finder.castView(view, R.id.tv_header, "field 'tv_header'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add'");
    target.btn_add = finder.castView(view, R.id.btn_add, "field 'btn_add'");
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btn_invite'");
    target.btn_invite = finder.castView(view, R.id.btn_invite, "field 'btn_invite'");
    view = finder.findRequiredView(source, R.id.btn_isfriend, "field 'btn_isfriend'");
    target.btn_isfriend = finder.castView(view, R.id.btn_isfriend, "field 'btn_isfriend'");
    // The divider is only shown or hidden by the adapter, so it is kept as a plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // Assigned without castView because the holder's divider field is typed View, so no cast check
    // is needed.
    target.divider = view;
  }

  @Override public void reset(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_header = null;
    target.tv_phone = null;
    target.btn_add = null;
    target.btn_invite = null;
    target.btn_isfriend = null;
    target.divider = null;
  }
}
