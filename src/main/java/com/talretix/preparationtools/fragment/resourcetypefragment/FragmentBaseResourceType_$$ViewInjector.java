/*
 * Binds the fragment's audio-player views by id and routes clicks on three of them to the
 * fragment's onViewClicked. inject looks up each view as required, casts it into the target's
 * field and attaches a click listener. reset clears the same five fields, so the fragment holds no
 * views after its hierarchy is gone.
 */
package com.talretix.preparationtools.fragment.resourcetypefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CircleProgressBar;

public class FragmentBaseResourceType_$$ViewInjector<T extends com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType_> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into the message.
    view = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tv_play_time, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.rl_palyer_layout, "field 'rlPalyerLayout' and method 'onViewClicked'");
    target.rlPalyerLayout = finder.castView(view, R.id.rl_palyer_layout, "field 'rlPalyerLayout'");
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.custom_progress4, "field 'customProgress4'");
    target.customProgress4 = finder.castView(view, R.id.custom_progress4, "field 'customProgress4'");
    view = finder.findRequiredView(source, R.id.iv_resource_player, "field 'ivResourcePlayer' and method 'onViewClicked'");
    target.ivResourcePlayer = finder.castView(view, R.id.iv_resource_player, "field 'ivResourcePlayer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_play_name, "field 'tvPlayName'");
    target.tvPlayName = finder.castView(view, R.id.tv_play_name, "field 'tvPlayName'");
    // The dismiss button is only wired for clicks, with no field holding it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_player_layout_dissmiss, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvPlayTime = null;
    target.rlPalyerLayout = null;
    target.customProgress4 = null;
    target.ivResourcePlayer = null;
    target.tvPlayName = null;
  }
}
