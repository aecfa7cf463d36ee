/*
 * Tests SplashActivity, the launcher screen. Its background and load orientation follow
 * Config.isPortrait. It starts ZenmedorUnity once and finishes, after a failed load or after the
 * ad's display time. The timed start waits for window focus, and a stopped splash starts nothing
 * until it restarts. SplashView.displayTime is changed through its static field and restored after
 * each test.
 */
package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.huawei.hms.ads.splash.SplashView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Saved so restoreDisplayTime can undo the 60000 ms value set in
     * timeoutStartsGameOnlyWithWindowFocus.
     */
    private static final long DISPLAY_TIME = SplashView.displayTime;

    @After
    public void restoreDisplayTime() {
        SplashView.displayTime = DISPLAY_TIME;
    }

    @Test
    public void sloganAndLoadFollowOrientation() {
        SplashView portrait = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.splash_ad_view);
        // Switches to landscape for the second splash. Portrait logs orientation 1 with
        // default_slogan, and landscape logs orientation 0 with default_slogan_landscape.
        Config.isPortrait = false;
        SplashView landscape = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.splash_ad_view);

        assertEquals(R.drawable.default_slogan, shadowOf(portrait.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.default_slogan_landscape, shadowOf(landscape.getBackground()).getCreatedFromResId());
        assertEquals("load testq6zq98hecj, orientation 1", ShadowLog.getLogsForTag("SplashView").get(0).msg);
        assertEquals("load testq6zq98hecj, orientation 0", ShadowLog.getLogsForTag("SplashView").get(1).msg);
    }

    @Test
    public void failedLoadStartsGameOnceAndFinishes() {
        // An empty splash ad id makes the load fail and logs AD_LOAD_FAIL; the test also gives
        // window focus and advances 11 seconds.
        Config.AD_OPEN_ID = "";
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.windowFocusChanged(true);
        Activity splash = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertTrue(TestLogs.messages("MobclickAgent", "").contains("onEvent AD_LOAD_FAIL"));
        assertEquals(ZenmedorUnity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second getNextStartedActivity returning null shows the game was started only once in
        // those 11 seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void timeoutStartsGameOnlyWithWindowFocus() {
        // With a 60 second display time, only the 10 second timeout can start the game. It does so
        // for the focused splash but not for the unfocused one.
        SplashView.displayTime = 60000;
        Activity unfocused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(unfocused).getNextStartedActivity());

        ActivityController<SplashActivity> focused = Robolectric.buildActivity(SplashActivity.class).setup();
        focused.windowFocusChanged(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ZenmedorUnity.class.getName(), shadowOf(focused.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stoppedSplashStartsNothingUntilRestart() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped before the display time ends, the splash still loads and shows the ad, but
        // starts nothing while stopped.
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DISPLAY_TIME));

        String events = TestLogs.messages("MobclickAgent", "");
        assertTrue(events.contains("onEvent AD_LOADED") && events.contains("onEvent AD_SHOW"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // restart alone, with no further idling, starts the game and finishes the splash.
        controller.restart();
        assertEquals(ZenmedorUnity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
