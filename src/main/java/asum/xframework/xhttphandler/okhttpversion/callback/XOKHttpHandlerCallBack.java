/*
 * Base callback for a request: only complete must be implemented, while progress and cookie saving
 * do nothing by default.
 */
package asum.xframework.xhttphandler.okhttpversion.callback;

import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Description：请求的callBack
 */
public abstract class XOKHttpHandlerCallBack {
    /**
     * 请求完成
     */
    public abstract void complete(ResultType resultType, String data);
    /**
     * 请求进度
     */
    public void being(long total, long current, boolean isDownloading){

    }
    /**
     * 保存Cookie
     */
    public void saveCookies(HttpUrl url, List<Cookie> cookies) {

    }
    /**
     * 获取Cookie
     */
    public ArrayList<Cookie> getCookies() {
        // Returning null means the subclass supplies no stored cookies.
        return null;
    }
}
