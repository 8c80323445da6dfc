/*
 * Starts the app the way a device would and prints what it reached instead of asserting anything.
 * The loopback server comes up first, then the launcher activity named by the package manager is
 * built, and the main looper is advanced 1.5 s so the splash's delayed start fires. The activity
 * the splash started is built from that intent. The tab titles and bundle tag are then read from
 * that page's presenter.
 */
package com.solroria.zhixiaosong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import asum.xframework.xarchitecture.baseactivity.XActivity;

import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.solroria.zhixiaosong.layout.universallayout.TabItemLayout;
import com.solroria.zhixiaosong.layout.universallayout.designer.TabLayoutDesigner;
import com.solroria.zhixiaosong.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric (not a test: surefire runs it only when asked, see README):
 * the server stand-in on loopback, the manifest's application, then its launcher activity; prints the
 * page that is open after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be up before any activity starts, so that the app's startup requests
        // have somewhere to go; the returned string is printed as is.
        String server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved from the launch intent rather than named here, so the run follows
        // whatever the manifest marks as launcher; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> launch = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("server stand-in: " + server);
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher: " + launch.getName());

        Activity splash = Robolectric.buildActivity(launch, launcher).setup().get();
        // Advancing the main looper by 1.5 s runs what the splash posted with that delay; if
        // nothing was started, getNextStartedActivity gives null and the class lookup below throws
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 1.5 s the splash is " + (splash.isFinishing() ? "finished" : "still open"));

        Class<? extends Activity> pageClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(pageClass, next).setup().get();
        // idle runs what the page posted during setup, so it has rendered and filled its tabs
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // These casts hold only for a page driven by WeexPageActivityPresenter whose tab layout
        // uses a TabLayoutDesigner; any other page throws ClassCastException here.
        WeexPageActivityPresenter presenter = (WeexPageActivityPresenter) ((XActivity) page).getPresenter();
        List<String> tabs = new ArrayList<>();
        for (TabItemLayout tab : ((TabLayoutDesigner) presenter.uiDesigner.tabLayout.uiDesigner).tabLayouts) {
            tabs.add(tab.uiDesigner.textView.getText().toString());
        }
        System.out.println("open page: " + pageClass.getName());
        // getChildAt(0) is null on an empty contentLayout, so a page that rendered nothing ends
        // the run with NullPointerException.
        System.out.println("  rendered bundle: " + presenter.uiDesigner.contentLayout.getChildAt(0).getTag());
        System.out.println("  tabs: " + tabs);
    }
}
