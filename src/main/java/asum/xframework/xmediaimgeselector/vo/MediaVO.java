/*
 * Plain holder for one picked media item: where it lives (Uri and a cache path), whether it should
 * be cropped, whether the crop keeps proportions, and two scale values. Fields start empty: null
 * references, false flags and 0.0 scales until the setters fill them.
 */
package asum.xframework.xmediaimgeselector.vo;

import android.net.Uri;

public class MediaVO {

    private String cachePath;

    private boolean needCrop; //是否裁剪

    /**
     * Only stored here; the code that reads it decides how the crop applies it.
     */
    private boolean inProportion; //裁剪是否按比例缩小

    private double scaleW;

    private double scaleH;

    private Uri uri;


    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public boolean isNeedCrop() {
        return needCrop;
    }

    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public boolean isInProportion() {
        return inProportion;
    }

    public void setInProportion(boolean inProportion) {
        this.inProportion = inProportion;
    }

    public double getScaleW() {
        return scaleW;
    }

    public void setScaleW(double scaleW) {
        this.scaleW = scaleW;
    }

    public double getScaleH() {
        return scaleH;
    }

    public void setScaleH(double scaleH) {
        this.scaleH = scaleH;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
