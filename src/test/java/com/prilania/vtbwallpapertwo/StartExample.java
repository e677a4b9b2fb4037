package com.prilania.vtbwallpapertwo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start (the README's start command, not in the normal test run): launches
 * LauncherActivity, runs its splash and prints the texts of the window then on top.
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        View top = launch().getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            top = dialog.getWindow().getDecorView();
        }
        print(top);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
