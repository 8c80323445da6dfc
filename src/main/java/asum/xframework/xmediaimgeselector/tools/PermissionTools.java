/*
 * Checks runtime permissions and requests them when any is missing. check stores the callback and
 * then either answers at once with an all-granted result or calls requestPermissions with code
 * 2016. The host activity must forward the system's answer to onRequestPermissionsResult, which
 * hands it to the callback stored by the latest check.
 */
package asum.xframework.xmediaimgeselector.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** 权限申请类 */
public class PermissionTools {

    private static final int CODE = 2016;
    private PermissionToolsCallBack callBack;

    public interface PermissionToolsCallBack {
        void requestResult(String[] permissions, int[] grantResults);
    }

    /** 检查权限并自动申请,申请回调结果在onRequestPermissionsResult中 */
    public void check(Activity activity, PermissionToolsCallBack callBack, String... permissions)
    {
        this.callBack = callBack;
        String[] missing = new String[permissions.length];
        int missingCount = 0;
        for (int i = 0; i < permissions.length; i++) {
            // Collects the missing permissions, but the request below asks for the whole list in
            // permissions, not only these.
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missing[missingCount] = permissions[i];
                missingCount++;
            }
        }
        // When nothing is missing, including for an empty permission list, the callback gets a
        // synthesized all-granted array matching the requested names, and no system request is
        // made.
        if (missingCount == 0) {
            if (callBack != null) {
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }
                callBack.requestResult(permissions, grantResults);
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CODE);
        }
    }

    /** 检查权限是否存在 */
    public boolean haveThisPermissions(Activity activity, String... permissions)
    {
        // Stops at the first permission not granted; an empty list returns true.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 结果捕捉，需在onRequestPermissionsResult中调用，内部有回调 */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Results with other request codes are ignored, so the host can forward all of its
        // permission results here.
        if (requestCode == CODE) {
            if (callBack != null) {
                callBack.requestResult(permissions, grantResults);
            }
        }
    }

}
