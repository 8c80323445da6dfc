/*
 * Stand-in for Tencent MTA's statistics service (not rebuilt): it accepts the calls and sends nothing.
 */
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }
}
