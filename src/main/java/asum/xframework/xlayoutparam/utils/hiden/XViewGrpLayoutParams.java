/*
 * Turns four numbers given in dp, div units or raw pixels into a plain ViewGroup.LayoutParams for
 * a view and applies it. Each public setter stores x, y, w and h in the inherited fields and
 * passes a unit code to analyseXywhFromType, which rewrites those fields in place, then calls
 * setXywh. Width and height recognise sentinel values near Integer.MAX_VALUE that stand for
 * fill-parent, wrap-content or the view's current size. Some sentinels for x and y are reset to
 * zero instead. Only width and height are written into the params.
 */
package asum.xframework.xlayoutparam.utils.hiden;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xlayoutparam.utils.DensityUtils;

public class XViewGrpLayoutParams extends XBaseLayoutParams {
    /**
     * Taken from the view when it has one, otherwise a new 0 by 0 instance, so setXywh never
     * dereferences null.
     */
    private ViewGroup.LayoutParams layoutParams;

    public XViewGrpLayoutParams(Context context, View view) {
        super(context, view);
        layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(0,0);
        }
    }

    @Override
    public void setDp(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        analyseXywhFromType(0);
        setXywh();
    }

    @Override
    public void setDiv(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        analyseXywhFromType(1);
        setXywh();
    }

    @Override
    public void setPx(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        // Code 2 matches no case in the analyse switches, so ordinary pixel values pass through
        // unchanged; for example setPx(10, 20, 100, Integer.MAX_VALUE - 1) leaves w at 100 and
        // sets h to WRAP_CONTENT.
        analyseXywhFromType(2);
        setXywh();
    }

    @Override
    protected void analyseXywhFromType(int type) {
        analyseW(type);
        analyseH(type);
        analyseX(type);
        analyseY(type);
    }

    @Override
    protected void analyseW(int type) {
        if (w == Integer.MAX_VALUE) {
            w = ViewGroup.LayoutParams.FILL_PARENT;
        } else if (w == Integer.MAX_VALUE - 2) {// 取自身宽度
            // Before layout getWidth returns 0, so the measured width is used instead; if the view
            // has not been measured either, w becomes 0.
            if (view.getWidth() == 0) {
                w = view.getMeasuredWidth();
            } else {
                w = view.getWidth();
            }
        } else if (w == Integer.MAX_VALUE - 1) {
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Code 0 converts from dp, code 1 from div units against the width; any other code
            // leaves w as given.
            switch (type) {
                case 0:
                    w = DensityUtils.dip2px(context, w);
                    break;
                case 1:
                    w = DensityUtils.div2px(context, w, DensityUtils.Type.WIDTH);
                    break;
            }
        }
    }

    @Override
    protected void analyseH(int type) {
        if (h == Integer.MAX_VALUE) {
            h = ViewGroup.LayoutParams.FILL_PARENT;
        } else if (h == Integer.MAX_VALUE - 2) {// 取自身高度
            if (view.getHeight() == 0) {
                h = view.getMeasuredHeight();
            } else {
                h = view.getHeight();
            }
        } else if (h == Integer.MAX_VALUE - 1) {
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            switch (type) {
                case 0:
                    h = DensityUtils.dip2px(context, h);
                    break;
                case 1:
                    h = DensityUtils.div2px(context, h, DensityUtils.Type.HEIGHT);
                    break;
            }
        }
    }

    @Override
    protected void analyseX(int type) {
        // These four sentinels are not handled here; they are replaced by 0 with an error log
        // rather than converted.
        if (x == Integer.MAX_VALUE - 3
                || x == Integer.MAX_VALUE - 2
                || x == Integer.MAX_VALUE - 4
                || x == Integer.MAX_VALUE - 6) {
            x = 0;
            Log.e("XJW","ViewGroup控件不支持设置关系型X坐标，只能使用具体数值");
        }else{
            switch (type) {
                case 0:
                    x = DensityUtils.dip2px(context, x);
                    break;
                case 1:
                    x = DensityUtils.div2px(context, x, DensityUtils.Type.WIDTH);
                    break;
            }
        }
    }

    @Override
    protected void analyseY(int type) {
        if (y == Integer.MAX_VALUE - 3
                || y == Integer.MAX_VALUE - 2
                || y == Integer.MAX_VALUE - 5
                || y == Integer.MAX_VALUE - 7) {
            y = 0;
            Log.e("XJW","ViewGroup控件不支持设置关系型Y坐标，只能使用具体数值");
        }else{
            switch (type) {
                case 0:
                    y = DensityUtils.dip2px(context, y);
                    break;
                case 1:
                    y = DensityUtils.div2px(context, y, DensityUtils.Type.HEIGHT);
                    break;
            }
        }
    }

    @Override
    protected void setXywh() {
        if (XBaseArea.IS_PRINT) {
            Log.i("XJW", "ViewGrp：X：" + x + "，Y：" + y + "，W：" + w + "，H：" + h);
        }
        layoutParams.height = h;
        layoutParams.width = w;
        // Setting the params back on the view is what makes the new size take effect; changing the
        // object alone would not request a layout.
        view.setLayoutParams(layoutParams);
    }
}
