/*
 * Checks the image and HTTP adapters that Weex reads from WXSDKEngine.config. The image adapter
 * loads a URL into an ImageView. The HTTP adapter sends a WXRequest through the app's request
 * layer and reports progress and the reply to Weex's OnHttpListener. StandInServer starts before
 * each test, and base is its address; it serves the files and app records the tests put into its
 * maps. Results arrive asynchronously, so the tests poll with until before asserting.
 */
package com.solroria.zhixiaosong.adapter;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import asum.xframework.tools.JSONTools;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.processor.BaseOKHttpProcessor;

import com.solroria.zhixiaosong.server.StandInServer;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The adapters the application hands to Weex in its InitConfig: images through Glide, requests
 * through the app's request layer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeexAdaptersTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
    }

    @Test
    public void imageAdapterLoadsTheUrlIntoTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 30 by 20 PNG is served as picture.png, so an intrinsic width of 30 shows the real
        // image was fetched and decoded.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.files.put("picture.png", png.toByteArray());
        // The view is attached at 30 by 20 to a live activity, which gives the loader a laid-out
        // target.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final ImageView view = new ImageView(controller.get());
        controller.get().setContentView(view, new FrameLayout.LayoutParams(30, 20));

        WXSDKEngine.config.getImgAdapter().setImage(base + "/picture.png", view, null, new WXImageStrategy());
        until(() -> view.getDrawable() != null);
        assertEquals(30, view.getDrawable().getIntrinsicWidth());
        controller.pause().stop().destroy();
    }

    /**
     * Sends one request through the configured HTTP adapter with a single parameter, waits until
     * onHttpFinish has delivered a response, and returns that first response.
     */
    private WXResponse send(String path, String key, String value) throws Exception {
        WXRequest request = new WXRequest();
        request.url = base + path;
        request.paramMap = Collections.singletonMap(key, value);
        final List<WXResponse> responses = new ArrayList<>();
        WXSDKEngine.config.getHttpAdapter().sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpUploadProgress(int uploadProgress) {
            }

            @Override
            public void onHttpFinish(WXResponse response) {
                responses.add(response);
            }
        });
        until(() -> !responses.isEmpty());
        return responses.get(0);
    }

    /** The request layer's progress (total, sent) reaches Weex as the percent sent. */
    @Test
    public void httpAdapterHandsOnUploadProgressInPercent() {
        final List<XOKHttpHandlerCallBack> requests = new ArrayList<>();
        // req is overridden to keep the request layer's callback and send nothing, so the test can
        // drive progress by hand; no Call is returned.
        OKHttpAdapter adapter = new OKHttpAdapter() {
            @Override
            public Call req(XOKParam param, XOKHttpHandlerCallBack callBack, Class<? extends BaseOKHttpProcessor> coreProcessor, RespondThread thread) {
                requests.add(callBack);
                return null;
            }
        };
        WXRequest request = new WXRequest();
        request.url = base + "/upload";
        request.paramMap = Collections.emptyMap();
        final List<Integer> progress = new ArrayList<>();
        adapter.sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpUploadProgress(int uploadProgress) {
                progress.add(uploadProgress);
            }

            @Override
            public void onHttpFinish(WXResponse response) {
            }
        });
        // being takes total, sent and a done flag: 0, 500 and 2000 of 2000 become 0, 25 and 100
        // percent, since 500 * 100 / 2000 = 25.
        requests.get(0).being(2000, 0, false);
        requests.get(0).being(2000, 500, false);
        requests.get(0).being(2000, 2000, true);
        assertEquals(List.of(0, 25, 100), progress);
    }

    /** A reply hands on its "status"; a failure hands on the server's msg with status "-1". */
    @Test
    public void httpAdapterPostsTheParamsAndAnswersTheReply() throws Exception {
        // An app record keyed weex-app is stored, so the appInfo request with that appId gets a
        // reply whose info holds the name.
        StandInServer.apps.put("weex-app", "{\"name\":\"智晓松\"}");
        WXResponse response = send("/yq/item/appInfo", "appId", "weex-app");
        assertEquals("智晓松", JSONTools.getValueByKey(JSONTools.getValueByKey(response.data, "info"), "name"));
        assertEquals("200", response.statusCode);

        // An unknown appId fails: data becomes the server's msg, "unknown app", and statusCode
        // becomes -1.
        response = send("/yq/item/appInfo", "appId", "no-such-app");
        assertEquals("unknown app", response.data);
        assertEquals("-1", response.statusCode);
    }
}
