package com.huawei.hms.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HMS Core resource loader (not served by any reachable registry). The stand-ins
 * load no HMS resources, so it only logs.
 */
public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
        Log.i("ResourceLoaderUtil", "setmContext " + context);
    }
}
