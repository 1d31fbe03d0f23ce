/*
 * The dialog's views are handed over together with the Dialog itself, so listeners set on those
 * views can close it.
 */
package com.talretix.preparationtools.interface_;

import android.app.Dialog;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Receives the views of the chat recording dialog before it first shows, to wire them up. */
public interface ShowChatTaPeDialogInterface {
    void onSetView(ImageView ivClose, ImageView ivStartPause, Chronometer tvPlayerTime, LinearLayout llSendDismiss,
                   TextView tvCancel, TextView tvSend, Dialog dialog);
}
