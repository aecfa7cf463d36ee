/*
 * Game activity that signs in and shows the native banner. In onCreate it creates LoginSDK with
 * itself as the login listener, initialises it and starts Login(0). It then builds a
 * NativeBannerAD on Config.AD_BANNER_ID and shows adType 0 at position 1, with itself as the ad
 * listener. showBanner stores the type, position and listener it was given, so RetryBanner can
 * hide the current banner and request the same one again. Lifecycle callbacks pass resume, pause
 * and activity results to LoginSDK and destruction to the banner. The listener callbacks only log
 * under ZenmedorUnity, and the tests read those lines.
 */
package com.zenmedor.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * The game screen that the splash starts. It signs in through LoginSDK, shows the native banner,
 * and hands both the activity events they need.
 */
public class ZenmedorUnity extends Activity implements LoginSDK.LoginResult, NativeBannerAD.CustomAdListener {
    private static final String TAG = "ZenmedorUnity";
    LoginSDK loginSDK;
    NativeBannerAD nativeBannerAD;
    private boolean isClickBanner = false;
    private int bannerType;
    private int bannerPos;
    private NativeBannerAD.CustomAdListener bannerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSDK = new LoginSDK(this, this);
        loginSDK.initSDK();
        loginSDK.Login(0);
        // Config.AD_BANNER_ID is read at this point, so it must be filled before the activity is
        // created; NativeBannerADTest empties it to make the load fail.
        nativeBannerAD = new NativeBannerAD(Config.AD_BANNER_ID, this);
        // Position 1 is the bottom, as setPos maps it, and this activity receives OnShowResult for
        // the first banner.
        showBanner(0, 1, this);
    }

    /**
     * Remembers the banner's type, position and listener, so that RetryBanner shows the same kind.
     */
    void showBanner(int adType, int pos, NativeBannerAD.CustomAdListener listener) {
        // These are stored before the request, so RetryBanner repeats exactly the last request,
        // including its listener.
        bannerType = adType;
        bannerPos = pos;
        bannerListener = listener;
        nativeBannerAD.ShowNativeAd(adType, pos, listener);
    }

    /**
     * Always centred horizontally; pos 0 is the top, 1 the bottom and any other value the centre.
     */
    public void setPos(RelativeLayout.LayoutParams layoutParams, int pos) {
        // Rules are only added here and never removed, so the caller decides whether the params
        // already carry a vertical rule.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (pos == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (pos == 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
    }

    /**
     * isClickBanner starts false and nothing in this class resets it, so once SetClickBanner runs
     * it stays true for the activity's life.
     */
    public boolean GetClickBanner() {
        return isClickBanner;
    }

    public void SetClickBanner() {
        isClickBanner = true;
    }

    public void RetryBanner() {
        // Hiding first takes the old ad out of the container before showBanner loads the
        // replacement with the saved type, position and listener.
        nativeBannerAD.HideNativeAd();
        showBanner(bannerType, bannerPos, bannerListener);
    }

    @Override
    public void OnShowResult(boolean isOK) {
        // The callbacks only log, and the tests match these messages by prefix, so changing the
        // text breaks them.
        Log.i(TAG, "OnShowResult: " + isOK);
    }

    @Override
    public void GuestLogin() {
        Log.i(TAG, "GuestLogin");
    }

    @Override
    public void OnLogined(String openid, String og, String code) {
        Log.i(TAG, "OnLogined: openid=" + openid + ", og=" + og + ", code=" + code);
    }

    @Override
    public void OnLoginFail(int code, String msg) {
        Log.i(TAG, "OnLoginFail: code=" + code + ", msg=" + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        loginSDK.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on. LoginSDK picks out its own request code: LoginSDKTest sends a
        // result for request 1 and gets no callback.
        loginSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy; NativeBannerADTest expects the ad
        // container to be detached from the content view afterwards.
        nativeBannerAD.onDestroy();
        super.onDestroy();
    }
}
