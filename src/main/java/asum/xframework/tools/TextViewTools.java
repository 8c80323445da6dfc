/*
 * Fluent setter for one TextView. with() stores the view and must be called before the other
 * methods, since they all use that stored field. Each call returns this so settings can be
 * chained.
 */
package asum.xframework.tools;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView设置工具类
 */

public class TextViewTools {

    private TextView tv;

    public TextViewTools with(TextView tv) {
        this.tv = tv;
        // Turning off font padding makes the view's height follow the text size more closely.
        tv.setIncludeFontPadding(false);
        return this;
    }


    // 设置文字大小、颜色、位置
    public TextViewTools set(double textSizeW, int textColor, int gravity) {
        // The size is in raw pixels, not sp, so 36.0 means 36 screen pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSizeW);
        tv.setTextColor(textColor);
        tv.setGravity(gravity);
        return this;
    }

    // 设置颜色、位置
    public TextViewTools set(int textColor, int gravity) {
        tv.setTextColor(textColor);
        tv.setGravity(gravity);
        return this;
    }

    // 设置大小、位置
    public TextViewTools set(double textSizeW, int gravity) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSizeW);
        tv.setGravity(gravity);
        return this;
    }

    // 铺上文字内容
    public TextViewTools text(String string) {
        tv.setText(string);
        return this;
    }

}
