/*
 * Holds remaining and used package data as ints, mapped by fastjson to keys prefixed with package.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PackageData {
    @JSONField(name = "packageRemainingData")
    public int remainingData;
    @JSONField(name = "packageUsageData")
    public int usageData;
}
