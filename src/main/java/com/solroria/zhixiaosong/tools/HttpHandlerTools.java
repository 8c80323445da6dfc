/*
 * Tracks in-flight OkHttp calls in one static map so they can be cancelled when a page closes.
 * Callers must call initialize first; push then stores each Call under the context's toString()
 * followed by a request name. The three close methods cancel and drop calls by exact name, by
 * everything tied to one activity, or all at once. Until initialize runs, push silently does
 * nothing and every close only logs an error.
 */
package com.solroria.zhixiaosong.tools;

import android.content.Context;

import asum.xframework.tools.XLog;
import asum.xframework.xarchitecture.baseactivity.XActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//关闭网络请求的类，主要用来解决Activity在关闭时每次在删除布局时还要删除对应的网络请求。
public class HttpHandlerTools {

    /**
     * Shared by all callers and not synchronized; calling initialize again replaces it and forgets
     * calls still running without cancelling them.
     */
    private static Map<String, Call> httpMap;

    public static void initialize() {
        httpMap = new HashMap<>();
    }

    public static void push(Context c, Call call, String httpName) {
        if (httpMap != null && c != null && call != null && httpName != null) {
            // Pushing the same context and name twice replaces the earlier Call, which is then no
            // longer tracked. Example: toString "A" and name "list" give key "Alist".
            httpMap.put(c.toString() + httpName, call);// 用上下文加请求名来标识请求
        }
    }

//删除指定的网络请求
    public static void close(XActivity activity, String... params) {
        if (httpMap != null && params != null && activity != null) {
            List<String> removeStr = new ArrayList<>();
            // Only the key pushed with exactly this activity and name matches, so "list" does not
            // close "list2".
            for (int i = 0; i < params.length; i++)
                for (String key : httpMap.keySet()) {
                    if (key.equals(activity.toString() + params[i])) {
                        httpMap.get(key).cancel();// 结束请求
                        removeStr.add(key);
                        XLog.i("关闭请求：" + key);
                    }
                }
            // Keys are removed only after the loop, because removing from the map while walking
            // its key set would throw ConcurrentModificationException.
            for (int i = 0; i < removeStr.size(); i++)
                httpMap.remove(removeStr.get(i));
        } else
            XLog.e("关闭失败：" + (httpMap == null) + "-" + (params == null) + "-" + (activity == null));

    }
//删除指定Activity的网络请求
    public static void close(XActivity activity) {
        if (httpMap != null && activity != null) {
            Iterator<String> iterator = httpMap.keySet().iterator();
            List<String> removeStr = new ArrayList<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains(activity.toString()) || activity.toString().contains(key)) {
                    httpMap.get(key).cancel();// 结束请求
                    removeStr.add(key);
                    XLog.i("关闭请求：" + key);
                }
            }
            for (int i = 0; i < removeStr.size(); i++)
                httpMap.remove(removeStr.get(i));
        } else
            XLog.e("关闭失败：" + (httpMap == null) + "-" + (activity == null));
    }

//删除所有请求
    public static void close() {
        if (httpMap != null) {
            for (String key : httpMap.keySet()) {
                httpMap.get(key).cancel();// 结束请求
                XLog.i("关闭请求：" + key);
            }
            httpMap.clear();
        } else
            XLog.e("关闭失败：" + (httpMap == null));

    }
}
