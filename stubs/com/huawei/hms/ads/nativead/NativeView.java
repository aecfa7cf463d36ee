package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the HMS Ads native ad view (not served by any reachable registry). The ad set on it
 * hears of a tap on the view and of its impression when the view is attached to a window.
 */
public class NativeView extends RelativeLayout {
    private NativeAd nativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(final NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAd.adListener.onAdClicked();
            }
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.adListener.onAdImpression();
        }
    }
}
