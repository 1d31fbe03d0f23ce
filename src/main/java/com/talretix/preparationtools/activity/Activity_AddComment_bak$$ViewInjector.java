/*
 * Binds the comment screen's views to the fields of an Activity_AddComment_bak and clears them
 * again. inject looks up each view by resource id in source, casts it to the field's type and
 * stores it. For rl_back and btn_right it also installs click listeners that call back() or
 * comment() on the target. reset nulls every field that inject set, and this class sits in the
 * activity's package so it can write those package-private fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_AddComment_bak$$ViewInjector<T extends Activity_AddComment_bak> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when an id is missing
   * from the layout, so every id here must exist in activity_addcomment; the quoted strings only
   * feed that message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener ignores a click that follows the previous one within the same
    // main-loop pass, so a rapid double tap calls back() once; target is final so the listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'comment'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    // Same debounce for the submit button; comment() adds its own three-second lockout on top of
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment();
      }
    });
    // The remaining views get no listener here; initView attaches the rating-change listeners to
    // the four bars.
    view = finder.findRequiredView(source, R.id.rb_rate, "field 'rb_rate'");
    target.rb_rate = finder.castView(view, R.id.rb_rate, "field 'rb_rate'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tv_fenshu'");
    target.tv_fenshu = finder.castView(view, R.id.tv_fenshu, "field 'tv_fenshu'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
    target.linearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view = finder.findRequiredView(source, R.id.linearLayout4, "field 'linearLayout4'");
    target.linearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'linearLayout4'");
    view = finder.findRequiredView(source, R.id.rb_rate2, "field 'rb_rate2'");
    target.rb_rate2 = finder.castView(view, R.id.rb_rate2, "field 'rb_rate2'");
    view = finder.findRequiredView(source, R.id.rb_rate3, "field 'rb_rate3'");
    target.rb_rate3 = finder.castView(view, R.id.rb_rate3, "field 'rb_rate3'");
    view = finder.findRequiredView(source, R.id.rb_rate4, "field 'rb_rate4'");
    target.rb_rate4 = finder.castView(view, R.id.rb_rate4, "field 'rb_rate4'");
    view = finder.findRequiredView(source, R.id.tv_fenshu2, "field 'tv_fenshu2'");
    target.tv_fenshu2 = finder.castView(view, R.id.tv_fenshu2, "field 'tv_fenshu2'");
    view = finder.findRequiredView(source, R.id.tv_fenshu3, "field 'tv_fenshu3'");
    target.tv_fenshu3 = finder.castView(view, R.id.tv_fenshu3, "field 'tv_fenshu3'");
    view = finder.findRequiredView(source, R.id.tv_fenshu4, "field 'tv_fenshu4'");
    target.tv_fenshu4 = finder.castView(view, R.id.tv_fenshu4, "field 'tv_fenshu4'");
  }

  /**
   * Nulls the same fifteen fields that inject assigns; a field added to inject must be cleared
   * here too, or the activity keeps a reference to its view.
   */
  @Override public void reset(T target) {
    target.rl_back = null;
    target.btn_right = null;
    target.rb_rate = null;
    target.et_comment = null;
    target.tv_fenshu = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.rb_rate2 = null;
    target.rb_rate3 = null;
    target.rb_rate4 = null;
    target.tv_fenshu2 = null;
    target.tv_fenshu3 = null;
    target.tv_fenshu4 = null;
  }
}
