/*
 * Binds the given TextView at construction, so the inherited setters act on it without a separate
 * with call.
 */
package asum.xframework.xuidesign.utils.view;

import android.widget.TextView;

/**
 * 描述：包装一个TextView的TextViewTools，设置方法都来自asum.xframework.tools.TextViewTools
 */
public class TextViewTools extends asum.xframework.tools.TextViewTools {
    public TextViewTools(TextView textView) {
        with(textView);
    }
}
