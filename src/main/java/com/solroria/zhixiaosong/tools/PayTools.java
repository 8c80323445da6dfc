/*
 * Starts payments through two SDKs. wxPay copies fields of a server JSON result into a WeChat
 * PayReq and sends it, reporting the outcome only in the log. aLiPay first asks for
 * READ_PHONE_STATE through the page's PermissionTools. Then, in the grant callback, it runs
 * Alipay's payV2 on a new thread and passes the result map to the caller's callback.
 */
package com.solroria.zhixiaosong.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.XLog;
import asum.xframework.xmediaimgeselector.tools.PermissionTools;

import com.alipay.sdk.app.PayTask;
import com.solroria.zhixiaosong.activity.WeexPageActivity;
import com.solroria.zhixiaosong.activity.presenter.WeexPageActivityPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayTools {
    public static void wxPay(Context c,
                             String result) {

        IWXAPI api = WXAPIFactory.createWXAPI(c, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_PARTNER_ID";
        // Keys are read verbatim, mixing signType and timeStamp with nonce_str and prepay_id, so
        // the server JSON must use exactly these names.
        payReq.signType = JSONTools.getValueByKey(result, "signType");

        payReq.nonceStr = JSONTools.getValueByKey(result, "nonce_str");//nonceStr字段

        payReq.timeStamp = JSONTools
                .getValueByKey(result, "timeStamp");//timeStamp字段
        payReq.sign = JSONTools.getValueByKey(result, "sign");
        payReq.prepayId = JSONTools.getValueByKey(result, "prepay_id");//prepayId字段
        payReq.packageValue = JSONTools.getValueByKey(result, "package");//package字段

        // The boolean only says whether the request was handed to WeChat; it is logged, and the
        // caller gets nothing back.
        boolean sent = api.sendReq(payReq);
        XLog.i("api.sendReq(payReq)--------------" + sent);
    }

    /**
     * Requires the activity to be a WeexPageActivity whose presenter is a
     * WeexPageActivityPresenter; any other activity throws ClassCastException before the
     * permission check.
     */
    public static void aLiPay(Activity activity, String orderInfo, PayToolsALiPayCallBack callBack) {

        // The payment runs in the callback whatever the grant result, so it goes ahead even when
        // READ_PHONE_STATE is denied.
        // The page's PermissionTools is the one its onRequestPermissionsResult answers.
        ((WeexPageActivityPresenter) ((WeexPageActivity) activity).getPresenter()).permissionTools.check(activity, new PermissionTools.PermissionToolsCallBack() {
            @Override
            public void requestResult(String[] permissions, int[] grantResults) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        if (callBack != null) {
                            // Runs on the pay thread, not the UI thread, so a callback that
                            // touches views must post back to the main thread.
                            callBack.result(result);
                        }
                    }
                };

                // 在子线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }, Manifest.permission.READ_PHONE_STATE);

    }


    public interface PayToolsALiPayCallBack {
        void result(Map<String, String> result); //访问返回数据
    }
}
