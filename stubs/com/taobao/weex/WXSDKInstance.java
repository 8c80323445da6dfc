/*
 * Stand-in for the Weex SDK's page instance. The JS renderer is not rebuilt: renderByUrl reads the
 * bundle "file://assets/<path>" from the context's assets and, on the main looper (the listener
 * may be registered after the render is asked for), hands a plain root view to onViewCreated and
 * then calls onRenderSuccess, or calls onException when the bundle is missing. The lifecycle calls
 * only keep the state.
 */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class WXSDKInstance {

    private static final String ASSETS = "file://assets/";

    private final Context context;
    private IWXRenderListener listener;
    private String state = "new";

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.listener = listener;
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                boolean found = false;
                if (url != null && url.startsWith(ASSETS)) {
                    try (InputStream bundle = context.getAssets().open(url.substring(ASSETS.length()))) {
                        found = true;
                    } catch (IOException e) {
                        found = false;
                    }
                }
                if (!found) {
                    listener.onException(WXSDKInstance.this, "-1", "bundle not found: " + url);
                    return;
                }
                View root = new FrameLayout(context);
                root.setTag(url);
                listener.onViewCreated(WXSDKInstance.this, root);
                // The root was never laid out, so width and height are 0 here; Weex reports the
                // size of the rendered page.
                listener.onRenderSuccess(WXSDKInstance.this, root.getWidth(), root.getHeight());
            }
        });
    }

    public String getState() {
        return state;
    }

    public void onActivityCreate() {
        state = "create";
    }

    public void onActivityResume() {
        state = "resume";
    }

    public void onActivityPause() {
        state = "pause";
    }

    public void onActivityStop() {
        state = "stop";
    }

    public void onActivityDestroy() {
        state = "destroy";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
