/*
 * Plain ImageView subtype; lacking an AttributeSet constructor, it cannot be inflated from XML.
 */
package asum.xframework.xarchitecture.baseview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 描述：框架的ImageView
 */
public class XImageView extends ImageView {

    public XImageView(Context context) {
        super(context);
    }
}
