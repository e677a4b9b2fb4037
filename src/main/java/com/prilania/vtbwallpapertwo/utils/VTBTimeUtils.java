/*
 * Static helpers for epoch-millisecond times: reading now and formatting a value.
 */
package com.prilania.vtbwallpapertwo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    public static String formatDateTime(long time, String pattern) {
        // Builds a new formatter on each call in the default locale and zone. For example, 0 with
        // "yyyy" gives 1970 at UTC and later zones, but 1969 in zones west of UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Now, in ms.
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
