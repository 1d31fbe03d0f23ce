/*
 * Stand-in for the Baidu document reader's BDocView (com.baidu.bdocreader). The reader renders
 * documents from Baidu's document service, which can't be had here, so this plain view shows which
 * document it was given: its title (or id), type, page count and start page, and the preview limit.
 * A document without an id fails to load; any other loads, with the listener told on the main
 * thread.
 */
package com.baidu.bdocreader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BDocView extends TextView {

	/** Load progress of a document. */
	public interface OnDocLoadStateListener {
		void onDocLoadComplete();

		void onDocLoadFailed(String extra);

		void onCurrentPageChanged(int currentPage);
	}

	private OnDocLoadStateListener listener;

	public BDocView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public BDocView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public BDocView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.CENTER);
	}

	public void setOnDocLoadStateListener(OnDocLoadStateListener listener) {
		this.listener = listener;
	}

	public void loadDoc(final BDocInfo doc) {
		final OnDocLoadStateListener l = listener;
		Handler main = new Handler(Looper.getMainLooper());
		if (TextUtils.isEmpty(doc.docId)) {
			setText("");
			if (l != null) {
				main.post(new Runnable() {
					@Override
					public void run() {
						l.onDocLoadFailed("no document id");
					}
				});
			}
			return;
		}
		StringBuilder text = new StringBuilder();
		text.append(TextUtils.isEmpty(doc.docTitle) ? doc.docId : doc.docTitle);
		text.append("\n").append(doc.docId).append(".").append(doc.docType);
		text.append("  共").append(doc.totalPage).append("页，从第").append(doc.startPage).append("页起");
		if (doc.previewPages > 0) {
			text.append("\n预览前").append(doc.previewPages).append("页");
		}
		setText(text);
		if (l != null) {
			main.post(new Runnable() {
				@Override
				public void run() {
					l.onDocLoadComplete();
					l.onCurrentPageChanged(doc.startPage);
				}
			});
		}
	}
}
