/*
 * Static getters and setters for three saved strings. Each one goes through XDataManager.create
 * with its own ManagerKey and String as the type. Nothing is cached here: every get and set calls
 * XDataManager.create again, so the stored value lives wherever XDataManager keeps it.
 */
package com.solroria.zhixiaosong.manager;

import asum.xframework.xdatamanager.manager.XDataManager;

import com.solroria.zhixiaosong.finalldata.ManagerKey;

/**
 * 描述：本地保存的动态口令（code）、推流口令（token）和个推clientId；没有保存过时为null
 */
public class DataManager {

    public static String getCode() {
        // The cast throws ClassCastException if something other than a String was saved under this
        // key.
        return (String) XDataManager.create(ManagerKey.CODE_MANAGER, String.class).get();
    }

    public static void setCode(String code) {
        XDataManager.create(ManagerKey.CODE_MANAGER, String.class).set(code);
    }

    public static String getToken() {
        return (String) XDataManager.create(ManagerKey.TOKEN_MANAGER, String.class).get();
    }

    public static void setToken(String token) {
        XDataManager.create(ManagerKey.TOKEN_MANAGER, String.class).set(token);
    }

    public static String getClientId() {
        return (String) XDataManager.create(ManagerKey.CLIENT_ID_MANAGER, String.class).get();
    }

    public static void setClientId(String clientId) {
        XDataManager.create(ManagerKey.CLIENT_ID_MANAGER, String.class).set(clientId);
    }
}
