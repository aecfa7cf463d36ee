package com.huawei.hms.ads.nativead;

import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;

import java.util.List;

/**
 * Stand-in for an HMS Ads native ad (not served by any reachable registry).
 */
public class NativeAd {
    private final int creativeType;
    private final String title;
    private final List<Image> images;
    final AdListener adListener;
    private DislikeAdListener dislikeAdListener;

    NativeAd(int creativeType, String title, List<Image> images, AdListener adListener) {
        this.creativeType = creativeType;
        this.title = title;
        this.images = images;
        this.adListener = adListener;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    /**
     * The user's "not interested in this ad".
     */
    public void dislikeAd() {
        if (dislikeAdListener != null) {
            dislikeAdListener.onAdDisliked();
        }
    }

    /**
     * This stub only logs, whereas the HMS NativeAd releases the ad's resources.
     */
    public void destroy() {
        Log.i("NativeAd", "destroy " + title);
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
