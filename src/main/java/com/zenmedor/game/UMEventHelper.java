/*
 * Reports ad lifecycle events to Umeng analytics. AddEvent logs the fields, then sends one event
 * whose ID is the EventType name. The ad ID, ADType name, ADStyle name and error code go with it
 * as string attributes.
 */
package com.zenmedor.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UMEventHelper {
    private static final String TAG = "ZenmedorUnity";

    /**
     * Any exception is caught and ignored, so reporting never fails the caller. For example, a
     * null enum argument throws inside the log call, and then nothing is logged or sent.
     */
    public static void AddEvent(Context _context,String _adid, EventType _eventType, ADType _adtype, ADStyle _adstyle, String _errorcode) {
        try{
            Log.i(TAG, "adId = "+_adid+",eventType = "+_eventType.name()+",adType = "+_adtype.name()+",adStyle = "+_adstyle.name()+",errorCode = "+_errorcode);

            HashMap<String, String> _event = new HashMap<String,String>();
            _event.put("adId", _adid);
            _event.put("adType",_adtype.name());
            _event.put("adStyle",_adstyle.name());
            _event.put("errorCode",_errorcode);

            // The event ID is the constant's name, such as AD_LOAD_FAIL, so renaming a constant
            // changes the reported ID.
            MobclickAgent.onEvent(_context, _eventType.name(), _event);
        }catch(Exception e){
        }
    }

    public enum EventType {
        /**
         * 广告加载成功
         */
        AD_LOADED,
        /**
         * 广告加载失败
         */
        AD_LOAD_FAIL,
        /**
         * 广告展示
         */
        AD_SHOW,
        /**
         * 广告点击
         */
        AD_CLICK,
        /**
         *下载
         */
        AD_APP_DOWNLOAD,
        /**
         * 程序启动
         */
        UNITY_START,
        /**
         * 网络错误
         */
        NETE_WORK_ERROR,
    }

    /**
     * The constant names are sent verbatim as the adType attribute.
     */
    public enum ADType{
        Banner,
        Inter,
        Reward,
        Open,
        Native,
    }

    /**
     * The constant names are sent verbatim as the adStyle attribute and mirror ad listener
     * callback names.
     */
    public enum ADStyle{
        onRewarded,
        onRewardAdClosed,
        onRewardAdFailedToShow,
        onRewardAdOpened,
        onRewardAdFailedToLoad,
        onRewardedLoaded,
        onAdLoaded,
        onAdClicked,
        onAdFailed,
        onAdOpened,
        onAdClosed,
        onNativeAdLoaded,
        onAdImpression,
        onAdDismissed,
        onAdFailedToLoad,
    }

}
