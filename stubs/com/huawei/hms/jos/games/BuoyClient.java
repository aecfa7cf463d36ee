package com.huawei.hms.jos.games;

import android.util.Log;

/**
 * Stand-in for the HMS game buoy client (not served by any reachable registry). No window floats
 * here: whether the buoy shows is kept in floatWindowShown.
 */
public class BuoyClient {
    public static boolean floatWindowShown;

    public void showFloatWindow() {
        Log.i("BuoyClient", "showFloatWindow");
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "hideFloatWindow");
        floatWindowShown = false;
    }
}
