/*
 * A RelativeLayout base for list rows that runs its designer inside the constructor and passes
 * taps to a callback that the list sets. The constructor passes -1 as the layout id, so no layout
 * is inflated and the designer creates its own widgets. After that, initializeComplete runs as a
 * hook. Subclasses draw a row in showData and report taps through beClick and beLongClick.
 */
package asum.xframework.xrecyclerview.item;

import android.content.Context;
import android.widget.RelativeLayout;

import asum.xframework.xrecyclerview.callback.OnXBaseRecyclerCallBack;
import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.utils.XDesigner;

/**
 * 描述：列表项基类。构造时执行设计方案 <包>.designer.<类名>Designer（没有时uiDesigner为null），
 * 再调用initializeComplete；点击经beClick/beLongClick交给列表的回调
 *
 * @param <T> 设计方案
 */
public abstract class XBaseRecyclerViewItem<T extends IUIDesigner> extends RelativeLayout {
    protected Context context;
    protected int recyclerId;
    public T uiDesigner;
    private OnXBaseRecyclerCallBack callBack;

    public XBaseRecyclerViewItem(Context context) {
        super(context);
        this.context = context;
        // The cast to T is unchecked. The varargs params are empty here, so the designer gets no
        // arguments.
        uiDesigner = (T) new XDesigner().design(this, -1);
        // This runs inside the base constructor, so an override sees its subclass's field
        // initializers not yet applied.
        initializeComplete();
    }

    protected void initializeComplete() {

    }

    /**
     * 在列表中的位置
     */
    public void setRecyclerId(int recyclerId) {
        this.recyclerId = recyclerId;
    }

    public int getRecyclerId() {
        return recyclerId;
    }

    public void setCallBack(OnXBaseRecyclerCallBack callBack) {
        this.callBack = callBack;
    }

    protected void beClick(Object data, int flag) {
        // Taps made before setCallBack are dropped silently.
        if (callBack != null) {
            callBack.onClick(data, flag);
        }
    }

    protected void beLongClick(Object data, int flag) {
        if (callBack != null) {
            callBack.onLongClick(data, flag);
        }
    }

    public abstract void showData(Object data);
}
