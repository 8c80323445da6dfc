/*
 * A paged photo viewer: a layout whose designer holds a ToggleViewPager, fed by a single
 * PhotoViewAdapter2 that is made once in the constructor. Each showFrom method hands a list of
 * resource ids, urls or bitmaps to that adapter and then sets it on the pager again. The
 * single-item methods wrap their item in a one-element list and go through the list method.
 * Loading options and the callback are passed straight on to the adapter.
 */
package asum.xframework.xphotoview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xphotoview.adapter.PhotoViewAdapter2;
import asum.xframework.xphotoview.enums.LoadingType;
import asum.xframework.xphotoview.utils.designer.XPhotoView2Designer;

import java.util.ArrayList;

public class XPhotoView2 extends XRelativeLayout<XPhotoView2Designer>
{
    private PhotoViewAdapter2 adapter;
    /**
     * Kept only so ini can build the adapter.
     */
    private Context context;

    public XPhotoView2(Context baseActivity, AttributeSet attributeSet)
    {
        super(baseActivity, attributeSet);
        context=baseActivity;
        // Both constructors must call ini, because every other method uses adapter without a null
        // check.
        ini();
    }

    public XPhotoView2(Context baseActivity)
    {
        super(baseActivity);
        context=baseActivity;
        ini();
    }

    private void ini()
    {
        adapter=new PhotoViewAdapter2(context);
    }

    public void setLoadingType(LoadingType loadingType)
    {
        adapter.setLoadingType(loadingType);
    }

    public void setProgressBarColor(int color)
    {
        adapter.setProgressBarColor(color);
    }

    public void setLoadFailRes(int failRes)
    {
        adapter.setLoadFailRes(failRes);
    }

    public void showFromResIds(ArrayList<Integer> resIds)
    {
		adapter.setResIds(resIds);
		// Setting the adapter again, even the same instance, makes ViewPager drop its current
		// pages and build new ones, so the new list shows.
		show(adapter);
	}

	public void showFromResId(int resId)
    {
		ArrayList<Integer> resIds=new ArrayList<Integer>();
		resIds.add(resId);
		showFromResIds(resIds);
	}

	public void showFromUrls(ArrayList<String> urls)
    {
		adapter.setUrls(urls);
		show(adapter);
	}

	public void showFromUrl(String url)
    {
		ArrayList<String> urls=new ArrayList<String>();
		urls.add(url);
        showFromUrls(urls);
	}

	public void showFromBitmaps(ArrayList<Bitmap> bitmaps)
    {
		adapter.setBitmaps(bitmaps);
		show(adapter);
	}

	public void showFromBitmap(Bitmap bitmap)
    {
		ArrayList<Bitmap> bitmaps=new ArrayList<Bitmap>();
		bitmaps.add(bitmap);
		showFromBitmaps(bitmaps);
	}

	private void show(PagerAdapter pagerAdapter)
    {
        // uiDesigner comes from the XRelativeLayout base class, and its viewPager must exist
        // before any show or page call.
        uiDesigner.viewPager.setAdapter(pagerAdapter);
	}

	public void setCurrentItem(int position)
    {
        uiDesigner.viewPager.setCurrentItem(position);
    }

    public int getCurrentItem()
    {
        return uiDesigner.viewPager.getCurrentItem();
    }

    public ViewPager getViewPager()
    {
        return uiDesigner.viewPager;
    }

    public void setCallBack(XPhotoView2CallBack callBack)
    {
        adapter.setCallBack(callBack);
    }

    /**
     * An alias, so callers can pass the adapter's callback type without naming the adapter class.
     */
    public interface XPhotoView2CallBack extends PhotoViewAdapter2.PhotoViewAdapter2CallBack
    {}
}
