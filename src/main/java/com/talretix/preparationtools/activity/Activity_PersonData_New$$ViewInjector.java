/*
 * Attaches the views of an Activity_PersonData_New screen to its annotated fields and detaches
 * them again, following the ButterKnife injector contract. inject looks up each view by its id in
 * the source, casts it to the field's declared type and stores it on the target. It also gives the
 * back button a click listener that calls the target's back(). reset undoes inject by clearing the
 * same fields.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * 个人资料修改页面
 */
public class Activity_PersonData_New$$ViewInjector<T extends Activity_PersonData_New> implements ButterKnife.Injector<T> {
    /**
     * Called through ButterKnife.inject after the layout is inflated, so every id looked up here
     * must exist in that layout. The finder resolves ids against the source, and the target
     * receives the result, so the same injector serves any source type the Finder supports.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent,
        // rather than returning null. A layout change that drops one of these ids therefore breaks
        // at inject time, not later at first use.
        view = finder.findRequiredView(source, R.id.tv_tedian, "field 'tv_tedian'");
        // castView checks the found view against the field's type (TextView here) and fails with
        // the same description on a mismatch. Changing a widget's class in the layout must be
        // matched by the field type in the activity.
        target.tv_tedian = finder.castView(view, R.id.tv_tedian, "field 'tv_tedian'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.tv_tedian_title, "field 'tv_tedian_title'");
        target.tv_tedian_title = finder.castView(view, R.id.tv_tedian_title, "field 'tv_tedian_title'");
        view = finder.findRequiredView(source, R.id.tv_description_me, "field 'tv_description_me'");
        target.tv_description_me = finder.castView(view, R.id.tv_description_me, "field 'tv_description_me'");
        view = finder.findRequiredView(source, R.id.tv_cheshengriqi, "field 'tv_cheshengriqi'");
        target.tv_cheshengriqi = finder.castView(view, R.id.tv_cheshengriqi, "field 'tv_cheshengriqi'");
        view = finder.findRequiredView(source, R.id.tv_juzhudi, "field 'tv_juzhudi'");
        target.tv_juzhudi = finder.castView(view, R.id.tv_juzhudi, "field 'tv_juzhudi'");
        view = finder.findRequiredView(source, R.id.tv_signature_of_personality, "field 'tv_signature_of_personality'");
        target.tv_signature_of_personality = finder.castView(view, R.id.tv_signature_of_personality, "field 'tv_signature_of_personality'");
        view = finder.findRequiredView(source, R.id.rl_edit, "field 'rl_edit'");
        target.rl_edit = finder.castView(view, R.id.rl_edit, "field 'rl_edit'");
        view = finder.findRequiredView(source, R.id.rl_jiaoxuetedian, "field 'rl_jiaoxuetedian'");
        target.rl_jiaoxuetedian = finder.castView(view, R.id.rl_jiaoxuetedian, "field 'rl_jiaoxuetedian'");
        view = finder.findRequiredView(source, R.id.rl_signature_of_personality, "field 'rl_signature_of_personality'");
        target.rl_signature_of_personality = finder.castView(view, R.id.rl_signature_of_personality, "field 'rl_signature_of_personality'");
        view = finder.findRequiredView(source, R.id.rl_description_me, "field 'rl_description_me'");
        target.rl_description_me = finder.castView(view, R.id.rl_description_me, "field 'rl_description_me'");
        view = finder.findRequiredView(source, R.id.rl_juzhudi, "field 'rl_juzhudi'");
        target.rl_juzhudi = finder.castView(view, R.id.rl_juzhudi, "field 'rl_juzhudi'");
        view = finder.findRequiredView(source, R.id.rl_chushengriqi, "field 'rl_chushengriqi'");
        target.rl_chushengriqi = finder.castView(view, R.id.rl_chushengriqi, "field 'rl_chushengriqi'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
        target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
        target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
        view = finder.findRequiredView(source, R.id.tv_yonghuming, "field 'tv_yonghuming'");
        target.tv_yonghuming = finder.castView(view, R.id.tv_yonghuming, "field 'tv_yonghuming'");
        view = finder.findRequiredView(source, R.id.rb_man, "field 'rb_man'");
        target.rb_man = finder.castView(view, R.id.rb_man, "field 'rb_man'");
        view = finder.findRequiredView(source, R.id.rb_woman, "field 'rb_woman'");
        target.rb_woman = finder.castView(view, R.id.rb_woman, "field 'rb_woman'");
        view = finder.findRequiredView(source, R.id.rl_xingbie, "field 'rl_xingbie'");
        target.rl_xingbie = finder.castView(view, R.id.rl_xingbie, "field 'rl_xingbie'");
        view = finder.findRequiredView(source, R.id.rl_yonghuming, "field 'rl_yonghuming'");
        target.rl_yonghuming = finder.castView(view, R.id.rl_yonghuming, "field 'rl_yonghuming'");
        // The description names both the field and the method because this one view feeds two
        // bindings: the field assignment below and the click listener.
        view = finder.findRequiredView(source, R.id.btn_backpersondata, "field 'btn_backpersondata' and method 'back'");
        target.btn_backpersondata = finder.castView(view, R.id.btn_backpersondata, "field 'btn_backpersondata'");
        // The listener is set on the local view reference, so it goes to the same view that was
        // stored in btn_backpersondata just above.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener lets one click through and drops clicks that
                    // arrive before it re-enables itself. A fast double tap therefore runs back()
                    // once, not twice.
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // target is final so the anonymous listener can capture it; the listener
                        // keeps the activity reachable for as long as the button exists.
                        target.back();
                    }
                });
    }

    /**
     * Clears every field that inject assigned, so the target stops holding views after its
     * hierarchy is torn down. Only fields are nulled; the click listener set on the back button
     * stays on that view.
     */
    @Override public void reset(T target) {
        target.tv_tedian = null;
        target.textView3 = null;
        target.textView4 = null;
        target.tv_tedian_title = null;
        target.tv_description_me = null;
        target.tv_cheshengriqi = null;
        target.tv_juzhudi = null;
        target.tv_signature_of_personality = null;
        target.rl_edit = null;
        target.rl_jiaoxuetedian = null;
        target.rl_signature_of_personality = null;
        target.rl_description_me = null;
        target.rl_juzhudi = null;
        target.rl_chushengriqi = null;
        target.et_username = null;
        target.rg_sex = null;
        target.tv_yonghuming = null;
        target.rb_man = null;
        target.rb_woman = null;
        target.rl_xingbie = null;
        target.rl_yonghuming = null;
        target.btn_backpersondata = null;
    }
}
