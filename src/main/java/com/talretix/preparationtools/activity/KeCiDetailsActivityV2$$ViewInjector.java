/*
 * Connects KeCiDetailsActivityV2 to the views of its inflated layout and gives the class its click
 * handling. inject finds each view id through the ButterKnife Finder in source, casts the view to
 * the type of its field and assigns it. Three of the views also get a listener that passes taps to
 * target.onClick. reset clears the same fifteen fields, so the activity stops holding views it no
 * longer uses.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * Bound to KeCiDetailsActivityV2 and its subclasses through T, so every field it writes must stay
 * non-private on that class, with a matching type.
 */
public class KeCiDetailsActivityV2$$ViewInjector<T extends KeCiDetailsActivityV2> implements ButterKnife.Injector<T> {
  /**
   * Sets all fields in layout order. findRequiredView fails at once, with the quoted description,
   * when an id is not in source, so a layout that drops one of these ids breaks the screen on open
   * rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    // castView checks the found view against the field's declared type. For example, a TextView at
    // R.id.viewpager would fail here and name field 'viewpager' in the error.
    target.slidingTabLayout = finder.castView(view, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.kebiao_chuli_top_tishi, "field 'kebiaoChuliTopTishi'");
    target.kebiaoChuliTopTishi = finder.castView(view, R.id.kebiao_chuli_top_tishi, "field 'kebiaoChuliTopTishi'");
    view = finder.findRequiredView(source, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'");
    target.imgChuliTouxiang = finder.castView(view, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'");
    view = finder.findRequiredView(source, R.id.text_chuli_name, "field 'textChuliName'");
    target.textChuliName = finder.castView(view, R.id.text_chuli_name, "field 'textChuliName'");
    view = finder.findRequiredView(source, R.id.ll_chuli_call, "field 'llChuliCall' and method 'onClick'");
    target.llChuliCall = finder.castView(view, R.id.ll_chuli_call, "field 'llChuliCall'");
    // DebouncingOnClickListener drops taps that come right after one another before passing the
    // click to doClick. This keeps a quick double tap from opening the dialer twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_chuli_chat, "field 'llChuliChat' and method 'onClick'");
    target.llChuliChat = finder.castView(view, R.id.ll_chuli_chat, "field 'llChuliChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_chuli_yuanyou_text, "field 'textChuliYuanyouText'");
    target.textChuliYuanyouText = finder.castView(view, R.id.text_chuli_yuanyou_text, "field 'textChuliYuanyouText'");
    view = finder.findRequiredView(source, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'");
    target.llChuliYuanyouEdittext = finder.castView(view, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'");
    view = finder.findRequiredView(source, R.id.text_chuli_num, "field 'textChuliNum'");
    target.textChuliNum = finder.castView(view, R.id.text_chuli_num, "field 'textChuliNum'");
    view = finder.findRequiredView(source, R.id.ll_chuli_shuoming_edittext, "field 'llChuliShuomingEdittext'");
    target.llChuliShuomingEdittext = finder.castView(view, R.id.ll_chuli_shuoming_edittext, "field 'llChuliShuomingEdittext'");
    view = finder.findRequiredView(source, R.id.ll_chuli_yuanyou_shuoming, "field 'llChuliYuanyouShuoming'");
    target.llChuliYuanyouShuoming = finder.castView(view, R.id.ll_chuli_yuanyou_shuoming, "field 'llChuliYuanyouShuoming'");
    view = finder.findRequiredView(source, R.id.ll_chuli_shuoming_text, "field 'llChuliShuomingText'");
    target.llChuliShuomingText = finder.castView(view, R.id.ll_chuli_shuoming_text, "field 'llChuliShuomingText'");
    // The submit button shares the same onClick entry as the call and chat rows. The target tells
    // the three apart by view id.
    view = finder.findRequiredView(source, R.id.btn_chuli, "field 'btnChuli' and method 'onClick'");
    target.btnChuli = finder.castView(view, R.id.btn_chuli, "field 'btnChuli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pop_layout, "field 'llPopLayout'");
    target.llPopLayout = finder.castView(view, R.id.ll_pop_layout, "field 'llPopLayout'");
  }

  /**
   * Clears exactly the fields that inject set. Click listeners stay on the views, but those views
   * are released along with the fields.
   */
  @Override public void reset(T target) {
    target.slidingTabLayout = null;
    target.viewpager = null;
    target.kebiaoChuliTopTishi = null;
    target.imgChuliTouxiang = null;
    target.textChuliName = null;
    target.llChuliCall = null;
    target.llChuliChat = null;
    target.textChuliYuanyouText = null;
    target.llChuliYuanyouEdittext = null;
    target.textChuliNum = null;
    target.llChuliShuomingEdittext = null;
    target.llChuliYuanyouShuoming = null;
    target.llChuliShuomingText = null;
    target.btnChuli = null;
    target.llPopLayout = null;
  }
}
