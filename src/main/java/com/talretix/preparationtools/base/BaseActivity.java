/*
 * Gives every screen a reusable progress dialog and common helpers. showProgress builds the dialog
 * and keeps references to its message and spinner views. changeProgressText edits those views and
 * can queue a dismissal on mBaseHandler. dismissProgress drops the dialog, so the next show builds
 * a new one. skipIntent turns a map of extras into a Bundle through putExtra, which picks the
 * Bundle method by runtime type; the handler queue is what onDestroy empties.
 */
package com.talretix.preparationtools.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.preparationtools.R;

import java.io.Serializable;
import java.util.Map;

/**
 * Common base of the app's screens: one progress dialog at a time, short toasts, hiding the soft
 * keyboard, delayed finishing and starting other screens with extras. The handler and the dialog
 * are released in onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    /** Log tag: the screen's own class name. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * A handler on the main looper that holds no reference to an activity, so queued messages do
     * not keep a finished screen alive.
     */
    public static class BaseHandler extends Handler {
        public BaseHandler() {
            // Binding to the main looper lets the handler be created on any thread, and its tasks
            // still run on the UI thread.
            super(Looper.getMainLooper());
        }
    }

    /**
     * Every delayed task of this screen goes through this one handler, so a single
     * removeCallbacksAndMessages call in onDestroy cancels them all.
     */
    private final Handler mBaseHandler = new BaseHandler();

    /**
     * A non-null value only means a dialog was built and not yet dismissed through
     * dismissProgress, not that it is showing.
     */
    private Dialog mProgressDialog;
    /**
     * These two point at the views of the most recent dialog and are replaced each time
     * showProgress builds one.
     */
    private TextView mProgressMessage;
    private ProgressBar mProgressBar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed dismissals and finishes queued by changeProgressText and finishiDelay.
        mBaseHandler.removeCallbacksAndMessages(null);
        // Dismissing here closes a dialog that is still open when its screen is destroyed, before
        // its window is gone.
        dismissProgress();
    }

    /** The up arrow of an action bar set by the subclass goes back like the back key. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its up button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The colour (not a resource id) of the status bar above this screen. */
    protected int statusBackgroundColor() {
        // The colour is returned ready to use, because applyStatusBarColor passes it straight to
        // Window.setStatusBarColor.
        return Color.parseColor("#333333");
    }

    /** Colours the status bar (from Android 5 on, where the window draws it). */
    protected void applyStatusBarColor(int color) {
        // Below API 21 the call does nothing, and the status bar keeps the system colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Without this flag the window does not draw the status bar background, and
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Shows the progress dialog with msg; an empty msg shows the spinner alone. While a dialog is
     * showing, further calls are ignored.
     */
    public void showProgress(String msg, boolean canceledOnTouchOutside) {
        // A dialog that is already showing keeps its old message; changeProgressText is the way to
        // update it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // No dialog is shown on a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.base_progress_dialog, null);
        mProgressMessage = (TextView) view.findViewById(android.R.id.message);
        mProgressBar = (ProgressBar) view.findViewById(android.R.id.progress);
        if (!TextUtils.isEmpty(msg)) {
            mProgressMessage.setText(msg);
            mProgressMessage.setVisibility(View.VISIBLE);
        } else {
            mProgressMessage.setVisibility(View.GONE);
        }
        mProgressDialog = new Dialog(this);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(view);
        Window window = mProgressDialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the layout's own shape visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mProgressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mProgressDialog.show();
    }

    /** Closes the progress dialog; a second call does nothing. */
    public void dismissProgress() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Setting the field to null makes the next showProgress build a new dialog, and makes
            // changeProgressText do nothing until then.
            mProgressDialog = null;
        }
    }

    /** Shows the progress dialog that a tap outside does not close. */
    public void showProgressDialog(String msg) {
        showProgress(msg, false);
    }

    public void dismissProgressDialog() {
        dismissProgress();
    }

    /**
     * Replaces the text of the showing progress dialog; hideProgress also hides its spinner, so
     * the text reads as a result. An empty msg hides the text. Without a dialog nothing changes.
     */
    public void changeProgressText(String msg, boolean hideProgress) {
        // Without a dialog, mProgressBar and mProgressMessage may be stale or null, so nothing is
        // touched.
        if (mProgressDialog == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            if (hideProgress) {
                // The spinner stays hidden for the rest of this dialog's life; only a new
                // showProgress brings it back.
                mProgressBar.setVisibility(View.GONE);
            }
            mProgressMessage.setText(msg);
            mProgressMessage.setVisibility(View.VISIBLE);
        } else {
            mProgressMessage.setVisibility(View.GONE);
        }
    }

    /** Shows msg in place of the spinner, then closes the dialog after hideDelay milliseconds. */
    public void changeProgressText(String msg, long hideDelay) {
        // E.g. changeProgressText("Saved", 1500) replaces the spinner with "Saved" and closes the
        // dialog 1.5 s later. The queued task closes whatever dialog is open at that moment.
        changeProgressText(msg, true);
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        }, hideDelay);
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public void showToast(String msg, int duration) {
        // The application context keeps the toast from holding a reference to this screen.
        Toast.makeText(getApplicationContext(), msg, duration).show();
    }

    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    /** Hides the soft keyboard; before the window has a view there is nothing to hide. */
    public void closekey() {
        // peekDecorView returns null rather than creating the window's view, so calling this early
        // builds nothing.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /** Finishes the screen after delayMillis, e.g. so that a toast can be read first. */
    public void finishiDelay(long delayMillis) {
        // Because this goes through mBaseHandler, onDestroy cancels a pending finish.
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }

    /** Opens cls; finish closes this screen afterwards. */
    public void skipIntent(Class<? extends Activity> cls, boolean finish) {
        skipIntent(cls, null, finish);
    }

    /** Opens cls with each entry of extras as an intent extra; finish closes this screen. */
    public void skipIntent(Class<? extends Activity> cls, Map<String, Object> extras, boolean finish) {
        startActivity(buildIntent(cls, extras));
        // The next screen is started before this one finishes, so the user never lands on the
        // screen below.
        if (finish) {
            finish();
        }
    }

    /** Opens cls with extras for a result delivered to onActivityResult with requestCode. */
    public void skipIntent(Class<? extends Activity> cls, Map<String, Object> extras, int requestCode) {
        startActivityForResult(buildIntent(cls, extras), requestCode);
    }

    private Intent buildIntent(Class<? extends Activity> cls, Map<String, Object> extras) {
        Intent intent = new Intent(this, cls);
        // With null extras the intent carries no Bundle at all.
        if (extras != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                putExtra(bundle, entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void putExtra(Bundle bundle, String key, Object value) {
        if (value == null) {
            // A null value is stored as a null String; reading it back as another type gives that
            // type's default.
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // An unsupported type fails before startActivity runs, and the message names the key
            // and the class.
            throw new IllegalArgumentException("extra " + key + " can not be put into an Intent: "
                    + value.getClass().getName());
        }
    }
}
