/*
 * Runs UpdateTools.start from a fresh activity against StandInServer. The storage permission is
 * granted through the shadow application, or withheld to test the refusal. The Snackbar text is
 * read through the design library's snackbar_text id, and the download dialog is taken from
 * ShadowDialog. The success test polls until the installer intent appears.
 */
package com.solroria.zhixiaosong.tools;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import com.solroria.zhixiaosong.dialog.DownloadDialog;
import com.solroria.zhixiaosong.dialog.entity.DownloadDialogLayout;
import com.solroria.zhixiaosong.server.StandInServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * An activity updates the app: with the storage permission UpdateTools downloads the APK from the
 * server with its progress in the download dialog, then starts the installer; else it says why.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateToolsTest {
    private String base;
    private ActivityController<Activity> controller;
    private Activity activity;
    /**
     * The activity's content view is the view UpdateTools is given to show its Snackbar on.
     */
    private View content;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String snackbar() {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null means no Snackbar has been shown yet, which the polls below rely on.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void downloadsTheApkWithProgressThenStartsTheInstaller() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 3 × 512 × 1024 = 1,572,864 bytes, exactly 1.5 MB, which is why the label later reads
        // "1.5/1.5MB".
        StandInServer.files.put("update.apk", new byte[3 * 512 * 1024]);
        new UpdateTools(activity, content).start(base + "/update.apk");
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // peek leaves the intent in place so getNextStartedActivity can still take it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.solroria.zhixiaosong.provider", install.getData().getAuthority());
        // The content URI's last segment names the APK inside the external cache dir, and its
        // length must match the served size.
        File apk = new File(activity.getExternalCacheDir(), install.getData().getLastPathSegment());
        assertEquals(3 * 512 * 1024, apk.length());
        assertEquals("1.5/1.5MB", ((DownloadDialogLayout) dialog.layout).uiDesigner.scheduleTextView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedDownloadShowsTheError() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new UpdateTools(activity, content).start(base + "/no-such.apk");
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // The missing file makes the download fail, and the Snackbar then shows "更新发生错误-1".
        until(() -> snackbar() != null);
        assertEquals("更新发生错误-1", snackbar());
        assertFalse(dialog.isShowing());
        // A failed download must start no installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutTheStoragePermissionItSaysSo() {
        new UpdateTools(activity, content).start(base + "/update.apk");
        // Without the permission the message is posted to the main looper, and no dialog is ever
        // created.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缺少读写文件的权限，无法更新", snackbar());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
