/*
 * Binds the market fragment's views from a layout source into its fields through ButterKnife's
 * Finder, and routes clicks on the menu button to the fragment's leftmenuClick. Each
 * findRequiredView call fails at once if its id is absent, so a layout missing any of these six
 * ids stops injection. The field ibtn_market_leftmenu is bound to id ibtn_market_rithtmenu,
 * matching the fragment's own annotations. reset nulls the same fields, so the fragment stops
 * holding the views once they are released.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;

public class FragmentMarket$$ViewInjector<T extends com.talretix.preparationtools.fragment.FragmentMarket>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group_title, "field 'radio_group_title'");
    target.radio_group_title = finder.castView(view, R.id.radio_group_title, "field 'radio_group_title'");
    view = finder.findRequiredView(source, R.id.radio_resours, "field 'radio_resours'");
    target.radio_resours = finder.castView(view, R.id.radio_resours, "field 'radio_resours'");
    view = finder.findRequiredView(source, R.id.radio_xuanshang, "field 'radio_xuanshang'");
    target.radio_xuanshang = finder.castView(view, R.id.radio_xuanshang, "field 'radio_xuanshang'");
    view = finder.findRequiredView(source, R.id.ibtn_market_rithtmenu, "field 'ibtn_market_leftmenu' and method 'leftmenuClick'");
    target.ibtn_market_leftmenu = finder.castView(view, R.id.ibtn_market_rithtmenu, "field 'ibtn_market_leftmenu'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap opens the market dialog once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.leftmenuClick();
          }
        });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
  }

  /**
   * Clears exactly the six fields inject sets; the click listener stays on the view, which is
   * released with it.
   */
  @Override public void reset(T target) {
    target.radio_group_title = null;
    target.radio_resours = null;
    target.radio_xuanshang = null;
    target.ibtn_market_leftmenu = null;
    target.view_pager = null;
    target.rl_back = null;
  }
}
