/*
 * Reports zoom and tap events from a paged photo viewer, with the current page index where one is
 * given.
 */
package asum.xframework.xphotoview.interfaces;

import android.graphics.RectF;
import android.view.View;

public interface PhotoViewScaleCallBack {
    /**
     * Gets the page index, the new scale and a rectangle each time that page's display matrix
     * changes.
     */
    void onMatrixChanged(int currentPosition, float scale, RectF rect);
    /**
     * 发生在 {@link uk.co.senab.photoview.IPhotoView#setOnPhotoTapListener(OnPhotoTapListener)}
     *
     * */
    void onPhotoTap(int currentPosition,View view, float x, float y);

    /**
     * 发生在 {@link uk.co.senab.photoview.IPhotoView#setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener)}
     * */
    void onOutSide();
}
