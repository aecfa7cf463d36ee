/*
 * Drives LoginSDK through ZenmedorUnity. Failures are switched on and off through static fields on
 * the HMS client classes, before or between calls. Outcomes are read from ZenmedorUnity's log
 * lines, the clients' own log tags, the shown dialogs and BuoyClient.floatWindowShown.
 * restoreServices puts every such field back after each test, so one test's failure settings do
 * not reach the next.
 */
package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Sign-in and the update check as ZenmedorUnity drives LoginSDK; the tests play the services'
 * and the user's part through the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSDKTest {
    /**
     * Captured when the class loads, so restoreServices can put back the account that the
     * no-account test replaces with null.
     */
    private static final AuthAccount ACCOUNT = AccountAuthService.signedInAccount;

    /**
     * Runs after every test, passed or failed; any new static setting a test changes needs
     * resetting here as well.
     */
    @After
    public void restoreServices() {
        JosAppsClient.initFailure = null;
        AccountAuthService.signedInAccount = ACCOUNT;
        AccountAuthService.silentSignInFailure = null;
        PlayersClient.playerFailure = null;
        BuoyClient.floatWindowShown = false;
        AppUpdateClient.upgradeInfo = null;
    }

    @Test
    public void startSignsInAndBuoyFollowsPauseAndResume() {
        // setup runs create, start and resume, so init, sign-in, the buoy and the update check
        // have all happened before the first assertion.
        ActivityController<ZenmedorUnity> controller = Robolectric.buildActivity(ZenmedorUnity.class).setup();

        assertEquals("[OnLogined: openid=player_open_id, og=, code=player_authorization_code]", TestLogs.messages("ZenmedorUnity", "OnLogin"));
        assertTrue(BuoyClient.floatWindowShown);
        // This only checks that the update client logged something; with upgradeInfo null, no
        // dialog may appear.
        assertFalse(ShadowLog.getLogsForTag("AppUpdateClient").isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // pause hides the buoy and resume shows it again, through ZenmedorUnity passing both
        // events to LoginSDK.
        controller.pause();
        assertFalse(BuoyClient.floatWindowShown);
        controller.resume();
        assertTrue(BuoyClient.floatWindowShown);

        controller.get().loginSDK.Login(1);
        // The count covers the whole test, start included, so the start's sign-in and this
        // Login(1) together log exactly once under AccountAuthService.
        assertEquals(1, ShadowLog.getLogsForTag("AccountAuthService").size());
    }

    @Test
    public void networkErrorAtInitShowsDialogWhoseButtonRetries() {
        // An ApiException with status 7002 at init opens a non-cancelable dialog instead of the
        // timed retry that the next test shows for other failures.
        JosAppsClient.initFailure = new ApiException(7002, "network error");
        Robolectric.buildActivity(ZenmedorUnity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(BuoyClient.floatWindowShown);

        // Cleared before the click, so the init retried by the dialog's negative button succeeds
        // and the buoy appears.
        JosAppsClient.initFailure = null;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(BuoyClient.floatWindowShown);
    }

    @Test
    public void otherInitFailuresRetryEvery500msAndLoginWaitsForInit() {
        // Other failures, ApiException or not, are retried every 500 ms. The attempt at setup plus
        // one per 500 ms gives the counts 2 and then 3.
        JosAppsClient.initFailure = new ApiException(907135000, "service busy");
        Robolectric.buildActivity(ZenmedorUnity.class).setup();
        JosAppsClient.initFailure = new IllegalStateException("not connected");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, ShadowLog.getLogsForTag("JosAppsClient").size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, ShadowLog.getLogsForTag("JosAppsClient").size());
        // No login callback arrives while init keeps failing, because sign-in waits for a
        // successful init.
        assertEquals("[]", TestLogs.messages("ZenmedorUnity", "OnLogin"));

        JosAppsClient.initFailure = null;
        // After the failure is cleared, the next retry, logged fourth, succeeds and the waiting
        // Login(0) completes. A full 1000 ms adds no fifth attempt, so retries stop once init
        // succeeds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(4, ShadowLog.getLogsForTag("JosAppsClient").size());
        assertEquals("[OnLogined: openid=player_open_id, og=, code=player_authorization_code]", TestLogs.messages("ZenmedorUnity", "OnLogin"));
    }

    @Test
    public void withoutAccountTheSignInScreenAnswersThroughOnActivityResult() {
        // With no signed-in account, silent sign-in gives way to a sign-in activity started for
        // result with request code 90783498.
        AccountAuthService.signedInAccount = null;
        ZenmedorUnity game = Robolectric.buildActivity(ZenmedorUnity.class).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(90783498, signIn.requestCode);

        // The cancelled result reports code 2012. The next line's result for request code 1 is
        // ignored, so only one callback appears.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        game.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("openId", "other"));
        assertEquals("[OnLoginFail: code=2012, msg=sign-in cancelled]", TestLogs.messages("ZenmedorUnity", "OnLogin"));

        game.loginSDK.Login(0);
        signIn = shadowOf(game).getNextStartedActivityForResult();
        // An OK result's openId and authorizationCode extras come back as openid and code in
        // OnLogined.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("openId", "new_player").putExtra("authorizationCode", "new_code"));
        assertEquals("[OnLoginFail: code=2012, msg=sign-in cancelled, OnLogined: openid=new_player, og=, code=new_code]", TestLogs.messages("ZenmedorUnity", "OnLogin"));
    }

    @Test
    public void signInAndPlayerFailuresReportTheirCodes() {
        // A silent sign-in failure that is not an ApiException reports -10000000 with its message;
        // setup's Login(0) hits it.
        AccountAuthService.silentSignInFailure = new IllegalStateException("no connection");
        ZenmedorUnity game = Robolectric.buildActivity(ZenmedorUnity.class).setup().get();
        AccountAuthService.silentSignInFailure = null;
        // Player failures report an ApiException's own status code, and -20000000 for any other
        // exception; each Login(0) here gives one callback, in order.
        PlayersClient.playerFailure = new ApiException(7218, "player not found");
        game.loginSDK.Login(0);
        PlayersClient.playerFailure = new IllegalStateException("timeout");
        game.loginSDK.Login(0);

        assertEquals("[OnLoginFail: code=-10000000, msg=no connection, OnLoginFail: code=7218, msg=player not found, "
                + "OnLoginFail: code=-20000000, msg=timeout]", TestLogs.messages("ZenmedorUnity", "OnLogin"));
    }

    @Test
    public void updateInfoShowsTheUpdateDialog() {
        // A non-null upgrade info during start makes the update dialog show.
        AppUpdateClient.upgradeInfo = new ApkUpgradeInfo();
        Robolectric.buildActivity(ZenmedorUnity.class).setup();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
