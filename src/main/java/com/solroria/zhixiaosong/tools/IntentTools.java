/*
 * Starts the system package installer for an APK file path. On Android 7.0 and later it builds a
 * content URI; on older versions it uses a plain file URI.
 */
package com.solroria.zhixiaosong.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class IntentTools {

    //安装apk：Android 7.0起文件要经FileProvider（清单中的 包名.provider）交给安装器
    public static void install(Activity activity, String apkPath) {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that provider.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk);
            // The installer needs this read grant to open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 the installer gets the file path directly.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Opens the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
