/*
 * Builds the app's custom Android dialogs on a borderless frame style, in two layouts: centred
 * cards sized to their content with zero window offsets, and full-width bottom sheets pushed down
 * by the display height and given a slide animation. Static factories inflate a layout, fill in or
 * hide its texts, and create a new Dialog on each call, most of them showing it at once. Button
 * taps go to a caller's listener, usually after the dialog is dismissed; the builder-based
 * factories share the static alertDialog field. Instance methods keep state on the helper:
 * mProgress for the progress frames, the filter panel with its adapter and lists, and one
 * mDialog/mView pair. Whichever menu-sheet method runs first builds that pair, and later sheet
 * calls reshow the same dialog. Rows of that cached sheet route through this class's onClick,
 * which dismisses it and forwards the tapped view to the listener stored by setOnClickListener.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyShaiXuanAdapter;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.interface_.DialogTapeNameLisenner;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.interface_.RightSelectListener;
import com.talretix.preparationtools.interface_.ShowChatTaPeDialogInterface;
import com.talretix.preparationtools.view.BuyVipRelativeLayout;
import com.talretix.preparationtools.view.CleanableEditText;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.newzxing.utils.QrCodeUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so the rows of the cached menu sheet can register this object as
 * their handler. Implements IOnButtonClickListener so the filter panel's adapter can report taps
 * back to initChildData.
 */
public class DialogHelper implements View.OnClickListener ,IOnButtonClickListener {
	/**
	 * Set only by intiProgressHorizontal. Until that runs, setProgress has nothing to update and
	 * returns without effect.
	 */
	ProgressBar mProgressHorizontalBar;
	/**
	 * Cast to Activity in dismiss, showProgress, dismissProgressDialog and the bottom-sheet
	 * methods, so a helper used for any of those must be built with an Activity, or the cast
	 * throws ClassCastException.
	 */
	Context mContext;
	/**
	 * One field shared by intiProgressHorizontal and initProgressDialog. Whichever ran last
	 * decides which frame showProgress shows and which frame the dismiss methods close.
	 */
	Dialog mProgress;
	/**
	 * Receives the forwarded taps from every row of the cached mDialog sheet. Null is allowed;
	 * taps then only dismiss the sheet.
	 */
	OnClickListener mOnClickListener;

	/**
	 * Static and non-empty only while the second-button callback of showCreateFloderDialog runs.
	 * The listener reads the typed name here, and the field is reset to "" right after the
	 * callback returns.
	 */
	public static String fileName = "";
	/**
	 * Shared by every menu-sheet method. Each checks mDialog and mView for null and inflates only
	 * on the first call. If, for example, myFloder builds it, a later takePicture call on the same
	 * helper reshows the myFloder sheet, so one helper instance should serve one kind of sheet.
	 */
	Dialog mDialog;

	/**
	 * Kept as a field so that showHuoquFenxiang can relabel this button when the cached sheet is
	 * shown again.
	 */
	Button button1 = null;
	/**
	 * Content view of mDialog. It is checked together with mDialog to decide whether a sheet still
	 * needs building.
	 */
	View mView;

	/**
	 * Only stores the context. No dialog exists until one of the init or show methods runs.
	 */
	public DialogHelper(Context context) {
		this.mContext = context;
	}

	/**
	 * Builds the progress-bar frame into mProgress but does not show it; call showProgress
	 * afterwards. isTouch controls cancelling on an outside touch only, and the back key keeps the
	 * Dialog default of cancelling.
	 */
	public void intiProgressHorizontal(boolean isTouch) {
		if (mContext == null) {
			return;
		}
		// Inflated with a null parent, so the layout params passed to setContentView below are the
		// ones that size the content.
		View progressView = LayoutInflater.from(mContext).inflate(R.layout.down, null);
		// The bar comes from the down layout, so its maximum is whatever that layout sets;
		// setProgress passes values through without scaling them.
		mProgressHorizontalBar = (ProgressBar) progressView
				.findViewById(R.id.download);
		mProgress = new Dialog(mContext,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Centres the content inside the dialog frame, which the transparent style leaves without
		// decoration.
		lps.gravity = Gravity.CENTER;
		mProgress.setContentView(progressView, lps);

		// Zero x/y offsets with WRAP_CONTENT width and height keep the window at its default
		// position and at the size of its content. This is the centred-card look, as opposed to
		// the full-width bottom sheets further down.
		Window window = mProgress.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Applies the edited attributes to the window now, before the dialog is ever shown.
		mProgress.onWindowAttributesChanged(wl);
		mProgress.setCanceledOnTouchOutside(isTouch);
	}

	/**
	 * Safe to call before init or after a different frame replaced mProgress; the null check skips
	 * the update when no bar exists. The bar clamps values against its own maximum.
	 */
	public void setProgress(int p) {
		if (mProgressHorizontalBar != null) {
			mProgressHorizontalBar.setProgress(p);
		}
	}

	public void dismiss() {
		// Skips dismissal while the Activity is finishing or when no context was given. Closing a
		// window whose Activity is going away is avoided this way.
		if (mContext == null || ((Activity) mContext).isFinishing()) {
			return;
		}

		// Dismisses only a frame that exists and is on screen, so calling this twice in a row does
		// nothing the second time.
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.dismiss();
		}
	}

	/**
	 * Same frame as the horizontal variant, with an optional message that is hidden when empty. It
	 * also replaces mProgress.
	 */
	public void initProgressDialog(String message, boolean isTouch) {
		// Returns without building anything when no context was given. mProgress then keeps its
		// earlier value, which may be null.
		if (mContext == null) {
			return;
		}
		View progressView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_progerss, null);
		// Uses the platform id android.R.id.message, which the dialog_progerss layout is expected
		// to contain.
		TextView messge = (TextView) progressView.findViewById(android.R.id.message);
		// A null or empty message hides the text view, so only the spinner area stays visible.
		if (!TextUtils.isEmpty(message)) {
			messge.setText(message);
		} else {
			messge.setVisibility(View.GONE);
		}
		// Replaces any frame made earlier by intiProgressHorizontal. mProgressHorizontalBar still
		// points at that old bar, so setProgress no longer affects what is on screen.
		mProgress = new Dialog(mContext,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		mProgress.setContentView(progressView, lps);

		Window window = mProgress.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mProgress.onWindowAttributesChanged(wl);
		mProgress.setCanceledOnTouchOutside(isTouch);
	}

	/**
	 * Shows whichever frame the last init call built. It does nothing when no init has run or when
	 * the Activity is finishing.
	 */
	public void showProgress() {
		if (mContext == null || ((Activity) mContext).isFinishing()) {
			return;
		}
		if (mProgress != null) {
			mProgress.show();
		}
	}

	/**
	 * Reports on the progress frame only; mDialog and the filter panel are not considered.
	 */
	public boolean isShowing() {
		if (mProgress != null) {
			return mProgress.isShowing();
		}
		return false;
	}

	/**
	 * Same checks and effect as dismiss.
	 */
	public void dismissProgressDialog() {
		if (mContext == null || ((Activity) mContext).isFinishing()) {
			return;
		}

		if (mProgress != null && mProgress.isShowing()) {
			mProgress.dismiss();
		}
	}

	/**
	 * Convenience overload that passes isTouch as true, so the dialog closes on an outside touch
	 * and on the back key.
	 */
	public static Dialog showComfirm(Context ctx, String title, String message,
			String button1, String button2, OnClickListener onClickListener) {

		return showComfirm(ctx, title, message, button1, button2, true,
				onClickListener);
	}

	/**
	 * Returns null without showing anything when ctx is null. A null or empty title, message or
	 * button text hides that view, so passing "" for button2 gives a one-button dialog. Both
	 * buttons call the same listener with the tapped view, which tells them apart by its id.
	 */
	public static Dialog showComfirm(Context ctx, String title, String message,
			String button1, String button2, boolean isTouch,
			final OnClickListener onClickListener) {
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_comfirm,
				null);

		TextView tv_title = (TextView) view.findViewById(R.id.title);
		TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
		Button btn_button1 = (Button) view.findViewById(R.id.btn_1);
		Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

		// TextUtils.isEmpty treats null and "" alike, so either value hides the title.
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		} else {
			tv_message.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button1)) {
			btn_button1.setText(button1);
		} else {
			btn_button1.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button2)) {
			btn_btn_2.setText(button2);
		} else {
			btn_btn_2.setVisibility(View.GONE);
		}

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		// isTouch drives both outside-touch and back-key cancelling here, so false makes the
		// dialog close only through its buttons.
		dialog.setCanceledOnTouchOutside(isTouch);
		dialog.setCancelable(isTouch);
		// Shown before the click listeners are attached. That is harmless because taps are
		// delivered later on the main thread.
		dialog.show();

		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first and then the listener runs, so the listener can
				// open another dialog without stacking it over this one.
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		return dialog;
	}

	/**
	 * There is no null check on ctx, unlike showComfirm, and onReplayResultListener is called
	 * without a check, so both must be non-null. Cancel closes the dialog and reports nothing.
	 */
	public static void showAddCharacteristic(final Context ctx, boolean isTouch,
			final OnReplayResultListener onReplayResultListener) {
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.teaching_characteristic_dialog,
				null);

		final EditText et_characteristic_inputting = (EditText) view.findViewById(R.id.et_characteristic_inputting);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_save = (TextView) view.findViewById(R.id.tv_save);

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		// isTouch sets both outside-touch and back-key cancelling.
		dialog.setCancelable(isTouch);
		
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Hides the soft keyboard before the result is handed on, so it does not stay open
				// once the dialog closes.
				KeyBoardUtils.closeKeybord(et_characteristic_inputting, ctx);
				// The listener gets the text on every tap, even when it is empty. The dialog
				// closes only for non-empty text, so with an empty field it stays open and the
				// listener can react.
				onReplayResultListener.onEdittextResult(et_characteristic_inputting.getText().toString());
				//如果评论不为空，则关闭对话框
				if (!TextUtils.isEmpty(et_characteristic_inputting.getText().toString())) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				
			}
		});
		dialog.show();
	}
	
	

	/**
	 * Same flow as showComfirm, built from the dialog_tiaoke_comfirm layout, whose two actions are
	 * TextViews rather than Buttons. It returns null for a null ctx.
	 */
	public static Dialog showComfirmTwo(Context ctx, String title,
			String message, String button1, String button2, boolean isTouch,
			final OnClickListener onClickListener) {
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(
				R.layout.dialog_tiaoke_comfirm, null);

		TextView tv_title = (TextView) view.findViewById(R.id.title);
		TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
		TextView btn_button1 = (TextView) view.findViewById(R.id.btn_1);
		TextView btn_btn_2 = (TextView) view.findViewById(R.id.btn_2);

		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		} else {
			tv_message.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button1)) {
			btn_button1.setText(button1);
		} else {
			btn_button1.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button2)) {
			btn_btn_2.setText(button2);
		} else {
			btn_btn_2.setVisibility(View.GONE);
		}

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		// isTouch sets both outside-touch and back-key cancelling.
		dialog.setCancelable(isTouch);
		dialog.show();

		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		return dialog;
	}

	/**
	 * Unlike showComfirm, an empty title or button text keeps the layout's own text instead of
	 * hiding the view. Both actions dismiss the dialog and pass the tapped view to the same
	 * listener.
	 */
	public static Dialog showDelete(Context ctx, String title,
			String message, String button1, String button2, boolean isTouch,
			final OnClickListener onClickListener) {
		
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(R.layout.delete_moment_layout,
				null);

		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
		TextView tv_delete_title = (TextView) view.findViewById(R.id.tv_delete_title);
		
		// Only non-empty strings overwrite the layout defaults. A caller can pass null to keep the
		// stock wording.
		if (!TextUtils.isEmpty(title)) {
			tv_delete_title.setText(title);
		}

		if (!TextUtils.isEmpty(button1)) {
			tv_cancel.setText(button1);
		}

		if (!TextUtils.isEmpty(button2)) {
			tv_save.setText(button2);
		}

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		dialog.setCancelable(isTouch);
		dialog.show();

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		return dialog;
	}

	/**
	 * Bottom sheet with a notice and two buttons. Here only null keeps the layout text, so ""
	 * blanks a view. ctx is not null-checked and is cast to Activity for the display height, so it
	 * must be a live Activity.
	 */
	public static void showConfirm(Context ctx,String notice,
			String btn1,
			String btn2,
			final OnClickListener onClickListener) {

		View view = LayoutInflater.from(ctx).inflate(
				R.layout.dialog_confirm, null);
		TextView tv_notice = (TextView) view.findViewById(R.id.tv_notice);
		Button btnClear = (Button) view.findViewById(R.id.button1);
		Button btnCancel = (Button) view.findViewById(R.id.button2);

		if(notice!=null){
			tv_notice.setText(notice);
		}
		
		if(btn1!=null){
			btnClear.setText(btn1);
		}
		
		if(btn2!=null){
			btnCancel.setText(btn2);
		}
	
		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		// The slide animation style is applied before the sheet is shown so that it plays on entry
		// and on exit.
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// A y offset equal to the whole display height pushes the window as far down as the screen
		// allows. With MATCH_PARENT width this gives the bottom-sheet placement used by every
		// method here that sets it.
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;

		dialog.onWindowAttributesChanged(wl);

		// Hard-wired to close on an outside touch, with no caller option, unlike the centred
		// dialogs.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Dismisses only if still showing, then forwards the tapped view. A second quick
				// tap therefore skips the dismiss but still reaches the listener.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				if (onClickListener != null) {
					onClickListener.onClick(arg0);
				}

			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				if (onClickListener != null) {
					onClickListener.onClick(arg0);
				}

			}
		});
	}


	/**
	 * Read-only bottom sheet with one text and no buttons; it closes only by an outside touch or
	 * the back key. ctx must be an Activity because of the cast for the display height.
	 */
	public static void showDetailText(final Context ctx,
			final View parent,String text) {
		
		View view = LayoutInflater.from(ctx).inflate(
				R.layout.dialog_textdetail, null);
		
		TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);	
		// The text is set as given. Null or empty text leaves an empty sheet rather than hiding
		// anything.
		tv_detail.setText(text);

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay().getHeight();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Builds the share sheet on the first call and reshows the cached mDialog on later ones.
	 * getState must be non-null, since equals is called on it. When it matches the checkLook
	 * string, button1 takes that label; nothing sets it back later.
	 */
	public void showHuoquFenxiang(Integer ziJiZiYuanBiaoZi,String getState) {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_huoqufenxiang,
					null);		
			
			Button button0 = (Button) mView.findViewById(R.id.button0);
			button1 = (Button) mView.findViewById(R.id.button1);
			Button button2 = (Button) mView.findViewById(R.id.button2);
			Button button3 = (Button) mView.findViewById(R.id.button3);
			Button button4 = (Button) mView.findViewById(R.id.button4);
			if(getState.equals(mContext.getResources().getString(R.string.checkLook))) {
				button1.setText(mContext.getResources().getString(R.string.checkLook));
			}
			// A value of 1 shows button0 and hides button1 and button3. This is applied only while
			// the sheet is first built, so a later call with another value does not change the
			// rows.
			if(ziJiZiYuanBiaoZi!=null&&ziJiZiYuanBiaoZi.intValue()==1){
				button0.setVisibility(View.VISIBLE);
				button1.setVisibility(View.GONE);
				button3.setVisibility(View.GONE);
			}
	
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			// All five rows use this helper as their handler, so each tap dismisses mDialog and
			// reaches mOnClickListener with the row view.
			button0.setOnClickListener(this);
			button1.setOnClickListener(this);
			button2.setOnClickListener(this);
			button3.setOnClickListener(this);
			button4.setOnClickListener(this);
		}else {
			// Reshow path: logs the state, applies the same relabelling rule to the kept button1,
			// and shows the existing dialog again.
			SysooLin.i("getState = "+getState);
			if(getState.equals(mContext.getResources().getString(R.string.checkLook))) {
				if(button1!=null) {
					button1.setText(mContext.getResources().getString(R.string.checkLook));
				}
			}
			mDialog.show();
		}
	
	}
	
	/**
	 * Hands the freshly inflated controls and the dialog to mChatTaPeialog before the first show,
	 * so the caller can wire them up. That callback runs only on the build pass; later calls just
	 * reshow, so the caller must keep its own references.
	 */
	public void showChatTapeDialog(ShowChatTaPeDialogInterface mChatTaPeialog){
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_taype,
					null);
			ImageView iv_click_close = (ImageView) mView.findViewById(R.id.iv_click_close);
			ImageView iv_click_star_pause = (ImageView) mView.findViewById(R.id.iv_click_star_pause);
			Chronometer tv_player_time = (Chronometer) mView.findViewById(R.id.tv_player_time);
			LinearLayout mqueding_dissmiss_layout = (LinearLayout) mView.findViewById(R.id.ll_tape_send_dissmiss_layout);
			TextView tv_tape_quxiao = (TextView) mView.findViewById(R.id.tv_tape_quxiao);
			TextView tv_tape_send  = (TextView) mView.findViewById(R.id.tv_tape_send);
	
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			// Outside touches do not close this sheet. The back key still does, since cancelable
			// keeps its default.
			mDialog.setCanceledOnTouchOutside(false);
			// Passed mDialog itself, so the caller decides when the sheet closes. None of these
			// views is registered with this helper's onClick.
			mChatTaPeialog.onSetView(iv_click_close,iv_click_star_pause,tv_player_time,mqueding_dissmiss_layout,tv_tape_quxiao,tv_tape_send,mDialog);		
			mDialog.show();
		}else {
			mDialog.show();
		}
	
	}
	
	/**
	 * Cached bottom sheet with two action rows. tv_dissmiss closes mDialog directly without
	 * telling mOnClickListener, while ll_7 and ll_2 go through onClick.
	 */
	public void showSharePaiKe() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_paike,
					null);
			
			LinearLayout ll_7 = (LinearLayout) mView.findViewById(R.id.ll_7);
			LinearLayout ll_2 = (LinearLayout) mView.findViewById(R.id.ll_2);
	
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
	
			TextView tv_dissmiss = (TextView) mView.findViewById(R.id.tv_dissmiss);
			// Closing from this label only dismisses. mDialog stays set, so the next call reshows
			// the same sheet.
			tv_dissmiss.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mDialog.dismiss();
				}
			});
			
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			ll_7.setOnClickListener(this);
			ll_2.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}
	
	/**
	 * Toggle state for the extra panel in showShare. It is kept on the helper, so it survives
	 * dismissing and reshowing that sheet.
	 */
	int count = 0;
	
	/**
	 * Cached share sheet. Passing whichShare 1 hides ll_5, but only while the sheet is first
	 * built; reshows keep whatever was decided then.
	 */
	public void showShare(final int whichShare) {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share,
					null);
			
			LinearLayout ll_1 = (LinearLayout) mView.findViewById(R.id.ll_1);
			LinearLayout ll_2 = (LinearLayout) mView.findViewById(R.id.ll_2);
			LinearLayout ll_3 = (LinearLayout) mView.findViewById(R.id.ll_3);
			LinearLayout ll_4 = (LinearLayout) mView.findViewById(R.id.ll_4);
			LinearLayout ll_5 = (LinearLayout) mView.findViewById(R.id.ll_5);
			LinearLayout ll_6 = (LinearLayout) mView.findViewById(R.id.ll_6);
			LinearLayout ll_7 = (LinearLayout) mView.findViewById(R.id.ll_7);
			TextView tv_dissmiss = (TextView) mView.findViewById(R.id.tv_dissmiss);
			tv_dissmiss.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mDialog.dismiss();
				}
			});
			// Panel toggled by the ll_4 row. It is declared final so the anonymous listener below
			// can capture it.
			final LinearLayout linearLayout_22 = (LinearLayout) mView.findViewById(R.id.linearLayout_22);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			if(whichShare==1){
				ll_5.setVisibility(View.GONE);
			}
			
			ll_1.setOnClickListener(this);
			ll_2.setOnClickListener(this);
			ll_3.setOnClickListener(this);
			// This row does not dismiss or forward. It flips the panel instead: with count 0 a tap
			// makes the panel visible and sets count to 1, and the next tap hides it and sets
			// count back to 0.
			ll_4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
				
					if(count==0){
						linearLayout_22.setVisibility(View.VISIBLE);
						count = 1;
					}else{
						linearLayout_22.setVisibility(View.GONE);
						count = 0;
					}
				
				}
			});
			ll_5.setOnClickListener(this);
			ll_6.setOnClickListener(this);
			ll_7.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}

	/**
	 * Bottom-sheet comment box with a send button and no cancel button; it closes by an outside
	 * touch or the back key. ctx must be an Activity, and onReplayResultListener must be non-null
	 * because it is called without a check.
	 */
	public static void commentDialog(final Context ctx,
			final OnReplayResultListener onReplayResultListener) {

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_comment,
				null);

		Button btnClear = (Button) view.findViewById(R.id.btn_send);

		final EditText  et_comment = (EditText) view.findViewById(R.id.et_comment);	
		// setFilters replaces any filters given in the layout XML, so only the emoji filter
		// applies to this field.
		et_comment.setFilters(new InputFilter[] {FilterUtil.FILTER_EMOJI});
		
		// Uses the second frame style rather than the one used by the other sheets.
		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle2);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		// The keyboard starts hidden when the window opens, and ADJUST_RESIZE shrinks the window
		// when the keyboard appears, so the input stays above it.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
	
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			
				// The text is reported on every tap, even when empty. The dialog closes only for
				// non-empty text, and the keyboard is not closed here, unlike commentTwoDialog.
				onReplayResultListener.onEdittextResult(et_comment.getText().toString());
				//如果评论不为空，则关闭对话框
				if (!TextUtils.isEmpty(et_comment.getText().toString())) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			
			}
		});

		// Asks for the keyboard only after the window is shown, because the field must be attached
		// to a visible window before the input method can target it.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		dialog.show();

	}
	
	
	/**
	 * Same comment sheet as commentDialog with the dialog_comment_two layout. The send button also
	 * closes the keyboard before reporting the text.
	 */
	public static void commentTwoDialog(final Context ctx,
			final OnReplayResultListener onReplayResultListener) {

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_comment_two,
				null);

		Button btnClear = (Button) view.findViewById(R.id.btn_send);

		final EditText  et_comment = (EditText) view.findViewById(R.id.et_comment);	
		
		et_comment.setFilters(new InputFilter[] {FilterUtil.FILTER_EMOJI});
		
		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle2);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
	
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Closing the keyboard first means it is gone whether or not the dialog then
				// closes for non-empty text.
				KeyBoardUtils.closeKeybord(et_comment, ctx);
				onReplayResultListener.onEdittextResult(et_comment.getText().toString());
				//如果评论不为空，则关闭对话框
				if (!TextUtils.isEmpty(et_comment.getText().toString())) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			
			}
		});

		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) ctx
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		dialog.show();

	}

	/**
	 * Bottom sheet with three buttons, cancel included, all forwarding to the listener. ctx must
	 * be an Activity.
	 */
	public static void marketDialog(Context ctx,
			final OnClickListener onClickListener) {

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_market,
				null);
		Button btn_addresource = (Button) view.findViewById(R.id.btn_sendresource);
		Button btn_changepass = (Button) view.findViewById(R.id.btn_sendxuanshang);
		Button btn_canceladd = (Button) view.findViewById(R.id.btn_canceladd);

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;

		dialog.onWindowAttributesChanged(wl);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		btn_addresource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Unlike most methods here, the listener runs before the dismiss, so it sees the
				// dialog still showing.
				if (onClickListener != null) {
					onClickListener.onClick(arg0);
				}
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		btn_changepass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onClickListener != null) {
					onClickListener.onClick(arg0);
				}
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		btn_canceladd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (onClickListener != null) {
					onClickListener.onClick(arg0);
				}
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Cached menu sheet whose four rows all route through this helper's onClick. A repeat call
	 * reshows the sheet built by whichever sheet method ran first.
	 */
	public void myFloder() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.myfloder_popu_detail,
					null);
			
			TextView tv_send_resource = (TextView) mView.findViewById(R.id.tv_send_resource);
			TextView tv_tag_ = (TextView) mView.findViewById(R.id.tv_tag_);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_send_resource.setOnClickListener(this);
			tv_tag_.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}
	
	/**
	 * Same layout as myFloder with tv_tag_ and tv_delete hidden when first built. Their listeners
	 * are still set, but GONE views take no touches.
	 */
	public void myFloder2() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.myfloder_popu_detail,
					null);
			
			TextView tv_send_resource = (TextView) mView.findViewById(R.id.tv_send_resource);
			TextView tv_tag_ = (TextView) mView.findViewById(R.id.tv_tag_);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			tv_tag_.setVisibility(View.GONE);
			tv_delete.setVisibility(View.GONE);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_send_resource.setOnClickListener(this);
			tv_tag_.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}

	/**
	 * Cached sheet with eight rows routed through onClick. currentRole 1 gives the correction row
	 * one label, 2 or 3 give it another, and any other value keeps the layout text. The role is
	 * read only while the sheet is first built.
	 */
	public void myFloder3(int currentRole) {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.myfloder_popu_detail3,
					null);
			
			TextView tv_send_resource = (TextView) mView.findViewById(R.id.tv_send_resource);
			TextView tv_tag_ = (TextView) mView.findViewById(R.id.tv_tag_);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			TextView tv_correction_mode = (TextView) mView.findViewById(R.id.tv_correction_mode);
			TextView tv_chakan_cepingbaogao = (TextView) mView.findViewById(R.id.tv_chakan_cepingbaogao);
			TextView tv_send_clear = (TextView) mView.findViewById(R.id.tv_send_clear);
			TextView tv_send_yinchang = (TextView) mView.findViewById(R.id.tv_send_yinchang);
			
			if(currentRole==1){
				tv_correction_mode.setText(mContext.getResources().getString(R.string.inter_correction));
			}else if(currentRole==2||currentRole==3){
				tv_correction_mode.setText(mContext.getResources().getString(R.string.enter_read_mode));
			}
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_send_resource.setOnClickListener(this);
			tv_tag_.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
			tv_correction_mode.setOnClickListener(this);
			tv_send_clear.setOnClickListener(this);
			tv_send_yinchang.setOnClickListener(this);
			tv_chakan_cepingbaogao.setOnClickListener(this);
		}else {
			mDialog.show();
		}
		
	
	}
	
	/**
	 * Kept as a field so myFloder4 can change this row's visibility again on later reshows.
	 */
	TextView tv_chakan_cepingbaogao = null;
	
	/**
	 * Cached sheet with seven rows routed through onClick. Unlike the other sheet methods, it
	 * re-applies the report row's visibility on every call, not only the first.
	 */
	public void myFloder4(boolean isShowCePingId) {
	if(mDialog==null&&mView==null){
		mView = LayoutInflater.from(mContext).inflate(R.layout.myfloder_popu_detail4,
				null);
		
		TextView tv_send_resource = (TextView) mView.findViewById(R.id.tv_send_resource);
		TextView tv_tag_ = (TextView) mView.findViewById(R.id.tv_tag_);
		TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
		TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
		TextView tv_send_clear = (TextView) mView.findViewById(R.id.tv_send_clear);
		TextView tv_send_yinchang = (TextView) mView.findViewById(R.id.tv_send_yinchang);
		tv_chakan_cepingbaogao = (TextView) mView.findViewById(R.id.tv_chakan_cepingbaogao);

		mDialog = new Dialog(mContext,
				R.style.transparentFrameWindowStyle);

		mDialog.setContentView(mView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = mDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;

		mDialog.onWindowAttributesChanged(wl);

		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
		
		tv_send_resource.setOnClickListener(this);
		tv_tag_.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		tv_send_clear.setOnClickListener(this);
		tv_send_yinchang.setOnClickListener(this);
		tv_chakan_cepingbaogao.setOnClickListener(this);
		
		// false hides the report row and true shows it. This branch runs while the sheet is first
		// built.
		if(tv_chakan_cepingbaogao!=null&&!isShowCePingId) {
			//隐藏
			tv_chakan_cepingbaogao.setVisibility(View.GONE);
		}else {
			tv_chakan_cepingbaogao.setVisibility(View.VISIBLE);
		}
	}else {
		// Reshow path: the same visibility rule runs against the kept field before the cached
		// dialog is shown again.
		if(tv_chakan_cepingbaogao!=null&&!isShowCePingId) {
			//隐藏
			tv_chakan_cepingbaogao.setVisibility(View.GONE);
		}else {
			tv_chakan_cepingbaogao.setVisibility(View.VISIBLE);
		}
		mDialog.show();
	}


}
	
	/**
	 * Cached sheet with five rows, tv_read_mode among them, all routed through onClick.
	 */
	public void myFloder5() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.myfloder_popu_detail5,
					null);
			
			TextView tv_send_resource = (TextView) mView.findViewById(R.id.tv_send_resource);
			TextView tv_tag_ = (TextView) mView.findViewById(R.id.tv_tag_);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			TextView tv_read_mode = (TextView) mView.findViewById(R.id.tv_read_mode);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_send_resource.setOnClickListener(this);
			tv_tag_.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
			tv_read_mode.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}

	/**
	 * Cached sheet with three rows; this helper's onClick dismisses it and forwards whichever row
	 * was tapped.
	 */
	public void takePicture() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.takepicturelayout,
					null);
			
			TextView tv_take_pic = (TextView) mView.findViewById(R.id.tv_take_pic);
			TextView tv_select_pic_from_album = (TextView) mView.findViewById(R.id.tv_select_pic_from_album);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_take_pic.setOnClickListener(this);
			tv_select_pic_from_album.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}
	
	/**
	 * Cached sheet with four rows routed through onClick. As with the other cached sheets, a
	 * reshow does not rebuild anything.
	 */
	public void editAttendance() {
		if(mDialog==null&&mView==null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.editattendancelayout,
					null);
			
			TextView tv_publish = (TextView) mView.findViewById(R.id.tv_publish);
			TextView tv_edit = (TextView) mView.findViewById(R.id.tv_edit);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			tv_publish.setOnClickListener(this);
			tv_edit.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		}else {
			mDialog.show();
		}
	
	}

	/**
	 * Static, so it does not touch the instance mDialog; the local variable of that name hides the
	 * field. It returns null for a null context, otherwise a new bottom sheet that is already
	 * showing.
	 */
	public static Dialog deleteAttendance(Context mContext,final OnClickListener onClickListener) {
		

		Dialog mDialog = null;
		if(mContext==null){
			return null;
		}else{
			View	 mView = LayoutInflater.from(mContext).inflate(R.layout.deleteattendancelayout,
					null);
			
			TextView  tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView  tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			
			mDialog = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
	
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
	
			wl.width = LayoutParams.MATCH_PARENT;
	
			wl.height = LayoutParams.WRAP_CONTENT;
	
			mDialog.onWindowAttributesChanged(wl);
	
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			
			// A final copy is needed because the anonymous listeners cannot capture mDialog, which
			// is assigned twice and so is not effectively final.
			final Dialog dialog = mDialog;
			
			tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Both rows dismiss the sheet first, then forward the tapped view. The
					// listener tells delete from cancel by the view's id.
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					if (onClickListener != null) {
						onClickListener.onClick(arg0);
					}
				}
			});
			
			tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					if (onClickListener != null) {
						onClickListener.onClick(arg0);
					}
				}
			});
		}
		
		return mDialog;

	}

	/**
	 * Single callback shared by every button of a dialog; the view argument is the only way to
	 * know which button was tapped.
	 */
	public static interface OnClickListener {
		public void onClick(View view);
	}
	
	/**
	 * Gets the raw text of the input field, which can be an empty string.
	 */
	public interface OnReplayResultListener{
		public void onEdittextResult(String resultStr);
	}
	

	/**
	 * Uses the ctx parameter, not mContext, and keeps no state. Outside touches do not close the
	 * dialog, but the back key does. Cancel only dismisses, while the update button dismisses and
	 * then notifies the listener.
	 */
	public void showUpdate(Context ctx, String msg,
			final OnClickListener onClickListener) {
		View view = LayoutInflater.from(ctx)
				.inflate(R.layout.dialog_update, null);


		TextView tv_message = (TextView) view
				.findViewById(R.id.alert_message);
		Button btn_button1 = (Button) view.findViewById(R.id.btn_update);
		Button btn_cacel = (Button) view.findViewById(R.id.btn_cacel);

		// When msg is empty according to TextUtil, the layout's own message stays in place.
		if (!TextUtil.isEmpty(msg)) {
			tv_message.setText(msg);
		}

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_cacel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Mirrors TextWatcher.onTextChanged and adds the dialog, so the receiver can close it once the
	 * input is accepted.
	 */
	public interface TextChangedListener {
		public void onTextChanged(CharSequence s, int start, int before,
				int count, Dialog dialog);
	}

	/**
	 * Centred dialog with a password field and a close icon, and no confirm button. Each text
	 * change is forwarded with the dialog so the listener decides when to close it.
	 */
	public void putPwd(Context ctx, String msg,
			final TextChangedListener textChangedListener) {

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_inputpwd,
				null);

		TextView details = (TextView) view.findViewById(R.id.alert_message);
		ImageView ivCancle = (ImageView) view.findViewById(R.id.iv_close);
		EditText edPsw = (EditText) view.findViewById(R.id.ed_psw);

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		ivCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		// Only onTextChanged forwards anything; the other two TextWatcher callbacks are empty. A
		// null listener makes the field inert.
		edPsw.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (textChangedListener != null) {
					textChangedListener.onTextChanged(s, start, before, count,
							dialog);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Centred dialog for naming a folder. It returns null for a null ctx, and hides empty title,
	 * message or button texts as showComfirm does. defaulName, when non-empty, is shown in the
	 * field.
	 */
	public static Dialog showCreateFloderDialog(Context ctx, String title,
			String message, String button1, String button2,
			final OnClickListener onClickListener, String defaulName) {
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_createfloder,
				null);

		TextView tv_title = (TextView) view.findViewById(R.id.title);
		TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
		final CleanableEditText  ed_filename = (CleanableEditText ) view.findViewById(R.id.ed_filename);
		// Allows no emoji and at most 20 characters, replacing any filters from the layout XML.
		ed_filename.setFilters(new InputFilter[] {FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(20)});
		
		Button btn_button1 = (Button) view.findViewById(R.id.btn_1);
		Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(message)) {
			tv_message.setText(message);
		} else {
			tv_message.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button1)) {
			btn_button1.setText(button1);
		} else {
			btn_button1.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button2)) {
			btn_btn_2.setText(button2);
		} else {
			btn_btn_2.setVisibility(View.GONE);
		}

		if (!TextUtil.isEmpty(defaulName)) {
			ed_filename.setText(defaulName);
		}

		final Dialog dialog = new Dialog(ctx,R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first button dismisses unconditionally and forwards the tap, without the
				// typed name.
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input keeps the dialog open, yet the listener below is still called. It
				// can check fileName and react to the empty name.
				if (!TextUtil.isEmpty(ed_filename.getText().toString())) {
					dialog.dismiss();
				}

				if (onClickListener != null) {
					// Publishes the name through the static field just for the callback. Typing
					// "Notes" gives fileName "Notes" inside onClick, and "" again once it returns.
					fileName = ed_filename.getText().toString();
					onClickListener.onClick(v);
					fileName = "";
				}
			}
		});

		return dialog;
	}

	public interface SelectWhichRoleListener {

		/**
		 * Called by selectIdentity with 1 or 2.
		 */
		public void whichRole(int role);

	}

	/**
	 * @return the onClickListener
	 */
	public OnClickListener getOnClickListener() {
		// Returns the listener that receives forwarded taps from the cached sheet rows; it may be
		// null.
		return mOnClickListener;
	}

	/**
	 * @param onClickListener
	 *            the onClickListener to set
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		// Takes effect for taps made after this call, including on a sheet that is already built,
		// because onClick reads the field at tap time.
		this.mOnClickListener = onClickListener;
	}

	/**
	 * Used by selectIdentity without a null check, so it must be set before the confirm button
	 * there is tapped.
	 */
	SelectWhichRoleListener mSelectWhichRoleListener;

	public void setSelectWhichRoleListener(
			SelectWhichRoleListener mSelectWhichRoleListener) {
		// Replaces any earlier listener; only one can be registered.
		this.mSelectWhichRoleListener = mSelectWhichRoleListener;

	}

	/**
	 * Shared handler for every row registered with this helper. It dismisses mDialog but keeps the
	 * reference, so the next sheet call reshows it. It then forwards the view to mOnClickListener
	 * if one is set.
	 */
	@Override
	public void onClick(View v) {	
		if(mDialog.isShowing()){
			mDialog.dismiss();
		}
		
		if(mOnClickListener!=null){
			mOnClickListener.onClick(v);
		}
	
	}
	
	/**
	 * Same shape as showComfirm without a title and with its own layout. The message is parsed as
	 * HTML, and both buttons dismiss and then forward.
	 */
	public Dialog showParade(Context ctx, String message, String button1, String button2,
			final OnClickListener onClickListener) {
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_parade,
				null);

		TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
		Button btn_button1 = (Button) view.findViewById(R.id.btn_1);
		Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

		if (!TextUtils.isEmpty(message)) {
			// Html.fromHtml turns simple tags in the message into styled text, so a literal "<" in
			// plain text can be read as markup.
			tv_message.setText(Html.fromHtml(message));
		} else {
			tv_message.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button1)) {
			btn_button1.setText(button1);
		} else {
			btn_button1.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button2)) {
			btn_btn_2.setText(button2);
		} else {
			btn_btn_2.setVisibility(View.GONE);
		}

		final Dialog dialog = new Dialog(ctx,R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		return dialog;
	}

	/**
	 * Fills a purchase sheet for one price entry and returns it without showing it, so the caller
	 * must call show. ctx must be an Activity for the display-height cast.
	 */
	public static Dialog vipBuy(Context ctx, VipPriceInfo price) {
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_vip_buy,
				null);	
		
		TextView tv_vip_name = (TextView) view.findViewById(R.id.tv_vip_name);
		TextView tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
		TextView tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
		tv_vip_name.setText(price.getVipName());
		
		// Builds the label by string concatenation. A sales price of 30 gives "￥30元", whatever
		// type the getter returns.
		String priceStr = "￥"+price.getSalesPrice()+"元";
		tv_price1.setText(priceStr);
		
		priceStr = "￥"+price.getOrigalPrice()+"元";
		// setFlags replaces every existing paint flag, so anti-aliasing is set again together with
		// strikethrough on the original price.
		tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
		tv_price2.setText(priceStr);
		

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(true);
		dialog.onWindowAttributesChanged(wl);

		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}
	
	/**
	 * Fills four price rows from list items 0 to 3, so the list needs at least four entries or get
	 * throws IndexOutOfBoundsException. The channel name comes from item 0. The sheet is returned
	 * unshown.
	 */
	public static Dialog vipBuy2(Context ctx,List<VipPriceInfo> list) {
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_channel_buy_vip,
				null);
		
		TextView tv_channel_name = (TextView) view.findViewById(R.id.tv_channel_name);
		BuyVipRelativeLayout  rl1_buy_vip = (BuyVipRelativeLayout ) view.findViewById(R.id.rl1_buy_vip);
		BuyVipRelativeLayout  rl2_buy_vip = (BuyVipRelativeLayout ) view.findViewById(R.id.rl2_buy_vip);
		BuyVipRelativeLayout  rl3_buy_vip = (BuyVipRelativeLayout ) view.findViewById(R.id.rl3_buy_vip);
		BuyVipRelativeLayout  rl4_buy_vip = (BuyVipRelativeLayout ) view.findViewById(R.id.rl4_buy_vip);

		rl1_buy_vip.setRightText("￥"+BigDecimalUtil.getDouble(list.get(0).getSalesPrice()));
		rl2_buy_vip.setRightText("￥"+BigDecimalUtil.getDouble(list.get(1).getSalesPrice()));
		rl3_buy_vip.setRightText("￥"+BigDecimalUtil.getDouble(list.get(2).getSalesPrice()));
		rl4_buy_vip.setRightText("￥"+BigDecimalUtil.getDouble(list.get(3).getSalesPrice()));
		
		// The name is taken from the first entry only; the other entries supply prices only.
		tv_channel_name.setText(list.get(0).getVipName());
		
		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(true);
		dialog.onWindowAttributesChanged(wl);

		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}

	/**
	 * Same filling as vipBuy on the dialog_channel_buy_vip layout, which vipBuy2 also uses. The
	 * sheet is returned unshown.
	 */
	public static Dialog channelOrMeVipBuy(Context ctx, VipPriceInfo price) {
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_channel_buy_vip,
				null);	
		
		TextView tv_vip_name = (TextView) view.findViewById(R.id.tv_vip_name);
		TextView tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
		TextView tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
		tv_vip_name.setText(price.getVipName());
		
		String priceStr = "￥"+price.getSalesPrice()+"元";
		tv_price1.setText(priceStr);
		
		priceStr = "￥"+price.getOrigalPrice()+"元";
		tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
		tv_price2.setText(priceStr);
		

		final Dialog dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.setCancelable(true);
		dialog.onWindowAttributesChanged(wl);

		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}

	/**
	 * Centred dialog with an avatar, a nickname and three actions. It returns null for a null ctx,
	 * and isTouch sets both outside-touch and back-key cancelling.
	 */
	public static Dialog showLaoYueJuan(Context ctx, String avatarPath,
			String niCheng,
			final OnClickListener onClickListener,boolean isTouch) {
		if (ctx == null) {
			return null;
		}

		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_yuejuan,
				null);

		final RoundedImageView avatar = (RoundedImageView) view.findViewById(R.id.avatar);
		TextView tv_nicheng = (TextView) view.findViewById(R.id.tv_nicheng);
		TextView tv_other_read_method = (TextView) view.findViewById(R.id.tv_other_read_method);
		Button btn_button1 = (Button) view.findViewById(R.id.btn_1);
		Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

		if (!TextUtil.isEmpty(niCheng)) {
			tv_nicheng.setText(niCheng);
		}

		if (!TextUtil.isEmpty(avatarPath)) {
			// Picasso loads the image asynchronously, showing icon_people until the load finishes
			// and again if it fails. An empty path leaves the layout's own image.
			Picasso.with(ctx).load(avatarPath).placeholder(R.drawable.icon_people).error(R.drawable.icon_people).into(avatar);
		}

		final Dialog dialog = new Dialog(ctx,R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		dialog.setCancelable(isTouch);
		dialog.show();

		// All three actions dismiss the dialog and then hand the tapped view to the same listener,
		// which tells them apart by id.
		tv_other_read_method.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});
		
		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});

		return dialog;
	}

	public interface ShaiXuanListener{
		/**
		 * The dialog in this helper passes null as the last argument; only the first three come
		 * from the adapter's selections.
		 */
		public void selectResult(String cengClick,String gradeClick,String subClick,String selectClass);
	}
	
	
	/**
	 * Created once per helper and reused when initShaiXuan runs again, so selections made in the
	 * adapter persist across rebuilt dialogs.
	 */
	MyShaiXuanAdapter myadapter ;
	/**
	 * Recreated on every initShaiXuan call; showOrDisDialogShaiXuan toggles whichever dialog was
	 * built last.
	 */
	Dialog shaiXuanDialog;
	/**
	 * Header labels for the three filter rows, filled once by initDataForShuaiXuan.
	 */
	List<String> listHEAD ;
	/**
	 * Option lists per row. initChildData refills this list in place, so the list object handed to
	 * the adapter when it was created stays the same.
	 */
	List<List<String>> listChild ;
	
	/**
	 * Builds the filter sheet but does not show it; call showOrDisDialogShaiXuan afterwards. On
	 * the first call it fills the data, creates the adapter and registers this helper for the
	 * adapter's button callbacks. ctx must be an Activity.
	 */
	public void initShaiXuan(Context ctx,
			final ShaiXuanListener shaiXuanListener) {
		
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_shaixuan,
				null);
		
		ListView mListView = (ListView) view.findViewById(R.id.list);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
		// Skipping this on later calls keeps the earlier adapter, its data and any selections
		// already made.
		if (myadapter == null) {
			initDataForShuaiXuan(ctx);	
			myadapter = new MyShaiXuanAdapter(ctx, listHEAD, listChild);
			myadapter.setOnButtonClickListener(this);
		}
		mListView.setAdapter(myadapter);
		
		shaiXuanDialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);

		shaiXuanDialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Window window = shaiXuanDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;
		shaiXuanDialog.setCancelable(true);
		shaiXuanDialog.onWindowAttributesChanged(wl);

		shaiXuanDialog.setCanceledOnTouchOutside(true);
		
		
	
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel toggles the panel, which hides it because it is showing, and does not
				// notify shaiXuanListener.
				showOrDisDialogShaiXuan();
			}
		});
		
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the adapter's selections keyed by row index: 0, 1 and 2 for the three
				// headers. A row with no selection yields null for that value.
				HashMap<Integer , String> hashMap = myadapter.hashMap;
				String xueDuan = hashMap.get(0);
				String nianJi = hashMap.get(1);
				String xueKe = hashMap.get(2);
				if (shaiXuanListener!=null) {
					shaiXuanListener.selectResult(xueDuan, nianJi, xueKe, null);
				}
				// Runs after the listener, so the panel closes once the selection has been
				// reported.
				showOrDisDialogShaiXuan();
			}
		});
		
	
	}
	
	
	/**
	 * Shows the panel when hidden and hides it when showing. It does nothing until initShaiXuan
	 * has created shaiXuanDialog.
	 */
	public void showOrDisDialogShaiXuan(){
		if (shaiXuanDialog!=null) {
			if (shaiXuanDialog.isShowing()) {
				shaiXuanDialog.dismiss();
			}else{
				shaiXuanDialog.show();
			}
				
		}		
	}

	/**
	 * Required by the interface and left empty; taps come in through the three-argument form
	 * below.
	 */
	@Override
	public void onButtonClicked(int position) {
		
	}

	@Override
	public void onButtonClicked(int positionOfListView, int positionOfLeftAdapter, int totalonPosition) {
		// Only taps in list row 0 at left positions 0 to 3 rebuild the option lists; for example,
		// row 0, position 2 calls initChildData(0, 2). Any other tap just refreshes the adapter.
		if (positionOfListView==0&&positionOfLeftAdapter==0) {
			initChildData(0,0);
		}else if(positionOfListView==0&&positionOfLeftAdapter==1){
			initChildData(0,1);
		}else if(positionOfListView==0&&positionOfLeftAdapter==2){
			initChildData(0, 2);
		}else if(positionOfListView==0&&positionOfLeftAdapter==3){
			initChildData(0, 3);
		}else{
			if (myadapter!=null) {
				myadapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * 初始化头部的数据...........
	 */
	private void initDataForShuaiXuan(Context context) {	
		// Sets up the three header labels and the option lists for the default first choice. It
		// runs before the adapter exists.
		listHEAD = new  ArrayList<String>();
		listChild = new ArrayList<List<String>>();
		listHEAD.add("学段");
		listHEAD.add("年级");
		listHEAD.add("学科");
		initChildData(0, 0);
	}

	
	/**
	 * 初始化  二级 内容
	 */
	private void initChildData(int positionOfListView, int positionOfLeftAdapter) {	
		// Rebuilds the option lists from scratch. The first entry always holds the XUE_DUAN
		// options.
		listChild.clear();
		listChild.add(Arrays.asList(Dictionary.XUE_DUAN));
		
		// The matched case adds two lists. For (0, 1) the result is XUE_DUAN, NIAN_JI_XIAOXUE,
		// XUE_KE_XIAO_XUE, then the XUE_KE list added below, four entries in all.
		if (positionOfListView==0&&positionOfLeftAdapter==0) {
			listChild.add(Arrays.asList(Dictionary.NIAN_JI));
			listChild.add(Arrays.asList(Dictionary.XUE_KE));
		}else if(positionOfListView==0&&positionOfLeftAdapter==1){
			listChild.add(Arrays.asList(Dictionary.NIAN_JI_XIAOXUE));
			listChild.add(Arrays.asList(Dictionary.XUE_KE_XIAO_XUE));
		}else if(positionOfListView==0&&positionOfLeftAdapter==2){
			listChild.add(Arrays.asList(Dictionary.NIAN_JI_CHUZHONG));
			listChild.add(Arrays.asList(Dictionary.XUE_KE));
		}else if(positionOfListView==0&&positionOfLeftAdapter==3){
			listChild.add(Arrays.asList(Dictionary.NIAN_JI_GAOZHONG));
			listChild.add(Arrays.asList(Dictionary.XUE_KE));
		}
		// Appended after every case, so a call matching none of the branches leaves two entries:
		// XUE_DUAN and XUE_KE.
		listChild.add(Arrays.asList(Dictionary.XUE_KE));
		
		// On the first call, from initDataForShuaiXuan, the adapter does not exist yet, so the
		// refresh is skipped.
		if (myadapter!=null) {
			myadapter.notifyDataSetChanged();
		}
		
		
	}
	/**
	 * Centred dialog that makes the user pick one of two roles. It returns null for a null ctx,
	 * and isTouch sets both outside-touch and back-key cancelling. The result goes to
	 * mSelectWhichRoleListener.
	 */
	public Dialog selectIdentity(final Context ctx, boolean isTouch,int currentRole) {
		if (ctx == null) {
			return null;
		}
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_select_identity,
				null);
		final CheckBox ck_parent = (CheckBox) view.findViewById(R.id.ck_parent);
		final CheckBox ck_teacher = (CheckBox) view.findViewById(R.id.ck_teacher);
		Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
		
		final Dialog dialog = new Dialog(ctx,R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		dialog.setCancelable(isTouch);
		dialog.show();
		
		// currentRole 1 pre-checks the first box, 2 or 3 the second, and any other value leaves
		// the layout defaults. These calls happen before the listeners are attached, so they
		// trigger no cross-unchecking.
		if(currentRole==1){
			ck_parent.setChecked(true);
			ck_teacher.setChecked(false);
		}else if(currentRole==2){
			ck_parent.setChecked(false);
			ck_teacher.setChecked(true);
		}else if(currentRole==3){
			ck_parent.setChecked(false);
			ck_teacher.setChecked(true);
		}
		
		ck_parent.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking one box clears the other, so at most one stays checked. Unchecking the
				// only checked box leaves both clear.
				if(ck_parent.isChecked()) {
					ck_teacher.setChecked(false);
				}
				
			}
		});
		
		ck_teacher.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ck_teacher.isChecked()) {
					ck_parent.setChecked(false);
				}
			}
		});

		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a box checked the dialog closes and reports 1 for the first box or 2 for
				// the second. A caller that passed role 3 therefore gets 2 back.
				if(ck_parent.isChecked()||ck_teacher.isChecked()){
					dialog.dismiss();
					
					int whichRole =-1;
					if(ck_parent.isChecked()){
						whichRole =1;
					}else if(ck_teacher.isChecked()){
						whichRole = 2;
					}
					

					mSelectWhichRoleListener.whichRole(whichRole);
				}else{
					// With neither box checked the dialog stays open and a short toast is shown
					// instead.
					SuperToastManager.makeText(ctx, "请至少选择一位角色",Toast.LENGTH_SHORT).show();
				}
			}
		});
		return dialog;
	}

   
	/**
	 * Centred dialog with three permission checkboxes, reported as 0 or 1 each. It returns null
	 * for a null ctx, and isTouch sets both outside-touch and back-key cancelling. The message
	 * argument is not placed in the layout.
	 */
	public static Dialog showRightDialog(Context ctx, String title,
	String message, String button1, String button2, boolean isTouch,	
	final RightSelectListener rightSelectListener,boolean isZiJiZiYuan,ArrayList<MyResc> myResc) {
		if (ctx == null) {
			return null;
		}

		// One-element arrays are used because the anonymous listeners cannot assign captured
		// locals but can write into an array they capture. Each starts at 0.
		final int isCanCopy[] = new int[1];
		final int isCanPrint[] = new int[1];
		final int isCanDown[] = new int[1];
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_right,
				null);

		TextView tv_title = (TextView) view.findViewById(R.id.title);
		CheckBox ck_copy = (CheckBox) view.findViewById(R.id.ck_copy);
		CheckBox ck_print = (CheckBox) view.findViewById(R.id.ck_print);
		CheckBox ck_down = (CheckBox) view.findViewById(R.id.ck_down);
		Button btn_button1 = (Button) view.findViewById(R.id.btn_1);
		Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

		LinearLayout ll_xuanze_quanxian = (LinearLayout) view.findViewById(R.id.ll_xuanze_quanxian);

		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button1)) {
			btn_button1.setText(button1);
		} else {
			btn_button1.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(button2)) {
			btn_btn_2.setText(button2);
		} else {
			btn_btn_2.setVisibility(View.GONE);
		}
		
	
		// The listeners are attached before the presets below, so pre-checking a box also runs its
		// listener and stores 1 in its array. Reversing the order would leave the arrays at 0 for
		// pre-checked boxes.
		ck_copy.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					isCanCopy[0] =1;
				}else{
					isCanCopy[0] = 0;
				}
				
			}
		});
		
		ck_print.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					isCanPrint[0] =1;
				}else{
					isCanPrint[0] = 0;
				}
			}
		});
		
		ck_down.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					isCanDown[0] =1;
				}else{
					isCanDown[0] = 0;
				}
				
			}
		});
		// The panel and presets apply only when isZiJiZiYuan is true. myResc must then hold at
		// least one item, and only item 0 is read.
		if(isZiJiZiYuan){
			ll_xuanze_quanxian.setVisibility(View.VISIBLE);	
			if(myResc.get(0).getFuZhiQuanXianBiaoZhi()==1){
				ck_copy.setChecked(true);
			}
			if(myResc.get(0).getDaYinQuanXianBiaoZhi()==1){
				ck_print.setChecked(true);
			}
			if(myResc.get(0).getXiaZaiQuanXian()==1){
				ck_down.setChecked(true);
			}
		}	
		
		final Dialog dialog = new Dialog(ctx,R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(isTouch);
		dialog.setCancelable(isTouch);
		dialog.show();


		btn_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first button discards the choices without calling the listener.
				dialog.dismiss();			
			}
		});

		btn_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (rightSelectListener != null) {
				
					// Passes the current flags and the tapped view. A box that was pre-checked and
					// never touched reports 1 through the listener run during the preset.
					rightSelectListener.selectRightResult(isCanCopy[0], isCanPrint[0], isCanDown[0], v);
				}
			}
		});

		return dialog;
	}

	/**
	 * AlertDialog built from a custom view in the holo light theme. Cancel only closes it; sure
	 * closes it and then calls iCallBack.confirm.
	 */
	public static void creatDialog(Context mContext, String title, final ICallBack iCallBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_friend, null);
		builder.setView(view);
		TextView dialog_del_friend_title = (TextView) view.findViewById(R.id.dialog_del_friend_title);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		dialog_del_friend_title.setText(title);

		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the static alertDialog at tap time, so these handlers dismiss whichever
				// builder-based dialog of this class was shown most recently.
				alertDialog.dismiss();
			}
		});
		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				iCallBack.confirm();
			}
		});
		// builder.show creates and shows the dialog in one step. The result is stored only
		// afterwards, which works because taps arrive later.
		alertDialog = builder.show();
	}

	/**
	 * One static slot shared by every builder-based method here, the instance ones included.
	 * Opening a second such dialog replaces the reference the first one's buttons will use.
	 */
	protected static AlertDialog alertDialog ;
	/**
	 * Same as creatDialog with its own layout, except that cancel calls iCallBack.cancel before
	 * the dismiss.
	 */
	public static void createJiaoXueDianDialog(Context mContext, String title, final ICallBack iCallBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_jiaoxuedian_layout, null);
		builder.setView(view);
		TextView dialog_del_friend_title = (TextView) view.findViewById(R.id.dialog_del_friend_title);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		dialog_del_friend_title.setText(title);

		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iCallBack.cancel();
				alertDialog.dismiss();
			}
		});
		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				iCallBack.confirm();
			}
		});
		alertDialog = builder.show();
	}

	/**
	 * Instance method that still uses the static alertDialog field. There is no title to set; sure
	 * dismisses and then confirms, and cancel only dismisses.
	 */
	public void createDeleteZiyuanDialogi(final Context mContext, final ICallBack iCallBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_ziyuan_layout, null);
		builder.setView(view);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				iCallBack.confirm();
			}
		});
		alertDialog = builder.show();
	}

	/**
	 * Naming dialog that cannot be closed by the back key or an outside touch, only by its two
	 * buttons. A non-empty title is pre-filled into the field for editing.
	 */
	public void createTapeNameDialog(Context mContext, final DialogTapeNameLisenner dialogTapeNameLisenner,
									 final boolean isChat, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_tapename, null);
		builder.setView(view);
		builder.setCancelable(false);
		final EditText dialoge_et_tape_name = (EditText) view.findViewById(R.id.dialoge_et_tape_name);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		if (!TextUtil.isEmpty(title)) {
			dialoge_et_tape_name.setText(title);
		}

		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				// Cancel reports an empty name only when isChat is true; otherwise the listener
				// hears nothing on cancel.
				if (isChat) {
					dialogTapeNameLisenner.setTapeNameLisenner("");
				}
			}
		});
		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
				// Sure reports the field's text as typed, which may be empty.
				dialogTapeNameLisenner.setTapeNameLisenner(dialoge_et_tape_name.getText().toString());
			}
		});
		alertDialog = builder.show();
	}


	/**
	 * Centred notice with no buttons, shown and returned. Outside touches do not close it, so the
	 * caller dismisses it or relies on the back key.
	 */
	public Dialog createTapeNameSuccessDialog(Context mContext) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_taype_name_success, null);
		Dialog dialog = new Dialog(mContext,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		return dialog;
	}


	/**
	 * Same flow as creatDialog on the dialog_paike_layout view: cancel only dismisses, sure
	 * dismisses and confirms.
	 */
	public static void createPaikeInfoDialog(Context mContext, String title, final ICallBack iCallBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_paike_layout, null);
		builder.setView(view);
		TextView dialog_del_friend_title = (TextView) view.findViewById(R.id.dialog_del_friend_title);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		dialog_del_friend_title.setText(title);

		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				iCallBack.confirm();
			}
		});
		alertDialog = builder.show();
	}

	/**
	 * Single-button centred notice with isTouch as the first parameter. It returns null for a null
	 * ctx, and empty title or message views are hidden. The button dismisses and then forwards.
	 */
	public static Dialog showNoRegInErpDialog(boolean isTouch, Context ctx, String title, String message ,final OnClickListener onClickListener) {
		if (ctx == null) {
			return null;
		} else {
			View view = LayoutInflater.from(ctx).inflate(R.layout.dialg_noreg_erp, null);

			TextView tv_title = (TextView) view.findViewById(R.id.title);
			TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
			Button btn_btn_2 = (Button) view.findViewById(R.id.btn_2);

			if (!TextUtils.isEmpty(title)) {
				tv_title.setText(title);
			} else {
				tv_title.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(message)) {
				tv_message.setText(message);
			} else {
				tv_message.setVisibility(View.GONE);
			}

			final Dialog dialog = new Dialog(ctx, R.style.transparentFrameWindowStyle);
			LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lps.gravity = Gravity.CENTER;
			dialog.setContentView(view, lps);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = 0;
			wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.onWindowAttributesChanged(wl);
			dialog.setCanceledOnTouchOutside(isTouch);
			dialog.setCancelable(isTouch);
			dialog.show();

			btn_btn_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (onClickListener != null) {
						onClickListener.onClick(v);
					}
				}
			});
			return dialog;
		}
	}




	/**
	 * Shows a centred QR code for the given uuid with a save button. ctx is used for the layout,
	 * while the size conversion uses the helper's mContext, so both must be set.
	 */
	public void showKeCiQrCode(final Context ctx, String erpDaKeBiaoKeCiUuid, boolean isshowBtn) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_keci_qr_code, null);

		TextView tv_down_qrcode = (TextView) view.findViewById(R.id.tv_down_qrcode);
		ImageView iv_crcode = (ImageView) view.findViewById(R.id.iv_crcode);
		//生成二维码
		final Bitmap bitmap = QrCodeUtils.createQRImage(ctx, iv_crcode, "talretix & liveCourseAnswer & " + erpDaKeBiaoKeCiUuid, DisplayUtil.dip2px(mContext, 250), DisplayUtil.dip2px(mContext, 250));
		// Sets the image only when a usable bitmap came back; otherwise the ImageView keeps
		// whatever the layout or createQRImage left in it.
		if (bitmap != null && !bitmap.isRecycled()) {
			iv_crcode.setImageBitmap(bitmap);
		}

		// true turns the save button into a disabled grey label carrying a fixed notice, so no
		// save can be started.
		if (isshowBtn) {
			tv_down_qrcode.setText("二维码已失效");
			tv_down_qrcode.setEnabled(false);
			tv_down_qrcode.setBackground(ctx.getResources().getDrawable(R.drawable.button_bg_gray));
		}
		final Dialog dialog = new Dialog(ctx, R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view, lps);
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Window y offsets are in pixels, so -50 moves the centred card 50 pixels up from its
		// default position.
		wl.y = -50;
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		tv_down_qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saves the same bitmap shown in the dialog and reports the outcome with a short
				// toast; the dialog stays open either way.
				boolean isSuccess = FileUtils.saveImageToGallery(ctx, bitmap);
				if (isSuccess) {
					Toast.makeText(ctx, "下载成功！", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ctx, "下载失败！", Toast.LENGTH_SHORT).show();
				}
			}
		});


	}
}
