/*
 * Checks the bridge events that pay, share or log in through WeChat and Alipay. Each call hands a
 * request to the SDK, and results come back as replies in answers and as toasts. answerFromWechat
 * builds the intent WeChat would send and runs the entry activity on it. The assertions read
 * refusedByWechat, inherited from WeexBridge, as the count of requests WeChat turned down. Alipay
 * results are set beforehand through PayTask.setAnswer, and unpaid clears them after each test so
 * that one test's answer cannot reach the next.
 */
package com.solroria.zhixiaosong.activity;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import asum.xframework.tools.JSONTools;

import com.alipay.sdk.app.PayTask;
import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.server.StandInServer;
import com.solroria.zhixiaosong.wxapi.WXEntryActivity;
import com.solroria.zhixiaosong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Bridge events that pay or share through WeChat and Alipay. The WeChat SDK is the real one: with
 * no signed WeChat app on this device it refuses every request, and the answers come back as WeChat
 * sends them, an intent to the app's wxapi entry activity.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexBridgePayShareTest extends WeexBridge {

    @After
    public void unpaid() {
        PayTask.setAnswer(null);
    }

    /** The intent WeChat sends an entry activity: the response's bundle through the SDK's channel. */
    private void answerFromWechat(Class<? extends Activity> entry, BaseResp resp) {
        // The response is written into a bundle in the form the SDK reads back, with the channel's
        // token key, and addressed to this app's entry activity class.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // The wrapper reports com.tencent.mm as the package name that send uses for the message,
        // while still starting the activity through the app.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity runs on the intent just sent and must finish itself after handling
        // it. Destroying the controller keeps repeated answers from leaving activities open.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    /**
     * Sends a PayResp with only errCode set to WXPayEntryActivity, the way WeChat reports a
     * payment.
     */
    private void payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        answerFromWechat(WXPayEntryActivity.class, resp);
    }

    @Test
    public void onPayWechatSendsTheOrderAndThePayResultAnswers() {
        open(page("index"));
        // Only the order fields are passed. The SDK refuses the request, and the count of one
        // checks that it was sent.
        module.wechatPay("{\"signType\":\"MD5\",\"nonce_str\":\"n1\",\"timeStamp\":\"1554000000\",\"sign\":\"s1\","
                + "\"prepay_id\":\"wx1\",\"package\":\"Sign=WXPay\"}", callback);
        assertEquals(1, refusedByWechat());
        // Codes 0, -1 and -2 are answered in turn. Each shows its own toast and adds one reply:
        // success with status 200, and the two failures with status 500 and the toast text as
        // info.
        payResult(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        payResult(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payResult(-2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"msg\":\"ok\",\"status\":200,\"info\":\"201903282138\"}, "
                + "{\"msg\":\"error\",\"status\":500,\"info\":\"支付失败\"}, "
                + "{\"msg\":\"error\",\"status\":500,\"info\":\"取消支付\"}]", answers.toString());
    }

    @Test
    public void onPayAliPaysOnceThePhoneStateAnswerComesBackAndUnpaidAnswers500() throws Exception {
        open(page("index"));
        module.aLiPay("{\"orderString\":\"app_id=1&biz_content=x\"}", callback);
        // READ_PHONE_STATE is not granted yet, so aLiPay first asks for it. The payment runs only
        // after answerPermission grants it, and await(1) waits for the single reply.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        String answer = (String) await(1).get(0);
        // With no answer set on PayTask, the result carries resultStatus 4000, and the reply
        // reports it as status 500 with that result as info.
        assertEquals("500", JSONTools.getValueByKey(answer, "status"));
        assertEquals("4000", JSONTools.getValueByKey(JSONTools.getValueByKey(answer, "info"), "resultStatus"));
    }

    @Test
    public void onPayAliAnswers200WhenPaidAnd500WithoutAStatus() throws Exception {
        // The permission is granted up front, so aLiPay pays at once without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open(page("index"));
        PayTask.setAnswer(Collections.singletonMap("resultStatus", "9000"));
        module.aLiPay("{\"orderString\":\"o\"}", callback);
        // resultStatus 9000 gives status 200, with the whole result as escaped JSON in info.
        assertEquals("{\"msg\":\"ok\",\"status\":200,\"info\":\"{\\\"resultStatus\\\":\\\"9000\\\"}\"}", await(1).get(0));
        PayTask.setAnswer(Collections.singletonMap("memo", "no status"));
        // A result without resultStatus gives status 500; await(2) waits until this second reply
        // has arrived.
        module.aLiPay("{\"orderString\":\"o\"}", callback);
        assertEquals("500", JSONTools.getValueByKey((String) await(2).get(1), "status"));
    }

    @Test
    public void shareWechatSendsTextAtOnceAndImageOrWebPageOnceTheImageIsSaved() throws Exception {
        try (InputStream logo = app.getResources().openRawResource(R.drawable.ic_logo)) {
            // The app logo is served as share.png so the image shares have a real file to
            // download.
            StandInServer.files.put("share.png", logo.readAllBytes());
        }
        String image = System.getProperty(StandInServer.PROPERTY) + "/share.png";
        open(page("index"));
        module.shareWechat("{\"type\":\"2\",\"scene\":\"0\",\"description\":\"文字\"}", callback);
        // Type 2 carries only a description and is sent straight away, so the refusal count is
        // already 1 without waiting.
        assertEquals(1, refusedByWechat());
        module.shareWechat("{\"type\":\"1\",\"scene\":\"0\",\"image\":\"" + image + "\"}", callback);
        // Types 1 and 3 first download and save the image, so the test polls until each refusal
        // arrives.
        until(() -> refusedByWechat() == 2);
        module.shareWechat("{\"type\":\"3\",\"scene\":\"1\",\"image\":\"" + image + "\",\"url\":\"http://127.0.0.1/p\"}", callback);
        until(() -> refusedByWechat() == 3);
        assertEquals(3, refusedByWechat());
        // Saving the shared image sends a media-scan broadcast for the file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("[success, success, success]", answers.toString());
    }

    @Test
    public void onWechatAuthAsksWechatAndTheEntryActivityAnswersTheCode() {
        open(page("index"));
        module.onWechatAuth(null, callback);
        assertEquals(1, refusedByWechat());
        // The first response carries a code and no error, so the code is replied. Setting
        // ERR_AUTH_DENIED on the same response makes the second reply an empty string.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        answerFromWechat(WXEntryActivity.class, resp);
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        answerFromWechat(WXEntryActivity.class, resp);
        assertEquals("[auth-code, ]", answers.toString());
    }
}
