/*
 * Application subclass that publishes its running instance through a static getter set in
 * onCreate, and holds one Bitmap any part of the app can set or read.
 */
package com.solroria.zhixiaosong.utils;

import android.app.Application;
import android.graphics.Bitmap;

public class ApplicationUtil extends Application {
    /**
     * Null until onCreate has run.
     */
    private static ApplicationUtil instance;

    public static ApplicationUtil getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    private Bitmap mBitmap;

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
