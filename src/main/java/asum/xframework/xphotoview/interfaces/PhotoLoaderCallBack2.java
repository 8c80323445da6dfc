/*
 * The same load request as PhotoLoaderCallBack, but the target view is a
 * SubsamplingScaleImageView.
 */
package asum.xframework.xphotoview.interfaces;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public interface PhotoLoaderCallBack2 {
    void pleaseLoadImageView(SubsamplingScaleImageView targetImageView, String url);
}
