package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the HMS Ads splash view (not served by any reachable registry). It shows the slogan;
 * a load with an ad id is loaded at once and dismissed after displayTime, one without fails.
 */
public class SplashView extends RelativeLayout {
    private static final String TAG = "SplashView";
    /**
     * How long a loaded ad shows before it is dismissed, in ms. Only tests set another.
     */
    public static long displayTime = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * The stand-in ad plays no sound, so there is no audio focus to take.
     */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, final SplashAdLoadListener listener) {
        Log.i(TAG, "load " + adId + ", orientation " + orientation);
        if (TextUtils.isEmpty(adId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(AdParam.ErrorCode.INVALID_REQUEST);
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, displayTime);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
