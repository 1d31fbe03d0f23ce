/*
 * Wires the form's views into the activity. inject looks up each id under source, casts the view
 * to the matching field of target and assigns it. reset clears the same fields. The fields are
 * package-private in ApplyTalretixTeacherActivity, so this class in the same package can set them
 * directly. inject must run after the layout is set, because every lookup goes through source.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

/**
 * 教师申请表单
 */
public class ApplyTalretixTeacherActivity$$ViewInjector<T extends ApplyTalretixTeacherActivity> implements ButterKnife.Injector<T> {
    /**
     * Binds each annotated field of the activity to its view in the layout. findRequiredView
     * throws when an id is absent, so every listed id must exist in activity_apply_talretix_teacher.
     * The field name in each message is only used in that error text.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value lives only from
        // findRequiredView to the castView on the next line.
        View view;
        view = finder.findRequiredView(source, R.id.rl_yonghuming, "field 'rl_yonghuming'");
        // castView returns the view as the type of the field on the left, so each pair of lines
        // ties one id to one field. The id and label are passed a second time so that a failed
        // cast can name the field it was meant for.
        target. rl_yonghuming = finder.castView(view, R.id.rl_yonghuming, "field 'rl_yonghuming'");
        view = finder.findRequiredView(source, R.id.tv_yonghuming, "field 'tv_yonghuming'");
        target. tv_yonghuming = finder.castView(view, R.id.tv_yonghuming, "field 'tv_yonghuming'");
        // Rows are grouped as an rl_ container, a tv_ view and, where the row is typed into, an
        // et_ field; et_username belongs to the rl_yonghuming row.
        view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
        target. et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
        // The phone row has no input field; the activity fills tv_teacher_phone from the user
        // record or from a changed-phone result.
        view = finder.findRequiredView(source, R.id.rl_teacher_phone, "field 'rl_teacher_phone'");
        target. rl_teacher_phone = finder.castView(view, R.id.rl_teacher_phone, "field 'rl_teacher_phone'");
        view = finder.findRequiredView(source, R.id.tv_teacher_phone, "field 'tv_teacher_phone'");
        target. tv_teacher_phone = finder.castView(view, R.id.tv_teacher_phone, "field 'tv_teacher_phone'");
        view = finder.findRequiredView(source, R.id.rl_degree, "field 'rl_degree'");
        target. rl_degree = finder.castView(view, R.id.rl_degree, "field 'rl_degree'");
        view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tv_xueli'");
        target. tv_xueli = finder.castView(view, R.id.tv_xueli, "field 'tv_xueli'");
        view = finder.findRequiredView(source, R.id.rl_yuanxiao, "field 'rl_yuanxiao'");
        target. rl_yuanxiao = finder.castView(view, R.id.rl_yuanxiao, "field 'rl_yuanxiao'");
        view = finder.findRequiredView(source, R.id.tv_yuanxiao, "field 'tv_yuanxiao'");
        target. tv_yuanxiao = finder.castView(view, R.id.tv_yuanxiao, "field 'tv_yuanxiao'");
        view = finder.findRequiredView(source, R.id.et_yuanxiao, "field 'et_yuanxiao'");
        target. et_yuanxiao = finder.castView(view, R.id.et_yuanxiao, "field 'et_yuanxiao'");
        view = finder.findRequiredView(source, R.id.rl_zhuanye, "field 'rl_zhuanye'");
        target. rl_zhuanye = finder.castView(view, R.id.rl_zhuanye, "field 'rl_zhuanye'");
        view = finder.findRequiredView(source, R.id.tv_zhuanye, "field 'tv_zhuanye'");
        target. tv_zhuanye = finder.castView(view, R.id.tv_zhuanye, "field 'tv_zhuanye'");
        view = finder.findRequiredView(source, R.id.et_zhuanye, "field 'et_zhuanye'");
        target. et_zhuanye = finder.castView(view, R.id.et_zhuanye, "field 'et_zhuanye'");
        view = finder.findRequiredView(source, R.id.rl_jiaolin, "field 'rl_jiaolin'");
        target. rl_jiaolin = finder.castView(view, R.id.rl_jiaolin, "field 'rl_jiaolin'");
        view = finder.findRequiredView(source, R.id.tv_jiaoling, "field 'tv_jiaoling'");
        target. tv_jiaoling = finder.castView(view, R.id.tv_jiaoling, "field 'tv_jiaoling'");
        view = finder.findRequiredView(source, R.id.et_jiaoling, "field 'et_jiaoling'");
        target. et_jiaoling = finder.castView(view, R.id.et_jiaoling, "field 'et_jiaoling'");
        view = finder.findRequiredView(source, R.id.rl_subject, "field 'rl_subject'");
        target. rl_subject = finder.castView(view, R.id.rl_subject, "field 'rl_subject'");
        // The subject and stage rows bind only a container and a tv_ view, because their values
        // are chosen on another screen and shown as text.
        view = finder.findRequiredView(source, R.id.tv_psubject, "field 'tv_psubject'");
        target. tv_psubject = finder.castView(view, R.id.tv_psubject, "field 'tv_psubject'");
        view = finder.findRequiredView(source, R.id.rl_semester, "field 'rl_semester'");
        target. rl_semester = finder.castView(view, R.id.rl_semester, "field 'rl_semester'");
        view = finder.findRequiredView(source, R.id.tv_pxueduan, "field 'tv_pxueduan'");
        target. tv_pxueduan = finder.castView(view, R.id.tv_pxueduan, "field 'tv_pxueduan'");
        // These three inputs and the three counters after them are the length-limited text areas.
        // Their watchers in the activity write into the tv_ counters, so both must be bound before
        // the watchers are attached.
        view = finder.findRequiredView(source, R.id.et_jieshao, "field 'et_jieshao'");
        target. et_jieshao = finder.castView(view, R.id.et_jieshao, "field 'et_jieshao'");
        view = finder.findRequiredView(source, R.id.ed_tedian, "field 'ed_tedian'");
        target. ed_tedian = finder.castView(view, R.id.ed_tedian, "field 'ed_tedian'");
        view = finder.findRequiredView(source, R.id.ed_jingli, "field 'ed_jingli'");
        target. ed_jingli = finder.castView(view, R.id.ed_jingli, "field 'ed_jingli'");
        view = finder.findRequiredView(source, R.id.tv_jieshao, "field 'tv_jieshao'");
        target. tv_jieshao = finder.castView(view, R.id.tv_jieshao, "field 'tv_jieshao'");
        view = finder.findRequiredView(source, R.id.tv_jiaoxuetedian, "field 'tv_jiaoxuetedian'");
        target. tv_jiaoxuetedian = finder.castView(view, R.id.tv_jiaoxuetedian, "field 'tv_jiaoxuetedian'");
        view = finder.findRequiredView(source, R.id.tv_guowangjingli, "field 'tv_guowangjingli'");
        target. tv_guowangjingli = finder.castView(view, R.id.tv_guowangjingli, "field 'tv_guowangjingli'");
        // tv_commit is bound last; the activity attaches its click listener only after inject has
        // run.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    }

    /**
     * Sets every field bound by inject back to null, in the same order, so the two lists must
     * change together. A field added to inject but not here would keep its view after reset.
     */
    @Override
    public void reset(T target) {
        target. rl_yonghuming = null;
        target. tv_yonghuming = null;
        target. et_username = null;
        target. rl_teacher_phone = null;
        target. tv_teacher_phone = null;
        target. rl_degree = null;
        target. tv_xueli = null;
        target. rl_yuanxiao = null;
        target. tv_yuanxiao = null;
        target. et_yuanxiao = null;
        target. rl_zhuanye = null;
        target. tv_zhuanye = null;
        target. et_zhuanye = null;
        target. rl_jiaolin = null;
        target. tv_jiaoling = null;
        target. et_jiaoling = null;
        target. rl_subject = null;
        target. tv_psubject = null;
        target. rl_semester = null;
        target. tv_pxueduan = null;
        target. et_jieshao = null;
        target. ed_tedian = null;
        target. ed_jingli = null;
        target. tv_jieshao = null;
        target. tv_jiaoxuetedian = null;
        target. tv_guowangjingli = null;
        target.tv_commit = null;
    }
}
