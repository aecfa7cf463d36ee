package com.huawei.hms.jos;

import android.util.Log;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for the HMS games init client (not served by any reachable registry). Init succeeds
 * unless a test has set initFailure.
 */
public class JosAppsClient {
    /**
     * The failure init answers with; null means success. Only tests set it.
     */
    public static Exception initFailure;

    public Task<Void> init(AppParams appParams) {
        Log.i("JosAppsClient", "init " + (initFailure == null ? "succeeded" : "failed: " + initFailure));
        if (initFailure != null) {
            return Task.forException(initFailure);
        }
        return Task.forResult(null);
    }
}
