/*
 * Runs the Tenjin adapter from end to end under Robolectric and prints the log, so the calls the
 * stub SDK receives can be read by eye; it asserts nothing.
 */
package com.velvabex.sdk.Tenjin;

import android.app.Activity;
import android.os.Bundle;

import com.tenjin.android.TenjinSDK;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.event.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenjinExample {
    @Test
    public void run() {
        // Sends Log output, including the stub's TenjinSDK lines, to standard out.
        ShadowLog.stream = System.out;
        Tenjin.setApiKey("demo-key");
        Tenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
        Tenjin.addEventWhiteList("level_up");
        // Settings go before init, because TenjinTest shows that a whitelist entry added after
        // init is ignored.
        Tenjin.init(RuntimeEnvironment.getApplication());
        EventManager.sendEvent("level_up", new Bundle());
        // Not whitelisted, so no eventWithName line should follow.
        EventManager.sendEvent("not_listed", new Bundle());
        // A price of 4990000 in millionths should reach the SDK as 4.99.
        EventManager.transaction("gems", "USD", 1, 4990000, "receipt", "signature");
        SDKManager.onResume(new Activity());
    }
}
