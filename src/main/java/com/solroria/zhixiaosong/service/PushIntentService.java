/*
 * Handles callbacks from the push SDK's intent service. A transmitted message brings this app's
 * launcher activity forward and forwards the payload text to the Weex callback held in
 * pushCallback. A new client id is stored in DataManager, and BIND_CLIENT_ID_SUCCESS is then
 * posted on the default EventBus. Online state, command results and arriving notifications are
 * only logged.
 */
package com.solroria.zhixiaosong.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import asum.xframework.tools.XLog;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solroria.zhixiaosong.finalldata.AppActionEvent;
import com.solroria.zhixiaosong.manager.DataManager;
import com.taobao.weex.bridge.JSCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushIntentService extends GTIntentService {
    /**
     * invokeAndKeepAlive keeps this JS callback usable, so one registration receives every later
     * message instead of only the first.
     */
    public static JSCallback pushCallback;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Looks up this app's launcher activity and opens it if one exists.
        Intent intent = getAppOpenIntentByPackageName(context, context.getPackageName());
        if (intent != null) {
            // Started from a service, which works because the helper set FLAG_ACTIVITY_NEW_TASK on
            // the intent.
            startActivity(intent);
            XLog.i("打开APP");
        } else {
            XLog.i("不需要打开APP");
        }
        XLog.i("=================----------推送通知内容-------------===============");
        // The payload bytes are decoded with the platform's default charset, both here and when
        // passed to the callback.
        XLog.i("通知内容：" + new String(msg.getPayload()));
        // pushCallback is static and set by the page's on_pushmsg; until then the message is
        // only logged.
        if (pushCallback != null) {
            pushCallback.invokeAndKeepAlive(new String(msg.getPayload()));
        }
    }

    /**
     * Finds every launcher activity on the device and takes the first whose package matches,
     * returning null when this package has none. NEW_TASK is needed to start it outside an
     * activity, and RESET_TASK_IF_NEEDED brings an existing task forward.
     */
    private Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        String mainAct = null;
        PackageManager pkgMag = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> list = pkgMag.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            if (info.activityInfo.packageName.equals(packageName)) {
                mainAct = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(mainAct)) {
            return null;
        }
        // Naming the component makes the intent explicit to that one activity.
        intent.setComponent(new ComponentName(packageName, mainAct));
        return intent;
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The id is stored before the event is posted, so subscribers reacting to
        // BIND_CLIENT_ID_SUCCESS can already read it from DataManager.
        DataManager.setClientId(clientId);
        EventBus.getDefault().post(AppActionEvent.BIND_CLIENT_ID_SUCCESS);
        XLog.i("推送ID：" + clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        XLog.i("状态：" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        XLog.i("=================----------推送通知内容-------------===============11");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        XLog.i("通知：" + msg.getContent());
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
