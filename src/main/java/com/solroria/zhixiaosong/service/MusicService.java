package com.solroria.zhixiaosong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solroria.zhixiaosong.tools.MediaTools;

public class MusicService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after it is killed; playback starts
        // only if a player has been set up and is not already playing.
        super.onStartCommand(intent, flags, startId);
        if (MediaTools.mediaPlayer != null && !MediaTools.mediaPlayer.isPlaying()) {
            MediaTools.mediaPlayer.start();
            MediaTools.mediaPlayer.setLooping(true);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also starts playback, but no binder is returned, so bound clients get no
        // interface.
        if (MediaTools.mediaPlayer != null && !MediaTools.mediaPlayer.isPlaying()) {
            MediaTools.mediaPlayer.start();
            MediaTools.mediaPlayer.setLooping(true);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
