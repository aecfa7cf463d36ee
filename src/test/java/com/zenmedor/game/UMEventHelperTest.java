/*
 * Checks that UMEventHelper.AddEvent sends one analytics event named after its EventType. The
 * event carries the ad id, ad type, ad style and error code as parameters and is read back from
 * the MobclickAgent log tag. A null ADType sends nothing and throws nothing.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMEventHelperTest {

    @Test
    public void sendsOneEventNamedAfterItsType() {
        UMEventHelper.AddEvent(RuntimeEnvironment.getApplication(), "ad_1", UMEventHelper.EventType.AD_CLICK,
                UMEventHelper.ADType.Reward, UMEventHelper.ADStyle.onRewarded, "7");

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("MobclickAgent");
        assertEquals(1, events.size());
        String event = events.get(0).msg;
        assertTrue(event, event.startsWith("onEvent AD_CLICK {"));
        assertTrue(event, event.contains("adId=ad_1") && event.contains("adType=Reward")
                && event.contains("adStyle=onRewarded") && event.contains("errorCode=7"));
    }

    @Test
    public void nullEnumIsSwallowedAndSendsNothing() {
        // A null ADType is caught inside AddEvent, so the call returns normally and no event is
        // logged.
        UMEventHelper.AddEvent(RuntimeEnvironment.getApplication(), "ad_1", UMEventHelper.EventType.AD_SHOW,
                null, UMEventHelper.ADStyle.onAdClosed, "0");

        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
    }
}
