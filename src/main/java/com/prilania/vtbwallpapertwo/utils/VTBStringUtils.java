/*
 * Holds a static helper that reaches the input method service through an activity's focused view.
 */
package com.prilania.vtbwallpapertwo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class VTBStringUtils {

    /**
     * Hides the soft keyboard of the screen's focused view.
     */
    public static void closeSoftKeyboard(Context context) {
        // The context must be an Activity or this cast throws; with no focused view nothing is
        // hidden.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
