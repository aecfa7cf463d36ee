package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the HMS Core base utility (not served by any reachable registry). There are no
 * mobile services on this host to bind, so it only logs.
 */
public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
        Log.i("HuaweiMobileServicesUtil", "setApplication " + application.getPackageName());
    }
}
