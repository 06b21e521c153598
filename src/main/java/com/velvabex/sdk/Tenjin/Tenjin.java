/*
 * Configures and starts the Tenjin SDK from static settings. setApiKey, setAppStore,
 * addEventWhiteList and enableOnlyOneDay only store values, and init reads them once, so they must
 * be called before init. init records the first launch time in MMKV, creates and connects the SDK,
 * and registers a TenjinEventAdapter with EventManager so whitelisted events are forwarded. It
 * also registers an activity listener that reconnects on resume.
 */
package com.velvabex.sdk.Tenjin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.event.EventManager;
import com.tenjin.android.TenjinSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Tenjin {
    private static String apiKey = "";
    private static TenjinSDK.AppStoreType appStore = TenjinSDK.AppStoreType.unspecified;
    @SuppressLint("StaticFieldLeak")
    private static TenjinSDK sdk;
    /**
     * Names are copied into the adapter's own set during init, so names added after init never
     * reach Tenjin.
     */
    private static final Set<String> eventWhiteList = new HashSet<>();
    private static boolean oneDayOnly = false;

    public static void addEventWhiteList(String eventName) {
        eventWhiteList.add(eventName);
    }

    public static void enableOnlyOneDay() {
        oneDayOnly = true;
    }

    public static void addAppLovinAdImpressionEvent() {
    }

    public static void init(Context context) {
        // When limited to one day, skip initialization on any day other than the first launch day
        if (oneDayOnly && SDKManager.getMMKV().containsKey("TenjinSDK_FirstTimeStamp")) {
            long firstTimeStamp = SDKManager.getMMKV().getLong("TenjinSDK_FirstTimeStamp", 0L);
            // Both times are formatted as yyyyMMdd in the default time zone, so this is a
            // calendar-day match rather than a 24-hour window: a first launch at 23:50 stops
            // initializing ten minutes later.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            if (!dateFormat.format(new Date()).equals(dateFormat.format(new Date(firstTimeStamp)))) {
                KLog.d("Tenjin", "已失效");
                return;
            }
        }
        // Written only when absent, so later launches keep the original first day; on the very
        // first launch the check above is skipped because the key does not exist yet.
        if (!SDKManager.getMMKV().containsKey("TenjinSDK_FirstTimeStamp")) {
            SDKManager.getMMKV().putLong("TenjinSDK_FirstTimeStamp", System.currentTimeMillis());
        }

        KLog.d("Tenjin", "Init TenjinSDK with ApiKey:%s Version:%s", apiKey, "1.12.13");

        sdk = TenjinSDK.getInstance(context, apiKey);

        sdk.setAppStore(appStore);

        sdk.connect();

        TenjinEventAdapter adapter = new TenjinEventAdapter();
        // attach must come before registration so the adapter has an SDK by the time events
        // arrive; it also adds two built-in event names.
        adapter.attach(sdk);
        adapter.addEventNames(eventWhiteList);
        EventManager.addEventAdapter(adapter);

        SDKManager.registActivityListener(new SDKManager.ActivityListener() {
            @Override
            public void onResume(Activity activity) {
                if (sdk != null) {
                    // Reconnects through the resumed activity's context on every resume.
                    TenjinSDK.getInstance(activity, apiKey).connect();
                }
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public boolean onBackPressed(Activity activity) {
                return false;
            }

            @Override
            public void onPause(Activity activity) {
            }
        });
    }
    
    public static void setApiKey(String apiKey) {
        Tenjin.apiKey = apiKey;
    }

    public static void setAppStore(TenjinSDK.AppStoreType appStore) {
        Tenjin.appStore = appStore;
    }
}
