/*
 * Carries four long user-time values, a current and a last one for Wi‑Fi and for all networks,
 * each under a same-named fastjson key.
 */
package com.syvetor.wifi;

import com.alibaba.fastjson.annotation.JSONField;

public class UserTimes {
    @JSONField(name = "lastWifiUserTime")
    public long lastWifiUserTime;
    @JSONField(name = "lastAllNetUserTime")
    public long lastAllNetUserTime;
    @JSONField(name = "wiFiUserTime")
    public long wiFiUserTime;
    @JSONField(name = "allNetUserTime")
    public long allNetUserTime;
}
