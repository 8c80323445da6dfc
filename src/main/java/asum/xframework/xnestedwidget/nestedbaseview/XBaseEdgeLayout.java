/*
 * Abstract base for the header and footer views of XNestedBaseView. The parent builds subclasses
 * by reflection through the public (Context, EdgeMode, int) constructor and calls initialize with
 * layout numbers. It then drives them with transferring, needKeepTran, getKeepTran and keeping as
 * the content offset changes. recoverSpringBack sends a reset request back up to the parent.
 */
package asum.xframework.xnestedwidget.nestedbaseview;

import android.content.Context;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xnestedwidget.data.EdgeEvent;
import asum.xframework.xnestedwidget.data.EdgeMode;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.Map;

/**
 * <pre>
 *     desc   : XNestedBaseView 边缘控件基类
 *              主要用来接收Y轴或X轴偏移，以及展示不同偏移的不同UI
 * </pre>
 */
public abstract class
XBaseEdgeLayout<T extends IUIDesigner> extends XRelativeLayout {

    public T uiDesigner;
    public Object[] data;
    private EdgeMode edgeMode;
    private boolean isKeeping;
    private int axis;

    public XBaseEdgeLayout(Context context, EdgeMode edgeMode, int axis) {
        super(context);
        this.edgeMode = edgeMode;
        this.axis = axis;
    }

    @Override
    public void initialize(double... params) {

        int count = params == null ? 0 : params.length;
        // Numeric params come first and the optional data objects follow, so four params plus two
        // data items give a six-slot array whose slots 0 to 3 hold boxed doubles. A null array
        // counts as empty.
        Object[] finalParams = new Object[count + (data == null ? 0 : data.length)];

        for (int i = 0; i < (params == null ? 0 : params.length); i++) {
            finalParams[i] = params[i];
        }

        for (int i = 0; i < (data == null ? 0 : data.length); i++) {
            finalParams[(params == null ? 0 : params.length) + i] = data[i];
        }

        uiDesigner = (T) designer.design(this, -1, finalParams);

        initializeComplete();
    }

    /**
     * 用于重置设置情况
     * @param params 参数
     */
    public void recoverSpringBack(Map<String, Object> params) {
        // Uses the receiver code that XNestedBaseView.responseChildView matches, which then resets
        // the content and edge positions.
        sendVoluntary(this, 1809101702, EdgeEvent.RECOVER_SPRING_BACK, params);
    }

    public abstract void transferring(int tran, int maxTran);

    public abstract boolean needKeepTran(int tran);

    public abstract int getKeepTran();

    public abstract void keeping();

    public EdgeMode getEdgeMode() {
        return edgeMode;
    }

    public int getAxis() {
        return axis;
    }
}
