/*
 * Plain ViewPager subclass with only a Context constructor, used by XPhotoView as its pager.
 */
package asum.xframework.xphotoview.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * 描述：图片翻页用的ViewPager
 */
public class ToggleViewPager extends ViewPager {

    public ToggleViewPager(Context context) {
        super(context);
    }
}
