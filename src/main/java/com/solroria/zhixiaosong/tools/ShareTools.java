/*
 * Sends WeChat share requests built from JSON strings. share builds a mini-program card with the
 * app logo as its thumbnail and sends it through its own IWXAPI. shareApp reads type and scene,
 * then either sends text directly or starts a DownLoadImageService thread whose onDownloadSuccess
 * builds an image or webpage message from the downloaded file. shareApp's branches send through
 * Global.api, which must be set up before use. The remaining helpers write bytes to a file, encode
 * bitmaps as PNG and build transaction ids.
 */
package com.solroria.zhixiaosong.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import asum.xframework.tools.JSONTools;
import asum.xframework.tools.XLog;

import com.solroria.zhixiaosong.R;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.service.DownLoadImageService;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareTools {
    //分享小程序

    public static void share(Context mContext, String result, JSCallback callback) {


        String title = JSONTools.getValueByKey(result, "title");
        String url = JSONTools.getValueByKey(result, "url");
        String description = JSONTools.getValueByKey(result, "description");
        String path = JSONTools.getValueByKey(result, "path");


        // 初始化一个WXMiniProgramObject，填充相应属性
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = path;//小程序页面路径


        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);

        // The full logo is decoded, scaled to a 200x200 copy and then recycled; only the copy is
        // encoded as the message thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo);

        // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;


        Bitmap output = Bitmap.createScaledBitmap(bmp, 200, 200, true);

        bmp.recycle();
        msg.thumbData = compressBitmap(output);// 小程序消息封面图片

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, with no prefix, unlike
        // buildTransaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//会话

        api.sendReq(req);


        // Invoked right after sendReq whatever it returns, so "success" means the request was
        // issued, not that the user shared.
        if (callback != null) {
            callback.invoke("success");
        }
    }

    //分享到微信
    public static void shareApp(final Context mContext, String result, JSCallback successCallback) {

        String imgUrl = JSONTools.getValueByKey(result, "image");

        String shareText = JSONTools.getValueByKey(result, "description");
        String shareTitle = JSONTools.getValueByKey(result, "title");
        String surl = JSONTools.getValueByKey(result, "url");
        // Integer.valueOf throws NumberFormatException if type or scene is missing or not numeric,
        // before anything is sent.
        final int shareType = Integer.valueOf(JSONTools.getValueByKey(result, "type"));//1图片，2文字，3网页（title,description,url）
        final int scene = Integer.valueOf(JSONTools.getValueByKey(result, "scene"));//微信分享场景
        // scene is copied unchanged into req.scene in every branch, so the caller's value picks
        // the WeChat scene.
        if (shareType == 2) {//文本消息
            WXTextObject textObj = new WXTextObject();
            textObj.text = shareText;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = shareText;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            Global.api.sendReq(req);
            XLog.i("分享文字");

        } else if (shareType == 1) {

            // The message is built and sent only once onDownloadSuccess is called with the local
            // file path.
            DownLoadImageService downLoadImageService = new DownLoadImageService(mContext, imgUrl, surl, shareTitle, shareText) {
                @Override
                public void onDownloadSuccess(String path, final String url, final String shareTitle, final String shareText) {

                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    WXImageObject imgObj = new WXImageObject(bmp);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // The full bitmap goes into the image object while a 120x140 copy becomes the
                    // thumbnail; bmpToByteArray recycles that copy after encoding.
                    Bitmap output = Bitmap.createScaledBitmap(bmp, 120, 140, true);
                    bmp.recycle();
                    msg.thumbData = bmpToByteArray(output, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = scene;

                    Global.api.sendReq(req);
                    XLog.i("分享图");
                }
            };
            new Thread(downLoadImageService).start();

        } else if (shareType == 3) {
            DownLoadImageService downLoadImageService = new DownLoadImageService(mContext, imgUrl, surl, shareTitle, shareText) {
                @Override
                public void onDownloadSuccess(final String path, String url, String shareTitle, String shareText) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareTitle;
                    msg.description = shareText;

                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    // The webpage thumbnail is a square 120x120, and the downloaded image itself
                    // is not sent.
                    Bitmap output = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    bmp.recycle();
                    msg.thumbData = bmpToByteArray(output, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = scene;

                    Global.api.sendReq(req);
                }
            };
            new Thread(downLoadImageService).start();


        }

        // Runs as soon as a branch returns, so for types 1 and 3 it fires before the download
        // finishes, and for any other type it fires although nothing is sent.
        if (successCallback != null) {
            successCallback.invoke("success");
        }
    }

    /**
     * 将数据写入文件
     */
    public static void copy(String path, byte[] bytes) {
        // FileOutputStream truncates an existing file at path; an IOException is only printed, so
        // callers cannot tell that a write failed.
        FileOutputStream out = null;
        // Check for read/write
        try {
            // Writes only when external storage is mounted; otherwise it just logs. If write
            // throws, the stream is closed in finally.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Output stream
                out = new FileOutputStream(path);
                // Write to output
                out.write(bytes);
                XLog.i("copy: success，" + path);
                out.close();
            } else {
                XLog.i("copy:fail, " + path);
            }
        } catch (IOException e) {
            // Exception
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; when needRecycle is true the
        // bitmap is unusable afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are taken before closing; closing a ByteArrayOutputStream has no effect on
        // data already written.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the timestamp; otherwise the type is prefixed, e.g. "img" at
        // 12345 ms gives "img12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Same PNG encoding as bmpToByteArray, but the bitmap is never recycled, so the caller
        // still owns it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout);
        return bout.toByteArray();
    }

}
