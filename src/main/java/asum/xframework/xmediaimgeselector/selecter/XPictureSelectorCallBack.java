package asum.xframework.xmediaimgeselector.selecter;

import android.net.Uri;

/** 选择照片的返回 */
public interface XPictureSelectorCallBack {
    /**
     * success is false only when a crop was cancelled or no crop target exists; path may also be
     * null after a plain gallery pick.
     */
    void complete(boolean success, Uri path);
}
