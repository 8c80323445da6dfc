/*
 * Weex component that plays video in a myvideoView. initComponentHostView creates that view once
 * and keeps its context. The "src" property then drives playback: an empty or null value pauses,
 * while any other value sets it as the video path, installs an info listener and starts playing.
 */
package com.solroria.zhixiaosong.components;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.VideoView;

import asum.xframework.tools.XLog;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class PlayerComponent extends WXComponent<VideoView> {

    Context context;
    myvideoView videoview;



    public PlayerComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected VideoView initComponentHostView(@NonNull Context context) {
        videoview=new myvideoView(context);
        this.context=context;

        return videoview;
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {

        XLog.i("--------------------------player---------------------");
        XLog.i(src);

        // TextUtils.isEmpty treats null and empty alike. Either one pauses playback, and the
        // previously set path is kept.
        if(TextUtils.isEmpty(src)){
            XLog.i("--------------------------停止---------------------");
            videoview.pause();

        }else {

            XLog.i("--------------------------播放---------------------");
            videoview.setVideoPath(src);

            // Returning true for every info event marks each one as handled.
            videoview.setOnInfoListener(new MediaPlayer.OnInfoListener(){
                //播放过程中情况回调
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return true;
                }

             });


            // start is called straight after setVideoPath, and VideoView begins playback once
            // preparation finishes.
            videoview.start();
        }


    }

}
