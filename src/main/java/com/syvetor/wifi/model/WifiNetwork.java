/*
 * Describes one Wi‑Fi network entry (its SSID and BSSID, capabilities text, signal level, and
 * connected, open, saved and androidQ flags) as fastjson-mapped public fields, with a toString
 * that lists all eight.
 */
package com.syvetor.wifi.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class WifiNetwork {
    @JSONField(name = "SSID")
    public String ssid;
    @JSONField(name = "BSSID")
    public String bssid;
    @JSONField(name = "capabilities")
    public String capabilities;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "connected")
    public boolean connected;
    @JSONField(name = "open")
    public boolean open;
    @JSONField(name = "saved")
    public boolean saved;
    @JSONField(name = "androidQ")
    public boolean androidQ;

    @Override
    public String toString() {
        // Puts a decoded label before each of the eight fields; only the three string fields get a
        // closing quote, and a final brace ends the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + ssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bssid + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + capabilities + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + level +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + connected +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + open +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saved +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + androidQ +
                '}';
    }
}
