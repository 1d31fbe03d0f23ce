/*
 * Binds the teaching-characteristic screen's list view and two text views from the given source by
 * resource id, and reset clears the same three fields again.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * 老师特色 - 注解
 */
public class Activity_teaching_characteristic$$ViewInjector<T extends Activity_teaching_characteristic> extends Object implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up as required, so a missing id fails here instead of leaving a null
     * field. It is then cast to the field's type, with the field name used in any error message.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.lv_teaching_characteristic, "field 'lv_teaching_characteristic'");
        target.lv_teaching_characteristic = (ListView) finder.castView(view, R.id.lv_teaching_characteristic, "field 'lv_teaching_characteristic'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_characteristic, "field 'tv_add_characteristic'");
        target.tv_add_characteristic = (TextView) finder.castView(view, R.id.tv_add_characteristic, "field 'tv_add_characteristic'");
        view = (View) finder.findRequiredView(source, R.id.tv_prompting, "field 'tv_prompting'");
        target.tv_prompting = (TextView) finder.castView(view, R.id.tv_prompting, "field 'tv_prompting'");
    }

    public void reset(T target) {
        target.lv_teaching_characteristic = null;
        target.tv_add_characteristic = null;
        target.tv_prompting = null;
    }
}
