/*
 * Binds the seven views of Activity_BindPhoneAndPassWrod to its fields and connects three of them
 * to its onViewClicked handler. inject looks up each id through the ButterKnife finder in the
 * given source, casts the view to the field's declared type and assigns it. reset clears the same
 * seven fields that inject filled.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.view.CleanableEditText;

public class Activity_BindPhoneAndPassWrod$$ViewInjector<T extends Activity_BindPhoneAndPassWrod> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error quoting this description string when the id is absent
        // from the source, so a layout without ib_back stops injection here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
        target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mIbBack'");
        // The listener goes on the view that was just cast; ButterKnife's debouncing listener
        // passes the click to doClick, which hands it to onViewClicked, where the view id picks
        // the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two text inputs get fields but no listeners; their text is read only when a button
        // is clicked.
        view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEdPhone'");
        target.mEdPhone = (CleanableEditText) finder.castView(view, R.id.ed_phone, "field 'mEdPhone'");
        view = finder.findRequiredView(source, R.id.ed_code, "field 'mEdCode'");
        target.mEdCode = (CleanableEditText) finder.castView(view, R.id.ed_code, "field 'mEdCode'");
        view = finder.findRequiredView(source, R.id.btn_phone, "field 'mBtnPhone' and method 'onViewClicked'");
        target.mBtnPhone = (Button) finder.castView(view, R.id.btn_phone, "field 'mBtnPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ed_password, "field 'mEdPassword'");
        target.mEdPassword = (CleanableEditText) finder.castView(view, R.id.ed_password, "field 'mEdPassword'");
        view = finder.findRequiredView(source, R.id.ed_sure_password, "field 'mEdSurePassword'");
        target.mEdSurePassword = (CleanableEditText) finder.castView(view, R.id.ed_sure_password, "field 'mEdSurePassword'");
        view = finder.findRequiredView(source, R.id.tv_reg, "field 'mTvReg' and method 'onViewClicked'");
        target.mTvReg = (TextView) finder.castView(view, R.id.tv_reg, "field 'mTvReg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the click listeners set in inject stay attached
        // to the views.
        target.mIbBack = null;
        target.mEdPhone = null;
        target.mEdCode = null;
        target.mBtnPhone = null;
        target.mEdPassword = null;
        target.mEdSurePassword = null;
        target.mTvReg = null;
    }
}
