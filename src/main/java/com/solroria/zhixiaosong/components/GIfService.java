package com.solroria.zhixiaosong.components;

import android.content.Context;

import asum.xframework.tools.XLog;

import java.io.BufferedInputStream;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Loads a GIF from a URL on whatever thread runs it, shows it in the view on the main thread and
 * hands the result to onSuccess, which is called even when loading failed.
 */
public abstract class GIfService implements  Runnable {
    private String url;
    BufferedInputStream bis;
    GifDrawable gifFromStream;
    Context context;
    GifImageView gifview;
    public GIfService(String src,GifImageView gifimage)
    {
        url=src;
        gifview=gifimage;
    }
    @Override
    public void run() {
        XLog.i("-----------------------------------src--------------------");
        XLog.i(url.toString() );
        try {
            URL gifUrl = new URL(url);
            XLog.i("-----------------------------------src------------1---------");

        XLog.i(url.toString() );
            //processor for internet resource
            bis = new BufferedInputStream(gifUrl.openStream(), 1024);
            // The 1024-byte buffer wraps the network stream; the stream is not closed here.
            gifFromStream = new GifDrawable(bis);
            // A view may only be touched on the main thread, so the drawable is set there.
            gifview.post(new Runnable() {
                @Override
                public void run() {
                    gifview.setImageDrawable(gifFromStream);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            // Runs in finally, so it also fires after an exception; gifFromStream is then null, or
            // holds a drawable from an earlier run.
            onSuccess(gifFromStream);
        }
    }
    public abstract void onSuccess(GifDrawable gif);
}
