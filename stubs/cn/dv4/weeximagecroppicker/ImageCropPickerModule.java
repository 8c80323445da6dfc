/*
 * Stand-in for the Weex image crop picker module, which the app registers as "imageCropPicker".
 */
package cn.dv4.weeximagecroppicker;

import com.taobao.weex.common.WXModule;

public class ImageCropPickerModule extends WXModule {
}
