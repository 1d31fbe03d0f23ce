/*
 * Binds the views of a TiaoKeActivity layout into its fields, attaches click listeners, and clears
 * those fields again on reset. inject looks up each view by resource id through the ButterKnife
 * Finder, casts it to the field's type and assigns it. Five views forward clicks to the activity's
 * onClick, and one forwards to confirmTiaoke. reset nulls every field that inject assigned, so the
 * activity must not touch these fields before inject or after reset.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CircleImageView;

/**
 * Typed on T so the same binding code can fill the fields of TiaoKeActivity or of any subclass of
 * it.
 */
public class TiaoKeActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.TiaoKeActivity> implements ButterKnife.Injector<T> {
  /**
   * The finder and source together decide where ids are searched. findRequiredView fails with the
   * quoted description when an id is absent, so every id used here must exist in the inflated
   * layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding has two steps: find the view by id, then cast it to the field type. The id and
    // description are repeated so that a wrong view type is reported against the right field.
    view = finder.findRequiredView(source, R.id.keci_details_subject, "field 'keciDetailsSubject'");
    target.keciDetailsSubject = (TextView) finder.castView(view, R.id.keci_details_subject, "field 'keciDetailsSubject'");
    view = finder.findRequiredView(source, R.id.keci_details_time, "field 'keciDetailsTime'");
    target.keciDetailsTime = (TextView) finder.castView(view, R.id.keci_details_time, "field 'keciDetailsTime'");
    view = finder.findRequiredView(source, R.id.keci_details_address, "field 'keciDetailsAddress'");
    target.keciDetailsAddress = (TextView) finder.castView(view, R.id.keci_details_address, "field 'keciDetailsAddress'");
    view = finder.findRequiredView(source, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
    target.keciDetailsStudentNews = (TextView) finder.castView(view, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
    view = finder.findRequiredView(source, R.id.keci_details_teaching_way, "field 'keci_details_teaching_way'");
    target.keci_details_teaching_way = (TextView) finder.castView(view, R.id.keci_details_teaching_way, "field 'keci_details_teaching_way'");
    view = finder.findRequiredView(source, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'");
    target.keciDetailsCyclerView = (RecyclerView) finder.castView(view, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'");
    view = finder.findRequiredView(source, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan'");
    target.keciDetailsQuanxuan = (ImageView) finder.castView(view, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan'");
    view = finder.findRequiredView(source, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'");
    target.keciDetailsSelectNum = (TextView) finder.castView(view, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'");
    view = finder.findRequiredView(source, R.id.keci_details_student_select_view, "field 'keciDetailsStudentSelectView'");
    // Bound as a plain View with no cast, because the activity only toggles its visibility.
    target.keciDetailsStudentSelectView = view;
    // The description names both a field and a method because this one view is stored in a field
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.keci_details_order_num, "field 'keciDetailsOrderNum' and method 'onClick'");
    target.keciDetailsOrderNum = (TextView) finder.castView(view, R.id.keci_details_order_num, "field 'keciDetailsOrderNum'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap triggers the
    // handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the clicked view along so that onClick can branch on its id, as one method
          // serves several views.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'");
    target.imgChuliTouxiang = (CircleImageView) finder.castView(view, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'");
    view = finder.findRequiredView(source, R.id.text_chuli_name, "field 'textChuliName'");
    target.textChuliName = (TextView) finder.castView(view, R.id.text_chuli_name, "field 'textChuliName'");
    view = finder.findRequiredView(source, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'");
    target.llChuliYuanyouEdittext = (EditText) finder.castView(view, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'");
    view = finder.findRequiredView(source, R.id.text_chuli_num, "field 'textChuliNum'");
    target.textChuliNum = (TextView) finder.castView(view, R.id.text_chuli_num, "field 'textChuliNum'");
    view = finder.findRequiredView(source, R.id.ll_pop_layout, "field 'llPopLayout'");
    target.llPopLayout = (LinearLayout) finder.castView(view, R.id.ll_pop_layout, "field 'llPopLayout'");
    view = finder.findRequiredView(source, R.id.keci_details_buttom_view, "field 'keciDetailsButtomView'");
    target.keciDetailsButtomView = view;
    // Bound to the confirm button; its listener calls confirmTiaoke, which takes no view argument.
    view = finder.findRequiredView(source, R.id.tv_confirm_tiaoke, "field 'tv_confirm_tiaoke' and method 'confirmTiaoke'");
    target.tv_confirm_tiaoke = (TextView) finder.castView(view, R.id.tv_confirm_tiaoke, "field 'tv_confirm_tiaoke'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirmTiaoke();
        }
      });
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.textView14, "field 'textView14'");
    target.textView14 = (TextView) finder.castView(view, R.id.textView14, "field 'textView14'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tv_subject'");
    target.tv_subject = (TextView) finder.castView(view, R.id.tv_subject, "field 'tv_subject'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // This view and the next three have no field. They only get a listener that routes to onClick,
    // so reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_chuli_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_chuli_chat, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tiaoke_place, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tiaoke_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears each field that inject assigned. The listeners set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.keciDetailsSubject = null;
    target.keciDetailsTime = null;
    target.keciDetailsAddress = null;
    target.keciDetailsStudentNews = null;
    target.keci_details_teaching_way = null;
    target.keciDetailsCyclerView = null;
    target.keciDetailsQuanxuan = null;
    target.keciDetailsSelectNum = null;
    target.keciDetailsStudentSelectView = null;
    target.keciDetailsOrderNum = null;
    target.imgChuliTouxiang = null;
    target.textChuliName = null;
    target.llChuliYuanyouEdittext = null;
    target.textChuliNum = null;
    target.llPopLayout = null;
    target.keciDetailsButtomView = null;
    target.tv_confirm_tiaoke = null;
    target.progressbar = null;
    target.textView14 = null;
    target.tv_subject = null;
    target.tv_time = null;
  }
}
