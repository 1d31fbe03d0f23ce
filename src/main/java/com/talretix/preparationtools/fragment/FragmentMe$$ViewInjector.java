/*
 * Binds the views of a FragmentMe layout to the fragment's fields and click methods. inject looks
 * up each id in the source through the ButterKnife Finder, casts the view to the field's declared
 * type and assigns it. It also wires three views (ll_xiaoer, ll_dianhua, in_title) to call
 * chatWithXiaoEr, call and back on the target. reset undoes the field assignments by setting each
 * one back to null. inject needs a source that already holds these ids, and reset clears only
 * references, leaving every click listener in place.
 */
package com.talretix.preparationtools.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

/**
 * The type parameter lets one injector serve FragmentMe or any subclass, since it only touches
 * fields and methods declared on FragmentMe.
 */
public class FragmentMe$$ViewInjector <T extends FragmentMe> implements ButterKnife.Injector<T>
{
  /**
   * source is the object the Finder searches, such as the inflated root view passed to
   * ButterKnife.inject; the steps run in order, one id at a time.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Every lookup is required: a missing id makes findRequiredView throw, with the quoted text
    // naming the field in the error, and fields assigned before that point stay set. castView
    // likewise reports a view whose class does not match the field, for example an rl_getmoney
    // that is not a LinearLayout.
    View view = (View)finder.findRequiredView(source, R.id.btn_center, "field 'btn_center'");
    target.btn_center = ((TextView)finder.castView(view, R.id.btn_center, "field 'btn_center'"));
    view = (View)finder.findRequiredView(source, R.id.rl_me, "field 'rl_me'");
    target.rl_me = ((RelativeLayout)finder.castView(view, R.id.rl_me, "field 'rl_me'"));
    view = (View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = ((RoundedImageView)finder.castView(view, R.id.avatar, "field 'avatar'"));
    view = (View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = ((TextView)finder.castView(view, R.id.tv_name, "field 'tv_name'"));
    view = (View)finder.findRequiredView(source, R.id.rl_order, "field 'rl_order'");
    target.rl_order = ((RelativeLayout)finder.castView(view, R.id.rl_order, "field 'rl_order'"));
    view = (View)finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
    target.tv_order = ((TextView)finder.castView(view, R.id.tv_order, "field 'tv_order'"));
    view = (View)finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip'");
    target.ll_vip = ((LinearLayout)finder.castView(view, R.id.ll_vip, "field 'll_vip'"));
    view = (View)finder.findRequiredView(source, R.id.rl_acount, "field 'rl_acount'");
    target.rl_acount = ((RelativeLayout)finder.castView(view, R.id.rl_acount, "field 'rl_acount'"));
    view = (View)finder.findRequiredView(source, R.id.tv_acount, "field 'tv_acount'");
    target.tv_acount = ((TextView)finder.castView(view, R.id.tv_acount, "field 'tv_acount'"));
    view = (View)finder.findRequiredView(source, R.id.rl_getmoney, "field 'rl_getmoney'");
    target.rl_getmoney = ((LinearLayout)finder.castView(view, R.id.rl_getmoney, "field 'rl_getmoney'"));
    view = (View)finder.findRequiredView(source, R.id.rl_send_xuanshagn, "field 'rl_send_xuanshagn'");
    target.rl_send_xuanshagn = ((LinearLayout)finder.castView(view, R.id.rl_send_xuanshagn, "field 'rl_send_xuanshagn'"));
    view = (View)finder.findRequiredView(source, R.id.rl_putmoney, "field 'rl_putmoney'");
    target.rl_putmoney = ((LinearLayout)finder.castView(view, R.id.rl_putmoney, "field 'rl_putmoney'"));
    view = (View)finder.findRequiredView(source, R.id.rl_myfolder, "field 'rl_myfolder'");
    target.rl_myfolder = ((RelativeLayout)finder.castView(view, R.id.rl_myfolder, "field 'rl_myfolder'"));
    view = (View)finder.findRequiredView(source, R.id.tv_myfolder, "field 'tv_myfolder'");
    target.tv_myfolder = ((TextView)finder.castView(view, R.id.tv_myfolder, "field 'tv_myfolder'"));
    view = (View)finder.findRequiredView(source, R.id.rl_mysend, "field 'rl_mysend'");
    target.rl_mysend = ((RelativeLayout)finder.castView(view, R.id.rl_mysend, "field 'rl_mysend'"));
    view = (View)finder.findRequiredView(source, R.id.tv_mysend, "field 'tv_mysend'");
    target.tv_mysend = ((TextView)finder.castView(view, R.id.tv_mysend, "field 'tv_mysend'"));
    view = (View)finder.findRequiredView(source, R.id.rl_reward, "field 'rl_reward'");
    target.rl_reward = ((RelativeLayout)finder.castView(view, R.id.rl_reward, "field 'rl_reward'"));
    view = (View)finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = ((TextView)finder.castView(view, R.id.tv_reward, "field 'tv_reward'"));
    view = (View)finder.findRequiredView(source, R.id.rl_bid, "field 'rl_bid'");
    target.rl_bid = ((RelativeLayout)finder.castView(view, R.id.rl_bid, "field 'rl_bid'"));
    view = (View)finder.findRequiredView(source, R.id.tv_bid, "field 'tv_bid'");
    target.tv_bid = ((TextView)finder.castView(view, R.id.tv_bid, "field 'tv_bid'"));
    view = (View)finder.findRequiredView(source, R.id.rl_setting, "field 'rl_setting'");
    target.rl_setting = ((RelativeLayout)finder.castView(view, R.id.rl_setting, "field 'rl_setting'"));
    view = (View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = ((ScrollView)finder.castView(view, R.id.scrollView, "field 'scrollView'"));
    // The description names both the field and the method because one view serves both; the same
    // view object receives the field assignment and the click listener below.
    view = (View)finder.findRequiredView(source, R.id.ll_xiaoer, "field 'll_xiaoer' and method 'chatWithXiaoEr'");
    target.ll_xiaoer = ((LinearLayout)finder.castView(view, R.id.ll_xiaoer, "field 'll_xiaoer'"));
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // opens one chat screen rather than two; target is final so the anonymous listener can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.chatWithXiaoEr();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_dianhua, "field 'll_dianhua' and method 'call'");
    target.ll_dianhua = ((LinearLayout)finder.castView(view, R.id.ll_dianhua, "field 'll_dianhua'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.call();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.in_title, "field 'in_title' and method 'back'");
    // in_title is declared as a plain View, so no castView step is needed before assigning it.
    target.in_title = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.back();
      }
    });
    // The id swipeLayout and the field name swipeRefreshLayout differ; the description uses the
    // field name so an error points at the Java field.
    view = (View)finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'"));
    view = (View)finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    target.tv_role = ((TextView)finder.castView(view, R.id.tv_role, "field 'tv_role'"));
    view = (View)finder.findRequiredView(source, R.id.tv_role_jiaoshi, "field 'tv_role_jiaoshi'");
    target.tv_role_jiaoshi = ((TextView)finder.castView(view, R.id.tv_role_jiaoshi, "field 'tv_role_jiaoshi'"));
  }
  
  /**
   * Only the fields are nulled; the listeners set in inject stay on the views, and nothing is
   * looked up again.
   */
  public void reset(T target)
  {
    target.btn_center = null;
    target.rl_me = null;
    target.avatar = null;
    target.tv_name = null;
    target.rl_order = null;
    target.tv_order = null;
    target.ll_vip = null;
    target.rl_acount = null;
    target.tv_acount = null;
    target.rl_getmoney = null;
    target.rl_send_xuanshagn = null;
    target.rl_putmoney = null;
    target.rl_myfolder = null;
    target.tv_myfolder = null;
    target.rl_mysend = null;
    target.tv_mysend = null;
    target.rl_reward = null;
    target.tv_reward = null;
    target.rl_bid = null;
    target.tv_bid = null;
    target.rl_setting = null;
    target.scrollView = null;
    target.ll_xiaoer = null;
    target.ll_dianhua = null;
    target.in_title = null;
    target.swipeRefreshLayout = null;
    target.tv_role = null;
    target.tv_role_jiaoshi = null;
  }
}
