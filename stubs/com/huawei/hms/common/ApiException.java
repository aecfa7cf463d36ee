package com.huawei.hms.common;

/**
 * Stand-in for the HMS Core API error (not served by any reachable registry): a failure with a
 * status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
