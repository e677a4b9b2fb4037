package com.prilania.commonlibrary.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.prilania.commonlibrary.R;

/**
 * Asks the message with confirm and cancel; either closes the dialog and tells the listener.
 */
public class PhotoDialog extends AlertDialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public PhotoDialog(Context context, String message, final OnDialogClickListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> listener.confirm());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> listener.cancel());
    }
}
