package com.huawei.hms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for HMS Analytics (not served by any reachable registry). Nothing is collected; starting
 * it is logged.
 */
public class HiAnalytics {
    public static HiAnalytics getInstance(Context context) {
        Log.i("HiAnalytics", "started for " + context.getPackageName());
        return new HiAnalytics();
    }
}
