/*
 * Binds the title text, close icon, card list and add button of an Activity_BankCartList by view
 * id. It also routes taps on the close icon and the add button to the target's cancle and
 * addBankCart methods, and reset clears the four fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class Activity_BankCartList$$ViewInjector<T extends Activity_BankCartList>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tv_center = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'"));
    // The view is looked up once and used both for the field and for the listener, so the field
    // and the click handler always refer to the same widget.
    View cancelView = (View)finder.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'cancle'");
    target.iv_cancle = ((ImageView)finder.castView(cancelView, R.id.iv_cancle, "field 'iv_cancle'"));
    // DebouncingOnClickListener ignores a further click until the first one has been handled, so a
    // double tap does not close the screen twice.
    cancelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.cancle();
      }
    });
    target.lv_my_bank_cart = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_my_bank_cart, "field 'lv_my_bank_cart'"), R.id.lv_my_bank_cart, "field 'lv_my_bank_cart'"));
    View addView = (View)finder.findRequiredView(source, R.id.btn_add_bank_cart, "field 'btn_add_bank_cart' and method 'addBankCart'");
    target.btn_add_bank_cart = ((Button)finder.castView(addView, R.id.btn_add_bank_cart, "field 'btn_add_bank_cart'"));
    // The same debouncing keeps a quick double tap from opening two add-card screens.
    addView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.addBankCart();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    // Only the fields are cleared here, and the click listeners stay on the views.
    target.tv_center = null;
    target.iv_cancle = null;
    target.lv_my_bank_cart = null;
    target.btn_add_bank_cart = null;
  }
}
