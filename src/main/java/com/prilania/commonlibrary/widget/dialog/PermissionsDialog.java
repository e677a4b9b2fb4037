/*
 * Builds the consent dialog from dialog_permissions and routes each of its four taps to one
 * Callback.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.prilania.commonlibrary.R;

/**
 * The privacy consent dialog: agree and disagree close it; the two links leave it open.
 */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, final Callback callback) {
        super(context);
        setContentView(R.layout.dialog_permissions);
        // Back presses and taps outside the dialog cannot close it, so only agree or disagree
        // dismiss it.
        setCancelable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already gone when onYes
            // starts.
            dismiss();
            callback.onYes();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
        // These two call back without dismissing, so the dialog remains under whatever the
        // callback opens.
        findViewById(R.id.tv_yinsi).setOnClickListener(v -> callback.onYinsi());
        findViewById(R.id.tv_xieyi).setOnClickListener(v -> callback.onXieyi());
    }
}
