/*
 * Looks up each view the fragment needs by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. It then hooks six of those views to the
 * fragment's single onViewClicked handler through debounced listeners. The fragment calls inject
 * when its view is built and reset when it is torn down. Between those calls every bound field is
 * non-null; after reset all of them are null again.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * The type parameter lets the same binding serve any subclass of the fragment, since it only
 * touches fields and the onViewClicked method declared there.
 */
public class NewsTingKeMingDanFragment$$ViewInjector<T extends com.talretix.preparationtools.fragment.NewsTingKeMingDanFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout that drops one of these ids breaks inject rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
    target.keciDetailsStudentNews = finder.castView(view, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
    view = finder.findRequiredView(source, R.id.keci_details_student_select_view, "field 'keciDetailsStudentSelectView'");
    // This field and keciDetailsButtomView are declared as plain View, so the found view is stored
    // without castView.
    target.keciDetailsStudentSelectView = view;
    view = finder.findRequiredView(source, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerview'");
    target.keciDetailsCyclerview = finder.castView(view, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerview'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings; the listener below is attached to this same view object before view is
    // reassigned.
    view = finder.findRequiredView(source, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan' and method 'onViewClicked'");
    target.keciDetailsQuanxuan = finder.castView(view, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan'");
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once; each listener passes the clicked
    // view on so the fragment can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'");
    target.keciDetailsSelectNum = finder.castView(view, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'");
    view = finder.findRequiredView(source, R.id.keci_details_cancel, "field 'keciDetailsCancel' and method 'onViewClicked'");
    target.keciDetailsCancel = finder.castView(view, R.id.keci_details_cancel, "field 'keciDetailsCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_student_select_layout, "field 'keciDetailsStudentSelectLayout'");
    target.keciDetailsStudentSelectLayout = finder.castView(view, R.id.keci_details_student_select_layout, "field 'keciDetailsStudentSelectLayout'");
    view = finder.findRequiredView(source, R.id.keci_details_buttom_view, "field 'keciDetailsButtomView'");
    target.keciDetailsButtomView = view;
    view = finder.findRequiredView(source, R.id.keci_details_kuangke, "field 'keciDetailsKuangke' and method 'onViewClicked'");
    target.keciDetailsKuangke = finder.castView(view, R.id.keci_details_kuangke, "field 'keciDetailsKuangke'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_qingjia, "field 'keciDetailsQingjia' and method 'onViewClicked'");
    target.keciDetailsQingjia = finder.castView(view, R.id.keci_details_qingjia, "field 'keciDetailsQingjia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_tiaoke, "field 'keciDetailsTiaoke' and method 'onViewClicked'");
    target.keciDetailsTiaoke = finder.castView(view, R.id.keci_details_tiaoke, "field 'keciDetailsTiaoke'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_chuqin, "field 'keciDetailsChuqin' and method 'onViewClicked'");
    target.keciDetailsChuqin = finder.castView(view, R.id.keci_details_chuqin, "field 'keciDetailsChuqin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keci_details_buttom_layout, "field 'keciDetailsButtomLayout'");
    target.keciDetailsButtomLayout = finder.castView(view, R.id.keci_details_buttom_layout, "field 'keciDetailsButtomLayout'");
    // These three empty-state views are shown or hidden by the fragment once its list has loaded.
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'");
    target.tvEmptyMsg = finder.castView(view, R.id.tv_empty_msg, "field 'tvEmptyMsg'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ll_tingke_mingdan_layout, "field 'llTingkeMingdanLayout'");
    target.llTingkeMingdanLayout = finder.castView(view, R.id.ll_tingke_mingdan_layout, "field 'llTingkeMingdanLayout'");
  }

  /**
   * Clears every field set by inject, including the ones that carry listeners; the listeners stay
   * on the views, but the target no longer holds any of them.
   */
  @Override
  public void reset(T target) {
    target.keciDetailsStudentNews = null;
    target.keciDetailsStudentSelectView = null;
    target.keciDetailsCyclerview = null;
    target.keciDetailsQuanxuan = null;
    target.keciDetailsSelectNum = null;
    target.keciDetailsCancel = null;
    target.keciDetailsStudentSelectLayout = null;
    target.keciDetailsButtomView = null;
    target.keciDetailsKuangke = null;
    target.keciDetailsQingjia = null;
    target.keciDetailsTiaoke = null;
    target.keciDetailsChuqin = null;
    target.keciDetailsButtomLayout = null;
    target.imgEmpty = null;
    target.tvEmptyMsg = null;
    target.llEmpty = null;
    target.llTingkeMingdanLayout = null;
  }
}
