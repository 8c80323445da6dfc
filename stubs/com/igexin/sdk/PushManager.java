/*
 * Stand-in for Getui's push manager (a push service, not rebuilt): it keeps the services it was
 * given and whether push was turned on.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private Class<? extends Service> userService;
    private Class<? extends GTIntentService> intentService;
    private boolean pushOn;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> userService) {
        this.userService = userService;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public Class<? extends Service> getUserService() {
        return userService;
    }

    public Class<? extends GTIntentService> getIntentService() {
        return intentService;
    }

    public boolean isPushOn() {
        return pushOn;
    }
}
