package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts without a Context at the call: the application hands its own in init.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
