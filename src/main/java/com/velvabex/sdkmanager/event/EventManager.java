/*
 * Fans events and purchases out to every registered adapter, in the order the adapters were added.
 * With no adapters, both calls do nothing. An adapter added twice gets each call twice, and every
 * adapter receives the same Bundle object.
 */
package com.velvabex.sdkmanager.event;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private static final List<BaseEventAdapter> eventAdapters = new ArrayList<>();

    public static void addEventAdapter(BaseEventAdapter adapter) {
        eventAdapters.add(adapter);
    }

    public static void sendEvent(String name, Bundle params) {
        for (BaseEventAdapter adapter : eventAdapters) {
            adapter.sendEvent(name, params);
        }
    }

    public static void transaction(String productId, String currency, int quantity, double val, String receipt, String signature) {
        for (BaseEventAdapter adapter : eventAdapters) {
            adapter.transaction(productId, currency, quantity, val, receipt, signature);
        }
    }
}
