package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.content.Context;

import com.github.johnpersano.supertoasts.SuperToast;

/**
 * The Class SuperToastManager.
 */
public class SuperToastManager {

    /**
     * Every makeText overload uses this duration, 1000 ms, and ignores its duration argument.
     */
    static int mDduration=1000;

    /**
     * Make text.
     *
     * @param activity the activity
     * @param msg      the msg
     * @param duration the duration
     * @return the super activity toast
     */
    public static SuperToast makeText(Activity activity, String msg, int duration) {

        SuperToast superActivityToast = null;
        // Returns null when activity is null, so callers must check before calling show.
        if (activity != null) {
            superActivityToast = new SuperToast(activity);
            superActivityToast.setAnimations(SuperToast.Animations.FADE);
            superActivityToast.setText(msg);
            superActivityToast.setDuration(mDduration);
            superActivityToast.setBackground(SuperToast.Background.BLACK);
            superActivityToast.setTextSize(14);

        }

        return superActivityToast;

    }

    /**
     * Make text.
     *
     * @param context  the context
     * @param msg      the msg
     * @param duration the duration
     * @return the super activity toast
     */
    public static SuperToast makeText(Context context, String msg, int duration) {

        SuperToast superActivityToast = null;
        if (context != null) {
            superActivityToast = new SuperToast(context);
            superActivityToast.setAnimations(SuperToast.Animations.FADE);
            superActivityToast.setText(msg);
            superActivityToast.setDuration(mDduration);
            superActivityToast.setBackground(SuperToast.Background.BLACK);
            superActivityToast.setTextSize(14);
        }
        return superActivityToast;

    }

    /**
     * Make text.
     *
     * @param activity the activity
     * @param msg      the msg
     * @return the super activity toast
     */
    public static SuperToast makeText(Activity activity, String msg) {

        SuperToast superActivityToast = null;
        if (activity != null) {
            superActivityToast = new SuperToast(activity);
            superActivityToast.setAnimations(SuperToast.Animations.FADE);
            superActivityToast.setText(msg);
            superActivityToast.setDuration(mDduration);
            superActivityToast.setBackground(SuperToast.Background.BLACK);
            superActivityToast.setTextSize(14);
        }

        return superActivityToast;

    }

    /**
     * Make text.
     *
     * @param activity        the activity
     * @param msgResourceId   the msg resource id
     * @param durationInMilis the duration in milis
     * @return the super activity toast
     */
    public static SuperToast makeText(Activity activity, int msgResourceId,
                                      int durationInMilis) {
        // There is no null check here, so a null activity throws, unlike the String overloads
        // above.
        SuperToast superActivityToast = new SuperToast(activity);
        superActivityToast.setAnimations(SuperToast.Animations.FADE);
        superActivityToast.setText(
                activity.getResources().getString(msgResourceId));
        superActivityToast.setDuration(mDduration);
        superActivityToast.setBackground(SuperToast.Background.BLACK);
        superActivityToast.setTextSize(14);

        return superActivityToast;
    }

    /**
     * Make text.
     *
     * @param activity        the activity
     * @param msgResourceId   the msg resource id
     * @param durationInMilis the duration in milis
     * @param gravity         the gravity
     * @return the super activity toast
     */
    public static SuperToast makeText(Activity activity, int msgResourceId,
                                      int durationInMilis, int gravity) {

        // The gravity argument is accepted but never applied.
        SuperToast superActivityToast = new SuperToast(activity);
        superActivityToast.setAnimations(SuperToast.Animations.FADE);
        superActivityToast.setText(
                activity.getResources().getString(msgResourceId));

        superActivityToast.setDuration(mDduration);
        superActivityToast.setBackground(SuperToast.Background.BLACK);
        superActivityToast.setTextSize(14);
        return superActivityToast;

    }

    /**
     * Make text.
     *
     * @param activity        the activity
     * @param msg             the msg
     * @param durationInMilis the duration in milis
     * @param gravity         the gravity
     * @return the super activity toast
     */
    public static SuperToast makeText(Activity activity, String msg,
                                      int durationInMilis, int gravity) {
        // Neither durationInMilis nor gravity is applied, and a null activity throws.
        SuperToast superActivityToast = new SuperToast(activity);
        superActivityToast.setAnimations(SuperToast.Animations.FADE);
        superActivityToast.setText(
                msg);
        superActivityToast.setDuration(mDduration);
        superActivityToast.setBackground(SuperToast.Background.BLACK);
        superActivityToast.setTextSize(14);

        return superActivityToast;
    }
}
