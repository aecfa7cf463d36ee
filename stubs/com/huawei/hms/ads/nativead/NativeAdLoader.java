package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS Ads native loader (not served by any reachable registry). A load with an ad
 * id lands on the main looper as an ad of creativeType, titled after the id, with one placeholder
 * image (three for type 8); a load without an id fails.
 */
public class NativeAdLoader {
    private static final String TAG = "NativeAdLoader";
    private static final int[] IMAGE_COLORS = {Color.rgb(255, 160, 0), Color.rgb(0, 150, 136), Color.rgb(123, 31, 162)};
    /**
     * The creative type of the ads served. Only tests set another.
     */
    public static int creativeType = 1;
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam adParam) {
        final String adId = builder.adId;
        Log.i(TAG, "loadAd " + adId + ", creative types " + adParam.getDetailedCreativeTypeList());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    builder.adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
                    return;
                }
                List<Image> images = new ArrayList<Image>();
                for (int i = 0; i < (creativeType % 100 == 8 ? 3 : 1); i++) {
                    images.add(new Image(new ColorDrawable(IMAGE_COLORS[i])));
                }
                builder.loadedListener.onNativeAdLoaded(new NativeAd(creativeType, "Ad " + adId, images, builder.adListener));
            }
        });
    }

    public static final class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration options) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
