/*
 * Writer for views inside a LinearLayout. analyseX and analyseY leave the centre, right and bottom
 * markers unconverted. setXywh then turns those markers into layout_gravity, while other values
 * become left and top margins.
 */
package asum.xframework.xlayoutparam.utils.hiden;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 描述：LinearLayout中的控件，居中、靠右、靠底用layout_gravity实现，数值为左、上边距
 */
public class XLinearLayoutParams extends XViewGrpLayoutParams {

    public XLinearLayoutParams(Context context, View view) {
        super(context, view);
    }

    @Override
    protected void analyseX(int type) {
        // Other values go to the inherited conversion; the markers must reach setXywh unchanged to
        // be recognised there.
        if (x != Integer.MAX_VALUE - 3 && x != Integer.MAX_VALUE - 6) {
            super.analyseX(type);
        }
    }

    @Override
    protected void analyseY(int type) {
        if (y != Integer.MAX_VALUE - 3 && y != Integer.MAX_VALUE - 7) {
            super.analyseY(type);
        }
    }

    @Override
    protected void setXywh() {
        if (XBaseArea.IS_PRINT) {
            Log.i("XJW", "LinearLayout：X：" + x + "，Y：" + y + "，W：" + w + "，H：" + h);
        }
        // LinearLayout applies layout_gravity only across its orientation, so in a vertical parent
        // only the horizontal part takes effect.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        int gravity = 0;
        // Example: x = MAX-3 and y = MAX-7 give CENTER_HORIZONTAL | BOTTOM with no margins; x = 12
        // and y = 8 give margins of 12 and 8 and a gravity of 0.
        if (x == Integer.MAX_VALUE - 3) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        } else if (x == Integer.MAX_VALUE - 6) {
            gravity |= Gravity.RIGHT;
        } else {
            params.leftMargin = x;
        }
        if (y == Integer.MAX_VALUE - 3) {
            gravity |= Gravity.CENTER_VERTICAL;
        } else if (y == Integer.MAX_VALUE - 7) {
            gravity |= Gravity.BOTTOM;
        } else {
            params.topMargin = y;
        }
        // 没有关系型坐标时保留默认值，沿用父布局自己的gravity
        if (gravity != 0) {
            params.gravity = gravity;
        }
        view.setLayoutParams(params);
    }
}
