/*
 * Checks the Tenjin adapter by matching the text that the stub SDK logs under the TenjinSDK tag
 * for every call. The tests cover the init call order, the first-init time stamp kept in MMKV, the
 * one-day cutoff, event whitelisting, price conversion and reconnecting on resume.
 */
package com.velvabex.sdk.Tenjin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;
import com.tenjin.android.TenjinSDK;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.event.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenjinTest {
    /**
     * MMKV key under which the first init stores its time stamp.
     */
    private static final String KEY = "TenjinSDK_FirstTimeStamp";
    private final MMKV mmkv = SDKManager.getMMKV();

    private static String tenjinLog() {
        StringBuilder log = new StringBuilder();
        // Joins the stub's messages one per line, so a single contains check can confirm several
        // calls made in order.
        ShadowLog.getLogsForTag("TenjinSDK").forEach(item -> log.append(item.msg).append('\n'));
        return log.toString();
    }

    private static void init() {
        Tenjin.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initConnectsAndKeepsFirstTimeStamp() throws InterruptedException {
        Tenjin.setApiKey("key1");
        Tenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
        init();
        assertTrue(tenjinLog().contains("getInstance key1\nsetAppStore googleplay\nconnect\n"));
        // The default of -1 shows whether init stored anything at all.
        long first = mmkv.getLong(KEY, -1);
        assertNotEquals(-1, first);
        // Waiting 5 ms means that a second stamp would differ, so equal values prove the first one
        // was kept.
        Thread.sleep(5);
        init();
        assertEquals(first, mmkv.getLong(KEY, -1));
    }

    @Test
    public void oneDayModeSkipsInitAfterFirstDay() {
        Tenjin.enableOnlyOneDay();
        // A stamp of 0 is far more than a day in the past.
        mmkv.putLong(KEY, 0L);
        init();
        // No SDK call is logged; instead a fixed message is logged under the Tenjin tag.
        assertEquals("", tenjinLog());
        assertEquals("已失效", ShadowLog.getLogsForTag("Tenjin").get(0).msg);
        // A stamp from now falls within the first day, so init connects again.
        mmkv.putLong(KEY, System.currentTimeMillis());
        init();
        assertTrue(tenjinLog().contains("connect"));
    }

    @Test
    public void sendEventForwardsWhitelistedNamesKnownAtInit() {
        Tenjin.addEventWhiteList("level");
        init();
        // Added after init, so it should not be forwarded.
        Tenjin.addEventWhiteList("late");
        // The two long names are expected to pass even though they were never whitelisted.
        for (String name : "level AchieveTargetFirstDayRevenue REACH_REWARDVIDEO_TIMES_TARGET other late".split(" ")) {
            EventManager.sendEvent(name, new Bundle());
        }
        String log = tenjinLog();
        // "Name x" matches the end of the stub's "eventWithName x" line.
        assertTrue(log.contains("Name level\n") && log.contains("Name AchieveTargetFirstDayRevenue\n") && log.contains("Name REACH_REWARDVIDEO_TIMES_TARGET\n"));
        assertFalse(log.contains("other") || log.contains("late"));
    }

    @Test
    public void transactionConvertsMillionths() {
        init();
        EventManager.transaction("gems", "USD", 2, 4990000, "receipt", "signature");
        // The stub logs the double with string concatenation, so 4990000 / 1,000,000 appears as
        // 4.99.
        assertTrue(tenjinLog().contains("transaction gems USD 2 4.99 receipt signature\n"));
    }

    @Test
    public void resumeReconnectsWithCurrentKey() {
        init();
        Tenjin.setApiKey("key2");
        SDKManager.onResume(new Activity());
        // On resume, getInstance with the new key is followed directly by connect, with no
        // setAppStore in between.
        assertTrue(tenjinLog().contains("getInstance key2\nconnect\n"));
    }
}
