package com.huawei.hms.ads;

/**
 * Stand-in for the HMS Ads listener (not served by any reachable registry).
 */
public class AdListener {
    public void onAdFailed(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
