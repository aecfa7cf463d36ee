package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for the HMS app update client (not served by any reachable registry). The store has no
 * newer version unless a test has set upgradeInfo.
 */
public class AppUpdateClient {
    private static final String TAG = "AppUpdateClient";
    private static final int HAS_UPGRADE_INFO = 7;
    private static final int NO_UPGRADE_INFO = 3;
    /**
     * The newer version the store offers; null means none. Only tests set it.
     */
    public static ApkUpgradeInfo upgradeInfo;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        intent.putExtra("status", upgradeInfo == null ? NO_UPGRADE_INFO : HAS_UPGRADE_INFO);
        if (upgradeInfo != null) {
            intent.putExtra("updatesdk_update_info", upgradeInfo);
        }
        Log.i(TAG, "checkAppUpdate: " + (upgradeInfo == null ? "no update" : "update found"));
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i(TAG, "showUpdateDialog");
        new AlertDialog.Builder(context).setMessage("A new version is available")
                .setPositiveButton(android.R.string.ok, null).setCancelable(!forceUpdate).show();
    }
}
