// Stand-in for Tenjin's SDK, which no registry serves: each call logs its arguments under "TenjinSDK".
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    private static TenjinSDK instance;

    public enum AppStoreType { unspecified, googleplay, amazon }

    /**
     * Ignores the context, and after the first call it returns the same object for any key; it
     * only logs the key.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        Log.d("TenjinSDK", "getInstance " + apiKey);
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        Log.d("TenjinSDK", "setAppStore " + appStore);
    }

    /**
     * Only logs here, whereas Tenjin's SDK reports the session to its servers.
     */
    public void connect() {
        Log.d("TenjinSDK", "connect");
    }

    /**
     * Only logs here, whereas Tenjin's SDK sends the event to its servers.
     */
    public void eventWithName(String name) {
        Log.d("TenjinSDK", "eventWithName " + name);
    }

    public void transaction(String productId, String currency, int quantity, double unitPrice, String receipt, String signature) {
        Log.d("TenjinSDK", String.join(" ", "transaction", productId, currency, "" + quantity, "" + unitPrice, receipt, signature));
    }
}
