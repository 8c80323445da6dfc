/*
 * Wraps one LinearLayout with chained setters that each change a single property and return the
 * wrapper for further calls.
 */
package asum.xframework.xuidesign.utils.view;

import android.widget.LinearLayout;

public class LinearLayoutTools {
    private LinearLayout layout;

    public LinearLayoutTools(LinearLayout layout) {
        this.layout = layout;
    }

    public LinearLayoutTools orientation(int orientation){
        layout.setOrientation(orientation);
        return this;
    }

    public LinearLayoutTools padding(double l, double t, double r, double b){
        layout.setPadding((int)l,(int)t,(int)r,(int)b);
        return this;
    }

    public LinearLayoutTools color(int color){
        layout.setBackgroundColor(color);
        return this;
    }

    /**
     * Both this and color() set the view background, so whichever runs later replaces the earlier
     * one.
     */
    public LinearLayoutTools resId(int resId){
        layout.setBackgroundResource(resId);
        return this;
    }
}
