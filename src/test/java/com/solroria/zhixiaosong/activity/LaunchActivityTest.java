/*
 * Checks the application's startup wiring and the splash screen. The first test reads what the
 * application registered during its own creation: the Weex module, component and image adapter,
 * the EventBus subscription, the xUtils app and the HTTP timeouts. It then follows the splash to
 * the home page and reads that page's tabs. The second test stores a code issued by the server and
 * waits until the app replaces it. Both tests go through passSplash, and the server is started
 * once for the class before either runs.
 */
package com.solroria.zhixiaosong.activity;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import asum.xframework.xhttphandler.okhttpversion.tools.XOKHttpHandler;

import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.adapter.GlideImageAdapter;
import com.solroria.zhixiaosong.application.ZhiHuiApplication;
import com.solroria.zhixiaosong.components.GifImage;
import com.solroria.zhixiaosong.layout.universallayout.TabItemLayout;
import com.solroria.zhixiaosong.layout.universallayout.designer.TabLayoutDesigner;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.module.ZhiHuiModule;
import com.solroria.zhixiaosong.server.StandInServer;
import com.taobao.weex.WXSDKEngine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

/**
 * The application starts, the splash shows full screen and after 1.5 s opens the tabbed home page and
 * finishes; a stored code is persisted and kept against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The splash after 1.5 s: the page it started, after checking that it is finishing (then destroyed). */
    static Intent passSplash() {
        // setup drives create, start and resume, so the full-screen flag is checked on the window
        // of a resumed splash.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        assertTrue((launch.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The 1.5 s idle runs the splash's delayed work; with less, isFinishing stays false and no
        // next activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(launch.isFinishing());
        // The splash is torn down so it does not outlive this call, and the started intent is read
        // from its shadow afterwards.
        controller.pause().stop().destroy();
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void applicationInitialisesAndSplashOpensTheTabbedHomePage() {
        ZhiHuiApplication app = (ZhiHuiApplication) RuntimeEnvironment.getApplication();
        // "event" and "zyimg" are the names under which Weex JS reaches ZhiHuiModule and GifImage;
        // the application must have registered them during its creation, which Robolectric runs
        // before the test.
        assertEquals(ZhiHuiModule.class, WXSDKEngine.modules.get("event"));
        assertEquals(GifImage.class, WXSDKEngine.components.get("zyimg"));
        assertTrue(WXSDKEngine.config.getImgAdapter() instanceof GlideImageAdapter);
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertNotNull(x.app());
        // The three timeouts are compared as one list, so a failure shows all three values at
        // once.
        assertEquals(Arrays.asList(20, 20, 20), Arrays.asList(XOKHttpHandler.CONNECT_TIME_OUT,
                XOKHttpHandler.READ_TIME_OUT, XOKHttpHandler.WRITE_TIME_OUT));

        Intent page = passSplash();
        assertEquals(WeexPageActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<WeexPageActivity> controller = Robolectric.buildActivity(WeexPageActivity.class, page).setup();
        WeexPageActivity home = controller.get();
        // idle runs the work the home page posted during setup, so its content layout has a child
        // and its tab layouts are filled.
        shadowOf(Looper.getMainLooper()).idle();

        WeexPageActivityPresenter presenter = (WeexPageActivityPresenter) home.getPresenter();
        assertEquals("file://assets/dist/index.js", presenter.uiDesigner.contentLayout.getChildAt(0).getTag());
        // The application records the home activity; the instance just built must be the one it
        // holds.
        assertEquals(home, app.getHomeActivity());
        List<String> tabs = new ArrayList<>();
        for (TabItemLayout tab : ((TabLayoutDesigner) presenter.uiDesigner.tabLayout.uiDesigner).tabLayouts) {
            tabs.add(tab.uiDesigner.textView.getText().toString());
        }
        // Titles are compared in order, read from each TabItemLayout's text view.
        assertEquals(Arrays.asList("首页", "集市", "我的"), tabs);
        // The home page is destroyed so it does not linger into other tests in the same JVM.
        controller.pause().stop().destroy();
    }

    @Test
    public void storedCodeIsPersistedThenKept() throws Exception {
        String code = StandInServer.issueCode("launch-user");
        DataManager.setCode(code);
        passSplash();
        // The exchange with the server ends off the main thread after the splash, so the test
        // polls until the stored code differs from the one it set.
        until(() -> !code.equals(DataManager.getCode()));
        assertNotEquals(code, DataManager.getCode());
        assertNotNull(DataManager.getToken());
        // StandInServer.tokens and codes map each issued value to its user, so both lookups giving
        // "launch-user" show that the new token and the new code belong to the user of the
        // original code.
        assertEquals("launch-user", StandInServer.tokens.get(DataManager.getToken()));
        assertEquals("launch-user", StandInServer.codes.get(DataManager.getCode()));
    }
}
