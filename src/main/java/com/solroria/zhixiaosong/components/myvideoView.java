/*
 * VideoView subclass whose working change is in onMeasure. In portrait it replaces each
 * wrap_content dimension with 100 pixels; in landscape it takes the default size from the measure
 * specs. It also keeps its own playback state constants and layout modes. A SurfaceHolder callback
 * stores the surface and its size, and on destroy marks the view suspended with resume as the
 * target.
 */
package com.solroria.zhixiaosong.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.VideoView;

import asum.xframework.tools.XLog;

public class myvideoView extends VideoView {

    //定义状态常数
    private static final int STATE_ERROR = -1; //播放错误
    private static final int STATE_IDLE = 0; //空闲
    private static final int STATE_PREPARING = 1; //还没有准备
    private static final int STATE_PREPARED = 2; //准备完成
    private static final int STATE_PLAYING = 3; //正在播放
    private static final int STATE_PAUSED = 4; //暂停
    private static final int STATE_PLAYBACK_COMPLETED = 5; //播放结束
    private static final int STATE_SUSPEND = 6; //挂起
    private static final int STATE_RESUME = 7; //恢复
    private static final int STATE_SUSPEND_UNSUPPORTED = 8; //不能挂起

    /**
     * mCurrentState holds the state reached and mTargetState the one requested. The surface
     * callback moves them to SUSPEND and RESUME.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    // 视频的显示模式,值设定为1
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;

    private SurfaceHolder mSurfaceHolder = null;
    private MediaPlayer mMediaPlayer = null;
    private Context mContext;


    // 视频的宽高
    private int mVideoWidth;
    private int mVideoHeight;
    // Surface的宽高
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    //视频的采样宽高比
    private int mVideoSarNum;
    private int mVideoSarDen;

    // 当无法调整窗口的大小到视频实际尺寸时，我们希望视频放大到合适的窗口，此时需要设置方式
    public static final int VIDEO_LAYOUT_ORIGIN = 0;//没有放大
    public static final int VIDEO_LAYOUT_SCALE = 1;//等比例放大
    public static final int VIDEO_LAYOUT_STRETCH = 2;//拉伸，保持充满全屏，
    public static final int VIDEO_LAYOUT_ZOOM = 3; //满屏，多余的剪掉

    public myvideoView(Context context) {
        super(context);
    }

    public myvideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myvideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //初始化一些配置
    private void initVideoView(Context ctx) {
        // Resets the video sizes and aspect values to zero and both states to idle, then attaches
        // mSHCallback to the surface holder. If the context is an Activity, its volume keys then
        // control the music stream.
        mContext = ctx;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mVideoSarNum = 0;

        mVideoSarDen = 0;
        getHolder().addCallback(mSHCallback);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;

        //设置声音流的类型
        if (ctx instanceof Activity) {
            ((Activity) ctx).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure runs first, so a measured size is always set. This matters when the
        // portrait branch matches no case (both specs EXACTLY or UNSPECIFIED) and changes nothing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        WindowManager wm = (WindowManager) this.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        //这里获取到的是端口的宽和高
        int width = getDefaultSize(getWidth(), widthMeasureSpec);
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY. It falls back to the
        // current getWidth or getHeight only for UNSPECIFIED.
        int height = getDefaultSize(getHeight(), heightMeasureSpec);

        XLog.i("--------------------------height---------------------");
        XLog.i(String.valueOf(height));
        XLog.i("--------------------------width---------------------");
        XLog.i(String.valueOf(width));
        //判断横屏和竖屏

        int cfgPrefOrientation=this.getContext().getResources().getConfiguration().orientation;
        XLog.i(String.valueOf(cfgPrefOrientation==Configuration.ORIENTATION_PORTRAIT));


        // Example in portrait: width EXACTLY 1080 and height AT_MOST 1920 give 1080 x 100, and
        // both AT_MOST give 100 x 100.
        if(cfgPrefOrientation==Configuration.ORIENTATION_PORTRAIT){
            int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            //wrap_content
            if (widthSpecModel == MeasureSpec.AT_MOST &&heightSpecModel == MeasureSpec.AT_MOST) {
                setMeasuredDimension(100,100);
            //宽度设置为wrap_content
            } else if (widthSpecModel == MeasureSpec.AT_MOST) {
                setMeasuredDimension(100, heightSpecSize);
            //高度设置为wrap_content
            } else if (heightSpecModel == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSpecSize, 100);
            }
        } else {
            //横屏的时候就全屏显示控件
            setMeasuredDimension(width, height);
        }
    }

    /**
     * The surface is tracked across its lifetime. After surfaceDestroyed sets SUSPEND and RESUME,
     * a later surfaceCreated that finds a player reattaches the display and calls resume.
     */
    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            mSurfaceHolder = holder;
            if (mMediaPlayer != null)
                mMediaPlayer.setDisplay(mSurfaceHolder);
            mSurfaceWidth = w;
            mSurfaceHeight = h;
            boolean isValidState = (mTargetState == STATE_PLAYING);
            boolean hasValidSize = (mVideoWidth == w && mVideoHeight == h);
        }

        public void surfaceCreated(SurfaceHolder holder) {
            System. out.println("***surfaceCreated***" + mMediaPlayer + "," + mCurrentState + "," +mTargetState);
            mSurfaceHolder = holder;
            // Both state conditions hold only after surfaceDestroyed has run and no other state
            // change has happened since.
            if (mMediaPlayer != null && mCurrentState == STATE_SUSPEND&& mTargetState == STATE_RESUME) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
                resume();
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // after we return from this we can't use the surface any more
            mSurfaceHolder = null;
            mCurrentState = STATE_SUSPEND;
            mTargetState = STATE_RESUME;
        }
    };


}
