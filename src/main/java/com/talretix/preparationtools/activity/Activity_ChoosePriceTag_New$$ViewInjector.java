/*
 * Connects each field of Activity_ChoosePriceTag_New to its view and attaches the two click
 * handlers the activity declares. inject runs the same two steps for each field: findRequiredView
 * looks the id up in source, then castView converts the view to the field's type before it is
 * assigned. The views for rl_back and btn_right also get listeners that call finishd and sure.
 * reset undoes inject by clearing every field it assigned, so the activity stops holding
 * references to those views.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_ChoosePriceTag_New$$ViewInjector<T extends Activity_ChoosePriceTag_New> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what Butterknife puts in its error when the id is not found in
    // source, so a layout lacking any of these ids fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_shiyuan, "field 'tv_shiyuan'");
    target.tv_shiyuan = finder.castView(view, R.id.tv_shiyuan, "field 'tv_shiyuan'");
    view = finder.findRequiredView(source, R.id.im_seb1, "field 'im_seb1'");
    target.im_seb1 = finder.castView(view, R.id.im_seb1, "field 'im_seb1'");
    view = finder.findRequiredView(source, R.id.rl_shiyuan, "field 'rl_shiyuan'");
    target.rl_shiyuan = finder.castView(view, R.id.rl_shiyuan, "field 'rl_shiyuan'");
    view = finder.findRequiredView(source, R.id.tv_ershi, "field 'tv_ershi'");
    target.tv_ershi = finder.castView(view, R.id.tv_ershi, "field 'tv_ershi'");
    view = finder.findRequiredView(source, R.id.im_seb2, "field 'im_seb2'");
    target.im_seb2 = finder.castView(view, R.id.im_seb2, "field 'im_seb2'");
    view = finder.findRequiredView(source, R.id.rl_ershiyuan, "field 'rl_ershiyuan'");
    target.rl_ershiyuan = finder.castView(view, R.id.rl_ershiyuan, "field 'rl_ershiyuan'");
    view = finder.findRequiredView(source, R.id.tv_wushi, "field 'tv_wushi'");
    target.tv_wushi = finder.castView(view, R.id.tv_wushi, "field 'tv_wushi'");
    view = finder.findRequiredView(source, R.id.im_seb3, "field 'im_seb3'");
    target.im_seb3 = finder.castView(view, R.id.im_seb3, "field 'im_seb3'");
    view = finder.findRequiredView(source, R.id.rl_wushiyuan, "field 'rl_wushiyuan'");
    target.rl_wushiyuan = finder.castView(view, R.id.rl_wushiyuan, "field 'rl_wushiyuan'");
    view = finder.findRequiredView(source, R.id.tv_yibai, "field 'tv_yibai'");
    target.tv_yibai = finder.castView(view, R.id.tv_yibai, "field 'tv_yibai'");
    view = finder.findRequiredView(source, R.id.im_seb4, "field 'im_seb4'");
    target.im_seb4 = finder.castView(view, R.id.im_seb4, "field 'im_seb4'");
    view = finder.findRequiredView(source, R.id.rl_yibaiyuan, "field 'rl_yibaiyuan'");
    target.rl_yibaiyuan = finder.castView(view, R.id.rl_yibaiyuan, "field 'rl_yibaiyuan'");
    view = finder.findRequiredView(source, R.id.tv_subname, "field 'tv_subname'");
    target.tv_subname = finder.castView(view, R.id.tv_subname, "field 'tv_subname'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    // The description names both the field and the method because this one lookup feeds both the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'finishd'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs finishd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finishd();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = finder.castView(view, R.id.btn_center, "field 'btn_center'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'sure'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
    // Same debounced pattern; a tap on btn_right triggers sure, which either returns the typed
    // amount or closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sure();
      }
    });
  }

  /**
   * Must clear exactly the fields inject assigned; a field added to inject but not here would keep
   * its view referenced after reset.
   */
  @Override public void reset(T target) {
    target.tv_shiyuan = null;
    target.im_seb1 = null;
    target.rl_shiyuan = null;
    target.tv_ershi = null;
    target.im_seb2 = null;
    target.rl_ershiyuan = null;
    target.tv_wushi = null;
    target.im_seb3 = null;
    target.rl_wushiyuan = null;
    target.tv_yibai = null;
    target.im_seb4 = null;
    target.rl_yibaiyuan = null;
    target.tv_subname = null;
    target.et_money = null;
    target.rl_back = null;
    target.btn_center = null;
    target.btn_right = null;
  }
}
