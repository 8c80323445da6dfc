/*
 * Wraps one ImageView with chained setters; each applies one property to the wrapped view and
 * returns the same wrapper, so calls can be strung together.
 */
package asum.xframework.xuidesign.utils.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTools {
    private ImageView imageView;

    public ImageViewTools(ImageView imageView) {
        this.imageView = imageView;
    }

    public ImageViewTools scaleType(ImageView.ScaleType type){
        imageView.setScaleType(type);
        return this;
    }

    public ImageViewTools backColor(int color){
        imageView.setBackgroundColor(color);
        return this;
    }

    public ImageViewTools resId(int id){
        imageView.setImageResource(id);
        return this;
    }

    public ImageViewTools bitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Each value is cast to int, which truncates toward zero, so 3.7 becomes 3 pixels.
     */
    public ImageViewTools padding(double l, double t, double r, double b){
        imageView.setPadding((int)l,(int)t,(int)r,(int)b);
        return this;
    }
}
