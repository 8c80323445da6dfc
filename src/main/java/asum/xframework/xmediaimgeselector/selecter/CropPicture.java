/*
 * Launches the system crop activity for an image URI held in a MediaVO and records where the
 * cropped JPEG should be written. Each overload reads the source URI, cache path and aspect ratio
 * from the MediaVO, creates the cache directory, and names the output file after the current time
 * in milliseconds. It then starts the crop with REQUEST_CODE_CROP_IMAGE. The output URI is kept in
 * a static field that XPictureSelector reads through getUri when the crop result arrives, so only
 * the most recent crop target is remembered.
 */
package asum.xframework.xmediaimgeselector.selecter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import asum.xframework.xmediaimgeselector.vo.MediaVO;

import java.io.File;
import java.util.Date;

public class CropPicture { // 裁剪图片

    /**
     * Shared by all callers and overwritten by each cropImage call; stays null until the first
     * crop is started.
     */
    private static Uri cropUri;

    /*
     * 图片裁剪
     */
    public static void cropImage(Activity at, MediaVO mediaVO)
    {
        // Both overloads fill the same crop extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mediaVO.getUri(), "image/*");
        /* 开启裁剪：“crop”为Intent的识别码 */
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        String cacheDir;
        // A null cache path falls back to the app's external DCIM files directory plus
        // XMediaImageSelector/Cache.
        if (mediaVO.getCachePath() != null)
            cacheDir = mediaVO.getCachePath();
        else
            cacheDir = at.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()
                    + "/XMediaImageSelector/Cache/";
        File file = new File(cacheDir);
        file.mkdirs();
        cropUri = Uri.fromFile(new File(file, new Date().getTime() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        /** aspectX , aspectY :宽高的比例 */
        intent.putExtra("aspectX", (int) mediaVO.getScaleW());
        intent.putExtra("aspectY", (int) mediaVO.getScaleH());
        intent.putExtra("outputFormat", "JPG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false); // 不直接返回数据，以uri方式返回
        at.startActivityForResult(intent, XPictureSelector.REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * 图片裁剪
     *
     */
    public static void cropImage(Activity at, MediaVO mediaVO, Bitmap bitmap)
    {

        Intent intent = new Intent("com.android.camera.action.CROP");// 系统自带的裁剪图片的服务
        intent.setDataAndType(mediaVO.getUri(), "image/*");

        intent.putExtra("crop", "true");// 可裁剪
        intent.putExtra("scale", true);

        // These flags let the crop activity read and write the content URI passed in, such as the
        // FileProvider URI produced for camera shots.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 读写权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String cacheDir;
        if (mediaVO.getCachePath() != null)
            cacheDir = mediaVO.getCachePath();
        else
            cacheDir = at.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()
                    + "/XMediaImageSelector/Cache/";
        File file = new File(cacheDir);
        file.mkdirs();
        cropUri = Uri.fromFile(new File(cacheDir + "/" + new Date().getTime()
                + ".jpg"));// 生成临时文件。传递uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("aspectX", (int) mediaVO.getScaleW());
        intent.putExtra("aspectY", (int) mediaVO.getScaleH());
        intent.putExtra("outputFormat",
                "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 没有人脸识别
        intent.putExtra("return-data", false); // 不直接返回数据，定义一个Uri的方式返回

        at.startActivityForResult(intent, XPictureSelector.REQUEST_CODE_CROP_IMAGE);

    }

    public static Uri getUri()
    {
        return cropUri;
    }
}
