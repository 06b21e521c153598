/*
 * Keeps a process-wide list of activity listeners and gives access to the default MMKV store.
 * onResume passes the activity to each listener in the order it was registered.
 */
package com.velvabex.sdkmanager;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SDKManager {
    /**
     * Static, so registrations last as long as the class is loaded, and nothing here removes them;
     * a listener registered twice is called twice.
     */
    private static final List<ActivityListener> activityListeners = new ArrayList<>();

    public interface ActivityListener {
        void onResume(Activity activity);

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        boolean onBackPressed(Activity activity);

        void onPause(Activity activity);
    }

    public static MMKV getMMKV() {
        // The tests read the first-init time stamp from this store.
        return MMKV.defaultMMKV();
    }

    public static void registActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    public static void onResume(Activity activity) {
        for (ActivityListener listener : activityListeners) {
            listener.onResume(activity);
        }
    }
}
