/*
 * Shows a PhotoDialog with the given message and passes its confirm and cancel taps to the
 * listener.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;

public class DialogUtil {

    public static void showConfirmRreceiptDialog(Context context, String message, PhotoDialog.OnDialogClickListener listener) {
        new PhotoDialog(context, message, listener).show();
    }
}
