/*
 * Reads the current subject code from the extras, turns it into a name to mark, and lists the
 * subjects through the shared base. A tap returns the tapped name to the caller. The layout must
 * be set before showSubjects looks up the list view.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.Dictionary;

/**
 * Picks a subject from every XUE_KE entry except "全部". "xueke" is the subject code chosen now;
 * the pick returns RESULT_OK with its name under "subject".
 */
public class Activity_Subject extends Activity_Subject_Base {

    /**
     * Name of the subject to mark. It is null when "xueke" is absent or is not an Integer, and
     * then no row is highlighted.
     */
    private String mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_pick);
        setTitleText("选择学科");
        Object xueke = getIntent().getExtras() == null ? null : getIntent().getExtras().get("xueke");
        mCurrent = xueke instanceof Integer ? Dictionary.getXueKeName((Integer) xueke) : null;
        addAllSubjects();
        showSubjects(mCurrent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mSubjects directly because the adapter that showSubjects installed is
        // backed by this same list.
        setResult(RESULT_OK, new Intent().putExtra("subject", mSubjects.get(position)));
        finish();
    }
}
