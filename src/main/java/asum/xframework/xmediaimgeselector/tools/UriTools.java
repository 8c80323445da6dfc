/*
 * Turns a media-store content URI into a file URI by reading the stored path from its DATA column.
 * A null input, a null cursor, an empty result or a null path all yield null, so callers must
 * accept a null URI.
 */
package asum.xframework.xmediaimgeselector.tools;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriTools {

    /** 从媒体Uri中获取File地址 */
    public static Uri getFileUriFromMediaUri(Activity activity, Uri mediaUri)
    {

        if (mediaUri == null)
            return mediaUri;
        String[] proj = {MediaStore.Images.Media.DATA};
        // 查询多媒体数据库
        Cursor cursor = activity.getContentResolver().query(mediaUri, proj, null,
                null, null);
        // 查不到时没有文件地址
        if (cursor == null)
            return null;
        // 获得图片路径所在列的索引值
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // 将光标移至开头，否则会越界
        // 最后根据索引值获取图片路径；没有记录或路径为空时没有文件地址
        String path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        if (path == null)
            return null;
        return Uri.fromFile(new File(path));
    }
}
