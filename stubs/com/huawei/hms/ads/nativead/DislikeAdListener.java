package com.huawei.hms.ads.nativead;

/**
 * Stand-in for the HMS Ads dislike listener (not served by any reachable registry).
 */
public interface DislikeAdListener {
    void onAdDisliked();
}
