/*
 * RelativeLayout holding a single full-size ToggleViewPager whose pages are zoomable PhotoViews.
 * showFromUrls installs an adapter that makes one PhotoView per url on demand, wires its matrix
 * and tap listeners with the page index, and asks the loader callback to fill it. scaleCallBack is
 * read whenever an event fires, so it can be set before or after showFromUrls. Events are dropped
 * while it is null.
 */
package asum.xframework.xphotoview.utils;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import asum.xframework.xphotoview.interfaces.PhotoLoaderCallBack;
import asum.xframework.xphotoview.interfaces.PhotoViewScaleCallBack;
import asum.xframework.xphotoview.viewpager.ToggleViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 描述：可缩放图片（PhotoView）的翻页控件。每页的图片由PhotoLoaderCallBack按url加载；
 * 缩放、点击图片、点击图片以外经PhotoViewScaleCallBack报告，带上所在页
 */
public class XPhotoView extends RelativeLayout {
    private ToggleViewPager viewPager;
    private PhotoViewScaleCallBack scaleCallBack;

    public XPhotoView(Context context) {
        super(context);
        viewPager = new ToggleViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnScaleChangeListener(PhotoViewScaleCallBack scaleCallBack) {
        this.scaleCallBack = scaleCallBack;
    }

    /**
     * Exposes the pager so callers can pick the current page or add page listeners.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * @param longClickable 图片页是否可长按
     */
    public void showFromUrls(final ArrayList<String> urls, final PhotoLoaderCallBack loaderCallBack, final boolean longClickable) {
        // Each call replaces the adapter. The urls list is used directly, not copied, and getCount
        // reads its size.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // the matching test.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setLongClickable(longClickable);
                listen(photoView, position);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Loading is left entirely to the caller's PhotoLoaderCallBack, which gets this
                // page's url.
                loaderCallBack.pleaseLoadImageView(photoView, urls.get(position));
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed. A page scrolled back to is rebuilt and loaded
                // again through instantiateItem.
                container.removeView((View) object);
            }
        });
    }

    private void listen(final PhotoView photoView, final int position) {
        // Reports the page index, the current scale and the displayed rect whenever the image is
        // zoomed or moved.
        photoView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                if (scaleCallBack != null)
                    scaleCallBack.onMatrixChanged(position, photoView.getScale(), rect);
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (scaleCallBack != null)
                    scaleCallBack.onPhotoTap(position, view, x, y);
            }
        });
        // 没落在图片上的点击才到这里
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Unlike the other two events, onOutSide carries no page index or coordinates.
                if (scaleCallBack != null)
                    scaleCallBack.onOutSide();
            }
        });
    }
}
