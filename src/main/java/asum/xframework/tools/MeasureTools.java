/*
 * Measures how large a view wants to be on one axis when the other axis is fixed. It runs a
 * measure pass on the view and returns the measured size.
 */
package asum.xframework.tools;

import android.view.View;

public class MeasureTools {

    public static int getMeasureHeight(View v, double width) {
        // The fractional part is cut off, so 320.9 becomes an exact width of 320; the unspecified
        // height lets the view report its full content height.
        int measureSpecW = View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY);
        int measureSpecH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpecW, measureSpecH);
        return v.getMeasuredHeight();
    }


    public static int getMeasureWidth(View v, double height) {
        int measureSpecW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureSpecH = View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.EXACTLY);
        v.measure(measureSpecW, measureSpecH);
        return v.getMeasuredWidth();
    }

}
