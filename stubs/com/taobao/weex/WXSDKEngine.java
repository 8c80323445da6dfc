/*
 * Stand-in for the Weex SDK's engine (a JS renderer, not rebuilt here): it keeps what the app
 * initializes and registers, so the registrations can be looked at.
 */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    public static Application application;
    public static InitConfig config;
    public static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    public static final Map<String, Class<? extends WXComponent>> components = new HashMap<>();

    public static void initialize(Application application, InitConfig config) {
        WXSDKEngine.application = application;
        WXSDKEngine.config = config;
    }

    /**
     * Always true; Weex answers false for a null name or class.
     */
    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) {
        modules.put(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String name, Class<? extends WXComponent> componentClass) {
        components.put(name, componentClass);
        return true;
    }
}
