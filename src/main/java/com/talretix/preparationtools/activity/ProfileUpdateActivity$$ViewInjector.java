/*
 * Binds the views of ProfileUpdateActivity for ButterKnife. inject looks up each required view id
 * in the source and stores it, cast to the field's declared type, in the matching field of the
 * target. reset nulls the same fields. The fifteen fields set in inject are the fifteen cleared in
 * reset, so a view added to one method needs the same entry in the other. The target's fields are
 * package-private, which is why this class sits in the activity's package.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talretix.preparationtools.R;

@SuppressWarnings("ALL")
public class ProfileUpdateActivity$$ViewInjector<T extends com.talretix.preparationtools.activity.ProfileUpdateActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
		target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
		view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday'");
		target.rl_birthday = finder.castView(view, R.id.rl_birthday,
				"field 'rl_birthday'");
		view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
		target.tv_birthday = finder.castView(view, R.id.tv_birthday,
				"field 'tv_birthday'");
		view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
		// ll_address is declared a RelativeLayout in the activity despite its prefix. If the
		// layout used another widget class for this id, the cast at this assignment would fail.
		target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
		target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
		view = finder.findRequiredView(source, R.id.rl_xueke, "field 'rl_xueke'");
		target.rl_xueke = finder.castView(view, R.id.rl_xueke, "field 'rl_xueke'");
		view = finder.findRequiredView(source, R.id.tv_xueke, "field 'tv_xueke'");
		target.tv_xueke = finder.castView(view, R.id.tv_xueke, "field 'tv_xueke'");
		view = finder.findRequiredView(source, R.id.rl_xueduan, "field 'rl_xueduan'");
		target.rl_xueduan = finder
				.castView(view, R.id.rl_xueduan, "field 'rl_xueduan'");
		view = finder.findRequiredView(source, R.id.tv_xueduan, "field 'tv_xueduan'");
		target.tv_xueduan = finder
				.castView(view, R.id.tv_xueduan, "field 'tv_xueduan'");
		view = finder.findRequiredView(source, R.id.rl_nianji, "field 'rl_nianji'");
		target.rl_nianji = finder.castView(view, R.id.rl_nianji, "field 'rl_nianji'");
		view = finder.findRequiredView(source, R.id.tv_nianji, "field 'tv_nianji'");
		target.tv_nianji = finder.castView(view, R.id.tv_nianji, "field 'tv_nianji'");
		view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
		target.et_username = finder.castView(view, R.id.et_username,
				"field 'et_username'");
		view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
		target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
		view = finder.findRequiredView(source, R.id.rb_man, "field 'rb_man'");
		target.rb_man = finder.castView(view, R.id.rb_man, "field 'rb_man'");
		view = finder.findRequiredView(source, R.id.rb_woman, "field 'rb_woman'");
		target.rb_woman = finder.castView(view, R.id.rb_woman, "field 'rb_woman'");
	}

	@Override
	public void reset(T target) {
		target.rl_name = null;
		target.rl_birthday = null;
		target.tv_birthday = null;
		target.ll_address = null;
		target.tv_address = null;
		target.rl_xueke = null;
		target.tv_xueke = null;
		target.rl_xueduan = null;
		target.tv_xueduan = null;
		target.rl_nianji = null;
		target.tv_nianji = null;
		target.et_username = null;

		target.rg_sex = null;
		target.rb_man = null;
		target.rb_woman = null;
	}
}
