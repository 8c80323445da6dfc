/*
 * Wraps one RelativeLayout with chained setters for background and padding, each returning the
 * same wrapper.
 */
package asum.xframework.xuidesign.utils.view;

import android.widget.RelativeLayout;

public class RelativeLayoutTools{
    private RelativeLayout layout;

    public RelativeLayoutTools(RelativeLayout layout) {
        this.layout = layout;
    }

    public RelativeLayoutTools color(int color){
        layout.setBackgroundColor(color);
        return this;
    }

    public RelativeLayoutTools resId(int id){
        layout.setBackgroundResource(id);
        return this;
    }

    /**
     * Doubles are truncated to int pixels, so 10.9 gives 10.
     */
    public RelativeLayoutTools padding(double l, double t, double r, double b){
        layout.setPadding((int)l,(int)t,(int)r,(int)b);
        return this;
    }
}
