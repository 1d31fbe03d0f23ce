/*
 * Binds the views of the activity's layout into fields of PaikeSetTimeActivity and routes their
 * taps to one handler. inject walks a fixed list of resource ids from top to bottom. For each id
 * it asks the finder for the view inside source, casts it to the declared type of the matching
 * field and stores it on target. For clickable ids it also attaches a DebouncingOnClickListener
 * that calls target.onViewClicked with the tapped view. The ids form three parts: a header (start
 * time, end time, repeat frequency), seven parallel groups named one through seven, and a tail of
 * extra click rows. reset mirrors inject by setting every field that inject assigns back to null,
 * in the same order.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talretix.preparationtools.R;

/**
 * Implements ButterKnife.Injector for PaikeSetTimeActivity or any subclass of it. It writes
 * target's fields directly from a separate class, so each bound field must be visible from this
 * package, and the field must be declared with a type the found view can be cast to. Renaming a
 * field, an id or onViewClicked requires the same change here. The class holds no state of its
 * own, so one instance can bind any number of targets.
 */
public class PaikeSetTimeActivity$$ViewInjector<T extends PaikeSetTimeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup. Each listener is attached to the
        // View just found, which is the same object just stored in the field, before view is
        // reassigned to the next id.
        View view;
        // Header section, first the overall start time label. The third argument is used only in
        // error text, so that a missing or mistyped view can be traced back to its field.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        // castView's return type is inferred from the field it is assigned to, so the cast checks
        // against whatever type tvStartTime is declared with. A layout that puts a different view
        // class at tv_start_time fails here, during binding, rather than later at first use.
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        // Repeat-frequency label. It gets no listener; taps for this setting arrive through the
        // llChongfuPinlv row bound next.
        view = finder.findRequiredView(source, R.id.tv_chongfu_pinlv, "field 'tvChongfuPinlv'");
        target.tvChongfuPinlv = finder.castView(view, R.id.tv_chongfu_pinlv, "field 'tvChongfuPinlv'");
        // The description names both the field and the method because this single view is stored
        // and also drives a listener. The castView call on the next line drops the method part, so
        // a cast failure reports only the field.
        view = finder.findRequiredView(source, R.id.ll_chongfu_pinlv, "field 'llChongfuPinlv' and method 'onViewClicked'");
        target.llChongfuPinlv = finder.castView(view, R.id.ll_chongfu_pinlv, "field 'llChongfuPinlv'");
        // setOnClickListener replaces any listener already on the view. A listener the activity
        // set on this view before inject is therefore lost, and one set after inject replaces this
        // forwarder.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every listener in this method calls the same onViewClicked. The View
                        // argument, for instance its getId(), is the only thing that tells the
                        // sources apart, so a newly added clickable view here needs a matching
                        // branch in that handler.
                        target.onViewClicked(p0);
                    }
                });
        // Group one starts here. Groups one, two, three, six and seven each bind, in this order: a
        // check view, a click icon, four label and row pairs (start time, keshi, xiuxi, end time)
        // and a container layout. Groups four and five skip the click icon at this point; theirs
        // are bound in the tail.
        view = finder.findRequiredView(source, R.id.iv_one_check, "field 'ivOneCheck' and method 'onViewClicked'");
        target.ivOneCheck = finder.castView(view, R.id.iv_one_check, "field 'ivOneCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group one's click icon is a separate clickable view from the check icon just above. Both
        // reach onViewClicked, each passing itself, so the handler can react to them differently.
        view = finder.findRequiredView(source, R.id.iv_one_click, "field 'ivOneClick' and method 'onViewClicked'");
        target.ivOneClick = finder.castView(view, R.id.iv_one_click, "field 'ivOneClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Start-time label of group one, stored without a listener. Taps for this value come
        // through rl_one_select_time_click, bound on the next line pair.
        view = finder.findRequiredView(source, R.id.tv_start_one_time, "field 'tvStartOneTime'");
        target.tvStartOneTime = finder.castView(view, R.id.tv_start_one_time, "field 'tvStartOneTime'");
        // Clickable row for group one's start time. It follows the label-then-row pattern that the
        // keshi, xiuxi and end-time pairs below repeat.
        view = finder.findRequiredView(source, R.id.rl_one_select_time_click, "field 'rlOneSelectTimeClick' and method 'onViewClicked'");
        target.rlOneSelectTimeClick = finder.castView(view, R.id.rl_one_select_time_click, "field 'rlOneSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Keshi label of group one. It is a plain field; its row rl_one_select_keshi_click follows
        // with a listener.
        view = finder.findRequiredView(source, R.id.tv_keshi_one, "field 'tvKeshiOne'");
        target.tvKeshiOne = finder.castView(view, R.id.tv_keshi_one, "field 'tvKeshiOne'");
        view = finder.findRequiredView(source, R.id.rl_one_select_keshi_click, "field 'rlOneSelectKeshiClick' and method 'onViewClicked'");
        target.rlOneSelectKeshiClick = finder.castView(view, R.id.rl_one_select_keshi_click, "field 'rlOneSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Xiuxi label and row for group one, bound the same way: the label as a field only, the
        // row as a field plus a forwarding listener.
        view = finder.findRequiredView(source, R.id.tv_start_one_xiuxi, "field 'tvStartOneXiuxi'");
        target.tvStartOneXiuxi = finder.castView(view, R.id.tv_start_one_xiuxi, "field 'tvStartOneXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_one_select_xiuxi_click, "field 'rlOneSelectXiuxiClick' and method 'onViewClicked'");
        target.rlOneSelectXiuxiClick = finder.castView(view, R.id.rl_one_select_xiuxi_click, "field 'rlOneSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // End-time label and row close group one's four value pairs. After this only the container
        // remains for the group.
        view = finder.findRequiredView(source, R.id.tv_end_one_time, "field 'tvEndOneTime'");
        target.tvEndOneTime = finder.castView(view, R.id.tv_end_one_time, "field 'tvEndOneTime'");
        view = finder.findRequiredView(source, R.id.rl_one_select_end_click, "field 'rlOneSelectEndClick' and method 'onViewClicked'");
        target.rlOneSelectEndClick = finder.castView(view, R.id.rl_one_select_end_click, "field 'rlOneSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group one, stored without a listener. Any showing or hiding of the whole
        // group by the activity goes through this field.
        view = finder.findRequiredView(source, R.id.ll_select_one_layout, "field 'llSelectOneLayout'");
        target.llSelectOneLayout = finder.castView(view, R.id.ll_select_one_layout, "field 'llSelectOneLayout'");
        // Group two repeats group one id for id, with two in place of one. reset clears the fields
        // in this same order, so keep both sequences aligned when adding or removing an id.
        view = finder.findRequiredView(source, R.id.iv_two_check, "field 'ivTwoCheck' and method 'onViewClicked'");
        target.ivTwoCheck = finder.castView(view, R.id.iv_two_check, "field 'ivTwoCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group two's click icon, bound in place just as in group one.
        view = finder.findRequiredView(source, R.id.iv_two_click, "field 'ivTwoClick' and method 'onViewClicked'");
        target.ivTwoClick = finder.castView(view, R.id.iv_two_click, "field 'ivTwoClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group two's start-time label, followed by its clickable row.
        view = finder.findRequiredView(source, R.id.tv_start_two_time, "field 'tvStartTwoTime'");
        target.tvStartTwoTime = finder.castView(view, R.id.tv_start_two_time, "field 'tvStartTwoTime'");
        view = finder.findRequiredView(source, R.id.rl_two_select_time_click, "field 'rlTwoSelectTimeClick' and method 'onViewClicked'");
        target.rlTwoSelectTimeClick = finder.castView(view, R.id.rl_two_select_time_click, "field 'rlTwoSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group two's keshi label and row.
        view = finder.findRequiredView(source, R.id.tv_keshi_two, "field 'tvKeshiTwo'");
        target.tvKeshiTwo = finder.castView(view, R.id.tv_keshi_two, "field 'tvKeshiTwo'");
        view = finder.findRequiredView(source, R.id.rl_two_select_keshi_click, "field 'rlTwoSelectKeshiClick' and method 'onViewClicked'");
        target.rlTwoSelectKeshiClick = finder.castView(view, R.id.rl_two_select_keshi_click, "field 'rlTwoSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group two's xiuxi label and row.
        view = finder.findRequiredView(source, R.id.tv_start_two_xiuxi, "field 'tvStartTwoXiuxi'");
        target.tvStartTwoXiuxi = finder.castView(view, R.id.tv_start_two_xiuxi, "field 'tvStartTwoXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_two_select_xiuxi_click, "field 'rlTwoSelectXiuxiClick' and method 'onViewClicked'");
        target.rlTwoSelectXiuxiClick = finder.castView(view, R.id.rl_two_select_xiuxi_click, "field 'rlTwoSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group two's end-time label and row.
        view = finder.findRequiredView(source, R.id.tv_end_two_time, "field 'tvEndTwoTime'");
        target.tvEndTwoTime = finder.castView(view, R.id.tv_end_two_time, "field 'tvEndTwoTime'");
        view = finder.findRequiredView(source, R.id.rl_two_select_end_click, "field 'rlTwoSelectEndClick' and method 'onViewClicked'");
        target.rlTwoSelectEndClick = finder.castView(view, R.id.rl_two_select_end_click, "field 'rlTwoSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group two, a field only.
        view = finder.findRequiredView(source, R.id.ll_select_two_layout, "field 'llSelectTwoLayout'");
        target.llSelectTwoLayout = finder.castView(view, R.id.ll_select_two_layout, "field 'llSelectTwoLayout'");
        // Group three begins. Its check view uses the field tvThreeCheck and the id
        // tv_three_check, but it is bound like the other check views: looked up, cast to the
        // field's declared type, given a forwarding listener.
        view = finder.findRequiredView(source, R.id.tv_three_check, "field 'tvThreeCheck' and method 'onViewClicked'");
        target.tvThreeCheck = finder.castView(view, R.id.tv_three_check, "field 'tvThreeCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group three's click icon, still bound inside its own group.
        view = finder.findRequiredView(source, R.id.iv_three_click, "field 'ivThreeClick' and method 'onViewClicked'");
        target.ivThreeClick = finder.castView(view, R.id.iv_three_click, "field 'ivThreeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group three's start-time label and row.
        view = finder.findRequiredView(source, R.id.tv_start_three_time, "field 'tvStartThreeTime'");
        target.tvStartThreeTime = finder.castView(view, R.id.tv_start_three_time, "field 'tvStartThreeTime'");
        view = finder.findRequiredView(source, R.id.rl_three_select_time_click, "field 'rlThreeSelectTimeClick' and method 'onViewClicked'");
        target.rlThreeSelectTimeClick = finder.castView(view, R.id.rl_three_select_time_click, "field 'rlThreeSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group three's keshi label and row.
        view = finder.findRequiredView(source, R.id.tv_keshi_three, "field 'tvKeshiThree'");
        target.tvKeshiThree = finder.castView(view, R.id.tv_keshi_three, "field 'tvKeshiThree'");
        view = finder.findRequiredView(source, R.id.rl_three_select_keshi_click, "field 'rlThreeSelectKeshiClick' and method 'onViewClicked'");
        target.rlThreeSelectKeshiClick = finder.castView(view, R.id.rl_three_select_keshi_click, "field 'rlThreeSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group three's xiuxi label and row.
        view = finder.findRequiredView(source, R.id.tv_start_three_xiuxi, "field 'tvStartThreeXiuxi'");
        target.tvStartThreeXiuxi = finder.castView(view, R.id.tv_start_three_xiuxi, "field 'tvStartThreeXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_three_select_xiuxi_click, "field 'rlThreeSelectXiuxiClick' and method 'onViewClicked'");
        target.rlThreeSelectXiuxiClick = finder.castView(view, R.id.rl_three_select_xiuxi_click, "field 'rlThreeSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group three's end-time label and row.
        view = finder.findRequiredView(source, R.id.tv_end_three_time, "field 'tvEndThreeTime'");
        target.tvEndThreeTime = finder.castView(view, R.id.tv_end_three_time, "field 'tvEndThreeTime'");
        view = finder.findRequiredView(source, R.id.rl_three_select_end_click, "field 'rlThreeSelectEndClick' and method 'onViewClicked'");
        target.rlThreeSelectEndClick = finder.castView(view, R.id.rl_three_select_end_click, "field 'rlThreeSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group three.
        view = finder.findRequiredView(source, R.id.ll_select_three_layout, "field 'llSelectThreeLayout'");
        target.llSelectThreeLayout = finder.castView(view, R.id.ll_select_three_layout, "field 'llSelectThreeLayout'");
        // Group four begins with its check icon and goes straight to the start-time pair.
        // iv_four_click is bound later, after group seven, so this group has one binding fewer
        // here than groups one to three.
        view = finder.findRequiredView(source, R.id.iv_four_check, "field 'ivFourCheck' and method 'onViewClicked'");
        target.ivFourCheck = finder.castView(view, R.id.iv_four_check, "field 'ivFourCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group four's start-time label and row, same pattern as the earlier groups.
        view = finder.findRequiredView(source, R.id.tv_start_four_time, "field 'tvStartFourTime'");
        target.tvStartFourTime = finder.castView(view, R.id.tv_start_four_time, "field 'tvStartFourTime'");
        view = finder.findRequiredView(source, R.id.rl_four_select_time_click, "field 'rlFourSelectTimeClick' and method 'onViewClicked'");
        target.rlFourSelectTimeClick = finder.castView(view, R.id.rl_four_select_time_click, "field 'rlFourSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group four's keshi label and row.
        view = finder.findRequiredView(source, R.id.tv_keshi_four, "field 'tvKeshiFour'");
        target.tvKeshiFour = finder.castView(view, R.id.tv_keshi_four, "field 'tvKeshiFour'");
        view = finder.findRequiredView(source, R.id.rl_four_select_keshi_click, "field 'rlFourSelectKeshiClick' and method 'onViewClicked'");
        target.rlFourSelectKeshiClick = finder.castView(view, R.id.rl_four_select_keshi_click, "field 'rlFourSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group four's xiuxi label and row.
        view = finder.findRequiredView(source, R.id.tv_start_four_xiuxi, "field 'tvStartFourXiuxi'");
        target.tvStartFourXiuxi = finder.castView(view, R.id.tv_start_four_xiuxi, "field 'tvStartFourXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_four_select_xiuxi_click, "field 'rlFourSelectXiuxiClick' and method 'onViewClicked'");
        target.rlFourSelectXiuxiClick = finder.castView(view, R.id.rl_four_select_xiuxi_click, "field 'rlFourSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group four's end-time label and row.
        view = finder.findRequiredView(source, R.id.tv_end_four_time, "field 'tvEndFourTime'");
        target.tvEndFourTime = finder.castView(view, R.id.tv_end_four_time, "field 'tvEndFourTime'");
        view = finder.findRequiredView(source, R.id.rl_four_select_end_click, "field 'rlFourSelectEndClick' and method 'onViewClicked'");
        target.rlFourSelectEndClick = finder.castView(view, R.id.rl_four_select_end_click, "field 'rlFourSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group four.
        view = finder.findRequiredView(source, R.id.ll_select_four_layout, "field 'llSelectFourLayout'");
        target.llSelectFourLayout = finder.castView(view, R.id.ll_select_four_layout, "field 'llSelectFourLayout'");
        // Group five begins. Like group four it has no click icon at this point; iv_five_click is
        // bound in the tail.
        view = finder.findRequiredView(source, R.id.iv_five_check, "field 'ivFiveCheck' and method 'onViewClicked'");
        target.ivFiveCheck = finder.castView(view, R.id.iv_five_check, "field 'ivFiveCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group five's start-time label and row.
        view = finder.findRequiredView(source, R.id.tv_start_five_time, "field 'tvStartFiveTime'");
        target.tvStartFiveTime = finder.castView(view, R.id.tv_start_five_time, "field 'tvStartFiveTime'");
        view = finder.findRequiredView(source, R.id.rl_five_select_time_click, "field 'rlFiveSelectTimeClick' and method 'onViewClicked'");
        target.rlFiveSelectTimeClick = finder.castView(view, R.id.rl_five_select_time_click, "field 'rlFiveSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group five's keshi label and row.
        view = finder.findRequiredView(source, R.id.tv_keshi_five, "field 'tvKeshiFive'");
        target.tvKeshiFive = finder.castView(view, R.id.tv_keshi_five, "field 'tvKeshiFive'");
        view = finder.findRequiredView(source, R.id.rl_five_select_keshi_click, "field 'rlFiveSelectKeshiClick' and method 'onViewClicked'");
        target.rlFiveSelectKeshiClick = finder.castView(view, R.id.rl_five_select_keshi_click, "field 'rlFiveSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group five's xiuxi label and row.
        view = finder.findRequiredView(source, R.id.tv_start_five_xiuxi, "field 'tvStartFiveXiuxi'");
        target.tvStartFiveXiuxi = finder.castView(view, R.id.tv_start_five_xiuxi, "field 'tvStartFiveXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_five_select_xiuxi_click, "field 'rlFiveSelectXiuxiClick' and method 'onViewClicked'");
        target.rlFiveSelectXiuxiClick = finder.castView(view, R.id.rl_five_select_xiuxi_click, "field 'rlFiveSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group five's end-time label and row.
        view = finder.findRequiredView(source, R.id.tv_end_five_time, "field 'tvEndFiveTime'");
        target.tvEndFiveTime = finder.castView(view, R.id.tv_end_five_time, "field 'tvEndFiveTime'");
        view = finder.findRequiredView(source, R.id.rl_five_select_end_click, "field 'rlFiveSelectEndClick' and method 'onViewClicked'");
        target.rlFiveSelectEndClick = finder.castView(view, R.id.rl_five_select_end_click, "field 'rlFiveSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group five.
        view = finder.findRequiredView(source, R.id.ll_select_five_layout, "field 'llSelectFiveLayout'");
        target.llSelectFiveLayout = finder.castView(view, R.id.ll_select_five_layout, "field 'llSelectFiveLayout'");
        // Group six begins and again binds both the check icon and the click icon in place.
        view = finder.findRequiredView(source, R.id.iv_six_check, "field 'ivSixCheck' and method 'onViewClicked'");
        target.ivSixCheck = finder.castView(view, R.id.iv_six_check, "field 'ivSixCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_six_click, "field 'ivSixClick' and method 'onViewClicked'");
        target.ivSixClick = finder.castView(view, R.id.iv_six_click, "field 'ivSixClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group six's four label and row pairs follow in the usual order: start time, keshi,
        // xiuxi, end time.
        view = finder.findRequiredView(source, R.id.tv_start_six_time, "field 'tvStartSixTime'");
        target.tvStartSixTime = finder.castView(view, R.id.tv_start_six_time, "field 'tvStartSixTime'");
        view = finder.findRequiredView(source, R.id.rl_six_select_time_click, "field 'rlSixSelectTimeClick' and method 'onViewClicked'");
        target.rlSixSelectTimeClick = finder.castView(view, R.id.rl_six_select_time_click, "field 'rlSixSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_keshi_six, "field 'tvKeshiSix'");
        target.tvKeshiSix = finder.castView(view, R.id.tv_keshi_six, "field 'tvKeshiSix'");
        view = finder.findRequiredView(source, R.id.rl_six_select_keshi_click, "field 'rlSixSelectKeshiClick' and method 'onViewClicked'");
        target.rlSixSelectKeshiClick = finder.castView(view, R.id.rl_six_select_keshi_click, "field 'rlSixSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_start_six_xiuxi, "field 'tvStartSixXiuxi'");
        target.tvStartSixXiuxi = finder.castView(view, R.id.tv_start_six_xiuxi, "field 'tvStartSixXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_six_select_xiuxi_click, "field 'rlSixSelectXiuxiClick' and method 'onViewClicked'");
        target.rlSixSelectXiuxiClick = finder.castView(view, R.id.rl_six_select_xiuxi_click, "field 'rlSixSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_end_six_time, "field 'tvEndSixTime'");
        target.tvEndSixTime = finder.castView(view, R.id.tv_end_six_time, "field 'tvEndSixTime'");
        view = finder.findRequiredView(source, R.id.rl_six_select_end_click, "field 'rlSixSelectEndClick' and method 'onViewClicked'");
        target.rlSixSelectEndClick = finder.castView(view, R.id.rl_six_select_end_click, "field 'rlSixSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group six.
        view = finder.findRequiredView(source, R.id.ll_select_six_layout, "field 'llSelectSixLayout'");
        target.llSelectSixLayout = finder.castView(view, R.id.ll_select_six_layout, "field 'llSelectSixLayout'");
        // Group seven begins, the last of the parallel groups, with both of its icons bound in
        // place.
        view = finder.findRequiredView(source, R.id.iv_seven_check, "field 'ivSevenCheck' and method 'onViewClicked'");
        target.ivSevenCheck = finder.castView(view, R.id.iv_seven_check, "field 'ivSevenCheck'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_seven_click, "field 'ivSevenClick' and method 'onViewClicked'");
        target.ivSevenClick = finder.castView(view, R.id.iv_seven_click, "field 'ivSevenClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Group seven's four label and row pairs, in the same order as every other group.
        view = finder.findRequiredView(source, R.id.tv_start_seven_time, "field 'tvStartSevenTime'");
        target.tvStartSevenTime = finder.castView(view, R.id.tv_start_seven_time, "field 'tvStartSevenTime'");
        view = finder.findRequiredView(source, R.id.rl_seven_select_time_click, "field 'rlSevenSelectTimeClick' and method 'onViewClicked'");
        target.rlSevenSelectTimeClick = finder.castView(view, R.id.rl_seven_select_time_click, "field 'rlSevenSelectTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_keshi_seven, "field 'tvKeshiSeven'");
        target.tvKeshiSeven = finder.castView(view, R.id.tv_keshi_seven, "field 'tvKeshiSeven'");
        view = finder.findRequiredView(source, R.id.rl_seven_select_keshi_click, "field 'rlSevenSelectKeshiClick' and method 'onViewClicked'");
        target.rlSevenSelectKeshiClick = finder.castView(view, R.id.rl_seven_select_keshi_click, "field 'rlSevenSelectKeshiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_start_seven_xiuxi, "field 'tvStartSevenXiuxi'");
        target.tvStartSevenXiuxi = finder.castView(view, R.id.tv_start_seven_xiuxi, "field 'tvStartSevenXiuxi'");
        view = finder.findRequiredView(source, R.id.rl_seven_select_xiuxi_click, "field 'rlSevenSelectXiuxiClick' and method 'onViewClicked'");
        target.rlSevenSelectXiuxiClick = finder.castView(view, R.id.rl_seven_select_xiuxi_click, "field 'rlSevenSelectXiuxiClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_end_seven_time, "field 'tvEndSevenTime'");
        target.tvEndSevenTime = finder.castView(view, R.id.tv_end_seven_time, "field 'tvEndSevenTime'");
        view = finder.findRequiredView(source, R.id.rl_seven_select_end_click, "field 'rlSevenSelectEndClick' and method 'onViewClicked'");
        target.rlSevenSelectEndClick = finder.castView(view, R.id.rl_seven_select_end_click, "field 'rlSevenSelectEndClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Container of group seven. The remaining bindings belong to no group.
        view = finder.findRequiredView(source, R.id.ll_select_seven_layout, "field 'llSelectSevenLayout'");
        target.llSelectSevenLayout = finder.castView(view, R.id.ll_select_seven_layout, "field 'llSelectSevenLayout'");
        // Tail section. These two clickable rows share their names with the header labels
        // tvStartTime and tvEndTime bound at the top. They forward to onViewClicked like every
        // other row.
        view = finder.findRequiredView(source, R.id.rl_start_time_click, "field 'rlStartTimeClick' and method 'onViewClicked'");
        target.rlStartTimeClick = finder.castView(view, R.id.rl_start_time_click, "field 'rlStartTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_end_time_click, "field 'llEndTimeClick' and method 'onViewClicked'");
        target.llEndTimeClick = finder.castView(view, R.id.ll_end_time_click, "field 'llEndTimeClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Click icons of groups four and five, bound here rather than inside their groups. Each
        // lookup is independent, so this placement changes nothing when binding succeeds. If a
        // lookup fails before this point, these two fields stay null even though their groups'
        // other fields were set.
        view = finder.findRequiredView(source, R.id.iv_four_click, "field 'ivFourClick' and method 'onViewClicked'");
        target.ivFourClick = finder.castView(view, R.id.iv_four_click, "field 'ivFourClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_five_click, "field 'ivFiveClick' and method 'onViewClicked'");
        target.ivFiveClick = finder.castView(view, R.id.iv_five_click, "field 'ivFiveClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // One clickable row per group, one through seven, each forwarding to onViewClicked.
        // Together with the check and click icons, each group can expose up to three separate tap
        // targets to the handler.
        view = finder.findRequiredView(source, R.id.rl_one_iv_click, "field 'rlOneIvClick' and method 'onViewClicked'");
        target.rlOneIvClick = finder.castView(view, R.id.rl_one_iv_click, "field 'rlOneIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_two_iv_click, "field 'rlTwoIvClick' and method 'onViewClicked'");
        target.rlTwoIvClick = finder.castView(view, R.id.rl_two_iv_click, "field 'rlTwoIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_three_iv_click, "field 'rlThreeIvClick' and method 'onViewClicked'");
        target.rlThreeIvClick = finder.castView(view, R.id.rl_three_iv_click, "field 'rlThreeIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_four_iv_click, "field 'rlFourIvClick' and method 'onViewClicked'");
        target.rlFourIvClick = finder.castView(view, R.id.rl_four_iv_click, "field 'rlFourIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_five_iv_click, "field 'rlFiveIvClick' and method 'onViewClicked'");
        target.rlFiveIvClick = finder.castView(view, R.id.rl_five_iv_click, "field 'rlFiveIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_six_iv_click, "field 'rlSixIvClick' and method 'onViewClicked'");
        target.rlSixIvClick = finder.castView(view, R.id.rl_six_iv_click, "field 'rlSixIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Last binding. Once it completes, every field that reset clears has been assigned and
        // every listed clickable view has its forwarder.
        view = finder.findRequiredView(source, R.id.rl_seven_iv_click, "field 'rlSevenIvClick' and method 'onViewClicked'");
        target.rlSevenIvClick = finder.castView(view, R.id.rl_seven_iv_click, "field 'rlSevenIvClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Sets every field assigned by inject back to null, in the same order, so the activity stops
     * holding references to these views. Only fields are cleared: the listeners attached during
     * inject stay on their views, and any activity code that reads these fields after reset sees
     * null.
     */
    @Override
    public void reset(T target) {
        // Header fields come first, matching the order in inject.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvChongfuPinlv = null;
        target.llChongfuPinlv = null;
        // Group one's eleven fields, from the check icon to the container.
        target.ivOneCheck = null;
        target.ivOneClick = null;
        target.tvStartOneTime = null;
        target.rlOneSelectTimeClick = null;
        target.tvKeshiOne = null;
        target.rlOneSelectKeshiClick = null;
        target.tvStartOneXiuxi = null;
        target.rlOneSelectXiuxiClick = null;
        target.tvEndOneTime = null;
        target.rlOneSelectEndClick = null;
        target.llSelectOneLayout = null;
        target.ivTwoCheck = null;
        target.ivTwoClick = null;
        target.tvStartTwoTime = null;
        target.rlTwoSelectTimeClick = null;
        target.tvKeshiTwo = null;
        target.rlTwoSelectKeshiClick = null;
        target.tvStartTwoXiuxi = null;
        target.rlTwoSelectXiuxiClick = null;
        target.tvEndTwoTime = null;
        target.rlTwoSelectEndClick = null;
        target.llSelectTwoLayout = null;
        target.tvThreeCheck = null;
        target.ivThreeClick = null;
        target.tvStartThreeTime = null;
        target.rlThreeSelectTimeClick = null;
        target.tvKeshiThree = null;
        target.rlThreeSelectKeshiClick = null;
        target.tvStartThreeXiuxi = null;
        target.rlThreeSelectXiuxiClick = null;
        target.tvEndThreeTime = null;
        target.rlThreeSelectEndClick = null;
        target.llSelectThreeLayout = null;
        // Group four's fields start here without ivFourClick, which is cleared with the tail, as
        // is ivFiveClick for group five.
        target.ivFourCheck = null;
        target.tvStartFourTime = null;
        target.rlFourSelectTimeClick = null;
        target.tvKeshiFour = null;
        target.rlFourSelectKeshiClick = null;
        target.tvStartFourXiuxi = null;
        target.rlFourSelectXiuxiClick = null;
        target.tvEndFourTime = null;
        target.rlFourSelectEndClick = null;
        target.llSelectFourLayout = null;
        target.ivFiveCheck = null;
        target.tvStartFiveTime = null;
        target.rlFiveSelectTimeClick = null;
        target.tvKeshiFive = null;
        target.rlFiveSelectKeshiClick = null;
        target.tvStartFiveXiuxi = null;
        target.rlFiveSelectXiuxiClick = null;
        target.tvEndFiveTime = null;
        target.rlFiveSelectEndClick = null;
        target.llSelectFiveLayout = null;
        target.ivSixCheck = null;
        target.ivSixClick = null;
        target.tvStartSixTime = null;
        target.rlSixSelectTimeClick = null;
        target.tvKeshiSix = null;
        target.rlSixSelectKeshiClick = null;
        target.tvStartSixXiuxi = null;
        target.rlSixSelectXiuxiClick = null;
        target.tvEndSixTime = null;
        target.rlSixSelectEndClick = null;
        target.llSelectSixLayout = null;
        target.ivSevenCheck = null;
        target.ivSevenClick = null;
        target.tvStartSevenTime = null;
        target.rlSevenSelectTimeClick = null;
        target.tvKeshiSeven = null;
        target.rlSevenSelectKeshiClick = null;
        target.tvStartSevenXiuxi = null;
        target.rlSevenSelectXiuxiClick = null;
        target.tvEndSevenTime = null;
        target.rlSevenSelectEndClick = null;
        target.llSelectSevenLayout = null;
        // Tail fields: the two header click rows, the icons of groups four and five, then the
        // seven per-group icon rows.
        target.rlStartTimeClick = null;
        target.llEndTimeClick = null;
        target.ivFourClick = null;
        target.ivFiveClick = null;
        target.rlOneIvClick = null;
        target.rlTwoIvClick = null;
        target.rlThreeIvClick = null;
        target.rlFourIvClick = null;
        target.rlFiveIvClick = null;
        target.rlSixIvClick = null;
        target.rlSevenIvClick = null;
    }
}
