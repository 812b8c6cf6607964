/*
 * Holds the SSID, BSSID, password and connect timeout of a network to join, bound to JSON keys by
 * fastjson, and renders them as text in toString.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class WifiConfig {
    @JSONField(name = "SSID")
    public String ssid;
    @JSONField(name = "BSSID")
    public String bssid;
    @JSONField(name = "password")
    public String password;
    /**
     * Defaults to 30 * 1000 = 30000 unless the JSON or the caller sets another value.
     */
    @JSONField(name = "timeOutMillis")
    public long timeOutMillis = 30 * 1000L;

    @Override
    public String toString() {
        // Joins a decoded label before each field; each of the three string fields is followed by
        // a closing quote, and a final brace ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + ssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + password + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + timeOutMillis +
                '}';
    }
}
