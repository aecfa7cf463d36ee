package com.huawei.hms.support.account.request;

/**
 * Stand-in for the HMS account sign-in parameters builder (not served by any reachable registry).
 * The stand-in account always carries its ID and authorization code.
 */
public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParamsHelper setId() {
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
