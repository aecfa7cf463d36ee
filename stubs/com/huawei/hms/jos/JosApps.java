package com.huawei.hms.jos;

import android.app.Activity;

/**
 * Stand-in for the HMS games entry point (not served by any reachable registry).
 */
public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
