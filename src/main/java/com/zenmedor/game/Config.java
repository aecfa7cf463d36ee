package com.zenmedor.game;

/**
 * Settings from the manifest's meta-data, filled by MyApplication before any activity runs.
 */
public class Config {
    public static String channel;
    public static String appid;
    public static String appKey;
    public static String AD_OPEN_ID;
    public static String AD_BANNER_ID;
    public static String AD_Interstitial_ID;
    public static String AD_RewardedVideo_ID;
    public static boolean isDebug;
    public static boolean isPortrait;
}
