/*
 * Binds the ViewPager and the SlidingTabLayout of an Activity_AllOrder by view id into the
 * target's fields, and clears them again on reset.
 */
package com.talretix.preparationtools.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.talretix.preparationtools.R;

public class Activity_AllOrder$$ViewInjector<T extends Activity_AllOrder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with an error naming the field when the layout lacks the id, so a
    // missing view surfaces at injection time rather than as a later null.
    target.viewpager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'"));
    target.slidingTabLayout = ((SlidingTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'"), R.id.slidingTabLayout, "field 'slidingTabLayout'"));
  }

  @Override
  public void reset(T target)
  {
    // Nulling the fields releases the views, and any access after this point needs a fresh inject.
    target.viewpager = null;
    target.slidingTabLayout = null;
  }
}
