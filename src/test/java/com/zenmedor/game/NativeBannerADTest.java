/*
 * Exercises NativeBannerAD inside ZenmedorUnity. Each test starts the activity, sets the creative
 * type the ad loader serves, shows or hides banners and lets the main looper run. It then inspects
 * the container, the first child of the content view. Requests, destruction and analytics events
 * are read from the loader's, the ad's and MobclickAgent's log tags. ZenmedorUnity's OnShowResult
 * lines give each show's outcome.
 */
package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The native banner as ZenmedorUnity shows it, on the default 320 x 470 px screen at density 1;
 * the tests play the ad service's and the user's part through the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerADTest {
    /**
     * Saved so restoreAdService can put back the loader's default creative type after each test.
     */
    private static final int CREATIVE_TYPE = NativeAdLoader.creativeType;
    private ActivityController<ZenmedorUnity> controller;
    private ZenmedorUnity game;

    @After
    public void restoreAdService() {
        NativeAdLoader.creativeType = CREATIVE_TYPE;
    }

    @Test
    public void bannerShowsAtStart() {
        start();

        ViewGroup container = container();
        NativeView adView = (NativeView) container.getChildAt(0);
        RelativeLayout.LayoutParams closeLayout = (RelativeLayout.LayoutParams) container.getChildAt(1).getLayoutParams();
        // Child 0 is the ad view and child 1 the close button, which is aligned to the ad's top
        // through the native_ad_view id.
        assertEquals(2, container.getChildCount());
        assertEquals(R.id.native_ad_view, closeLayout.getRules()[RelativeLayout.ALIGN_TOP]);
        // Position 1 from onCreate places the ad at the parent's bottom.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("[OnShowResult: true]", TestLogs.messages("ZenmedorUnity", "OnShowResult"));
        // adType 0 sends no creative-type filter, logged as null.
        assertEquals("loadAd banner_ad_id, creative types null", ShadowLog.getLogsForTag("NativeAdLoader").get(0).msg);
        String events = TestLogs.messages("MobclickAgent", "");
        assertTrue(events, events.contains("onEvent AD_LOADED {adType=Banner") && events.contains("adStyle=onAdImpression"));
    }

    @Test
    public void sizeAndViewFollowCreativeType() {
        start();
        // On the 320 px wide portrait screen, creative types 1 and 101 get 320 x 50, types 2 and 3
        // get 320 x 180, type 6 gets 320 x 225, and type 8 gets 320 x 150.
        assertSize(320, 50, show(0, 1));
        assertSize(320, 50, show(0, 101));
        assertSize(320, 180, show(0, 2));
        // The view for creative type 2 has no title view; NativeViewFactory leaves the title unset
        // when the layout lacks one.
        assertNull(show(0, 2).findViewById(R.id.ad_title));
        assertSize(320, 225, show(0, 6));
        assertSize(320, 180, show(3, 3));
        // Type 8's view fills its third image slot, so the served ad carries at least three
        // images.
        assertNotNull(((ImageView) show(0, 8).findViewById(R.id.ad_image_3)).getDrawable());
        assertSize(320, 150, show(0, 8));
        // From here the banner is laid out for landscape, and the same creative types get other
        // sizes, such as 112 x 17 for type 7.
        Config.isPortrait = false;
        assertSize(112, 17, show(0, 7));
        assertSize(192, 153, show(0, 3));

        // Creative type 4 has no view here, so nothing is added and OnShowResult reports false.
        show(0, 4);
        assertEquals(0, container().getChildCount());
        assertTrue(TestLogs.messages("ZenmedorUnity", "OnShowResult").endsWith("OnShowResult: false]"));
    }

    @Test
    public void adTypeSetsTheRequestFilterAndAdTypeOneDimsTheGame() {
        start();
        // adType 1 adds a dimming view with a click listener as child 0 and puts the ad at child
        // 1.
        show(1, 1);
        View dim = container().getChildAt(0);
        show(2, 1);
        show(5, 1);

        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("NativeAdLoader");
        // Request 0 is the start's unfiltered load; requests 1, 2 and 3 belong to adTypes 1, 2 and
        // 5, each with its own creative-type filter.
        assertEquals("loadAd banner_ad_id, creative types [901, 903, 904, 909]", requests.get(1).msg);
        assertEquals("loadAd banner_ad_id, creative types [905, 913, 914]", requests.get(2).msg);
        assertEquals("loadAd banner_ad_id, creative types [901, 903, 909]", requests.get(3).msg);
        assertFalse(dim instanceof NativeView);
        assertTrue(dim.hasOnClickListeners());
        // After adType 5 is shown, child 0 is the ad again, so hiding removed adType 1's dimming
        // view.
        assertTrue(container().getChildAt(0) instanceof NativeView);
    }

    @Test
    public void failedLoadAndLateAdReportFalse() {
        // An empty ad id makes the load fail with error code 1, logged as AD_LOAD_FAIL, and no
        // view is added.
        Config.AD_BANNER_ID = "";
        start();
        assertTrue(TestLogs.messages("MobclickAgent", "").contains("onEvent AD_LOAD_FAIL {adType=Banner, adId=, adStyle=onAdFailed, errorCode=1}"));
        assertEquals(0, container().getChildCount());
        assertFalse(game.nativeBannerAD.IsShowing());

        Config.AD_BANNER_ID = "banner_ad_id";
        // Only create runs here, then the banner is hidden before the looper delivers the ad. The
        // late ad is destroyed instead of shown, which gives the second false.
        game = Robolectric.buildActivity(ZenmedorUnity.class).create().get();
        game.nativeBannerAD.HideNativeAd();
        shadowOf(getMainLooper()).idle();
        assertEquals("destroy Ad banner_ad_id", ShadowLog.getLogsForTag("NativeAd").get(0).msg);
        assertEquals(0, container().getChildCount());
        assertEquals("[OnShowResult: false, OnShowResult: false]", TestLogs.messages("ZenmedorUnity", "OnShowResult"));
    }

    @Test
    public void closeButtonRetriesUntilABannerWasClicked() {
        start();
        // Clicking the close button before any banner click sets the clicked flag and reloads,
        // giving the second request and second true. After that, the new close button gets no
        // click listener.
        container().getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(game.GetClickBanner());
        assertEquals(2, ShadowLog.getLogsForTag("NativeAdLoader").size());
        assertEquals("[OnShowResult: true, OnShowResult: true]", TestLogs.messages("ZenmedorUnity", "OnShowResult"));
        assertFalse(container().getChildAt(1).hasOnClickListeners());
    }

    @Test
    public void adClickRetriesAndDislikeHides() {
        start();
        // A click on the ad view sets the clicked flag, logs AD_CLICK and reloads, so a fresh ad
        // and close button fill the container.
        container().getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(game.GetClickBanner());
        assertEquals(2, ShadowLog.getLogsForTag("NativeAdLoader").size());
        assertTrue(TestLogs.messages("MobclickAgent", "").contains("onEvent AD_CLICK {adType=Banner"));
        assertEquals(2, container().getChildCount());

        ((NativeView) container().getChildAt(0)).getNativeAd().dislikeAd();
        // After dislikeAd, both children are removed and the banner reports that it is not
        // showing.
        assertEquals(0, container().getChildCount());
        assertFalse(game.nativeBannerAD.IsShowing());
    }

    @Test
    public void showingBannerKeepsItsPlaceUntilMovedHiddenOrDestroyed() {
        start();
        NativeBannerAD banner = game.nativeBannerAD;
        // ShowNativeAd while a banner is showing sends no new request, so the request count stays
        // at one.
        banner.ShowNativeAd(1, 0, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("NativeAdLoader").size());
        assertTrue(banner.IsShowing());

        View adView = container().getChildAt(0);
        // updatePos(0) moves the shown view to the top and clears its bottom rule, while its 320 x
        // 50 size is kept.
        banner.updatePos(0);
        RelativeLayout.LayoutParams moved = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, moved.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, moved.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertSize(320, 50, adView);

        banner.HideNativeAd();
        assertFalse(banner.IsShowing());
        // Read right after hiding, ClosedTime lies in [0, 5000).
        assertTrue(banner.ClosedTime() >= 0 && banner.ClosedTime() < 5000);

        ViewGroup container = container();
        // Destroying the activity detaches the container from the content view.
        controller.pause().stop().destroy();
        assertNull(container.getParent());
    }

    private void start() {
        controller = Robolectric.buildActivity(ZenmedorUnity.class).setup();
        game = controller.get();
        // idle delivers the first banner's load result that setup left on the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Shows a banner of the given adType at the bottom, served as the given creative type, and
     * returns its ad view.
     */
    private View show(int adType, int creativeType) {
        NativeAdLoader.creativeType = creativeType;
        // Hiding first clears the previous banner, so the container holds only the new one at the
        // indices read below.
        game.nativeBannerAD.HideNativeAd();
        game.showBanner(adType, 1, game);
        shadowOf(getMainLooper()).idle();
        // adType 1 puts its dimming view at child 0, so that type's ad view is child 1.
        return container().getChildAt(adType == 1 ? 1 : 0);
    }

    private ViewGroup container() {
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertSize(int width, int height, View adView) {
        assertEquals(width, adView.getLayoutParams().width);
        assertEquals(height, adView.getLayoutParams().height);
    }
}
