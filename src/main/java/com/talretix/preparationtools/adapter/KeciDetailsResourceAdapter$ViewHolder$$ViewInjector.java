/*
 * Connects KeciDetailsResourceAdapter.ViewHolder's five view fields to the row layout: inject
 * looks up each id in the source and casts the view to the field's type, and reset clears the
 * fields again.
 */
package com.talretix.preparationtools.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

public class KeciDetailsResourceAdapter$ViewHolder$$ViewInjector<T extends KeciDetailsResourceAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws an exception naming the field when an id is absent, so all five ids
     * must exist in the inflated row layout.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_resource_name, "field 'tvResourceName'");
        target.tvResourceName = finder.castView(view, R.id.tv_resource_name, "field 'tvResourceName'");
        view = (View) finder.findRequiredView(source, R.id.tv_resource_day, "field 'tvResourceDay'");
        target.tvResourceDay = finder.castView(view, R.id.tv_resource_day, "field 'tvResourceDay'");
        view = (View) finder.findRequiredView(source, R.id.iv_resource_delete, "field 'ivResourceDelete'");
        target.ivResourceDelete = finder.castView(view, R.id.iv_resource_delete, "field 'ivResourceDelete'");
        view = (View) finder.findRequiredView(source, R.id.tv_resource_type, "field 'tvResourceType'");
        target.tvResourceType = finder.castView(view, R.id.tv_resource_type, "field 'tvResourceType'");
        view = (View) finder.findRequiredView(source, R.id.iv_resouce_edit, "field 'iv_resouce_edit'");
        target.iv_resouce_edit = finder.castView(view, R.id.iv_resouce_edit, "field 'iv_resouce_edit'");
    }

    /**
     * Nulls each field so the holder stops referring to old views; it must list the same five
     * fields that inject sets.
     */
    @Override public void reset(T target) {
        target.tvResourceName = null;
        target.tvResourceDay = null;
        target.ivResourceDelete = null;
        target.tvResourceType = null;
        target.iv_resouce_edit = null;
    }
}
