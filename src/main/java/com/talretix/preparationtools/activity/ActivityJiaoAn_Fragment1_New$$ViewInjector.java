/*
 * Binds the views of an ActivityJiaoAn_Fragment1_New layout to the fragment's fields, wires click
 * handlers, and undoes the field binding on reset. inject looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it. Four of the views also get a
 * debounced click listener that calls a method on the fragment. The fragment calls
 * ButterKnife.inject(this, view) right after inflating its layout, so every id listed here must
 * exist in that layout.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class ActivityJiaoAn_Fragment1_New$$ViewInjector<T extends com.talretix.preparationtools.activity.ActivityJiaoAn_Fragment1_New> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails the whole injection instead of
   * leaving a null field. The quoted description names the field, and the method where there is
   * one, for that failure message. The single local view is reused: each lookup overwrites it, and
   * each setOnClickListener call acts on the view found just before it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_image, "field 'rl_title_image'");
    target.rl_title_image = finder.castView(view, R.id.rl_title_image, "field 'rl_title_image'");
    // iv_jiaoan is both a field and a click target, so the same found view is cast into the field
    // and then given the listener that calls openJiaoAn.
    view = finder.findRequiredView(source, R.id.iv_jiaoan, "field 'iv_jiaoan' and method 'openJiaoAn'");
    target.iv_jiaoan = finder.castView(view, R.id.iv_jiaoan, "field 'iv_jiaoan'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls openJiaoAn once. The clicked view p0 is not passed
    // on because the target methods take no arguments.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openJiaoAn();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_res_update, "field 'rl_res_update'");
    target.rl_res_update = finder.castView(view, R.id.rl_res_update, "field 'rl_res_update'");
    // tv_to_Update calls updateRes, which starts the resource update request. tv_readall and
    // tv_knowledge below follow the same find, cast and listen pattern.
    view = finder.findRequiredView(source, R.id.tv_to_Update, "field 'tv_to_Update' and method 'updateRes'");
    target.tv_to_Update = finder.castView(view, R.id.tv_to_Update, "field 'tv_to_Update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.updateRes();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_readall, "field 'tv_readall' and method 'openBrowser'");
    target.tv_readall = finder.castView(view, R.id.tv_readall, "field 'tv_readall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openBrowser();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_xueduan, "field 'tv_xueduan'");
    target.tv_xueduan = finder.castView(view, R.id.tv_xueduan, "field 'tv_xueduan'");
    view = finder.findRequiredView(source, R.id.tv_nianduan, "field 'tv_nianduan'");
    target.tv_nianduan = finder.castView(view, R.id.tv_nianduan, "field 'tv_nianduan'");
    view = finder.findRequiredView(source, R.id.tv_xueke, "field 'tv_xueke'");
    target.tv_xueke = finder.castView(view, R.id.tv_xueke, "field 'tv_xueke'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findRequiredView(source, R.id.tv_laiyuan, "field 'tv_laiyuan'");
    target.tv_laiyuan = finder.castView(view, R.id.tv_laiyuan, "field 'tv_laiyuan'");
    view = finder.findRequiredView(source, R.id.tv_liulanshu, "field 'tv_liulanshu'");
    target.tv_liulanshu = finder.castView(view, R.id.tv_liulanshu, "field 'tv_liulanshu'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tv_neirong'");
    target.tv_neirong = finder.castView(view, R.id.tv_neirong, "field 'tv_neirong'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // tag_group, tag_groups and tag_group_ are three separate ids and fields. castView takes its
    // type from each field's declaration: TagGroup for the first two and TagContainerLayout for
    // the last.
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tag_group'");
    target.tag_group = finder.castView(view, R.id.tag_group, "field 'tag_group'");
    view = finder.findRequiredView(source, R.id.gradview1, "field 'gradview1'");
    target.gradview1 = finder.castView(view, R.id.gradview1, "field 'gradview1'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'tv_knowledge' and method 'getKnowLedge'");
    target.tv_knowledge = finder.castView(view, R.id.tv_knowledge, "field 'tv_knowledge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getKnowLedge();
        }
      });
    view = finder.findRequiredView(source, R.id.tag_groups, "field 'tag_groups'");
    target.tag_groups = finder.castView(view, R.id.tag_groups, "field 'tag_groups'");
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'll_knowledge'");
    target.ll_knowledge = finder.castView(view, R.id.ll_knowledge, "field 'll_knowledge'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan'");
    target.ll_scan = finder.castView(view, R.id.ll_scan, "field 'll_scan'");
    view = finder.findRequiredView(source, R.id.tag_group_, "field 'tag_group_'");
    target.tag_group_ = finder.castView(view, R.id.tag_group_, "field 'tag_group_'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
    target.tagcontainerLayout1 = finder.castView(view, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
  }

  /**
   * reset nulls the same 26 fields that inject assigned, so the fragment stops holding views once
   * its layout is gone. It does not remove the click listeners, which stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.rl_title_image = null;
    target.iv_jiaoan = null;
    target.rl_res_update = null;
    target.tv_to_Update = null;
    target.tv_readall = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_xueduan = null;
    target.tv_nianduan = null;
    target.tv_xueke = null;
    target.tv_leixing = null;
    target.tv_laiyuan = null;
    target.tv_liulanshu = null;
    target.tv_neirong = null;
    target.iv_image = null;
    target.tag_group = null;
    target.gradview1 = null;
    target.progressbar = null;
    target.iv_logo = null;
    target.iv_type = null;
    target.tv_knowledge = null;
    target.tag_groups = null;
    target.ll_knowledge = null;
    target.ll_scan = null;
    target.tag_group_ = null;
    target.tagcontainerLayout1 = null;
  }
}
