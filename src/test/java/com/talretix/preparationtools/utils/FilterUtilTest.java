/*
 * Drives real EditText fields, fitted with FilterUtil filters, through their editable text, so
 * every append or insert passes through the filters as typing or pasting would.
 */
package com.talretix.preparationtools.utils;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The filters the amount, score and free-text fields are given, applied by a real EditText as the user types. */
@RunWith(RobolectricTestRunner.class)
public class FilterUtilTest {

    /**
     * The filters are set on the field itself, so edits made through getText() are filtered.
     */
    private static EditText field(InputFilter... filters) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(filters);
        return editText;
    }

    @Test
    public void amountKeepsAtMostTwoDecimalsAndOneDot() {
        EditText money = field(FilterUtil.createDecimalDigitsFilter(2));
        // Characters go in one at a time: the second "." and the "5" that would be a third decimal
        // are rejected, leaving "12.34".
        for (char c : "12..345".toCharArray()) {
            money.getText().append(c);
        }
        assertEquals("12.34", money.getText().toString());
        // A digit typed before the dot is fine; a pasted text that breaks the rule is dropped whole.
        money.getText().insert(0, "1");
        assertEquals("112.34", money.getText().toString());
        // setText("") clears the field so the pasted text below is judged on its own.
        money.setText("");
        // "0.125" arrives as one piece with three decimals, so the whole insertion is rejected,
        // not cut to "0.12".
        money.getText().append("0.125");
        assertEquals("", money.getText().toString());
        // Scores take one decimal.
        EditText score = field(FilterUtil.createDecimalDigitsFilter(1));
        score.getText().append("2.5");
        // With one decimal allowed, a second digit after the dot is refused.
        score.getText().append("5");
        assertEquals("2.5", score.getText().toString());
    }

    @Test
    public void emojiAreStrippedOtherTextKept() {
        // The emoji filter runs together with a 20-character length limit.
        EditText note = field(FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(20));
        // The emoji, and the characters attached to them, all go; the CJK character, the letter,
        // the space and "!" stay.
        note.getText().append("好\uD83D\uDE00a\uD83D\uDC4D\uD83C\uDFFB \u2764\uFE0F!");
        assertEquals("好a !", note.getText().toString());
        // Digits and CJK characters pass through unchanged.
        note.getText().append("第2题");
        assertEquals("好a !第2题", note.getText().toString());
    }
}
