/*
 * Builds the viewer's widgets. getWidgets takes the content layout and creates a ToggleViewPager.
 * setWidgets then places the layout and adds the pager to it, so getWidgets has to run first.
 */
package asum.xframework.xphotoview.utils.designer;

import android.graphics.Color;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xphotoview.viewpager.ToggleViewPager;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

public class XPhotoView2Designer extends BaseLayoutDesigner
{
    public ToggleViewPager viewPager;
    public XRelativeLayout layout;

    @Override
    protected void getWidgets()
    {
        layout=(XRelativeLayout) designer.getContentLayout();
        viewPager=new ToggleViewPager(context);
    }

    @Override
    protected void setWidgets()
    {
        // x, y, w and h are not declared here; they come from BaseLayoutDesigner.
        new XPxArea(layout)
                .set(x,
                        y,
                        w,
                        h);
        layout.addView(viewPager);
        // An alpha of 0 makes the pager fully transparent, so whatever lies behind the layout
        // shows through.
        viewPager.setBackgroundColor(Color.argb(0,0,0,0));
        new XPxArea(viewPager)
                .set(0,
                        0,
                        Integer.MAX_VALUE);
    }
}
