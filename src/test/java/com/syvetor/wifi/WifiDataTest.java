/*
 * Round-trips the wifi data models through fastjson and the bid messages through protobuf bytes,
 * and checks that each field survives. The JSON tests check that every field is written and read
 * under its JSON key, which often differs from the Java field name. They also check that keys
 * missing from the input leave the field defaults in place. The protobuf tests check equality
 * after parsing and how the required token gates isInitialized. The last test checks the review
 * item factories and the ReviewItem getters.
 */
package com.syvetor.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvetor.wifi.model.ConnectResult;
import com.syvetor.wifi.model.PackageData;
import com.syvetor.wifi.model.TrafficInfo;
import com.syvetor.wifi.model.WifiConfig;
import com.syvetor.wifi.model.WifiNetwork;
import com.syvetor.wifi.review.ReviewItem;
import com.syvetor.wifi.review.ReviewItemFactory;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WifiDataTest {

    @Test
    public void modelsWriteAndReadTheirJsonNames() {
        UserTimes times = new UserTimes();
        times.lastWifiUserTime = 1;
        times.lastAllNetUserTime = 2;
        times.wiFiUserTime = 3;
        times.allNetUserTime = 4;
        // Writes to a string and parses it into a generic JSONObject, so the keys actually written
        // can be checked apart from reading them back into the model.
        JSONObject json = JSON.parseObject(JSON.toJSONString(times));
        assertEquals(1L, json.getLongValue("lastWifiUserTime"));
        assertEquals(4L, json.getLongValue("allNetUserTime"));
        assertEquals(3L, JSON.parseObject(json.toJSONString(), UserTimes.class).wiFiUserTime);

        // The input uses the JSON keys packageRemainingData and packageUsageData, which must land
        // in the remainingData and usageData fields and be written back under the same keys.
        PackageData data = JSON.parseObject("{\"packageRemainingData\":700,\"packageUsageData\":300}", PackageData.class);
        assertEquals(700, data.remainingData);
        assertEquals(300, data.usageData);
        assertTrue(JSON.toJSONString(data).contains("\"packageUsageData\":300"));

        // The upper-case SSID and BSSID keys map onto the ssid and bssid fields, and BSSID must
        // come back under that same key on output.
        WifiNetwork network = JSON.parseObject("{\"SSID\":\"home\",\"BSSID\":\"aa:bb\",\"capabilities\":\"[WPA2]\","
                + "\"level\":-50,\"connected\":true,\"open\":false,\"saved\":true,\"androidQ\":true}", WifiNetwork.class);
        assertEquals("home", network.ssid);
        assertEquals(-50, network.level);
        assertTrue(network.connected && network.saved && network.androidQ && !network.open);
        assertEquals("aa:bb", JSON.parseObject(JSON.toJSONString(network)).getString("BSSID"));
    }

    @Test
    public void connectResultCarriesItsConfigAndListsReadWhole() {
        ConnectResult result = new ConnectResult();
        result.connectBean = new WifiConfig();
        result.connectBean.ssid = "office";
        result.connectBean.password = "secret";
        result.connectionErrorCode = "E1";
        // A list holding one filled and one empty result checks that parseArray reads every
        // element, including one whose nested config is null.
        String text = JSON.toJSONString(Arrays.asList(result, new ConnectResult()));

        List<ConnectResult> back = JSON.parseArray(text, ConnectResult.class);
        assertEquals(2, back.size());
        assertEquals("office", back.get(0).connectBean.ssid);
        assertEquals("secret", back.get(0).connectBean.password);
        // The test never sets timeOutMillis, so 30000 is the WifiConfig default, carried through
        // serialization and parsing.
        assertEquals(30_000L, back.get(0).connectBean.timeOutMillis);
        assertEquals("E1", back.get(0).connectionErrorCode);
        assertNull(back.get(1).connectBean);
    }

    @Test
    public void missingFieldsKeepTheirDefaults() {
        // Only SSID is given: bssid stays null and the timeout keeps its 30000 default instead of
        // being reset.
        WifiConfig config = JSON.parseObject("{\"SSID\":\"cafe\"}", WifiConfig.class);
        assertEquals("cafe", config.ssid);
        assertNull(config.bssid);
        assertEquals(30_000L, config.timeOutMillis);
        assertEquals(0, JSON.parseObject("{}", TrafficInfo.class).packageType);
    }

    @Test
    public void trafficInfoWritesAndReadsEachNightFieldUnderItsOwnName() {
        TrafficInfo info = new TrafficInfo();
        info.packageType = TrafficInfo.TYPE_MONTHLY;
        info.packageFlow = 1024;
        info.packageStartDate = 5;
        info.nightTrafficUsed = 10;
        info.nightTrafficLimit = 20;
        info.nightTraffic = 30;
        info.lastMonthTrafficNotCleared = true;
        JSONObject json = JSON.parseObject(JSON.toJSONString(info));
        // Exactly seven keys, one for each field set above; any further serialized field or getter
        // would change this count.
        assertEquals(7, json.size());
        // nightTraffic is written under the key trafficAtNight, and reading that key must fill
        // nightTraffic again.
        assertEquals(30, json.getIntValue("trafficAtNight"));
        TrafficInfo back = JSON.parseObject(json.toJSONString(), TrafficInfo.class);
        assertEquals(10, back.nightTrafficUsed);
        assertEquals(20, back.nightTrafficLimit);
        assertEquals(30, back.nightTraffic);
        assertEquals(TrafficInfo.TYPE_MONTHLY, back.packageType);
        assertEquals(1024, back.packageFlow);
        assertTrue(back.lastMonthTrafficNotCleared);
    }

    @Test
    public void bidMessagesSerializeAndParseBackEqual() throws Exception {
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder()
                .addAdsLots("slot-1").addAdsLots("slot-2").setToken("token").build();
        // Parsing the serialized bytes must give a message equal to the original, with the
        // repeated ad lots kept in the order they were added.
        CSJS2SBiddingBean.Req reqBack = CSJS2SBiddingBean.Req.parseFrom(req.toByteArray());
        assertEquals(req, reqBack);
        assertEquals(Arrays.asList("slot-1", "slot-2"), reqBack.getAdsLotsList());
        assertEquals("token", reqBack.getToken());

        CSJS2SBiddingBean.Resp resp = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(200).setReason(3).setDesc("ok").setPrice(1.25).setAdm("<ad/>")
                .addWinNoticeUrl("https://win").addLossNoticeUrl("https://loss").build();
        CSJS2SBiddingBean.Resp respBack = CSJS2SBiddingBean.Resp.parseFrom(resp.toByteArray());
        assertEquals(resp, respBack);
        assertEquals(200L, respBack.getStatusCode());
        assertEquals(3, respBack.getReason());
        assertEquals("ok", respBack.getDesc());
        assertEquals(1.25, respBack.getPrice(), 0);
        assertEquals("<ad/>", respBack.getAdm());
        assertEquals("https://win", respBack.getWinNoticeUrl(0));
        assertEquals("https://loss", respBack.getLossNoticeUrl(0));
        // Changing only the price makes the messages unequal, so equality compares field values.
        assertFalse(resp.equals(respBack.toBuilder().setPrice(2).build()));
    }

    @Test
    public void bidRequestWithoutItsTokenIsNotInitialized() {
        CSJS2SBiddingBean.Req.Builder builder = CSJS2SBiddingBean.Req.newBuilder().addAdsLots("slot");
        // The token is required: a builder holding only ad lots is not initialized, and
        // buildPartial skips that check and returns a message that is still not initialized.
        assertFalse(builder.isInitialized());
        assertFalse(builder.buildPartial().isInitialized());
        assertTrue(builder.setToken("token").build().isInitialized());
        // naming the missing field needs the file descriptor, whose hidden text holds no message types
        assertThrows(LinkageError.class, () -> CSJS2SBiddingBean.Req.newBuilder().build());
    }

    @Test
    public void reviewListsAreEmptyWhileTheirTextsAreHiddenAndItemsKeepContentAndStatus() {
        // Both factories return empty lists while their item texts are empty.
        assertTrue(ReviewItemFactory.buildDefaultItems().isEmpty());
        assertTrue(ReviewItemFactory.buildPendingItems().isEmpty());
        // The constructor takes the content and a starting status, and setStatus replaces that
        // status.
        ReviewItem item = new ReviewItem("Signal", 0);
        item.setStatus(2);
        assertEquals("Signal", item.getContent());
        assertEquals(2, item.getStatus());
    }
}
