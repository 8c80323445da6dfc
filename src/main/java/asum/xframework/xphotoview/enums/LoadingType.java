/*
 * Two ways to load a photo: a progress bar, or a deprecated preview mode.
 */
package asum.xframework.xphotoview.enums;

public enum  LoadingType {
    /**使用进度条加载*/ PROGRESS,
    /**先加载缩略图，再渐渐替换成原图*/@Deprecated PREVIEW,
}
