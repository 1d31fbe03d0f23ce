/*
 * Clickable span that holds a table's HTML string; subclasses must supply newInstance, which
 * returns another ClickableTableSpan.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {
	/*
	 * Links the table with this span
	 */

	protected String tableHtml;

	public abstract ClickableTableSpan newInstance();

	public void setTableHtml(String html) {
		this.tableHtml = html;
	}

	public String getTableHtml() {
		return tableHtml;
	}
}
