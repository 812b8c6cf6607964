/*
 * Describes a data package as fastjson-mapped ints and one flag: its type, size, start date,
 * night-time traffic figures, and whether last month's traffic was left uncleared.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TrafficInfo {
    @JSONField(name = "packageType")
    public int packageType;
    @JSONField(name = "packageFlow")
    public int packageFlow;
    @JSONField(name = "packageStartDate")
    public int packageStartDate;
    @JSONField(name = "trafficUsedAtNight")
    public int nightTrafficUsed;
    @JSONField(name = "trafficLimitAtNight")
    public int nightTrafficLimit;
    @JSONField(name = "trafficAtNight")
    public int nightTraffic;
    @JSONField(name = "lastMonthSTrafficWasNotCleared")
    public boolean lastMonthTrafficNotCleared;
    /**
     * Known values of packageType; the field is a plain int, so nothing stops other numbers from
     * arriving in it.
     */
    public static final int TYPE_DAILY = 1;
    public static final int TYPE_MONTHLY = 2;
}
