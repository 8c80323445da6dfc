/*
 * Activity that receives WeChat SDK callbacks for payment and sign-in, and builds and feeds its
 * IWXAPI the same way on creation and on each new intent. A pay response shows a toast and posts
 * one of three AppActionEvent values to the default EventBus, which lets subscribers react to
 * success, cancellation or failure. An auth response passes the code, or an empty string on error,
 * to WeexTools.wechatAuthCallback. It always finishes after handling a response.
 */
package com.solroria.zhixiaosong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import asum.xframework.tools.XLog;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.AppActionEvent;
import com.solroria.zhixiaosong.tools.WeexTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpayentry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The intent is stored before it is handled so that getIntent afterwards returns this one.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        XLog.i("XJW", "这里是啥");
    }

    @Override
    public void onResp(BaseResp resp) {

        XLog.i("错误码：" + resp.errCode);
        XLog.i("错误内容：" + resp.errStr);
        XLog.i("错误：" + resp.transaction);

        // Only the auth branch reads result; the pay branch reads resp.errCode directly, which is
        // the same value.
        int result = resp.errCode;

        // The response type decides which branch runs; any type other than pay or auth is only
        // logged before finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                // Posting to the default EventBus reaches every subscriber registered for this
                // event constant.
                EventBus.getDefault().post(AppActionEvent.PAY_SUCCESS);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(AppActionEvent.PAY_CANCEL);
            } else {
                // Every code other than OK and user cancel, such as a general error, counts as a
                // failed payment.
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(AppActionEvent.PAY_FAIL);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (result != BaseResp.ErrCode.ERR_OK) {
                WeexTools.wechatAuthCallback.invoke("");
            } else {
                String code = ((SendAuth.Resp) resp).code;

                WeexTools.wechatAuthCallback.invoke(code);
            }
        }
        // Runs after every response, so the activity closes even when no branch matched.
        finish();
    }
}
