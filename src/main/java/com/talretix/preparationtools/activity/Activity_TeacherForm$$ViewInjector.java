/*
 * Binds Activity_TeacherForm's twelve annotated fields to views looked up by id in `source`,
 * casting each one to its field type. It also gives four of those views (rl_back, btn_center,
 * btn_right, btn_next) a debouncing click listener that forwards to target.onViewClicked. reset
 * nulls all twelve fields again. Because the listeners route every click into one method, that
 * method must tell the buttons apart by view id.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * T is bounded to Activity_TeacherForm so the injector can assign the target's package-private
 * fields directly.
 */
public class Activity_TeacherForm$$ViewInjector<T extends Activity_TeacherForm> implements ButterKnife.Injector<T> {
  /**
   * `finder` decides how `source` is searched for views, so the same code serves any source type
   * it supports.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every view is cast and stored on the target before the
    // next lookup replaces it.
    View view;
    // A required lookup fails if the id is absent, and the description string names the field and
    // method that needed it.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onViewClicked'");
    target.btnCenter = (TextView) finder.castView(view, R.id.btn_center, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = (TextView) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, views that have no click handling are only found, cast and stored.
    view = (View) finder.findRequiredView(source, R.id.tv_jiaoxuedian_name, "field 'tvJiaoxuedianName'");
    target.tvJiaoxuedianName = (EditText) finder.castView(view, R.id.tv_jiaoxuedian_name, "field 'tvJiaoxuedianName'");
    view = (View) finder.findRequiredView(source, R.id.rl_jiaoxuedian_layout, "field 'rlJiaoxuedianLayout'");
    target.rlJiaoxuedianLayout = (RelativeLayout) finder.castView(view, R.id.rl_jiaoxuedian_layout, "field 'rlJiaoxuedianLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.rl_phone_layout, "field 'rlPhoneLayout'");
    target.rlPhoneLayout = (RelativeLayout) finder.castView(view, R.id.rl_phone_layout, "field 'rlPhoneLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_em_name, "field 'tvEmName'");
    target.tvEmName = (EditText) finder.castView(view, R.id.tv_em_name, "field 'tvEmName'");
    view = (View) finder.findRequiredView(source, R.id.rl_em_layout, "field 'rlEmLayout'");
    target.rlEmLayout = (RelativeLayout) finder.castView(view, R.id.rl_em_layout, "field 'rlEmLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiaoling_name, "field 'tvJiaolingName'");
    target.tvJiaolingName = (EditText) finder.castView(view, R.id.tv_jiaoling_name, "field 'tvJiaolingName'");
    view = (View) finder.findRequiredView(source, R.id.rl_jiaoling_layout, "field 'rlJiaolingLayout'");
    target.rlJiaolingLayout = (RelativeLayout) finder.castView(view, R.id.rl_jiaoling_layout, "field 'rlJiaolingLayout'");
    // btnNext is the last view that gets a click listener; like the others, it is routed to
    // onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only drops the field references; click listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.rlBack = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.tvJiaoxuedianName = null;
    target.rlJiaoxuedianLayout = null;
    target.tvPhone = null;
    target.rlPhoneLayout = null;
    target.tvEmName = null;
    target.rlEmLayout = null;
    target.tvJiaolingName = null;
    target.rlJiaolingLayout = null;
    target.btnNext = null;
  }
}
