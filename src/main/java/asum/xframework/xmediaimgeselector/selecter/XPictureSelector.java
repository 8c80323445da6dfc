/*
 * Fluent front end for picking an image from the gallery or the camera, optionally followed by a
 * crop. The builder methods write into one MediaVO that lives as long as the selector. fromPicture
 * or fromCamera stores the callback and starts the external activity. disposeResult, called from
 * the host's onActivityResult, routes the result by request code: a plain pick is reported at
 * once, while a crop request starts CropPicture and the final URI is reported when the crop result
 * comes back. Settings persist between calls, and only the latest callback is kept.
 */
package asum.xframework.xmediaimgeselector.selecter;

import android.app.Activity;
import android.content.Intent;

import asum.xframework.xmediaimgeselector.tools.SelectTools;
import asum.xframework.xmediaimgeselector.tools.UriTools;
import asum.xframework.xmediaimgeselector.vo.MediaVO;

/** 选择照片的各种类型 */
public class XPictureSelector {

    /**
     * The three request codes are distinct so that disposeResult can tell gallery, camera and crop
     * results apart.
     */
    public static final int REQUEST_CODE_CAMERA_IMAGE = 0x471;
    public static final int REQUEST_CODE_GALLERY_IMAGE = 0x472;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x473;
    private XPictureSelectorCallBack callBack;

    private Activity activity;
    private MediaVO mediaVO;

    public XPictureSelector(Activity activity)
    {
        this.activity = activity;
        this.mediaVO = new MediaVO();
    }

    /** 设置是否需要裁剪 */
    public XPictureSelector needCrop(boolean needCrop)
    {
        this.mediaVO.setNeedCrop(needCrop);
        return XPictureSelector.this;
    }

    /** 设置裁剪比例 */
    public XPictureSelector proportion(double scaleW, double scaleH)
    {
        mediaVO.setScaleW(scaleW);
        mediaVO.setScaleH(scaleH);
        return XPictureSelector.this;
    }

    /** 设置裁剪缓存路径 */
    public XPictureSelector cachePath(String path)
    {
        mediaVO.setCachePath(path);
        return XPictureSelector.this;
    }

    /** 呼叫选择器 - 从相册 */
    public void fromPicture(XPictureSelectorCallBack callBack)
    {
        XPictureSelector.this.callBack = callBack;
        SelectTools.fromGallery(activity);
    }

    /** 呼叫选择器 - 从相机 */
    public void fromCamera(XPictureSelectorCallBack callBack)
    {
        XPictureSelector.this.callBack = callBack;
        // The camera result is never read from the returned Intent; the output URI saved here is
        // what disposeResult later reports or crops.
        mediaVO.setUri(SelectTools.fromCamera(activity));
    }

    /** 处理结果 - 放在onActivityResult中 */
    public void disposeResult(int requestCode, int resultCode, Intent data)
    {
        // 相册选择照片
        if (requestCode == REQUEST_CODE_GALLERY_IMAGE
                && resultCode == Activity.RESULT_OK) {
            if (mediaVO.isNeedCrop()) { // 检测是否需要截图，如果需要则跳转至截图界面
                // The crop source is the picked item's URI, replacing any URI left from an earlier
                // pick or camera shot.
                mediaVO.setUri(data.getData());
                CropPicture.cropImage(activity, mediaVO);
            } else { // 直接返回结果
                if (callBack != null)
                    callBack.complete(true,
                            UriTools.getFileUriFromMediaUri(activity, data.getData()));
            }

        }
        // 相机拍照
        if (requestCode == REQUEST_CODE_CAMERA_IMAGE
                && resultCode == Activity.RESULT_OK) {
            if (mediaVO.isNeedCrop()) { // 检测是否需要截图，如果需要则跳转至截图界面
                CropPicture.cropImage(activity, mediaVO, null);
            } else { // 直接返回结果
                if (callBack != null)
                    callBack.complete(true, mediaVO.getUri());
            }
        }

        // A cancelled crop reports failure, not the old cropUri.
        if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            if (callBack != null) {
                if (CropPicture.getUri() != null && resultCode == Activity.RESULT_OK)
                    callBack.complete(true, CropPicture.getUri());
                else
                    callBack.complete(false, null);
            }
        }
    }

}
