package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task success listener (not served by any reachable registry).
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
