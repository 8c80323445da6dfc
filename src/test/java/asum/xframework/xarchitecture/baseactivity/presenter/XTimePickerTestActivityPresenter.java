/*
 * Presenter for XTimePickerTestActivity that records each lifecycle call, result, event and child
 * or bar response as a string in log, which the tests compare. onCreate calls super first and then
 * reads activity, uiDesigner and intent, which are set by then. consumeKeys flips what onKeyDown
 * answers. Both response methods return false, which in XArchitectureToolsTest stops an event from
 * going further up.
 */
package asum.xframework.xarchitecture.baseactivity.presenter;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import asum.xframework.xarchitecture.baseactivity.XTimePickerTestActivity;
import asum.xframework.xarchitecture.baseactivity.designer.XTimePickerTestActivityDesigner;
import asum.xframework.xarchitecture.presenter.XArchitecturePresenter;
import asum.xframework.xtopbar.utils.XNavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes every call it gets into log.
 */
public class XTimePickerTestActivityPresenter extends XArchitecturePresenter<XTimePickerTestActivity, XTimePickerTestActivityDesigner> {
    /**
     * Public so that tests read it directly; entries appear in call order.
     */
    public List<String> log = new ArrayList<>();
    public boolean consumeKeys;

    @Override
    public void onCreate() {
        // super.onCreate runs before the log line reads activity, uiDesigner and intent.
        super.onCreate();
        log.add("onCreate " + activity.getClass().getSimpleName() + " " + uiDesigner.getClass().getSimpleName() + " " + intent.getStringExtra("title"));
    }

    @Override
    public void onResume() {
        log.add("onResume");
    }

    @Override
    public void onPause() {
        log.add("onPause");
    }

    @Override
    public void onStop() {
        log.add("onStop");
    }

    @Override
    public void onDestroy() {
        // super runs first and the log entry comes after, so "onDestroy" is still the last entry.
        super.onDestroy();
        log.add("onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        log.add("onNewIntent " + intent.getStringExtra("title"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true lets the activity handle back as usual and finish; returning false keeps
        // it open.
        return !consumeKeys;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.add("onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log.add("onRequestPermissionsResult " + requestCode);
    }

    @Override
    public boolean onEventMainThread(Object event) {
        // The looper check records whether delivery happened on the main thread even when the
        // event was posted from another one.
        log.add("event " + event + " " + (Looper.myLooper() == Looper.getMainLooper()));
        // super's answer is returned unchanged.
        return super.onEventMainThread(event);
    }

    @Override
    public boolean responseChildView(View view, int id, int code, Map<String, Object> map) {
        log.add("child " + id + " " + code);
        return false;
    }

    @Override
    public boolean responseNavigationBar(XNavigationBar bar, int id, int code, Map<String, Object> map) {
        log.add("bar " + id + " " + code);
        return false;
    }
}
