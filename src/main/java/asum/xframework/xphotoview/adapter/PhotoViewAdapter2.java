/*
 * A ViewPager adapter that turns resource ids, bitmaps or urls into recycled XPhotoView2ItemLayout
 * pages. instantiateItem either reuses a page that destroyItem parked in cacheViews or builds a
 * new one, and it reloads content only when the page is not already showing the wanted item. The
 * loading settings and callback are copied into a page only when it is first built.
 */
package asum.xframework.xphotoview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xphotoview.enums.LoadingType;
import asum.xframework.xphotoview.utils.item.XPhotoView2ItemLayout;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Pages come from resource ids, bitmaps or urls. Setting one list clears the other two, so the
 * last one set is used for both count and content.
 */
public class PhotoViewAdapter2 extends PagerAdapter {

    private LoadingType loadingType = LoadingType.PROGRESS;
    private int progressBarColor;
    private int failRes;
    private ArrayList<Integer> resIds;
    private ArrayList<Bitmap> bitmaps;
    private ArrayList<String> urls;
    /**
     * This queue holds the pages that destroyItem detached. instantiateItem takes from its head,
     * so the oldest detached page is reused first.
     */
    private LinkedList<View> cacheViews = new LinkedList<View>();

    //////////////////////////////////////////////////////////////////////////////////
    public PhotoViewAdapter2(Context context) {

    }

    //////////////////////////////////////////////////////////////////////////////////
    public void setLoadFailRes(int failRes) {
        this.failRes = failRes;
    }

    public void setProgressBarColor(int progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    public void setLoadingType(LoadingType loadingType) {
        this.loadingType = loadingType;
    }

    public void setResIds(ArrayList<Integer> resIds) {
        this.resIds = resIds;
        this.bitmaps = null;
        this.urls = null;
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.resIds = null;
        this.bitmaps = bitmaps;
        this.urls = null;
    }

    public void setUrls(ArrayList<String> urls) {
        this.resIds = null;
        this.bitmaps = null;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // The lists are checked in the order ids, bitmaps, urls, and the first one that is not
        // null gives the count. With no list set, the count is 0.
        if (resIds != null) {
            return resIds.size();
        }

        if (bitmaps != null) {
            return bitmaps.size();
        }

        if (urls != null) {
            return urls.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        XPhotoView2ItemLayout layout = null;
        // Settings and the callback are applied only here. A recycled page keeps the values it was
        // built with, so setters called after the first pages exist do not reach it.
        if (cacheViews.size() == 0) {
            layout = new XPhotoView2ItemLayout(container.getContext());
            layout.setInitializeData(loadingType, failRes, progressBarColor);
            layout.initialize();
            layout.setCallBack(callBack);

        } else {
            layout = (XPhotoView2ItemLayout) cacheViews.removeFirst();
        }

        if (resIds != null) {
            // The reload is skipped when a recycled page already shows this id. For example, a
            // page that held an id at position 2 and is reused for position 2 again keeps its
            // image.
            if (layout.resId == 0 || layout.resId != resIds.get(position)) {
                layout.showData(resIds.get(position));
            }

        } else {
            if (bitmaps != null) {
                // Bitmaps are compared by reference, so an equal but separate bitmap object still
                // triggers a reload.
                if (layout.bitmap == null || layout.bitmap != bitmaps.get(position)) {
                    layout.showData(bitmaps.get(position));
                }

            } else {
                if (urls != null) {
                    // With the "" prefix, a null entry becomes the text "null" instead of throwing
                    // inside equals.
                    if (layout.url == null || !layout.url.equals("" + urls.get(position))) {
                        layout.showData(urls.get(position));
                    }
                }
            }
        }

        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        container.removeView(view);

        // The page is parked for reuse rather than dropped. The number of pages ever built stays
        // near the number the pager keeps alive at once.
        cacheViews.add(view);
    }

    //////////////////////////////////////////////////////////////////////////////////
    public interface PhotoViewAdapter2CallBack extends XPhotoView2ItemLayout.XPhotoView2ItemLayoutCallBack {

    }

    /**
     * The callback is read only when a new page is built, so it must be set before the first pages
     * are instantiated.
     */
    private PhotoViewAdapter2CallBack callBack;

    public void setCallBack(PhotoViewAdapter2CallBack callBack) {
        this.callBack = callBack;
    }

}
