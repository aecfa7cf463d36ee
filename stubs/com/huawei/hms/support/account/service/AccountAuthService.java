package com.huawei.hms.support.account.service;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for the HMS account sign-in service (not served by any reachable registry). Silent
 * sign-in answers with the account that is signed in, kept between calls.
 */
public class AccountAuthService {
    private static final int SIGN_IN_REQUIRED = 2002;
    /**
     * The signed-in account; a device starts with one. Tests set null for a device without one.
     */
    public static AuthAccount signedInAccount = new AuthAccount("player_open_id", "player_authorization_code");
    /**
     * A failure that is not the service's own; null means none. Only tests set it.
     */
    public static Exception silentSignInFailure;

    public Task<AuthAccount> silentSignIn() {
        if (silentSignInFailure != null) {
            return Task.forException(silentSignInFailure);
        }
        if (signedInAccount == null) {
            Log.i("AccountAuthService", "silentSignIn: no account");
            return Task.forException(new ApiException(SIGN_IN_REQUIRED, "sign-in required"));
        }
        Log.i("AccountAuthService", "silentSignIn " + signedInAccount.getOpenId());
        return Task.forResult(signedInAccount);
    }

    /**
     * Starts the sign-in screen, which answers as AccountAuthManager.parseAuthResultFromIntent reads.
     */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
