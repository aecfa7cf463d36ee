package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * Stand-in for the HMS update SDK's callback (not served by any reachable registry).
 */
public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
}
