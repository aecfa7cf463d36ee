package com.huawei.hms.support.account.result;

/**
 * Stand-in for the HMS signed-in account (not served by any reachable registry).
 */
public class AuthAccount {
    private final String openId;
    private final String authorizationCode;

    public AuthAccount(String openId, String authorizationCode) {
        this.openId = openId;
        this.authorizationCode = authorizationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
