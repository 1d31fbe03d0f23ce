/*
 * Binds MyAccountActivity's fifteen view fields to their views by resource id, and clears them
 * again. inject looks up each id in source through the finder, which fails with the quoted field
 * name if the id is absent, then casts the view to the field's type. reset sets every field back
 * to null, so the activity holds no references to its views after it.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

/**
 * The type parameter accepts MyAccountActivity or any subclass, so one binder serves both. It
 * writes the package-visible fields directly, which is why those fields in the activity are not
 * private.
 */
public class MyAccountActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.MyAccountActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair runs in this order: findRequiredView throws if source has no view with the id, and
   * castView throws if the view is not of the field's type. In both cases the quoted string names
   * the field in the error. The first failing id stops the rest, leaving later fields unset, so
   * the layout must contain all fifteen ids with the right view types.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // avatar is the only id whose name differs from its field, so its message quotes the field
    // name iv_avatar rather than the id.
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'iv_avatar'");
    target.iv_avatar = (RoundedImageView) finder.castView(view, R.id.avatar, "field 'iv_avatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.rl_biye_yuanxiao, "field 'rl_biye_yuanxiao'");
    target.rl_biye_yuanxiao = (RelativeLayout) finder.castView(view, R.id.rl_biye_yuanxiao, "field 'rl_biye_yuanxiao'");
    view = (View) finder.findRequiredView(source, R.id.rl_professional, "field 'rl_professional'");
    target.rl_professional = (RelativeLayout) finder.castView(view, R.id.rl_professional, "field 'rl_professional'");
    view = (View) finder.findRequiredView(source, R.id.rl_degree, "field 'rl_degree'");
    target.rl_degree = (RelativeLayout) finder.castView(view, R.id.rl_degree, "field 'rl_degree'");
    view = (View) finder.findRequiredView(source, R.id.rl_jiaolin, "field 'rl_jiaolin'");
    target.rl_jiaolin = (RelativeLayout) finder.castView(view, R.id.rl_jiaolin, "field 'rl_jiaolin'");
    view = (View) finder.findRequiredView(source, R.id.rl_teaching_experience, "field 'rl_teaching_experience'");
    target.rl_teaching_experience = (RelativeLayout) finder.castView(view, R.id.rl_teaching_experience, "field 'rl_teaching_experience'");
    view = (View) finder.findRequiredView(source, R.id.rl_teaching_characteristics, "field 'rl_teaching_characteristics'");
    target.rl_teaching_characteristics = (RelativeLayout) finder.castView(view, R.id.rl_teaching_characteristics, "field 'rl_teaching_characteristics'");
    view = (View) finder.findRequiredView(source, R.id.rl_teaching_discipline, "field 'rl_teaching_discipline'");
    target.rl_teaching_discipline = (RelativeLayout) finder.castView(view, R.id.rl_teaching_discipline, "field 'rl_teaching_discipline'");
    view = (View) finder.findRequiredView(source, R.id.tv_biye_yuanxiao, "field 'tv_biye_yuanxiao'");
    target.tv_biye_yuanxiao = (TextView) finder.castView(view, R.id.tv_biye_yuanxiao, "field 'tv_biye_yuanxiao'");
    view = (View) finder.findRequiredView(source, R.id.tv_teaching_discipline, "field 'tv_teaching_discipline'");
    target.tv_teaching_discipline = (TextView) finder.castView(view, R.id.tv_teaching_discipline, "field 'tv_teaching_discipline'");
    view = (View) finder.findRequiredView(source, R.id.tv_professional, "field 'tv_professional'");
    target.tv_professional = (TextView) finder.castView(view, R.id.tv_professional, "field 'tv_professional'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiaoling, "field 'tv_jiaoling'");
    target.tv_jiaoling = (TextView) finder.castView(view, R.id.tv_jiaoling, "field 'tv_jiaoling'");
    view = (View) finder.findRequiredView(source, R.id.tv_xueli, "field 'tv_xueli'");
    target.tv_xueli = (TextView) finder.castView(view, R.id.tv_xueli, "field 'tv_xueli'");
    view = (View) finder.findRequiredView(source, R.id.tv_left_jiaolin_two, "field 'tv_left_jiaolin_two'");
    target.tv_left_jiaolin_two = (TextView) finder.castView(view, R.id.tv_left_jiaolin_two, "field 'tv_left_jiaolin_two'");
  }

  /**
   * Nulls the same fifteen fields that inject set, in the same order; any use of them after this
   * and before another inject sees null.
   */
  @Override public void reset(T target) {
    target.iv_avatar = null;
    target.tv_name = null;
    target.rl_biye_yuanxiao = null;
    target.rl_professional = null;
    target.rl_degree = null;
    target.rl_jiaolin = null;
    target.rl_teaching_experience = null;
    target.rl_teaching_characteristics = null;
    target.rl_teaching_discipline = null;
    target.tv_biye_yuanxiao = null;
    target.tv_teaching_discipline = null;
    target.tv_professional = null;
    target.tv_jiaoling = null;
    target.tv_xueli = null;
    target.tv_left_jiaolin_two = null;
  }
}
