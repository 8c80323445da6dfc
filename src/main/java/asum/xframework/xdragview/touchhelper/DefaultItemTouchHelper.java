package asum.xframework.xdragview.touchhelper;

/**
 * Description：默认的ItemTouchHelper
 */
public class DefaultItemTouchHelper extends YolandaItemTouchHelper{
    private DefaultItemTouchHelpCallback itemTouchHelpCallback;
    /**
     * 构造函数
     * @param callback 回调函数
     */
    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener callback) {
        // The callback is built here so the helper and the flag setters always share the same
        // instance.
        super(new DefaultItemTouchHelpCallback(callback));
        // The cast holds because the superclass stores exactly the callback passed to super above.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback)getCallback();
    }

    /**
     * 设置是否可拖引动手势
     */
    public void setDragEnable(boolean dragEnable){
        itemTouchHelpCallback.setDragEnable(dragEnable);
    }

    /**
     * 设置是否可滑动删除
     */
    public void setSwipeEnable(boolean swipeEnable){
        itemTouchHelpCallback.setSwipeEnable(swipeEnable);
    }


}
