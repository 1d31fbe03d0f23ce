/*
 * Connects the comment screen's views to the fields of Activity_AddComment and wires its two click
 * handlers. inject looks up each view by resource id in the given source, stores it on the target,
 * and gives rl_back and btn_right debounced listeners that call back() and comment(). reset clears
 * every stored reference. inject has to run after the layout is set, because every lookup is
 * required.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * The bound T extends Activity_AddComment, so the binder serves that activity and any subclass
 * while touching only the fields and methods declared there.
 */
public class Activity_AddComment$$ViewInjector<T extends Activity_AddComment> implements ButterKnife.Injector<T> {
  /**
   * Finder hides where views are searched, so source can be the activity itself or a view holding
   * its layout. The single view variable is reused for each lookup in turn.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the id is absent, so each of
    // these views must exist in the inflated layout. The same view object then gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on rl_back does not run back() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // btn_right is bound the same way but routes to comment(). On top of this debounce, comment()
    // also disables the button for 3000 ms.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'comment'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.comment();
        }
      });
    // From here on the views are only stored, with no listeners. castView converts each one to the
    // declared field type, so changing a field's type needs a matching widget in the layout.
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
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
   * Nulls all sixteen fields that inject set, so the target no longer holds view references. The
   * listeners stay on the views themselves and are not removed here.
   */
  @Override public void reset(T target) {
    target.rl_back = null;
    target.btn_right = null;
    target.btn_center = null;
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
