package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task failure listener (not served by any reachable registry).
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
