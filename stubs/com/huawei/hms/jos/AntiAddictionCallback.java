package com.huawei.hms.jos;

/**
 * Stand-in for the HMS game anti-addiction callback (not served by any reachable registry). The
 * stand-in service never asks the game to exit.
 */
public interface AntiAddictionCallback {
    void onExit();
}
