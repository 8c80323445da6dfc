/*
 * Callback for top bar clicks, where the int flag tells apart which added control was clicked.
 */
package asum.xframework.xtopbar.callback;

import android.view.View;

/**
 * 顶部工具条的回调接口
 * 多个控件可通过flag区分点击事件
 */
public interface OnXTopBarListener {
	void click(View view, int flag);
}
