package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Stand-in for the HMS update SDK's upgrade info (not served by any reachable registry).
 */
public class ApkUpgradeInfo implements Serializable {
}
