/*
 * Starts the two image sources for XPictureSelector, which receives the results through its
 * request codes. fromGallery opens a pick activity over external media images. fromCamera prepares
 * an output path under the app's DCIM files directory and returns its FileProvider URI, so the
 * caller can locate the photo once the camera returns.
 */
package asum.xframework.xmediaimgeselector.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import asum.xframework.xmediaimgeselector.selecter.XPictureSelector;

import java.io.File;
import java.util.Date;

public class SelectTools {

    /** 从媒体选择图片 */
    public static void fromGallery(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, XPictureSelector.REQUEST_CODE_GALLERY_IMAGE);
    }

    /** 从相机拍取照片 */
    public static Uri fromCamera(Activity activity)
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String parentPath = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()
                + "/XMediaImageSelector" + "/CameraCache/";
        File parentFile = new File(parentPath);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // Each shot gets a new .png name from the current time in milliseconds; this code does not
        // create the file itself.
        final String filePath = parentPath + new Date().getTime() + ".png";
        File file = new File(filePath);
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        // 这里必须申明文件地址，否则启动相机后不会返回，导致无法回调
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, XPictureSelector.REQUEST_CODE_CAMERA_IMAGE);
        return uri;
    }
}
