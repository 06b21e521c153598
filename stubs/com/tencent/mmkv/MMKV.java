// Stand-in for MMKV, whose native store can't load on the JVM: an in-memory key-value store.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV defaultInstance = new MMKV();
    /**
     * Kept only in memory; real MMKV persists values to files.
     */
    private final Map<String, Long> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return defaultInstance;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public long getLong(String key, long defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }
}
