package com.huawei.hms.support.account.request;

/**
 * Stand-in for the HMS account sign-in parameters (not served by any reachable registry).
 */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
