/*
 * Binds the views of a KeciInfoFragment layout to the fragment's fields and wires one click
 * handler. inject takes a finder and a source that holds the inflated views. For each id it looks
 * up the view, casts it to the field's type and stores it on the target. reset later sets the same
 * sixteen fields back to null, so the fields are usable only between an inject and the reset that
 * follows it.
 */
package com.talretix.preparationtools.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

public class KeciInfoFragment$$ViewInjector<T extends KeciInfoFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, which fails with an error quoting the given description
     * when the id is absent. A layout missing any of these ids stops the binding at that id, and
     * the fields after it stay unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ll_chakan_ziyuan is looked up once but serves two roles, the tvKeciMoenyCount field and
        // the click target, which is why the description names both.
        view = finder.findRequiredView(source, R.id.ll_chakan_ziyuan, "field 'tvKeciMoenyCount' and method 'onViewClicked'");
        target.tvKeciMoenyCount = finder.castView(view, R.id.ll_chakan_ziyuan, "field 'tvKeciMoenyCount'");
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable it posts after the first one, so a quick double tap runs the handler once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    // Forwards the clicked view itself; the fragment picks its action by that
                    // view's id.
                    target.onViewClicked(p0);
                }
            });
        // The remaining bindings follow the same find-then-cast pattern with no listener; castView
        // fails with its description if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
        target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tv_kecheng_name, "field 'tvKechengName'");
        target.tvKechengName = finder.castView(view, R.id.tv_kecheng_name, "field 'tvKechengName'");
        view = finder.findRequiredView(source, R.id.tv_shangke_didian_info, "field 'tvShangkeDidianInfo'");
        target.tvShangkeDidianInfo = finder.castView(view, R.id.tv_shangke_didian_info, "field 'tvShangkeDidianInfo'");
        view = finder.findRequiredView(source, R.id.tv_count_keshi, "field 'tvCountKeshi'");
        target.tvCountKeshi = finder.castView(view, R.id.tv_count_keshi, "field 'tvCountKeshi'");
        view = finder.findRequiredView(source, R.id.tv_shouke_type, "field 'tvShoukeType'");
        target.tvShoukeType = finder.castView(view, R.id.tv_shouke_type, "field 'tvShoukeType'");
        view = finder.findRequiredView(source, R.id.tv_nianji_xueke, "field 'tvNianjiXueke'");
        target.tvNianjiXueke = finder.castView(view, R.id.tv_nianji_xueke, "field 'tvNianjiXueke'");
        view = finder.findRequiredView(source, R.id.tv_ziyuan_count, "field 'tvZiyuanCount'");
        target.tvZiyuanCount = finder.castView(view, R.id.tv_ziyuan_count, "field 'tvZiyuanCount'");
        view = finder.findRequiredView(source, R.id.tv_keshi_shu, "field 'tv_keshi_shu'");
        target.tv_keshi_shu = finder.castView(view, R.id.tv_keshi_shu, "field 'tv_keshi_shu'");
        view = finder.findRequiredView(source, R.id.tv_keci_moeny, "field 'tvKeciMoeny'");
        target.tvKeciMoeny = finder.castView(view, R.id.tv_keci_moeny, "field 'tvKeciMoeny'");
        view = finder.findRequiredView(source, R.id.tv_keci_shangke_time, "field 'tvKeciShangkeTime'");
        target.tvKeciShangkeTime = finder.castView(view, R.id.tv_keci_shangke_time, "field 'tvKeciShangkeTime'");
        view = finder.findRequiredView(source, R.id.tv_keci_xiuxi_time, "field 'tvKeciXiuxiTime'");
        target.tvKeciXiuxiTime = finder.castView(view, R.id.tv_keci_xiuxi_time, "field 'tvKeciXiuxiTime'");
        view = finder.findRequiredView(source, R.id.tv_chakan_ziyuan, "field 'tvChakanZiyuan'");
        target.tvChakanZiyuan = finder.castView(view, R.id.tv_chakan_ziyuan, "field 'tvChakanZiyuan'");
        view = finder.findRequiredView(source, R.id.tv_moenyj, "field 'tvMoenyj'");
        target.tvMoenyj = finder.castView(view, R.id.tv_moenyj, "field 'tvMoenyj'");
        view = finder.findRequiredView(source, R.id.tv_resouce_count, "field 'tvResouceCount'");
        target.tvResouceCount = finder.castView(view, R.id.tv_resouce_count, "field 'tvResouceCount'");
        view = finder.findRequiredView(source, R.id.tv_jiaoshi, "field 'tvJiaoshi'");
        target.tvJiaoshi = finder.castView(view, R.id.tv_jiaoshi, "field 'tvJiaoshi'");
    }

    /**
     * Clears only the field references set in inject, in the same order; the click listener set on
     * the view is left in place.
     */
    @Override public void reset(T target) {
        target.tvKeciMoenyCount = null;
        target.tvClassName = null;
        target.tvKechengName = null;
        target.tvShangkeDidianInfo = null;
        target.tvCountKeshi = null;
        target.tvShoukeType = null;
        target.tvNianjiXueke = null;
        target.tvZiyuanCount = null;
        target.tv_keshi_shu = null;
        target.tvKeciMoeny = null;
        target.tvKeciShangkeTime = null;
        target.tvKeciXiuxiTime = null;
        target.tvChakanZiyuan = null;
        target.tvMoenyj = null;
        target.tvResouceCount = null;
        target.tvJiaoshi = null;
    }
}
