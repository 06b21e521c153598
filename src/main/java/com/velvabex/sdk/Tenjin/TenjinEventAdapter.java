/*
 * Forwards EventManager events and purchases to Tenjin. Events are sent by name only, and only
 * when the name is whitelisted. Transactions pass through with their value scaled down.
 */
package com.velvabex.sdk.Tenjin;

import android.os.Bundle;

import com.velvabex.sdkmanager.event.BaseEventAdapter;
import com.tenjin.android.TenjinSDK;

import java.util.HashSet;
import java.util.Set;

public class TenjinEventAdapter extends BaseEventAdapter {
    /**
     * Null until attach; it must be set before any event or transaction is delivered.
     */
    private TenjinSDK sdk;
    private final Set<String> whiteList = new HashSet<>();

    public void addEventNames(Set<String> eventNames) {
        whiteList.addAll(eventNames);
    }

    public void attach(TenjinSDK sdk) {
        this.sdk = sdk;
        whiteList.add("AchieveTargetFirstDayRevenue");
        whiteList.add("REACH_REWARDVIDEO_TIMES_TARGET");
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void setDefaultEventParameters(Bundle params) {
    }

    @Override
    public void setUserproperty(String name, String value) {
    }

    @Override
    public void sendEvent(String name, Bundle params) {
        if (whiteList.contains(name)) {
            // Only the name is reported; the params bundle is not passed on.
            sdk.eventWithName(name);
        }
    }

    @Override
    public void transaction(String productId, String currency, int quantity, double val, String receipt, String signature) {
        // Divides the value by one million before sending, e.g. 1990000 becomes 1.99.
        sdk.transaction(productId, currency, quantity, (val / 1000000.0d), receipt, signature);
    }
}
