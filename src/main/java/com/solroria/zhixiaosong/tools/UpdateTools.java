/*
 * Downloads an update from a given URL while a progress dialog shows how far it has got, then
 * hands the saved file to the installer. start stores the URL and runs the whole flow at once. The
 * flow goes ahead only if write-storage permission is already held; otherwise only a toast is
 * shown. The id returned by the download request is kept in a field so that the dialog's cancel
 * click or cancel() can stop that same task.
 */
package com.solroria.zhixiaosong.tools;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import asum.xframework.tools.XLog;
import asum.xframework.xdialog.dialog.XCustomDialog2;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;
import asum.xframework.xhttphandler.callback.XDownLoadCallBack;
import asum.xframework.xhttphandler.enums.DownloadState;
import asum.xframework.xhttphandler.tools.XDownLoadManager;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;
import asum.xframework.xmediaimgeselector.tools.PermissionTools;

import com.solroria.zhixiaosong.dialog.DownloadDialog;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;
import com.solroria.zhixiaosong.processor.request.DownloadRequest;

import java.util.Map;

public class UpdateTools {
    private Activity activity;
    private View toastView;
    /**
     * Set by start just before updateOnApp reads it, so start must be called before any download
     * begins.
     */
    private String url;

    public UpdateTools(Activity activity, View toastView) {
        this.activity = activity;
        this.toastView = toastView;
    }

    public void start(String requestUrl) {
        this.url = requestUrl;
        updateOnApp();
    }

    /**
     * Holds Java's default 0 until DownloadRequest.download returns an id; both cancel paths pass
     * whatever value is stored here.
     */
    private int downloadId;
    private PermissionTools permissionTools = new PermissionTools();

    private void updateOnApp() {
        if (permissionTools.haveThisPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Every click dismisses the dialog, but only the cancel id also stops the task; any
            // other click leaves the download running in the background with no dialog.
            DownloadDialog dialog = new DownloadDialog(activity, new OnCustomDialogCallBack2() {
                @Override
                public void click(View view, int position, int id, Map<String, Object> params, XCustomDialog2 customDialog) {
                    // this id marks the cancel action of the download dialog
                    if (id == UserActionEvent.CLICK_CANCEL) {
                        XDownLoadManager.stopTaskById(downloadId);
                    }
                    customDialog.dismiss();
                }
            }, false);
            // The dialog is shown before the download starts so that the first progress callback
            // already has a visible dialog to update.
            dialog.show();
            downloadId=DownloadRequest.download(activity, url, new XDownLoadCallBack() {
                @Override
                public void execute(DownloadInfoVO downloadInfoVO, DownloadState downloadState) {
                    if (downloadState == DownloadState.FINISHED) {
                        // The install path joins the save directory and the file name with a
                        // slash, e.g. "/sdcard/dl" and "app.apk" give "/sdcard/dl/app.apk".
                        IntentTools.install(activity, downloadInfoVO.getFileSavePath() + "/" + downloadInfoVO.getName());
                        dialog.dismiss();
                    } else if (downloadState == DownloadState.ERROR) {
                        ToastTools.show(toastView, "更新发生错误-1", true);
                        // Only FINISHED and ERROR close the dialog; any other state leaves it
                        // open.
                        dialog.dismiss();
                    }
                }

                @Override
                public void loading(DownloadInfoVO downloadInfoVO, long total, long current, boolean finished) {
                    // Arguments go to schedule as (current, total), e.g. 512 of 2048 bytes.
                    dialog.schedule(current, total);
                    XLog.i(current + "/" + total);
                }
            });
        } else {
            ToastTools.show(toastView, "缺少读写文件的权限，无法更新", true);
        }
    }

    public void cancel(){
        XDownLoadManager.stopTaskById(downloadId);
    }

    /**
     * Must be called from the hosting Activity's own permission callback so that permissionTools
     * receives the result.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionTools.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
