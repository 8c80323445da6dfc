/*
 * Asks the caller to load the image at a url into the given PhotoView.
 */
package asum.xframework.xphotoview.interfaces;

import uk.co.senab.photoview.PhotoView;

public interface PhotoLoaderCallBack
{
    void pleaseLoadImageView(PhotoView photoView, String url);
}
