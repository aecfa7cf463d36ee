/*
 * Checks that application start copies the manifest meta-data into the static Config fields. It
 * also checks that running Application.onCreate again after keys are removed leaves the missing
 * string null and the missing boolean false, while other keys keep their values.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestMetaDataLandsInConfigAtStart() {
        assertEquals("huawei", Config.channel);
        assertEquals("app_id", Config.appid);
        assertEquals("app_key", Config.appKey);
        assertEquals("testq6zq98hecj", Config.AD_OPEN_ID);
        assertEquals("banner_ad_id", Config.AD_BANNER_ID);
        assertEquals("interstitial_ad_id", Config.AD_Interstitial_ID);
        assertEquals("rewarded_video_ad_id", Config.AD_RewardedVideo_ID);
        assertTrue(Config.isDebug);
        assertTrue(Config.isPortrait);
    }

    @Test
    public void missingKeysGiveNullAndFalse() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the meta-data bundle held by the shadow package manager, so the next onCreate
        // reads the changed bundle.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // These key names, spelt as here, feed AD_BANNER_ID and isDebug. A missing key gives null
        // for a string and false for a boolean.
        metaData.remove("AD_BANNERID");
        metaData.remove("AD_DEGUG");

        app.onCreate();

        assertNull(Config.AD_BANNER_ID);
        assertFalse(Config.isDebug);
        assertEquals("testq6zq98hecj", Config.AD_OPEN_ID);
    }
}
