/*
 * An Application subclass that, on creation, copies the manifest meta-data values for channel, ad
 * IDs, the debug flag and orientation into the static Config fields, then initializes Huawei
 * analytics and registers the application with Huawei Mobile Services.
 */
package com.zenmedor.game;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class MyApplication extends Application {
    private static final String TAG = "bth_app";
    @Override
    public void onCreate() {
        super.onCreate();

        //解析清单文件中的参数
        parseBuildConfig();
        //使用华为统计功能必须要先初始化的函数
        HiAnalytics.getInstance(this);
        //使用华为帐号认证服务必须要先初始化的函数
        HuaweiMobileServicesUtil.setApplication(this);
    }

    /**
     * Any exception is caught and logged. For example, a missing meta-data bundle throws a
     * null-pointer exception on the first read, leaving every Config field at its old value. A
     * missing string key stores null, and a missing boolean key stores false.
     */
    private void parseBuildConfig() {
        ApplicationInfo info;
        try {
            info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            Config.channel = info.metaData.getString("channel");
            Config.appid = info.metaData.getString("AD_APPID"); //广告APPID
            Config.appKey = info.metaData.getString("AD_KEY"); //广告KEY
            Config.AD_OPEN_ID = info.metaData.getString("AD_OPENID");//开屏广告ID
            Config.AD_BANNER_ID = info.metaData.getString("AD_BANNERID");//横幅广告ID
            Config.AD_Interstitial_ID = info.metaData.getString("AD_INSERTID");//插屏广告ID
            Config.AD_RewardedVideo_ID = info.metaData.getString("AD_VIDEOID");//激励视频广告ID
            // The key is read exactly as "AD_DEGUG". This flag gates LoginSDK's debug logging.
            Config.isDebug = info.metaData.getBoolean("AD_DEGUG");
            Config.isPortrait = info.metaData.getBoolean("screenOrientation");
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }

}
