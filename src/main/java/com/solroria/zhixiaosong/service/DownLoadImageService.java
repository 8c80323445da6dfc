/*
 * Fetches an image with Glide, saves it as a JPEG under a "longlian" folder in the public Pictures
 * directory and asks the media scanner to index it. It then hands the saved path, plus the web
 * URL, title and description given to the constructor, to the subclass's onDownloadSuccess. run()
 * blocks while Glide loads the image, so it is meant for a worker thread. currentFile carries the
 * saved file from saveImageToGallery back to run's finally block.
 */
package com.solroria.zhixiaosong.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import asum.xframework.tools.XLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载图片
 */
public abstract class DownLoadImageService implements Runnable {
    private String url;
    private Context context;
    /**
     * Assigned in saveImageToGallery and read by run to report the absolute path of the saved
     * file.
     */
    private File currentFile;
    /**
     * This field, title and description are set only by the five-argument constructor; with the
     * two-argument one they stay null and are passed on as null.
     */
    private String weburl;
    private String title;
    private String description;

    /**
     * @param url:      图片链接
     * @param context
     */
    public DownLoadImageService(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    public DownLoadImageService(Context context, String url, String weburl, String title, String descripton) {
        this.url = url;
        this.context = context;
        this.weburl = weburl;
        this.title = title;
        this.description =descripton;
    }

    @Override
    public void run() {

        Bitmap bitmap = null;
        try {
            // SIZE_ORIGINAL on both sides decodes the image at its own dimensions; get() waits for
            // the result or throws, and a throw lands in the catch below.
            bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            XLog.i("bitmap:" + bitmap);
            if (bitmap != null) {
                saveImageToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Success is reported only when a bitmap was decoded and the file exists on disk; if
            // loading or saving fails, the subclass gets no call at all.
            if (bitmap != null) {
                if (currentFile.exists()) {
                    XLog.i("getAbsolutePath:" + currentFile.getAbsolutePath());
                    onDownloadSuccess(currentFile.getAbsolutePath(), weburl, title, description);

                }
            }
        }
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * 保存图片到本地相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "longlian");

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Each save gets a new name from the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // Quality 100 is the highest JPEG setting; compress writes the encoded bytes into the
            // open stream.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even after a failed write, and an error while closing is only
            // printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }


    /**
     * Invoked on the thread running run(), with the absolute path of the saved JPEG and the three
     * values stored by the constructor.
     */
    public abstract void onDownloadSuccess(String imagePth,String weburl,String title,String description);


    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
