package com.solroria.zhixiaosong.activity;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.module.ZhiHuiModule;
import com.solroria.zhixiaosong.server.StandInServer;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * What the bridge tests share: JS calls the module "event" as Weex would, with a callback that
 * records its answers; the page on screen (resumed, the one before it paused) dispatches them. A
 * dispatch that throws fails the test (EventBus would only log it).
 */
public abstract class WeexBridge {
    protected final ZhiHuiModule module = new ZhiHuiModule();
    /**
     * Synchronized, because answers may arrive on other threads while await polls it on the test
     * thread.
     */
    protected final List<Object> answers = Collections.synchronizedList(new ArrayList<>());
    protected final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };
    /**
     * Every page opened, kept so tearDown can destroy those still alive.
     */
    protected final List<ActivityController<WeexPageActivity>> controllers = new ArrayList<>();
    private final List<Throwable> thrown = new ArrayList<>();
    protected Application app;
    protected WeexPageActivity activity;
    protected WeexPageActivityPresenter presenter;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void register() {
        app = RuntimeEnvironment.getApplication();
        // Registering this test lets onSubscriberException collect exceptions thrown by other
        // subscribers during dispatch.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first, so no event sent while the pages are destroyed reaches this test.
        EventBus.getDefault().unregister(this);
        for (ActivityController<WeexPageActivity> controller : controllers) {
            // Pages a test already destroyed are left alone.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        // Comparing the text puts every collected exception into the failure message.
        assertEquals("[]", thrown.toString());
    }

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    /** A page with the extras WeexTools.onPush puts for {"title":"页","path":path,"data":"start"}. */
    protected Intent page(String path) {
        return new Intent(app, WeexPageActivity.class).putExtra("title", "页").putExtra("show_back_btn", true)
                .putExtra("path", "file://assets/dist/" + path + ".js").putExtra("data", "start");
    }

    /** Opens the page on top of the current one, which is paused as it would be. */
    protected WeexPageActivity open(Intent intent) {
        // Only a live page is paused; one already finishing is left as it is.
        if (activity != null && !activity.isFinishing()) {
            // The page on screen is always the last one in controllers.
            controllers.get(controllers.size() - 1).pause();
        }
        controllers.add(Robolectric.buildActivity(WeexPageActivity.class, intent).setup());
        activity = controllers.get(controllers.size() - 1).get();
        presenter = (WeexPageActivityPresenter) activity.getPresenter();
        // Runs what the new page posted while starting, so its render is done before it is
        // returned.
        idle();
        return activity;
    }

    /** Answers the page's last permission request as the system's dialog does, through onRequestPermissionsResult. */
    protected void answerPermission(int result) {
        // Robolectric records the permission request as a started activity; the result sent back
        // carries the names and one result for it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<Object> await(int count) throws InterruptedException {
        // Waits for at least count answers, then returns a copy, so later answers do not change
        // what the caller checks.
        until(() -> answers.size() >= count);
        return new ArrayList<>(answers);
    }

    /** The root view the Weex stand-in rendered is tagged with its bundle's URL. */
    protected Object rendered(WeexPageActivityPresenter presenter) {
        return presenter.uiDesigner.contentLayout.getChildAt(0).getTag();
    }

    /** How many requests the WeChat SDK refused for want of a signed WeChat app on the device. */
    protected static int refusedByWechat() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // Matched by prefix, so the rest of the log line may vary.
            if (item.msg.startsWith("sendReq failed for wechat app signature check failed")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Depth first: true if the view or any view below it is a TextView showing exactly this text.
     */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop condition also guards the cast: a view that is not a group runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
