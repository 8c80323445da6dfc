/*
 * Receives the PhotoView that was long-pressed.
 */
package asum.xframework.xphotoview.interfaces;

import uk.co.senab.photoview.PhotoView;

public interface PhotoViewLongClickCallBack
{
    void onLongClick(PhotoView view);
}
