/*
 * Routes every request that names this processor through shared hooks. Parameters are rewritten by
 * ParamTools before sending, and each issued call is registered with HttpHandlerTools under its
 * URL. Cookies are kept in memory by host, so cookies from a response are replayed on later
 * requests to the same host. The store is static, so every request class using this processor
 * shares one session, and clearCookies ends it for all hosts at once.
 */
package com.solroria.zhixiaosong.processor;

import asum.xframework.tools.XLog;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.processor.BaseOKHttpProcessor;

import com.solroria.zhixiaosong.tools.HttpHandlerTools;
import com.solroria.zhixiaosong.tools.ParamTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Session管理方案
 */
public class ShopProcessor extends BaseOKHttpProcessor {
    /**
     * Keyed by host alone, so cookies saved from any path of a host are sent to all its paths, and
     * each save replaces that host's whole list rather than merging.
     */
    private static HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public XOKParam changeParam(XOKParam param) {
        return ParamTools.dispose(context, param);
    }

    @Override
    public void called(Call call, XOKParam param) {
        HttpHandlerTools.push(context, call, param.getUrl());
    }

    @Override
    public void ready(Request request, XOKParam param) {

    }

    @Override
    public List<Cookie> loadCookies(HttpUrl url, XOKParam param) {
        List<Cookie> cookies;
        cookies = cookieStore.get(url.host());
        // 只记录数量，不输出Cookie内容
        XLog.i("使用Cookies：" + (cookies == null ? 0 : cookies.size()));
        // An unknown host gets a fresh empty list, so the framework never receives null.
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }

    @Override
    public void saveCookies(HttpUrl url, List<Cookie> cookies, XOKParam param) {
        // 只记录数量，不输出Cookie内容
        XLog.i("保存Cookies：" + (cookies == null ? 0 : cookies.size()));
        // A null list stored here later reads back as an empty list through loadCookies.
        cookieStore.put(url.host(), cookies);
    }

    public static void clearCookies() {
        cookieStore.clear();
        XLog.i("清空Session");
    }

    @Override
    public File provideLocalFileUseOnSaveDownloadFile(Call call, Response response, XOKParam param) {
        return null;
    }
}
