package com.obmebex.sdkall.utils;

import android.util.Log;

import com.obmebex.sdkall.constants.Constants;

/**
 * Logs under the tag "sdkall" while the log flag is on.
 */
public class LogUtil {
    public static void log(String message) {
        if (Constants.getInstance().isLogFlag()) {
            Log.i("sdkall", message);
        }
    }
}
