/*
 * Extends ItemTouchHelper only to keep the callback it was built with, so subclasses can read it
 * back through getCallback.
 */
package asum.xframework.xdragview.touchhelper;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description：ItemTouchHelper
 */
public class YolandaItemTouchHelper extends ItemTouchHelper{
    private ItemTouchHelper.Callback callback;
    /**
     * 构造方法
     */
    public YolandaItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * 返回回调
     */
    public ItemTouchHelper.Callback getCallback(){
        return callback;
    }
}
