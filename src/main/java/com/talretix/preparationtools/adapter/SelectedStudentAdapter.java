/*
 * Binds each HaiZiEntity to a row holding its name and a checkbox. Rows are reused through a
 * ViewHolder kept in the view's tag. No listener is set on the checkbox here: it only mirrors
 * isSelected, so a change to the selection shows once the row is bound again.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HaiZiEntity;

import java.util.List;

/**
 * Students of a lesson with a mark on those selected; the screen toggles the selection.
 */
public class SelectedStudentAdapter extends CommonAdapter<HaiZiEntity> {

	public SelectedStudentAdapter(Context context, List<HaiZiEntity> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once; later binds read them back from the tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_selected_student, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_selected_student_name);
			holder.check = (CheckBox) convertView.findViewById(R.id.cb_selected_student);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HaiZiEntity student = getItem(position);
		holder.name.setText(student.getStudentName());
		// This runs on every bind, because a recycled row still carries the checked state of the
		// student it showed before.
		holder.check.setChecked(student.isSelected());
		return convertView;
	}

	static class ViewHolder {
		TextView name;
		CheckBox check;
	}
}
