/*
 * Binds the views of KeciDetailsResourceActivity's layout to its fields and wires its click
 * handling. inject looks up each required view by id in source, casts it to the field's type and
 * stores it on target; for the player dismiss button, the play button and the player layout, it
 * also attaches a click listener that forwards to target.onViewClicked. reset clears the same ten
 * fields. inject needs the layout to be in place first, because findRequiredView fails when an id
 * is absent.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CircleProgressBar;

public class KeciDetailsResourceActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.KeciDetailsResourceActivity> implements ButterKnife.Injector<T> {

  /**
   * Each description string names the field (and method) so that a failed lookup or cast reports
   * which binding broke.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'");
    target.tvEmptyMsg = finder.castView(view, R.id.tv_empty_msg, "field 'tvEmptyMsg'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_list, "field 'listView'");
    // All three clickable views share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_player_layout_dissmiss, "field 'ivPlayerLayoutDissmiss' and method 'onViewClicked'");
    target.ivPlayerLayoutDissmiss = finder.castView(view, R.id.iv_player_layout_dissmiss, "field 'ivPlayerLayoutDissmiss'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap cannot toggle play and pause twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_resource_player, "field 'ivResourcePlayer' and method 'onViewClicked'");
    target.ivResourcePlayer = finder.castView(view, R.id.iv_resource_player, "field 'ivResourcePlayer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_play_name, "field 'tvPlayName'");
    view = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tv_play_time, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.rl_palyer_layout, "field 'rlPalyerLayout' and method 'onViewClicked'");
    target.rlPalyerLayout = finder.castView(view, R.id.rl_palyer_layout, "field 'rlPalyerLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.custom_progress4, "field 'customProgress4'");
    target.customProgress4 = finder.castView(view, R.id.custom_progress4, "field 'customProgress4'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.imgEmpty = null;
    target.tvEmptyMsg = null;
    target.llEmpty = null;
    target.listView = null;
    target.ivPlayerLayoutDissmiss = null;
    target.ivResourcePlayer = null;
    target.tvPlayName = null;
    target.tvPlayTime = null;
    target.rlPalyerLayout = null;
    target.customProgress4 = null;
  }
}
