package com.zenmedor.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import java.util.List;

/**
 * Builds the view for each native creative type group. Every layout's root is a NativeView with
 * the id native_ad_view, which the close button aligns to.
 */
public class NativeViewFactory {

    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parentView, boolean needChange) {
        return createAdView(nativeAd, parentView, R.layout.native_small_image, R.id.ad_image);
    }

    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parentView, boolean needChange) {
        return createAdView(nativeAd, parentView, R.layout.native_medium, R.id.ad_image);
    }

    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parentView, boolean needChange) {
        return createAdView(nativeAd, parentView, R.layout.native_image_only, R.id.ad_image);
    }

    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parentView, boolean needChange) {
        return createAdView(nativeAd, parentView, R.layout.native_three_images, R.id.ad_image, R.id.ad_image_2, R.id.ad_image_3);
    }

    /**
     * Binds the title, where the layout has one, and as many images as the ad gives and the layout
     * holds, then registers the ad on the view for its clicks and impression.
     */
    private static View createAdView(NativeAd nativeAd, ViewGroup parentView, int layoutId, int... imageIds) {
        NativeView nativeView = (NativeView) LayoutInflater.from(parentView.getContext()).inflate(layoutId, parentView, false);
        TextView title = nativeView.findViewById(R.id.ad_title);
        if (title != null) {
            title.setText(nativeAd.getTitle());
        }
        List<Image> images = nativeAd.getImages();
        for (int i = 0; i < imageIds.length && i < images.size(); i++) {
            ImageView imageView = nativeView.findViewById(imageIds[i]);
            imageView.setImageDrawable(images.get(i).getDrawable());
        }
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }
}
