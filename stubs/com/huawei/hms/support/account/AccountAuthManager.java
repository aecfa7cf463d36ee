package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for the HMS account sign-in entry point (not served by any reachable registry).
 */
public class AccountAuthManager {
    private static final int SIGN_IN_CANCELLED = 2012;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /**
     * Reads the sign-in screen's result: the extras "openId" and "authorizationCode" are the
     * account, which then stays signed in. Without them the user cancelled.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra("openId");
        if (openId == null) {
            Log.i("AccountAuthManager", "sign-in cancelled");
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        Log.i("AccountAuthManager", "signed in " + openId);
        AccountAuthService.signedInAccount = new AuthAccount(openId, data.getStringExtra("authorizationCode"));
        return Task.forResult(AccountAuthService.signedInAccount);
    }
}
