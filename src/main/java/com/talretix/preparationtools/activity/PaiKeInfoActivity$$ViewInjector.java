/*
 * Binds the views of PaiKeInfoActivity's layout to its fields and routes clicks back into it.
 * inject looks up each view by resource id in the source through the Finder, casts it to the
 * field's type and stores it on the target. For the three clickable views it also sets a listener
 * that calls target.onViewClicked. reset sets every bound field back to null, so it belongs after
 * inject once the views are no longer in use.
 */
package com.talretix.preparationtools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * T is bound to PaiKeInfoActivity so the activity's package-private fields and onViewClicked can
 * be reached directly, which requires this class to stay in the activity's package.
 */
public class PaiKeInfoActivity$$ViewInjector<T extends PaiKeInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup: each pair of lines finds a required view and then casts
        // it. The quoted text only names the field or method in the error thrown when the id is
        // missing or the cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
        target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tv_kecheng_name, "field 'tvKechengName'");
        target.tvKechengName = finder.castView(view, R.id.tv_kecheng_name, "field 'tvKechengName'");
        view = finder.findRequiredView(source, R.id.tv_nianji_xueke_name, "field 'tvNianjiXuekeName'");
        target.tvNianjiXuekeName = finder.castView(view, R.id.tv_nianji_xueke_name, "field 'tvNianjiXuekeName'");
        // This view is both bound and clickable, so its description names the method too; the
        // listener must be set on view before the next lookup reassigns it.
        view = finder.findRequiredView(source, R.id.iv_one_click, "field 'ivOneClick' and method 'onViewClicked'");
        target.ivOneClick = finder.castView(view, R.id.iv_one_click, "field 'ivOneClick'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // then calls doClick. All three click handlers forward to the same onViewClicked, which
        // tells them apart by view id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.kecheng_time_list, "field 'kechengTimeList'");
        target.kechengTimeList = finder.castView(view, R.id.kecheng_time_list, "field 'kechengTimeList'");
        view = finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'");
        target.tvRoomName = finder.castView(view, R.id.tv_room_name, "field 'tvRoomName'");
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
        target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
        view = finder.findRequiredView(source, R.id.tv_keci_name, "field 'tvKeciName'");
        target.tvKeciName = finder.castView(view, R.id.tv_keci_name, "field 'tvKeciName'");
        view = finder.findRequiredView(source, R.id.tv_keshi_name, "field 'tvKeshiName'");
        target.tvKeshiName = finder.castView(view, R.id.tv_keshi_name, "field 'tvKeshiName'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_jiage_time, "field 'tvJiageTime'");
        target.tvJiageTime = finder.castView(view, R.id.tv_jiage_time, "field 'tvJiageTime'");
        // The scroll view is only bound; no listener is attached. Only iv_one_click, tv_commit and
        // tv_fenxiang get click handling here.
        view = finder.findRequiredView(source, R.id.my_scroll_view, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.my_scroll_view, "field 'myScrollView'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onViewClicked'");
        target.tvFenxiang = finder.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_ll_commit_layout, "field 'tvLlCommitLayout'");
        target.tvLlCommitLayout = finder.castView(view, R.id.tv_ll_commit_layout, "field 'tvLlCommitLayout'");
        view = finder.findRequiredView(source, R.id.banji_class_name, "field 'banjiClassName'");
        target.banjiClassName = finder.castView(view, R.id.banji_class_name, "field 'banjiClassName'");
        view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia'");
        target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
        view = finder.findRequiredView(source, R.id.tv_one_shangke_time, "field 'tvOneShangkeTime'");
        target.tvOneShangkeTime = finder.castView(view, R.id.tv_one_shangke_time, "field 'tvOneShangkeTime'");
    }

    /**
     * Clears every field that inject filled so the target keeps no references to its old views.
     * The click listeners already set on the views are not removed here.
     */
    @Override
    public void reset(T target) {
        target.tvClassName = null;
        target.tvKechengName = null;
        target.tvNianjiXuekeName = null;
        target.ivOneClick = null;
        target.kechengTimeList = null;
        target.tvRoomName = null;
        target.tvTypeName = null;
        target.tvKeciName = null;
        target.tvKeshiName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvJiageTime = null;
        target.myScrollView = null;
        target.tvCommit = null;
        target.tvFenxiang = null;
        target.tvLlCommitLayout = null;
        target.banjiClassName = null;
        target.tvZongjia = null;
        target.tvOneShangkeTime = null;
    }
}
