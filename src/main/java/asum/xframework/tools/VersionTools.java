/*
 * Reads this app's own version code, version name and package name from the package manager. Each
 * public getter fetches the PackageInfo through getPi and falls back to a sentinel value if the
 * lookup fails: -1 for the code and "" for the two strings.
 */
package asum.xframework.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 获取版本信息
 */

public class VersionTools {

    public static int getVersionCode(Context context) {
        PackageInfo pi = getPi(context);
        if (pi != null) {
            return pi.versionCode;
        }
        // -1 marks a failed lookup, since real version codes are positive.
        return -1;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = getPi(context);
        if (pi != null) {
            return pi.versionName;
        }
        return "";
    }

    public static String getPackageName(Context context) {
        PackageInfo pi = getPi(context);
        if (pi != null) {
            return pi.packageName;
        }
        return "";
    }

    private static PackageInfo getPi(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 request only the basic package fields, which is all the three getters read.
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


}
