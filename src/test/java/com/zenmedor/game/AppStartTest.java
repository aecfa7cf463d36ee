/*
 * Runs the launch path end to end. SplashActivity is set up and the main looper is advanced by
 * SplashView.displayTime. The intent the splash started then builds ZenmedorUnity, and its sign-in
 * and first banner results are read back from its log.
 */
package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.ads.splash.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as Android would: the manifest's application, the launcher activity, then the
 * activity it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsToGameScreenWithSignInAndBanner() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing by the display time lets the shown splash ad run out, after which the splash
        // starts the game and finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashView.displayTime));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZenmedorUnity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(ZenmedorUnity.class, next).setup();
        // idle runs work still posted to the main looper, such as the banner's load result, before
        // the logs are checked.
        shadowOf(getMainLooper()).idle();

        assertEquals("[OnLogined: openid=player_open_id, og=, code=player_authorization_code]", TestLogs.messages("ZenmedorUnity", "OnLogined"));
        assertEquals("[OnShowResult: true]", TestLogs.messages("ZenmedorUnity", "OnShowResult"));
    }
}
