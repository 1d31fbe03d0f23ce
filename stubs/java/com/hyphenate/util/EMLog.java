/*
 * Stand-in for the Hyphenate chat SDK's EMLog: the SDK's logger, written to the platform log.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
