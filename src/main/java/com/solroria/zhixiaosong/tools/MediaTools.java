/*
 * Plays one audio source at a time through a single MediaPlayer held in static fields, so every
 * MediaTools instance shares the same player, source, status and prepared flag. play either reuses
 * the player for the same source or goes through playPrepareAsync. playPrepareAsync releases the
 * old player, builds a new one with this instance as its listener and prepares it asynchronously.
 * onPrepared then starts playback and onError marks it stopped, while pause, resume and stop act
 * on whatever player is current.
 */
package com.solroria.zhixiaosong.tools;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import asum.xframework.tools.XLog;

import java.io.IOException;
import java.util.Timer;

public  class MediaTools implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {


    /*Timer计时*/
    public static Timer timer;
    /*播放器状态*/
    public final static Integer STOPPED = 0;
    public final static Integer PLAYING = 1;
    public final static Integer PAUSED = 2;
    public static MediaPlayer mediaPlayer = null;
    /*数据*/
    private static String src = null;
    /**
     * Tracks intent rather than the player's real state: play sets PLAYING before preparation
     * ends, and only onError, stop or a failed build set STOPPED.
     */
    private static Integer status = STOPPED; // 播放器默认状态
    /**
     * Reset to false before each new player and set true in onPrepared; play uses it to decide
     * between resuming and waiting.
     */
    private static boolean prepared = false; // 播放器是否已准备完成
    /*音视频当前进度*/
    public Integer current = 0; // 当前进度


    public boolean play(String src) {

        // Playing the same source again resumes the existing player instead of rebuilding it,
        // or leaves it to onPrepared while it is still preparing; a different source, or one that
        // failed (status STOPPED), always creates a new one.
        if (mediaPlayer != null && MediaTools.src != null
                && MediaTools.src.equals(src) && status != STOPPED) {
            //如果之前已经有播放器的实例，则重新播放
            return !prepared || resume();
        }

        XLog.e("------------===========play===============");
        MediaTools.src = src;
        // Status becomes PLAYING before preparation finishes; onError sets it back to STOPPED.
        status = PLAYING;

        playPrepareAsync();

        return true;
    }

    /**
     * Throws NullPointerException when no player exists, for example after stop; getDuration below
     * has the same precondition.
     */
    public final Integer getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public final Integer getDuration() {
        return mediaPlayer.getDuration();
    }

    public boolean resume() {
        if (mediaPlayer == null || src == null) return false;
        XLog.e("-----------------===========resume===============");
        mediaPlayer.start();
        current = mediaPlayer.getCurrentPosition();
        status = PLAYING;
        return true;
    }

    public boolean pause() {
        if (mediaPlayer == null || src == null) return false;
        mediaPlayer.pause();
        status = PAUSED;
        return true;
    }

    public boolean stop() {
        if (mediaPlayer == null || src == null) return false;
        mediaPlayer.stop();
        // Releasing sets mediaPlayer to null, so a later play of the same source builds a fresh
        // player.
        destoryMediaPlayer();
        status = STOPPED;
        return true;
    }

    public Integer getStatus() {
        return status;
    }


    /**
     * 播放完成事件
     * */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * 准备完成事件
     *
     * @param player the MediaPlayer that is ready for playback
     */


    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        // Starts the shared static player; it is the one that called back, since
        // destoryMediaPlayer clears an old player's prepared listener.
        mediaPlayer.start();
    }

    /**
     * 错误事件
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        XLog.e("播放器错误：" + what + ", " + extra);
        status = STOPPED;
        // Returning true tells MediaPlayer the error is handled, so onCompletion is not called for
        // it.
        return true;
    }

    private void playPrepareAsync() {
        XLog.e("---------===========playPrepareAsync===============");
        try{
            if (src == null) {
                // With a null source no player is built, and status keeps whatever play set.
                return;
            }
            /*释放之前播放的*/
            destoryMediaPlayer();

            /*创建新的播放器*/
            prepared = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer
                    .setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流的类型
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
            );

            mediaPlayer.setOnCompletionListener(this); // 指定播放结束监听
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(src); /*指定播放源*/
            /*异步准备*/
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            // Any build failure sets STOPPED, so the next play of this source rebuilds instead of
            // resuming the failed player.
            status = STOPPED;
            e.printStackTrace();
            XLog.e("IllegalArgumentException无法播放" + src);
        } catch (IOException e) {
            status = STOPPED;
            e.printStackTrace();
            XLog.e("IOException无法播放" + src);
        } catch (Exception e) {
            status = STOPPED;
            XLog.e("Exception无法播放" + src);
        }
    }




    /*删除mediaPlayer实例*/
    private static void destoryMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnPreparedListener(null);
                // reset before release returns the player to idle and frees its native resources;
                // exceptions are printed and swallowed, so cleanup does not interrupt play or
                // stop.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
