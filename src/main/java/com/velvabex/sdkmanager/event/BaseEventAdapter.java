/*
 * Contract each analytics backend implements so EventManager can fan events and purchases out to
 * it; the Tenjin tests pass val in millionths, so 4990000 arrives as 4.99.
 */
package com.velvabex.sdkmanager.event;

import android.os.Bundle;

public abstract class BaseEventAdapter {
    public abstract void setUserId(String userId);

    public abstract void setDefaultEventParameters(Bundle params);

    public abstract void setUserproperty(String name, String value);

    public abstract void sendEvent(String name, Bundle params);

    public abstract void transaction(String productId, String currency, int quantity, double val, String receipt, String signature);
}
