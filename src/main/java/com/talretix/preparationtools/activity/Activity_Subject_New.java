/*
 * Builds the subject list for one stage from the subject codes Dictionary gives for it, and falls
 * back to every subject when none of them resolve. A tap posts the combined stage-and-subject
 * string and returns to MyAccountActivity. The earlier subject is highlighted only when the
 * earlier stage matches the current one.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.PeriodAndSubjectEvent;
import com.talretix.preparationtools.utils.Dictionary;

/**
 * Second step of picking what one teaches: the subjects of the stage "currentPeriod". The pick is
 * posted as "stage subject" (PeriodAndSubjectEvent) and the user goes back to the account screen,
 * past the stage list. "tempDegree"/"tempSubject" are the pair chosen before; its subject is
 * marked when the stage is the same.
 */
public class Activity_Subject_New extends Activity_Subject_Base {

    private String currentPeriod;
    private String tempSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_pick);
        currentPeriod = getIntent().getStringExtra("currentPeriod");
        String tempDegree = getIntent().getStringExtra("tempDegree");
        // Only a matching stage carries the old subject over; otherwise tempSubject stays null and
        // no row is marked.
        if (currentPeriod != null && currentPeriod.equals(tempDegree)) {
            tempSubject = getIntent().getStringExtra("tempSubject");
        }
        setTitleText(TextUtils.isEmpty(currentPeriod) ? "选择学科" : currentPeriod + "学科");
        // Entries are subject codes held as strings. For example, " 3" is trimmed before
        // Integer.valueOf, so stray spaces do not drop it. Non-numeric entries are skipped by the
        // catch, and codes with no name are skipped by the empty-name check.
        String[] values = Dictionary.getTempXueKeVelueByXueDuan(currentPeriod);
        if (values != null) {
            for (String value : values) {
                try {
                    String name = Dictionary.getXueKeName(Integer.valueOf(value.trim()));
                    if (!TextUtils.isEmpty(name)) {
                        mSubjects.add(name);
                    }
                } catch (NumberFormatException e) {
                    // not a subject code
                }
            }
        }
        // Fallback for when the stage has no values or none of its codes resolve, so the user
        // still has subjects to pick from.
        if (mSubjects.isEmpty()) {
            addAllSubjects();
        }
        showSubjects(tempSubject);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PeriodAndSubjectEvent event = new PeriodAndSubjectEvent();
        // Stage and subject are joined by a single space. For example, stage A and subject B give
        // "A B".
        event.setPeriodAndSubject(currentPeriod + " " + mSubjects.get(position));
        EventCenter.getInstance().post(event);
        // Back to the account screen, closing the stage list on the way.
        startActivity(new Intent(this, MyAccountActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
