/*
 * Shows one Huawei native ad inside a full-screen container added over the ZenmedorUnity
 * activity's content. ShowNativeAd clears any current ad, sets isNeedShowNativeAd and starts
 * loadNativeAd. When the ad arrives, showNativeAdView builds a view through NativeViewFactory,
 * sizes it from the creative type and screen width, places it with context.setPos and adds a close
 * button. HideNativeAd destroys the ad, empties the container, clears the flag and stamps
 * lastCloseTime. Outcomes reach the caller through CustomAdListener.OnShowResult.
 */
package com.zenmedor.game;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeBannerAD {
    //上下文
    private ZenmedorUnity context;
    /**
     * Replaced on each ShowNativeAd that is not ignored; it receives true when an ad view is built
     * and false on every failure path.
     */
    public  CustomAdListener listener;
    private static final String TAG = "ZenmedorUnity_NativeBannerAD";
    //自定义广告容器（用来盛放广告控件的View和一个按钮）。
    private ZenmedorRelativeLayout adContainer;
    private NativeAd globalNativeAd;

    /**
     * True from ShowNativeAd until HideNativeAd, including while the load is still pending; an ad
     * that arrives after it is cleared gets destroyed instead of shown.
     */
    private boolean isNeedShowNativeAd = false;
    private String adId;
    /**
     * Screen position code passed to context.setPos when the ad view is laid out.
     */
    private int m_showPos = -1;
    /**
     * Set by HideNativeAd and read by ClosedTime; it stays 0 until the first hide.
     */
    private long lastCloseTime = 0;

    private Boolean isConfirmCloseAd = false;
    //跳过时间
    private int skipCloseTime = 0;
    /**
     * The ad view now on screen, kept so updatePos can move it; HideNativeAd sets it back to null.
     */
    private View nativeAdView;
    private boolean isRewardNative = false;
    /**
     * Chooses the dim background (1), the 45 dp height extra and the creative type filter in
     * loadNativeAd.
     */
    private int adType;

    public NativeBannerAD(String adId, ZenmedorUnity context) {
        this.context = context;
        this.adId = adId;
    }

    //定义一个Handle接收，时间到了后恢复广告容器的透明度和可点击状态
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from the timer in setNativeAdAlpha; it is handled on this handler's
            // thread because Timer tasks run on their own background thread, away from the views.
            if (msg.what == 1) {
                adContainer.setAlpha(1.0f);
                adContainer.setChildClickable(true);
            }
        }
    };


    /**
     * Makes the container almost invisible and stops its children taking clicks, then restores
     * both after skipCloseTime ms through the handler.
     */
    private void setNativeAdAlpha() {//适配非奖励广告,隐藏一段时间后再显示广告
        adContainer.setAlpha(0.01f);
        adContainer.setChildClickable(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, skipCloseTime);
    }

    /**
     * Destroys any previous ad before keeping the new one. It reports the result as soon as the
     * view is built, before the view is added. If no view can be built, it reports false and stops
     * there.
     */
    private void showNativeAdView(NativeAd nativeAd) {
        if (globalNativeAd != null) {//销毁广告
            globalNativeAd.destroy();
            globalNativeAd = null;
        }

        globalNativeAd = nativeAd;

        // 根据广告类型创建广告布局
        View nativeAdView = createNativeView(nativeAd, adContainer);
        if (nativeAdView != null) {
            if (listener != null) {
                listener.OnShowResult(true);
            }
        } else {//无法创建广告布局
            if (listener != null) {
                listener.OnShowResult(false);
            }
            return;
        }

        // Tapping the ad's dislike option hides the whole ad the same way the close path does.
        nativeAd.setDislikeAdListener(new DislikeAdListener() {
            @Override
            public void onAdDisliked() {
                HideNativeAd();
            }
        });

        if (nativeAdView != null) {
            //处理广告布局
            adContainer.removeAllViews();
            if (adType == 1) {
                // For adType 1, a black background at 0.6 alpha fills the container. Its empty
                // click listener makes it consume taps, so touches do not reach the game beneath.
                View bg = new View(context);
                bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                bg.setBackgroundColor(Color.BLACK);
                bg.setAlpha(0.6f);
                //让广告背景变暗，灰色背景扩充到整个竖屏
                adContainer.addView(bg, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }

            int createType = nativeAd.getCreativeType();
            int width = 0;
            int height = 0;

            Point point = new Point();
            // Uses the real display size, including system bars. In landscape the width shrinks to
            // 3/5; a 2000 px wide screen gives 1200 px.
            context.getWindowManager().getDefaultDisplay().getRealSize(point);
            width = point.x;
            if(!Config.isPortrait)
            {
                width = width *3/5;
            }
            // Only creative types 1, 2, 3, 6, 7 and 8 reach this point, because createNativeView
            // returns null for the rest. With a width of 1200, type 2 gets a height of 1200*9/16 =
            // 675.
            switch (createType % 100) {
                case 2:
                    height = width * 9 / 16;
                    break;
                case 7:
                case 1:
                    if(!Config.isPortrait) {
                        // In landscape, small banners use 7/20 of the full screen width at a 32:5
                        // ratio; for example, 2000 px gives 700 x 109.
                        width = point.x *7/20;
                        height = width * 5 / 32;
                    }
                    else
                    {
                        height = dip2px(50);
                    }
                    break;
                case 3:
                case 6:
                    // For example, a portrait width of 1080 gives 607. Adding 45 dp at density 3
                    // (135 px) makes 742; adType 3 skips that addition.
                    height = width * 9 / 16;
                    if(adType != 3)
                    {
                        height += dip2px(45);
                    }
                    break;
                case 8:
                    height = dip2px(150);
                    break;
            }

            Log.i(TAG, "createType:" + createType);
            Log.i(TAG, "width:" + width);
            Log.i(TAG, "height:" + height);

            RelativeLayout.LayoutParams nativeAdLayout = new RelativeLayout.LayoutParams(width, height);
            // setPos on the activity adds the position rules for m_showPos to these params.
            context.setPos(nativeAdLayout, this.m_showPos);
            adContainer.addView(nativeAdView, nativeAdLayout);

            this.nativeAdView = nativeAdView;

            //关闭按钮，放在广告右上角
            ImageView closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.ad_close);
            boolean isClickBanner = context.GetClickBanner();
            Log.i(TAG, "isClickBanner：" + isClickBanner);
            // Once a banner has been clicked, as reported by context.GetClickBanner, the close
            // button gets no click listener and only shows.
            if (!isClickBanner) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.SetClickBanner();
                        context.RetryBanner();
                    }
                });
            }
            closeButton.setBackgroundColor(Color.TRANSPARENT);
            closeButton.setAlpha(0.8f);
            RelativeLayout.LayoutParams closeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the button to the ad view's top-right corner, inset 6 dp from the top and 10 dp
            // from the right.
            closeLayout.addRule(RelativeLayout.ALIGN_TOP, nativeAdView.getId());
            closeLayout.addRule(RelativeLayout.ALIGN_RIGHT, nativeAdView.getId());
            closeLayout.setMargins(0, dip2px(6), dip2px(10), 0);
            adContainer.addView(closeButton, closeLayout);
        }
    }

    /**
     * Converts dp to pixels with the display density and adds 0.5 before truncating, so positive
     * values round to nearest; 50 dp at density 3 gives 150.
     */
    public int dip2px(float dipValue) {
        final float scale = this.context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Creative types above 100 set needChange for the factory, and the remainder mod 100 chooses
     * the layout. For example, 106 gives needChange true and a medium view. Unsupported remainders
     * return null.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup adContainer) {
        // Pick the NativeAdView that is most suitable to this nativeAd
        int createType = nativeAd.getCreativeType();
        Log.i(TAG, "Native ad createType is " + createType);
        boolean needChange = false;
        //类型值大于100时需要处理视图展示
        if (createType > 100) {
            needChange = true;
        }
        switch (createType % 100) {
            case 1:
            case 7: //横幅
                return NativeViewFactory.createSmallImageAdView(nativeAd, adContainer, needChange);

            case 3: //中幅插屏
            case 6: //中幅插屏
                return NativeViewFactory.createMediumAdView(nativeAd, adContainer, needChange);

            case 2://大幅插屏
                return NativeViewFactory.createImageOnlyAdView(nativeAd, adContainer, needChange);
            case 8: //条幅
                return NativeViewFactory.createThreeImagesAdView(nativeAd, adContainer, needChange);

            default:
                Log.e(TAG, "not support Native ad createType is " + createType);
                return null;
        }
    }

    /**
     * Ignored while an ad is showing or loading, and in that case the new listener is dropped too.
     * The container is inflated and attached to the activity only once; later calls bring it to
     * the front.
     */
    public void ShowNativeAd(int adType, int m_showPos, CustomAdListener listener) {
        if (this.IsShowing()){
            return;
        }
        this.listener = listener;
        if (this.adContainer == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            this.adContainer = (ZenmedorRelativeLayout) inflater.inflate(R.layout.native_layout, null);

            this.context.addContentView(this.adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            this.adContainer.bringToFront();
        }

        this.adType = adType;
        this.m_showPos = m_showPos;

        // 停掉之前的广告布局
        HideNativeAd();

        // 允许显示新广告布局
        isNeedShowNativeAd = true;
        // 装载新的广告
        loadNativeAd();
    }

    /**
     * Safe to call repeatedly. Besides clearing the ad, it blocks any pending load from showing
     * and resets the close timer read by ClosedTime.
     */
    public void HideNativeAd() {
        // 释放之前的广告实体
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
            globalNativeAd = null;
        }

        this.isNeedShowNativeAd = false;

        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }

        this.nativeAdView = null;
        this.lastCloseTime = new Date().getTime();

    }


    /**
     * Each call builds a new loader. The loaded and failed callbacks feed back into
     * showNativeAdView and HideNativeAd, and each outcome is recorded through UMEventHelper.
     */
    private void loadNativeAd() {

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this.context, this.adId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                //加载成功回调
                UMEventHelper.AddEvent(context, adId, UMEventHelper.EventType.AD_LOADED, UMEventHelper.ADType.Banner, UMEventHelper.ADStyle.onAdLoaded, String.valueOf(99));
                // If the ad was hidden while this load was running, the flag is false and the
                // fresh ad is destroyed instead of shown.
                if (isNeedShowNativeAd) {
                    showNativeAdView(ad);
                    if(skipCloseTime > 0&&!isRewardNative)
                    {
                        setNativeAdAlpha();
                    }
                } else {
                    //  释放已经准备好但是没有用上的广告资源
                    ad.destroy();
                    if (listener != null) {
                        listener.OnShowResult(false);
                    }
                }
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                //广告加载失败
                UMEventHelper.AddEvent(context, adId, UMEventHelper.EventType.AD_LOAD_FAIL, UMEventHelper.ADType.Banner, UMEventHelper.ADStyle.onAdFailed, String.valueOf(errorCode));
                Log.e(TAG, "native load error:" + errorCode);
                // A load failure clears the container and flag before reporting false.
                HideNativeAd();
                if (listener != null) {
                    listener.OnShowResult(false);
                }
            }

            @Override
            public void onAdLoaded() {
                //广告加载完成
            }

            @Override
            public void onAdImpression() {
                //广告曝光
                UMEventHelper.AddEvent(context, adId, UMEventHelper.EventType.AD_SHOW, UMEventHelper.ADType.Banner, UMEventHelper.ADStyle.onAdImpression, String.valueOf(99));
            }

            @Override
            public void onAdClicked() {
                //广告被点击
                Log.i(TAG, "native ad click!");
                // Asks the activity to reload a banner and records the click; the close button
                // later reads that record through GetClickBanner.
                context.RetryBanner();
                context.SetClickBanner();
                UMEventHelper.AddEvent(context, adId, UMEventHelper.EventType.AD_CLICK, UMEventHelper.ADType.Banner, UMEventHelper.ADStyle.onAdClicked, String.valueOf(99));
            }
        });


        VideoConfiguration config = new VideoConfiguration.Builder().setStartMuted(true).build();

// 配置广告选项。
        NativeAdConfiguration options = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(true).setChoicesPosition(0).setVideoConfiguration(config).setRequestMultiImages(true)
                .build();

// 将NativeAdConfiguration对象传递到NativeAdLoader.Builder。
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(options).build();

        AdParam.Builder adParamBuilder = new AdParam.Builder();
        // A positive adType limits the requested creative types to a fixed list. adType 1 and 2
        // each have their own list, and any other positive value uses the third. Zero or negative
        // adType sends no limit.
        if (this.adType > 0) {
            // 按广告类型限定可请求的创意类型
            List<Integer> includeTypes = new ArrayList<Integer>();
            if (this.adType == 1) {
                includeTypes.add(901);
                includeTypes.add(903);
                includeTypes.add(904);
                includeTypes.add(909);
            } else if (this.adType == 2) {
                includeTypes.add(905);
                includeTypes.add(913);
                includeTypes.add(914);
            } else {
                includeTypes.add(901);
                includeTypes.add(903);
                includeTypes.add(909);
            }
            adParamBuilder.setDetailedCreativeTypeList(includeTypes);
        }

        // 调用loadAd()方法请求广告。
        nativeAdLoader.loadAd(adParamBuilder.build());
    }

    /**
     * Hides the ad, then takes the container out of the activity's view tree; the container must
     * already have a parent at that point.
     */
    public void onDestroy() {
        HideNativeAd();
        //销毁
        if (adContainer != null) {
            ViewGroup root = (ViewGroup) adContainer.getParent();
            root.removeView(adContainer);
        }
    }


    /**
     * Rebuilds the layout params with only the old width and height, so the earlier position rules
     * are dropped before setPos applies the new ones. The stored m_showPos is not changed.
     */
    public void updatePos(int m_showPos)
    {
        if(nativeAdView != null)
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nativeAdView.getLayoutParams();
            RelativeLayout.LayoutParams nativeAdLayout = new RelativeLayout.LayoutParams(layoutParams.width,  layoutParams.height);
            context.setPos(nativeAdLayout, m_showPos);
            nativeAdView.setLayoutParams(nativeAdLayout);
        }
    }



    //定义回调以便把后台的广告加载是否成功回调给自定的对象，
    public interface CustomAdListener {
        public void OnShowResult(boolean isOK);
    }

    public boolean IsShowing()
    {
        return isNeedShowNativeAd;
    }

    /**
     * Milliseconds since the last HideNativeAd; before any hide, lastCloseTime is 0, so it returns
     * the current epoch time.
     */
    public long ClosedTime()
    {
        return new Date().getTime() - lastCloseTime;
    }

}
