/*
 * Binds the fields of TiaoKeV2Activity to views in its inflated layout and attaches its click
 * handlers. inject finds each view through the Finder by resource id, casts it into the matching
 * field on the target, and for four ids adds a listener that calls back into the activity. reset
 * clears the bound fields afterwards. inject must run after the layout exists, which is why the
 * activity calls ButterKnife.inject right after setContentView.
 */
package com.talretix.preparationtools.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * T is any TiaoKeV2Activity subtype, so the generated code can write the package-private fields
 * and call onClick and confirmTiaoke directly.
 */
public class TiaoKeV2Activity$$ViewInjector<T extends TiaoKeV2Activity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener below applies to the
        // view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.keci_details_order_num, "field 'keciDetailsOrderNum' and method 'onClick'");
        target.keciDetailsOrderNum = finder.castView(view, R.id.keci_details_order_num, "field 'keciDetailsOrderNum'");
        // The debouncing listener ignores a further click until its posted re-enable runs, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The order number, time row and place row all share this one handler, which tells
                // them apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
        target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
        view = finder.findRequiredView(source, R.id.keci_details_subject, "field 'keciDetailsSubject'");
        target.keciDetailsSubject = finder.castView(view, R.id.keci_details_subject, "field 'keciDetailsSubject'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.keci_details_time, "field 'keciDetailsTime'");
        target.keciDetailsTime = finder.castView(view, R.id.keci_details_time, "field 'keciDetailsTime'");
        view = finder.findRequiredView(source, R.id.ll_tiaoke_time, "field 'llTiaokeTime' and method 'onClick'");
        target.llTiaokeTime = finder.castView(view, R.id.ll_tiaoke_time, "field 'llTiaokeTime'");
        // Same forwarding as the order-number listener, for the time row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
        target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
        view = finder.findRequiredView(source, R.id.keci_details_teaching_way, "field 'keciDetailsTeachingWay'");
        target.keciDetailsTeachingWay = finder.castView(view, R.id.keci_details_teaching_way, "field 'keciDetailsTeachingWay'");
        view = finder.findRequiredView(source, R.id.textView14, "field 'textView14'");
        target.textView14 = finder.castView(view, R.id.textView14, "field 'textView14'");
        view = finder.findRequiredView(source, R.id.keci_details_address, "field 'keciDetailsAddress'");
        target.keciDetailsAddress = finder.castView(view, R.id.keci_details_address, "field 'keciDetailsAddress'");
        view = finder.findRequiredView(source, R.id.ll_tiaoke_place, "field 'llTiaokePlace' and method 'onClick'");
        target.llTiaokePlace = finder.castView(view, R.id.ll_tiaoke_place, "field 'llTiaokePlace'");
        // Same forwarding as the order-number listener, for the place row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
        target.keciDetailsStudentNews = finder.castView(view, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'");
        view = finder.findRequiredView(source, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'");
        target.keciDetailsCyclerView = finder.castView(view, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        // The confirm button is bound only for its click and has no field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_confirm_tiaoke, "method 'confirmTiaoke'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls confirmTiaoke, not onClick, so the confirm button skips the id switch.
                target.confirmTiaoke();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.keciDetailsOrderNum = null;
        target.tvSubject = null;
        target.keciDetailsSubject = null;
        target.tvTime = null;
        target.keciDetailsTime = null;
        target.llTiaokeTime = null;
        target.textView13 = null;
        target.keciDetailsTeachingWay = null;
        target.textView14 = null;
        target.keciDetailsAddress = null;
        target.llTiaokePlace = null;
        target.keciDetailsStudentNews = null;
        target.keciDetailsCyclerView = null;
        target.progressbar = null;
    }
}
