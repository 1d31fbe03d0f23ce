/*
 * Holds the subject names that both pickers show and renders them. Subclasses fill mSubjects first
 * and then call showSubjects, which binds the list to it and routes taps back to the subclass's
 * onItemClick. The order matters because the adapter reads mSubjects every time it builds a row.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * What the subject pickers (Activity_Subject, Activity_Subject_New) share: the subjects in
 * lv_subject_pick, one of them marked, and a tap handed to onItemClick.
 */
public abstract class Activity_Subject_Base extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Subclasses fill this before showSubjects runs, and a position in it is the position that
     * onItemClick receives. Nothing here clears it, so calling addAllSubjects twice would add
     * every name twice.
     */
    protected final List<String> mSubjects = new ArrayList<String>();

    /** Adds every XUE_KE entry except "全部" and the empty ones to mSubjects. */
    protected void addAllSubjects() {
        for (String subject : Dictionary.XUE_KE) {
            // Drops the "全部" entry and any empty placeholder, so only pickable names reach the
            // list.
            if (!"全部".equals(subject) && subject.length() > 0) {
                mSubjects.add(subject);
            }
        }
    }

    /** Shows mSubjects in lv_subject_pick with the subject equal to marked in blue. */
    protected void showSubjects(final String marked) {
        ListView listView = (ListView) findViewById(R.id.lv_subject_pick);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, mSubjects) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The super call may reuse convertView, so the colour is set on every row and not
                // only on the marked one; otherwise a recycled blue row would stay blue.
                TextView view = (TextView) super.getView(position, convertView, parent);
                // A null marked never equals a name, so in that case every row is grey.
                view.setTextColor(mSubjects.get(position).equals(marked)
                        ? Color.parseColor("#1e88e5") : Color.parseColor("#333333"));
                return view;
            }
        });
        listView.setOnItemClickListener(this);
    }
}
