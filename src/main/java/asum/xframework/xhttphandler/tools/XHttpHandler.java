/*
 * ini hands the Application to xUtils' x.Ext.init, the setup that XDownLoadManager's requests rely
 * on. Result marks success or failure.
 */
package asum.xframework.xhttphandler.tools;

import android.app.Application;

import org.xutils.x;

/**
 * 描述：基于xUtils的请求工具，ini之后XDownLoadManager才能下载
 */
public class XHttpHandler {

    /**
     * 请求结果
     */
    public enum Result {
        SUCCESS,
        FAIL;
    }

    public static void ini(Application application) {
        x.Ext.init(application);
    }
}
