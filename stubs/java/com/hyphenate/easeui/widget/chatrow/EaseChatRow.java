/*
 * Stand-in for the EaseUI kit's EaseChatRow: the view of one message in the chat list. A row
 * inflates its layout into itself (onInflateView), finds its views (onFindViewById) and, each time
 * the list binds it to a message, fills them (onSetUpView). A tap on the row goes to its presenter.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public abstract class EaseChatRow extends LinearLayout {

    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    private EaseChatRowPresenter presenter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        onFindBaseViews();
        onFindViewById();
        getBubbleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onBubbleClick(EaseChatRow.this.message);
                }
            }
        });
    }

    public void setPresenter(EaseChatRowPresenter presenter) {
        this.presenter = presenter;
    }

    /** Binds the row to the message at that position of the list. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        // Does nothing in this stub; EaseUI's row fills in the time, avatar and nickname at this
        // step.
        onSetUpBaseView();
        onSetUpView();
    }

    /** The view a tap on the message goes to: the whole row. */
    protected View getBubbleView() {
        // The whole row takes taps here; in EaseUI only the message bubble does.
        return this;
    }

    /** Finds the views that all rows share, after the layout was inflated. */
    protected void onFindBaseViews() {
    }

    /** Fills the views that all rows share, before onSetUpView. */
    protected void onSetUpBaseView() {
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
