/*
 * Reads and writes a single boolean in the private "commonlibrary" preferences file.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored privacy consent: false until the user agrees.
 */
public class SharedPreferencesUtil {

    private static final String KEY_AGREE_PRIVACY = "agreePrivacy";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("commonlibrary", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        // Returns false when the key has never been written.
        return preferences(context).getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        // apply writes to disk in the background, but reads see the new value at once.
        preferences(context).edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
