/*
 * Drives sign-in with the Huawei account and games services for an activity held only through a
 * weak reference. initSDK must run first: init initializes the games client, retrying until it
 * succeeds, then sets hasInit, shows the floating buoy and starts the update check. Login waits
 * for hasInit and then tries a silent sign-in. If that sign-in fails, it falls back to the
 * interactive sign-in screen, whose result arrives through onActivityResult. Both paths end in
 * getGamePlayer, which reports success or failure through the LoginResult callback.
 */
package com.zenmedor.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class LoginSDK {

    /**
     * Held weakly so this object does not keep a finished activity alive; getActivity can
     * therefore return null once the activity is gone.
     */
    private WeakReference<Activity> mActivityWeakReference;
    /**
     * Request code for the interactive sign-in activity; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int SIGN_IN_INTENT = 90783498;
    private LoginResult loginResult;
    private Callback callback;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds
     * LoginSDK; the init and login retries run there.
     */
    private Handler handler = new Handler();
    private static final String TAG = "bth_login";

    /**
     * Posted by Login while init has not finished; it always retries with type 0, the silent
     * sign-in path.
     */
    private Runnable tryLogin = new Runnable() {
        @Override
        public void run() {
            Login(0);
        }
    };

    /**
     * Posted after a failed init (other than status 7002), so init keeps retrying every 500 ms
     * with no upper limit.
     */
    private Runnable initRunable = new Runnable() {
        @Override
        public void run() {
            init();
        }
    };

    /**
     * Set only in init's success listener; Login, onResume and onPause all wait on it.
     */
    private boolean hasInit;

    public LoginSDK(Activity activity ,LoginResult result)
    {
        mActivityWeakReference = new WeakReference<>(activity);
        loginResult = result;
        callback = new Callback();
    }

    /**
     * Results are delivered from the SDK task listeners; the methods shown here never call
     * GuestLogin.
     */
    public interface LoginResult
    {
        void GuestLogin();
        /**
         * As called from OnLoginSuccess, openid is the account open ID, og is always an empty
         * string and code is the authorization code.
         */
        void OnLogined(String openid, String og, String code);
        void OnLoginFail(int code,String msg);
    }

    public void initSDK() {
        init();
    }

    private Activity getActivity(){
        return mActivityWeakReference.get();
    }

    /**
     * The buoy float window is shown and hidden only after init has succeeded, because the games
     * client is not ready before then.
     */
    public void onResume() {
        if (hasInit) {
            Games.getBuoyClient(getActivity()).showFloatWindow();
        }
    }

    public void onPause() {
        if (hasInit) {
            Games.getBuoyClient(getActivity()).hideFloatWindow();
        }
    }


    /**
     * Once initialized, only type 0 starts a sign-in; any other type does nothing.
     */
    public void Login(int type) {
        if (this.hasInit) {
            if (type == 0) {
                this.silentSignIn();
            }
        } else {
            // Not initialized yet: retry the login a second later
            this.handler.removeCallbacks(this.tryLogin);
            // The removeCallbacks just before keeps at most one retry pending, so repeated calls
            // before init finishes collapse into a single delayed Login(0).
            this.handler.postDelayed(this.tryLogin, 1000L);
        }
    }

    /**
     * Writes the log only when Config.isDebug is true; MyApplication reads that flag from the
     * manifest meta-data.
     */
    private static void showLog(String logstring) {
        if(Config.isDebug)
        {
            Log.i(TAG, logstring);
        }
    }

    /**
     * Requests an authorization code and the ID; the code returned here is what OnLoginSuccess
     * passes to OnLogined.
     */
    private AccountAuthParams getHuaweiIdParams(){
        AccountAuthParamsHelper helper = new AccountAuthParamsHelper();
        helper.setAuthorizationCode().setId();
        return helper.createParams();
    }

    /**
     * First login attempt, which needs no UI; a successful account goes straight on to
     * getGamePlayer.
     */
    private void silentSignIn(){
        AccountAuthManager.getService(getActivity() , getHuaweiIdParams()).silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                getGamePlayer(authAccount);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An ApiException from silent sign-in leads to the interactive sign-in screen; its
                // result comes back through onActivityResult with SIGN_IN_INTENT.
                if (e instanceof ApiException) {
                    Intent intent = AccountAuthManager.getService(getActivity(), getHuaweiIdParams()).getSignInIntent();
                    getActivity().startActivityForResult(intent, SIGN_IN_INTENT);
                } else {
                    // Any other exception is reported at once with the fixed code -10000000, and
                    // no sign-in screen is shown.
                    loginResult.OnLoginFail(-10000000, e.getMessage());
                }
            }
        });
    }

    /**
     * The host activity must forward its onActivityResult here, or the interactive sign-in never
     * completes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (SIGN_IN_INTENT == requestCode) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                Log.i(TAG, "isSuccessful");
                getGamePlayer(authAccountTask.getResult());
            } else {
                Log.i(TAG, "OnLoginFail");
                // A failed task is assumed to carry an ApiException, whose status code and message
                // go to OnLoginFail.
                ApiException apiException = (ApiException) authAccountTask.getException();
                loginResult.OnLoginFail(apiException.getStatusCode(), apiException.getMessage());
            }
        }
    }

    /**
     * The Player result is not read; a successful player fetch is what confirms the login, and the
     * earlier AuthAccount supplies the data that gets reported.
     */
    public void getGamePlayer(final AuthAccount authAccount){
        Games.getPlayersClient(getActivity()).getGamePlayer()
            .addOnSuccessListener(new OnSuccessListener<Player>() {
                @Override
                public void onSuccess(Player player) {
                    OnLoginSuccess(authAccount);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // -20000000 is the code reported for errors that are not ApiException; an
                    // ApiException reports its own status code instead.
                    int ret = -20000000;
                    if (e instanceof ApiException) {
                        ret = ((ApiException) e).getStatusCode();
                    }
                    loginResult.OnLoginFail(ret, e.getMessage());
                    Log.i(TAG, String.valueOf(e.getMessage()));
                }
            });
    }

    private void OnLoginSuccess(AuthAccount authAccount){
        loginResult.OnLogined(authAccount.getOpenId(),"",authAccount.getAuthorizationCode());
    }

    /**
     * Must succeed before any login or buoy call. A success sets hasInit, shows the buoy and
     * checks for updates. A failure either asks the user to retry or schedules another attempt.
     */
    private void init()
    {
        final  Activity mactivity = this.getActivity();
        // The default game auth parameters are used here; sign-in itself later uses the separate
        // parameters from getHuaweiIdParams.
        AccountAuthParams option = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient josAppsClient = JosApps.getJosAppsClient(mactivity);
        ResourceLoaderUtil.setmContext(mactivity);

        josAppsClient.init(new AppParams(option, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // When the anti-addiction callback asks to exit, the whole process is ended rather
                // than just the activity.
                System.exit(0);
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "onSuccess");
                hasInit = true;
                Games.getBuoyClient(mactivity).showFloatWindow();
                checkUpdate();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    // Status 7002 is logged as a network error and gets a dialog that cannot be
                    // cancelled; only its retry button calls init again.
                    if (((ApiException) e).getStatusCode() == 7002) {
                        Log.i(TAG, "Network error");
                        new AlertDialog.Builder(getActivity())
                            .setMessage("网络异常")
                            .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    init();
                                }
                            })
                            .setCancelable(false).show();
                    } else {
                        Log.i(TAG, "Init Error!", e);
                        // Other init failures retry on their own after 500 ms through initRunable.
                        handler.postDelayed(initRunable, 500L);
                    }
                }else {
                    Log.i(TAG, "Init Error!", e);
                    handler.postDelayed(initRunable, 500L);
                }
            }
        });
    }

    /**
     * The result arrives asynchronously in the inner Callback class.
     */
    public void checkUpdate() {
        Log.i(TAG, "checkUpdate");
        AppUpdateClient client = JosApps.getAppUpdateClient(getActivity());
        client.checkAppUpdate(getActivity(),callback);
    }

    /**
     * Only onUpdateInfo acts; the store error and market install callbacks are left empty.
     */
    private class Callback implements CheckUpdateCallBack {
        public Callback() {
        }

        public void onMarketInstallInfo(Intent intent) {
        }

        public void onMarketStoreError(int errorCode) {
        }

        public void onUpdateStoreError(int errorCode) {
        }

        /**
         * Reads the status and failure extras for logging only. It then acts on two things: an
         * attached upgrade info, which opens the update dialog, and the forced-update-cancel flag.
         */
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                Log.i(TAG, "check update status is:" + intent.getIntExtra("status", -99));
                int rst = intent.getIntExtra("failcause", -99);
                String rstString = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i(TAG, "rtnCode = " + rst + "rtnMessage = " + rstString);
                // The dialog is shown only when the extra really is an ApkUpgradeInfo and the
                // activity still exists.
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
                        client.showUpdateDialog(activity, (ApkUpgradeInfo)info, false);
                    }
                    Log.i(TAG, "check update success and there is a new update");
                }
                Log.i(TAG, "check update isExit=" + isExit);
                // A cancelled forced update ends the process.
                if (isExit) {
                    System.exit(0);
                }
            }

        }
    }
}
