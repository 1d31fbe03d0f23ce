/*
 * Binds the views of the video-detail fragment for ButterKnife. inject looks up each view by id in
 * the source, casts it to its field's type and stores it on the target. For four of the views it
 * also installs a debounced click listener that calls a method of the target. reset undoes the
 * field half by clearing every bound field, so inject must run before the target uses any of these
 * fields, and reset only once it no longer needs them.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * Typed to the fragment so the generated code can write its package-private fields and call its
 * click methods directly.
 */
public class ActivityShiPin_Fragment2_New$$ViewInjector<T extends com.talretix.preparationtools.activity.ActivityShiPin_Fragment2_New> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any one of these ids makes inject fail with the
   * quoted description naming the field, rather than leaving a null field behind.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener block attaches to it right after its own
    // findRequiredView, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_title_image, "field 'rl_title_image'");
    target.rl_title_image = finder.castView(view, R.id.rl_title_image, "field 'rl_title_image'");
    // The description names both the field and the click method because this single view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_shipin, "field 'iv_shipin' and method 'playVideo'");
    target.iv_shipin = finder.castView(view, R.id.iv_shipin, "field 'iv_shipin'");
    // The listener captures the final target, not the view, so a click always reaches the fragment
    // that was injected.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick ignores the clicked view and only delegates; the debouncing base class collapses
        // rapid repeated taps so the method does not run twice for one burst.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.playVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_Update, "field 'tv_to_Update' and method 'updateRes'");
    target.tv_to_Update = finder.castView(view, R.id.tv_to_Update, "field 'tv_to_Update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateRes();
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
    // tag_group, tag_groups, tag_group_ and tagcontainerLayout1 are distinct ids bound to distinct
    // fields; the generic castView takes its widget type from the field being assigned.
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tag_group'");
    target.tag_group = finder.castView(view, R.id.tag_group, "field 'tag_group'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    // Same pattern as the play and update bindings: the knowledge header is both stored and wired
    // to the toggle method.
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'tv_knowledge' and method 'getKnowLedge'");
    target.tv_knowledge = finder.castView(view, R.id.tv_knowledge, "field 'tv_knowledge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getKnowLedge();
        }
      });
    view = finder.findRequiredView(source, R.id.tag_groups, "field 'tag_groups'");
    target.tag_groups = finder.castView(view, R.id.tag_groups, "field 'tag_groups'");
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'll_knowledge'");
    target.ll_knowledge = finder.castView(view, R.id.ll_knowledge, "field 'll_knowledge'");
    view = finder.findRequiredView(source, R.id.ll_browse, "field 'll_browse' and method 'openBrowser'");
    target.ll_browse = finder.castView(view, R.id.ll_browse, "field 'll_browse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openBrowser();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_res_update, "field 'rl_res_update'");
    target.rl_res_update = finder.castView(view, R.id.rl_res_update, "field 'rl_res_update'");
    view = finder.findRequiredView(source, R.id.tag_group_, "field 'tag_group_'");
    target.tag_group_ = finder.castView(view, R.id.tag_group_, "field 'tag_group_'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
    target.tagcontainerLayout1 = finder.castView(view, R.id.tagcontainerLayout1, "field 'tagcontainerLayout1'");
  }

  /**
   * Clears exactly the fields inject set, one for one; the click listeners are not removed here.
   */
  @Override public void reset(T target) {
    target.rl_title_image = null;
    target.iv_shipin = null;
    target.tv_to_Update = null;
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
    target.progressbar = null;
    target.iv_logo = null;
    target.iv_type = null;
    target.tv_knowledge = null;
    target.tag_groups = null;
    target.ll_knowledge = null;
    target.ll_browse = null;
    target.rl_res_update = null;
    target.tag_group_ = null;
    target.tagcontainerLayout1 = null;
  }
}
