/*
 * Shows a splash ad at launch, then moves on to the ZenmedorUnity activity. onCreate calls loadAd,
 * which starts the ad load and arms a 10-second timeout message. The ad listener, the timeout
 * handler and onRestart all lead to jump, and the hasPaused flag lets only the first of these
 * start the next screen. onStop cancels the timeout and blocks jumping until the activity returns.
 */
package com.zenmedor.game;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

public class SplashActivity extends AppCompatActivity {
    SplashView splashView;
    private static final int AD_TIMEOUT = 10000;
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Works as an "already left or hidden" flag. jump sets it once it fires, and so does onStop.
     * Only onRestart clears it.
     */
    private boolean hasPaused = false;

    private static final String AD_ID = "testq6zq98hecj";
    /**
     * Runs when the timeout message arrives. If the window has no focus, it returns without
     * jumping, so a timeout that lands then does nothing.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!SplashActivity.this.hasWindowFocus()) {
                return false;
            }
            jump();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashView = findViewById(R.id.splash_ad_view);

        loadAd();
    }

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        // onAdLoaded only reports the event. The splash is left when loading fails or when the
        // shown ad is dismissed.
        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                UMEventHelper.AddEvent(SplashActivity.this, Config.AD_OPEN_ID, UMEventHelper.EventType.AD_LOADED, UMEventHelper.ADType.Open,
                        UMEventHelper.ADStyle.onAdLoaded, String.valueOf(99));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                UMEventHelper.AddEvent(SplashActivity.this, Config.AD_OPEN_ID, UMEventHelper.EventType.AD_LOAD_FAIL, UMEventHelper.ADType.Open,
                        UMEventHelper.ADStyle.onAdFailedToLoad, String.valueOf(errorCode));
                jump();
            }

            @Override
            public void onAdDismissed() {
                UMEventHelper.AddEvent(SplashActivity.this, Config.AD_OPEN_ID, UMEventHelper.EventType.AD_SHOW, UMEventHelper.ADType.Open,
                        UMEventHelper.ADStyle.onAdDismissed, String.valueOf(99));
                jump();
            }
        };


        // The orientation and slogan drawable follow Config.isPortrait. Both branches use the same
        // placement ID.
        int orientation;
        String ad_place_id;
        if (Config.isPortrait) {
            splashView.setSloganResId(R.drawable.default_slogan);
            ad_place_id = Config.AD_OPEN_ID;
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            splashView.setSloganResId(R.drawable.default_slogan_landscape);
            ad_place_id = Config.AD_OPEN_ID;
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        splashView.setAudioFocusType(1);
        splashView.load(ad_place_id, orientation, adParam, listener);
        // Any earlier timeout is cleared first so only one is ever pending. If no callback leaves
        // the splash within 10000 ms, the handler calls jump.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void jump() {
        // Repeated triggers, such as a dismissal after the timeout already fired, start
        // ZenmedorUnity and finish the splash only once.
        if (!hasPaused) {
            hasPaused = true;
            startActivity(new Intent(SplashActivity.this, ZenmedorUnity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Drops the pending timeout and sets hasPaused, so nothing jumps while the activity is not
        // visible.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first so jump can proceed. Returning to the splash therefore goes
        // straight to the game screen.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
