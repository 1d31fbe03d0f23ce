/*
 * Binds the views of PaiKeActivity's layout into that activity's fields and wires its clicks; this
 * is the ButterKnife injector for that activity. inject looks up each id in source through the
 * Finder, casts the view to the type of the matching field and stores it on target. For ids that
 * accept clicks it also attaches a DebouncingOnClickListener whose doClick passes the view to
 * target.onViewClicked, so a single method sorts every click by id. reset clears the same fields,
 * so after it runs they all read null.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * Generic over T extends PaiKeActivity, so the same bindings serve any subclass of the activity.
 * The fields it writes have no access modifier, so this class has to stay in PaiKeActivity's
 * package to reach them.
 */
public class PaiKeActivity$$ViewInjector<T extends PaiKeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches, here the activity passed to
   * ButterKnife.inject(this); target is the object whose fields get filled. Every lookup is
   * required, so one id missing from the layout stops the whole binding with an error that quotes
   * the description string.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener has to come right after
    // the findRequiredView it belongs to; moving a block apart would attach the listener to the
    // wrong view.
    View view;
    // The description names both the field and the click method, so a failed lookup reports
    // everything that depended on this id.
    view = finder.findRequiredView(source, R.id.iv_class_more, "field 'iv_class_more' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageView, so a layout element of another
    // type fails during binding rather than later in the activity.
    target.iv_class_more = finder.castView(view, R.id.iv_class_more, "field 'iv_class_more'");
    // The listener goes on the looked-up view; the field just assigned refers to the same object.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call, so
        // one burst of taps cannot open the shared popup or start the next screen twice.
        @Override public void doClick(
          View p0
        ) {
          // All clickable views share this handler; PaiKeActivity.onViewClicked tells them apart
          // with view.getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_jiaouxedian_more, "field 'iv_jiaouxedian_more' and method 'onViewClicked'");
    target.iv_jiaouxedian_more = finder.castView(view, R.id.iv_jiaouxedian_more, "field 'iv_jiaouxedian_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_nianji_more, "field 'iv_nianji_more' and method 'onViewClicked'");
    target.iv_nianji_more = finder.castView(view, R.id.iv_nianji_more, "field 'iv_nianji_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_xueke_more, "field 'iv_xueke_more' and method 'onViewClicked'");
    target.iv_xueke_more = finder.castView(view, R.id.iv_xueke_more, "field 'iv_xueke_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_kecheng_more, "field 'iv_kecheng_more' and method 'onViewClicked'");
    target.iv_kecheng_more = finder.castView(view, R.id.iv_kecheng_more, "field 'iv_kecheng_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting_zero, "field 'tv_setting_zero' and method 'onViewClicked'");
    target.tv_setting_zero = finder.castView(view, R.id.tv_setting_zero, "field 'tv_setting_zero'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_banji_shengcheng, "field 'tv_banji_shengcheng' and method 'onViewClicked'");
    target.tv_banji_shengcheng = finder.castView(view, R.id.tv_banji_shengcheng, "field 'tv_banji_shengcheng'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_setting_time gets its listener here even though initTecherInfoData disables it at once. A
    // disabled view delivers no clicks, so this handler only fires after checkSetNextClick enables
    // the button.
    view = finder.findRequiredView(source, R.id.tv_setting_time, "field 'tv_setting_time' and method 'onViewClicked'");
    target.tv_setting_time = finder.castView(view, R.id.tv_setting_time, "field 'tv_setting_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each row layout and its arrow icon get separate listeners, but onViewClicked handles each
    // pair in one case, so tapping either one opens the same list.
    view = finder.findRequiredView(source, R.id.rl_jiaoxuedian_layout, "field 'rl_jiaoxuedian_layout' and method 'onViewClicked'");
    target.rl_jiaoxuedian_layout = finder.castView(view, R.id.rl_jiaoxuedian_layout, "field 'rl_jiaoxuedian_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xueke_layout, "field 'rl_xueke_layout' and method 'onViewClicked'");
    target.rl_xueke_layout = finder.castView(view, R.id.rl_xueke_layout, "field 'rl_xueke_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_nianji_layout, "field 'rv_nianji_layout' and method 'onViewClicked'");
    target.rv_nianji_layout = finder.castView(view, R.id.rv_nianji_layout, "field 'rv_nianji_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_banji_layout, "field 'rl_banji_layout' and method 'onViewClicked'");
    target.rl_banji_layout = finder.castView(view, R.id.rl_banji_layout, "field 'rl_banji_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_jiaoshi_layout, "field 'rl_jiaoshi_layout' and method 'onViewClicked'");
    target.rl_jiaoshi_layout = finder.castView(view, R.id.rl_jiaoshi_layout, "field 'rl_jiaoshi_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kecheng_layout, "field 'rl_kecheng_layout' and method 'onViewClicked'");
    target.rl_kecheng_layout = finder.castView(view, R.id.rl_kecheng_layout, "field 'rl_kecheng_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here on, some views are bound without a listener; their descriptions name only the
    // field, and the activity only reads their text or changes their look.
    view = finder.findRequiredView(source, R.id.tv_jiaoxuedian_name, "field 'tvJiaoxuedianName'");
    target.tvJiaoxuedianName = finder.castView(view, R.id.tv_jiaoxuedian_name, "field 'tvJiaoxuedianName'");
    view = finder.findRequiredView(source, R.id.tv_nianji_name, "field 'tvNianjiName'");
    target.tvNianjiName = finder.castView(view, R.id.tv_nianji_name, "field 'tvNianjiName'");
    view = finder.findRequiredView(source, R.id.tv_xueke_name, "field 'tvXuekeName'");
    target.tvXuekeName = finder.castView(view, R.id.tv_xueke_name, "field 'tvXuekeName'");
    view = finder.findRequiredView(source, R.id.tv_kecheng_name, "field 'tvKechengName'");
    target.tvKechengName = finder.castView(view, R.id.tv_kecheng_name, "field 'tvKechengName'");
    // castView is generic, so this call yields an EditText because tvBanjiName is declared as
    // EditText in the activity; a plain TextView in the layout would fail here.
    view = finder.findRequiredView(source, R.id.tv_banji_name, "field 'tvBanjiName'");
    target.tvBanjiName = finder.castView(view, R.id.tv_banji_name, "field 'tvBanjiName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    // tvNext is bound but gets no click listener in this injector.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_xueudan_name, "field 'tvXueudanName'");
    target.tvXueudanName = finder.castView(view, R.id.tv_xueudan_name, "field 'tvXueudanName'");
    // The section row and its arrow follow the same pattern as the rows above: both are routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_xueduan_more, "field 'ivXueduanMore' and method 'onViewClicked'");
    target.ivXueduanMore = finder.castView(view, R.id.iv_xueduan_more, "field 'ivXueduanMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_xueduan_i_layout, "field 'rvXueduanILayout' and method 'onViewClicked'");
    target.rvXueduanILayout = finder.castView(view, R.id.rv_xueduan_i_layout, "field 'rvXueduanILayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvKeshiTime only shows text; the activity writes the course duration into it.
    view = finder.findRequiredView(source, R.id.tv_keshi_time, "field 'tvKeshiTime'");
    target.tvKeshiTime = finder.castView(view, R.id.tv_keshi_time, "field 'tvKeshiTime'");
    // ivLiveClick and ivMianshouClick always get listeners here; whether they respond is decided
    // later through setEnabled by PaiKeActivity.isMianshouClickbyisLiveClick.
    view = finder.findRequiredView(source, R.id.iv_live_click, "field 'ivLiveClick' and method 'onViewClicked'");
    target.ivLiveClick = finder.castView(view, R.id.iv_live_click, "field 'ivLiveClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mianshou_click, "field 'ivMianshouClick' and method 'onViewClicked'");
    target.ivMianshouClick = finder.castView(view, R.id.iv_mianshou_click, "field 'ivMianshouClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    // llSetZeroClick and llSetLinshiClick are the click targets for the two toggles. ivSetZero and
    // ivSetLinshi are bound without listeners, only so the activity can swap their images.
    view = finder.findRequiredView(source, R.id.ll_set_zero_click, "field 'llSetZeroClick' and method 'onViewClicked'");
    target.llSetZeroClick = finder.castView(view, R.id.ll_set_zero_click, "field 'llSetZeroClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Bound only so the activity can switch its checked and unchecked image.
    view = finder.findRequiredView(source, R.id.iv_set_zero, "field 'ivSetZero'");
    target.ivSetZero = finder.castView(view, R.id.iv_set_zero, "field 'ivSetZero'");
    view = finder.findRequiredView(source, R.id.iv_set_linshi, "field 'ivSetLinshi'");
    target.ivSetLinshi = finder.castView(view, R.id.iv_set_linshi, "field 'ivSetLinshi'");
    view = finder.findRequiredView(source, R.id.tv_setting_linshi, "field 'tvSettingLinshi'");
    target.tvSettingLinshi = finder.castView(view, R.id.tv_setting_linshi, "field 'tvSettingLinshi'");
    view = finder.findRequiredView(source, R.id.ll_set_linshi_click, "field 'llSetLinshiClick' and method 'onViewClicked'");
    target.llSetLinshiClick = finder.castView(view, R.id.ll_set_linshi_click, "field 'llSetLinshiClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // llJiaoshiLayout takes no clicks; the activity shows and hides it depending on the chosen
    // mode.
    view = finder.findRequiredView(source, R.id.ll_jiaoshi_layout, "field 'llJiaoshiLayout'");
    target.llJiaoshiLayout = finder.castView(view, R.id.ll_jiaoshi_layout, "field 'llJiaoshiLayout'");
    view = finder.findRequiredView(source, R.id.tv_jiage_biaozhi, "field 'tvJiageBiaozhi'");
    target.tvJiageBiaozhi = finder.castView(view, R.id.tv_jiage_biaozhi, "field 'tvJiageBiaozhi'");
    view = finder.findRequiredView(source, R.id.tv_kecheng_jiage, "field 'tvKechengJiage'");
    target.tvKechengJiage = finder.castView(view, R.id.tv_kecheng_jiage, "field 'tvKechengJiage'");
    view = finder.findRequiredView(source, R.id.tv_mianshou, "field 'tvMianshou'");
    target.tvMianshou = finder.castView(view, R.id.tv_mianshou, "field 'tvMianshou'");
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after unbinding.
   * It does not remove the click listeners, which stay on the views.
   */
  @Override public void reset(T target) {
    target.iv_class_more = null;
    target.iv_jiaouxedian_more = null;
    target.iv_nianji_more = null;
    target.iv_xueke_more = null;
    target.iv_kecheng_more = null;
    target.tv_setting_zero = null;
    target.tv_banji_shengcheng = null;
    target.tv_setting_time = null;
    target.rl_jiaoxuedian_layout = null;
    target.rl_xueke_layout = null;
    target.rv_nianji_layout = null;
    target.rl_banji_layout = null;
    target.rl_jiaoshi_layout = null;
    target.rl_kecheng_layout = null;
    target.tvJiaoxuedianName = null;
    target.tvNianjiName = null;
    target.tvXuekeName = null;
    target.tvKechengName = null;
    target.tvBanjiName = null;
    target.tvClassName = null;
    target.tvNext = null;
    target.tvXueudanName = null;
    target.ivXueduanMore = null;
    target.rvXueduanILayout = null;
    target.tvKeshiTime = null;
    target.ivLiveClick = null;
    target.ivMianshouClick = null;
    target.tvLive = null;
    target.llSetZeroClick = null;
    target.ivSetZero = null;
    target.ivSetLinshi = null;
    target.tvSettingLinshi = null;
    target.llSetLinshiClick = null;
    target.llJiaoshiLayout = null;
    target.tvJiageBiaozhi = null;
    target.tvKechengJiage = null;
    target.tvMianshou = null;
  }
}
