/*
 * Connects the resource-detail activity to its layout. inject looks up each view by id in the
 * given source, casts it to the type of the matching field on the target and stores it there. For
 * seven of those views it also attaches a click listener that calls a handler method on the
 * target. reset sets the same fields back to null. Because the local variable view is reused for
 * every lookup, each view's listener has to be attached before the next lookup replaces it.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * The target is bounded to the activity and its fields are written directly from this class, so
 * every bound field there must stay non-private and keep a type that castView accepts for that id.
 */
public class Activity_ResourceDetail_New$$ViewInjector<T extends com.talretix.preparationtools.activity.Activity_ResourceDetail_New> implements ButterKnife.Injector<T> {
  /**
   * finder decides how source is searched, for example as an activity or as a view. Each
   * findRequiredView call fails when its id is absent, and the quoted text names the field, and
   * the method where there is one, in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looked up first because the back field and the back() listener both hang off this one view.
    view = finder.findRequiredView(source, R.id.rl_back_resourcedetail, "field 'rl_back_resourcedetail' and method 'back'");
    // 返回的按钮注解
    target.rl_back_resourcedetail = finder.castView(view, R.id.rl_back_resourcedetail, "field 'rl_back_resourcedetail'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a quick double tap calls back() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_showpopu, "field 'rl_showpopu' and method 'openWindow'");
    // 开启窗口(获取，下架，查看以及分享）按钮注解
    target.rl_showpopu = finder.castView(view, R.id.rl_showpopu, "field 'rl_showpopu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openWindow();
        }
      });
    // 获取示例资源图片的注解
    view = finder.findRequiredView(source, R.id.im_ziyuantupian, "field 'im_ziyuantupian'");
    target.im_ziyuantupian = finder.castView(view, R.id.im_ziyuantupian, "field 'im_ziyuantupian'");
    // 资源标题的注解
    view = finder.findRequiredView(source, R.id.tv_resdetail_title, "field 'tv_resdetail_title'");
    target.tv_resdetail_title = finder.castView(view, R.id.tv_resdetail_title, "field 'tv_resdetail_title'");
    // 显示学科的注解
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tv_subject'");
    target.tv_subject = finder.castView(view, R.id.tv_subject, "field 'tv_subject'");
    // 显示年级的注解
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tv_stage'");
    target.tv_stage = finder.castView(view, R.id.tv_stage, "field 'tv_stage'");
    // 显示资源的类型的注解
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // 显示年级的注解
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    // 显示rating的注解
    view = finder.findRequiredView(source, R.id.rb_rate, "field 'rb_rate'");
    target.rb_rate = finder.castView(view, R.id.rb_rate, "field 'rb_rate'");
    // 显示评分的分数注解
    view = finder.findRequiredView(source, R.id.tv_resource_score, "field 'tv_resource_score'");
    target.tv_resource_score = finder.castView(view, R.id.tv_resource_score, "field 'tv_resource_score'");
    // 点赞的注解
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'favourite'");
    target.ll_zan = finder.castView(view, R.id.ll_zan, "field 'll_zan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.favourite();
        }
      });
    // 评论的注解
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'il_comment' and method 'comment'");
    // The layout id is ll_comment but the field is il_comment, so a rename on either side has to
    // touch both this line and the activity.
    target.il_comment = finder.castView(view, R.id.ll_comment, "field 'il_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.comment();
        }
      });
    // 获取状态的注解
    view = finder.findRequiredView(source, R.id.tv_huoqu, "field 'tv_huoqu' and method 'huoqu'");
    target.tv_huoqu = finder.castView(view, R.id.tv_huoqu, "field 'tv_huoqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.huoqu();
        }
      });
    //  显示收费价格还是免费
    view = finder.findRequiredView(source, R.id.tv_mainfei_or_shoufei, "field 'tv_mainfei_or_shoufei'");
    target.tv_mainfei_or_shoufei = finder.castView(view, R.id.tv_mainfei_or_shoufei, "field 'tv_mainfei_or_shoufei'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    // 穿插Fragment
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    // 评论Fragment
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    // 点赞Fragment
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    // The activity sets a listener on this group that maps the three radio buttons above to pager
    // pages 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'tv_knowledge'");
    target.tv_knowledge = finder.castView(view, R.id.tv_knowledge, "field 'tv_knowledge'");
    // Spelled sv_knowleadge in both the id and the field. getKnowLedge shows and hides it.
    view = finder.findRequiredView(source, R.id.sv_knowleadge, "field 'sv_knowleadge'");
    target.sv_knowleadge = finder.castView(view, R.id.sv_knowleadge, "field 'sv_knowleadge'");
    view = finder.findRequiredView(source, R.id.tag_group, "field 'tag_group'");
    target.tag_group = finder.castView(view, R.id.tag_group, "field 'tag_group'");
    // tag_group and tag_group_ are separate ids of different widget types. The activity gives both
    // the same tags and measures only tag_group_.
    view = finder.findRequiredView(source, R.id.tag_group_, "field 'tag_group_'");
    target.tag_group_ = finder.castView(view, R.id.tag_group_, "field 'tag_group_'");
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'll_knowledge'");
    target.ll_knowledge = finder.castView(view, R.id.ll_knowledge, "field 'll_knowledge'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun'");
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.rl_res_update, "field 'rl_res_update'");
    target.rl_res_update = finder.castView(view, R.id.rl_res_update, "field 'rl_res_update'");
    // This button's listener runs updateRes, which needs the detail to have loaded before it can
    // read the owned id.
    view = finder.findRequiredView(source, R.id.tv_to_Update, "field 'tv_to_Update' and method 'updateRes'");
    target.tv_to_Update = finder.castView(view, R.id.tv_to_Update, "field 'tv_to_Update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateRes();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_zhishidian, "field 'rl_zhishidian'");
    target.rl_zhishidian = finder.castView(view, R.id.rl_zhishidian, "field 'rl_zhishidian'");
    // Clicking the arrow runs getKnowLedge, which flips the arrow image together with the
    // visibility of sv_knowleadge.
    view = finder.findRequiredView(source, R.id.img_arrows, "field 'img_arrows' and method 'getKnowLedge'");
    target.img_arrows = finder.castView(view, R.id.img_arrows, "field 'img_arrows'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getKnowLedge();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity drops its view
   * references. The click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.rl_back_resourcedetail = null;
    target.rl_showpopu = null;
    target.im_ziyuantupian = null;
    target.tv_resdetail_title = null;
    target.tv_subject = null;
    target.tv_stage = null;
    target.tv_type = null;
    target.tv_grade = null;
    target.rb_rate = null;
    target.tv_resource_score = null;
    target.ll_zan = null;
    target.il_comment = null;
    target.tv_huoqu = null;
    target.tv_mainfei_or_shoufei = null;
    target.tv_update = null;
    target.viewpager = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioGroup = null;
    target.tv_knowledge = null;
    target.sv_knowleadge = null;
    target.tag_group = null;
    target.tag_group_ = null;
    target.ll_knowledge = null;
    target.tv_pinglun = null;
    target.tv_zan = null;
    target.rl_res_update = null;
    target.tv_to_Update = null;
    target.rl_zhishidian = null;
    target.img_arrows = null;
  }
}
