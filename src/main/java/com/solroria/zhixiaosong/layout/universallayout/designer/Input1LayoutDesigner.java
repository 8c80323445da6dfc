/*
 * Turns the designed Input1Layout into a horizontal row placed at the inherited x, y, w, h. The
 * row holds an icon followed by an edit text, both created here rather than inflated. getWidgets
 * must run before setWidgets, because setWidgets adds and places the views that getWidgets
 * creates.
 */
package com.solroria.zhixiaosong.layout.universallayout.designer;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asum.xframework.xlayoutparam.utils.XPxArea;

import com.solroria.zhixiaosong.layout.designer.LayoutDesigner;
import com.solroria.zhixiaosong.layout.universallayout.Input1Layout;

/**
 * 描述：带icon的输入框的设计者：按initialize的x, y, w, h放置，左边图标，右边输入框
 */
public class Input1LayoutDesigner extends LayoutDesigner {
    private Input1Layout layout;
    private ImageView iconImageView;
    private EditText editText;

    @Override
    protected void getWidgets() {
        // The cast fails unless this designer runs on an Input1Layout.
        layout = (Input1Layout) designer.getContentLayout();
        iconImageView = new ImageView(context);
        editText = new EditText(context);
    }

    @Override
    protected void setWidgets() {
        layout.setOrientation(LinearLayout.HORIZONTAL);
        new XPxArea(layout).set(x, y, w, h);

        // Added before the edit text, so in the horizontal row it sits on the left.
        layout.addView(iconImageView);
        // h / 2 passes half the row height, for example 50 for a 100 px row.
        new XPxArea(iconImageView).set(padding, Integer.MAX_VALUE - 3, h / 2);

        layout.addView(editText);
        new XPxArea(editText).set(padding, Integer.MAX_VALUE - 3, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }
}
