/*
 * Activity that receives WeChat SDK callbacks for sign-in. On creation, and on every later intent,
 * it passes the intent to an IWXAPI with itself as the handler, which leads to onReq or onResp.
 * For an auth response it gives WeexTools.wechatAuthCallback the returned code, or an empty string
 * on any error code. It then closes itself.
 */
package com.solroria.zhixiaosong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import asum.xframework.tools.XLog;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.tools.WeexTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpayentry);

        // The API object is built before handleIntent, and onNewIntent depends on this field being
        // set here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent first makes later getIntent calls return this newest intent instead of
        // the launch intent.
        setIntent(intent);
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

        int result = resp.errCode;

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Every non-OK code, whether the user cancelled or refused, becomes the same empty
            // string, so the callback cannot tell these failures apart.
            if (result != BaseResp.ErrCode.ERR_OK) {
                WeexTools.wechatAuthCallback.invoke("");
            } else {
                String code = ((SendAuth.Resp) resp).code;

                WeexTools.wechatAuthCallback.invoke(code);
            }
        }
        // The activity finishes after every response, whatever its type, so it never stays on
        // screen.
        finish();
    }
}
