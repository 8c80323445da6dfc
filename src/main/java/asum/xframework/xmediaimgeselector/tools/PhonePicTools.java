/*
 * Loads every image from the external media store into two static lists: the images and the
 * folders that contain them. disposeAllPic resets both lists, queries the store and passes the
 * cursor to judgeCursor. judgeCursor walks each row, keeps only files that exist with nonzero
 * length, groups rows by parent directory, and finally prepends a synthetic "all images" folder.
 * The callback then receives both lists on the calling thread, even when the query returns
 * nothing.
 */
package asum.xframework.xmediaimgeselector.tools;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import asum.xframework.xmediaimgeselector.vo.FolderVO;
import asum.xframework.xmediaimgeselector.vo.ImageVO;

import java.io.File;
import java.util.ArrayList;

/** 手机相册加载照片类，包含图片列表信息和文件目录列表信息 */
public class PhonePicTools {

    private static ArrayList<ImageVO> allImageVOs;
    private static ArrayList<FolderVO> allFolderVOs;

    /** 加载数据，包括照片和目录，在当前线程执行 */
    public void disposeAllPic(Activity activity, PhonePicToolsCallBack callBack)
    {
        // These lists are recreated on every call; judgeCursor appends to them, so they must exist
        // before it runs.
        allImageVOs = new ArrayList<>();
        allFolderVOs = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, null);
        judgeCursor(cursor, callBack);
        if (cursor != null)
            cursor.close();
    }

    /** 处理查询结果 */
    public void judgeCursor(Cursor cursor, PhonePicToolsCallBack callBack)
    {
        // A null or empty cursor skips the loop, and the callback receives the two empty lists.
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<ImageVO> allPicVOs = new ArrayList<>(); // 仅包含全部图片，由于无需设置文件数，追加就行
            cursor.moveToFirst(); // 从第一个位置开始遍历
            do { // 遍历查询结果，顺序从第一
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                ImageVO imageVO = null;
                // 照片处理
                if (fileExist(path)) {
                    imageVO = new ImageVO(path, name, dateTime);
                    allPicVOs.add(imageVO);
                    // Head insertion reverses cursor order: rows A, B, C end up as C, B, A.
                    allImageVOs.add(0, imageVO); // 每次插入至头部，实现倒序加载，暂时不做分页处理
                }
                // 文件目录处理，包括数量
                File parentFile = new File(path).getParentFile();
                // The folder is recorded even when its image was rejected, so a folder can exist
                // with a null cover and no images.
                if (fileExist(parentFile)) {
                    String parentFilePath = parentFile.getAbsolutePath();
                    FolderVO folderVO = getFolderByPath(parentFilePath);
                    if (folderVO == null) { // 不存在，则创建并将照片包括进去
                        folderVO = new FolderVO();
                        folderVO.name = parentFile.getName();
                        folderVO.path = parentFilePath;
                        // The cover is whichever image this folder saw first; later images are
                        // only appended.
                        folderVO.cover = imageVO; // 第一张设置成封面，不用单独设置了
                        if (imageVO != null)
                            folderVO.images.add(imageVO);
                        allFolderVOs.add(folderVO);
                    } else { // 针对同类型的目录，将加入目录
                        if (imageVO != null)
                            folderVO.images.add(imageVO);
                    }
                }
            } while (cursor.moveToNext());
            // 全部图片目录
            FolderVO folderVO = new FolderVO();
            folderVO.isSelect = true;
            // This folder shares the same list instance as allImageVOs, and its cover is the head
            // of that list, the last row read.
            folderVO.images = allImageVOs;
            if (folderVO.images.size() > 0) {
                folderVO.cover = allImageVOs.get(0);
            }
            folderVO.name = "全部图片";
            // Index 0 puts the preselected all-images entry ahead of the directory folders.
            allFolderVOs.add(0, folderVO); // 加在第一个位置索引
        }
        if (callBack != null)
            callBack.disposeFinish(allImageVOs, allFolderVOs);
    }

    /** 用于判断已知全部加载前的目录里是否有同类型的，只处理文件树目录 */
    private FolderVO getFolderByPath(String path)
    {
        if (allFolderVOs != null) {
            // Linear search by absolute path, so each cursor row costs a pass over the folders
            // found so far.
            for (FolderVO folderVO : allFolderVOs) {
                if (TextUtils.equals(folderVO.path, path)) {
                    return folderVO;
                }
            }
        }
        return null;
    }

    /** 判断空或长度是否存在 */
    private boolean fileExist(String path)
    {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** 判断空或长度是否存在 */
    private boolean fileExist(File file)
    {
        if (file != null && file.exists() && file.length() > 0) {
            return true;
        }
        return false;
    }

    public interface PhonePicToolsCallBack {
        void disposeFinish(ArrayList<ImageVO> imageVOs, ArrayList<FolderVO> folderVOs);
    }
}
