/*
 * PagerAdapter over a fixed list of page views: each position's view is itself the page key, added
 * to the container when the pager creates it and removed when it is destroyed.
 */
package asum.xframework.xtablayout.layout;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * XTabLayout内部使用,只能在XTabLayout内使用，不能在其他地方使用
 */

public class ViewPagerAdapter extends PagerAdapter{
    private ArrayList childs;
    /**
     * Holds the caller's list itself, so clear also empties the list the caller passed in.
     */
    public ViewPagerAdapter(ArrayList childs){
        this.childs = childs;
    }

    public void clear(){
        childs.clear();
        childs = null;
    }

    @Override
    public int getCount() {
        return childs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)childs.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View)childs.get(position));
        return childs.get(position);
    }
}
